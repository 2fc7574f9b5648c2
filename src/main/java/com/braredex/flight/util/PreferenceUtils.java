package com.braredex.flight.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Values and JSON lists kept in the app's default preferences. A value is stored and read by the
 * type of the value (or of the default): String, Boolean, Integer, Long, Float; any other object
 * is kept as its Gson JSON.
 */
public final class PreferenceUtils {

    private static final Gson GSON = new Gson();

    private PreferenceUtils() {
    }

    /**
     * Stores value by its runtime type, and null removes the key. Any other type goes in as Gson
     * JSON text, so it reads back as an object only through getValue with a default of the same
     * class.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        // apply writes to disk in the background, but a read in this process right after already
        // sees the new value.
        editor.apply();
    }

    /**
     * The stored value read as the default's type, or the default when the key is missing or
     * holds another type. With a null default the stored value is returned as it is.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // Reading a key stored as another type throws ClassCastException, and the catch below
        // returns the default instead.
        try {
            if (defaultValue == null) {
                // getAll returns the value as it was saved, so an object stored as JSON comes back
                // as its String.
                Map<String, ?> all = prefs.getAll();
                return all.get(key);
            } else if (defaultValue instanceof String) {
                return prefs.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return prefs.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return prefs.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return prefs.getFloat(key, (Float) defaultValue);
            } else {
                String json = prefs.getString(key, null);
                return json == null ? defaultValue : GSON.fromJson(json, defaultValue.getClass());
            }
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * A null list is stored as "[]", so getList reads it back empty rather than missing.
     */
    public static <T> void putList(Context context, String key, List<T> list) {
        prefs(context).edit().putString(key, GSON.toJson(list == null ? new ArrayList<T>() : list)).apply();
    }

    /**
     * The stored list, or a new empty list when there is none or it cannot be read; never null.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> itemClass) {
        List<T> result = new ArrayList<>();
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return result;
        }
        try {
            // Each item is converted with itemClass because List<T> loses T at runtime. Stored
            // text that is not an array makes getAsJsonArray throw.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                result.add(GSON.fromJson(element, itemClass));
            }
        } catch (RuntimeException e) {
            // A single unreadable item empties the whole result, so callers never get a partial
            // list.
            result.clear();
        }
        return result;
    }

    /**
     * Puts item first in list (dropping an equal entry already there), cuts the list to maxSize
     * and stores it. The given list is changed in place.
     */
    public static <T> void addToList(Context context, String key, List<T> list, T item, int maxSize) {
        // A null list starts a new one that the caller does not get back.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicates are found by equals. Example: [B, A, C] with item A and maxSize 2 becomes [A,
        // B].
        list.remove(item);
        list.add(0, item);
        while (list.size() > maxSize) {
            list.remove(list.size() - 1);
        }
        putList(context, key, list);
    }

    /**
     * Removes the key whatever it holds, whether a list or a single value.
     */
    public static void removeHistory(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Using the application context avoids holding an activity, and both contexts name the same
     * default file.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }
}
