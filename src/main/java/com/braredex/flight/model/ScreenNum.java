/*
 * Describes one screen event with device details and event data. name and event_type start with
 * fixed values, and longitude and latitude start at 0, so these need setting only when they
 * differ.
 */
package com.braredex.flight.model;

public class ScreenNum {

	public String name = "91flight";
	public String event_type = "screen";
	public String event_name;
	public String event_id;

	public DeviceInfoEntity device_info;
	public EventDataEntity event_data;

	public static class DeviceInfoEntity {
		public String os_lang;
		public String resolution;
		public String carrier;
		public String device_type;
		public String network_type;
		public String os_ver;
		public String app_ver;
	}

	public static class EventDataEntity {
		public String user_id;
		public String device_id;
		public double timestamp;
		public String duration = "";
		public double longitude = 0;
		public double latitude = 0;
	}
}
