/*
 * Sends a Volley POST with form parameters and per-call headers, then turns the body into T. It
 * uses the raw string when no class is given, and Gson parsing otherwise, with the custom
 * deserializer registered when one is supplied. On delivery it checks the result's code as
 * BaseData; on 401 it clears the stored login and posts a LogoutEvent, and the listener still
 * receives the response. getUrlPath renders the parameters as a query string used only for
 * logging.
 */
package com.braredex.flight.https;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSyntaxException;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class MyCustomRequest<T> extends Request<T> {

	private final Gson gson = new Gson();
	/**
	 * A null class makes the body string itself the parsed result.
	 */
	private final Class<T> clazz;
	private final Response.Listener<T> listener;
	private Map<String, String> params;
	private final JsonDeserializer<T> deserializer;

	public MyCustomRequest(String url, Class<T> clazz, JsonDeserializer<T> deserializer, Map<String, String> params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.clazz = clazz;
		this.params = params;
		this.listener = listener;
		this.deserializer = deserializer;

		// Logs the URL with the parameters as a query string, though they travel in the POST body.
		MMLog.v(url + getUrlPath(params));
	}

	public MyCustomRequest(String url, Class<T> clazz, Map<String, String> params, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.clazz = clazz;
		this.params = params;
		this.listener = listener;
		this.deserializer = null;

		MMLog.v(url + getUrlPath(params));
	}

	@Override protected Map<String, String> getParams() throws AuthFailureError {
		return params != null ? params : super.getParams();
	}

	
	@Override protected void deliverResponse(T response) {
		try {
			// Results that are not BaseData, such as the raw String, throw ClassCastException
			// here; the catch swallows it so the listener below still runs.
			int code = ((BaseData)response).code;
			if(code == 401) {
				ZZApplication mApplication = ZZApplication.getInstance();
				mApplication.clearUserLoginInfo();
				EventBus.getDefault().post(new LogoutEvent());
				MMLog.v("401");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		listener.onResponse(response);
	}

	@Override public Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> result;
		try {
			// The charset comes from the Content-Type header, falling back to Volley's default of
			// ISO-8859-1 when none is given.
			String mString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			MMLog.v(mString);
			if (clazz == null) {
				result = (Response<T>) Response.success(mString, HttpHeaderParser.parseCacheHeaders(response));
			} else if (deserializer == null) {
				result = Response.success(gson.fromJson(mString, clazz), HttpHeaderParser.parseCacheHeaders(response));
			} else {
				GsonBuilder gsonb = new GsonBuilder();
				gsonb.registerTypeAdapter(clazz, deserializer);
				gsonb.serializeNulls();
				Gson gson = gsonb.create();
				result = Response.success(gson.fromJson(mString, clazz), HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (UnsupportedEncodingException e) {
			// Every failure, whether encoding, JSON syntax or any other exception, becomes a
			// ParseError delivered to the error listener.
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			result = Response.error(new ParseError(e));
		} catch (Exception e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

	/**
	 * Keys are appended as given and values percent-encoded, so {a="x y"} gives "?a=x%20y". An
	 * empty map gives "" because the trailing '&' removal and the '?' prefix only run when
	 * something was appended.
	 */
	public static String getUrlPath(Map<String, String> params) {
		// requests may be built without parameters
		if (params == null) {
			return "";
		}
		Set<Entry<String, String>> set = params.entrySet();
		Iterator<Entry<String, String>> iter = set.iterator();
		StringBuffer mBuffer = new StringBuffer();
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = Uri.encode(entry.getValue());
			mBuffer.append(key + "=" + val + "&");
		}
		if (mBuffer.length() > 0) {
			mBuffer.deleteCharAt(mBuffer.length() - 1);
			mBuffer.insert(0, "?");
		}
		return mBuffer.toString();
	}

	@Override public Map<String, String> getHeaders() throws AuthFailureError {
		// Built fresh on every call so login state and language are read at send time; the two
		// login headers are added only while logged in.
		Map<String, String> mHeaders = new HashMap<>();
		ZZApplication mApplication = ZZApplication.getInstance();
		if (mApplication.isLogin()) {
			mHeaders.put("Authorization", mApplication.getLogin().access_token);
			mHeaders.put("X-Uhouzz-Cust-ID", mApplication.getLogin().im.userId);
		}
		if (mApplication.isZh) {
			mHeaders.put("language", "zh");
		}
		else {
			mHeaders.put("language", "en");
		}
		mHeaders.put("X-Uhouzz-Device-ID", mApplication.deviceId);
		mHeaders.put("from", "2");
        mHeaders.put("version", mApplication.version);
        mHeaders.put("version_code", mApplication.version_code);
		mHeaders.put("Content-Type", "application/x-www-form-urlencoded");
		return mHeaders;
	}
}
