/*
 * Response wrapper for a list of flight search history entries, with code, message and returnurl
 * beside the data list.
 */
package com.braredex.flight.data;

import java.util.List;

public class JPSearchHistory {

    public int code;
    public String message;
    public String returnurl;
    public List<DataEntity> data;
    public static class DataEntity {

        public String arId;
        public String create_time;
        public String fromCity;
        public String fromCityZh;
        public String fromDate;
        public String fromRegionType;
        public int minPrice;
        public String retDate;
        public String toCity;
        public String toCityZh;
        public String toRegionType;
        public int validate;

        /**
         * Prints only create_time, fromCityZh and toCityZh, so dates, prices and city codes do not
         * show when this object is logged.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "create_time='" + create_time + '\'' +
                    ", fromCityZh='" + fromCityZh + '\'' +
                    ", toCityZh='" + toCityZh + '\'' +
                    '}';
        }
    }
}
