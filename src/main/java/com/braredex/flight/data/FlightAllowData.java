/*
 * Holds a single mobile string and has no behaviour.
 */
package com.braredex.flight.data;

public class FlightAllowData {

    public String mobile;

}
