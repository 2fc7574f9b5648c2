/*
 * Adds an order identifier string to whatever BaseData already carries.
 */
package com.braredex.flight.data;

public class CarGenerateOrderResult extends BaseData
{
	public String orderId;
}
