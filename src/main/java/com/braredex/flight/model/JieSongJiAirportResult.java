/*
 * Holds airport and terminal lookup data as public fields only. DataEntity offers five lists that
 * all share the AirportListEntity type, so code that renders or picks an entry works unchanged
 * whichever list the entry came from.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 接送机 -- 机场站点信息
 */

public class JieSongJiAirportResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<AirportListEntity> cityList;
        public List<AirportListEntity> historyList;
        public List<AirportListEntity> airportList;
        public List<AirportListEntity> currentList;
        public List<AirportListEntity> commandList;

        public static class AirportListEntity {

            public String id;
            /**
             * Longitude, latitude and the GPS strings are text, so any map or distance calculation
             * has to parse them and handle empty values itself.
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
            public String termialGps;
            public String countryPinyin;
            public String cityName;
            public String cityGps;
            public String cityPinyin;
            public String tmGpsPos;
            public String hotcity;
            public String latitude;
            public String terminalName;
            public String telCode;
            public String custId;
            public String deviceId;

        }
    }
}
