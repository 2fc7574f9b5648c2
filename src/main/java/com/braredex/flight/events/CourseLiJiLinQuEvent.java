package com.braredex.flight.events;

import com.braredex.flight.model.bean.DJQ_kcbm_item;

/**
 * Event wrapping a single DJQ_kcbm_item reference in its item field.
 */
public class CourseLiJiLinQuEvent implements IEvent {
    public DJQ_kcbm_item item;

}
