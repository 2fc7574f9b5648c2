package com.braredex.flight.holder;

/**
 * Asks the booking screen to reload its passengers from the server.
 */
public class RefreshPassengersEvent {
}
