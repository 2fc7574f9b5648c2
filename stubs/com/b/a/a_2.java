// Stand-in for an unidentified obfuscated logging facade (com.b.a.a_2), no artifact known: writes to android.util.Log.
package com.b.a;

import android.util.Log;

public final class a_2 {

    private static final String TAG = "App";

    private a_2() {
    }

    public static void a(Object message) {
        if (message instanceof Throwable) {
            Log.i(TAG, "", (Throwable) message);
        } else {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void b(Object message) {
        if (message instanceof Throwable) {
            Log.d(TAG, "", (Throwable) message);
        } else {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void c(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
