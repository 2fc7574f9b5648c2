package com.braredex.flight.events;

import com.braredex.flight.model.SchoolsResult;

/**
 * Event wrapping one SchoolsResult.DataEntity.ListEntity in mSchoolsEntity.
 */
public class SelectSchoolEvent implements IEvent {
    public SchoolsResult.DataEntity.ListEntity mSchoolsEntity;
}
