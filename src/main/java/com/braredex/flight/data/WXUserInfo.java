package com.braredex.flight.data;

/**
 * WeChat's sns/userinfo reply: the signed-in user's nickname and avatar URL.
 */
public class WXUserInfo {
    /**
     * Gson maps these by field name to WeChat's JSON keys, so renaming one breaks the mapping.
     */
    public String nickname;
    public String headimgurl;
}
