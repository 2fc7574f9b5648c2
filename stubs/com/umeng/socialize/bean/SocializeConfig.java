// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public void setSsoHandler(UMSsoHandler handler) {
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public void addCustomPlatform(CustomPlatform platform) {
    }

    public void closeToast() {
    }
}
