/*
 * Result of a place search for pickup and drop-off service; places and carHistoryList share the
 * CarHistoryListEntity type, each entry with a name, String lat and lng, and a placeId.
 */
package com.braredex.flight.data;

import java.util.List;

/**
 * 接送机搜地点返回数据
 */
public class JieSongJiPlaceResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<CarHistoryListEntity> places;
        public List<CarHistoryListEntity> carHistoryList;

        public static class CarHistoryListEntity {
            public String id;
            public String custId;
            public String name;
            public String lng;
            public String deviceId;
            public String lat;
            public String vicinity;
            public String createTime;
            public String src;
            public String placeId;

            public String carType;
        }
    }
}
