/*
 * Order subtype for baggage orders; the list deserializer builds it with Gson when orderType is 3,
 * filling these strings and the inherited orderType and countdown.
 */
package com.braredex.flight.model.orderList;

/**
 * 行李追踪订单详情
 */
public class BaggageOrderEntity extends OrderEntity {
    public String orderId;
    public String custId;
    public String email;
    public String mobile;
    public String fromCity;
    public String toCity;
    public String name;
    public String deliveryDate;
    public String createTime;
    public String updateTime;
    public String status;
    public String fromCityNameZh;
    public String toCityNameZh;
    public String fromCityNameEn;
    public String toCityNameEn;
}
