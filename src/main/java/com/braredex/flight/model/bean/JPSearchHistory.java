/*
 * Models a response wrapper with a status code, return URL, message and a list of search history
 * entries. Each entry pairs origin and destination cities with dates, a minimum price and region
 * types.
 */
package com.braredex.flight.model.bean;

import java.util.List;

public class JPSearchHistory {

    public int code;
    public String returnurl;
    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public String create_time;
        public String fromCityZh;
        public String toCityZh;
        public String fromCity;
        public String toCity;
        public int minPrice;
        public String fromDate;
        public String retDate;
        public String arId;
        public String fromRegionType;
        public String toRegionType;
        public int validate;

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
