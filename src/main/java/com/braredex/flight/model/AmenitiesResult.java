package com.braredex.flight.model;

import java.util.List;

/**
 * Keeps its own code, message and data instead of extending BaseData, so code defaults to 0 here
 * rather than -1. The data object splits its entries into a base list and an other list of
 * identical shape.
 */
public class AmenitiesResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        public List<BaseEntity> base;
        public List<OtherEntity> other;

        public static class BaseEntity {
            public String id;
            public String iconname;
            public String iconname_en;
            public int selected;
        }

        public static class OtherEntity {
            public String id;
            public String iconname;
            public String iconname_en;
            public int selected;
        }
    }
}
