/*
 * Nests a paid-income payload. The top level wraps one PaiedEntity, which carries a total count
 * string and a list of order entries, and each entry has its own passenger list. None of these
 * types implements Parcelable or contains logic, so they act only as plain field containers. Every
 * field is public; the reference fields stay null when nothing is assigned, and orderStatus stays
 * 0.
 */
package com.braredex.flight.data;

import java.util.List;

public class CooperationIncomePayedResult
{
	public PaiedEntity paied;

	public static class PaiedEntity
	{
		public String totalNum;
		public List<ListEntity> list;

		public static class ListEntity
		{
			public String custid;
			public String orderid;
			public String username;
			public String phonenumber;
			public String is_paied;
			public String status;
			/**
			 * The integer order status sits beside a separate string status field, and this code
			 * does not keep the two in sync.
			 */
			public int orderStatus;
			public List<PassengersEntity> passengers;
			public String splitratio;
			public String addprice;
			public String amount;
			public String des;
			public String order_src_type;
			public String updatetime;

			public static class PassengersEntity
			{
				public String id;
				public String cust_id;
				public String order_id;
				public String pass_id;
				public String create_time;
				public String update_time;
				public String ticket_no;
				public String insurance_no;
				public String insurance_type;
				public String surname;
				public String givenname;
				public String age_type;
				public String birthday;
				public String gender;
				public String card_type;
				public String card_num;
				public String card_expired;
				public String card_issue_place;
				public String nationality;
				public String is_ins_paied;
				public String insurance_num;
				public String life_insurance_status;
				public String life_insurance_no;
				public String total_price;
				public String price_type;
				public String ins_accident_no;
				public String ins_travel_no;
				public String type;
				public String cust_type;
				public String province_id;
				public String is_delete;
				public String is_constant;
			}
		}
	}
}
