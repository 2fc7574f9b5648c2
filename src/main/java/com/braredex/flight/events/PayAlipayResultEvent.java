package com.braredex.flight.events;

import android.app.Activity;

/**
 * Event carrying pay and buy types, an Activity, an untyped obj payload and an int what code.
 */
public class PayAlipayResultEvent  implements IEvent  {


    public String payType;
    public String buyType;
    public Activity mActivity;
    public Object obj;

    public int what;


}
