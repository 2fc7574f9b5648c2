/*
 * Holds a customer search response made of two lists: customer entries with contact fields, and
 * spoken-list entries that each carry order fields and their own nested list of passengers. It has
 * no behaviour, and every field, including both lists, stays null unless something outside fills
 * it in.
 */
package com.braredex.flight.data;

import java.util.List;

public class CustomerSearchResult {

    public List<CustomerListEntity> customerList;
    public List<SpokenListEntity> spokenList;

    public static class CustomerListEntity {

        public String avatar;
        public String status;
        public String phone;
        public String updatetime;
        public String countrycode;
    }

    public static class SpokenListEntity {

        /**
         * These are the passengers of this one entry; the list is null until assigned, so callers
         * iterating it need a null check.
         */
        public List<PassengersEntity> passengers;
        public String updatetime;
        public String des;
        public String order_src_type;
        public String is_paied;
        public String amount;
        public String countrycode;
        public String addprice;
        public String status;
        public String orderid;
        public String splitratio;
        public String phonenumber;
        public String custid;
        public String username;
        /**
         * This is the only non-string field in the entry, and it defaults to 0 when never set.
         */
        public int orderStatus;

        /**
         * Holds one passenger row, with every field, including dates, prices and flags, kept as a
         * raw string; nothing here parses or checks them.
         */
        public static class PassengersEntity {

            public String birthday;
            public String card_issue_place;
            public String ctrip_price;
            public String cust_id;
            public String card_expired;
            public String id;
            public String ins_travel_no;
            public String insurance_no;
            public String price_type;
            public String card_type;
            public String is_ins_paied;
            public String age_type;
            public String nationality;
            public String is_delete;
            public String type;
            public String gender;
            public String ins_accident_no;
            public String card_num;
            public String is_constant;
            public String pass_id;
            public String life_insurance_no;
            public String update_time;
            public String create_time;
            public String total_price;
            public String insurance_num;
            public String life_insurance_status;
            public String ticket_no;
            public String order_id;
            public String insurance_type;
            public String givenname;
            public String surname;
            public String cust_type;
            public String province_id;
        }
    }
}
