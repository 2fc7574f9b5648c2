package com.braredex.flight.model;

/**
 * First step of a top-up: the payment record whose payId the pay request then names.
 */
public class ZhuanRuResult1 extends BaseData {

    public DataEntity data;

    public static class DataEntity {
        /**
         * The id that the following pay request names to tie the payment to this record.
         */
        public String payId;
    }
}
