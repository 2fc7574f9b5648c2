package com.braredex.flight.events;

import com.braredex.flight.model.bean.HouseInfo;

/**
 * Event wrapping one HouseInfo object in the public houseInfo field.
 */
public class MyHouseEvent implements IEvent {
    public HouseInfo houseInfo;

}
