/*
 * Wraps one card bean, set through the constructor and left publicly mutable.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.MyCardBean;

public class MyCardHolder
{
    public MyCardBean card;

    public MyCardHolder(MyCardBean card)
    {
        this.card = card;
    }
}
