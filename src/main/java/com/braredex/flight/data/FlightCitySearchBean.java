/*
 * Holds a city search result as a list of entries. Each entry keeps codes, a flag, a region type
 * and Zh/En city, country and display names, all as strings.
 */
package com.braredex.flight.data;

import java.util.List;

/**
 * 航班搜索城市列表
 */
public class FlightCitySearchBean {

    public List<CityListBean> cityList;

    public static class CityListBean {

        public String citynameEn;
        public String citycode;
        public String dispNameZn;
        public String countrynameZh;
        public String flag;
        public String countrynameEn;
        public String dispNameAllEn;
        public String dispNameEn;
        public String citynameZh;
        public String dispNameAll;
        public String regionType;


    }
}
