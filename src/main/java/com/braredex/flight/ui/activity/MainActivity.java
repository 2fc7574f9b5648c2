/*
 * Hosts the four-page tabbed home screen and routes each launch intent either to a tab or to
 * another screen. handleIntent copies the extras into fields, and handleMessageType acts on
 * msgType, then clears canSwitch and backgroundApp so the jump is not repeated. Intents with
 * backgroundApp false are handled in handleIntent or onCreate; those with backgroundApp true wait
 * for initViews or onResume. onCreate also starts a single location fix, saved to preferences, and
 * checks for a newer build, which can lead through a storage permission request to a download.
 * Event subscribers refresh unread-message and cooperation data and post the results on.
 */
package com.braredex.flight.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import okhttp3.ResponseBody;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.meiqia.meiqiasdk.h.k;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.BaseFragment;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.R;
import com.braredex.flight.event.AuthInvalidEvent;
import com.braredex.flight.event.RefreshApplyCooperationEvent;
import com.braredex.flight.event.ApplyCooperationResultEvent;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.MessageBean;
import com.braredex.flight.data.PgyAppInfo;
import com.braredex.flight.data.UnReadMessage;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.ui.adapter.FragmentPagerListAdapter;
import com.braredex.flight.ui.fragment.Page1Fragment;
import com.braredex.flight.ui.fragment.Page2Fragment;
import com.braredex.flight.ui.fragment.Page3Fragment;
import com.braredex.flight.ui.fragment.Page4Fragment;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.NetworkUtil;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.DownloadLauncher;
import com.braredex.flight.util.UserUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

  @BindView(R.id.bottom_navigation_bar)
  BottomNavigationBar bottomNavigationBar;

  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Tab index to show; only 0 to 3 match a page, in the order initViews adds the four fragments.
   */
  int position = 0;

  /**
   * Defaults to 15, which handleMessageType treats like 1 and 50: it selects the tab at position
   * instead of opening another screen.
   */
  int msgType = 15;

  /**
   * canSwitch marks a pending jump; backgroundApp decides where it runs. False runs it from
   * handleIntent or onCreate, true from initViews or onResume.
   */
  boolean canSwitch = false;
  boolean backgroundApp = false;

  /**
   * Extra values read from the intent. orderId goes to the detail screens; link and imgUrl are
   * used only for msgType 100.
   */
  private String orderId;
  private String link;
  private String imgUrl;

  public AMapLocationClient locationClient = null;
  /**
   * Receives the result of the single fix started in onCreate. A null result is ignored.
   */
  public AMapLocationListener locationListener = new AMapLocationListener() {

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      if (aMapLocation != null) {
        if (aMapLocation.getErrorCode() == 0) {//成功返回定位信息
          double mLatitude = aMapLocation.getLatitude();//获取纬度
          double mLongitude = aMapLocation.getLongitude();//获取经度
          com.b.a.a_2.a("mLatitude=" + mLatitude
              + "mLongitude=" + mLongitude);

          // Overwrites the saved position as "latitude,longitude". For example, 30.5 and 114.3 are
          // saved as "30.5,114.3" under the key held in ApiEndpoints.coordinateType.
          PreferenceUtils.put(app, ApiEndpoints.coordinateType, String.valueOf(mLatitude) + "," + String.valueOf(mLongitude));
        } else {
          //显示错误信息，ErrCode是错误码，errInfo是错误信息
          com.b.a.a_2.c("location Error, ErrCode:"
              + aMapLocation.getErrorCode() + ", errInfo:"
              + aMapLocation.getErrorInfo());
        }
      }
    }
  };
  //声明AMapLocationClientOption对象
  public AMapLocationClientOption locationOption = null;

  /**
   * Created empty by initData and filled by initViews, so initData must run first.
   */
  List<BaseFragment> fragments;

  /**
   * Starts at 0, so the first back press is always treated as more than 2000 ms after the last one
   * and only shows the hint.
   */
  private long lastBackPressTime;

  /**
   * Sets both flags true without msgType, so the default 15 applies. createIntent(ctx, 3)
   * therefore selects the fourth tab once initViews or onResume runs.
   */
  public static Intent createIntent(Context context, int position) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("canSwitch", true);
    intent.putExtra("backgroundApp", true);
    return intent;
  }

  /**
   * Lets the caller choose the flags; msgType still defaults to 15, a plain tab switch.
   */
  public static Intent createIntentWithFlags(Context context, int position,
                                             boolean canSwitch, boolean backgroundApp) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("canSwitch", canSwitch);
    intent.putExtra("backgroundApp", backgroundApp);
    return intent;
  }

  /**
   * Adds msgType and orderId for the screens chosen in handleMessageType. None of the three
   * factories puts link or imgUrl.
   */
  public static Intent createIntentWithMessage(Context context, int position,
                                               boolean canSwitch, boolean backgroundApp, int msgType, String orderId) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("canSwitch", canSwitch);
    intent.putExtra("backgroundApp", backgroundApp);
    intent.putExtra("msgType", msgType);
    intent.putExtra("orderId", orderId);
    return intent;
  }

  /**
   * Every call replaces all seven fields, so extras missing from a new intent fall back to their
   * defaults instead of keeping old values.
   */
  private void handleIntent() {
    if (getIntent() != null) {
      position = getIntent().getIntExtra("position", 0);
      msgType = getIntent().getIntExtra("msgType", 15);
      canSwitch = getIntent().getBooleanExtra("canSwitch", false);
      backgroundApp = getIntent().getBooleanExtra("backgroundApp", false);
      orderId = getIntent().getStringExtra("orderId");
      link = getIntent().getStringExtra("link");
      imgUrl = getIntent().getStringExtra("imgUrl");

      // viewPager is still null when onCreate calls this before super.onCreate. The check keeps
      // the jump from running then; onCreate repeats it after setContentView. From onNewIntent the
      // views exist, so the jump runs at once.
      if (!backgroundApp && canSwitch && viewPager != null) {
        handleMessageType();
      }

    }
  }

  /**
   * Each listed msgType clears canSwitch and backgroundApp after it acts, which stops initViews
   * and onResume from repeating the jump. A value with no branch leaves both flags as they were.
   */
  private void handleMessageType() {
    if (msgType == 30) {
      startActivity(UserApplyCooperationResultActivity.newIntent(activity,
          activity.getResources().getString(R.string.apply_cooperation_msg)));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 31) {
      startActivity(UserApplyCooperationResultActivity.newIntent(activity,
          activity.getResources().getString(R.string.apply_cooperation_msg)));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 32) {
      startActivity(new Intent(activity, UserApplyCooperationActivity.class));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 33) {
      startActivity(UserApplyCooperationResultActivity.newIntent(activity,
          activity.getResources().getString(R.string.apply_cooperation_msg)));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 34) {
      startActivity(UserApplyCooperationResultActivity.newIntent(activity,
          activity.getResources().getString(R.string.apply_cooperation_msg)));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 1) {
      // 1, 15 and 50 all select the page and its tab at position, with no new activity.
      viewPager.setCurrentItem(position);
      bottomNavigationBar.selectTab(position);
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 2) {
      startActivity(PromotionIncomeActivity.newIntent(activity));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 3) {
      startActivity(com.braredex.flight.ui.activity.FlightBookingActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 4) {
      startActivity(com.braredex.flight.ui.activity.FlightBookingActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 6) {
      // startActivities puts the transaction list on top of the income screen, so Back from the
      // list returns to the income screen, not straight here.
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 7) {
      startActivity(FLightOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 8) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 9) {
      startActivity(FLightOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 10) {
      startActivity(FLightOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 11) {
      startActivity(FLightOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 12) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity),
          PromotionTransactionDetailActivity.createIntent(activity, orderId, "2")});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 40) {
      startActivity(com.braredex.flight.ui.activity.TransportOrderActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 41) {
      startActivity(PromotionIncomeActivity.newIntent(activity));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 42) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 43) {
      startActivity(com.braredex.flight.ui.activity.TransportOrderActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 44) {
      startActivity(com.braredex.flight.ui.activity.TransportOrderActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 45) {
      startActivity(com.braredex.flight.ui.activity.TransportOrderActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 46) {
      startActivity(com.braredex.flight.ui.activity.TransportOrderActivity.newIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 15) {
      viewPager.setCurrentItem(position);
      bottomNavigationBar.selectTab(position);
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 16) {
      startActivity(PromotionIncomeActivity.newIntent(activity));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 17) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 18) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 19) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 20) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 21) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 22) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 23) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 24) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 25) {
      startActivity(RentOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 26) {
      startActivity(PromotionIncomeActivity.newIntent(activity));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 50) {
      viewPager.setCurrentItem(position);
      bottomNavigationBar.selectTab(position);
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 51) {
      startActivity(PromotionIncomeActivity.newIntent(activity));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 52) {
      startActivity(SellHouseOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 53) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 54) {
      startActivity(SellHouseOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 55) {
      startActivity(SellHouseOrderDetailActivity.createIntent(activity, orderId));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 56) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 57) {
      startActivities(new Intent[]{PromotionIncomeActivity.newIntent(activity), PromotionTransactionListActivity.newIntent(activity)});
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 100) {
      // Adds the from parameter with an ampersand, not a question mark, onto whatever link holds.
      startActivity(WebViewActivity.newIntent(activity, link + "&from=demoapp", imgUrl));
      canSwitch = false;
      backgroundApp = false;
    } else if (msgType == 200) {//联系客服
      // Opens the customer-service chat with the user's profile as client fields. Null profile
      // values become empty strings.
      UserInfo userInfo = UserUtils.getUserInfo();
      Login loginInfo = UserUtils.getLoginInfo();
      HashMap<String, String> clientInfo = new HashMap<>();
      try {
        // When the user is logged out, nothing is launched, but the flags are still cleared below.
        if (UserUtils.isLoggedIn()) {
          if (userInfo != null) {
            clientInfo.put("name", userInfo.username == null ? "" : userInfo.username);
            clientInfo.put("avatar", userInfo.profileimgurl == null ? "" : userInfo.profileimgurl);
            // "0" maps to the man string; any other non-null value maps to the woman string.
            clientInfo.put("gender", userInfo.sex == null ? "" : userInfo.sex.equals("0") ? getString(R.string.man) : getString(R.string.woman));
            clientInfo.put("tel", userInfo.phone == null ? "" : userInfo.phone);
            clientInfo.put("email", userInfo.email == null ? "" : userInfo.email);
          } else {
            clientInfo.put("name", "");
            clientInfo.put("avatar", "");
            clientInfo.put("gender", "");
            clientInfo.put("tel", "");
            clientInfo.put("email", "");
          }

          if (loginInfo != null) {
            // Any exception here or while starting the chat, such as from a null im object, is
            // printed and swallowed.
            clientInfo.put("userid", loginInfo.im.userId == null ? "" : loginInfo.im.userId);
          } else {
            clientInfo.put("userid", "");
          }

          k meiqiaBuilder = new k(activity, CustomizedMQConversationActivity.class);
          startActivity(meiqiaBuilder.a(clientInfo).a());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // These lines sit outside the try, so the jump counts as done even if the chat failed to
      // open.
      canSwitch = false;
      backgroundApp = false;
    }
  }

  @Override
  public void loadData(int page) {

  }

  /**
   * Acts only while a user is logged in: it clears the stored user data and opens
   * WelNoLoginActivity. When already logged out it does nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void authInvalidEvent(AuthInvalidEvent event) {
    if (UserUtils.isLoggedIn()) {
      UserUtils.clearUserData();
      startActivity(new Intent(activity, WelNoLoginActivity.class));
    }
  }

  /**
   * Shows every touch to each registered listener before normal dispatch. The listeners' return
   * values are ignored, so they cannot consume the event.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    for (TouchEventListener listener : touchListeners) {
      listener.onTouchEvent(ev);
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void initData() {
    fragments = new ArrayList<>();
  }

  /**
   * The fragment order and the tab order must line up: index 0 is Page2Fragment under the
   * main_page tab, 1 is Page4Fragment under find, 2 is Page1Fragment under order, and 3 is
   * Page3Fragment under my.
   */
  @Override
  public void initViews() {

    Page2Fragment page2Fragment = new Page2Fragment();
    fragments.add(page2Fragment);

    Page4Fragment page4Fragment = new Page4Fragment();
    fragments.add(page4Fragment);

    Page1Fragment page1Fragment = new Page1Fragment();
    fragments.add(page1Fragment);

    Page3Fragment page3Fragment = new Page3Fragment();
    fragments.add(page3Fragment);

    // With a limit equal to the page count, 4, every page stays created while the user swipes
    // between them.
    viewPager.setOffscreenPageLimit(fragments.size());
    viewPager.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(), fragments));
    bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_main_select, getString(R.string.main_page))
        .setInactiveIconResource(R.drawable.ic_main_unselect))
        .addItem(new BottomNavigationItem(R.drawable.ic_find_select, getString(R.string.find))
            .setInactiveIconResource(R.drawable.ic_find_unselect))
        .addItem(new BottomNavigationItem(R.drawable.ic_order_select, getString(R.string.order))
            .setInactiveIconResource(R.drawable.ic_order_unselect))
        .addItem(new BottomNavigationItem(R.drawable.ic_me_select, getString(R.string.my))
            .setInactiveIconResource(R.drawable.ic_me_unselect))
        .initialise();
    // Taps on a tab move the pager. Reselecting a tab does nothing.
    bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabUnselected(int position) {

      }

      @Override
      public void onTabReselected(int position) {

      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Passing false keeps selectTab from calling onTabSelected again, so a swipe does not loop
        // back into setCurrentItem.
        bottomNavigationBar.selectTab(position, false);
      }
    });
    // Selects the tab from the intent; through the listener above, this also moves the pager.
    bottomNavigationBar.selectTab(position);

    // Launches flagged backgroundApp wait until here, when the pager and tabs exist.
    if (backgroundApp && canSwitch) {
      handleMessageType();
    }
  }

  @Override
  public String getTitleText() {
    return null;
  }

  /**
   * handleIntent runs before super.onCreate, so the fields are set before the base class and the
   * layout set-up run.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    handleIntent();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // A non-background jump runs here, after the layout is set.
    if (!backgroundApp && canSwitch) {
      handleMessageType();
    }
    //初始化定位
    locationClient = new AMapLocationClient(getApplicationContext());
    //设置定位回调监听
    locationClient.setLocationListener(locationListener);
    //初始化AMapLocationClientOption对象
    locationOption = new AMapLocationClientOption();
    /**
     * 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
     */
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

    // Requests one fix rather than continuous updates; each onCreate builds a new client for it.
    locationOption.setOnceLocation(true);

    locationOption.setOnceLocationLatest(true);

    /**
     * 设置返回地址信息
     */
    locationOption.setNeedAddress(true);
    /**
     * 设置超时时间
     */
    locationOption.setHttpTimeOut(20000);
    /**
     * 关闭缓存机制
     */
    locationOption.setLocationCacheEnable(false);

    /**
     * 给定位客户端对象设置定位参数
     */
    locationClient.setLocationOption(locationOption);

    /**
     * 启动定位
     */

    locationClient.startLocation();

    // Runs on every creation of this activity, including recreation.
    checkForUpdate();


  }

  /**
   * Frees the location client and nulls it so no later code uses the destroyed instance.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != locationClient) {
      /**
       * 销毁定位客户端
       */
      locationClient.onDestroy();
      locationClient = null;
    }
  }

  /**
   * Back must be pressed twice within 2000 ms to exit. For example, a press at 10 000 ms shows the
   * hint, a press at 11 500 exits, and a press at 12 100 only shows the hint again. Other keys go
   * to the base class.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        handled = true;
        ToastUtils.showToast("再按一次退出程序");
        lastBackPressTime = System.currentTimeMillis();
      } else {
        // Finishing alone would leave the process running; killing it ends the whole app, not just
        // this screen.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

        handled = true;
      }
    }

    if (handled) {
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Used when this activity is brought back by a new intent; a backgroundApp jump from here runs
   * in the onResume that follows.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    setIntent(intent); //must store the new intent, otherwise getIntent() will return the old one
    handleIntent();
  }

  /**
   * Callback fed by dispatchTouchEvent with each raw touch event.
   */
  public interface TouchEventListener {

    boolean onTouchEvent(MotionEvent motionEvent);
  }

  /**
   * Read in dispatchTouchEvent on the UI thread; the 10 is only the starting capacity.
   */
  private ArrayList<TouchEventListener> touchListeners = new ArrayList<>(10);

  /**
   * Runs on the main thread for each MessageBean posted. It refreshes the cooperation result, then
   * fetches the unread count on the io scheduler.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewMessage(MessageBean messageBean) {
    refreshApplyCooperationResult(new RefreshApplyCooperationEvent());

    userStore.getUnReadMessage().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data<UnReadMessage>>() {
      @Override
      public void onNext(Data<UnReadMessage> unReadMessageData) {
        // Posts the unread payload on so other subscribers can update. Request errors are ignored
        // and post nothing.
        eventBus.post(unReadMessageData.data);
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onCompleted() {
      }
    });
  }

  /**
   * Refreshes message and cooperation data on every return to the foreground, then runs any
   * pending background jump.
   */
  @Override
  protected void onResume() {
    super.onResume();
    onNewMessage(new MessageBean());

    if (backgroundApp && canSwitch) {
      handleMessageType();
    }
  }

  /**
   * Keep the download target while the storage permission request is pending, so
   * onRequestPermissionsResult can start the download.
   */
  private String apkUrl;
  private int apkVersionCode;

  /**
   * Fetches app info on the io scheduler, parses it with gson, and offers an update dialog that
   * cannot be dismissed by tapping outside. Request errors are ignored.
   */
  private void checkForUpdate() {
    HashMap<String, String> params = new HashMap<>();
    params.put("type", "appinfo");
    params.put("appid", "YOUR_APP_ID");
    params.put("platform", "touch");
    params.put("network_type", "unknown");
    params.put("resolution", "1920x1080");

    config.fetchUrl("http://mapp.qzone.qq.com/cgi-bin/mapp/mapp_info", params)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onNext(ResponseBody httpResponse) {
            try {
              String jsonStr = httpResponse.string();
              final PgyAppInfo appInfo = gson.fromJson(jsonStr, PgyAppInfo.class);
              // Only the first entry of the app list is checked. For example, a versionCode of
              // 41001 shows the prompt, while 41000 or an empty list shows nothing. A null appInfo
              // throws and lands in the catch below.
              if (ListUtils.getSize(appInfo.app) > 0 && appInfo.app.get(0).versionCode > 41000) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setMessage("发现新版本，是否更新？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // 1: WiFi
                        if (NetworkUtil.getNetworkType(activity) == 1) {
                          // Below API 23 the storage permission is granted at install, so the
                          // download starts at once.
                          if (Build.VERSION.SDK_INT < 23) {
                            apkUrl = appInfo.app.get(0).url;
                            apkVersionCode = appInfo.app.get(0).versionCode;
                            DownloadLauncher.startDownloadService(activity, appInfo.app.get(0).url, appInfo.app.get(0).versionCode);
                          } else {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                              DownloadLauncher.startDownloadService(activity, appInfo.app.get(0).url, appInfo.app.get(0).versionCode);
                            } else {
                              apkUrl = appInfo.app.get(0).url;
                              apkVersionCode = appInfo.app.get(0).versionCode;
                              // Request code 1 is the one onRequestPermissionsResult checks before
                              // resuming the download.
                              ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                          }
                        } else {
                          // On a network other than type 1, a second confirmation is needed before
                          // the same download-or-permission steps run.
                          new AlertDialog.Builder(activity)
                              .setMessage("目前手机不是WiFi状态\n确认是否继续下载更新？")
                              .setNegativeButton(R.string.cancel, null)
                              .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                  if (Build.VERSION.SDK_INT < 23) {
                                    apkUrl = appInfo.app.get(0).url;
                                    apkVersionCode = appInfo.app.get(0).versionCode;
                                    DownloadLauncher.startDownloadService(activity, appInfo.app.get(0).url, appInfo.app.get(0).versionCode);
                                  } else {
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                      DownloadLauncher.startDownloadService(activity, appInfo.app.get(0).url, appInfo.app.get(0).versionCode);
                                    } else {
                                      apkUrl = appInfo.app.get(0).url;
                                      apkVersionCode = appInfo.app.get(0).versionCode;
                                      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    }
                                  }
                                }
                              }).setCancelable(false).show();
                        }
                      }
                    });
                builder.setCancelable(false).show();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onCompleted() {
          }
        });
  }

  /**
   * Only request code 1, from checkForUpdate, is handled. A grant starts the download with the
   * saved apkUrl and apkVersionCode.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1:
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          DownloadLauncher.startDownloadService(activity, apkUrl, apkVersionCode);
        } else {
          new AlertDialog.Builder(activity)
              .setMessage("暂无读写SD卡权限\n是否前往设置？")
              .setNegativeButton(R.string.cancel, null)
              .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  // A denial offers this app's system details page, where the user can grant the
                  // permission by hand.
                  intent.setData(Uri.parse("package:" + getPackageName()));
                  startActivity(intent);
                }
              })
              .setCancelable(false).show();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Has no thread mode, so it runs on the posting thread; onNewMessage also calls it directly on
   * the main thread. The request itself runs on the io scheduler.
   */
  @Subscribe
  public void refreshApplyCooperationResult(RefreshApplyCooperationEvent event) {
    httpClient.getMyCooperation().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Data<ApplyCooperationResult>>() {
      @Override
      public void onNext(Data<ApplyCooperationResult> applyCooperationResultData) {
        // The result is stored before the event is posted, so subscribers that read UserUtils see
        // the new value. Request errors leave the stored result unchanged.
        UserUtils.setApplyCooperationResult(applyCooperationResultData.data);
        eventBus.post(new ApplyCooperationResultEvent());
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onCompleted() {
      }
    });
  }
}
