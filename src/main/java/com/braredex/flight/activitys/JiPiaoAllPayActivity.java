/*
 * Runs the payment step for flight ticket, insurance and airport transfer orders, chosen by an
 * orderType of "7", "8" or "9" taken from the launching intent. A wallet balance request runs
 * first; its reply enables or disables the balance row and then starts the order detail request.
 * That reply inflates an order summary and hands the price and the PayPal and credit currency
 * lists to initPrice, which fills the currency pickers and calls showPrice. Taps on the method
 * rows record the choice in postion and refresh the shown price. The pay button turns postion into
 * a PayActionEvent posted on mEventBus, where payUtil is registered, or opens PayCreditActivity
 * for the credit option. Outcomes come back as PayResultEvent to onEventMainThread, which opens a
 * success screen and finishes, or shows a toast.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.PayActionEvent;
import com.braredex.flight.events.PayAlipayEvent;
import com.braredex.flight.events.PayPalEvent;
import com.braredex.flight.events.PayResultEvent;
import com.braredex.flight.events.PayUnionPayEvent;
import com.braredex.flight.events.PayWeChatEvent;
import com.braredex.flight.events.PayYueEvent;
import com.braredex.flight.events.UpdateWodeYueResultEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.InsuranceOrderDetail;
import com.braredex.flight.model.IpaylinksEntity;
import com.braredex.flight.model.JiPiaoXQResult;
import com.braredex.flight.model.PaypalEntity;
import com.braredex.flight.model.PickUpOrderDetailResult;
import com.braredex.flight.model.WodeYueResult;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.MyPopupWindow;
import com.braredex.flight.utils.PayUtil;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;
import com.braredex.flight.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is the click listener for its own views, so onClick tells every clickable row and
 * button apart by object identity instead of using separate listeners.
 */
public class JiPiaoAllPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The fields below are filled by the generated JiPiaoAllPayActivity$$ViewBinder when
     * ButterKnife.bind(this) runs in initView, and are null before that.
     */
    @Bind(R.id.textView24)
    TextView textView24;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.icon_yue)
    ImageButton iconYue;
    @Bind(R.id.text_yue)
    TextView textYue;
    @Bind(R.id.textView25)
    TextView textView25;
    /**
     * yue, weixin, zhifubao, yinghangka, paypal and credit are the six clickable method rows. Each
     * maps to a postion value from 0 to 5 in onClick; the ImageButtons beside the rows only show
     * which one is selected.
     */
    @Bind(R.id.yue)
    RelativeLayout yue;
    @Bind(R.id.icon_weixin)
    ImageButton iconWeixin;
    @Bind(R.id.imageView14)
    ImageView imageView14;
    @Bind(R.id.weixin)
    RelativeLayout weixin;
    @Bind(R.id.icon_zhifubao)
    ImageButton iconZhifubao;
    @Bind(R.id.imageView13)
    ImageView imageView13;
    @Bind(R.id.textView26)
    TextView textView26;
    @Bind(R.id.zhifubao)
    RelativeLayout zhifubao;
    @Bind(R.id.icon_yinghangka)
    ImageButton iconYinghangka;
    @Bind(R.id.imageView15)
    ImageView imageView15;
    @Bind(R.id.textView27)
    TextView textView27;
    @Bind(R.id.yinghangka)
    RelativeLayout yinghangka;
    @Bind(R.id.imageView16)
    ImageView imageView16;
    @Bind(R.id.textView29)
    TextView textView29;
    /**
     * Shows the selected PayPal currency. Once initPrice has run with a non-empty list, tapping it
     * opens the PayPal currency picker.
     */
    @Bind(R.id.paypal_currency)
    TextView paypalCurrency;
    @Bind(R.id.icon_paypal)
    ImageButton iconPaypal;
    @Bind(R.id.paypal)
    RelativeLayout paypal;
    @Bind(R.id.creditImage)
    ImageButton creditImage;
    @Bind(R.id.creditLogo)
    ImageView creditLogo;
    @Bind(R.id.oversea_text)
    TextView overseaText;
    /**
     * Shows the selected credit currency. Once initPrice has run with a non-empty list, tapping it
     * opens the credit currency picker.
     */
    @Bind(R.id.credit_currency)
    TextView creditCurrency;
    @Bind(R.id.credit)
    RelativeLayout credit;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.payment_amount_text)
    TextView paymentAmountText;
    @Bind(R.id.textView2)
    TextView textView2;
    /**
     * Shows either the order total or the converted pay amount of the selected currency, as
     * showPrice decides.
     */
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.oversea_text2)
    TextView overseaText2;
    @Bind(R.id.zhifu_btn)
    Button zhifuBtn;
    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    /**
     * Container for the order summary inflated in showOrderDetail; the summary's content differs
     * by orderType.
     */
    @Bind(R.id.order_detail_layout)
    FrameLayout orderDetailLayout;
    @Bind(R.id.arrow_sign)
    ImageView arrowSign;
    /**
     * Opens the price breakdown popup. showPrice enables this row only when postion is 4 or 5.
     */
    @Bind(R.id.price_layout)
    RelativeLayout priceLayout;

    /**
     * Order id from the intent. It is sent with the detail request, carried in every payment
     * event, and passed on to the success and detail screens.
     */
    String orderId;
    /**
     * Order type code from the intent. Here "7" leads to the ticket flow, "8" to insurance and "9"
     * to airport transfer; any other value makes showOrderDetail show the error state without a
     * request.
     */
    String orderType;
    /**
     * df parses server timestamps that include seconds, and df4 re-formats them without seconds
     * for display. df2 and df1 split a parsed date into its day and its hour and minute.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;
    private SimpleDateFormat df4;
    /**
     * Order total as the server's string. It is shown as is for postion 0 to 3, and as the base
     * amount in the breakdown popup.
     */
    String totalPrice;
    /**
     * Index into ipayList of the chosen credit currency. initPrice resets it to 0 and the credit
     * picker changes it.
     */
    int iPaySelectId;
    /**
     * Index into paypalList of the chosen PayPal currency, kept the same way as iPaySelectId.
     */
    int paypalSelectId;

    /**
     * Both lists stay null until initPrice receives a non-empty list, and the PayPal and credit
     * paths index into them with the selected ids.
     */
    public List<IpaylinksEntity> ipayList;
    public List<PaypalEntity> paypalList;
    /**
     * Receives the PayActionEvent posted by onClick. It is registered in onCreate and unregistered
     * in onDestroy.
     */
    private PayUtil payUtil;

    /**
     * Registers payUtil on mEventBus before any request, then calls CheckFirstRequest with state
     * 0, the same call a balance update event repeats later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_all_pay);
        payUtil = new PayUtil();
        mEventBus.register(payUtil);
        CheckFirstRequest(0);
    }

    /**
     * Reads the order id and type that the rest of the class depends on, and creates the date
     * formats used when the detail reply is drawn. Each format uses the device's default locale
     * and time zone.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderType = intent.getStringExtra("orderType");
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        df4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Binds the views, then makes this activity the click listener for the back and pay buttons,
     * the six method rows and the price row.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        backBtn.setOnClickListener(this);
        zhifuBtn.setOnClickListener(this);
        yue.setOnClickListener(this);
        weixin.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        yinghangka.setOnClickListener(this);
        paypal.setOnClickListener(this);
        credit.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        // Balance is the default method: its icon starts selected and postion 0 matches it, until
        // the balance reply finds a zero balance and switches to zhifubao.
        iconYue.setSelected(true);
        postion = 0;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_pay);
    }

    /**
     * Balance reply, kept so that every payment event carries it to its receivers.
     */
    WodeYueResult mWodeYueResult;

    /**
     * Requests the wallet balance with an empty parameter map. mState is only passed on to
     * showNetError when the request or its parsing fails.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        // The URL is built on HOUSE_BASE_URL, unlike the detail URLs, which are taken whole from
        // MyConstants.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/myBalance", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // A parse error, or a null data field, throws into the outer catch. That catch
                    // shows the JSON error toast and the error state, and the order detail request
                    // is never made.
                    mWodeYueResult = new Gson().fromJson(response.toString(), WodeYueResult.class);
                    // The balance text is two string resources followed by the raw balance value
                    // as received.
                    textYue.setText(getString(R.string.text1_ZhiFuDingJinActivity) + getString(R.string.sign_text_activity_jipiao_dingdan) + mWodeYueResult.data.balance);
                    try {
                        // A balance that parses to zero, such as "0.00", disables the balance row
                        // and greys its texts. A value that does not parse throws into the empty
                        // catch, which leaves the row and its colours as they were; the order
                        // detail request still follows.
                        if (Double.parseDouble(mWodeYueResult.data.balance) == 0) {
                            yue.setEnabled(false);
                            // performClick runs onClick just as a tap on zhifubao would, so
                            // postion becomes 2, its icon is selected and showPrice runs.
                            zhifubao.performClick();
                            textView25.setTextColor(0xffa0a0a0);
                            textYue.setTextColor(0xffa0a0a0);
                        } else {
                            yue.setEnabled(true);
                            textView25.setTextColor(0xff313131);
                            textYue.setTextColor(0xff313131);
                        }
                    } catch (Exception e) {
                    }
                    // The order detail request is chained here, so it starts only after a balance
                    // reply has been parsed.
                    showOrderDetail();
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {

            // A network failure of the balance request shows the error state with the same mState.
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        }));
    }

    /**
     * Chosen payment method: 0 is the yue row, 1 weixin, 2 zhifubao, 3 yinghangka, 4 paypal and 5
     * credit. showPrice, the breakdown popup and the pay button all read it.
     */
    private int postion;

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            // The back button asks for confirmation before leaving, the same as the hardware back
            // key.
            showPayCancel();
        } else if (v == yue || v == zhifubao || v == weixin || v == yinghangka || v == paypal || v == credit) {
            iconYue.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconZhifubao.setSelected(false);
            iconPaypal.setSelected(false);
            creditImage.setSelected(false);
            if (yue == v) {
                postion = 0;
                iconYue.setSelected(true);
            } else if (weixin == v) {
                postion = 1;
                iconWeixin.setSelected(true);
            } else if (zhifubao == v) {
                postion = 2;
                iconZhifubao.setSelected(true);
            } else if (yinghangka == v) {
                postion = 3;
                iconYinghangka.setSelected(true);
            } else if (paypal == v) {
                postion = 4;
                iconPaypal.setSelected(true);
            } else if (credit == v) {
                postion = 5;
                creditImage.setSelected(true);
            }
            // Refreshes the price text and the currency extras for the newly chosen method.
            showPrice();
        } else if (zhifuBtn == v) {
            // Maps postion to a payment event type. Events for postion 0 to 4 get the common
            // fields set after this chain.
            PayActionEvent event;
            if (postion == 0) {
                event = new PayYueEvent();
            } else if (postion == 1) {
                event = new PayWeChatEvent();
            } else if (postion == 2) {
                event = new PayAlipayEvent();
            } else if (postion == 3) {
                event = new PayUnionPayEvent();
            } else if (postion == 4) {
                // PayPal also needs the rid and ratio of the chosen currency entry. paypalSelectId
                // comes from the picker and is 0 by default.
                PayPalEvent event1 = new PayPalEvent();
                event1.rid = paypalList.get(paypalSelectId).rid;
                event1.ratio = paypalList.get(paypalSelectId).ratio;
                event = event1;
            } else if (postion == 5) {
                Intent intent = new Intent(mActivity, PayCreditActivity.class);
                intent.putExtra("object", orderId);
                intent.putExtra("object1", orderType);
                intent.putExtra("rid", ipayList.get(iPaySelectId).rid);
                intent.putExtra("ratio", ipayList.get(iPaySelectId).ratio);
                startActivity(intent);
                return;
            } else {
                // Any other postion shows the network toast and sends nothing.
                ToastFactory.showNetToast(mActivity);
                return;
            }
            // Common fields for the receivers: the balance reply, the order type as buyType, this
            // activity and the order id.
            event.mWodeYueResult = mWodeYueResult;
            event.buyType = orderType;
            event.mActivity = this;
            event.orderId = orderId;
            // Posted on mEventBus, where payUtil was registered in onCreate.
            mEventBus.post(event);
        } else if (priceLayout == v) {
            arrowSign.setImageResource(R.drawable.xia_jiantou);
            // The 48 dp and 2 dp values are converted to pixels for the current screen density
            // before MyPopupWindow receives them.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            MyPopupWindow.showUp(this, R.layout.pop_pay_currency_price_layout, new MyPopupWindow.InitView() {
                @Override
                public void init(View layout, PopupWindow window) {
                    // The ViewHolder binds the popup's text fields through its generated binder.
                    ViewHolder viewHolder = new ViewHolder(layout);
                    // The order total line is always filled. The fee and converted amount lines
                    // are filled only for postion 4 or 5, the only values for which showPrice
                    // enables this row.
                    viewHolder.popRmbOrderPrice.setText("¥" + totalPrice);
                    if (postion == 4) {
                        PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
                        viewHolder.popRmbOrderPayPrice.setText("¥" + paypalEntity.pay_amount);
                        // Example: for an entry with pay_fee "3", rate "3%", currency_code "USD",
                        // currency_sign "$" and currency_amount "15", the popup shows "+ ¥3", the
                        // service fee label followed by "(3%)", and "(USD$)  15".
                        viewHolder.popRmbOrderFee.setText("+ ¥" + paypalEntity.pay_fee);
                        viewHolder.popRmbOrderFeeText.setText(getString(R.string.service_fee) + "(" + paypalEntity.rate + ")");
                        viewHolder.popCurrencyPayPrice.setText("(" + paypalEntity.currency_code + paypalEntity.currency_sign + ")  " + paypalEntity.currency_amount);
                    }
                    if (postion == 5) {
                        IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
                        viewHolder.popRmbOrderPayPrice.setText("¥" + ipaylinksEntity.pay_amount);
                        viewHolder.popRmbOrderFee.setText("+ ¥" + ipaylinksEntity.pay_fee);
                        viewHolder.popRmbOrderFeeText.setText(getString(R.string.service_fee) + "(" + ipaylinksEntity.rate + ")");
                        viewHolder.popCurrencyPayPrice.setText("(" + ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign + ")  " + ipaylinksEntity.currency_amount);
                    }
                }
            }, linearLayout1, mw, mh, 0, ph, true, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowSign.setImageResource(R.drawable.shang_jiantou);
                }
            });
        }
    }

    /**
     * Turns a result returned in the pay_result extra into a PayResultEvent with payType
     * "unionpay". That result then reaches onEventMainThread the same way as every other payment
     * outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("pay_result");
            String buyType = orderType, payType = "unionpay";
            if (!TextUtils.isEmpty(str)) {
                // Only "success", in any letter case, gives code "0"; any other non-empty value
                // gives code "1".
                if (str.equalsIgnoreCase("success")) {
                    try {
                        mEventBus.post(new PayResultEvent(buyType, "0", payType));
                    } catch (Exception e) {
                        mEventBus.post(new PayResultEvent(buyType, "1", payType));
                    }
                } else {
                    mEventBus.post(new PayResultEvent(buyType, "1", payType));
                }
            } else {
                if ("fail".equalsIgnoreCase(str)) {
                    mEventBus.post(new PayResultEvent(buyType, "1", payType));
                } else if ("cancel".equalsIgnoreCase(str)) {
                    mEventBus.post(new PayResultEvent(buyType, "1", payType));
                }
            }
        }
    }

    /**
     * Handles payment outcomes and balance updates after the base class has seen the event.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PayResultEvent) {
            cancelDialog();
            PayResultEvent event = (PayResultEvent) mEvent;
            // Code "0" is success: the payment is reported to TongJiPay, then buyType 7, 8 or 9
            // opens the matching success screen and finishes. Any other buyType only gets the
            // success toast.
            if (event.code.equals("0")) {
                mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付成功");
                // The success screens receive the id under different keys: "object" for types 7
                // and 9, "orderId" for type 8.
                if (event.buyType.equals("7")) {
                    Intent intent = new Intent(mActivity, JiPiaoPaySuccessActivity.class);
                    intent.putExtra("object", orderId);
                    mActivity.startActivity(intent);
                    finish();
                } else if (event.buyType.equals("8")) {
                    Intent intent = new Intent(mActivity, JiPiaoInsurancePaySuccessActivity.class);
                    intent.putExtra("orderId", orderId);
                    mActivity.startActivity(intent);
                    finish();
                } else if (event.buyType.equals("9")) {
                    Intent intent = new Intent(mActivity, PickUpAirportPaySucceedActivity.class);
                    intent.putExtra("object", orderId);
                    startActivity(intent);
                    finish();
                }
                ToastFactory.showToast(mContext, getString(R.string.pay_success));
            } else if (event.code.equals("1")) {
                if (event.buyType.equals("7")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付失败");
                }
                if (StringUtils.isKong(event.message)) {
                    ToastFactory.showToast(mContext, getString(R.string.pay_failed));
                } else {
                    ToastFactory.showToast(mContext, event.message);
                }
            } else if (event.code.equals("2")) {
                if (event.buyType.equals("7")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付取消");
                }
                ToastFactory.showToast(mContext, getString(R.string.pay_cancel));
            }
        } else if (mEvent instanceof UpdateWodeYueResultEvent) {
            CheckFirstRequest(0);
        }
    }

    /**
     * Chooses the URL and id parameter by orderType. In the reply it parses that type's model,
     * passes the price lists to initPrice, builds the summary view and wires the right button;
     * showData(1) is reached only when all of this succeeds.
     */
    private void showOrderDetail() {
        String urlString = null;
        Map<String, String> params = new HashMap<>();
        // Ticket details take the id as order_id; the other two types take it as orderId.
        if (orderType.equals("7")) {
            urlString = MyConstants.kAirTicketOrderDetailUrl;
            params.put("order_id", orderId);
        } else if (orderType.equals("8")) {
            urlString = MyConstants.kAirTicketInsuranceOrderDetailUrl;
            params.put("orderId", orderId);
        } else if (orderType.equals("9")) {
            urlString = MyConstants.kAirTicketCarOrderDetailUrl;
            params.put("orderId", orderId);
        } else {
            // An unknown type shows the error state without making a request.
            showNetError(0);
            return;
        }
        // Both listeners of the detail request use state 0 for errors, whatever state the balance
        // request was given.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    if (orderType.equals("7")) {
                        JiPiaoXQResult mResult = new Gson().fromJson(response.toString(), JiPiaoXQResult.class);
                        // initPrice runs before the summary is built, so the price area is already
                        // set even if a later step throws into the catch.
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);
                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_order_detail_all_pay, null);
                        TextView flightType = (TextView) inflate.findViewById(R.id.flight_type);
                        TextView flightPlace = (TextView) inflate.findViewById(R.id.flight_place);
                        TextView flightTime = (TextView) inflate.findViewById(R.id.flight_time);
                        TextView flightTime1 = (TextView) inflate.findViewById(R.id.flight_time1);
                        TextView contactName = (TextView) inflate.findViewById(R.id.contact_name);
                        TextView contactEmail = (TextView) inflate.findViewById(R.id.contact_email);
                        TextView contactPhone = (TextView) inflate.findViewById(R.id.contact_phone);
                        final TextView detailBtn = (TextView) inflate.findViewById(R.id.detail_btn);
                        final ImageView closeTishi = (ImageView) inflate.findViewById(R.id.close_tishi);

                        // 往返还是单程
                        String flightTypeSign = null;
                        // An empty retSegments list means a one-way trip, so the one-way label and
                        // arrow text are used. Otherwise both legs are shown, flightTime1 is made
                        // visible, and go and return icons are attached.
                        if (ListUtils.isEmpty(mResult.data.flight.retSegments)) {
                            flightType.setText(R.string.single_trip);
                            flightTypeSign = getResources().getString(R.string.danjietou);
                        } else {
                            flightType.setText(R.string.double_trip);
                            flightTypeSign = getResources().getString(R.string.shuangjietou);
                            flightTime1.setVisibility(View.VISIBLE);
                            try {
                                // Takes the first return segment's departure, parsed with seconds
                                // and shown without them. A parse failure only logs, so the text
                                // keeps the layout's default.
                                flightTime1.setText(df4.format(df.parse(mResult.data.flight.retSegments.get(0).depTime)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Both icons are sized to a 15 dp square in pixels.
                            int i = ScreenUtils.dpToPxInt(mActivity, 15);
                            Drawable img = getResources().getDrawable(R.drawable.go_icon);
                            if (img != null) {
                                img.setBounds(0, 0, i, i);// 必须设置图片大小，否则不显示
                            }
                            flightTime.setCompoundDrawables(img, null, null, null);
                            img = getResources().getDrawable(R.drawable.return_icon);
                            if (img != null) {
                                img.setBounds(0, 0, i, i);// 必须设置图片大小，否则不显示
                            }
                            flightTime1.setCompoundDrawables(img, null, null, null);
                        }

                        // 出发时间
                        try {
                            // Departure time of the first outbound segment, formatted the same
                            // way. A missing or empty fromSegments list throws into the outer
                            // catch.
                            flightTime.setText(df4.format(df.parse(mResult.data.flight.fromSegments.get(0).depTime)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The route reads departure city, then the arrow text chosen above, then
                        // arrival city.
                        flightPlace.setText(mResult.data.flight.fromDepCity + flightTypeSign + mResult.data.flight.fromArrCity);
                        contactName.setText(mResult.data.name);
                        contactEmail.setText(mResult.data.email);
                        contactPhone.setText(mResult.data.mobile);

                        // 乘机人名字和证件号
                        TextView passengersNameList = (TextView) inflate.findViewById(R.id.passengers_name_list);
                        TextView passengersCardNumList = (TextView) inflate.findViewById(R.id.passengers_card_num_list);
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder stringBuilder1 = new StringBuilder();
                        // Names and card numbers go into two parallel texts, one line per
                        // passenger: two passengers give "S1/G1\nS2/G2" and "C1\nC2". An empty
                        // passengers list throws here into the outer catch.
                        JiPiaoChengkeEntity entity = mResult.data.passengers.get(0);
                        stringBuilder.append(entity.surname).append("/").append(entity.givenname);
                        stringBuilder1.append(entity.cardNum);
                        for (int i = 1; i < mResult.data.passengers.size(); i++) {
                            entity = mResult.data.passengers.get(i);
                            stringBuilder.append("\n").append(entity.surname).append("/").append(entity.givenname);
                            stringBuilder1.append("\n").append(entity.cardNum);
                        }
                        passengersNameList.setText(stringBuilder);
                        passengersCardNumList.setText(stringBuilder1);

                        // Opens the full ticket order detail, with object1 set to false.
                        detailBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
                                intent.putExtra("object", orderId);
                                intent.putExtra("object1", false);
                                startActivity(intent);
                            }
                        });

                        closeTishi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hides the whole tip row that holds the close icon, not just the
                                // icon.
                                View parent = (View) closeTishi.getParent();
                                parent.setVisibility(View.GONE);
                            }
                        });
                        orderDetailLayout.addView(inflate);
                        // The right button becomes visible only once a summary is added. It opens
                        // the consult screen with the order id, a source label and empty route
                        // fields.
                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);
                                userInfoExtra.put("flightFlag", "");
                                userInfoExtra.put("来源", "机票订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else if (orderType.equals("8")) {
                        // Insurance: the summary shows only the total and a detail link.
                        InsuranceOrderDetail mResult = new Gson().fromJson(response.toString(), InsuranceOrderDetail.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);
                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_insurance_order_detail_all_pay, null);
                        // This local price shadows the price field, so the next line sets the
                        // summary's money text, not the main price text.
                        final TextView price = (TextView) inflate.findViewById(R.id.money);
                        TextView detailBtn = (TextView) inflate.findViewById(R.id.detail_btn);
                        price.setText("¥" + mResult.data.totalPrice);
                        orderDetailLayout.addView(inflate);
                        rightBtn.setVisibility(View.VISIBLE);

                        detailBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("object1", false);
                                startActivity(intent);
                            }
                        });

                        rightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);
                                userInfoExtra.put("flightFlag", "");
                                userInfoExtra.put("来源", "保险订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else if (orderType.equals("9")) {
                        // Airport transfer: the summary lists the time, addresses, flight, car,
                        // contacts and counts, with an expandable block.
                        PickUpOrderDetailResult mResult = new Gson().fromJson(response.toString(), PickUpOrderDetailResult.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);
                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_pick_up_order_detail_all_pay, null);
                        TextView textDate = (TextView) inflate.findViewById(R.id.text_date);
                        TextView textWeek = (TextView) inflate.findViewById(R.id.text_week);
                        TextView textTime = (TextView) inflate.findViewById(R.id.text_time);
                        TextView textOrigin = (TextView) inflate.findViewById(R.id.text_origin);
                        TextView textOriginAppend = (TextView) inflate.findViewById(R.id.text_origin_append);
                        TextView textDes = (TextView) inflate.findViewById(R.id.text_des);
                        TextView textDesAppend = (TextView) inflate.findViewById(R.id.text_des_append);
                        TextView textFlightInfo = (TextView) inflate.findViewById(R.id.text_flight_info);
                        TextView textCarType = (TextView) inflate.findViewById(R.id.text_car_type);
                        TextView textContacts = (TextView) inflate.findViewById(R.id.text_contacts);
                        TextView textTelephone = (TextView) inflate.findViewById(R.id.text_telephone);
                        TextView textMan = (TextView) inflate.findViewById(R.id.text_man);
                        TextView textChild = (TextView) inflate.findViewById(R.id.text_child);
                        TextView textLuggage = (TextView) inflate.findViewById(R.id.text_luggage);
                        TextView textWexinId = (TextView) inflate.findViewById(R.id.text_wexin_id);
                        TextView textSpecialRequirement = (TextView) inflate.findViewById(R.id.text_special_requirement);
                        RelativeLayout containerExpand = (RelativeLayout) inflate.findViewById(R.id.container_expand);
                        final LinearLayout containerExpandInfo = (LinearLayout) inflate.findViewById(R.id.container_expand_info);
                        final TextView textExpand = (TextView) inflate.findViewById(R.id.text_expand);

                        if (!TextUtils.isEmpty(mResult.data.carTime)) {
                            SimpleDateFormat simpleDateFormat;
                            // A carTime that matches yyyy-MM-dd HH:mm:ss is parsed with df;
                            // anything else is tried with df4, which has no seconds.
                            if (mResult.data.carTime.matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}")) {
                                simpleDateFormat = df;
                            } else {
                                simpleDateFormat = df4;
                            }
                            try {
                                // On success the date is split into day, weekday and hour-minute,
                                // and the week and time views are shown. On a parse failure the
                                // raw carTime goes to the date view, and the other two views keep
                                // their layout visibility.
                                Date date = simpleDateFormat.parse(mResult.data.carTime);
                                String format = df2.format(date);
                                textDate.setText(format);
                                textWeek.setText(WeekUtil.getWeekString(format));
                                textTime.setText(df1.format(date));
                                textWeek.setVisibility(View.VISIBLE);
                                textTime.setVisibility(View.VISIBLE);
                            } catch (ParseException e) {
                                textDate.setText(mResult.data.carTime);
                            }
                        }
                        textOrigin.setText(mResult.data.depAddress);
                        // Detail address lines are shown only when non-empty, and are hidden
                        // otherwise.
                        if (!TextUtils.isEmpty(mResult.data.depDetailAddress)) {
                            textOriginAppend.setVisibility(View.VISIBLE);
                            textOriginAppend.setText(mResult.data.depDetailAddress);
                        } else {
                            textOriginAppend.setVisibility(View.GONE);
                        }
                        textDes.setText(mResult.data.arrAddress);
                        if (!TextUtils.isEmpty(mResult.data.arrDetailAddress)) {
                            textDesAppend.setVisibility(View.VISIBLE);
                            textDesAppend.setText(mResult.data.arrDetailAddress);
                        } else {
                            textDesAppend.setVisibility(View.GONE);
                        }
                        textFlightInfo.setText(mResult.data.flightNumber);
                        // carInfo must be present; if it is null, this line throws into the outer
                        // catch.
                        textCarType.setText(mResult.data.carInfo.catTitle);
                        textContacts.setText(mResult.data.name);
                        textTelephone.setText(mResult.data.mobile);
                        String adultNumStr = getString(R.string.adult_num) + mResult.data.adultNum;
                        String childNumStr = getString(R.string.child_num) + mResult.data.childNum;
                        String baggageNumStr = getString(R.string.baggage_num) + mResult.data.baggageNum;
                        textMan.setText(adultNumStr);
                        textChild.setText(childNumStr);
                        textLuggage.setText(baggageNumStr);
                        // An empty wxuin or remark hides the whole row that contains its text,
                        // rather than leaving a blank value.
                        if (!StringUtils.isKong(mResult.data.wxuin)) {
                            textWexinId.setText(mResult.data.wxuin);
                        } else {
                            ((View) textWexinId.getParent()).setVisibility(View.GONE);
                        }
                        if (!StringUtils.isKong(mResult.data.remark)) {
                            textSpecialRequirement.setText(mResult.data.remark);
                        } else {
                            ((View) textSpecialRequirement.getParent()).setVisibility(View.GONE);
                        }
                        containerExpand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The block's current visibility decides the new state, label and
                                // arrow: the arrow points down once the block collapses and up
                                // once it opens.
                                boolean isExpand = containerExpandInfo.getVisibility() == View.VISIBLE;
                                containerExpandInfo.setVisibility(isExpand ? View.GONE : View.VISIBLE);
                                textExpand.setText(isExpand ? getString(R.string.expand_detail) : getString(R.string.fold_detail));
                                Drawable drawable;
                                if (isExpand) {
                                    drawable = ContextCompat.getDrawable(mContext, R.drawable.xia_jiantou);
                                } else {
                                    drawable = ContextCompat.getDrawable(mContext, R.drawable.shang_jiantou);
                                }
                                // Bounds come from the drawable's own minimum size, because
                                // setCompoundDrawables draws nothing without bounds.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textExpand.setCompoundDrawables(null, null, drawable, null);
                            }
                        });

                        orderDetailLayout.addView(inflate);
                        rightBtn.setVisibility(View.VISIBLE);

                        rightBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);
                                userInfoExtra.put("flightFlag", "");
                                userInfoExtra.put("来源", "接送机订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else {
                        showNetError(0);
                        return;
                    }
                    // Moves the base screen to state 1 only after a summary has been added.
                    showData(1);
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(0);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(0);
            }
        }));
    }

    /**
     * Shows a confirmation dialog. Confirming finishes the activity; cancelling does nothing and
     * keeps the payment screen.
     */
    private void showPayCancel() {
        new QueDingDialog(mActivity, getString(R.string.jppay_hint), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                finish();
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * For PayPal or credit, shows the selected entry's pay_amount and its converted amount, and
     * enables the breakdown row. For every other method, shows totalPrice and hides those extras.
     */
    private void showPrice() {
        if (postion == 4 || postion == 5) {
            arrowSign.setVisibility(View.VISIBLE);
            paymentAmountText.setVisibility(View.VISIBLE);
            overseaText2.setVisibility(View.VISIBLE);
            priceLayout.setEnabled(true);
            if (postion == 4) {
                PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
                price.setText(paypalEntity.pay_amount);
                // When isZh() is true the label is the currency sign then its name; otherwise it
                // is the code then the sign.
                if (mApplication.isZh()) {
                    paypalCurrency.setText(paypalEntity.currency_sign + paypalEntity.currency_name);
                } else {
                    paypalCurrency.setText(paypalEntity.currency_code + paypalEntity.currency_sign);
                }
                // Example: the equal_to text, then "(USD$)", then currency_amount, giving for
                // instance "(USD$)15".
                overseaText2.setText(getString(R.string.equal_to) + "(" + paypalEntity.currency_code + paypalEntity.currency_sign + ")" + paypalEntity.currency_amount);
            }
            if (postion == 5) {
                IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
                price.setText(ipaylinksEntity.pay_amount);
                if (mApplication.isZh()) {
                    creditCurrency.setText(ipaylinksEntity.currency_sign + ipaylinksEntity.currency_name);
                } else {
                    creditCurrency.setText(ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign);
                }
                overseaText2.setText(getString(R.string.equal_to) + "(" + ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign + ")" + ipaylinksEntity.currency_amount);
            }
        } else {
            // totalPrice is null before the first detail reply, so the price text is empty if a
            // method is chosen earlier.
            price.setText(totalPrice);
            arrowSign.setVisibility(View.GONE);
            paymentAmountText.setVisibility(View.GONE);
            overseaText2.setVisibility(View.GONE);
            priceLayout.setEnabled(false);
        }
    }

    /**
     * Stores the total and sets up a currency picker for each non-empty list. It hides the method
     * row of any empty list, then refreshes the price.
     */
    private void initPrice(String totalPrice, List<IpaylinksEntity> ipaylinks, List<PaypalEntity> paypal) {
        this.totalPrice = totalPrice;
        // Here paypal is the parameter list, which shadows the paypal row field, so the row is
        // reached as this.paypal.
        if (!ListUtils.isEmpty(paypal)) {
            paypalList = paypal;
            ArrayList<String> currencyString = new ArrayList<>();
            // Every reply resets the choice to the first currency.
            paypalSelectId = 0;
            PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
            if (mApplication.isZh()) {
                paypalCurrency.setText(paypalEntity.currency_sign + paypalEntity.currency_name);
            } else {
                paypalCurrency.setText(paypalEntity.currency_code + paypalEntity.currency_sign);
            }
            // Picker items are code plus sign, one per entry in list order, so the picked index
            // matches the list index.
            for (PaypalEntity mEntity : paypalList) {
                currencyString.add(mEntity.currency_code + mEntity.currency_sign);
            }
            final OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(mActivity);
            optionsPopupWindow.setPicker(currencyString);
            optionsPopupWindow.setSelectOptions(0);
            // The wheel is set to show five items at a time.
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    paypalSelectId = options1;
                    // Clicking the PayPal row selects it as the method and runs showPrice with the
                    // new currency index.
                    JiPiaoAllPayActivity.this.paypal.performClick();
                }
            });
            paypalCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopens the picker at the current choice, hides the keyboard, then shows the
                    // picker at the bottom over scrollView1.
                    optionsPopupWindow.setSelectOptions(paypalSelectId);
                    mApplication.closeInput(mActivity);
                    optionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            // With no PayPal currencies the row is hidden, so it cannot be tapped.
            this.paypal.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(ipaylinks)) {
            ipayList = ipaylinks;
            ArrayList<String> currencyString = new ArrayList<>();
            iPaySelectId = 0;
            IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
            if (mApplication.isZh()) {
                creditCurrency.setText(ipaylinksEntity.currency_sign + ipaylinksEntity.currency_name);
            } else {
                creditCurrency.setText(ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign);
            }
            for (IpaylinksEntity mEntity : ipaylinks) {
                currencyString.add(mEntity.currency_code + mEntity.currency_sign);
            }
            final OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(mActivity);
            optionsPopupWindow.setPicker(currencyString);
            optionsPopupWindow.setSelectOptions(0);
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    iPaySelectId = options1;
                    // As with PayPal, picking a currency also selects the credit row.
                    credit.performClick();
                }
            });
            creditCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionsPopupWindow.setSelectOptions(iPaySelectId);
                    mApplication.closeInput(mActivity);
                    optionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            // With no credit currencies the credit row is hidden; overseaText is hidden only when
            // the PayPal list is empty too.
            credit.setVisibility(View.GONE);
            if (ListUtils.isEmpty(paypal)) {
                overseaText.setVisibility(View.GONE);
            }
        }

        // Applies the new total and indexes to the currently chosen method.
        showPrice();
    }

    /**
     * The back key goes through the same confirmation as the back button.
     */
    @Override
    public void onBackPressed() {
        showPayCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters payUtil from EventBus.getDefault(); onCreate registered it on mEventBus.
        EventBus.getDefault().unregister(payUtil);
    }

    /**
     * Holder for the five price texts of the breakdown popup.
     */
    static class ViewHolder {
        @Bind(R.id.pop_rmb_order_price)
        TextView popRmbOrderPrice;
        @Bind(R.id.pop_rmb_order_fee_text)
        TextView popRmbOrderFeeText;
        @Bind(R.id.pop_rmb_order_fee)
        TextView popRmbOrderFee;
        @Bind(R.id.pop_rmb_order_pay_price)
        TextView popRmbOrderPayPrice;
        @Bind(R.id.pop_currency_pay_price)
        TextView popCurrencyPayPrice;

        /**
         * Binds through the generated ViewHolder binder. A new holder is made each time the popup
         * opens.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
