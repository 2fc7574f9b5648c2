/*
 * Adds type, title, desc, link and icon Strings to the BaseData fields.
 */
package com.braredex.flight.model;

/**
 * 推广获取信息返回结果
 */

public class TuiGuangShareResult extends BaseData {

    public String type;
    public String title;
    public String desc;
    public String link;
    public String icon;
}
