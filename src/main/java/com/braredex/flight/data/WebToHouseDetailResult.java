/*
 * Holds two ints, type and hid, with no behaviour of its own.
 */
package com.braredex.flight.data;

public class WebToHouseDetailResult {

    /**
     * type : 0
     * hid : 211
     */

    public int type;
    public int hid;
}
