// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.github.franmontiel:PersistentCookieJar), not served: cookies as JSON in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(keyOf(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(keyOf(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String keyOf(Cookie cookie) {
        // The library's key ends at the cookie name, and this one adds a host-only mark, so
        // host-only and domain cookies of equal name and path are stored apart.
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name()
                + (cookie.hostOnly() ? "|host" : "");
    }

    /**
     * Stores JSON, while the library stores an encoded serialized cookie, so entries the library
     * wrote fail decode and loadAll skips them.
     */
    private static String encode(Cookie cookie) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static Cookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Cookie.Builder builder = new Cookie.Builder()
                    .name(json.getString("name"))
                    .value(json.getString("value"))
                    .expiresAt(json.getLong("expiresAt"))
                    .path(json.getString("path"));
            String domain = json.getString("domain");
            if (json.getBoolean("hostOnly")) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (json.getBoolean("secure")) {
                builder.secure();
            }
            if (json.getBoolean("httpOnly")) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
