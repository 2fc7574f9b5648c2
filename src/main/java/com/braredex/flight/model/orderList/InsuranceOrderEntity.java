package com.braredex.flight.model.orderList;

import java.util.List;

/**
 * 保险订单详情
 */
public class InsuranceOrderEntity extends OrderEntity {
    public String orderId; // 	订单编号  	[string]
    public String ticketOrderId; // 	机票订单编号  	[string]
    public String custId; // 	用户编号  	[string]
    public String currencyCode; // 	货币代码  	[string]
    public String totalPrice; // 	订单总价格  	[string]
    public String createTime; // 	创建时间  	[date]
    public String updateTime; // 	修改时间  	[date]
    public String ratio; // 	汇率
    public String currencyAmount; // 	金额
    public String isPaied; // 	是否支付成功  	[bool]
    public String isDeleted; // 	是否删除  	[bool]
    public String bankorderid; // 	银行订单编号  	[string]
    public String payType; // 	支付类型  	[string]
    public String ratios; // 	原始汇率
    public String title; // 	标题/商品名称
    public String body; // 	内容
    public String payTime; // 	支付时间
    public String orderRemark; // 	备注

    /**
     * May be null when the JSON has no passengers array.
     */
    public List<PassengersEntity> passengers;

    /**
     * Each entry ties an insured person to a ticket passenger through passId, alongside that
     * person's identity fields.
     */
    public static class PassengersEntity {
        public String id; // 	乘客编号  			[string]
        public String orderId; // 	订单编号  			[string]
        public String passId; // 	机票乘客编号  			[string]
        public String insuranceType; // 	保险类型  			[string]
        public String insuranceStartDate; // 	保险起始时间  			[date]
        public String createTime; // 	创建时间  			[date]
        public String updateTime; // 	修改时间  			[date]
        public String insuranceNo; // 保险单号
        public String insuranceNum; // 保险单号

        public String surname; // 	护照姓名  			[string]
        public String givenname; // 	护照英文名字1  			[string]
        public String gender; // 	性别  			[string]
        public String cardType; // 	证件类型  			[string]
        public String cardNum; // 	证件号  			[string]
        public String mobile; // 	手机号  			[string]
        public String birthday; // 	生日  			[datetime] [ ]
    }
}
