// Stand-in for the LeanCloud push SDK (com.avos), closed and not served: plain, no push service is reached.
package com.avos.avoscloud;

import android.content.Context;

public final class AVOSCloud {

    public static Context applicationContext;

    private AVOSCloud() {
    }

    public static void initialize(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /**
     * Empty here, unlike the SDK, which switches its debug logging.
     */
    public static void setDebugLogEnabled(boolean enabled) {
    }
}
