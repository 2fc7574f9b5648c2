/*
 * Base order type; orderType picks the subclass during list deserialization, and countdown
 * defaults to 0.
 */
package com.braredex.flight.model.orderList;

/**
 * 订单
 */
public class OrderEntity {

    public int orderType;
    public long countdown = 0; // 倒计时
}
