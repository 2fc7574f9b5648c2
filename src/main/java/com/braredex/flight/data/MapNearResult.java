package com.braredex.flight.data;

import java.util.List;

/**
 * Venue search reply: meta.code 200 on success, and the venues found around a point.
 */
public class MapNearResult {

    public MetaEntity meta;
    public ResponseEntity response;

    public static class MetaEntity {
        /**
         * Check for 200 before reading response.
         */
        public int code;
    }

    public static class ResponseEntity {
        public List<VenuesEntity> venues;

        public static class VenuesEntity {
            public String name;
            public LocationEntity location;

            public static class LocationEntity {
                /**
                 * Coordinates in degrees: lat from -90 to 90, lng from -180 to 180.
                 */
                public double lat;
                public double lng;
            }
        }
    }
}
