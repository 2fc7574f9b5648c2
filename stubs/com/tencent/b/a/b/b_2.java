// Stand-in for an obfuscated Tencent statistics SDK logger (com.tencent.b.a.b.b_2), closed and not served: plain, writes errors to logcat.
package com.tencent.b.a.b;

import android.util.Log;

public class b_2 {

    public void b(Throwable throwable) {
        Log.w("TencentStat", throwable);
    }
}
