package com.braredex.flight.events;

import java.util.ArrayList;

/**
 * Event carrying a string list that is created empty, so it is not null at first.
 */
public class PopBuyEvent implements IEvent {
    public ArrayList<String> options1Items = new ArrayList<>();

}
