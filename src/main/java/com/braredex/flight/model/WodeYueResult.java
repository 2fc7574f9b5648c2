package com.braredex.flight.model;

/**
 * Wallet balance: the balance as text, whether a pay password is set (1) and the most that can be
 * withdrawn.
 */
public class WodeYueResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {
        public String balance;
        /**
         * 1 means a pay password is set; any other value means none is set.
         */
        public int hasPayPassword;
        public double maxWithdraw;
    }
}
