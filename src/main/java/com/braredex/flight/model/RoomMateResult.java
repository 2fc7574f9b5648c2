/*
 * Wraps a paged search of roommate profiles. The outer data holds the page count as an int, a
 * total count kept as a String, and the list of Person entries.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 搜索合住人信息返回结果
 */

public class RoomMateResult extends BaseData {

	public DataEntity data;

	public static class DataEntity {

		public int totalPage;
		public String totalCount;
		public List<Person> data;

		public static class Person {

			public String phone;
			public String country_code;
			public String username;
			public String sex;
			public String remark; // 签名
			public String profileimgurl;
			public String create_time;
			public String birthday; // 生日
		}
	}
}
