package com.braredex.flight.events;

import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

/**
 * Event carrying one JiPiaoChengkeEntity in its public mdata field.
 */
public class DelChengJiRenEvent implements IEvent {

    public JiPiaoChengkeEntity mdata;

}
