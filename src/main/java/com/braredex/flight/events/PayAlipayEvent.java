package com.braredex.flight.events;

/**
 * PayActionEvent that also implements IEvent, with payType preset to alipay.
 */
public class PayAlipayEvent extends PayActionEvent implements IEvent {
    public String payType = "alipay";
}
