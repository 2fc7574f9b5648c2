/*
 * Runs the app's main screen: a bottom radio tab bar drives a two-page pager holding a
 * Main_Fragment and an Order_Fragment, and a right-side drawer shows one of two menus depending on
 * login state. On creation it binds views, may open an adlink URL, then sets up MobclickAgent
 * analytics, a TMSelfUpdateSDK update check and PushService subscriptions. The ids array maps
 * radio button ids to page indexes; in this code the pager moves only from the radio group's
 * checked-change listener, so switchTabChoosed and bus events change pages by checking a radio
 * button. Login, logout and profile events re-run initDrawer, and update SDK callbacks are posted
 * through the Handler made in initYybUpdate.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.PushService;
import com.tencent.tmassistantsdk.selfUpdateSDK.ITMSelfUpdateSDKListener;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDK;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDKUpdateInfo;
import com.umeng.analytics.MobclickAgent;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.CheckValuesAddedServiceOrderEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.LoginFailEvent;
import com.braredex.flight.events.LoginSuccessEvent;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.events.RefreshUserInfoEvent;
import com.braredex.flight.events.UpdatePicEvent;
import com.braredex.flight.fragments.Main_Fragment;
import com.braredex.flight.fragments.Order_Fragment;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.utils.ScreenUtils;
import com.braredex.flight.utils.StatisticsManager;
import com.braredex.flight.views.MyFragmentAdapter;
import com.braredex.flight.views.MySimpleDraweeView;
import com.braredex.flight.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * mApplication and mActivity are not declared here and come from BaseActivity, which also declares
 * the initData, initView, firstRequest and getTitleString hooks overridden below.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bound fields are package-private because MainActivity$$ViewBinder, in the same package,
     * assigns them directly.
     */
    @Bind(R.id.button_layout)
    RadioGroup buttonLayout;
    @Bind(R.id.viewPager)
    MyViewPager viewPager;
    @Bind(R.id.right_drawer)
    FrameLayout rightDrawer;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.no_login_item1)
    TextView noLoginItem1;
    @Bind(R.id.no_login_item2)
    TextView noLoginItem2;
    @Bind(R.id.no_login_item3)
    TextView noLoginItem3;
    @Bind(R.id.no_login_item4)
    TextView noLoginItem4;
    @Bind(R.id.no_login_item5)
    TextView noLoginItem5;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.no_login_layout)
    LinearLayout noLoginLayout;
    @Bind(R.id.pic)
    MySimpleDraweeView pic;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @Bind(R.id.login_item1)
    LinearLayout loginItem1;
    @Bind(R.id.login_item2)
    LinearLayout loginItem2;
    @Bind(R.id.login_item3)
    LinearLayout loginItem3;
    @Bind(R.id.login_item4)
    LinearLayout loginItem4;
    @Bind(R.id.login_item5)
    LinearLayout loginItem5;
    @Bind(R.id.login_item6)
    LinearLayout loginItem6;
    @Bind(R.id.login_layout)
    LinearLayout loginLayout;
    @Bind(R.id.me_button)
    Button meButton;

    /**
     * Both fragments are created in initView and become pages 0 and 1, in that order.
     */
    private Main_Fragment fragment1;
    private Order_Fragment fragment2;
    private List<Fragment> list = new ArrayList<>();
    /**
     * Holds the radio button id for each tab, with the index equal to the pager page; its length
     * of 2 limits the tab count, and any entry not filled stays 0.
     */
    int[] ids = new int[2];
    /**
     * Page name that onResume and onPause pass to StatisticsManager, so the two calls are paired
     * under the same key.
     */
    String pageString = "mainScreen";
    /**
     * Assigned in initYybUpdate; the selfupdateListener callbacks post their work through it.
     */
    private Handler mhandler;
    private TMSelfUpdateSDK sdk;
    /**
     * Starts empty and is changed only by initData, which can set it to null when the intent has
     * no such extra.
     */
    private String adlink = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before binding, because binding searches it and throws on
        // any missing id.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // TextUtils.isEmpty is true for both null and "", so no VIEW intent is sent unless a link
        // was actually supplied.
        if (!TextUtils.isEmpty(adlink)) {
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adlink));
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }

        // The update check and push subscriptions run after the views are bound; their callbacks
        // only need mhandler and mActivity.
        initTongji();
        initYybUpdate();
        initLeanCloud();
    }

    private void initTongji() {
        //友盟统计
        //设此方法为false，禁用友盟统计的自动打开统计功能。
        MobclickAgent.openActivityDurationTrack(false);
        //更新在线参数
        MobclickAgent.updateOnlineConfig(this);
        MMLog.v("非DEBUG模式");
        //关闭调试模式
        MobclickAgent.setDebugMode(false);
        // Passing true lets MobclickAgent record uncaught exceptions from the app.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the launching intent has no adlink extra.
        adlink = getIntent().getStringExtra("adlink");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only an action extra equal to MyConstants.reLogin has an effect, starting LoginActivity;
        // setIntent is not called, so getIntent still returns the original launch intent.
        if (intent != null) {
            String action = intent.getStringExtra("action");
            if (action != null && action.equals(MyConstants.reLogin)) {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        //定义底部标签图片大小和位置
        int[] imageButton = {R.drawable.icon_main, R.drawable.icon_order, R.drawable.icon_me};
        // The same pixel size, equal to 25 dp, is used for every icon's width and height.
        int iconSize = ScreenUtils.dpToPxInt(mActivity, 25.0F);
        // Each child must be a RadioButton, and there may be at most two of them, the size of ids.
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            RadioButton rb = (RadioButton) (buttonLayout.getChildAt(i));
            ids[i] = rb.getId();

            // imageButton is indexed by the same position, so the first radio button gets
            // icon_main and the second gets icon_order.
            Drawable drawable = getResources().getDrawable(imageButton[i]);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                drawable.setBounds(0, 0, iconSize, iconSize);
            }
            rb.setCompoundDrawables(null, drawable, null, null);
        }

        // meButton is not part of the radio group; it takes the last icon, at index 2.
        Drawable drawable = getResources().getDrawable(imageButton[imageButton.length - 1]);
        if (drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
        }
        meButton.setCompoundDrawables(null, drawable, null, null);

        //RadioGroup的点击事件
        buttonLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Trace: checking the radio whose id is ids[1] calls setCurrentItem(1), showing
                // Order_Fragment; an id not found in ids leaves the page unchanged.
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == checkedId) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
        // The listener is already set, so this check fires it even though the pager has no adapter
        // yet.
        buttonLayout.check(ids[0]);        //初始状态

        //初始化标签对应的页面fragment
        fragment1 = new Main_Fragment();
        fragment2 = new Order_Fragment();

        list.add(fragment1);
        list.add(fragment2);
        // The order of the list sets the page index, 0 for Main_Fragment and 1 for Order_Fragment,
        // matching the positions in ids.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), list));
        // A limit equal to the page count of 2 keeps both fragments alive while they are off
        // screen.
        viewPager.setOffscreenPageLimit(list.size());
        switchTabChoosed(0);    //先切换到第一个tab
        initDrawer();
    }

    private void initDrawer() {
        // Exactly one of the two layouts is visible after each call; it relies on getUserInfo()
        // being non-null whenever isLogin() is true.
        if (mApplication.isLogin()) {
            pic.setImageURI(mApplication.getUserInfo().profileimgurl);
            name.setText(mApplication.getUserInfo().username);
            // sendPushMessage runs on every call while logged in, including each rebuild triggered
            // by an event below.
            mApplication.sendPushMessage();
            loginLayout.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);
        } else {
            // MobclickAgent.onProfileSignOff is likewise called on every logged-out rebuild, not
            // only once per logout.
            MobclickAgent.onProfileSignOff();
            loginLayout.setVisibility(View.GONE);
            noLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    //切换tab，处理底部选中状态
    public void switchTabChoosed(int tabPosition) {
        // tabPosition must be 0 or 1; checking the radio button fires the checked-change listener,
        // which moves the pager.
        buttonLayout.check(ids[tabPosition]);
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onResume(this, pageString);
        // Catching Throwable means any failure in the SDK's resume, Errors included, is printed
        // and onResume still finishes.
        try {
            TMSelfUpdateSDK.getInstance().onResume(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SDK with the same listener object that initYybUpdate registered; unlike
        // onResume, this call is not wrapped in a try block.
        TMSelfUpdateSDK.getInstance().destroySelfUpdateSDK(selfupdateListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPause(this, pageString);
    }

    /**
     * 订阅 leancloud 消息
     */
    private void initLeanCloud() {
        //启动push服务功能
        PushService.setDefaultPushCallback(this, JipiaoActivity.class);
        // Subscribes to three channels; each, like the default callback, opens JipiaoActivity from
        // a push notification.
        PushService.subscribe(this, "public", JipiaoActivity.class);
        PushService.subscribe(this, "private", JipiaoActivity.class);
        PushService.subscribe(this, "protected", JipiaoActivity.class);
    }

    private void initYybUpdate() {
        // Called from onCreate, this returns the main thread's Looper, so runnables posted to
        // mhandler run on the UI thread, where Toasts can be shown.
        Looper looper = Looper.myLooper();//获取当前线程的Looper对象
        mhandler = new Handler(looper);//创建Handler对象
        sdk = TMSelfUpdateSDK.getInstance();//得到自更新sdk单例对象
        try {
            //应用宝 AppId
            sdk.initTMSelfUpdateSDK(getApplicationContext(), 0L, "", selfupdateListener);
            // The answer arrives through selfupdateListener.OnCheckNeedUpdateInfo; if init or the
            // check throws, the error is printed and the screen works without an update prompt.
            sdk.checkNeedUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.no_login_item1, R.id.no_login_item2, R.id.no_login_item3, R.id.no_login_item4,
            R.id.no_login_item5, R.id.login, R.id.pic, R.id.login_item1, R.id.login_item2,
            R.id.login_item3, R.id.login_item4, R.id.login_item5, R.id.login_item6,
            R.id.me_button})
    public void onClick(View view) {
        // Dispatch is by view id; an id with no case does nothing, and no_login_item4 and
        // login_item6 both open MeContactActivity.
        switch (view.getId()) {
            case R.id.no_login_item1:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.no_login_item2:
                startActivity(new Intent(mActivity, JoinUsActivity.class));
                break;
            case R.id.no_login_item3:
                startActivity(new Intent(mActivity, MeSettingCooperationActivity.class));
                break;
            case R.id.no_login_item4:
                startActivity(new Intent(mActivity, MeContactActivity.class));
                break;
            case R.id.no_login_item5:
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
            case R.id.login:
                mApplication.toLoginView(mActivity);
                break;
            case R.id.pic:
                startActivity(new Intent(mActivity, MeZiLiaoActivity.class));
                break;
            case R.id.login_item2:
                startActivity(new Intent(mActivity, JiPiaoSearchHistoryActivity.class));
                break;
            case R.id.login_item3:
                startActivity(new Intent(mActivity, MeDaiJinQuanActivity.class));
                break;
            case R.id.login_item4:
                startActivity(new Intent(mActivity, MeYuEActivity.class));
                break;
            case R.id.login_item5:
                startActivity(new Intent(mActivity, MeSettingActivity.class));
                break;
            case R.id.login_item6:
                startActivity(new Intent(mActivity, MeContactActivity.class));
                break;
            case R.id.me_button:
                // The drawer is opened from the right edge, matching the right_drawer container.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // BaseActivity's handling runs first, then this screen's own reactions.
        super.onEventMainThread(mEvent);
        // Five event types rebuild the drawer from the current login state;
        // CheckValuesAddedServiceOrderEvent instead switches to tab 1, the order page.
        if (mEvent instanceof LoginSuccessEvent) {
            initDrawer();
        } else if (mEvent instanceof LoginFailEvent) {
            initDrawer();
        } else if (mEvent instanceof LogoutEvent) {
            initDrawer();
        } else if (mEvent instanceof UpdatePicEvent) {
            initDrawer();
        } else if (mEvent instanceof RefreshUserInfoEvent) {
            initDrawer();
        } else if (mEvent instanceof CheckValuesAddedServiceOrderEvent) {
            switchTabChoosed(1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 腾讯应用宝更新接口
     */
    private ITMSelfUpdateSDKListener selfupdateListener = new ITMSelfUpdateSDKListener() {

        @Override
        public void OnDownloadYYBStateChanged(String url, final int state, int errorCode, String errorMsg) {
            // Posting to mhandler moves the Toast onto the thread whose Looper mhandler uses.
            mhandler.post(new Runnable() {

                @Override
                public void run() {
                    // Trace: a state of 5 shows the case-5 label; 1 or any value outside 2 to 5
                    // keeps this initial label.
                    String stateStr = "完成";
                    switch (state) {
                        case 2:
                            stateStr = "下载中";
                            break;
                        case 3:
                            stateStr = "暂停中";
                            break;
                        case 4:
                            stateStr = "下载成功";
                            break;
                        case 5:
                            stateStr = "下载失败";
                            break;
                        default:
                            break;
                    }
                    Toast.makeText(getApplicationContext(), stateStr, Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void OnDownloadYYBProgressChanged(String url, final long receiveDataLen, final long totalDataLen) {
            mhandler.post(new Runnable() {

                @Override
                public void run() {
                    MMLog.v("sdk : url =" + url + "; receiveDataLen=" + receiveDataLen + "; totalDataLen=" + totalDataLen);
                }
            });

        }

        @Override
        public void OnDownloadAppStateChanged(final int state, int errorCode, String errorMsg) {
            mhandler.post(new Runnable() {

                @Override
                public void run() {
                    MMLog.v("yyb or app state: state =" + state + "; errorCode=" + errorCode + "; errorMsg=" + errorMsg);
                }
            });

        }

        @Override
        public void OnCheckNeedUpdateInfo(final TMSelfUpdateSDKUpdateInfo updateInfo) {
            // Confirming downloads with the same updateInfo, printing and ignoring any exception;
            // cancel does nothing. The dialog is built on every check, even when it is not shown,
            // and unlike the other callbacks this one is not posted through mhandler.
            final QueDingDialog queDingDialog = new QueDingDialog(mActivity, "发现新的版本，是否更新？", new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    try {
                        TMSelfUpdateSDK.getInstance().downloadGenApk(updateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            // Asks the user first only when status is 0 and update method is not 0. Otherwise there
            // is nothing to download, so only the result is logged.
            if (updateInfo.getStatus() == 0 && updateInfo.getUpdateMethod() != 0) {
                queDingDialog.show();
            } else {
                MMLog.v("no update: status =" + updateInfo.getStatus() + "; updateMethod=" + updateInfo.getUpdateMethod());
            }
        }

        @Override
        public void OnDownloadAppProgressChanged(final long receivedLen, final long totalLen) {
            // Progress is only logged; no UI shows it.
            mhandler.post(new Runnable() {

                @Override
                public void run() {
                    MMLog.v("yyb or app OnDownloadAppProgressChanged: rec =" + receivedLen + "; total=" + totalLen);
                }
            });

        }

    };
}
