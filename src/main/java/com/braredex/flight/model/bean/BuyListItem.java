package com.braredex.flight.model.bean;

/**
 * Description: 买房列表实体类
 */
public class BuyListItem {
    /**
     * id : 39
     * title : Silver Screen
     * rid : 3576079768
     * abstract1 : 65年历史的School of 73 Elephant and Castle haslonely behind in recent years as the area to the west heaved wi and affordable Shakespeare North Playhouse, movements.5 minutes walk from Northern Line Elephant and Castle
     * posx : 51.495605218092856
     * posy : -0.10160446166992329
     * address :
     * housetypeid : c204af3148105e8fb41400f72deefde4
     * price : 容纳800人，共8套房
     * roomstatus : 开放申请
     * brokerid : null
     * brokeravatar : null
     * brokername : null
     * housetype : Studio Apartment
     * typeid : e0d840775a005e24cfeee50ad5e4aa11
     * distance : 4
     * schoolname : School of 73
     * minprice : 128
     * currency : GBP
     */

    public String id = "";
    public String title = "";
    public String rid = "";
    public String abstract1 = "";
    public String thumburl = "";
    /**
     * Coordinates kept as strings; in the sample posx is latitude and posy is longitude.
     */
    public String posx = "";
    public String posy = "";
    public String address = "";
    public String housetypeid = "";
    /**
     * Free text in the sample rather than a number; minprice holds the numeric value alongside
     * currency.
     */
    public String price = "";
    public String roomstatus = "";
    public String brokerid = "";
    public String brokeravatar = "";
    public String brokername = "";
    public String housetype = "";
    public String typeid = "";
    public String distance = "";
    public String schoolname = "";
    public String minprice = "";
    public String currency = "";
}
