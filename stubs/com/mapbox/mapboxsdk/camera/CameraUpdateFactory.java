// Stand-in for the Mapbox Android SDK's CameraUpdateFactory (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): camera moves to a given position.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return cameraPosition;
            }
        };
    }
}
