// Stand-in for the Meiqia customer-service SDK (com.meiqia, obfuscated names as the code uses them), closed and not served: plain.
package com.meiqia.meiqiasdk.h;

import android.content.Context;
import android.widget.Toast;

public final class q {

    private q() {
    }

    public static void a(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
