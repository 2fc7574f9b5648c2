/*
 * Order response whose data holds only an order id, with a returnurl alongside.
 */
package com.braredex.flight.model.orderList;

import com.braredex.flight.model.BaseData;

/**
 * 国内/国际接送机、特惠接送机订单
 */
public class JieSongJiOrderResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String orderId;
    }
}
