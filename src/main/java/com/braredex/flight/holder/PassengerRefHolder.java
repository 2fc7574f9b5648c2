/*
 * Wraps a single mutable passenger reference that stays null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.Passenger;

public class PassengerRefHolder
{
    public Passenger passenger;
}
