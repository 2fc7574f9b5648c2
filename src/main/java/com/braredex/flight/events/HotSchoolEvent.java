package com.braredex.flight.events;

import com.braredex.flight.model.bean.HotSchool;

/**
 * Event wrapping one HotSchool object in the public mSchool field.
 */
public class HotSchoolEvent implements IEvent {
    public HotSchool mSchool;
}
