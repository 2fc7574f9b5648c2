/*
 * Holds a coupon reply with its own int code and message rather than extending BaseData, plus a
 * DataEntity describing one coupon, mostly as strings.
 */
package com.braredex.flight.model;

public class CustomedCoupon {


    /**
     * code : 0
     * message : ok
     */

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        public String couponid;
        public String coupontype;
        public String discount;
        public String price;
        public String title;
        public String imgurl;
        public String expiredate;
        public String status;
        public String applyid;
        public Object send_coupon_ids;
        public String name;
        public int isexpire;
    }
}
