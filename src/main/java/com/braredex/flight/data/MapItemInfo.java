/*
 * Display entry pairing an int drawable with title, queryString, position and a status flag.
 */
package com.braredex.flight.data;

public class MapItemInfo {
    public int drawable;
    public String title;
    public String queryString;
    public int position;
    public boolean status;

}
