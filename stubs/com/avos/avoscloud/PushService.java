// Stand-in for the LeanCloud push SDK (com.avos), closed and not served: plain, no push service is reached.
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public final class PushService {

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> callback) {
    }

    public static void subscribe(Context context, String channel, Class<? extends Activity> callback) {
    }
}
