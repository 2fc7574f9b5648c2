package com.braredex.flight.events;

import com.braredex.flight.model.bean.ShaiXuanBean;

/**
 * Event wrapping one ShaiXuanBean object in mShaiXuanBean.
 */
public class ShaiXuanEvent implements IEvent {
    public ShaiXuanBean mShaiXuanBean;
}
