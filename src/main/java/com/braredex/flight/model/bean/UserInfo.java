/*
 * Plain data holder for a user's profile with a nested promotion entry; several fields are typed
 * Object, so they accept values of any type.
 */
package com.braredex.flight.model.bean;

/**
 * 用户个人信息
 */
public class UserInfo {

    public String id;
    public String username;
    public String phone;
    public String sex;
    public Object school;
    public Object name;
    public Object address;
    public Object city;
    public Object nation_id;
    public Object birthday;
    public Object introduction;
    public String phonenumber;
    public String countrycode;
    public String country;
    public String phonenumberconfirmed;
    public String email;
    public String emailconfirmed;
    public String profileimgurl;
    public PromotionInfoEntity promotionInfo;

    /**
     * Nested holder for one promotion's url and title, referenced from promotionInfo.
     */
    public static class PromotionInfoEntity {
        public String url;
        public String title;
    }
}
