package com.braredex.flight.events;

/**
 * Event carrying type and password strings, both empty by default.
 */
public class   YueZhiFuEvent implements IEvent {

    public String type = "";
    public String password = "";
}
