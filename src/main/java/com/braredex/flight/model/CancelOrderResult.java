/*
 * Holds a reply carrying a returnurl status string and an untyped data payload.
 */
package com.braredex.flight.model;

public class CancelOrderResult extends BaseData {


    /**
     * returnurl : ok
     * data :
     */

    public String returnurl;

    public Object data;
}
