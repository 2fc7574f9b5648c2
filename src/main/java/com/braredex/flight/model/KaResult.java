package com.braredex.flight.model;

/**
 * Reply to adding a withdrawal card or account: the id the server gave it.
 */
public class KaResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {
        /**
         * The id the server assigned to the newly added card or account.
         */
        public String cardId;
    }
}
