package com.braredex.flight.events;

import com.braredex.flight.model.bean.DJQ_kcbm_item;

/**
 * Event wrapping one DJQ_kcbm_item, the same shape as CourseLiJiLinQuEvent.
 */
public class QuBaoMingEvent implements IEvent {
    public DJQ_kcbm_item item;
}
