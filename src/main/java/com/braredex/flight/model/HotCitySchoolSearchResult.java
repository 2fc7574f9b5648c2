/*
 * Holds search results split into city and school lists, each starting empty, so a reply missing
 * one key leaves that list empty rather than null.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.City;
import com.braredex.flight.model.bean.HotSchool;

import java.util.ArrayList;
import java.util.List;

public class HotCitySchoolSearchResult extends BaseData {


    /**
     * returnurl : ok
     * data : {"city":[],"school":[]}
     */

    public DataEntity data;

    public static class DataEntity {
        public List<City> city = new ArrayList<>();
        public List<HotSchool> school = new ArrayList<>();
    }
}
