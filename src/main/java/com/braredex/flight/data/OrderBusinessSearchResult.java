/*
 * Search result split into school and city lists; SchoolEntity and CityEntity have the same four
 * String fields but are separate types.
 */
package com.braredex.flight.data;

import java.util.List;

public class OrderBusinessSearchResult {

    public List<SchoolEntity> school;
    public List<CityEntity> city;

    public static class SchoolEntity {
        public String id;
        public String name;
        public String country;
        public String type;
    }

    public static class CityEntity {
        public String id;
        public String name;
        public String country;
        public String type;
    }
}
