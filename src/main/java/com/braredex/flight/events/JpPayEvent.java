package com.braredex.flight.events;

/**
 * Event whose only data is the state string set by its constructor.
 */
public class  JpPayEvent  implements IEvent {
    public JpPayEvent( String state){
        this.state = state;
    }
    public String state;
}
