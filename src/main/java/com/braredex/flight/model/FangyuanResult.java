/*
 * Holds a reply list of entries, each mixing int status and type ids with String fields, plus a
 * complete list of integers.
 */
package com.braredex.flight.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FangyuanResult extends BaseData {


    //新的已经发布的信息
    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String rid;
        public int status;
        public String statusName;
        public String title;
        public String about;
        /**
         * abstract is a Java keyword, so the annotation binds that JSON key to abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public int housetypeid;
        public String housetype;
        public String price;
        public int countryid;
        public String cust_id;
        public String thumburl;
        public String updatetime;
        public String rent_status;
        public String processstatus;
        public List<Integer> complete;
    }
}
