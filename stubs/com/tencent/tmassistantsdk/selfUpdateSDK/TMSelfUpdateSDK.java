// Stand-in for the Tencent YingYongBao self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK), closed and not served: plain, never finds an update.
package com.tencent.tmassistantsdk.selfUpdateSDK;

import android.content.Context;

public final class TMSelfUpdateSDK {

    private static final TMSelfUpdateSDK INSTANCE = new TMSelfUpdateSDK();

    private TMSelfUpdateSDK() {
    }

    public static TMSelfUpdateSDK getInstance() {
        return INSTANCE;
    }

    public void initTMSelfUpdateSDK(Context context, long appId, String channel, ITMSelfUpdateSDKListener listener) {
    }

    /**
     * Empty, so OnCheckNeedUpdateInfo is never called, unlike the real SDK.
     */
    public void checkNeedUpdate() {
    }

    public void downloadGenApk(TMSelfUpdateSDKUpdateInfo updateInfo) {
    }

    public void onResume(Context context) {
    }

    public void destroySelfUpdateSDK(ITMSelfUpdateSDKListener listener) {
    }
}
