/*
 * Plain result holder for one withdrawal order: its ids, amounts, ratios and status codes, plus
 * the passengers on it. Nearly every value is a string, amounts and status codes included, so
 * callers must parse before any arithmetic or numeric comparison. houseWithdrawRate and
 * orderStatus are the only ints. Nothing here validates the fields or links them to each other.
 */
package com.braredex.flight.data;

import java.util.List;

public class WithdrawOrderListResult {

    /**
     * orderid : 11604011131041
     * phonenumber :
     * amount : 0.8
     * addprice : 0
     * splitratio : 0.2
     * custid : 11604011131041
     * status : 4
     * deal_status : 1
     * updatetime : 2016-04-01 11:35:46
     * is_paied : 1
     * houseWithdrawRate : 1
     * orderStatus : 0
     * last_withdraw_amount : 0
     * order_src_type : 4
     */

    public String orderid;
    public String username;
    public String phonenumber;
    public String des;
    /**
     * Decimal text such as the sample 0.8, so it must be parsed before any arithmetic.
     */
    public String amount;
    public String addprice;
    /**
     * Also decimal text, as the sample 0.2 shows; it stays unparsed here.
     */
    public String splitratio;
    public String custid;
    public String status;
    // 提现状态 ：
    // 0 未输入收款账号 1 审核中 2 审核拒绝 3 已成功提现
    public String deal_status;
    /**
     * Per the sample this is formatted date-time text, unlike create_time in PassengersEntity,
     * whose sample is a millisecond count.
     */
    public String updatetime;
    public String is_paied;
    public int houseWithdrawRate;
    public int orderStatus;
    public String last_withdraw_amount;
    public String order_src_type;
    /**
     * Null until assigned; each element is one passenger record of the order.
     */
    public List<PassengersEntity> passengers;

    /**
     * One passenger on the order, with identity, document, ticket and insurance fields, every one
     * kept as a string.
     */
    public static class PassengersEntity {
        /**
         * id : 21
         * order_id : 11605251014571
         * pass_id :
         * cust_id :
         * age_type : ADT
         * surname : 1231
         * givenname :
         * create_time : 1464151800007
         * gender : M
         * nationality :
         * card_num :
         * card_type : 4
         * card_expired :
         * card_issue_place :
         * birthday : 2001-03-08 00:00:00
         * update_time : 0
         * ticket_no :
         * total_price :
         * ctrip_price :
         * insurance_num :
         * life_insurance_no :
         * type : 1
         * life_insurance_status :
         * price_type :
         * province_id :
         * cust_type : 1
         * is_ins_paied :
         * insurance_type :
         * ins_travel_no :
         * ins_accident_no :
         * is_constant : 0
         * is_delete : 0
         * insurance_no :
         */

        public String id;
        public String order_id;
        public String pass_id;
        public String cust_id;
        public String age_type;
        public String surname;
        public String givenname;
        public String create_time;
        public String gender;
        public String nationality;
        public String card_num;
        public String card_type;
        public String card_expired;
        public String card_issue_place;
        public String birthday;
        public String update_time;
        public String ticket_no;
        public String total_price;
        public String ctrip_price;
        public String insurance_num;
        public String life_insurance_no;
        public String type;
        public String life_insurance_status;
        public String price_type;
        public String province_id;
        public String cust_type;
        public String is_ins_paied;
        public String insurance_type;
        public String ins_travel_no;
        public String ins_accident_no;
        public String is_constant;
        public String is_delete;
        public String insurance_no;
    }
}
