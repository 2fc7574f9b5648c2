package com.braredex.flight;

import android.content.Context;
import android.preference.PreferenceManager;

import com.braredex.flight.util.PreferenceUtils;

/**
 * The older screens' name for PreferenceUtils; both keep their values in the same preferences.
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    public static void setParam(Context context, String key, Object value) {
        PreferenceUtils.put(context, key, value);
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        return PreferenceUtils.getValue(context, key, defaultValue);
    }

    /**
     * Removes every stored parameter.
     */
    public static void clearParam(Context context) {
        // This clears the whole default preferences file, so values written through
        // PreferenceUtils go too. ZZApplication's login lives in its own "zz_login" file and is
        // not touched.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null
                ? context.getApplicationContext() : context).edit().clear().apply();
    }
}
