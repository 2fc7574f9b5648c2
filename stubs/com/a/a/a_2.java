// Stand-in for an unidentified obfuscated logger (com.a.a.a_2), no artifact known: writes to android.util.Log.
package com.a.a;

import android.util.Log;

public final class a_2 {

    private static final String TAG = "App";

    private a_2() {
    }

    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
