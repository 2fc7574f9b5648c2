package com.braredex.flight.events;

/**
 * PayActionEvent that also implements IEvent, with payType preset to balance.
 */
public class   PayYueEvent   extends PayActionEvent implements IEvent {
    public String payType = "balance";

}
