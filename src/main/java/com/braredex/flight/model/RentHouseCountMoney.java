package com.braredex.flight.model;

/**
 * 租房费用计算返回结果
 */

public class RentHouseCountMoney extends BaseData {

	/**
	 * Starts as a non-null entity with every amount 0, so readers get zeros when no data is filled
	 * in.
	 */
	public DataEntity data = new DataEntity();

	/**
	 * The amounts are doubles and are not rounded here.
	 */
	public static class DataEntity {
		/**
		 * totalAmount : 总价
		 * servicePrice : 服务费
		 * couponPrice : 优惠劵
		 * amount : 应付
		 */
		public double totalAmount = 0;
		public double servicePrice = 0;
		public double couponPrice = 0;
		public double amount = 0;
	}
}
