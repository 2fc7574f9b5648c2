/*
 * Holds an order id and two price totals, all kept as strings.
 */
package com.braredex.flight.data;

public class FLightInitOrderResult {
    public String orderId;
    public String supplierTotalPrice;
    public String totalPrice;
}
