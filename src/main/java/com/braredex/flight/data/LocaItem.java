/*
 * Plain holder of a latitude, longitude and description, all kept as strings.
 */
package com.braredex.flight.data;

public class LocaItem {
    public String lat;
    public String lng;
    public String des;
}
