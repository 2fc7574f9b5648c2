/*
 * Shows one air-ticket order and lets the user act on it: pay, cancel, request a refund, view
 * flight or baggage details, or buy insurance. initData reads the order id and a payment-UI flag
 * from the launching Intent, and it starts the countdown loop only when that flag is set.
 * firstRequest posts the id to the order-detail URL and parses the reply with Gson into mResult.
 * It then sets the status steps, buttons and title by orderStatus, after which initJPinfo fills
 * the flight rows and initOtherInfo fills prices, passengers, contact, transfer and insurance
 * sections. Cancel and refund post a CancelOrderEvent, which onEventMainThread answers by
 * reloading, and onRestart also reloads.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.CancelOrderEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.CancelOrderResult;
import com.braredex.flight.model.JiPiaoXQResult;
import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.ListUtils;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 机票订单详情
public class JiPiaoOrderXQActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every view field below is bound by ButterKnife.bind in initView, so none of them may be
     * touched before initView has run; until then they are null.
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn1;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.start_jc)
    TextView startJc;
    @Bind(R.id.end_jc)
    TextView endJc;
    @Bind(R.id.quTxt)
    TextView quTxt;
    @Bind(R.id.start_day)
    TextView startDay;
    @Bind(R.id.day_flag)
    TextView dayFlag;
    @Bind(R.id.end_day)
    TextView endDay;
    @Bind(R.id.airline_company)
    TextView airlineCompany;
    @Bind(R.id.xiangqing_layout)
    LinearLayout xiangqingLayout;
    @Bind(R.id.scrollView12)
    ScrollView scrollView12;
    @Bind(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @Bind(R.id.frameLayout21)
    FrameLayout frameLayout21;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.hangbang_layout)
    LinearLayout hangbangLayout;
    @Bind(R.id.zhuan1)
    ImageView zhuan1;
    @Bind(R.id.zhuan2)
    ImageView zhuan2;
    @Bind(R.id.zhuan3)
    ImageView zhuan3;
    @Bind(R.id.zhuan4)
    ImageView zhuan4;
    @Bind(R.id.zhuan_circle_layout1)
    LinearLayout zhuanCircleLayout1;
    @Bind(R.id.zhuan_circle_layout)
    LinearLayout zhuanCircleLayout;
    @Bind(R.id.start_time1)
    TextView startTime1;
    @Bind(R.id.fly_time1)
    TextView flyTime1;
    @Bind(R.id.end_time1)
    TextView endTime1;
    @Bind(R.id.start_jc1)
    TextView startJc1;
    @Bind(R.id.end_jc1)
    TextView endJc1;
    @Bind(R.id.quTxt1)
    TextView quTxt1;
    @Bind(R.id.start_day1)
    TextView startDay1;
    @Bind(R.id.airline_company1)
    TextView airlineCompany1;
    @Bind(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @Bind(R.id.day_flag1)
    TextView dayFlag1;
    @Bind(R.id.end_day1)
    TextView endDay1;
    @Bind(R.id.textView75)
    TextView textView75;
    @Bind(R.id.huicheng_layout)
    RelativeLayout huichengLayout;
    @Bind(R.id.qucheng_layout)
    RelativeLayout quchengLayout;
    @Bind(R.id.air_bags_layout)
    LinearLayout airBagsLayout;
    @Bind(R.id.jipiao_info_1)
    TextView jipiaoInfo1;
    @Bind(R.id.jipiao_info_2)
    TextView jipiaoInfo2;
    @Bind(R.id.jipiao_info_3)
    TextView jipiaoInfo3;
    @Bind(R.id.zhifustate1_icon)
    ImageView zhifustate1Icon;
    @Bind(R.id.zhifustate1)
    TextView zhifustate1;
    @Bind(R.id.zhifustate2_icon)
    ImageView zhifustate2Icon;
    @Bind(R.id.zhifustate2)
    TextView zhifustate2;
    @Bind(R.id.zhifustate25_icon)
    ImageView zhifustate25Icon;
    @Bind(R.id.zhifustate25)
    TextView zhifustate25;
    @Bind(R.id.zhifustate3_icon)
    ImageView zhifustate3Icon;
    @Bind(R.id.zhifustate3)
    TextView zhifustate3;
    @Bind(R.id.zhifustate4_icon)
    ImageView zhifustate4Icon;
    @Bind(R.id.zhifustate4)
    TextView zhifustate4;
    @Bind(R.id.zhifuxingxi1)
    TextView zhifuxingxi1;
    @Bind(R.id.zhifuxingxi2)
    TextView zhifuxingxi2;
    @Bind(R.id.zhifuxingxi3)
    TextView zhifuxingxi3;
    @Bind(R.id.zhifuxingxi11)
    TextView zhifuxingxi11;
    @Bind(R.id.zhifuxingxi12)
    TextView zhifuxingxi12;
    @Bind(R.id.zhifuxingxi13)
    TextView zhifuxingxi13;
    @Bind(R.id.zhifuxingxi14)
    TextView zhifuxingxi14;
    @Bind(R.id.zhifuxingxi15)
    TextView zhifuxingxi15;
    @Bind(R.id.zhifuxingxi16)
    TextView zhifuxingxi16;
    @Bind(R.id.baoxiao)
    LinearLayout baoxiao;
    @Bind(R.id.baoxiao1)
    TextView baoxiao1;
    @Bind(R.id.baoxiao2)
    TextView baoxiao2;
    @Bind(R.id.baoxiao3)
    TextView baoxiao3;
    @Bind(R.id.baoxiao4)
    TextView baoxiao4;
    @Bind(R.id.baoxiao5)
    TextView baoxiao5;
    @Bind(R.id.chengjirens)
    LinearLayout chengjirens;
    @Bind(R.id.lianxiren1)
    TextView lianxiren1;
    @Bind(R.id.lianxiren2)
    TextView lianxiren2;
    @Bind(R.id.lianxiren3)
    TextView lianxiren3;
    @Bind(R.id.zhuan_city)
    TextView zhuanCity;
    @Bind(R.id.zhuan_city1)
    TextView zhuanCity1;
    @Bind(R.id.tuipiao)
    Button tuipiao;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.gaiqian)
    TextView gaiqian;
    @Bind(R.id.xingli)
    TextView xingli;
    @Bind(R.id.cancel_order)
    Button cancelOrder;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.view_xiangqing_btn)
    TextView viewXiangqingBtn;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.order_state_layout)
    LinearLayout orderStateLayout;
    @Bind(R.id.btn_layout)
    FrameLayout btnLayout;
    @Bind(R.id.luggage)
    TextView luggage;
    @Bind(R.id.pick_up_airport_button)
    TextView pickUpAirportButton;
    @Bind(R.id.insurance_button)
    TextView insuranceButton;
    @Bind(R.id.linearLayout7)
    LinearLayout linearLayout7;
    @Bind(R.id.tuipiao_info)
    TextView tuipiaoInfo;
    @Bind(R.id.tuipiao_info_layout)
    LinearLayout tuipiaoInfoLayout;
    @Bind(R.id.tuipiao_info_text_layout)
    LinearLayout tuipiaoInfoTextLayout;
    @Bind(R.id.insurance_hint_dec_layout)
    LinearLayout insuranceHintDecLayout;
    @Bind(R.id.insurance_hint_layout)
    LinearLayout insuranceHintLayout;
    /**
     * df reads the server's full timestamp, such as one whose time part is 14:05:00. df1 turns it
     * into the clock label 14:05, and df2 turns it into a yyyy-MM-dd day label. Every flight time
     * shown on this screen is parsed with df and then reformatted with df1 or df2.
     */
    private SimpleDateFormat df, df1, df2, df3;
    /**
     * Latest parsed order detail. It is null until the first reply arrives, and it is replaced on
     * every reply Gson can parse, even one whose code is not 0. Most click handlers and the
     * countdown runnable read it, so they depend on a load having happened.
     */
    private JiPiaoXQResult mResult;
    /**
     * Order id from the Intent extra "object"; it becomes null if that extra is absent. It is sent
     * as the request parameter for the detail, cancel and refund calls and forwarded to the
     * baggage-allowance screen.
     */
    String orderid = "";
    /**
     * When the Intent extra "object1" is false, the countdown loop is never started and initView
     * hides the button bar and the pay button. It defaults to true both here and when the extra is
     * missing.
     */
    private boolean isShowPayLayout = true;

    @Bind(R.id.transfer_hint_layout)
    LinearLayout transferHintLayout;

    @Bind(R.id.transfer_hint_linearLayout)
    LinearLayout transferHintLinearLayout;

    @Bind(R.id.insurance_layout)
    LinearLayout insuranceLayout;
    /**
     * Sets the layout before the first load is requested. The state value 0 passed here is the
     * same one onRestart and onEventMainThread use for their reloads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_order_xq);
        CheckFirstRequest(0);

    }

    /**
     * Reads the launch extras and, only when payment UI is shown, schedules the first countdown
     * tick 1000 ms later. That tick does nothing until mResult holds a positive countdown.
     */
    @Override
    public void initData() {
        // 24小时制

        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        orderid = getIntent().getStringExtra("object");
        isShowPayLayout = getIntent().getBooleanExtra("object1",true);
        if(isShowPayLayout){
            // The runnable reposts itself, so this single post keeps it ticking once a second
            // until onDestroy clears the destroy flag.
            handler.postDelayed(runnable, 1000);
        }

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clearing the flag stops the runnable from posting its next tick. A tick already queued
        // still runs once, but it does not reschedule.
        destroy = false;
    }

    @Override
    public void onRestart(){
        // Reloads the order whenever the user returns from another screen, such as the payment,
        // refund or insurance pages opened from here. This replaces mResult, so the status section
        // and the countdown follow the server's current values again.
        CheckFirstRequest(0);
        super.onRestart();
    }

    /**
     * 获取标题
     *
     * @return 标题字符串
     */
    @Override
    public String getTitleString() {
        return getString(R.string.jporder_xq);
    }

    /**
     * 初始化variable
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        viewXiangqingBtn.setOnClickListener(this);
        gaiqian.setOnClickListener(this);
        xingli.setOnClickListener(this);
        xiangqingLayout.setOnClickListener(this);
        luggage.setOnClickListener(this);
        insuranceButton.setOnClickListener(this);
        pickUpAirportButton.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        pay.setOnClickListener(this);
        if(!isShowPayLayout){
            btnLayout.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
        }
    }

    /**
     * 订单详情
     *
     * @param state 请求状态
     */
    @Override
    public void firstRequest(final int state) {
        Map<String, String> params = new HashMap<String, String>();
        String urlString;
        urlString = MyConstants.kAirTicketOrderDetailUrl;
        // The detail and cancel calls send the id under the key order_id, while the refund call in
        // applyRefundOnClickListenter sends it as orderId.
        params.put("order_id", orderid);
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                urlString, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Assigned before the code check, so an error reply also replaces the previous
                    // detail that the click handlers and countdown read.
                    mResult = new Gson().fromJson(
                            response.toString(), JiPiaoXQResult.class);

                    // Cleared first so that a reload does not stack a previous reply's
                    // cancel-reason or refund lines under the new ones.
                    tuipiaoInfoTextLayout.removeAllViews();
                    // This test runs before the code check. Nothing in this class sets
                    // insuranceLayout back to VISIBLE, so once hidden it stays hidden across
                    // reloads.
                    if(StringUtils.isKong(mResult.data.unPayInsPassId)){
                        insuranceLayout.setVisibility(View.GONE);//没有未购买保险的乘机人时不显示购买保险的入口
                    }
                    if (mResult.code == 0) {
                        // orderStatus decides which steps light up and what tuipiao does. 0 lights
                        // one step and shows the pay area; 1 lights three and makes tuipiao
                        // request a refund; 2 lights four and hides every action; 3 and 4 light
                        // all five and send tuipiao to onClick; 5 shows the cancel reason; 6 to 8
                        // show refund lines. Steps are only ever set to true, so a reload never
                        // unlights a step set earlier.
                        if (mResult.data.orderStatus == 0) {
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            tuipiao.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            title.setText(getString(R.string.constant_type0_jipiao_pay_result));
                        } else if (mResult.data.orderStatus == 1) {
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            zhifustate2.setSelected(true);
                            zhifustate2Icon.setSelected(true);
                            zhifustate25.setSelected(true);
                            zhifustate25Icon.setSelected(true);
                            payLayout.setVisibility(View.GONE);

                            pay.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.VISIBLE);
                            tuipiao.setText(getString(R.string.tuikuan_text_activity_liuxue_ddxq));
                            // Rebinding here replaces the onClick wiring that statuses 3 and 4
                            // install. The same button therefore sends a refund request in status
                            // 1 and opens the phone prompt in statuses 3 and 4, following
                            // whichever reply came last.
                            tuipiao.setOnClickListener(applyRefundOnClickListenter);
                            title.setText(getString(R.string.constant_type1_jipiao_pay_result));
                        } else if (mResult.data.orderStatus == 2) {
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            zhifustate2.setSelected(true);
                            zhifustate2Icon.setSelected(true);
                            zhifustate25.setSelected(true);
                            zhifustate25Icon.setSelected(true);
                            zhifustate3.setSelected(true);
                            zhifustate3Icon.setSelected(true);
                            payLayout.setVisibility(View.GONE);
                            pay.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.GONE);
                            title.setText(getString(R.string.constant_type2_jipiao_pay_result));

                        } else if (mResult.data.orderStatus == 3) {
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            zhifustate2.setSelected(true);
                            zhifustate2Icon.setSelected(true);
                            zhifustate25.setSelected(true);
                            zhifustate25Icon.setSelected(true);
                            zhifustate3.setSelected(true);
                            zhifustate3Icon.setSelected(true);
                            zhifustate4.setSelected(true);
                            zhifustate4Icon.setSelected(true);
                            payLayout.setVisibility(View.GONE);

                            pay.setVisibility(View.GONE);
                            title.setText(getString(R.string.chupiaowancheng));
                            tuipiao.setVisibility(View.VISIBLE);
                            tuipiao.setText(getString(R.string.jporder_keyword5));
                            tuipiao.setOnClickListener(JiPiaoOrderXQActivity.this);
                        } else if (mResult.data.orderStatus == 4) {
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            zhifustate2.setSelected(true);
                            zhifustate2Icon.setSelected(true);
                            zhifustate25.setSelected(true);
                            zhifustate25Icon.setSelected(true);
                            zhifustate3.setSelected(true);
                            zhifustate3Icon.setSelected(true);
                            zhifustate4.setSelected(true);
                            zhifustate4Icon.setSelected(true);
                            payLayout.setVisibility(View.GONE);

                            pay.setVisibility(View.GONE);
                            title.setText(getString(R.string.constant_type4_jipiao_pay_result));
                            tuipiao.setVisibility(View.VISIBLE);
                            tuipiao.setText(getString(R.string.jporder_keyword5));
                            tuipiao.setOnClickListener(JiPiaoOrderXQActivity.this);

                        } else if (mResult.data.orderStatus == 5) {
                            tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                            tuipiaoInfo.setText(getString(R.string.order_cancel_reason));
                            // The cancel reason becomes a plain TextView. padding is 8 dp in
                            // pixels, and the left and bottom sides double it, giving 16, 8, 8 and
                            // 16 dp on left, top, right and bottom.
                            TextView textView = new TextView(mActivity);
                            textView.setText(mResult.data.cancelCause);
                            textView.setBackgroundResource(R.color.white);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            int padding = ScreenUtils.dpToPxInt(mActivity, 8);
                            textView.setPadding(padding * 2, padding, padding, padding * 2);
                            textView.setTextColor(-10329502);
                            tuipiaoInfoTextLayout.addView(textView);

                            insuranceLayout.setVisibility(View.GONE);//订单已取消不能购买保险

                            // Among the statuses, only 5 also hides btnLayout, which removes the
                            // cancel and pay buttons together. orderStateLayout is hidden here and
                            // in statuses 6 and 7.
                            btnLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                            pay.setVisibility(View.GONE);
                            orderStateLayout.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.GONE);
                            title.setText(getString(R.string.constant_type5_jipiao_pay_result));

                        } else if (mResult.data.orderStatus == 6) {
                            // Each refund record becomes one styled line. With a null or empty
                            // list, this branch adds no lines and does not make the refund section
                            // visible, but it still hides the actions. Statuses 7 and 8 repeat the
                            // same loop.
                            if(mResult.data.refundInfo != null && mResult.data.refundInfo.size()>0){
                                tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                for(JiPiaoXQResult.DataEntity.RefundInfoEntity entity:mResult.data.refundInfo){
                                    TextView textView = new TextView(mActivity);
                                    textView.setText(entity.refundContent);
                                    textView.setBackgroundResource(R.color.white);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    int padding = ScreenUtils.dpToPxInt(mActivity, 8);
                                    textView.setPadding(padding * 2, padding, padding, padding * 2);
                                    textView.setTextColor(-10329502);
                                    tuipiaoInfoTextLayout.addView(textView);
                                }
                                tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                            }
                            insuranceLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                            pay.setVisibility(View.GONE);
                            orderStateLayout.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.GONE);
                            title.setText(getString(R.string.constant_type6_jipiao_pay_result));

                        } else if (mResult.data.orderStatus == 7) {
                            if(mResult.data.refundInfo != null && mResult.data.refundInfo.size()>0){
                                tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                for(JiPiaoXQResult.DataEntity.RefundInfoEntity entity:mResult.data.refundInfo){
                                    TextView textView = new TextView(mActivity);
                                    textView.setText(entity.refundContent);
                                    textView.setBackgroundResource(R.color.white);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    int padding = ScreenUtils.dpToPxInt(mActivity, 8);
                                    textView.setPadding(padding * 2, padding, padding, padding * 2);
                                    textView.setTextColor(-10329502);
                                    tuipiaoInfoTextLayout.addView(textView);
                                }
                                tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                            }
                            insuranceLayout.setVisibility(View.GONE);
                            orderStateLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                            pay.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.GONE);
                            // Unlike statuses 6 and 8, status 7 sets no title, so the title keeps
                            // whatever text it held before this reply.
                            tuipiao.setClickable(false);
                        } else if (mResult.data.orderStatus == 8) {
                            // Status 8 lights the same three steps as status 1, but it hides the
                            // refund button instead of offering it, and it adds any refund lines.
                            zhifustate1.setSelected(true);
                            zhifustate1Icon.setSelected(true);
                            zhifustate2.setSelected(true);
                            zhifustate2Icon.setSelected(true);
                            zhifustate25.setSelected(true);
                            zhifustate25Icon.setSelected(true);
                            title.setText(getString(R.string.constant_type8_jipiao_pay_result));
                            if(mResult.data.refundInfo != null && mResult.data.refundInfo.size()>0){
                                tuipiaoInfo.setText(getString(R.string.tuikuan_info));
                                for(JiPiaoXQResult.DataEntity.RefundInfoEntity entity:mResult.data.refundInfo){
                                    TextView textView = new TextView(mActivity);
                                    textView.setText(entity.refundContent);
                                    textView.setBackgroundResource(R.color.white);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    int padding = ScreenUtils.dpToPxInt(mActivity, 8);
                                    textView.setPadding(padding * 2, padding, padding, padding * 2);
                                    textView.setTextColor(-10329502);
                                    tuipiaoInfoTextLayout.addView(textView);
                                }
                                tuipiaoInfoLayout.setVisibility(View.VISIBLE);
                            }
                            insuranceLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.GONE);
                            pay.setVisibility(View.GONE);
                            tuipiao.setVisibility(View.GONE);
                            tuipiao.setClickable(false);
                        }
                        // These run only for code 0, after the status branch, and also for an
                        // orderStatus no branch matches. A null or empty outbound segment list
                        // makes initJPinfo throw; the catch below turns that into the parse-error
                        // toast and showNetError.
                        initJPinfo();
                        initOtherInfo();
                        showData(1);
                    } else {
                        // A non-zero code leaves the earlier screen content in place and shows
                        // nothing from the server; the rest is handled by showNetError.
                        showNetError(state);
                    }
                } catch (Exception e) {
                    // Any runtime failure from parsing or from filling the views lands here,
                    // including null fields that the fill code dereferences.
                    e.printStackTrace();
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(state);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure gets its own toast, then goes to the same showNetError path
                // with the original state.
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(state);
            }
        });
        // Nothing is sent until the request is queued. The response listener above then drives
        // every view update for this load.
        mApplication.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Set by initJPinfo to "1" when there are return segments and "0" otherwise. It is passed as
     * the String extra "object1" to the flight-detail screen, so it is still null if that screen
     * is opened before any reply.
     */
    public String jpType;

    /**
     * 机票基本信息
     */
    private void initJPinfo() {
        if (mResult.data.flight.retSegments != null
                && mResult.data.flight.retSegments.size() > 0) {
            // 往返
            jpType = "1";// 0-单程1-往返
        } else {
            jpType = "0";// 0-单程1-往返
        }

        FlightEntity flightEntity = mResult.data.flight;

        // get(0) and get(size - 1) need at least one outbound segment. With a single segment, both
        // variables refer to the same leg.
        FlightEntity.FromSegmentsEntity fromEntity = flightEntity.fromSegments.get(0);
        FlightEntity.FromSegmentsEntity toEntity = flightEntity.fromSegments.get(mResult.data.flight.fromSegments.size() - 1);
        try {
            // Each time parse has its own try, so a bad departure string still lets the arrival
            // time be set. A failed parse leaves that label's previous text unchanged.
            startTime.setText(df1.format(df.parse(fromEntity.depTime)));
        } catch (ParseException e2) {
            e2.printStackTrace();
        }

        try {
            endTime.setText(df1.format(df.parse(toEntity.arrTime)));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The airport name and terminal are joined with no separator. Departure uses terminal,
        // while arrival uses arrTerminal.
        startJc.setText(fromEntity.depAirportZh + fromEntity.terminal);
        endJc.setText(toEntity.arrAirportZh + toEntity.arrTerminal);
        // More than one segment means a connection. With exactly two legs, the connecting city
        // shown is the first leg's arrival city. With three or more, zhuan2 is shown and the city
        // label is hidden.
        if (flightEntity.fromSegments.size() > 1) {
            // 中转
            zhuanCircleLayout.setVisibility(View.VISIBLE);
            if (flightEntity.fromSegments.size() > 2) {
                zhuan2.setVisibility(View.VISIBLE);
                zhuanCity.setVisibility(View.GONE);
                zhuanCity.setText(fromEntity.arrCityZh);
            } else {
                zhuanCity.setVisibility(View.VISIBLE);
                zhuanCity.setText(fromEntity.arrCityZh);
            }
            // Builds the flight label from each leg's carrier and flight number, joined by
            // slashes. A code already present in the buffer is skipped, so legs A1, A2, A1 produce
            // A1/A2.
            StringBuffer sbf = new StringBuffer();
            sbf.append(fromEntity.carrierZh + fromEntity.flightNumber);
            for (int i = 1; i < flightEntity.fromSegments.size(); i++) {
                String tempFG = flightEntity.fromSegments.get(i).carrierZh + flightEntity.fromSegments.get(i).flightNumber;
                if(sbf.indexOf(tempFG) == -1){
                    sbf.append("/" + tempFG);
                }
            }
            airlineCompany.setText(sbf.toString());
        } else {
            zhuanCity.setVisibility(View.GONE);
            // A direct flight shows the carrier name only, without the flight number.
            airlineCompany.setText(fromEntity.carrierZh);
        }
        flyTime.setText(flightEntity.fromFlightTime);
        // fromFlightDay counts the days crossed: 1 shows "+1" followed by the sky string. Zero or
        // less uses INVISIBLE rather than GONE, so the row keeps its layout space.
        if (flightEntity.fromFlightDay > 0) {
            dayFlag.setVisibility(View.VISIBLE);
            dayFlag.setText("+" + flightEntity.fromFlightDay + getString(R.string.sky));
        } else {
            dayFlag.setVisibility(View.INVISIBLE);
        }
        // The start and end day share one try. If the departure fails to parse, the arrival day is
        // also left unchanged.
        try {
            startDay.setText(df2.format(df.parse(fromEntity.depTime)));
            endDay.setText(df2.format(df.parse(toEntity.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The return row repeats the outbound logic using retSegments, zhuan4, zhuanCity1 and the
        // ret* timing fields.
        if (flightEntity.retSegments != null && flightEntity.retSegments.size() > 0) {
            // 往返
            huichengLayout.setVisibility(View.VISIBLE);
            FlightEntity.FromSegmentsEntity fromEntity1 = flightEntity.retSegments.get(0);
            FlightEntity.FromSegmentsEntity toEntity1 = flightEntity.retSegments.get(flightEntity.retSegments.size() - 1);
            if (flightEntity.retSegments.size() > 1) {
                // 中转
                zhuanCircleLayout1.setVisibility(View.VISIBLE);
                if (flightEntity.retSegments.size() > 2) {
                    zhuan4.setVisibility(View.VISIBLE);
                    zhuanCity1.setVisibility(View.GONE);
                    zhuanCity1.setText(fromEntity1.arrCityZh);
                } else {
                    zhuanCity1.setVisibility(View.VISIBLE);
                    zhuanCity1.setText(fromEntity1.arrCityZh);
                }


                StringBuffer sbf = new StringBuffer();
                sbf.append(fromEntity1.carrierZh + fromEntity1.flightNumber);
                for (int i = 1; i < flightEntity.retSegments.size(); i++) {
                    String tempFG = flightEntity.retSegments.get(i).carrierZh + flightEntity.retSegments.get(i).flightNumber;
                    if(sbf.indexOf(tempFG) == -1){
                        sbf.append("/" + tempFG);
                    }
                }
                airlineCompany1.setText(sbf.toString());
            } else {
                zhuanCity1.setVisibility(View.GONE);
                airlineCompany1.setText(fromEntity1.carrierZh);
            }
            try {
                startTime1.setText(df1.format(df.parse(fromEntity1.depTime)));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            try {
                endTime1.setText(df1.format(df.parse(toEntity1.arrTime)));
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            startJc1.setText(fromEntity1.depAirportZh + fromEntity1.terminal);
            endJc1.setText(toEntity1.arrAirportZh + toEntity1.arrTerminal);
            flyTime1.setText(flightEntity.retFlightTime);
            if (flightEntity.retFlightDay > 0) {
                dayFlag1.setVisibility(View.VISIBLE);
                dayFlag1.setText("+" + flightEntity.retFlightDay + getString(R.string.sky));
            } else {
                dayFlag1.setVisibility(View.INVISIBLE);
            }
            try {
                startDay1.setText(df2.format(df.parse(fromEntity1.depTime)));
                endDay1.setText(df2.format(df.parse(toEntity1.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both trip types use the outbound first departure city and outbound last arrival
            // city, with a two-way arrow for round trips and a one-way arrow otherwise. quTxt is
            // visible only for round trips.
            jipiaoInfo1.setText(R.string.double_trip);
            jipiaoInfo2.setText(fromEntity.depCityZh + "⇌"
                    + toEntity.arrCityZh);
            quTxt.setVisibility(View.VISIBLE);
        } else {
            huichengLayout.setVisibility(View.GONE);
            jipiaoInfo1.setText(R.string.single_trip);
            jipiaoInfo2.setText(fromEntity.depCityZh + "⇀"
                    + toEntity.arrCityZh);
            quTxt.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 其他信息
     */
    private void initOtherInfo() {

        // The consultation button is wired and shown only after a successful load, so its handler
        // can read mResult.data.orderId.
        rightBtn1.setOnClickListener(this);
        rightBtn1.setVisibility(View.VISIBLE);
        zhifuxingxi1.setText("¥" + mResult.data.totalPrice);
        zhifuxingxi2.setText(mResult.data.orderId);
        zhifuxingxi3.setText(mResult.data.flight.supplierName);
        zhifuxingxi11.setText(getString(R.string.person_adult) + getString(R.string.ticket_price) + " ¥ "
                + mResult.data.flight.finalPrice);
        zhifuxingxi12.setText(getString(R.string.person_adult) + getString(R.string.taxes) + " ¥ "
                + mResult.data.flight.adultTax);
        // Empty, null or the exact text "0" hides the insurance line; any other text is shown
        // after the insurance label.
        if(TextUtils.isEmpty(mResult.data.insurancePrice) || mResult.data.insurancePrice.equals("0")){
            zhifuxingxi13.setVisibility(View.GONE);
        }else{
            zhifuxingxi13.setText(getString(R.string.insurance)+" ¥"+mResult.data.insurancePrice);
        }
        // couponPrice has no empty check. The text "0" hides the line, and any other value shows
        // as a discount, so 20 appears as ¥ -20.
        if(mResult.data.couponPrice.equals("0")){
            zhifuxingxi14.setVisibility(View.GONE);
        } else {
            zhifuxingxi14.setText(getString(R.string.coupon) + " ¥ -" + mResult.data.couponPrice);
        }
        // The receipt block appears only when orderMail exists and rcptIsNeed is present and not
        // "0". An empty courier name falls back to the express string.
        if (mResult.data.orderMail == null || mResult.data.orderMail.rcptIsNeed == null || mResult.data.orderMail.rcptIsNeed.equals("0")) {
            baoxiao.setVisibility(View.GONE);
        } else {
            baoxiao1.setText(mResult.data.orderMail.rcptContent);
            baoxiao2.setText(TextUtils.isEmpty(mResult.data.orderMail.rcptCompany)?getString(R.string.express):mResult.data.orderMail.rcptCompany);
            baoxiao3.setText(mResult.data.orderMail.rcptUserName);
            baoxiao4.setText(mResult.data.orderMail.rcptMobile);
            baoxiao5.setText(mResult.data.orderMail.rcptRegion + " "
                    + mResult.data.orderMail.rcptAddress);
        }

        // One card is inflated per passenger. Each field keeps the label text from the layout and
        // has the value appended, so the second card's heading reads as the layout's heading
        // followed by 2.
        List<JiPiaoChengkeEntity> passengersEntity = mResult.data.passengers;
		/* 乘机人信息 */
        boolean hasChild = false;
        if (passengersEntity != null) {
            chengjirens.removeAllViews();
            for (int i = 0; i < passengersEntity.size(); i++) {
                JiPiaoChengkeEntity entity = passengersEntity.get(i);
                LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.chengjiren_item, null);

                TextView tv1 = (TextView) layout.findViewById(R.id.chengjiren_text);
                TextView tv2 = (TextView) layout.findViewById(R.id.chengjiren1);
                TextView tv3 = (TextView) layout.findViewById(R.id.passengers_type);
                TextView tv4 = (TextView) layout.findViewById(R.id.chengjiren2);
                TextView tv5 = (TextView) layout.findViewById(R.id.chengjiren3);
                TextView tv6 = (TextView) layout.findViewById(R.id.chengjiren4);
                TextView tv7 = (TextView) layout.findViewById(R.id.card_type);
                TextView tv8 = (TextView) layout.findViewById(R.id.chengjiren5);
                TextView tv9 = (TextView) layout.findViewById(R.id.chengjiren6);
                TextView tv10 = (TextView) layout.findViewById(R.id.chengjiren7);
                LinearLayout lyt10 =  (LinearLayout)layout.findViewById(R.id.chengjiren7_layout);
                tv1.setText(tv1.getText().toString() + (i + 1));
                // The ticket-number row appears only when the trimmed ticket number is non-empty,
                // and the trimmed form is what gets shown.
                if(TextUtils.isEmpty(entity.ticketNo.trim())){
                    lyt10.setVisibility(View.GONE);
                } else {
                    lyt10.setVisibility(View.VISIBLE);
                    tv10.setText(tv10.getText() + entity.ticketNo.trim());
                }
                tv2.setText(tv2.getText().toString() + mResult.data.passengers.get(i).surname
                        + "/" + mResult.data.passengers.get(i).givenname);

                tv3.setText("0".equals(mResult.data.passengers.get(i).ageType)?getString(R.string.person_adult):getString(R.string.person_child));
                // Any passenger whose ageType is not "0" sets hasChild, and it never returns to
                // false. One child among adults is enough to show the child price lines below.
                hasChild = "0".equals(mResult.data.passengers.get(i).ageType)?hasChild:true;
                tv4.setText(tv4.getText().toString() + mResult.data.passengers.get(i).birthday);
                tv5.setText(tv5.getText().toString() + mResult.data.passengers.get(i).cardNum);
                // Only "M" counts as male; every other gender value prints the woman string.
                if (mResult.data.passengers.get(i).gender.equals("M")) {
                    tv6.setText(tv6.getText().toString() + getString(R.string.man));
                } else {
                    tv6.setText(tv6.getText().toString() + getString(R.string.woman));
                }
                tv8.setText(tv8.getText().toString()
                        + mResult.data.passengers.get(i).cardExpired);
                tv9.setText(tv9.getText().toString() + mResult.data.passengers.get(i).nationality);
                tv7.setText(mResult.data.passengers.get(i).cardType);
                chengjirens.addView(layout);

            }
        }
        // The child fare and tax lines show only when childPrice is non-empty, not "0", and at
        // least one child passenger was found in the loop above.
        if(!TextUtils.isEmpty(mResult.data.flight.childPrice)
                && !mResult.data.flight.childPrice.equals("0")
                && hasChild){
            zhifuxingxi15.setVisibility(View.VISIBLE);
            zhifuxingxi16.setVisibility(View.VISIBLE);
            zhifuxingxi15.setText(getString(R.string.person_child) + getString(R.string.ticket_price) + " ¥ "
                    + mResult.data.flight.childPrice);
            zhifuxingxi16.setText(getString(R.string.person_child) + getString(R.string.taxes) + " ¥ "
                    + mResult.data.flight.childTax);
        }else{
            zhifuxingxi15.setVisibility(View.GONE);
            zhifuxingxi16.setVisibility(View.GONE);
        }
		/* 联系人信息 */
        lianxiren1.setText(mResult.data.name);
        lianxiren2.setText(mResult.data.mobile);
        lianxiren3.setText(mResult.data.email);

		/* 中转提示 */
        FlightEntity.TransferHintEntity transferHintEntity = mResult.data.flight.transferHint;
        // A null transferHint skips this section entirely. When all four lists are empty, nothing
        // here changes either, so transferHintLayout keeps whatever visibility it already had.
        if (transferHintEntity != null) {
            if (ListUtils.isEmpty(transferHintEntity.exchangeAirPort)
                    && ListUtils.isEmpty(transferHintEntity.shortTimeStay)
                    && ListUtils.isEmpty(transferHintEntity.fromTransitVisa)
                    && ListUtils.isEmpty(transferHintEntity.retTransitVisa)) {
                //此航班没有中转提示
            } else {
                transferHintLayout.setVisibility(View.VISIBLE);
                transferHintLinearLayout.removeAllViews();
                // Each non-empty list becomes one inflated block with an 8 dp top margin and one
                // TextView per string. Blocks are added in this order: outbound visa, return visa,
                // airport change, short stay.
                if (transferHintEntity.fromTransitVisa != null && transferHintEntity.fromTransitVisa.size() != 0) {
                    LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                    LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                    transferHintLinearLayout.addView(layout);
                    // The params are read after addView because a view inflated with a null root
                    // has none until the LinearLayout parent attaches default ones. Reading them
                    // earlier would return null.
                    LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                    lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                    layout.setLayoutParams(lyp);
                    for (String text : transferHintEntity.fromTransitVisa) {
                        TextView textView = new TextView(mActivity);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(-10329502);
                        textView.setText(text);
                        layout1.addView(textView);
                    }
                    TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                    // The outbound visa block gets a different title for round trips than for
                    // one-way trips, decided by checking retSegments again.
                    if (mResult.data.flight.retSegments != null && mResult.data.flight.retSegments.size() != 0) {
                        tx.setText(R.string.jp_transfer_hint_title2);
                    } else {
                        tx.setText(R.string.jp_transfer_hint_title1);
                    }
                }
                if (transferHintEntity.retTransitVisa != null && transferHintEntity.retTransitVisa.size() != 0) {
                    LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                    LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                    transferHintLinearLayout.addView(layout);
                    LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                    lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                    layout.setLayoutParams(lyp);
                    for (String text : transferHintEntity.retTransitVisa) {
                        TextView textView = new TextView(mActivity);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(-10329502);
                        textView.setText(text);
                        layout1.addView(textView);
                    }
                    TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                    tx.setText(R.string.jp_transfer_hint_title3);
                }
                if (transferHintEntity.exchangeAirPort != null && transferHintEntity.exchangeAirPort.size() != 0) {
                    LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                    LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                    transferHintLinearLayout.addView(layout);
                    LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                    lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                    layout.setLayoutParams(lyp);
                    for (String text : transferHintEntity.exchangeAirPort) {
                        TextView textView = new TextView(mActivity);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(-10329502);
                        textView.setText(text);
                        layout1.addView(textView);
                    }
                    TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                    tx.setText(R.string.jp_transfer_hint_title4);
                }
                if (transferHintEntity.shortTimeStay != null && transferHintEntity.shortTimeStay.size() != 0) {
                    LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                    LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                    transferHintLinearLayout.addView(layout);
                    LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                    lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                    layout.setLayoutParams(lyp);
                    for (String text : transferHintEntity.shortTimeStay) {
                        TextView textView = new TextView(mActivity);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(-10329502);
                        textView.setText(text);
                        layout1.addView(textView);
                    }
                    TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                    tx.setText(R.string.jp_transfer_hint_title5);
                }
            }
        }

        /**
         *  保险提示说加布局
         * */

        if(TextUtils.isEmpty(mResult.data.insurancePrice) || mResult.data.insurancePrice.equals("0") || ListUtils.isEmpty(mResult.data.insuranceDesc)){
            // No insurance price, or no description list, hides the whole insurance-hint section.
            insuranceHintLayout.setVisibility(View.GONE);
        } else{
            // The section is rebuilt in order: first an insured-person block built from
            // insuranceNos, then one block per insuranceDesc with its title and content lines.
            insuranceHintDecLayout.removeAllViews();
            // The insured-person block is built only when passengers is non-null, even though its
            // rows come from insuranceNos.
            if(passengersEntity != null) {
                LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                insuranceHintDecLayout.addView(layout);
                LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                layout.setLayoutParams(lyp);
                LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                tx.setText(R.string.insured_person);
                if(!ListUtils.isEmpty(mResult.data.insuranceNos)){
                    for(int i = 0;i < mResult.data.insuranceNos.size();i++){
                        JiPiaoXQResult.DataEntity.InsuranceNosEntity entity = mResult.data.insuranceNos.get(i);
                        // insuranceNo is rewritten on the model itself: empty becomes "" and any
                        // other value gets a leading colon. A passenger with number 123 therefore
                        // shows as the name followed by :123.
                        if(TextUtils.isEmpty(entity.insuranceNo)){
                            entity.insuranceNo = "";
                        } else {
                            entity.insuranceNo = ":" + entity.insuranceNo;
                        }
                        TextView textView = new TextView(mActivity);
                        textView.setText(entity.passengerName+entity.insuranceNo);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setTextColor(-10329502);
                        layout1.addView(textView);
                    }
                }
                // With no insurance numbers listed, the empty block is hidden rather than removed.
                if(layout1.getChildCount() == 0){
                    layout.setVisibility(View.GONE);
                }
            }
            // Each description's content list must be non-null. Every string in it becomes one
            // line under that description's title.
            for(JiPiaoXQResult.DataEntity.InsuranceDescEntity data : mResult.data.insuranceDesc) {
                LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.item_activity_jipiao_order_xq_des, null);
                TextView tx = (TextView) layout.findViewById(R.id.hint_title);
                insuranceHintDecLayout.addView(layout);
                LinearLayout.LayoutParams lyp = (LinearLayout.LayoutParams)layout.getLayoutParams();
                lyp.setMargins(0, ScreenUtils.dpToPxInt(mActivity, 8), 0, 0);
                layout.setLayoutParams(lyp);
                LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.hint_layout);
                tx.setText(data.title);
                for(String text : data.content) {
                    TextView textView = new TextView(mActivity);
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(-10329502);
                    layout1.addView(textView);
                }
            }
        }

    }


    /**
     * Dispatches by comparing the clicked view against the bound views, and each view matches at
     * most one branch. Most branches read mResult.data, so they rely on a successful load having
     * happened.
     */
    @Override
    public void onClick(View v) {
        // The flight row and the detail button both open the flight-detail screen, passing the
        // flight model and jpType.
        if (v == xiangqingLayout) {
            // 航班详情
            Intent intent1 = new Intent(mActivity,
                    JiPiaoXiangQingActivity.class);
            intent1.putExtra("object", mResult.data.flight);
            intent1.putExtra("object1", jpType);// 0单程，1往返
            startActivity(intent1);
        }else if(v == tuipiao){
            // Reached only after status 3 or 4 has made this activity tuipiao's listener. On
            // confirm, it asks the application to show a phone dialog for the service number shown
            // in the message.
            new QueDingDialog(mActivity, getString(R.string.jporder_hint7)+"\n400-000-0000", new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    mApplication.showPhoneDialog(mActivity, "400-000-0000");
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else if (v == pay) {
            // Opens the payment screen with the loaded order id and the order type string "7".
            Intent payIntent = new Intent(mActivity, JiPiaoAllPayActivity.class);
            payIntent.putExtra("orderId", mResult.data.orderId);
            payIntent.putExtra("orderType", "7");
            startActivity(payIntent);
        } else if (v == cancelOrder) {
            // Cancel first asks for confirmation, then posts the id under order_id while a
            // progress dialog is shown. Every outcome closes the dialog. Only code 0 posts
            // CancelOrderEvent, which onEventMainThread handles by reloading.
            QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jporder_hint3), getString(R.string.confirm_cancel), getString(R.string.not_cancel), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    Map<String, String> params = new HashMap<String, String>();
                    String urlString;
                    urlString = MyConstants.kAirTicketOrderCancelUrl;
                    params.put("order_id", orderid);
                    showDialog(getString(R.string.jporder_hint4));
                    MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                            urlString, params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // This local mResult shadows the field, so a cancel reply never
                                // overwrites the loaded order detail.
                                CancelOrderResult mResult = new Gson().fromJson(response.toString(), CancelOrderResult.class);
                                if (mResult.code == 0) {
                                    CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                                    // The server's message is shown for both success and failure.
                                    ToastFactory.showToast(mContext, mResult.message);
                                    mEventBus.post(cancelOrderEvent);
                                    cancelDialog();
                                } else {//没有成功
                                    ToastFactory.showToast(mContext, mResult.message);
                                    cancelDialog();
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext, R.string.json_error);
                                cancelDialog();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                            cancelDialog();
                        }
                    });
                    mApplication.addToRequestQueue(jsonObjectRequest);
                }

                @Override
                public void cancel() {

                }
            });
            queDingDialog.show();
        } else if (v == viewXiangqingBtn) {
            // 航班详情
            Intent intent1 = new Intent(mActivity,
                    JiPiaoXiangQingActivity.class);
            intent1.putExtra("object", mResult.data.flight);
            intent1.putExtra("object1", jpType);// 0单程，1往返
            startActivity(intent1);
        } else if (v == gaiqian) {
            //改签
            Intent intent2 = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            // Change-ticket and baggage-info open the same screen with the same flight model. Here
            // object1 carries an int, while the flight-detail screen receives jpType under the
            // same key as a String.
            intent2.putExtra("object", mResult.data.flight);
            intent2.putExtra("object1", 0);// 0改签，1查看行李信息
            startActivity(intent2);
        } else if(v == xingli) { //查看行李
            Intent intent2 = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent2.putExtra("object", mResult.data.flight);
            intent2.putExtra("object1", 1);// 0改签，1查看行李信息
            startActivity(intent2);
        } else if (v == rightBtn1) {
            // The route and date keys are sent with empty values, together with the order id and a
            // fixed source label. flightOpenZiXun also receives rightBtn1.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put(getString(R.string.start_place), "");
            userInfoExtra.put(getString(R.string.start_date), "");
            userInfoExtra.put(getString(R.string.arrive_place), "");
            userInfoExtra.put(getString(R.string.return_date), "");
            userInfoExtra.put("flightFlag", "");
            userInfoExtra.put("订单号", mResult.data.orderId);
            userInfoExtra.put("来源", "机票订单详情");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
        } else if (v == luggage) {//行李额
            Intent intent = new Intent(mActivity, JiPiaoAirBagsActivity.class);
            // The baggage screen gets the order id that came from the Intent, not the one in
            // mResult.
            intent.putExtra("object", orderid);
            startActivity(intent);
        } else if (v == pickUpAirportButton) {
            startActivity(new Intent(mActivity, PickUpAirportActivity.class));
        } else if (v == insuranceButton) {
            // Builds the list of passengers still without insurance. A passenger is kept only if
            // its passId is non-empty and is contained in unPayInsPassId.
            Intent intent = new Intent(mActivity, JipiaoInsuranceSelectPersonActivity.class);
            //排除掉已经购买过保险的乘机人
            JPChengJiRenList mJpChengJiRenList = new JPChengJiRenList();
            for(JiPiaoChengkeEntity jc : mResult.data.passengers){
                if(StringUtils.isKong(jc.passId)){
                    continue;
                }
                if(!mResult.data.unPayInsPassId.contains(jc.passId)){
                    continue;
                }
                // Copying passId into id changes the passenger models inside mResult, so the
                // selection screen sees these passengers keyed by passId.
                jc.id = jc.passId;
                mJpChengJiRenList.entities.add(jc);
            }
            //end 排除.
            ArrayList<String> oldPersonIdInsurance = new ArrayList<>();
            // The id list is built from the same filtered entries as the passenger list, so both
            // stay in the same order.
            for(JiPiaoChengkeEntity tmp :mJpChengJiRenList.entities){
                oldPersonIdInsurance.add(tmp.id);
            }
            intent.putExtra("object", oldPersonIdInsurance);//之前人员id
            intent.putExtra("object2", mJpChengJiRenList);//之前人员列表
            intent.putExtra("object3", "20");
            intent.putExtra("isBuy", true);
            intent.putExtra("orderId", mResult.data.orderId);
            startActivity(intent);
        }
    }
    /**
     *  申请退款
     */
    public View.OnClickListener applyRefundOnClickListenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refund follows the same sequence as cancel: confirm, progress dialog, request, then
            // CancelOrderEvent on code 0. It differs in sending the id as orderId to the refund
            // URL. Only status 1 attaches this listener to tuipiao.
            QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jporder_hint6), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    Map<String, String> params = new HashMap<String, String>();
                    String urlString;
                    urlString = MyConstants.kAirTicketOrderRefundUrl;
                    params.put("orderId", orderid);
                    showDialog(getString(R.string.jporder_hint5));
                    MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                            urlString, params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // The local result shadows the field here too, so the refund reply
                                // leaves the order detail untouched.
                                CancelOrderResult mResult = new Gson().fromJson(response.toString(), CancelOrderResult.class);
                                if (mResult.code == 0) {
                                    CancelOrderEvent cancelOrderEvent = new CancelOrderEvent();
                                    ToastFactory.showToast(mContext, mResult.message);
                                    mEventBus.post(cancelOrderEvent);
                                    cancelDialog();
                                } else {//没有成功
                                    ToastFactory.showToast(mContext, mResult.message);
                                    cancelDialog();
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext, R.string.json_error);
                                cancelDialog();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                            cancelDialog();
                        }
                    });
                    mApplication.addToRequestQueue(jsonObjectRequest);

                }

                @Override
                public void cancel() {

                }
            });
            queDingDialog.show();
        }
    };

    /**
     * True while the countdown loop may post its next tick; onDestroy sets it to false to end the
     * loop.
     */
    private boolean destroy = true;
    /**
     * Runs once a second on handler. While a loaded order has a positive countdown, it decrements
     * the value, shows it on the pay button as mm:ss, and closes the screen when it reaches 0.
     * Hours are dropped: 3725 seconds leaves 125 after the modulo, giving 02:05, the same as 125
     * seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mResult != null && mResult.data != null && mResult.data.countdown > 0){
                // The decrement happens before display, so a countdown of 60 first shows 00:59.
                // Because onRestart reloads mResult, the value restarts from the server's figure
                // after returning to this screen.
                mResult.data.countdown--;
                int timeCount = mResult.data.countdown;
                long minuteL = timeCount%3600/60;
                long secondL = timeCount%60;
                String minute = String.valueOf(minuteL);
                String second = String.valueOf(secondL);
                // Zero-pads each part to two digits, so 2 minutes and 5 seconds show as 02:05.
                if(minuteL < 10){
                    minute = "0"+minute;
                }
                if(secondL < 10){
                    second = "0"+second;
                }
                pay.setText(getString(R.string.pay) + " ("+minute+":"+second+")");
                // This check runs right after the decrement, so finish happens on the tick that
                // displays 00:00. One more tick is still posted, because destroy is still true at
                // that moment.
                if(mResult.data.countdown == 0){
                    finish();
                }
            }
            // Rescheduling happens whether or not a countdown is running, so the loop idles until
            // mResult arrives or the countdown ends, and stops only through the destroy flag.
            if (destroy) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if(mEvent instanceof CancelOrderEvent) {
            CheckFirstRequest(0);
        }
    }
}
