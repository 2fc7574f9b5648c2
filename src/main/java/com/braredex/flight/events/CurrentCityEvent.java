package com.braredex.flight.events;

/**
 * Event carrying one city name, which is empty by default rather than null.
 */
public class CurrentCityEvent implements IEvent {

   public String currentCity = "";
}
