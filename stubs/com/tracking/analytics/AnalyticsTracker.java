// Stand-in for an unidentified analytics tracker (com.tracking.analytics.AnalyticsTracker), no artifact known: writes to android.util.Log.
package com.tracking.analytics;

import android.util.Log;

public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void trackEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void reportError(Throwable error) {
        Log.e(TAG, "error", error);
    }
}
