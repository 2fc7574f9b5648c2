// Stand-in for an obfuscated Tencent statistics SDK class (com.tencent.b.a.x), closed and not served: plain, knows no channel name.
package com.tencent.b.a;

import android.content.Context;

public class x {

    private static x instance;

    public static synchronized x a(Context context) {
        if (instance == null) {
            instance = new x();
        }
        return instance;
    }

    public String b() {
        return null;
    }
}
