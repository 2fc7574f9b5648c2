/*
 * Wraps one mutable rent filter bean reference, null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.RentFilterBean;

public class RentFilterHolder
{
    public RentFilterBean filter;
}
