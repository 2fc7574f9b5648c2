// Stand-in for the Mapbox Android SDK's MapboxMap (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): keeps style, camera, markers and lines for its MapView to draw.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private String styleUrl;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyleUrl(String url) {
        styleUrl = url;
        mapView.postInvalidate();
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        if (position != null) {
            cameraPosition = position;
            mapView.postInvalidate();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        return add(options.getMarker());
    }

    public Marker addMarker(MarkerViewOptions options) {
        return add(options.getMarker());
    }

    private synchronized Marker add(Marker marker) {
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
        mapView.postInvalidate();
        return marker;
    }

    public synchronized void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.postInvalidate();
    }

    public synchronized List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public synchronized Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polylines.add(polyline);
        mapView.postInvalidate();
        return polyline;
    }

    public synchronized List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }
}
