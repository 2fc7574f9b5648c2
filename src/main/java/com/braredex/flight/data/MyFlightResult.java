/*
 * Holds a list of flight entries, each a set of Strings: departure and arrival cities with codes
 * and times, passenger name, mobile and flight number.
 */
package com.braredex.flight.data;

import java.util.List;

public class MyFlightResult {

    public List<FlightListEntity> flightList;

    public static class FlightListEntity {

        public String arrCity;
        public String arrCitycode;
        public String depCity;
        public String depCitycode;
        public String arrTime;
        public String surname;
        public String givenname;
        public String mobile;
        public String depTime;
        public String flightNumber;
    }
}
