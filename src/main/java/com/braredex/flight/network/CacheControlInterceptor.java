package com.braredex.flight.network;

import android.text.TextUtils;

import b.ab;
import b.t;
import b.z;

import java.io.IOException;

// Copies the request's Cache-Control onto the response and drops Pragma
public class CacheControlInterceptor implements t {

    @Override
    public ab a(a_2 chain) throws IOException {
        z originalRequest = chain.a();
        ab response = chain.a(originalRequest);
        String cache = originalRequest.a("Cache-Control");
        if (!TextUtils.isEmpty(cache)) {
            String cacheControlString = originalRequest.g().toString();
            response = response.i().a("Cache-Control", cacheControlString)
                    .b("Pragma")
                    .a();
        }
        return response;
    }

}
