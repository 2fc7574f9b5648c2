/*
 * Wraps a single mutable string value that stays null until assigned.
 */
package com.braredex.flight.holder;

public class NameHolder
{
    public String value;
}
