// Stand-in for an unidentified obfuscated analytics agent (com.h.a.b_2), no artifact known: plain, records nothing.
package com.h.a;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static void a(boolean enabled) {
    }

    public static void b(boolean enabled) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
