/*
 * Holds an order-list response as plain public fields with no behaviour. The outer object wraps a
 * DataEntity that keeps ticket orders apart from insurance and baggage orders. Each ticket order
 * embeds the shared FlightEntity and JiPiaoChengkeEntity beans plus a RuleEntity of text fields.
 */
package com.braredex.flight.model;

import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

import java.util.List;

/**
 * 机票--订单列表数据返回
 *
 */

public class JiPiaoOrderResult extends BaseData {

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public List<TicketOrdersEntity> ticketOrders;
        /**
         * Declared with a wildcard element type, so these entries can only be read as Object;
         * nothing here gives them a concrete shape.
         */
        public List<?> insuranceOrders;
        public List<?> baggageOrders;

        public static class TicketOrdersEntity {

            public String orderId;
            public FlightEntity flight;
            public String supplierTotalPrice;
            public String title;
            public List<JiPiaoChengkeEntity> passengers;
            /**
             * countdown and orderStatus are primitive ints and read as 0 when never set, while
             * isPaied below stays a String.
             */
            public int countdown;
            public String supplierPnrCode;
            public RuleEntity rule;
            public String createTime;
            public String orderRemark;
            public String ratio;
            public String supplierPaied;
            public String updateTime;
            public String address;
            public int orderStatus;
            public String custId;
            public String payTime;
            public String isPaied;
            public String totalPrice;
            public String bankorderid;
            public String currencyCode;
            public String supplierSessionId;
            public String mobile;
            public String flightId;
            public String postcode;
            public String supplierOrderNo;
            public String body;
            public String ticketStatus;
            public String currencyAmount;
            public String name;
            public String payType;
            public String email;

            public static class RuleEntity {
                public String endorse;
                public String refund;
                public String other;
                public String baggage;
            }
        }
    }
}
