// Stand-in for the WeChat SDK (com.tencent.mm.sdk), closed and not served: plain, answers like no WeChat installed.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
