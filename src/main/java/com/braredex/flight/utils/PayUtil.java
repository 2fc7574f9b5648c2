/*
 * Runs the client side of paying for an order by account balance, Alipay, WeChat Pay, UnionPay or
 * PayPal, all driven by events that greenrobot EventBus delivers to one handler. Each request
 * event carries the activity, order id, buyType and payType. The handler picks one of three server
 * endpoints by buyType and asks the server to start the payment. It then either hands off to the
 * provider's SDK or screen, or reports back. Outcomes that this class resolves itself are
 * broadcast as PayResultEvent with status "0" for success, "1" for failure (sometimes with the
 * server's message) and "2" for a cancelled password prompt; Alipay and PayPal results re-enter
 * the same handler as PayAlipayResultEvent and PayPalResultEvent and are translated there.
 */
package com.braredex.flight.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.activitys.MeYuEPasswordSettingActivity;
import com.braredex.flight.activitys.PaypalPayActivity;
import com.braredex.flight.dialog.LoadingDialog;
import com.braredex.flight.dialog.PasswordDialog;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.PayAlipayEvent;
import com.braredex.flight.events.PayAlipayResultEvent;
import com.braredex.flight.events.PayPalEvent;
import com.braredex.flight.events.PayPalResultEvent;
import com.braredex.flight.events.PayResultEvent;
import com.braredex.flight.events.PayUnionPayEvent;
import com.braredex.flight.events.PayWeChatEvent;
import com.braredex.flight.events.PayYueEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.CustomedCoupon;
import com.braredex.flight.model.WodeYueResult;
import com.braredex.flight.model.ZhuanRuAlipayResult;
import com.braredex.flight.model.ZhuanRuUnionpayResult;
import com.braredex.flight.model.ZhuanRuWXResult;
import com.braredex.flight.model.bean.PaypalResult;
import com.braredex.flight.wxapi.WXPayEntryActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Keeps no per-payment state in fields: every value a callback needs is captured in final locals
 * of the handler. The only shared state written here is the static WXPayEntryActivity.type on the
 * WeChat path.
 */
public class PayUtil {
    private static PayUtil instance;

    /**
     * Once this object is registered, greenrobot EventBus calls onEventMainThread on the main
     * thread for each posted event assignable to IEvent. That is why dialogs and activity starts
     * can run directly here. The instanceof chain dispatches on the concrete event type, and an
     * IEvent that matches no branch is ignored.
     */
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof PayYueEvent) {
            PayYueEvent event = (PayYueEvent) mEvent;
            final WodeYueResult mResult = event.mWodeYueResult;
            // These are copied into final locals because the anonymous dialog and Volley listeners
            // capture them and run after this method has returned.
            final Activity mActivity = event.mActivity;
            final String orderId = event.orderId;
            final String buyType = event.buyType;
            final String payType = event.payType;
            // A balance payment needs a payment password. When balance data is present and
            // hasPayPassword is 1, the password prompt is shown. Otherwise, including when the
            // result is null, the user is sent to the password setting screen and no
            // PayResultEvent is posted at all.
            if (mResult != null && mResult.data.hasPayPassword == 1) {
                PasswordDialog mPasswordDialog = new PasswordDialog(
                        mActivity, new PasswordDialog.OnClickListener() {
                    @Override
                    public void queding(String password) {
                        // Runs only when the user confirms the prompt, so the request is built
                        // from the password as typed at that moment.
                        Map<String, String> params = new HashMap<String, String>();
                        StringBuffer urlString = new StringBuffer();
                        // buyType chooses the endpoint: 8 is the insurance payment URL, 7 the
                        // ticket payment URL and 9 the car payment URL. In all three cases the
                        // password is sent as its MD5 hash. Only 7 and 9 also send method=balance;
                        // the insurance call carries just payId and password.
                        if (buyType
                                .equalsIgnoreCase("8")) {
                            urlString
                                    .append(MyConstants.kAirTicketInsurancePay);
                            params.put("payId", orderId);
                            params.put("password",
                                    MD5.MD5Encode(password));
                        } else if (buyType
                                .equalsIgnoreCase("7")) {
                            urlString.append(MyConstants.kAirTicketPay);
                            params.put("payId", orderId);
                            params.put("password",
                                    MD5.MD5Encode(password));
                            params.put("method", "balance");
                        } else if (buyType
                                .equalsIgnoreCase("9")) {
                            urlString.append(MyConstants.kAirTicketCarPay);
                            params.put("payId", orderId);
                            params.put("password",
                                    MD5.MD5Encode(password));
                            params.put("method", "balance");
                        }
                        // The loading dialog ignores the back key and outside touches, so the user
                        // cannot start another action while the request is pending. Every response
                        // and error path below cancels it.
                        final LoadingDialog progressDialog = new LoadingDialog(
                                mActivity, mActivity.getString(R.string.paying));
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // The request goes onto the application's shared Volley queue. By default
                        // Volley delivers both listeners on the main thread, so they can touch the
                        // dialog and post events directly.
                        ZZApplication.getInstance().addToRequestQueue(
                                new MyJsonObjectRequest(urlString.toString(),
                                        params,
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());
                                                try {
                                                    Gson gson = new Gson();
                                                    // Only the code and message fields of the reply are
                                                    // read, parsed through CustomedCoupon. Code 0 posts
                                                    // status 0, and any other code posts status 1
                                                    // carrying the server's message.
                                                    CustomedCoupon mCoupon = gson
                                                            .fromJson(
                                                                    response.toString(),
                                                                    CustomedCoupon.class);
                                                    if (mCoupon.code == 0) {
                                                        EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
                                                    } else {
                                                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mCoupon.message));
                                                    }
                                                    progressDialog.cancel();
                                                } catch (Exception e) {
                                                    // Any exception while parsing the reply closes the
                                                    // dialog and posts status 1 without a message, so
                                                    // callers still get exactly one result.
                                                    e.printStackTrace();
                                                    progressDialog.cancel();
                                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                                }
                                            }
                                        },
                                        new Response.ErrorListener() {

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                progressDialog.cancel();
                                                // Only the balance path shows a network toast on a
                                                // Volley error; the provider paths below just post
                                                // status 1.
                                                ToastFactory.showNetToast(mActivity);
                                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                            }
                                        }));
                    }

                    @Override
                    public void cancel() {
                        // Dismissing the prompt reports status 2 instead of 1, so a user cancel
                        // stays distinct from a rejected payment.
                        EventBus.getDefault().post(new PayResultEvent(buyType, "2", payType));
                    }
                });
                mPasswordDialog.show();
            } else {
                // No result event is posted on this path. Listeners waiting for a PayResultEvent
                // get none, and the user must start the payment again after setting a password.
                Intent intent = new Intent(mActivity,
                        MeYuEPasswordSettingActivity.class);
                mActivity.startActivity(intent);
            }
        } else if (mEvent instanceof PayAlipayEvent) {
            PayAlipayEvent event = (PayAlipayEvent) mEvent;
            final WodeYueResult mWodeYueResult = event.mWodeYueResult;
            final Activity mActivity = event.mActivity;
            final String orderId = event.orderId;
            final String buyType = event.buyType;
            final String payType = event.payType;
            // For Alipay, WeChat, UnionPay and PayPal, the dialog is shown before the server is
            // asked to create the provider order. It is cancelled on every outcome.
            final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.paying));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            StringBuffer urlString = new StringBuffer();
            // Uses the same buyType-to-endpoint mapping as the balance path, with method naming
            // the provider instead of a password. Any change to an endpoint or buyType code must
            // be repeated in all five request branches.
            if (buyType.equalsIgnoreCase("8")) {
                urlString.append(MyConstants.kAirTicketInsurancePay);
                params.put("method", "alipay");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("7")) {
                urlString.append(MyConstants.kAirTicketPay);
                params.put("method", "alipay");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("9")) {
                urlString.append(MyConstants.kAirTicketCarPay);
                params.put("method", "alipay");
                params.put("payId", orderId);
            }
            ZZApplication.getInstance().addToRequestQueue(
                    new MyJsonObjectRequest(urlString.toString(), params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        Gson gson = new Gson();
                                        final ZhuanRuAlipayResult mResult = gson
                                                .fromJson(response.toString(),
                                                        ZhuanRuAlipayResult.class);
                                        // On code 0, data.key is the order string handed to the
                                        // Alipay SDK. A nonzero code posts status 1 with the
                                        // server's message.
                                        if (mResult.code == 0) {
                                            // PayTask.pay blocks until the Alipay flow finishes,
                                            // so it runs on a new plain thread rather than the
                                            // main thread. Its raw result string comes back
                                            // through EventBus.
                                            final Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    final PayTask alipay = new PayTask(
                                                            mActivity);
                                                    final String result = alipay
                                                            .pay(mResult.data.key);

                                                    // what=1 is the only value the PayAlipayResultEvent
                                                    // branch acts on. buyType and payType are carried
                                                    // along so the final PayResultEvent names the same
                                                    // order type and payment type.
                                                    final PayAlipayResultEvent resultEvent = new PayAlipayResultEvent();
                                                    resultEvent.what = 1;
                                                    resultEvent.obj = result;
                                                    resultEvent.buyType = buyType;
                                                    resultEvent.payType = payType;
                                                    resultEvent.mActivity = mActivity;
                                                    EventBus.getDefault().post(resultEvent);
                                                }
                                            };
                                            final Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                            // The dialog closes as soon as the thread starts, not
                                            // when Alipay returns, because the Alipay SDK takes
                                            // over the screen from here.
                                            progressDialog.cancel();
                                        } else {
                                            progressDialog.cancel();
                                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mResult.message));
                                        }
                                    } catch (Exception e) {
                                        progressDialog.cancel();
                                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.cancel();
                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                        }
                    }));
        } else if (mEvent instanceof PayAlipayResultEvent) {
            // Posted from the payment thread. Because this method is onEventMainThread, EventBus
            // moves delivery onto the main thread before this code runs.
            final PayAlipayResultEvent resultEvent = (PayAlipayResultEvent) mEvent;
            switch (resultEvent.what) {
                case 1: {
                    // PayResult parses the SDK's result string and exposes its resultStatus. As a
                    // trace: 9000 posts PayResultEvent status 0, 8000 posts nothing, and any other
                    // value posts status 1.
                    final PayResult payResult = new PayResult(
                            (String) resultEvent.obj);
                    final String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayResultEvent(resultEvent.buyType, "0", resultEvent.payType));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (!TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 posts no event, so subscribers waiting on PayResultEvent
                            // receive nothing from this path for a pending payment.
                            EventBus.getDefault().post(new PayResultEvent(resultEvent.buyType, "1", resultEvent.payType));
                        }
                    }
                    break;
                }

                // Any other what value is ignored.
                default:
                    break;
            }
        } else if (mEvent instanceof PayWeChatEvent) {
            PayWeChatEvent event = (PayWeChatEvent) mEvent;
            final WodeYueResult mWodeYueResult = event.mWodeYueResult;
            final Activity mActivity = event.mActivity;
            final String orderId = event.orderId;
            final String buyType = event.buyType;
            final String payType = event.payType;
            final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.paying));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            StringBuffer urlString = new StringBuffer();
            // method=wechat. On code 0, the reply's data holds the prepay fields that the WeChat
            // PayReq needs.
            if (buyType.equalsIgnoreCase("8")) {
                urlString.append(MyConstants.kAirTicketInsurancePay);
                params.put("method", "wechat");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("7")) {
                urlString.append(MyConstants.kAirTicketPay);
                params.put("method", "wechat");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("9")) {
                urlString.append(MyConstants.kAirTicketCarPay);
                params.put("method", "wechat");
                params.put("payId", orderId);
            }
            ZZApplication.getInstance().addToRequestQueue(
                    new MyJsonObjectRequest(urlString.toString(), params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        Gson gson = new Gson();
                                        ZhuanRuWXResult mResult = gson.fromJson(response.toString(), ZhuanRuWXResult.class);
                                        if (mResult.code == 0) {
                                            ZhuanRuWXResult.DataEntity mData = mResult.data;
                                            // Copies the server's prepay order into a PayReq. The
                                            // timestamp is numeric in the reply and is converted
                                            // to the String that the request field holds.
                                            PayReq req = new PayReq();
                                            req.appId = mData.appid;
                                            req.partnerId = mData.partnerid;
                                            req.prepayId = mData.prepayid;
                                            req.packageValue = mData.packageX;
                                            req.nonceStr = mData.noncestr;
                                            req.timeStamp = String.valueOf(mData.timestamp);
                                            // Static field shared by every WXPayEntryActivity
                                            // instance. It is set before the request is sent, and
                                            // each later WeChat payment overwrites it.
                                            WXPayEntryActivity.type = buyType;
                                            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                                            signParams.add(new BasicNameValuePair("appid",
                                                    req.appId));
                                            signParams.add(new BasicNameValuePair("noncestr",
                                                    req.nonceStr));
                                            signParams.add(new BasicNameValuePair(
                                                    "package", req.packageValue));
                                            signParams.add(new BasicNameValuePair(
                                                    "partnerid", req.partnerId));
                                            signParams.add(new BasicNameValuePair(
                                                    "prepayid", req.prepayId));
                                            signParams.add(new BasicNameValuePair(
                                                    "timestamp", req.timeStamp));
                                            // req.sign is the signature exactly as computed by the
                                            // server.
                                            req.sign = mData.sign;
                                            // The WeChat API object is created per payment and
                                            // registered with the reply's appid before sendReq.
                                            // sendReq only hands the request to the WeChat app, so
                                            // no success event is posted here and the dialog
                                            // closes right away.
                                            IWXAPI msgApi = WXAPIFactory.createWXAPI(
                                                    mActivity, null);
                                            msgApi.registerApp(mData.appid);
                                            msgApi.sendReq(req);
                                            progressDialog.cancel();
                                        } else {
                                            progressDialog.cancel();
                                            // A nonzero code posts status 1 with the server's
                                            // message; parse errors and Volley errors post status
                                            // 1 without one.
                                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mResult.message));
                                        }
                                    } catch (Exception e) {
                                        progressDialog.cancel();
                                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.cancel();
                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                        }
                    }));
        } else if (mEvent instanceof PayUnionPayEvent) {
            PayUnionPayEvent event = (PayUnionPayEvent) mEvent;
            final WodeYueResult mWodeYueResult = event.mWodeYueResult;
            final Activity mActivity = event.mActivity;
            final String orderId = event.orderId;
            final String buyType = event.buyType;
            final String payType = event.payType;
            final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.paying));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            StringBuffer urlString = new StringBuffer();
            // method=unionpay, with the same three endpoints chosen by buyType.
            if (buyType.equalsIgnoreCase("8")) {
                urlString.append(MyConstants.kAirTicketInsurancePay);
                params.put("method", "unionpay");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("7")) {
                urlString.append(MyConstants.kAirTicketPay);
                params.put("method", "unionpay");
                params.put("payId", orderId);
            } else if (buyType.equalsIgnoreCase("9")) {
                urlString.append(MyConstants.kAirTicketCarPay);
                params.put("method", "unionpay");
                params.put("payId", orderId);
            }
            ZZApplication.getInstance().addToRequestQueue(
                    new MyJsonObjectRequest(urlString.toString(), params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        Gson gson = new Gson();
                                        ZhuanRuUnionpayResult mResult = gson
                                                .fromJson(response.toString(),
                                                        ZhuanRuUnionpayResult.class);
                                        if (mResult.code == 0) {
                                            // data.tn is the server's transaction number, passed
                                            // to the UnionPay plugin. As with WeChat, launching
                                            // the plugin closes the dialog and no success
                                            // PayResultEvent is posted from here.
                                            final String tn = mResult.data.tn;
                                            UPPayAssistEx.startPay(mActivity, null, null,
                                                    tn, "00");
                                            progressDialog.cancel();
                                        } else {
                                            // Server rejection posts status 1 with its message.
                                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mResult.message));
                                            progressDialog.cancel();
                                        }
                                    } catch (Exception e) {
                                        progressDialog.cancel();
                                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.cancel();
                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                        }
                    }));
        } else if (mEvent instanceof PayPalEvent) {
            // PayPalEvent carries no balance data but adds rid and ratio, which all three buyType
            // branches forward to the server together with payId.
            PayPalEvent event = (PayPalEvent) mEvent;
            final Activity mActivity = event.mActivity;
            final String orderId = event.orderId;
            final String buyType = event.buyType;
            final String payType = event.payType;
            final String rid = event.rid;
            final String ratio = event.ratio;
            final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.paying));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            StringBuffer urlString = new StringBuffer();
            Map<String, String> params = new HashMap<String, String>();
            if (buyType.equalsIgnoreCase("8")) {
                urlString.append(MyConstants.kAirTicketInsurancePay);
                params.put("method", "paypal");
                params.put("payId", orderId);
                params.put("rid", rid);
                params.put("ratio", ratio);
            } else if (buyType.equalsIgnoreCase("7")) {
                urlString.append(MyConstants.kAirTicketPay);
                params.put("method", "paypal");
                params.put("payId", orderId);
                params.put("rid", rid);
                params.put("ratio", ratio);
            } else if (buyType.equalsIgnoreCase("9")) {
                urlString.append(MyConstants.kAirTicketCarPay);
                params.put("method", "paypal");
                params.put("payId", orderId);
                params.put("rid", rid);
                params.put("ratio", ratio);
            }
            ZZApplication.getInstance().addToRequestQueue(
                    new MyJsonObjectRequest(urlString.toString(), params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    Gson gson = new Gson();
                                    PaypalResult mPaypalResult = gson.fromJson(
                                            response.toString(), PaypalResult.class);
                                    // On code 0, data.key is the address that PaypalPayActivity is
                                    // opened with, along with buyType and payType. The dialog is
                                    // closed before the activity starts. A nonzero code posts
                                    // status 1 with the server's message.
                                    if (mPaypalResult.code == 0) {
                                        MMLog.v(mPaypalResult.data.key);
                                        Intent intent = new Intent(mActivity,
                                                PaypalPayActivity.class);
                                        intent.putExtra("payUrl", mPaypalResult.data.key);
                                        intent.putExtra("type", "house");
                                        intent.putExtra("buyType", buyType);
                                        intent.putExtra("payType", payType);
                                        progressDialog.cancel();
                                        mActivity.startActivity(intent);
                                    } else {
                                        progressDialog.cancel();
                                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mPaypalResult.message));
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.cancel();
                            EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                        }
                    }));
        } else if (mEvent instanceof PayPalResultEvent) {
            // This class turns a PayPal outcome into a PayResultEvent only through this branch.
            MMLog.v("PayPalResultEvent-----------");
            PayPalResultEvent event = (PayPalResultEvent) mEvent;
            final String buyType = event.buyType;
            final String payType = event.payType;
            MMLog.v(event.payType);
            // The state string is compared case-insensitively. "0" maps to status 0 and any other
            // state maps to 1. This path has no cancel status 2.
            if (event.state.equalsIgnoreCase("0")) {
                EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
            } else {
                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
            }
        }
    }
}
