package com.braredex.flight.holder;

/**
 * Posted when a passenger has been saved; as a RefreshPassengersEvent it makes an open booking
 * screen reload its passengers.
 */
public class PassengerSavedHolder extends RefreshPassengersEvent {
}
