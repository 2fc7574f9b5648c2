/*
 * Reply whose data holds one integer, remaining, such as 66 in the sample.
 */
package com.braredex.flight.model;

public class YuePayResult extends BaseData {
    /**
     * data : {"remaining":66}
     * redirect :
     */

    public DataEntity data;

    public static class DataEntity {
        public int remaining;
    }
}
