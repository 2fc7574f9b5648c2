/*
 * Shows the confirmation screen after one of four kinds of submission and offers follow-up
 * actions. Each static factory puts exactly one Parcelable extra under its own key, and initData
 * reads all four keys, so normally only one field is non-null. initViews and onClick test the
 * fields in the same order: flight, rent booking, rent record, then house consultation. initViews
 * fills the consultant card from the chosen result, and onClick dials the consultant, copies the
 * WeChat text, opens follow-up screens or finishes. For flights, the order-detail action fetches
 * the order asynchronously before choosing where to go.
 */
package com.braredex.flight.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightInitOrderData;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.RentBookingResult;
import com.braredex.flight.data.RentRecordSingleResult;
import com.braredex.flight.data.SellHouseConsultationSubmitResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

/**
 * 租房来电宝提交号码,航班预订成功,二手房咨询
 */

public class SubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * These two fields and the two result fields further down are filled by initData from the
     * intent extras. Whichever one is non-null selects the branch taken in initViews and onClick.
     */
    RentBookingResult rentBookingResult;
    RentRecordSingleResult rentRecordSingleResult;
    @BindView(R.id.customer_service_icon)
    ImageView mCustomerServiceIcon;
    @BindView(R.id.customer_service_name)
    TextView mCustomerServiceName;
    @BindView(R.id.customer_service_type)
    TextView mCustomerServiceType;
    @BindView(R.id.customer_service_content)
    TextView mCustomerServiceContent;
    @BindView(R.id.customer_service_line)
    View mCustomerServiceLine;
    @BindView(R.id.contact_service)
    LinearLayout mContactService;
    @BindView(R.id.view_order_detail)
    TextView mViewOrderDetail;
    @BindView(R.id.scan_other)
    LinearLayout mScanOther;
    @BindView(R.id.scrollViewW)
    ScrollView mScrollViewW;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.activity_flight_robot_service)
    LinearLayout mActivityFlightRobotService;
    @BindView(R.id.view_other_icon)
    ImageView mViewOtherIcon;
    @BindView(R.id.view_other)
    TextView mViewOther;
    @BindView(R.id.wechat_txt)
    TextView mWechatTxt;
    @BindView(R.id.copy_wechat)
    TextView mCopyWechat;
    @BindView(R.id.wechat_num)
    TextView mWechatNum;
    @BindView(R.id.wechat_layout)
    RelativeLayout mWechatLayout;
    @BindView(R.id.wechat_line)
    View mWechatLine;
    @BindView(R.id.phone_txt)
    TextView mPhoneTxt;
    @BindView(R.id.phone_line)
    View mPhoneLine;
    @BindView(R.id.phone_btn)
    ImageView mPhoneBtn;
    @BindView(R.id.phone_num)
    TextView mPhoneNum;
    @BindView(R.id.phone_layout)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.scan_other_txt)
    TextView mScanOtherTxt;

    /**
     * Stores the booking result under the key "rentBookingResult", which initData reads back with
     * getParcelableExtra. The key strings in the four factories and in initData must match, or the
     * screen falls through every branch.
     */
    public static Intent newRentBookingIntent(BaseActivity context, RentBookingResult rentBookingResult) {
        Intent intent = new Intent(context, SubmitSuccessActivity.class);
        intent.putExtra("rentBookingResult", rentBookingResult);
        return intent;
    }

    public static Intent newRentRecordSingleIntent(BaseActivity context, RentRecordSingleResult rentRecordSingleResult) {
        Intent intent = new Intent(context, SubmitSuccessActivity.class);
        intent.putExtra("rentRecordSingleResult", rentRecordSingleResult);
        return intent;
    }

    /**
     * Only this factory leads to the flight branches, including the asynchronous order lookup in
     * onClick.
     */
    public static Intent newFlightInitOrderIntent(BaseActivity context, FlightInitOrderData flightInitOrderData) {
        Intent intent = new Intent(context, SubmitSuccessActivity.class);
        intent.putExtra("flightInitOrderData", flightInitOrderData);
        return intent;
    }

    /**
     * For this extra, initViews hides the WeChat row and the "view other" entry and loads the
     * consultant icon from the result's url.
     */
    public static Intent newSellHouseConsultationIntent(BaseActivity context, SellHouseConsultationSubmitResult sellHouseConsultationSubmitResult) {
        Intent intent = new Intent(context, SubmitSuccessActivity.class);
        intent.putExtra("sellHouseConsultationSubmitResult", sellHouseConsultationSubmitResult);
        return intent;
    }

    FlightInitOrderData flightInitOrderData;
    SellHouseConsultationSubmitResult sellHouseConsultationSubmitResult;

    /**
     * A missing key yields null. For example, with an intent from newFlightInitOrderIntent only
     * flightInitOrderData ends up non-null.
     */
    @Override
    public void initData() {
        flightInitOrderData = getIntent().getParcelableExtra("flightInitOrderData");
        rentBookingResult = getIntent().getParcelableExtra("rentBookingResult");
        rentRecordSingleResult = getIntent().getParcelableExtra("rentRecordSingleResult");
        sellHouseConsultationSubmitResult = getIntent().getParcelableExtra("sellHouseConsultationSubmitResult");
    }

    /**
     * Must run after initData, since it reads the fields initData fills. The right-hand text is
     * always shown as a green completion action. The rest depends on the first non-null result,
     * and if none is set only that action is configured.
     */
    @Override
    public void initViews() {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.complete));
        mTvRight.setTextColor(ContextCompat.getColor(activity, R.color.green));
        if (null!=flightInitOrderData){//机票提交之后
            mCustomerServiceName.setText(flightInitOrderData.operatorUser.displayname);
            mPhoneNum.setText(flightInitOrderData.operatorUser.phone);
            mCustomerServiceType.setText(getString(R.string.flight_consultant));
            mCustomerServiceContent.setText(getString(R.string.flight_submint_success_content));
            mViewOther.setText(getString(R.string.scan_other_flight));
            mViewOtherIcon.setImageResource(R.drawable.ic_flight);
        } else if (null!=rentBookingResult){//租房
            if (null!=rentBookingResult.operatorUser){
                mCustomerServiceName.setText(rentBookingResult.operatorUser.displayname);
                mPhoneNum.setText(rentBookingResult.operatorUser.phone);
                mWechatNum.setText(rentBookingResult.operatorUser.wechat);
                mWechatLayout.setVisibility(View.VISIBLE);
                mWechatLine.setVisibility(View.VISIBLE);
            }else {
                mCustomerServiceName.setText(getString(R.string.zheng_xiao_chi));
                mPhoneNum.setText("+8612345678900");
                mWechatLayout.setVisibility(View.GONE);
                mWechatLine.setVisibility(View.GONE);
            }
            mCustomerServiceType.setText(getString(R.string.rent_consultant));
            mCustomerServiceContent.setText(getString(R.string.rent_submint_success_content));
            mViewOther.setText(getString(R.string.scan_other_house));
            mViewOtherIcon.setImageResource(R.drawable.ic_rent);
        }else if (null!=rentRecordSingleResult){//手动记录提交成功
            mCustomerServiceName.setText(rentRecordSingleResult.displayname);
            mPhoneNum.setText(rentRecordSingleResult.phone);
            mWechatNum.setText(rentRecordSingleResult.wechat);
            mCustomerServiceType.setText(getString(R.string.rent_consultant));
            mCustomerServiceContent.setText(getString(R.string.rent_record_single_success_txt));
            mViewOther.setText(getString(R.string.rent_record_single_again));
            mViewOtherIcon.setImageResource(R.drawable.ic_manual_record);
        }else if (null!=sellHouseConsultationSubmitResult){//二手房咨询
            mCustomerServiceName.setText(sellHouseConsultationSubmitResult.name);
            mPhoneNum.setText(sellHouseConsultationSubmitResult.tel);
            mWechatLayout.setVisibility(View.GONE);
            mWechatLine.setVisibility(View.GONE);
            mCustomerServiceType.setText(getString(R.string.sell_consultant));
            mCustomerServiceContent.setText(getString(R.string.rent_submint_success_content));
            mScanOther.setVisibility(View.GONE);
            mScanOtherTxt.setVisibility(View.GONE);
            // Glide decodes the url as a bitmap and loads it into the icon asynchronously, tied to
            // this activity's lifecycle.
            Glide.with(activity).load(sellHouseConsultationSubmitResult.url).asBitmap().into(mCustomerServiceIcon);
        }
    }

    @Override
    public void loadData(int pageType) {

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
    }

    /**
     * One handler serves five ids, and the binding class routes clicks on each of them here.
     */
    @OnClick({R.id.tv_right, R.id.contact_service, R.id.view_order_detail, R.id.scan_other,R.id.copy_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A completed manual record goes on to PromotionIncomeActivity, and every other
                // case returns to MainActivity. In both cases this screen is finished afterwards.
                if (null != rentRecordSingleResult) {
                    startActivity(PromotionIncomeActivity.newIntent(activity));
                } else {
                    startActivity(MainActivity.createIntentWithFlags(activity, 2, true, false));
                }
                finish();
                break;
            case R.id.copy_wechat:
                // The copy takes whatever text mWechatNum holds at that moment, as left by
                // initViews, and the toast appears after every copy.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(null, mWechatNum.getText()));
                ToastUtils.showToast("复制微信号成功");
                break;
            case R.id.contact_service://联系客服
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission. The number chosen here matches what initViews put into mPhoneNum,
                // branch for branch.
                if (null != flightInitOrderData){//机票提交之后
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + flightInitOrderData.operatorUser.phone)));
                }else if (null != rentBookingResult){//租房
                    if (null!=rentBookingResult.operatorUser){
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rentBookingResult.operatorUser.phone)));
                    }else {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+8612345678900")));
                    }
                } else if (null != rentRecordSingleResult){//手动记录提交成功
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + rentRecordSingleResult.phone)));
                }else if (null != sellHouseConsultationSubmitResult){//二手房咨询
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sellHouseConsultationSubmitResult.tel)));
                }
                break;
            case R.id.view_order_detail://查看订单详情
                if (null != flightInitOrderData){//机票提交之后
                    // The order detail is requested on the io scheduler and delivered on the main
                    // thread, so the subscriber can start activities directly.
                    addSubscription(userStore.getFlightOrderDetail(this.flightInitOrderData.orderId).subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onCompleted() {
                                    // Runs after onNext has delivered the order. An error goes to
                                    // onError instead and never reaches this method.
                                    SubmitSuccessActivity.this.showEmptyMessage(1);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ToastUtils.showError(throwable);
                                }

                                // Not a Subscriber callback: onNext casts each emitted item to
                                // Data and hands it here. On a matching status, startActivities
                                // pushes MainActivity and then FlightBookingActivity, so the
                                // booking page is on top and Back leads to MainActivity. Any other
                                // status opens MainActivity alone.
                                public void handleOrderData(Data<FlightOrderData> orderDataData) {
                                    //订单状态为10或11时，同时打开机票预订页
                                    if (orderDataData.data.orderStatus == 10 || orderDataData.data.orderStatus == 11){
                                        SubmitSuccessActivity.this.startActivities(new Intent[]{MainActivity.createIntentWithFlags(activity, 2, true, false),FlightBookingActivity.newIntent(SubmitSuccessActivity.this.activity, SubmitSuccessActivity.this.flightInitOrderData.orderId)});
                                    }else {
                                        SubmitSuccessActivity.this.startActivity(MainActivity.createIntentWithFlags(activity, 2, true, false));
                                    }
                                }

                                @Override
                                public void onNext(Object o) {
                                    handleOrderData((Data) o);
                                }
                            }));
                }else if (null != rentBookingResult){//租房
                    // Unlike tv_right, none of the order-detail branches finish this screen, so
                    // Back returns to it.
                    startActivity(MainActivity.createIntentWithFlags(activity, 2, true, false));
                }else if (null != rentRecordSingleResult){//手动记录提交成功
                    startActivity(PromotionIncomeActivity.newIntent(activity));
                }else if (null != sellHouseConsultationSubmitResult){//二手房咨询
                    startActivity(MainActivity.createIntentWithFlags(activity, 2, true, false));
                }
                break;
            case R.id.scan_other://查看其他
                // This screen is finished on both paths; a manual record first opens
                // RecordSingleActivity.
                if (rentRecordSingleResult != null) {
                    startActivity(new Intent(activity, RecordSingleActivity.class));
                    finish();
                } else
                    finish();
                break;
        }
    }
}
