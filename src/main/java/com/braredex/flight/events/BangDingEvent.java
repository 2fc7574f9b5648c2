package com.braredex.flight.events;

/**
 * Event with a numeric code and a type string, which start at -1 and empty.
 */
public class BangDingEvent implements IEvent {

    public int code = -1;
    public String type = "";

}
