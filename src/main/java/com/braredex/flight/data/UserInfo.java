/*
 * Plain holder for a user's profile: identity, contact and account fields, flags, a promotion
 * entry and a list of favourites, all public and with no logic. Most flags are strings rather than
 * numbers, so they must be compared as string values. nameEditFlag and perfectProgress are the
 * only ints.
 */
package com.braredex.flight.data;

import java.util.List;

public class UserInfo {


    //是否编辑过个人资料， 0为没编辑（默认值），1为已编辑过
    public int nameEditFlag;
    //完善度
    public int perfectProgress;
    public PromotionInfoEntity promotionInfo;
    public String            id;
    public String            birthday;
    public String            username;
    public String            nickname;
    public String            email;
    public String            phonenumber;
    /**
     * phonenumber and phone exist side by side, as do countrycode and country; nothing here keeps
     * them consistent.
     */
    public String            phone;
    public String            address;
    public String            profileimgurl;
    public String            school;
    public String            city;
    public String            identity_desc;
    public String            identity;
    public String            sex;
    public String            name;
    public String            mark;
    public String            tag;
    public String            introduction;
    public String            user_feature;
    public String            identity_color;
    public String            emailconfirmed;
    public String            phonenumberconfirmed;
    public String            is_auth;
    public String            is_shut_up;
    public String            can_find;
    public String            country;
    public String            nation_id;
    /**
     * 1为专享
     * 0为普通
     */
    public String bankOfChinaFlag;
    public String bankOfChinaHint;
    public String countrycode;
    /**
     * Null until assigned; each entry wraps a single favourite string.
     */
    public List<FavouriteListEntity> favouriteList;
    public String constellation;

    public static class PromotionInfoEntity {
        public String title;
        public String url;
    }

    public static class FavouriteListEntity {
        public String favourite;
    }
}
