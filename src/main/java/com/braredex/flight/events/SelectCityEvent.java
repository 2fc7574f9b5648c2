package com.braredex.flight.events;

import com.braredex.flight.model.bean.City;

/**
 * Event wrapping one City object in the public mCity field.
 */
public class SelectCityEvent implements IEvent {
    public City mCity;
}
