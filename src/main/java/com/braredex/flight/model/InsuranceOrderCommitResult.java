/*
 * Holds a reply whose data carries the created order id string, plus a returnurl status.
 */
package com.braredex.flight.model;

public class InsuranceOrderCommitResult extends BaseData {

    /**
     * returnurl : ok
     * data : {"orderId":"20170810BXG667"}
     */

    public String returnurl;
    public DataEntity data;

    public static class DataEntity {
        public String orderId;
    }
}
