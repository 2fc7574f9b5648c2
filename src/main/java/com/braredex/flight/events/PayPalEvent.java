package com.braredex.flight.events;

/**
 * PayActionEvent plus rid and ratio strings, with payType preset to paypal.
 */
public class PayPalEvent  extends PayActionEvent implements IEvent {
    public String rid ;
    public String ratio;
    public String payType = "paypal";
}
