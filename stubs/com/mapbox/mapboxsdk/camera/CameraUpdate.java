// Stand-in for the Mapbox Android SDK's CameraUpdate (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): where a camera move ends.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
