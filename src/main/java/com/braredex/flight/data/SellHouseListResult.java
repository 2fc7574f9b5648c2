/*
 * Holds one listing entry: ids, title, thumbnail url, figures as Strings and an int price.
 */
package com.braredex.flight.data;

public class SellHouseListResult {

    public String id;
    public String hid;
    public String title;
    public String thumburl;
    public String sku;
    public String real_income;
    public String real_rose;
    public int price;
}
