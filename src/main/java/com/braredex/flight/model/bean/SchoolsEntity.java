/*
 * Holds one school's identity, location, names, image data, type tags and description as strings.
 * Each one defaults to an empty string rather than null.
 */
package com.braredex.flight.model.bean;

/**
 * 学校实体类
 */

public class SchoolsEntity {
    public String id = "";
    public String distance = "";
    public String detail = "";
    public String address = "";
    public String posx = "";
    public String posy = "";
    public String chinesename = "";
    public String imgjson = "";
    public String englishname = "";
    public String info = "";
    public String publictype = "";
    public String schooltype = "";
    public String cityid = "";
    public String description = "";


}
