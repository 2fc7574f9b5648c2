// Stand-in for an obfuscated Tencent statistics SDK class (com.tencent.b.a.b.l), closed and not served: plain, hands out the logger, knows no number.
package com.tencent.b.a.b;

import android.content.Context;

public class l {

    private static final b_2 LOGGER = new b_2();

    public static b_2 c() {
        return LOGGER;
    }

    public static Integer k(Context context) {
        return null;
    }
}
