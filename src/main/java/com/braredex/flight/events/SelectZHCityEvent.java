package com.braredex.flight.events;

/**
 * Event carrying one city string, which is null until a sender assigns it.
 */
public class SelectZHCityEvent implements  IEvent {
    public String mCity;
}
