package com.braredex.flight.model;

/**
 * Result of adding a passenger. data carries the new passId as a string, for example "19".
 */
public class JPAddChengJiRenResult extends BaseData {

    /**
     * message : success
     * data : {"passId":"19"}
     * code : 200
     * returnurl :
     */

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        /**
         * passId : 19
         */

        public String passId;
    }
}
