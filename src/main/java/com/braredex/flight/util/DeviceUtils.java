/*
 * Provides a device identifier that survives restarts, and the display's scaled density. The
 * identifier comes from ANDROID_ID when it is usable, otherwise from a UUID kept in private
 * preferences.
 */
package com.braredex.flight.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity and display scale.
 */
public final class DeviceUtils {

    private static final String PREFS = "device_id";
    private static final String KEY_UUID = "uuid";
    /**
     * Treated the same as an empty ANDROID_ID.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private DeviceUtils() {
    }

    /**
     * The ANDROID_ID when the device has a usable one, otherwise a random UUID made once and kept
     * in preferences. Never null.
     */
    public static String getDeviceId2(Context context) {
        String androidId = null;
        try {
            // A failure here leaves androidId null, so the preference UUID is used.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        // The UUID lives in this app's private preferences, so it lasts across restarts but is
        // made again after the app's data is cleared.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // apply writes in the background; the new value is returned at once.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static float getScaledDensity(Context context) {
        // scaledDensity includes the user's font scale, unlike density.
        return context.getResources().getDisplayMetrics().scaledDensity;
    }
}
