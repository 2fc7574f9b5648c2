// Stand-in for the AMap location SDK (com.amap.api.location), closed and not served: plain, a started client reports one failed fix (error 12, no location provider).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
