// Stand-in for the Mapbox Android SDK's MapView (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): a plain view that draws the map's lines and pins on a blank ground.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final double TILE_SIZE = 512;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private MapboxMap mapboxMap;
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEA, 0xE6, 0xDF));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        mapboxMap = new MapboxMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(mapboxMap);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = mapboxMap.getCameraPosition();
        float density = getResources().getDisplayMetrics().density;
        for (Polyline polyline : mapboxMap.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i), camera);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            linePaint.setColor(polyline.getColor());
            linePaint.setStrokeWidth(polyline.getWidth() * density);
            canvas.drawPath(path, linePaint);
        }
        for (Marker marker : mapboxMap.getMarkers()) {
            if (marker.getPosition() == null || marker.getIcon() == null || marker.getIcon().getBitmap() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap();
            PointF p = toScreen(marker.getPosition(), camera);
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), iconPaint);
        }
    }

    private PointF toScreen(LatLng point, CameraPosition camera) {
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        LatLng target = camera.target != null ? camera.target : new LatLng(0, 0);
        double x = projectX(point.getLongitude(), worldSize) - projectX(target.getLongitude(), worldSize);
        double y = projectY(point.getLatitude(), worldSize) - projectY(target.getLatitude(), worldSize);
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double projectX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double projectY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }
}
