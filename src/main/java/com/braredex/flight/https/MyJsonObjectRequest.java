/*
 * Volley POST request for the older screens whose reply comes back as a JSONObject. The
 * constructor logs the URL with its params. Volley then calls getParams and getHeaders to build
 * the form body and the headers, and parseNetworkResponse to decode the bytes. deliverResponse
 * runs the 401 check before it passes the object on. The login and device values for the headers
 * are read from the ZZApplication instance on each call, so signing out between requests changes
 * what later requests send.
 */
package com.braredex.flight.https;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.log.MMLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * POST request that sends params form-encoded with the app's headers and parses the answer as a
 * JSONObject. Like MyCustomRequest, a 401 code in the answer clears the stored login and posts
 * LogoutEvent before the listener gets the answer.
 */
public class MyJsonObjectRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public MyJsonObjectRequest(String url, Map<String, String> params, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
        MMLog.v(url + MyCustomRequest.getUrlPath(params));
    }

    /**
     * Null values are sent as empty strings, since form encoding cannot carry a null.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null map falls back to Volley's own params.
        if (params == null) {
            return super.getParams();
        }
        // Entries with a null key are dropped. A new map is built, so the caller's map stays as it
        // was.
        Map<String, String> safe = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null) {
                safe.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return safe;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        ZZApplication application = ZZApplication.getInstance();
        // Authorization and the customer id are sent only while logged in. The customer id also
        // needs the login's im and its userId to be non-null.
        if (application.isLogin()) {
            headers.put("Authorization", application.getLogin().access_token);
            if (application.getLogin().im != null && application.getLogin().im.userId != null) {
                headers.put("X-Uhouzz-Cust-ID", application.getLogin().im.userId);
            }
        }
        // These headers go on every request. A null device id, version or version code is sent as
        // an empty string.
        headers.put("language", application.isZh ? "zh" : "en");
        headers.put("X-Uhouzz-Device-ID", application.deviceId == null ? "" : application.deviceId);
        headers.put("from", "2");
        headers.put("version", application.version == null ? "" : application.version);
        headers.put("version_code", application.version_code == null ? "" : application.version_code);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, or UTF-8 when they name none. An
            // unsupported charset, or text that is not a JSON object, becomes a ParseError for the
            // error listener.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            MMLog.v(text);
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // optInt gives 0 when code is missing or not a number, so only an explicit 401 signs out.
        // The stored login is cleared before LogoutEvent is posted, and the listener still gets
        // the answer afterwards.
        if (response != null && response.optInt("code") == 401) {
            ZZApplication.getInstance().clearUserLoginInfo();
            EventBus.getDefault().post(new LogoutEvent());
            MMLog.v("401");
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
