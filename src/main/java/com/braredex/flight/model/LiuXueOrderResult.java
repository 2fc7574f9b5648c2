package com.braredex.flight.model;

import java.util.List;

/**
 * 留学 -- 订单列表
 *
 */

public class LiuXueOrderResult extends BaseData {


    /**
     * Here data is a list, not an object, unlike most BaseData responses in this package.
     */
    public List<DataEntity> data;

    public static class DataEntity {
        /**
         * id : ST1337453
         * currency_amount : 0.02
         * currency_desc : Dollar
         * currency_sign : CA $
         * roomtitle : 房间-1GirlsRoom
         * currency_fee : 0.02
         * ordertype : sthouse
         * todate : 2016-12-13
         * hid : STHO113330
         * city : Montréal
         * currency_code : 07
         * currency_price : 0.02
         * payid : PIP000005791209
         * ratio : 4.95239
         * status : 2
         * fromdate : 2016-12-06
         * sku : STRO574681
         * orderid : LXSH8I55Q1MYV99K
         * sign :
         * school : UQAM
         * address : null
         * amount : 0.02
         * is_guarder : 0
         */

        public String id;
        public String currency_amount;
        public String currency_desc;
        public String currency_sign;
        public String roomtitle;
        public String currency_fee;
        public String ordertype;
        public String todate;
        public String hid;
        public String city;
        public String currency_code;
        public String currency_price;
        public String payid;
        public String ratio;
        public String status;
        /**
         * thumburl and housename do not appear in the sample above, so they may come back null.
         */
        public String thumburl;
        public String fromdate;
        public String housename;
        public String sku;
        public String orderid;
        public String sign;
        public String school;
        /**
         * The sample shows address as null, so guard it before use.
         */
        public String address;
        public String amount;
        public String is_guarder;
    }
}
