// Stand-in for the Meiqia customer-service SDK (com.meiqia, obfuscated names as the code uses them), closed and not served: plain.
package com.meiqia.meiqiasdk.h;

import android.content.Context;

import com.meiqia.core.c.l;

public final class g {

    public static boolean e;

    private g() {
    }

    public static void a(Context context, String appKey, l callback) {
        if (callback != null) {
            callback.a(-1, "customer service is not available");
        }
    }

    public static final class a_2 {

        public static a_3 a = a_3.CENTER;

        private a_2() {
        }

        public enum a_3 {
            LEFT,
            CENTER
        }
    }
}
