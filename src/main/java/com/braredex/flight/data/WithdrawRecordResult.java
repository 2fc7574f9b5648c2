/*
 * Holds a list of withdrawal records, each with its id, customer id, price, status, update time
 * and withdrawal type, all as strings.
 */
package com.braredex.flight.data;

import java.util.List;

public class WithdrawRecordResult {


    public List<ListEntity> list;

    public static class ListEntity {
        /**
         * withdraw_id : 5
         * cust_id : 11604011131041
         * price : 800
         * status : 1
         * updatetime : 1458887026000
         * withdrawtype : 2
         */

        public String withdraw_id;
        public String cust_id;
        public String price;
        public String status;
        public String updatetime;
        public String withdrawtype;
    }
}
