// Stand-in for the Mapbox Android SDK's OnMapReadyCallback (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
