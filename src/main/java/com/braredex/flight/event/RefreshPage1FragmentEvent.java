package com.braredex.flight.event;

/**
 * Asks the orders tab to reload its first page.
 */
public class RefreshPage1FragmentEvent {
}
