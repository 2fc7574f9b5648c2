// Stand-in for an unidentified analytics tracker (com.analytics.tracker.AnalyticsTracker), no artifact known: writes to android.util.Log.
package com.analytics.tracker;

import android.util.Log;

public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void reportError(Throwable error) {
        Log.e(TAG, "error", error);
    }
}
