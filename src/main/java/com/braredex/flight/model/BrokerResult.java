/*
 * Models a broker profile reply: BaseData supplies code and message, and data holds one profile's
 * contact, background and timestamp fields. All of them are strings that stay null when not
 * assigned.
 */
package com.braredex.flight.model;

public class BrokerResult extends BaseData {

    /**
     * Null until something assigns it; neither of BaseData's parsers fills it.
     */
    public DataEntity data;

    public static class DataEntity {
        public String id;
        public String qid;
        public String departname;
        public String type;
        public String name;
        public String language;
        public String overseacontact;
        public String domesticcontact;
        public String occupation;
        public String expertise;
        public String description;
        public String profileimgurl;
        public String graduateschool;
        public String verified;
        public String registertime;
        public String city;
        public String area;
        public String updatetime;
        public String createtime;
        public String qq;
        public String wechat;
        public String facebook;
        public String twitter;
        public String saledhousenum;
        public String star;
        public String email;
        public String website;
    }
}
