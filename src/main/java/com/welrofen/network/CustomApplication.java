/*
 * Application subclass that sets up app-wide SDKs once in onCreate and counts started activities.
 * initSdks sends Rx errors to com.b.a.a_2.c and creates the NetworkClient that
 * BaseActivity.initFromApp reads. It also sets up LeanCloud, the chat SDK, WeChat and Mapbox. The
 * count rises in onActivityStarted and falls in onActivityStopped, so zero means no activity is
 * between start and stop.
 */
package com.welrofen.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.braredex.flight.network.NetworkClient;
import com.braredex.flight.ui.activity.MainActivity;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;
import com.meiqia.core.c.l;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.plugins.RxJavaPlugins;

public class CustomApplication extends com.braredex.flight.ZZApplication {
    /**
     * Assigned in initSdks, so it is null until onCreate has run.
     */
    public static CustomApplication instance;
    public NetworkClient apiClient;
    public IWXAPI wxApi;
    public String imei = "";
    public String deviceId = "";
    /**
     * Changed only in lifecycle callbacks, which Android delivers on the main thread.
     */
    private int startedActivityCount = 0;

    private void initSdks() {
        instance = this;

        // Errors that reach either the RxJavaHooks handler or the RxJavaPlugins handler are passed
        // to com.b.a.a_2.c.
        rx.plugins.RxJavaHooks.setOnError(new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                com.b.a.a_2.c(throwable);
            }
        });
        RxJavaPlugins.getInstance().registerErrorHandler(new rx.plugins.RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable ex) {
                super.handleError(ex);
                com.b.a.a_2.c(ex);
            }
        });
        ToastUtils.init(this);
        // Must exist before any BaseActivity calls setContentView, because initFromApp reads its
        // API fields.
        apiClient = new NetworkClient();
        // All spaces are removed from the device id before it is stored.
        deviceId = DeviceUtils.getDeviceId2(this).replace(" ", "");
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
        AVOSCloud.setDebugLogEnabled(false);
        //美洽
        com.meiqia.meiqiasdk.h.g.a(this, ApiEndpoints.thirdPartyAppKey, new l() {
            public void a(String clientId) {
                com.b.a.a_2.a("MeiQia init success");
            }

            public void a(int code, String message) {
                com.b.a.a_2.a("MeiQia init failure");
            }
        });

        //客户消息在左边
        com.meiqia.meiqiasdk.h.g.a_2.a = com.meiqia.meiqiasdk.h.g.a_2.a_3.LEFT;
        com.meiqia.meiqiasdk.h.g.e = true;

        UserUtils.saveInstallation(instance);
        PushService.setDefaultPushCallback(this, MainActivity.class);
        // Created with a null app id; registerApp then supplies ApiEndpoints.wechatAppId.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(ApiEndpoints.wechatAppId);
        com.h.a.b_2.a(true);
        com.h.a.b_2.b(false);
        com.mapbox.mapboxsdk.Mapbox.getInstance(this, getString(R.string.map_access_token));

    }

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SDK setup runs before the lifecycle callbacks are registered.
        initSdks();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each onStart adds one, and onActivityStopped subtracts it again.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
