/*
 * Models one analytics event record made of event identity strings, an event-data block with
 * position, device, time and user, and a device-info block describing the handset and app.
 */
package com.braredex.flight.model;

public class ClickNum {


    /**
     * event_data : {"longitude":0,"latitude":0,"device_id":"1231","timestamp":13,"user_id":"21"}
     * event_id : youxuan002
     * event_type : click
     * event_name : 点击优选推荐-更多
     * event_label : tuijianmore
     * device_info : {"device_type":"A3","network_type":"CMCC","carrier":"01","resolution":"720*1011","app_ver":"15","os_ver":"4.4.2","os_lang":"CN"}
     */

    public EventDataEntity event_data;
    public String event_id;
    public String event_type;
    public String event_name;
    public String event_label;
    public DeviceInfoEntity device_info;

    public static class EventDataEntity {
        /**
         * longitude : 0
         * latitude : 0
         * device_id : 1231
         * timestamp : 13
         * user_id : 21
         */

        public double longitude = 0;
        public double latitude = 0;
        public String device_id;
        /**
         * A double keeps whole numbers exact only up to 2^53, and with Gson the sample's 13 is
         * written back as 13.0.
         */
        public double timestamp;
        public String user_id;
    }

    public static class DeviceInfoEntity {
        /**
         * device_type : A3
         * network_type : CMCC
         * carrier : 01
         * resolution : 720*1011
         * app_ver : 15
         * os_ver : 4.4.2
         * os_lang : CN
         */

        public String device_type;
        public String network_type;
        public String carrier;
        public String resolution;
        public String app_ver;
        public String os_ver;
        public String os_lang;
    }
}
