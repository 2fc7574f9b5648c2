/*
 * Models a list reply: BaseData supplies code and message, and data holds one flat DataEntity per
 * entry. Every attribute, prices and distance included, is kept as a string that stays null when
 * not assigned.
 */
package com.braredex.flight.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApartmentListResult extends BaseData {

    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public String rid;
        public String thumburl;
        public String housetypeid;
        public String housetype;
        /**
         * Gson maps the JSON key abstract, which is a Java keyword, onto abstractX when it reads
         * or writes this class.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String title;
        public String address;
        public String posx;
        public String posy;
        public String schoolname;
        public String minprice;
        public String price;
        public String distance;
        public String id;
        public String brokername;
        public String brokerid;
        public String roomstatus;
        public String typeid;
        public String brokeravatar;
        public String sign;
    }
}
