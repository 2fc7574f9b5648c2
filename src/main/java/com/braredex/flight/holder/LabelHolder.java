/*
 * Wraps one mutable string value, which is null until assigned.
 */
package com.braredex.flight.holder;

public class LabelHolder
{
    public String value;
}
