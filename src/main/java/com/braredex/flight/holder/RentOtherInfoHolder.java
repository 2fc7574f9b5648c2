/*
 * Wraps one mutable reference to other rent information, null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.RentOtherInfoBean;

public class RentOtherInfoHolder
{
    public RentOtherInfoBean otherInfo;
}
