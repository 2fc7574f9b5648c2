package com.braredex.flight.events;

import android.app.Activity;

import com.braredex.flight.model.WodeYueResult;

/**
 * Shared base for the Pay* events, holding a WodeYueResult, an order id, a buy type and an
 * Activity; it does not implement IEvent itself, so each subclass adds that interface.
 */
public class PayActionEvent {

    public WodeYueResult mWodeYueResult;
    public String orderId;
    public String buyType;
    public Activity mActivity;
}
