// Stand-in for the AMap location SDK (com.amap.api.location), closed and not served: plain, a started client reports one failed fix (error 12, no location provider).
package com.amap.api.location;

/**
 * Setters here discard values the SDK option keeps.
 */
public class AMapLocationClientOption {

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeoutMillis) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enabled) {
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving
    }
}
