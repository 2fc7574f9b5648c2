/*
 * Models a response envelope of a code, a message and one data entity for a housing listing. The
 * data entity holds the listing's own fields plus a developer, layouts, similar listings and
 * nearby schools, each as its own nested static class. Every field is public and there is no
 * logic, so parsing fills fields by name and callers read them directly.
 */
package com.braredex.flight.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewHouseDetailResult {

    public int code;
    public String message;
    public DataEntity data;
    /**
     * Being static, this class and the ones nested in it can be created without an outer instance,
     * which reflection-based parsing needs.
     */
    public static class DataEntity {

        public String id;
        public String bid;
        public String typeid;
        public String rid;
        public String title;
        public String title_en;
        public String chinesename;
        public String englishname;
        public String thumburl;
        /**
         * A primitive int, so it reads 0 when the key is absent, while the string fields read
         * null.
         */
        public int isuk;
        public String lease_mode;
        public String roi;
        public String developerid;
        public String area;
        public String propertytime;
        public String propertytype;
        public String address;
        public String posx;
        public String posy;
        public String transportation;
        public String transportation_en;
        public String schoolid;
        public String schoolname;
        public String schoolname_en;
        public String zipcode;
        public String about;
        public String about_en;
        public String sign;
        public String sku;
        public String rate;
        public String status;
        public String generalnotice_en;
        public String depositnotice_en;
        public String morelink;
        public String morelink_en;
        public String housetype;
        public String housetag;
        /**
         * abstract is a Java keyword, so the JSON key is mapped onto abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String deposit;
        public String inserttime;
        public String updatetime;
        public String distance;
        public String arrange;
        public String avaiabletime;
        public String checkout_time;
        public String furniture;
        public String nearbyfacilities;
        public String nearbyfacilities_en;
        public String renttype;
        public String roomstatus;
        public String unitprice;
        public DeveloperEntity developer;
        /**
         * These lists have no initializer, unlike the lists in LiuXueXQData. They stay null when
         * the key is missing, so check them before iterating.
         */
        public List<String> headimglist;
        public List<LayoutEntity> layout;
        /**
         * Inside this class the name resolves to the nested SimilarHousesEntity declared below,
         * not to any type of the same name outside it.
         */
        public List<SimilarHousesEntity> similarHouses;
        /**
         * Resolves to the nested SchoolsEntity below, not to the top-level SchoolsEntity in this
         * package, and the two have different fields.
         */
        public List<SchoolsEntity> schools;

        public String countryId;
        public String price;
        public String day_price;
        public String available_numbers;

        /**
         * Developer details: contact data, site, address and bilingual descriptions, all as
         * strings.
         */
        public static class DeveloperEntity {

            public String id;
            public String rid;
            public String name;
            public String thumburl;
            public String site;
            public String email;
            public String contact;
            public String address;
            public String description;
            public String description_en;
            public String createtime;
            public String updatetime;
        }
        /**
         * imglist here is one string, not a list like headimglist, so it arrives as a single raw
         * value.
         */
        public static class LayoutEntity {

            public String id;
            public String hid;
            public String house_type;
            public String build_type;
            public String size;
            public String price;
            public String bedroom;
            public String bathroom;
            public String imglist;
            public String parking;
            public String sign;
            public String isdeleted;
            public String inserttime;
            public String updatetime;
        }
        public static class SimilarHousesEntity {

            public String id;
            public String bid;
            public String typeid;
            public String thumburl;
            public String sign;
            public String chinesename;
            public String englishname;
            public String title;
            public String title_en;
            public String address;
            public String price;
            public String lease_mode;
            public String housetype;
            public String developername;
            public String distance;
            public String chinesename_en;
            public String profileimgurl;
        }

        /**
         * Shares most fields with the top-level SchoolsEntity. It lacks publictype, schooltype,
         * cityid and description, and adds detail_en and description_en. Its fields also default
         * to null rather than empty strings.
         */
        public static class SchoolsEntity {

            public String id;
            public String distance;
            public String detail;
            public String address;
            public String posx;
            public String posy;
            public String chinesename;
            public String imgjson;
            public String englishname;
            public String info;
            public String detail_en;
            public String description_en;

        }
    }
}
