package com.braredex.flight.events;

import com.braredex.flight.model.bean.HotSchool;

/**
 * Event wrapping one HotSchool in mSchool, the same shape as HotSchoolEvent.
 */
public class LiuXueSchoolEvent implements IEvent {
    public HotSchool mSchool;
}
