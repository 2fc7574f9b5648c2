package com.braredex.flight.events;

import com.braredex.flight.model.QuHaoData;

/**
 * Event wrapping one QuHaoData.ListEntity entry in its listEntity field.
 */
public class QuHaoEvent implements IEvent {
    public QuHaoData.ListEntity listEntity;
}
