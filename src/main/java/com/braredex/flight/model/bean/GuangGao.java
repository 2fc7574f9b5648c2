/*
 * Plain holder for one ad record whose text fields all start as empty strings rather than null.
 */
package com.braredex.flight.model.bean;

public class GuangGao {
    public String id =""; //：广告ID
    public String showtype="" ;
    public String position="" ;
    public String order="" ; //：排序
    public String adlink="" ; //：该广告跳转地址
    public String adpicture="" ;
    public String title="" ;
    public String status="" ;
    public String rid="" ;
    public String inserttime="" ;
    public String updatetime="" ;
}
