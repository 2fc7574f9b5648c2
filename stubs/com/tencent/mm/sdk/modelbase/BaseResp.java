// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, answers like no WeChat installed.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
}
