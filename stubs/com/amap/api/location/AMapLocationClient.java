// Stand-in for the AMap location SDK (com.amap.api.location), closed and not served: plain, a started client reports one failed fix (error 12, no location provider).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_PROVIDER = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(ERROR_NO_PROVIDER, "no location provider"));
            }
        }
    };

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /**
     * Ignored here; the SDK client applies the given option.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
