package com.braredex.flight.data;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request parameters as the server signs them; each goes into the SDK's PayReq.
 */
public class WechatPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the field is named packageX and mapped back to the JSON key.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
}
