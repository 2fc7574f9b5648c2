/*
 * Holds a reply of hot cities and hot schools, and both lists start empty, so an absent key reads
 * as an empty list rather than null.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.City;
import com.braredex.flight.model.bean.HotSchool;

import java.util.ArrayList;
import java.util.List;

public class HotCitySchoolResult extends BaseData {


    /**
     * returnurl : ok
     * data : {"hotCities":[],"hotSchools":[]}
     */

    public DataEntity data;

    public static class DataEntity {
        public List<City> hotCities = new ArrayList<>();
        public List<HotSchool> hotSchools = new ArrayList<>();

    }
}
