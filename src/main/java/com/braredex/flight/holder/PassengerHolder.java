/*
 * Wraps one mutable passenger reference, which is null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.Passenger;

public class PassengerHolder
{
    public Passenger passenger;
}
