// Stand-in for the Umeng social SDK (com.umeng.socialize), closed and not served: plain, nothing is signed in or shared.
package com.umeng.socialize.media;

public abstract class BaseShareContent {

    public void setShareContent(String text) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareMedia(UMImage image) {
    }

    public void setShareImage(UMImage image) {
    }
}
