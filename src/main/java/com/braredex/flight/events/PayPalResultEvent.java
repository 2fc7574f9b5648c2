package com.braredex.flight.events;

import android.app.Activity;

/**
 * Event carrying a pay type, a buy type, a state string and an Activity.
 */
public class PayPalResultEvent implements IEvent {
    public String payType;
     public String  buyType;
     public String  state;
     public Activity  mActivity;
}
