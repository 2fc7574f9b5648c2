/*
 * Static verbose, debug and info logging under the tag "MMLog", gated by a private Settings whose
 * level starts at FULL.
 */
package com.braredex.flight.log;

import android.util.Log;

/**
 * Static logger of the older screens, writing through android.util.Log under one tag.
 */
public final class MMLog {

    private static final String TAG = "MMLog";
    private static final Settings SETTINGS = new Settings();

    private MMLog() {
    }

    /**
     * String.valueOf writes a null message as the text "null".
     */
    public static void v(String message) {
        if (enabled()) {
            Log.v(TAG, String.valueOf(message));
        }
    }

    public static void d(String message) {
        if (enabled()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void i(String message) {
        if (enabled()) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    /**
     * Logging is off only at LogLevel.NONE. Nothing in this class changes SETTINGS, so it stays at
     * FULL.
     */
    private static boolean enabled() {
        return SETTINGS.getLogLevel() != LogLevel.NONE;
    }
}
