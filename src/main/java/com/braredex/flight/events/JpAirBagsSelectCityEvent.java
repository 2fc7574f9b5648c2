package com.braredex.flight.events;

/**
 * Event carrying a city name, a code and a type, each empty by default.
 */
public class JpAirBagsSelectCityEvent implements IEvent {
    public String mCity ="";
    public String mCityCode ="";
    public String mCityType ="";

}
