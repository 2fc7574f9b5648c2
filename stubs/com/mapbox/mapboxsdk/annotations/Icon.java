// Stand-in for the Mapbox Android SDK's Icon (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): a marker's bitmap.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
