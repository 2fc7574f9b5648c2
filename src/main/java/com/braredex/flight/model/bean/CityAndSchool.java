/*
 * One list item that stands for either a school or a city, told apart by type, which is SCHOOL (0)
 * unless set to CITY (1). The school fields start as empty strings, while the city fields from rid
 * onward start as null.
 */
package com.braredex.flight.model.bean;

/**
 * Description: 城市/学校
 */
public class CityAndSchool {
    //school: {"distance":0.89471051308041087,"reviewcount":0,"rid":"4022215732","favoritecount":0,"id":4022215732},
    //city: {"rid":1833858888,"chinesecountry":"英国","chinesecity":"白金汉郡","housecount":11}

    public static final int SCHOOL = 0;
    public static final int CITY =  1;

    public String id = "";
    public String distance = "";
    public String detail = "";
    public String address = "";
    public String chinesename = "";
    public String imgjson = "";
    public String englishname = "";
    public String info = "";
    public String publictype = "";
    public String schooltype = "";
    public String cityid = "";
    public String description = "";
    public int type = SCHOOL;
    public String rid;
    public String chinesecountry;
    public String chinesestate;
    public String chinesecity;
    public String housecount;
    public String posx;
    public String posy;
    public String countryid;
    public String englishcountry;
    public String englishstate;
    public String englishcity;

    /**
     * Prints only type, the Chinese country, the Chinese city and the Chinese name, so two items
     * with different ids can print the same text.
     */
    @Override
    public String toString() {
        return "CityAndSchool{" +
                "type=" + type +
                ", chinesecountry='" + chinesecountry + '\'' +
                ", chinesecity='" + chinesecity + '\'' +
                ", chinesename='" + chinesename + '\'' +
                '}';
    }
}
