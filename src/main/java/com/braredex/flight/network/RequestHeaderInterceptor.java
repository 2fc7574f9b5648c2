/*
 * Rebuilds each outgoing request with extra headers, then passes it on and returns the response
 * unchanged. The signature encrypts the URL, device id and Unix time in seconds. Since the URL,
 * device id and time also go out as headers, every input to the signature except the key travels
 * with the request. Login headers are added only when UserUtils returns a stored login.
 */
package com.braredex.flight.network;

import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import com.welrofen.network.CustomApplication;
import com.braredex.flight.data.Login;
import com.braredex.flight.util.DesEncryption;
import com.braredex.flight.util.UserUtils;

import java.io.IOException;

// Adds signing, device, version and login headers to every request
public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        HttpUrl url = originalRequest.url();
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();
        CustomApplication context = CustomApplication.instance;
        // Milliseconds are truncated to whole seconds: 12345678 ms gives 12345.
        long curTime = System.currentTimeMillis() / 1000L;
        String sign = DesEncryption.encrypt(url.toString() + context.deviceId + curTime, "SIGN_KEY");
        headerBuilder.add("X-SIGN", sign);
        headerBuilder.add("X-REQUEST-TIME", "" + curTime);
        headerBuilder.add("X-Uhouzz-Device-ID", context.deviceId);
        headerBuilder.add("from", "2");
        headerBuilder.add("X-ACTION-NAME", url.toString());
        headerBuilder.add("version", "4.1.0");
        headerBuilder.add("version_code", "41000");
        Login login = UserUtils.getLoginInfo();
        if (login != null) {
            headerBuilder.add("Authorization", login.access_token);
            headerBuilder.add("X-Uhouzz-Cust-ID", login.im.userId);
        }

        // OkHttp rejects header values that contain control or non-ASCII characters, so the system
        // agent string is cleaned first. A null or empty result leaves the existing User-Agent
        // alone.
        String userAgent = toHumanReadableAscii(System.getProperty("http.agent"));
        if (!TextUtils.isEmpty(userAgent)) {
            // set replaces any User-Agent already on the request, whereas the add calls above
            // append a second value if that header already exists.
            headerBuilder.set("User-Agent", userAgent);
        }

        Request request = requestBuilder.url(url).headers(headerBuilder.build()).build();
        Response response = chain.proceed(request);

        Response build = response.newBuilder().build();
        return build;
    }

    private static String toHumanReadableAscii(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(s.length());
        // Steps by code point, so a character outside the Basic Multilingual Plane becomes a
        // single '?'. Anything below space or from DEL up is replaced too, so "Linux; é" becomes
        // "Linux; ?".
        for (int i = 0, c; i < s.length(); i += Character.charCount(c)) {
            c = s.codePointAt(i);
            builder.append(c > '\u001f' && c < '\u007f' ? (char) c : '?');
        }
        return builder.toString();
    }

}
