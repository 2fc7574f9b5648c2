// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, the handler an entry screen gives to IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
