/*
 * Declares an empty class that has only the implicit default constructor.
 */
package com.braredex.flight.holder;

public class EmptyHolderD
{
}
