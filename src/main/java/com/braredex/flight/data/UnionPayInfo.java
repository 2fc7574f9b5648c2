/*
 * Adds one string field, tn, to whatever BaseData carries.
 */
package com.braredex.flight.data;

public class UnionPayInfo extends BaseData {
    public String tn;
}
