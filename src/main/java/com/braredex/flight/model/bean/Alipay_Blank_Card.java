/*
 * Four text fields, each starting as an empty string rather than null.
 */
package com.braredex.flight.model.bean;

public class Alipay_Blank_Card {
	public String card_id="";
	public String zhanghao="";
	public String username="";
	public String type="";
}
