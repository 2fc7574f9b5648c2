// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {

    public SocializeListeners.OnSnsPlatformClickListener mClickListener;

    public CustomPlatform(String keyWord, String showWord, int icon) {
    }
}
