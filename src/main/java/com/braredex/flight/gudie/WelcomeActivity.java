/*
 * Shows a launch screen that plays an alpha animation on its root layout and, when the animation
 * ends, opens MainActivity and finishes itself. onCreate does all setup in order: it binds views,
 * picks which launch badge to show from the distribution channel, copies the last known location
 * onto the application, reads the first-run flags from shared preferences, attaches the animation
 * with this activity as listener, and asks the application to restart. goMain is reached only from
 * onAnimationEnd, and it writes the flags back so later launches skip the first-run handling.
 */
package com.braredex.flight.gudie;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.activitys.MainActivity;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.utils.DeviceUtil;

public class WelcomeActivity extends BaseActivity implements Animation.AnimationListener {
    private static final long DELAY_TIME = 1500;

    private RelativeLayout welcome_layout = null;
    private Animation alphaAnimation = null;
    /**
     * Read from the "isfirst" preference with default true, so it stays true until goMain stores
     * false.
     */
    private boolean isFirst = false;
    /**
     * Read from "isenfirst" with default !isZh(). On a first launch where isZh() is false, it is
     * true and triggers a preference clear; goMain stores false afterwards.
     */
    private boolean isEnFirst = true;
    private String channelName;
    @Bind(R.id.welcome_layout)
    RelativeLayout welcomeLayout;
    @Bind(R.id.qh360Shoufa)
    LinearLayout qh360Shoufa;
    @Bind(R.id.xiaomiShoufa)
    ImageView xiaomiShoufa;
    @Bind(R.id.shoufaLayout)
    FrameLayout shoufaLayout;
    private boolean isEmulator;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        channelName = mApplication.getChannel("UMENG_CHANNEL");
        // Only two channel values show a badge. One makes the LinearLayout visible and the other
        // the ImageView, each hiding its sibling; any other value hides the whole FrameLayout
        // container.
        if (channelName.equals("qh360")) {
            shoufaLayout.setVisibility(View.VISIBLE);
            qh360Shoufa.setVisibility(View.VISIBLE);
            xiaomiShoufa.setVisibility(View.INVISIBLE);
        }
        else if (channelName.equals("xiaomi")) {
            shoufaLayout.setVisibility(View.VISIBLE);
            qh360Shoufa.setVisibility(View.INVISIBLE);
            xiaomiShoufa.setVisibility(View.VISIBLE);
        }
        else {
            shoufaLayout.setVisibility(View.INVISIBLE);
        }
        Location location = mApplication.getLocation();
        // Without a location the application's latlng keeps its previous value. Otherwise latitude
        // comes first, so 31.2 and 121.5 give "31.2,121.5".
        if(null != location) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            mApplication.latlng = latitude + "," + longitude;
        }
        isEnFirst = (boolean) SharedPreferencesUtils.getParam(mActivity, "isenfirst", !mApplication.isZh());
        if (isEnFirst) {
            // The clear runs before "isfirst" is read, so that read sees the preferences as the
            // clear leaves them.
            SharedPreferencesUtils.clearParam(mActivity);
        }
        isFirst = (boolean) SharedPreferencesUtils.getParam(mActivity, "isfirst", true);
        isEmulator = DeviceUtil.isEmulator(mContext);
        welcome_layout = (RelativeLayout) findViewById(R.id.welcome_layout);
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
        alphaAnimation.setFillEnabled(true); // 设置启用FillAfter属性
        alphaAnimation.setFillAfter(true); // 设置动画的最后一帧时保持这一帧
        // setAnimation only attaches the animation, which runs when the layout is first drawn
        // after onCreate, so registering the listener on the next line is still in time for
        // onAnimationEnd.
        welcome_layout.setAnimation(alphaAnimation); // 启动Animation动画
        alphaAnimation.setAnimationListener(this); // 给动画设置监听

        // Stored as false each time this screen is created.
        SharedPreferencesUtils.setParam(mActivity, "isBackGround", false);

        // 重新启动该应用
        MMLog.v("onCreate重新启动app");
        mApplication.requestRestart();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Never calls super, so Activity's default key handling, including Back, is skipped while
        // this screen shows.
        return false;
    }

    @Override public void initView() {

    }

    @Override public void initData() {

    }

    @Override public void firstRequest(int mState) {

    }

    @Override public String getTitleString() {
        return null;
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    /**
     * Because fill-after keeps the last frame, the layout stays in its final state until
     * MainActivity takes over.
     */
    @Override public void onAnimationEnd(Animation animation) {
        // 动画结束后跳转
        goMain();
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 初始化url
     */
    private void initUrl(String mainUrl, String jpUrl, String djqUrl) {
        // Stores the three bases in global MyConstants fields and derives each endpoint by
        // appending a fixed path to the newly assigned JP_BASE_URL. For example, a base B yields B
        // + "/AirTicket/city/getHotCityList", and requests built from these fields before this
        // runs use the earlier values.
        MyConstants.HOUSE_BASE_URL = mainUrl;
        MyConstants.JP_BASE_URL = jpUrl;
        MyConstants.DJQ_BASE_URL = djqUrl;
        MyConstants.kAirTicketLocalCityListUrl = MyConstants.JP_BASE_URL + "/AirTicket/city/getHotCityList";
        MyConstants.kAirTicketSearchCityByKeyWordUrl = MyConstants.JP_BASE_URL + "/AirTicket/city/searchCity";
        MyConstants.kAirTicketCityListByCountryUrl = MyConstants.JP_BASE_URL + "/AirTicket/city/getCityList";
        MyConstants.kAirTicketFlightListUrl = MyConstants.JP_BASE_URL + "/AirTicket/ticket/search";
        MyConstants.kAirTicketTimeSegmentUrl = MyConstants.JP_BASE_URL + "/AirTicket/timeSegment/timeList";
        MyConstants.kAirTicketAirCompanyListUrl = MyConstants.JP_BASE_URL + "/AirTicket/carrier/carrierList";
        MyConstants.kAirTicketOrderListUrl = MyConstants.JP_BASE_URL + "/AirTicket/order/getOrderList";
        MyConstants.kAirTicketOrderDetailUrl = MyConstants.JP_BASE_URL + "/AirTicket/order/orderDetail";
        MyConstants.kAirTicketValidatePriceUrl = MyConstants.JP_BASE_URL + "/AirTicket/ticket/validatePrice";
        MyConstants.kAirTicketPassengerAddUrl = MyConstants.JP_BASE_URL + "/AirTicket/passenger/add";
        MyConstants.kAirTicketPassengerListUrl = MyConstants.JP_BASE_URL + "/AirTicket/passenger/getPassengerList";
        MyConstants.kAirTicketPassengerDeleteUrl = MyConstants.JP_BASE_URL + "/AirTicket/passenger/delete";
        MyConstants.kAirTicketGenerateOrderUrl = MyConstants.JP_BASE_URL + "/AirTicket/ticket/generateOrder";
        MyConstants.kAirTicketPayOrderUrl = MyConstants.JP_BASE_URL + "/AirTicket/pay/pay";
        MyConstants.kAirTicketOrderCancelUrl = MyConstants.JP_BASE_URL + "/AirTicket/order/cancel";
        MyConstants.kAirTicketOrderRefundUrl = MyConstants.JP_BASE_URL + "/AirTicket/order/applyRefund";
        MyConstants.getCityInfo = MyConstants.JP_BASE_URL + "/AirTicket/city/getCityInfo";
        MyConstants.kAirTicketHistory = MyConstants.JP_BASE_URL + "/AirTicket/AccessRecord/searchHistory";
        MyConstants.kPickUpAirportPay = MyConstants.JP_BASE_URL + "/AirTicket/carPay/pay";
    }

    /**
     * 进入主页面
     */
    private void goMain() {
        // Both paths start MainActivity and finish this screen so it leaves the back stack; only
        // the first-run path also stores "isfirst" as false.
        if (isFirst) {
            SharedPreferencesUtils.setParam(mActivity, "isfirst", false);
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // Written after navigating so the next launch reads false and skips the preference clear
        // in onCreate.
        if (isEnFirst) {
            SharedPreferencesUtils.setParam(mActivity, "isenfirst", false);
        }
    }

}
