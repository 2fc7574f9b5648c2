/*
 * Describes one company record, with every value, including status and timestamps, kept as a
 * string.
 */
package com.braredex.flight.data;

public class CompanyListResult
{
	public String id;
	public String name;
	public String icon;
	public String city;
	public String office_address;
	public String status;
	public String created_at;
	public String updated_at;
	public String deleted_at;
}
