package com.braredex.flight.events;

/**
 * Event carrying a type and two time and xingqi string pairs, all empty by default.
 */
public class JpSelectTimeEvent implements IEvent {
    public String type = "";
    public String time = "";
    public String xingqi = "";
    public String time1 = "";
    public String xingqi1 = "";

}
