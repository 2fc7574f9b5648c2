package com.braredex.flight.model.orderList;

/**
 * 用车订单详情
 */
public class CarOrderEntity extends OrderEntity {
    public String orderId; // 	订单编号  	[string]
    public String custId; // 	客户编号  	[string]
    public String name; // 	客户名字  	[string]
    public String mobile; // 	客户手机  	[string]
    public String cityCode; // 	用车城市  	[string]
    public String carTime; // 用车时间  	[date]
    public String distCode; // 行政区编码  	[string]
    public String flightNumber; // 航班号  	[string]
    public String depAddress; // 出发地址  	[string]
    public String arrAddress; // 目的地址  	[string]
    public String adultNum; // 成人数量  	[int]
    public String childNum; // 儿童数量  	[int]
    public String baggageNum; // 行李数量  	[int]
    public String carInfo; // 车辆信息  	[string]
    public String currencyCode; //   	货币代码  	[string]
    public String totalPrice; //   	订单总价格  	[decimal]
    public String remark; //   	说明  	[string]
    public String countryCode; //   	国家代码  	[string]
    public String type; //   	费用类型  	[string]
    public String createTime; //   	创建时间  	[date]
    public String updateTime; //   	修改时间  	[date]
    public String wxuin; //   		[string]
    public String ratio; //   	汇率  	[decimal]
    public String currencyAmount; //   	支付货币数量
    public String isPaied; // 	是否支付成功  	[Boolean]
    public String isDeleted; // 	[ boolean]
    public String bankorderid; // 	参考号  	[string]
    public String payType; // 	[string]
    public String ratios; //   	[string]
    public String title; // 	[string]
    public String body; // 	[string]
    public String payTime; // 	支付时间  	[DateTime]
    public String orderRemark; // 订单备注 	[string]

}
