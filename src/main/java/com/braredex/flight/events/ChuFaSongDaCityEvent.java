package com.braredex.flight.events;

/**
 * Event carrying a city name, a city code and a GPS string.
 */
public class ChuFaSongDaCityEvent implements IEvent {
    public String city ;
    public String cityCode;
    public String cityGps;

}
