package com.braredex.flight.network;

import android.text.TextUtils;

import b.ab;
import b.r;
import b.s;
import b.t;
import b.z;

import com.welrofen.network.CustomApplication;
import com.braredex.flight.data.Login;
import com.braredex.flight.util.DesEncryption;
import com.braredex.flight.util.UserUtils;

import java.io.IOException;

// Adds signing, device, version and login headers to every request
public class RequestHeaderInterceptor implements t {

    @Override
    public ab a(a_2 chain) throws IOException {
        z originalRequest = chain.a();
        z.a_2 requestBuilder = originalRequest.f();

        s url = originalRequest.a();
        r.a_2 headerBuilder = originalRequest.c().b();
        CustomApplication context = CustomApplication.instance;
        long curTime = System.currentTimeMillis() / 1000L;
        String sign = DesEncryption.encrypt(url.toString() + context.deviceId + curTime, "SIGN_KEY");
        headerBuilder.a("X-SIGN", sign);
        headerBuilder.a("X-REQUEST-TIME", "" + curTime);
        headerBuilder.a("X-Uhouzz-Device-ID", context.deviceId);
        headerBuilder.a("from", "2");
        headerBuilder.a("X-ACTION-NAME", url.toString());
        headerBuilder.a("version", "4.1.0");
        headerBuilder.a("version_code", "41000");
        Login login = UserUtils.getLoginInfo();
        if (login != null) {
            headerBuilder.a("Authorization", login.access_token);
            headerBuilder.a("X-Uhouzz-Cust-ID", login.im.userId);
        }

        String userAgent = b.a.c_2.a(System.getProperty("http.agent"));
        if (!TextUtils.isEmpty(userAgent)) {
            headerBuilder.c("User-Agent", userAgent);
        }

        z request = requestBuilder.a(url).a(headerBuilder.a()).d();
        ab response = chain.a(request);

        ab build = response.i().a();
        return build;
    }

}
