/*
 * Holds a three-level region tree in which provinces contain cities and cities contain counties,
 * each level carrying a name and a zip code string.
 */
package com.braredex.flight.model;

import java.util.List;

public class CityData {

    public List<ProvinceEntity> province;

    public static class ProvinceEntity {
        public String name;
        /**
         * Kept as a String so that a leading zero in a code survives parsing.
         */
        public String zip;

        /**
         * name : 澳门特别行政区
         * zip : 820000
         */

        public List<CityEntity> city;

        public static class CityEntity {
            public String name;
            public String zip;
            /**
             * name : 区
             * zip : 8200
             */

            public List<CountyEntity> county;

            public static class CountyEntity {
                public String name;
                public String zip;
            }
        }
    }
}
