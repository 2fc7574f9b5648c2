/*
 * Result of an airport search for pickup and drop-off service, adding a data object and returnurl
 * to the fields inherited from BaseData. The data object holds five lists that all use the same
 * AirportListEntity type, so code that handles one list works for the others.
 */
package com.braredex.flight.data;

import java.util.List;

/**
 * 接送机搜机场返回数据
 */
public class JieSongJiAirportResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<AirportListEntity> airportList;
        public List<AirportListEntity> currentList;
        public List<AirportListEntity> commandList;
        public List<AirportListEntity> cityList;
        public List<AirportListEntity> historyList;

        /**
         * One airport or city entry; coordinates such as latitude, longitude, cityGps and tmGpsPos
         * are Strings and must be parsed before being used as numbers.
         */
        public static class AirportListEntity {
            public String id;
            public String cityId;
            public String isoCode;
            public String cityName;
            public String countryId;
            public String countryName;
            public String airportCode;
            public String airportName;
            public String terminalName;
            public String terminalIdx;
            public String telCode;
            public String hotcity;
            public String cityPinyin;
            public String countryPinyin;
            public String latitude;
            public String longitude;
            public String cityGps;
            public String tmGpsPos;
            public String continentId;
            public String continentName;
            public String custId;
            public String deviceId;
            public String termialGps;
            public String cityCode;
        }
    }
}
