// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, answers like no WeChat installed unless a test has made the payment provider stand-in answer "paid".
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
