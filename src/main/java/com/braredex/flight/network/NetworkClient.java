package com.braredex.flight.network;

import b.w;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.CustomApplication;

import d.m;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    /**
     * One shared builder is configured once in the static block and reused for every service
     * below.
     */
    private static m.a_2 retrofitBuilder;
    public FlightApi flightApi;
    public ApiService commonApi;
    public FlightApiService accountApi;
    public FlightExtraApi flightExtraApi;

    static {
        // Cookies are persisted in SharedPreferences, so a login session survives app restarts.
        // CustomApplication.instance must already be set before this class is loaded, or loading
        // it fails.
        PersistentCookieJar cookieJar = new PersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(CustomApplication.instance));

        // Cached responses go in a "responses" folder under the app cache directory, capped at 10
        // MiB (10485760 bytes).
        File cacheFile = new File(CustomApplication.instance.getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        b.c_2 cache = new b.c_2(cacheFile, cacheSize);

        // A 60-second limit is set three times on the client. The starting base URL is replaced
        // per service in the constructor.
        retrofitBuilder = new m.a_2()
                .a(ApiEndpoints.airTicketBaseUrl)
                .a(d.b.a.a_2.a(new GsonBuilder().create()))
                .a(d.a.a.e_2.a())
                .a(new w.a_2()
                        .a(cookieJar)
                        .a(60, TimeUnit.SECONDS)
                        .b(60, TimeUnit.SECONDS)
                        .c(60, TimeUnit.SECONDS)
                        .a(new com.d.a.a_2.a_3()
                                .a("src", "91_android")
                                .a("sourceApp", "2")
                                .a("sign", "YOUR_SIGN")
                                .a()
                        )
                        .a(new RequestHeaderInterceptor())
                        .b(new CacheControlInterceptor())
                        .b(new b.b.a_2().a(b.b.a_2.a_3.NONE))
                        .a(cache)
                        .a()
                );
    }

    /**
     * Each line points the shared builder at a new base URL before building, so every service gets
     * its own host. The host set on the builder is whichever line ran last.
     */
    public NetworkClient() {
        flightApi = retrofitBuilder.a(ApiEndpoints.airTicketBaseUrl).a().a(FlightApi.class);
        commonApi = retrofitBuilder.a(ApiEndpoints.baseUrl).a().a(ApiService.class);
        accountApi = retrofitBuilder.a(ApiEndpoints.accountBaseUrl).a().a(FlightApiService.class);
        flightExtraApi = retrofitBuilder.a(ApiEndpoints.backupBaseUrl).a().a(FlightExtraApi.class);
    }

}
