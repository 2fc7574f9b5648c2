/*
 * Order list response; data starts as a container with an empty list, so a result whose orders are
 * never filled still has an empty list, not null.
 */
package com.braredex.flight.model.orderList;

import com.braredex.flight.model.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表解析结果
 */
public class FlightOrderResult extends BaseData {

    public DataEntity data = new DataEntity();
    public String returnurl;

    public static class DataEntity {
        public List<OrderEntity> orders = new ArrayList<>();
    }
}
