package com.braredex.flight.events;

/**
 * PayActionEvent that also implements IEvent, with payType preset to unionpay.
 */
public class PayUnionPayEvent extends PayActionEvent implements IEvent {
    public String payType = "unionpay";


}
