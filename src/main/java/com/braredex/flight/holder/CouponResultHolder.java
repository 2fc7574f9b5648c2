/*
 * Wraps a single mutable coupon result reference, null until assigned.
 */
package com.braredex.flight.holder;

import com.braredex.flight.data.CouponResult;

public class CouponResultHolder
{
    public CouponResult result;
}
