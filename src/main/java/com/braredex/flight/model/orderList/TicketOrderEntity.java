package com.braredex.flight.model.orderList;

import com.braredex.flight.model.bean.FlightEntity;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;

import java.util.List;

/**
 * 机票订单详情
 */
public class TicketOrderEntity extends OrderEntity {
    public String orderId; // 订单编号
    public String flightId; // 航班编号  			[string]
    public String custId; // 用户编号  			[string]
    public String name; // 联系人名字  			[string]
    public String mobile; // 联系人电话  			[string]
    public String email; // 联系人邮件  			[ ]
    public String currencyCode; // 货币代码  			[string]
    public String address; // 用户地址  			[string]
    public String totalPrice; // 订单总价格  			[string]
    public String ticketStatus; // 机票状态  			[string]
    public String createTime; // 创建时间  			[date]
    public String updateTime; // 修改时间  			[date]
    public String postcode; // 邮编  			[string]
    public int orderStatus; // 订单状态
    public String supplierOrderNo; // 供应商订单编号  			[string]
    public String supplierPnrCode; // 供应商PNR号码  			[string]
    public String supplierSessionId; // 供应商会议编号  			[string]
    public String supplierPaied; // 供应商是否支付  			[bool]
    public String supplierTotalPrice; // 供应商总金额  			[double]
    public String ratio; // 汇率  			[decimal]
    public String currencyAmount; // 需要支付的货币金额  			[decimal]
    public String isPaied; // 是否已经支付  			[bool]
    public String bankorderid; // 银行订单编号  			[string]
    public String payType; //   			[string]
    public String body; // 	订单内容  			[string]
    public String payTime; // 支付时间  			[date]
    public String orderRemark; // 备注  			[string]
    public String title; // 标题  			[string]

    //	订单乘客详情    	 	[Ticket]
    public List<JiPiaoChengkeEntity> passengers;

    public FlightEntity flight;
}
