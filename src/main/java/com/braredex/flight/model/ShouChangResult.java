/*
 * Holds a list of saved listing entries. Each entry is a flat record whose fields are Strings,
 * except morelink and day_price, which are left as Object.
 */
package com.braredex.flight.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShouChangResult extends BaseData {

	public List<DataEntity> data;

	public static class DataEntity {

		public String id;
		public String rid;
		public String chinesename;
		public String englishname;
		public String price;
		public String status;
		public String sign;
		public String housetag;
		public String generalnotice;
		public String depositnotice;
		public String address;
		public String transportation;
		public String nearbyfacilities;
		public String thumburl;
		public String housetype;
		public String typeid;
		public String about;
		/**
		 * The JSON key abstract is a Java keyword, so Gson maps it onto abstractX through this
		 * annotation.
		 */
		@SerializedName("abstract")
		public String abstractX;
		public String brokerid;
		public String renttype;
		public String roomstatus;
		public String brokername;
		public String schoolname;
		public String schoolid;
		public String housetypeid;
		public String lease_mode;
		public String brokeravatar;
		/**
		 * Typed as Object, so Gson fills these with whatever shape the JSON holds, such as a map,
		 * a list, a string or a number.
		 */
		public Object morelink;
		public Object day_price;
		public String distance;
		public String updatetime;
		public String minprice;
		public String posx;
		public String posy;
		public String title;
	}
}
