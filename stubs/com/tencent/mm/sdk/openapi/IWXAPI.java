// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, answers like no WeChat installed.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();
}
