package com.braredex.flight.events;

/**
 * Event carrying a type, origin and destination cities, each as a Zh name, a code and a region
 * type, and two time and xingqi pairs; every field is an empty string by default.
 */
public class JpSelectInfoEvent  implements IEvent {
    public String type = "";
    public String fromCityZh = "";
    public String fromCity = "";
    public String fromRegionType = "";
    public String toCityZh = "";
    public String toCity = "";
    public String toRegionType = "";
    public String time = "";
    public String xingqi = "";
    public String time1 = "";
    public String xingqi1 = "";
}
