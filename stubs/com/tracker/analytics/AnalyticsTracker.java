// Stand-in for an unidentified analytics tracker (com.tracker.analytics.AnalyticsTracker), no artifact known: writes to android.util.Log.
package com.tracker.analytics;

import android.util.Log;

public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void logException(Throwable error) {
        Log.e(TAG, "exception", error);
    }
}
