/*
 * Holds city lookup data as public fields only. Unlike JieSongJiAirportResult, currentList here is
 * a single object while historyList and cityList are lists. Code shared between the two results
 * therefore cannot treat currentList the same way in both.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 接送机 -- 机场站点城市信息
 *
 */

public class JieSongJiCityResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public CurrentListEntity currentList;
        public List<CurrentListEntity> historyList;
        public List<CurrentListEntity> cityList;

        public static class CurrentListEntity {

            public String id;
            /**
             * Coordinates are kept as strings and need parsing before any numeric use.
             */
            public String longitude;
            public String cityCode;
            public String continentId;
            public String terminalIdx;
            public String continentName;
            public String countryId;
            public String airportName;
            public String isoCode;
            public String countryName;
            public String airportCode;
            public String cityId;
            public String countryPinyin;
            public String cityName;
            public String cityGps;
            public String cityPinyin;
            public String tmGpsPos;
            public String hotcity;
            public String latitude;
            public String terminalName;
            public String telCode;
        }

        /**
         * Carries a subset of CurrentListEntity's location fields plus custId and deviceId, which
         * CurrentListEntity does not declare.
         */
        public static class HistoryListEntity {

            public String longitude;
            public String cityCode;
            public String cityId;
            public String airportCode;
            public String cityName;
            public String latitude;
            public String terminalName;
            public String custId;
            public String deviceId;
        }
    }
}
