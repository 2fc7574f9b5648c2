package com.braredex.flight.events;

/**
 * Event carrying one int code that stays -1 until a sender sets it.
 */
public class ZhiFuResultEvent implements IEvent {
    public int code = -1;
}
