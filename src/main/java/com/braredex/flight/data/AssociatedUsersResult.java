/*
 * Holds registered and unregistered user counts as strings, plus a list of associated user
 * entries.
 */
package com.braredex.flight.data;

import java.util.List;

public class AssociatedUsersResult
{
	public String regCnt;
	public String unRegCnt;
	public List<AssociatedUsersItemResult> list;

	public class AssociatedUsersItemResult
	{
		public String phone;
		public int status;
		public String countrycode;
		public String updatetime;
		public String avatar;
	}
}
