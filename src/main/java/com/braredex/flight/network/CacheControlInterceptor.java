/*
 * Runs after the network call and rewrites only the response headers; the request goes out
 * unchanged.
 */
package com.braredex.flight.network;

import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;

// Copies the request's Cache-Control onto the response and drops Pragma
public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);
        String cache = originalRequest.header("Cache-Control");
        // A request with no Cache-Control header, or an empty one, gets its response back
        // untouched.
        if (!TextUtils.isEmpty(cache)) {
            // Uses OkHttp's parsed form of the request directives, not the raw header text. For
            // example, max-age=60 on the request becomes max-age=60 on the response.
            String cacheControlString = originalRequest.cacheControl().toString();
            response = response.newBuilder().header("Cache-Control", cacheControlString)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }

}
