/*
 * Builds the HTTP stack once per process in a static initializer and turns it into typed service
 * proxies for each instance. The static block wires a cookie jar persisted to SharedPreferences, a
 * 10 MiB disk response cache, the converters and an RxJava call adapter into one Retrofit builder
 * over one OkHttpClient. Each constructor call then points that shared builder at four base URLs
 * in turn and creates one service from each, so all four services share the same cookies, cache,
 * 60-second timeouts and interceptors.
 */
package com.braredex.flight.network;

import okhttp3.OkHttpClient;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.CustomApplication;

import retrofit2.Retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    /**
     * Shared and mutable: baseUrl changes it in place, so each build() must come directly after
     * its own baseUrl call.
     */
    private static Retrofit.Builder retrofitBuilder;
    public FlightApi flightApi;
    public ApiService commonApi;
    public FlightApiService accountApi;
    public FlightExtraApi flightExtraApi;

    static {
        // CustomApplication.instance must already be set when this class first loads, because both
        // the cookie store and the cache directory read it here.
        PersistentCookieJar cookieJar = new PersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(CustomApplication.instance));

        File cacheFile = new File(CustomApplication.instance.getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        okhttp3.Cache cache = new okhttp3.Cache(cacheFile, cacheSize);

        // Retrofit asks converter factories in the order they were added, so
        // ApiResultConverterFactory gets the first pick and Gson, which accepts any type, serves
        // as the fallback.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiEndpoints.airTicketBaseUrl)
                .addConverterFactory(new ApiResultConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .cookieJar(cookieJar)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new com.d.a.a_2.a_3()
                                .a("src", "91_android")
                                .a("sourceApp", "2")
                                .a("sign", "YOUR_SIGN")
                                .a()
                        )
                        .addInterceptor(new RequestHeaderInterceptor())
                        .addNetworkInterceptor(new CacheControlInterceptor())
                        .addNetworkInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
                        .cache(cache)
                        .build()
                );
    }

    public NetworkClient() {
        flightApi = retrofitBuilder.baseUrl(ApiEndpoints.airTicketBaseUrl).build().create(FlightApi.class);
        commonApi = retrofitBuilder.baseUrl(ApiEndpoints.baseUrl).build().create(ApiService.class);
        accountApi = retrofitBuilder.baseUrl(ApiEndpoints.accountBaseUrl).build().create(FlightApiService.class);
        flightExtraApi = retrofitBuilder.baseUrl(ApiEndpoints.backupBaseUrl).build().create(FlightExtraApi.class);
    }

}
