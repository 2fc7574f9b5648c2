// Stand-in for an obfuscated Tencent statistics SDK class (com.tencent.b.a.b.e_2), closed and not served: plain, adds nothing to the environment block.
package com.tencent.b.a.b;

import android.content.Context;

import org.json.JSONObject;

public class e_2 {

    public e_2(Context context, byte flag) {
    }

    public void a(JSONObject ev, Thread thread) {
    }
}
