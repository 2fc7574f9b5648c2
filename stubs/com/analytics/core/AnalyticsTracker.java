// Stand-in for an unidentified analytics tracker (com.analytics.core.AnalyticsTracker), no artifact known: writes to android.util.Log.
package com.analytics.core;

import android.util.Log;

public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
