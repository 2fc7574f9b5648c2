/*
 * Models a JSON list reply of property listings, one DataEntity per entry, with almost every value
 * kept as a String, counts and prices included.
 */
package com.braredex.flight.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyRentApartmentListResult extends BaseData {


    //数据
    public List<DataEntity> data;

    /**
     * Field names must match the reply keys exactly, so renaming a field breaks its mapping unless
     * a SerializedName annotation keeps the old key.
     */
    public static class DataEntity {
        public String id;
        public String rid;
        public String sign;
        public String typeid;
        public String title;
        public String price;
        public String day_price;
        public String roomstatus;
        public String housetype;
        public String housetypeid;
        public String bedrooms;
        public String address;
        public String park;
        public String furniture;
        public String washingroom;
        public String housetag;
        public String thumburl;
        public String brokerid;
        public String brokername;
        public String brokeravatar;
        public String distance;
        public String posx;
        public String posy;
        public String renttype;
        public String lease_mode;
        public String newold;
        public String minprice;
        public String schoolid;
        public String schoolname;
        /**
         * Typed as Object, so with Gson any JSON shape here is accepted and arrives as a generic
         * list, map or primitive that callers must check before casting.
         */
        public Object morelink_en;
        public String generalnotice_en;
        public String depositnotice_en;
        public String transportation_en;
        public String developerid;
        public String nearbyfacilities_en;
        public String about_en;
        public String chinesename;
        public String chinesename_en;
        public String title_en;
        public String schoolname_en;
        /**
         * abstract is a Java keyword and cannot name a field, so the annotation maps that JSON key
         * onto abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
    }
}
