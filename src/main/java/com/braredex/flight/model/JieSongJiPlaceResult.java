/*
 * Holds saved and suggested places as public fields. Both lists share one entry type, so entries
 * from either list can go through the same handling.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 接送机 -- 出发地、目的地
 *
 */

public class JieSongJiPlaceResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public List<CarHistoryListEntity> carHistoryList;
        public List<CarHistoryListEntity> places;

        public static class CarHistoryListEntity {

            /**
             * lat and lng are strings and must be parsed before they can be used as coordinates.
             */
            public String lng;
            public String placeId;
            public String id;
            public String vicinity;
            public String carType;
            public String lat;
            public String name;
            public String src;
            public String createTime;

            public String custId;
            public String deviceId;
        }
    }
}
