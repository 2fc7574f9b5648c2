/*
 * Plain holder for one share payload; the media fields start null, while the three text fields
 * default to empty strings.
 */
package com.braredex.flight.model.bean;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

public class ShareItem {
    public UMImage umImage;                     // 图片
    public UMVideo umVideo;                     // 视频
    public String title = "";                   // 标题
    public String shareContent = "";            // 详细信息
    public String targetUrl = "";               // 跳转的url
}
