package com.braredex.flight.holder;

/**
 * Asks the booking screen to reload its passengers from the server; as an EmptyHolderR it makes
 * an open passenger list reload too.
 */
public class RefreshPassengersEvent extends EmptyHolderR {
}
