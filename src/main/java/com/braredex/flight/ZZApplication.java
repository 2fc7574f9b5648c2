package com.braredex.flight;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.braredex.flight.activitys.LoginActivity;
import com.braredex.flight.activitys.MainActivity;
import com.braredex.flight.activitys.WebViewActivity;
import com.braredex.flight.events.CurrentCityEvent;
import com.braredex.flight.events.GetLocationFailedEvent;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.events.QianBaoEvent;
import com.braredex.flight.events.RefreshUserInfoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.UserInfoResult;
import com.braredex.flight.model.WalletInfoResult;
import com.braredex.flight.model.bean.Login;
import com.braredex.flight.model.bean.UserInfo;
import com.braredex.flight.ui.activity.CustomizedMQConversationActivity;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.utils.StatisticsManager;
import com.google.gson.Gson;
import com.meiqia.meiqiasdk.h.k;
import com.welrofen.network.ApiEndpoints;

import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The Application of the older screens, and the base of the program's Application, so one
 * Application object serves both. It keeps the Volley queue, the older login state (in its own
 * preferences), the app's version and device id, and the small shared actions those screens call.
 */
public class ZZApplication extends android.support.multidex.MultiDexApplication {

    /**
     * Login and user info are stored here as Gson JSON strings. This file is separate from the
     * default preferences.
     */
    private static final String LOGIN_PREFS = "zz_login";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_INFO = "user_info";

    private static ZZApplication sInstance;

    /** The background refreshes only log a failure. */
    private static final Response.ErrorListener LOG_ERROR = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MMLog.v(String.valueOf(error));
        }
    };

    public boolean isZh;
    public String version = "";
    public String version_code = "";
    public String deviceId = "";
    public String latlng = ApiEndpoints.defaultLocation;

    private RequestQueue requestQueue;
    private final Gson gson = new Gson();
    public static ZZApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate, so getInstance returns null before this point.
        sInstance = this;
        // Read once at start. A later locale change shows in isZh() but not in this field.
        isZh = isZh();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName can be null in the manifest; it is kept as "" so string use never sees
            // null.
            version = info.versionName == null ? "" : info.versionName;
            version_code = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            MMLog.v(e.toString());
        }
        // Spaces are removed, e.g. "ab cd" becomes "abcd".
        deviceId = DeviceUtils.getDeviceId2(this).replace(" ", "");
    }

    /**
     * Whether the app has gone to the background: none of its activities is started and the
     * system no longer counts the process as foreground or visible. An activity that is being
     * restarted has not been counted as started yet, but its process is already foreground.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        // One Application object serves both versions; the program's counts the started screens.
        com.welrofen.network.CustomApplication application = com.welrofen.network.CustomApplication.instance;
        // Without the program's Application the answer is "not in background". Any started
        // activity also means foreground.
        if (application == null || application.getStartedActivityCount() > 0) {
            return false;
        }
        try {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } catch (RuntimeException e) {
            // If the system state cannot be read, the app counts as in the background.
            return true;
        }
    }

    public boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        // The configuration may carry no locale; the default locale is used then.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Only the language is compared, so every Chinese region counts as zh.
        return "zh".equals(locale.getLanguage());
    }

    // ---- Volley ----

    /**
     * Adds the request to the app's queue, made on first use. A request without a tag is tagged
     * with the name of the class that made it (the top-level class around its error listener),
     * which is the name screens cancel their requests by.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        // A tag the caller set is kept as it is.
        if (request.getTag() == null) {
            // Example: the error listener JiPiaoBuyInsuranceAloneActivity$2 gives the tag
            // "com.braredex.flight.activitys.JiPiaoBuyInsuranceAloneActivity". A request with no
            // error listener stays untagged and cannot be cancelled by name.
            String owner = ownerName(request.getErrorListener());
            if (owner != null) {
                request.setTag(owner);
            }
        }
        getRequestQueue().add(request);
    }

    public void cancelRequestQueue(String tag) {
        // A null queue means nothing was ever added, so there is nothing to cancel. A null tag is
        // skipped rather than passed on.
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Synchronized so that two threads arriving at once cannot build two queues.
     */
    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on HttpURLConnection: Volley.newRequestQueue also links the Apache HTTP client,
            // which newer Android releases no longer carry.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    private static String ownerName(Object callback) {
        if (callback == null) {
            return null;
        }
        Class<?> type = callback.getClass();
        // Nested anonymous classes climb to the outermost class, so every listener of one screen
        // gets that screen's name.
        while (type.getEnclosingClass() != null) {
            type = type.getEnclosingClass();
        }
        return type.getName();
    }

    // ---- login state of the older screens ----

    public boolean isLogin() {
        Login login = getLogin();
        // Logged in means a Login whose access_token is non-empty.
        return login != null && !TextUtils.isEmpty(login.access_token);
    }

    /** The older screens' own login, else the program's (util.UserUtils): one Application, one login. */
    public Login getLogin() {
        Login login = read(KEY_LOGIN, Login.class);
        // The program's login object is copied into a Login through JSON, field by field, by name.
        // Gson turns a null login into "null" and back into null, which means not logged in.
        return login != null ? login : gson.fromJson(gson.toJson(com.braredex.flight.util.UserUtils.getLoginInfo()), Login.class);
    }

    public void saveLogin(Login login) {
        write(KEY_LOGIN, login);
    }

    /**
     * The stored user info; an empty one when none is stored, so fields read as null.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = read(KEY_USER_INFO, UserInfo.class);
        // Never returns null.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public void clearUserLoginInfo() {
        // Only the older screens' keys are removed. If the program's login (UserUtils) still holds
        // a token, getLogin falls back to it and isLogin stays true.
        loginPrefs().edit().remove(KEY_LOGIN).remove(KEY_USER_INFO).apply();
    }

    private SharedPreferences loginPrefs() {
        return getSharedPreferences(LOGIN_PREFS, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> type) {
        String json = loginPrefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void write(String key, Object value) {
        // Writing null removes the key, so a later read returns null.
        if (value == null) {
            loginPrefs().edit().remove(key).apply();
        } else {
            loginPrefs().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    /**
     * Reloads the user info from the server; on success it is stored and RefreshUserInfoEvent is
     * posted.
     */
    public void refreshUserInfo() {
        // Without a login no request is sent and no event is posted.
        if (!isLogin()) {
            return;
        }
        addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/userInfo",
                new HashMap<String, String>(), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserInfoResult result = gson.fromJson(response.toString(), UserInfoResult.class);
                            // Only code 0 with data counts. Any other reply is dropped without a
                            // message.
                            if (result != null && result.code == 0 && result.data != null) {
                                saveUserInfo(result.data);
                                EventBus.getDefault().post(new RefreshUserInfoEvent(result.data));
                            }
                        } catch (RuntimeException e) {
                            MMLog.v(e.toString());
                        }
                    }
                }, LOG_ERROR));
    }

    /**
     * Loads the wallet balance from the server and posts it as QianBaoEvent.
     */
    public void requestQianBaoInfo() {
        if (!isLogin()) {
            return;
        }
        addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/myBalance",
                new HashMap<String, String>(), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            WalletInfoResult result = gson.fromJson(response.toString(), WalletInfoResult.class);
                            if (result != null && result.code == 0 && result.data != null) {
                                QianBaoEvent event = new QianBaoEvent();
                                event.mQianBaoInfo = result.data;
                                EventBus.getDefault().post(event);
                            }
                        } catch (RuntimeException e) {
                            MMLog.v(e.toString());
                        }
                    }
                }, LOG_ERROR));
    }

    /**
     * Called when the app starts again or comes back from the background: a logged-in user's info
     * is reloaded.
     */
    public void requestRestart() {
        refreshUserInfo();
    }

    /**
     * Ends the login: the stored login is cleared, LogoutEvent posted, and the main screen brought
     * back with the reLogin action, on which it opens the login screen.
     */
    public void reLogin(Activity activity) {
        // The older login is cleared before LogoutEvent goes out, so handlers of the event already
        // see it gone.
        clearUserLoginInfo();
        EventBus.getDefault().post(new LogoutEvent());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("action", MyConstants.reLogin);
        // With CLEAR_TOP and SINGLE_TOP, screens above an existing MainActivity are closed and
        // that instance gets the intent, rather than a second one being opened.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void toLoginView(Context context) {
        toLoginView(context, null);
    }

    /**
     * Opens the login screen; trueIntent is the screen to open once logged in.
     */
    public void toLoginView(Context context, Intent trueIntent) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (trueIntent != null) {
            intent.putExtra("trueIntent", trueIntent);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- shared actions of the older screens ----

    /**
     * Asks whether to call the number and opens the dialer with it.
     */
    public void showPhoneDialog(final Activity activity, final String phone) {
        // No dialog is shown on a finishing activity, and none for a missing number.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(phone)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(phone)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Spaces are dropped before dialing, e.g. "010 1234" becomes
                        // "tel:0101234".
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace(" ", ""))));
                    }
                })
                .show();
    }

    /**
     * Opens the customer-service chat with the order details in userInfoExtra; a user who is not
     * logged in goes to the login screen first, which opens the chat afterwards.
     */
    public void flightOnlineSupportURL(Map<String, String> userInfoExtra, Activity activity) {
        HashMap<String, String> clientInfo = new HashMap<>();
        // The caller's map is copied, so the keys added below do not change it.
        if (userInfoExtra != null) {
            clientInfo.putAll(userInfoExtra);
        }
        if (!isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("meChatType", "flight");
            // HashMap is Serializable, which this extra needs.
            intent.putExtra("onlineConfig", (Serializable) clientInfo);
            activity.startActivity(intent);
            return;
        }
        UserInfo userInfo = getUserInfo();
        Login login = getLogin();
        clientInfo.put("name", userInfo.username == null ? "" : userInfo.username);
        clientInfo.put("tel", userInfo.phone == null ? "" : userInfo.phone);
        clientInfo.put("email", userInfo.email == null ? "" : userInfo.email);
        // The login is non-null here because isLogin was true above.
        clientInfo.put("userid", login.im == null || login.im.userId == null ? "" : login.im.userId);
        activity.startActivity(new k(activity, CustomizedMQConversationActivity.class).a(clientInfo).a());
    }

    /**
     * Offers the two ways to ask about an order, from a menu at anchor: the online chat and a call
     * to the service number.
     */
    public void flightOpenZiXun(final Activity activity, final Map<String, String> userInfoExtra, View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, 1, 0, R.string.online_consult);
        menu.getMenu().add(0, 2, 1, R.string.phone_consult);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item 1 is the chat. Any other id, here only 2, leads to the phone dialog.
                if (item.getItemId() == 1) {
                    flightOnlineSupportURL(userInfoExtra, activity);
                } else {
                    showPhoneDialog(activity, activity.getString(R.string.phone_number));
                }
                return true;
            }
        });
        menu.show();
    }

    /**
     * Opens the web page screen on url.
     */
    public void showWebView(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public void closeInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void setUnLine(TextView textView) {
        // OR keeps the paint's existing flags and only adds underline.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Adds the device and app facts that go with a registration.
     */
    public void setHeadParams(Map<String, String> params) {
        params.put("deviceId", deviceId);
        params.put("version", version);
        params.put("version_code", version_code);
        params.put("from", "2");
    }

    /**
     * Push messages need the push service, which this build does not have: nothing is sent.
     */
    public void sendPushMessage() {
        MMLog.v("sendPushMessage: no push service");
    }

    /**
     * Counts a payment outcome in the statistics.
     */
    public void TongJiPay(Activity activity, String buyType, String payType, String result) {
        HashMap<String, String> event = new HashMap<>();
        // A null buyType gives "" without calling getBuyTypeString.
        event.put("buyType", buyType == null ? "" : StatisticsManager.getBuyTypeString(buyType));
        event.put("payType", payType == null ? "" : payType);
        event.put("result", result == null ? "" : result);
        StatisticsManager.onEvent(activity, "pay", event);
    }

    /**
     * The name of a passenger's document type code, or the code itself when it is unknown.
     */
    public String getCardTypeString(String cardTypeNo) {
        if (cardTypeNo == null) {
            return "";
        }
        switch (cardTypeNo) {
            case "PP":
                return getString(R.string.passport);
            case "GA":
                return getString(R.string.gangaotongxingzheng);
            case "TW":
                return getString(R.string.taiwantongxingzheng);
            case "TB":
                return getString(R.string.MTPs);
            case "HX":
                return getString(R.string.huixiangzheng);
            case "HY":
                return getString(R.string.guojihaiyuanzheng);
            default:
                // Unknown codes come back unchanged, e.g. "XX" gives "XX".
                return cardTypeNo;
        }
    }

    public boolean IsUrl(String text) {
        // Surrounding spaces are trimmed before matching. null or "" gives false.
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /**
     * The manifest meta-data value under key, or "" when there is none.
     */
    public String getChannel(String key) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Non-text meta-data is turned into text, e.g. the integer 100 gives "100".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            MMLog.v(e.toString());
        }
        return "";
    }

    // ---- location ----

    /**
     * The newest last-known location of any provider, or null without permission or fix.
     */
    public Location getLocation() {
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are asked. The newest fix wins, whatever its accuracy.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Permission can be withdrawn between the check above and this call.
            return null;
        }
        return best;
    }

    /**
     * Looks up the city of the current location off the main thread and posts CurrentCityEvent,
     * or GetLocationFailedEvent when there is no location or no city for it.
     */
    public void getCurrentCity() {
        final Location location = getLocation();
        // With no location or no Geocoder, the failure event is posted at once on the caller's
        // thread.
        if (location == null || !Geocoder.isPresent()) {
            EventBus.getDefault().post(new GetLocationFailedEvent());
            return;
        }
        // The Geocoder lookup blocks, so it runs on its own thread. The events are posted from
        // that thread, so subscribers that touch views need the main-thread delivery.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String city = null;
                try {
                    List<Address> addresses = new Geocoder(ZZApplication.this, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // A result whose locality is null or empty counts as no city.
                        city = addresses.get(0).getLocality();
                    }
                } catch (Exception e) {
                    MMLog.v(e.toString());
                }
                if (TextUtils.isEmpty(city)) {
                    EventBus.getDefault().post(new GetLocationFailedEvent());
                } else {
                    CurrentCityEvent event = new CurrentCityEvent();
                    event.currentCity = city;
                    EventBus.getDefault().post(event);
                }
            }
        }).start();
    }

    // ---- views ----

    /**
     * Gives a list view inside a scrolling layout the full height of its rows.
     */
    public static void setListViewdHeightBaseOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the width is 0, so rows are measured at their natural width. Their heights
        // can then differ from the final ones.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built fresh, with no recycling.
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // A list with no layout params yet keeps its height.
        if (params == null) {
            return;
        }
        // Example: 3 rows of 100px, a 2px divider and 10px padding top and bottom give 300 + 2×2 +
        // 20 = 324.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
