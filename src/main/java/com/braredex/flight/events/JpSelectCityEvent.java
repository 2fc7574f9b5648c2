package com.braredex.flight.events;

/**
 * Event carrying a type plus a city name, code and city type, all empty by default.
 */
public class JpSelectCityEvent implements IEvent {
    public String type = "";
    public String mCity ="";
    public String mCityCode ="";
    public String mCityType ="";

}
