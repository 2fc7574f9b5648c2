/*
 * Flat String record for a housing order summary: rent, lease terms, layout, check-in and
 * check-out dates, and house, city, country and school ids.
 */
package com.braredex.flight.data;

public class OrderBusinessResult {

    //            租金
    public String rent;
    //            性别
    public String sex;
    public String username;
    public String thumb_url;
    //            出租方式
    public String lease_unit;
    public String sign;
    //            房子布局
    public String house_layout;
    //            入住时间
    public String checkin_date;
    //            退房时间
    public String checkout_date;
    //            下订单时间
    public String order_date;
    //            房子id
    public String house_id;
    //            城市id
    public String city_id;
    public String city_name;
    //            国家id
    public String country_id;
    //             学校id
    public String uhouzz_school_id;
    /**
     * Two school ids sit side by side, uhouzz_school_id and flight_school_id, with school_name
     * beside them; nothing here links one to the other.
     */
    public String flight_school_id;
    public String school_name;
}
