package com.braredex.flight.model;

/**
 * The wrapper around a status flag, for example {"status":1} with code 200.
 */
public class IsApplayResult extends BaseData {

    /**
     * message : success
     * data : {"status":1}
     * code : 200
     */

    public DataEntity data;

    public static class DataEntity {
        /**
         * status : 1
         */

        public int status;
    }
}
