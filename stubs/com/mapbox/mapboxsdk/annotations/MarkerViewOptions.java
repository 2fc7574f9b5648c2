// Stand-in for the Mapbox Android SDK's MarkerViewOptions (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): builds a Marker, the same one each time.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerViewOptions {

    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;
    private Marker marker;

    public MarkerViewOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerViewOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerViewOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerViewOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public Marker getMarker() {
        if (marker == null) {
            marker = new Marker(position, icon, title, snippet);
        }
        return marker;
    }
}
