package com.braredex.flight.events;

import com.braredex.flight.model.bean.City;

/**
 * Event wrapping one City in mHotCity, the same shape as HotCityEvent.
 */
public class LiuXueCityEvent implements IEvent {
    public City mHotCity;
}
