/*
 * Wraps an array of string hash sets, stored by reference without any copy.
 */
package com.braredex.flight.holder;

import java.util.HashSet;

public class StringSetArrayHolder
{
    public HashSet<String>[] sets;

    public StringSetArrayHolder(HashSet<String>[] set)
    {
        this.sets = set;
    }
}
