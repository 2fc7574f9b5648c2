/*
 * Holds the parsed reply for one claimed coupon: the outer class adds a single data object to what
 * BaseData declares, and that object nests the coupon definition and the issuing institute as two
 * more plain objects. Every field is a public String, so values such as price, discount, status
 * and the timestamps arrive as text and must be parsed by whoever needs a number or a date. No
 * field is initialised, so each starts as null until something assigns it.
 */
package com.braredex.flight.model;

public class Yhq3XQResult extends BaseData {
    /**
     * data : {"id":"222","phonenumber":"",
     * "custid":"9541",
     * "couponid":"8","status":"0","createtime":
     * "2016-10-11 22:14:38","updatetime":"2016-10-11 22:10:59","isdeleted":"0",
     * "wechat":"","scanurl":"","code":"0QEE8","coupon":{
     * "id":"8","instituteid":"4","title":"测试优惠券","coupontype":"0",
     * "imgurl":"/img/a5648bea-ced7-4f3c-ab68-29e159240e66_bg1.png","price":"500.00","discount":"0.02",
     *  "notice":"","status":"0","rank":"1","createtime":
     * "2016-10-05 23:28:28","updatetime":"2016-10-05 23:35:56",
     * "expiredate":"","msgtoinstitute":"","msgtouhouzz":"","commentcount":"0",
     * "applynum":"0"},"institute":{"id":"4",
     * "address":"","contact":"","content":"",
     * "createtime":"2016-09-23 14:50:39","updatetime":"2016-09-23 14:50:39"}}
     * recode : 200
     * message : 操作成功
     */

    public DataEntity data;

    /**
     * One claimed coupon with its own ids, state flags, short code and timestamps, plus the coupon
     * and institute objects it points to; in the sample above its couponid (8) matches coupon.id.
     */
    public static class DataEntity {
        /**
         * id : 222
         * phonenumber :
         * custid : 9541
         * couponid : 8
         * status : 0
         * createtime : 2016-10-11 22:14:38
         * updatetime : 2016-10-11 22:10:59
         * isdeleted : 0
         * wechat :
         * scanurl :
         * code : 0QEE8
         * coupon : {"id":"8","instituteid":"4","title":"测试优惠券","coupontype":"0","imgurl":
         * "/img/a5648bea-ced7-4f3c-ab68-29e159240e66_bg1.png","price":"500.00","discount":"0.02",
         * "notice":"","status":"0","rank":"1","createtime":"2016-10-05 23:28:28","updatetime":
         * "2016-10-05 23:35:56","expiredate":"","msgtoinstitute":"",
         * "msgtouhouzz":"","commentcount":"0","applynum":"0"}
         * institute : {"id":"4","address":"",
         * "contact":"","content":"","createtime":
         * "2016-09-23 14:50:39","updatetime":"2016-09-23 14:50:39"}
         */

        public String id;
        public String phonenumber;
        public String email;
        public String custid;
        public String couponid;
        public String status;
        public String createtime;
        public String updatetime;
        public String isdeleted;
        public String realname;
        public String wechat;
        public String scanurl;
        /**
         * Short code for this claim, kept exactly as received text, for example 0QEE8 in the
         * sample.
         */
        public String code;
        /**
         * Nested coupon definition; its instituteid (4 in the sample) matches institute.id, so the
         * two nested objects describe related records.
         */
        public CouponEntity coupon;
        public InstituteEntity institute;

        public static class CouponEntity {
            /**
             * id : 8
             * instituteid : 4
             * title : 测试优惠券
             * coupontype : 0
             * imgurl : /img/a5648bea-ced7-4f3c-ab68-29e159240e66_bg1.png
             * price : 500.00
             * discount : 0.02
             * notice :
             * status : 0
             * rank : 1
             * createtime : 2016-10-05 23:28:28
             * updatetime : 2016-10-05 23:35:56
             * expiredate :
             * msgtoinstitute :
             * msgtouhouzz :
             * commentcount : 0
             * applynum : 0
             */

            public String id;
            public String instituteid;
            public String title;
            public String coupontype;
            public String imgurl;
            /**
             * price and discount stay decimal text such as 500.00 and 0.02, so parse them as
             * decimals before any arithmetic or numeric comparison.
             */
            public String price;
            public String discount;
            public String notice;
            public String status;
            public String rank;
            public String createtime;
            public String updatetime;
            public String contact;
            public String expiredate;
            public String msgtoinstitute;
            public String msgtouhouzz;
            public String commentcount;
            public String applynum;
        }

        /**
         * Institute behind the coupon, with its name, contact fields, content and its own create
         * and update times.
         */
        public static class InstituteEntity {
            /**
             * id : 4
             * address :
             * contact :
             * content :
             * createtime : 2016-09-23 14:50:39
             * updatetime : 2016-09-23 14:50:39
             */

            public String id;
            public String name;
            public String email;
            public String address;
            public String contact;
            public String content;
            public String createtime;
            public String updatetime;
        }
    }
}
