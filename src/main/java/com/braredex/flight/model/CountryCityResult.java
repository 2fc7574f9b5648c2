/*
 * Holds a reply listing countries, each with its name in two forms, map position strings and its
 * list of City entries.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.City;

import java.util.List;

public class CountryCityResult extends BaseData {


    //国家对应的城市
    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String chinesecountry;
        public String chinesecountry_en;
        public String posx;
        public String posy;
        public List<City> cities;
    }
}
