/*
 * Holds a list of flight entries, each a flat set of strings for route cities and codes, times,
 * flight number, and a person's name and mobile.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 添加的关注的航班列表
 *
 */

public class MyHangbanResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public List<FlightListEntity> flightList;

        public static class FlightListEntity {

            /**
             * Times are strings, so ordering or comparing them needs parsing.
             */
            public String depTime;
            public String arrCitycode;
            public String depCity;
            public String arrCity;
            public String flightNumber;
            public String mobile;
            public String surname;
            public String givenname;
            public String depCitycode;
            public String arrTime;

        }
    }
}
