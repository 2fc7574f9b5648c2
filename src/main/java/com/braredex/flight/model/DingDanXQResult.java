/*
 * Models an order detail reply: DataEntity holds one order's amounts, dates, personal and room
 * fields, and a list of the same charges in other currencies.
 */
package com.braredex.flight.model;

import java.util.List;

public class DingDanXQResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {
        /**
         * lease_mode : 0
         * capacity : 2
         * amount : 900.00
         * notes :
         * ratio : 0.14118635
         * roomamount : 1
         * sex : 1
         * hid : 3
         * roomtitle : h
         * countrycode : AE
         * sign : CN
         * orderid : 20170804F213
         * price : 1900.00
         * currency_amount : ¥135
         * currency_fee : ¥765
         * payid : null
         * currency_price_desc :  ¥765.00
         * date : 2017-08-04 15:24:14
         * deposit : 1000.00
         * status : 0
         * currency_desc_en : ¥765.00(¥135)
         * rid : 249
         * ordertype : 4
         * currency_price :  ¥
         * personaltype : 3
         * currency_code : CHN
         * currency_desc : ¥765.00(¥135)
         * currency_amount :  ¥135.00
         * currency_sign : ¥
         * ordercid : 1
         * sku : 0000000001
         * rentunit : 1-7-30-365
         * is_guarder : 1
         * lease_mode:是否分租 0：不分租 1：免租区 2：分租区
         * service_amount : 200
         */

        public String lease_mode;
        public String capacity;
        /**
         * Money values here are decimal strings such as 900.00; parse them with BigDecimal rather
         * than double to keep the cents exact.
         */
        public String amount;
        public String notes;
        public String ratio;
        public String address;
        public String roomamount;
        public String sex;
        public String hid;
        public String phonenumber;
        public String roomtitle;
        public String countrycode;
        public String sign;
        public String orderid;
        public String thumburl;
        public String price;
        /**
         * The sample lists this key twice, once as ¥135 and once padded as " ¥135.00", but the
         * field keeps only one value, and strings formatted like these need the sign and spaces
         * stripped before parsing.
         */
        public String currency_amount;
        public String currency_fee;
        public String payid;
        public String currency_price_desc;
        public String date;
        public String deposit;
        public String status;
        public String currency_desc_en;
        public String rid;
        public String username;
        public String ordertype;
        /**
         * The sample holds only a padded currency sign here, so trim it before display or
         * comparison.
         */
        public String currency_price;
        public String personaltype;
        public String currency_code;
        public String currency_desc;
        public String transportation;
        public String birthdate;
        public String currency_sign;
        public String schoolname;
        public String ordercid;
        public String sku;
        /**
         * The sample value is hyphen-separated, so split("-") on 1-7-30-365 gives four items.
         */
        public String rentunit;
        public String is_guarder;
        public String service_amount;
        /**
         * currency_sign : ¥
         * ratio : 0.14118635
         * currency_fee : ¥765
         * currency_price :  ¥
         * currency_code : CHN
         * currency_amount : ¥135
         */

        public List<CurrenciesEntity> currencies;


        public String schoolname_en;
        public String housename;
        public String housename_en;
        public String transportation_en;
        public String country;
        public String country_en;
        public String rent_time;

        public String datefrom;
        public String dateto;
        /**
         * A plain list of strings, left null when the reply has no imglist key.
         */
        public List<String> imglist;

        public static class CurrenciesEntity {
            public String currency_sign;
            public String ratio;
            public String currency_fee;
            public String currency_price;
            public String currency_code;
            public String currency_amount;
            public String currency_name;
            public String rid;
        }
    }
}
