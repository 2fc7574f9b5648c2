// Stand-in for an unidentified OkHttp parameter interceptor (obfuscated com.d.a.a_2, builder a_3), not served: adds fixed params to GET queries and POST form bodies.
package com.d.a;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class a_2 implements Interceptor {

    private final Map<String, String> params;

    a_2(Map<String, String> params) {
        this.params = new LinkedHashMap<>(params);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method())) {
            request = withQueryParams(request);
        } else if ("POST".equals(request.method()) && request.body() instanceof FormBody) {
            request = withFormParams(request, (FormBody) request.body());
        }
        return chain.proceed(request);
    }

    private Request withQueryParams(Request request) {
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (url.queryParameter(entry.getKey()) == null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return request.newBuilder().url(builder.build()).build();
    }

    private Request withFormParams(Request request, FormBody body) {
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> missing = new LinkedHashMap<>(params);
        for (int i = 0; i < body.size(); i++) {
            builder.addEncoded(body.encodedName(i), body.encodedValue(i));
            missing.remove(body.name(i));
        }
        for (Map.Entry<String, String> entry : missing.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        RequestBody newBody = builder.build();
        return request.newBuilder().post(newBody).build();
    }

    public static class a_3 {

        private final Map<String, String> params = new LinkedHashMap<>();

        public a_3 a(String key, String value) {
            params.put(key, value);
            return this;
        }

        public a_2 a() {
            return new a_2(params);
        }
    }
}
