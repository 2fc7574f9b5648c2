/*
 * Event carrying a list of JiPiaoChengkeEntity objects in its public entities field.
 */
package com.braredex.flight.events;

import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

import java.util.List;

public class AddChengJiRenEvent implements IEvent {
    public List<JiPiaoChengkeEntity> entities;

}
