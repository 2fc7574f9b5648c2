/*
 * Result of a city search for pickup and drop-off service, extending BaseData with a data object
 * and returnurl.
 */
package com.braredex.flight.data;

import java.util.List;

/**
 * 接送机搜城市返回数据
 */
public class JieSongJiCityResult  extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        /**
         * currentList is a single entity, not a list, despite its name, while cityList and
         * historyList are lists.
         */
        public CurrentListEntity currentList;
        public List<CurrentListEntity> cityList;
        /**
         * historyList holds CurrentListEntity elements, the same type as cityList and currentList.
         */
        public List<CurrentListEntity> historyList;


        /**
         * City or airport entry whose names, codes and coordinates are all Strings, so a missing
         * value reads as null.
         */
        public static class CurrentListEntity {
            public String cityId;
            public String countryName;
            public String latitude;
            public String cityName;
            public String longitude;
            public String airportName;
            public String id;
            public String cityCode;
            public String terminalName;
            public String countryId;
            public String continentName;
            public String hotcity;
            public String telCode;
            public String continentId;
            public String airportCode;
            public String countryPinyin;
            public String terminalIdx;
            public String isoCode;
            public String cityGps;
            public String cityPinyin;
            public String tmGpsPos;
        }
        public static class HistoryListEntity {
            public String latitude;
            public String cityName;
            public String longitude;
            public String custId;
            public String cityCode;
            public String terminalName;
            public String cityId;
            public String deviceId;
            public String airportCode;

        }
    }
}
