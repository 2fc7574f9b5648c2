/*
 * Holds a list of country entries, each pairing an id with a code, English and Chinese names and
 * an ab value.
 */
package com.braredex.flight.model;

import java.util.List;

public class QuHaoData {

	public List<ListEntity> list;

	public static class ListEntity {
		public int country_id;
		public String country_code;
		public String country_name_en;
		public String country_name_cn;
		public String ab;

		/**
		 * Copies its five arguments straight into the fields, in order.
		 */
		public ListEntity(int countryId, String countryCode, String countryNameEn, String countryNameCn, String ab) {
			this.country_id = countryId;
			this.country_code = countryCode;
			this.country_name_en = countryNameEn;
			this.country_name_cn = countryNameCn;
			this.ab = ab;
		}
	}

}
