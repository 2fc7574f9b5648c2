// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.utils;

import android.content.Context;

public final class SocializeUtils {

    private SocializeUtils() {
    }

    public static void sendAnalytic(Context context, String eventId, String label, String extra, String platform) {
    }
}
