// Stand-in for an obfuscated Tencent statistics SDK helper (com.tencent.b.a.b.r), closed and not served: puts a string into JSON when it has one.
package com.tencent.b.a.b;

import org.json.JSONException;
import org.json.JSONObject;

public class r {

    public static void a(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }
}
