// Stand-in for the Meiqia customer-service SDK (com.meiqia, obfuscated names as the code uses them), closed and not served: plain.
package com.meiqia.meiqiasdk.h;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class k {

    private static final String EXTRA_CLIENT_INFO = "clientInfo";

    private final Context context;

    private final Class<?> target;

    private HashMap<String, String> clientInfo;

    public k(Context context, Class<?> target) {
        this.context = context;
        this.target = target;
    }

    public k a(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent a() {
        Intent intent = new Intent(context, target);
        if (clientInfo != null) {
            intent.putExtra(EXTRA_CLIENT_INFO, new HashMap<>(clientInfo));
        }
        return intent;
    }
}
