/*
 * Models a place lookup reply made of a status string and a list of results, each with a formatted
 * address, typed address components and geometry holding a location point and two corner-pair
 * boxes.
 */
package com.braredex.flight.model;

import java.util.List;

public class GpsGetCityResult {


    /**
     * results : [{"address_components":[{"long_name":"台北市","short_name":"台北市","types":["locality","political"]},
     * {"long_name":"中正區","short_name":"中正區","types":["administrative_area_level_2","political"]},
     * {"long_name":"台北","short_name":"台北","types":["administrative_area_level_1","political"]},
     * {"long_name":"臺灣","short_name":"TW","types":["country","political"]}],
     * "formatted_address":"臺灣台北市中正區","geometry":{"bounds":{"northeast":{"lat":25.075721,"lng":121.5529895},
     * "southwest":{"lat":25.00597,"lng":121.505034}},"location":{"lat":25.0330248,"lng":121.5654531},
     * "location_type":"APPROXIMATE","viewport":{"northeast":{"lat":25.075721,"lng":121.5529895},
     * "southwest":{"lat":25.00597,"lng":121.505034}}},"place_id":"ChIJyUYo38GrQjQRCVcKdFCL3qE",
     * "types":["locality","political"]}]
     * status : OK
     */

    public String status;
    public List<ResultsEntity> results;

    public static class ResultsEntity {
        public String formatted_address;
        public GeometryEntity geometry;
        public String place_id;
        /**
         * Holds tags such as locality and political, as in the sample, and one result can carry
         * several of them.
         */
        public List<String> types;
        /**
         * Pick a component by checking its types list rather than by its position; in the sample,
         * the entry tagged country gives the short_name TW.
         */
        public List<AddressComponentsEntity> address_components;

        public static class AddressComponentsEntity {
            public String long_name;
            public String short_name;
            public List<String> types;
        }

        public static class GeometryEntity {
            public BoundsEntity bounds;
            public LocationEntity location;
            public String location_type;
            public ViewportEntity viewport;

            /**
             * The northeast and southwest corners form a box, and for a box not crossing the 180th
             * meridian a point lies inside when its lat and lng fall between the corners' values,
             * as the sample lat 25.03 falls between 25.006 and 25.076.
             */
            public static class BoundsEntity {
                public NortheastEntity northeast;
                public SouthwestEntity southwest;

                public static class NortheastEntity {
                    public double lat;
                    public double lng;
                }

                public static class SouthwestEntity {
                    public double lat;
                    public double lng;
                }
            }

            public static class LocationEntity {
                public double lat;
                public double lng;
            }

            /**
             * This has the same shape as bounds, but its corner classes are separate types, so a
             * bounds corner cannot be assigned to a viewport field without copying lat and lng.
             */
            public static class ViewportEntity {
                public NortheastEntity northeast;
                public SouthwestEntity southwest;

                public static class NortheastEntity {
                    public double lat;
                    public double lng;
                }

                public static class SouthwestEntity {
                    public double lat;
                    public double lng;
                }
            }
        }
    }
}
