// Stand-in for the Mapbox Android SDK's MarkerOptions (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): builds a Marker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {

    private LatLng position;
    private Icon icon;
    private Marker marker;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Marker getMarker() {
        if (marker == null) {
            marker = new Marker(position, icon, null, null);
        }
        return marker;
    }
}
