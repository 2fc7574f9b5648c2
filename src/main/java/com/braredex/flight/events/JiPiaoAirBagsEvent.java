package com.braredex.flight.events;

/**
 * Event carrying time and week strings, both empty rather than null by default.
 */
public class JiPiaoAirBagsEvent  implements IEvent {
    public String time = "";
    public String week = "";
}
