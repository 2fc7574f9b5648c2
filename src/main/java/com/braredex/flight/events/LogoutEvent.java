package com.braredex.flight.events;

/**
 * Field-less event, so its type is the whole message to receivers.
 */
public class LogoutEvent implements IEvent {
    //注销
}
