/*
 * Models an order detail as plain public fields: listing identifiers, buyer and adviser contacts,
 * money and location strings, an int status, a list of status-log entries and image urls. No
 * method reads or checks any of these fields.
 */
package com.braredex.flight.data;

import java.util.List;

public class SellOrderDetailResult {

    public String sku;
    public String id;
    public String hid;
    public String title;
    public String uname;
    public String order_tel;
    public String wechat;
    public String money_type;
    public String poundage;
    public String address;
    public String posx;
    public String posy;
    public String school_posx;
    public String school_posy;
    public String deposit;
    public String interest_rate;
    public String order_id;
    public String deposit_pay_status; //定金支付状态
    /**
     * The order status is an int, while each OrderStatusLogEntity keeps its status as a String, so
     * matching them needs a conversion.
     */
    public int status;
    public String country_code;

    public List<OrderStatusLogEntity> orderStatusLog;
    public List<String> headimglist;
    public String adviser_name;
    public String adviser_tel;
    public String adviser_wechat;


    public static class OrderStatusLogEntity {
        public String status;
        public String updatetime;
        public String description;
    }
}
