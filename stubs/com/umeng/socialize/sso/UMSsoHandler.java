// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public void addToSocialSDK() {
    }

    public void setTargetUrl(String url) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
