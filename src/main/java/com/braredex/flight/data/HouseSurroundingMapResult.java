/*
 * Gson target for the nearby-places reply: a status code, a message and a list of places, each
 * with position, distance in whole units, name and type list.
 */
package com.braredex.flight.data;

import java.util.List;

public class HouseSurroundingMapResult {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String vicinity;
        public String place_id;
        public String name;
        public double lng;
        public int distance;
        public double lat;

        public List<String> types;
    }
}
