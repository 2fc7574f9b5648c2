/*
 * Tops up the user's wallet balance through a WeChat, Alipay or UnionPay payment chosen on screen.
 * initView wires the amount field, the three payment-method rows and the submit button, and
 * onClick routes the submit to one of three methods. Each method makes two chained Volley
 * requests: first a recharge request that returns a payId, then a pay request that returns data
 * for the chosen provider's SDK. Alipay results come back through mHandler and UnionPay results
 * through onActivityResult, and each turns them into a PayResultEvent. onEventMainThread receives
 * that event, closes the loading dialog and either opens the balance screen or shows a failure or
 * cancel message.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.PayResultEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.WalletInfoResult;
import com.braredex.flight.model.ZhuanRuAlipayResult;
import com.braredex.flight.model.ZhuanRuResult1;
import com.braredex.flight.model.ZhuanRuUnionpayResult;
import com.braredex.flight.model.ZhuanRuWXResult;
import com.braredex.flight.utils.PayResult;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ZhuanRuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views looked up by id in initView; they are null until initView has run after the layout is
     * set in onCreate.
     */
    TextView textView31;
    EditText jinge;
    TextView textView32;
    ImageView imageView16;
    TextView textView33;
    TextView textView34;
    ImageView weixinicon;
    RelativeLayout weixinlayout;
    ImageView imageView18;
    ImageView zhifubaoicon;
    TextView textView36;
    TextView textView38;
    RelativeLayout zhifubaolayout;
    ImageView imageView20;
    ImageView yinghangkaicon;
    TextView textView39;
    TextView textView42;
    RelativeLayout yinghangkalayout;
    Button zhuanru;
    private WalletInfoResult walletInfoResult;

    /**
     * Inflates the recharge layout; the findViewById calls in initView can only find these views
     * once this content view is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanru);
    }

    /**
     * The title shown for this screen, read from string resources.
     */
    @Override
    public String getTitleString() {
        return getString(R.string.title_ZhuanRuActivity);
    }

    /**
     * Required by BaseActivity; this screen has nothing to load up front because the amount and
     * payment method come from the user.
     */
    @Override
    public void initData() {

    }

    /**
     * Required by BaseActivity; left empty because no request is made until the user submits an
     * amount.
     */
    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Handles the submit button and the three payment-method rows, the only views given this
     * listener in initView.
     */
    @Override
    public void onClick(View view) {
        if (zhuanru == view) {
            String jinggeString = jinge.getText().toString();

            // Only an empty field is rejected here; any other text, such as "0", is sent to the
            // server unchanged as the amount.
            if (TextUtils.isEmpty(jinggeString)){
                ToastFactory.showToast(mActivity, getString(R.string.toast_text_ZhuanRuActivity));
            }else {

                // The loading dialog opened here stays up until a response handler, the Alipay
                // thread start, or onEventMainThread calls cancelDialog.
                showDialog(getString(R.string.constant_ZhuanRuActivity));
                //create payId
                //调用充值接口
                if (weixinicon.isSelected()){//wechat
                    WX_Zhifu(jinggeString);
                }else if (zhifubaoicon.isSelected()){//alipay
                    Alipay_Zhifu(jinggeString);
                }else if (yinghangkaicon.isSelected()){//unionpay
                    YHK_Zhifu(jinggeString);
                }
            }
        } else if (weixinlayout == view){
            // Row clicks act like a radio group; the selected icon state is what the submit branch
            // reads to pick the payment path.
            zhifubaoicon.setSelected(false);
            yinghangkaicon.setSelected(false);
            weixinicon.setSelected(true);
        } else if (zhifubaolayout == view){
            weixinicon.setSelected(false);
            yinghangkaicon.setSelected(false);
            zhifubaoicon.setSelected(true);
        } else if (yinghangkalayout == view){
            weixinicon.setSelected(false);
            zhifubaoicon.setSelected(false);
            yinghangkaicon.setSelected(true);
        }
    }

    /**
     * UnionPay top-up: a recharge request creates a payId, then a pay request with method
     * "unionpay" returns a transaction number that is handed to the UnionPay plugin screen.
     */
    private void YHK_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", jinggeString);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/recharge",
                params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try{
                    // A nonzero code means the server refused the recharge; its message is shown
                    // and the dialog is closed without making the second request.
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    if (mResult.code == 0){
                        // This params map and the mResult inside the inner listener shadow the
                        // outer ones; the inner mResult is a different result type.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("method", "unionpay");
                        params.put("payId", mResult.data.payId);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Pay/pay",
                                params, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try{
                                    ZhuanRuUnionpayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuUnionpayResult.class);
                                    if (mResult.code == 0){

                                        String tn = mResult.data.tn;
                                        // mMode参数解释：
                                        // 0 - 启动银联正式环境
                                        // 1 - 连接银联测试环境
                                        String mMode = "00";

                                        // Opens the UnionPay payment screen for this transaction
                                        // number; the loading dialog stays open, and the outcome
                                        // comes back through onActivityResult.
                                        UPPayAssistEx.startPayByJAR(ZhuanRuActivity.this, PayActivity.class, null, null, tn, mMode);
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }

                                } catch (Exception e){
                                    cancelDialog();
                                    ToastFactory.showToast(mContext,
                                            getString(R.string.toast_info1_network_request));
                                }

                            }
                        }, new Response.ErrorListener() {

                            // A transport or HTTP failure on the second request gets a different
                            // message from a parse failure.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext,
                                        getString(R.string.toast_info2_network_request));
                                cancelDialog();
                            }

                        }));



                    }else{
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }

                }catch(Exception e){
                    ToastFactory.showToast(mContext,
                            getString(R.string.toast_info1_network_request));
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext,
                        getString(R.string.toast_info2_network_request));
                cancelDialog();
            }

        }));
    }

    /**
     * Alipay top-up: the same two-step recharge and pay flow with method "alipay", where the
     * second response carries the order string passed to the Alipay SDK.
     */
    private void Alipay_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", jinggeString);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/recharge",
                params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try{
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    if (mResult.code == 0){
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("method", "alipay");
                        params.put("payId", mResult.data.payId);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Pay/pay",
                                params, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try{
                                    // Declared final so the Runnable below can read
                                    // mResult.data.key from its own thread.
                                    final ZhuanRuAlipayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuAlipayResult.class);
                                    if (mResult.code == 0){

                                        Runnable payRunnable = new Runnable() {

                                            // Runs on the worker thread. PayTask.pay blocks until
                                            // the user leaves the Alipay flow, then its result
                                            // string is posted to mHandler with what = 1, which
                                            // the main thread handles.
                                            @Override
                                            public void run() {
                                                // 构造PayTask 对象
                                                PayTask alipay = new PayTask(mActivity);
                                                // 调用支付接口，获取支付结果
                                                String result = alipay.pay(mResult.data.key);
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };

                                        // 必须异步调用
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                        // The dialog is closed as soon as the thread starts,
                                        // because the Alipay SDK shows its own screens from here
                                        // on.
                                        cancelDialog();
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }

                                } catch (Exception e){
                                    cancelDialog();
                                    ToastFactory.showToast(mContext,
                                            getString(R.string.toast_info1_network_request));
                                }

                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext,
                                        getString(R.string.toast_info2_network_request));
                                cancelDialog();
                            }

                        }));

                    }else{
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }

                }catch(Exception e){
                    ToastFactory.showToast(mContext,
                            getString(R.string.toast_info1_network_request));
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext,
                        getString(R.string.toast_info2_network_request));
                cancelDialog();
            }

        }));
    }

    /**
     * WeChat Pay top-up: the same two-step flow with method "wechat", where the second response
     * fills a PayReq that is sent to the WeChat app.
     */
    private void WX_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", jinggeString);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/recharge",
                params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try{
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    if (mResult.code == 0){
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("method", "wechat");
                        params.put("payId", mResult.data.payId);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Pay/pay",
                                params, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try{
                                    ZhuanRuWXResult mResult = new Gson().fromJson(response.toString(), ZhuanRuWXResult.class);
                                    if (mResult.code == 0){
                                        // Every PayReq field is copied from the server response;
                                        // timestamp is converted with String.valueOf because
                                        // PayReq holds it as a string.
                                        ZhuanRuWXResult.DataEntity mData = mResult.data;
                                        PayReq req = new PayReq();
                                        req.appId			= mData.appid;
                                        req.partnerId		= mData.partnerid;
                                        req.prepayId		= mData.prepayid;
                                        req.packageValue	= mData.packageX;
                                        req.nonceStr		= mData.noncestr;
                                        req.timeStamp		= String.valueOf(mData.timestamp);


                                        // 记录支付类型，供微信支付回调使用
                                        WXPayEntryActivity.type = "6";

                                        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                                        signParams.add(new BasicNameValuePair("appid", req.appId));
                                        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                                        signParams.add(new BasicNameValuePair("package", req.packageValue));
                                        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                                        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                                        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                                        // The signature is taken as the server computed it; the
                                        // request is sent with this value as it stands.
                                        req.sign			= mData.sign;

                                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                                        msgApi.registerApp(mData.appid);
                                        msgApi.sendReq(req);
                                        // As with Alipay, the dialog is closed once control passes
                                        // to WeChat.
                                        cancelDialog();
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }

                                } catch (Exception e){
                                    cancelDialog();
                                    ToastFactory.showToast(mContext,
                                            getString(R.string.toast_info1_network_request));
                                }

                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext,
                                        getString(R.string.toast_info2_network_request));
                                cancelDialog();
                            }

                        }));


                    }else{
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }

                }catch(Exception e){
                    // Covers failures while parsing the recharge response for the WeChat path, for
                    // example a missing data object.
                    ToastFactory.showToast(mContext,
                            getString(R.string.toast_info1_network_request));
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext,
                        getString(R.string.toast_info2_network_request));
                cancelDialog();
            }

        }));
    }

    /**
     * Created as a field, so it is bound to the main thread's looper and receives the Alipay
     * result posted from the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult parses the raw string returned by PayTask.pay into its parts,
                    // including the status code checked below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success and failure are not handled here but posted as PayResultEvents,
                        // so the same onEventMainThread code handles all three providers.
                        mEventBus.post(new PayResultEvent("6", "0", "alipay"));
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending result only shows a toast; no event is posted, so the
                            // screen stays open.
                            Toast.makeText(mActivity, getString(R.string.toast5_text_ZhuanRuActivity), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // 其他值按支付失败处理
                            mEventBus.post(new PayResultEvent("6", "1", "alipay"));
                        }
                    }
                    break;
                }
                // Shows a toast built from a resource string with msg.obj appended.
                case 2: {
                    Toast.makeText(mActivity, getString(R.string.toast6_text_ZhuanRuActivity) + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * Receives the result of the UnionPay screen started in YHK_Zhifu. A null Intent returns early
     * without posting an event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null){
            return;
        }
        // The plugin reports its outcome as a "pay_result" text extra, compared here without
        // regard to case.
        String str = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(str)) {
            // pay success
            mEventBus.post(new PayResultEvent("6", "0", "unionpay"));
        } else if ("fail".equalsIgnoreCase(str)) {
            mEventBus.post(new PayResultEvent("6", "1", "unionpay"));
        } else if ("cancel".equalsIgnoreCase(str)) {
            mEventBus.post(new PayResultEvent("6", "2", "unionpay"));
        }

    }

    /**
     * Looks up every view, attaches this activity as the click listener for the submit button and
     * the three method rows, and sets the initial selection.
     */
    @Override
    public void initView() {
        textView31 = (TextView) findViewById(R.id.textView31);
        jinge = (EditText) findViewById(R.id.jinge);
        textView32 = (TextView) findViewById(R.id.textView32);
        imageView16 = (ImageView) findViewById(R.id.imageView16);
        textView33 = (TextView) findViewById(R.id.textView33);
        textView34 = (TextView) findViewById(R.id.textView34);
        weixinicon = (ImageView) findViewById(R.id.weixin_icon);
        weixinlayout = (RelativeLayout) findViewById(R.id.weixin_layout);
        imageView18 = (ImageView) findViewById(R.id.imageView18);
        zhifubaoicon = (ImageView) findViewById(R.id.zhifubao_icon);
        textView36 = (TextView) findViewById(R.id.textView36);
        textView38 = (TextView) findViewById(R.id.textView38);
        zhifubaolayout = (RelativeLayout) findViewById(R.id.zhifubao_layout);
        imageView20 = (ImageView) findViewById(R.id.imageView20);
        yinghangkaicon = (ImageView) findViewById(R.id.yinghangka_icon);
        textView39 = (TextView) findViewById(R.id.textView39);
        textView42 = (TextView) findViewById(R.id.textView42);
        yinghangkalayout = (RelativeLayout) findViewById(R.id.yinghangka_layout);
        zhuanru = (Button) findViewById(R.id.zhuanru);

        zhuanru.setOnClickListener(this);
        weixinlayout.setOnClickListener(this);
        zhifubaolayout.setOnClickListener(this);
        yinghangkalayout.setOnClickListener(this);

        // All three icons are cleared first and then Alipay is selected, so the screen opens with
        // Alipay as the default method.
        weixinicon.setSelected(false);
        zhifubaoicon.setSelected(false);
        yinghangkaicon.setSelected(false);
        zhifubaoicon.setSelected(true);
    }

    /**
     * Handles events on the main thread after the base class has seen them; only PayResultEvent is
     * acted on here.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PayResultEvent){
            PayResultEvent event = (PayResultEvent) mEvent;

            MMLog.v(event.code + "---" + event.buyType);
            // Codes match the ones posted above: "0" success, "1" failure, "2" cancel. Any other
            // code is logged and otherwise ignored.
            if(event.code.equals("0")){//返回成功0
                //wexin ,zhifubao,unionpay
                if ((event.buyType.equals("6"))){
                    // Reloads the wallet info so the balance screen opened next can show the new
                    // amount.
                    mApplication.requestQianBaoInfo();
                    Intent intent = new Intent(mActivity, MeYuEActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MeYuEActivity in the task
                    // and removes the activities above it, instead of stacking a second copy;
                    // finish() then closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    ToastFactory.showToast(mContext, getString(R.string.toast15_text_ZhuanRuActivity));
                    cancelDialog();
                }
            }else if(event.code.equals("1")) {//返回失败,1
                ToastFactory.showToast(mContext, getString(R.string.toast16_text_ZhuanRuActivity));
                cancelDialog();
            }else if(event.code.equals("2")){//返回取消,2
                ToastFactory.showToast(mContext, getString(R.string.toast17_text_ZhuanRuActivity));
                cancelDialog();
            }
        }
    }
}
