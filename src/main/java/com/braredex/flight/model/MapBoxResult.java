/*
 * Holds a place lookup reply shaped like a GeoJSON FeatureCollection, as public fields only, and
 * does not extend BaseData. Each feature carries its name, relevance, a context list, a bounding
 * box, a center and a geometry.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * MapBox -- 根据经纬度查询地名结果
 *
 */

public class MapBoxResult {

    public String type;
    public List<Double> query;
    public List<FeaturesEntity> features;
    public String attribution;

    public static class FeaturesEntity {

        public String id;
        public String type;
        public String text;
        public String place_name;
        public int relevance;
        public int address;
        public List<Double> bbox;
        public List<ContextEntity> context;
        public GeometryEntity geometry;
        public List<Double> center;

        public static class ContextEntity {

            public String id;
            public String text;
        }

        public static class GeometryEntity {

            public String type;
            /**
             * Under GeoJSON ordering the first coordinate is longitude and the second is latitude,
             * and center follows the same order.
             */
            public List<Double> coordinates;
        }
    }
}
