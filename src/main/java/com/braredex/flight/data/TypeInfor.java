/*
 * One nearby place copied from a reply entry: position, name and distance.
 */
package com.braredex.flight.data;

public class TypeInfor {
    public double lat;
    public double lng;
    public String name;
    public int distance;
}
