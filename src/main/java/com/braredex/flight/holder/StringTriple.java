/*
 * Groups three mutable strings, with no ordering or null rules enforced.
 */
package com.braredex.flight.holder;

public class StringTriple
{
    public String first;
    public String second;
    public String third;
}
