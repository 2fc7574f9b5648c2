package com.braredex.flight.holder;

/**
 * Addressed to the main screen; whether it has a subscriber tells whether the main screen is
 * still alive.
 */
public class MainActivityEvent {
}
