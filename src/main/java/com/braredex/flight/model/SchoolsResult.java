/*
 * Holds school search results grouped into entries. Each entry carries a name, a key and its own
 * list of schools, with names, city, address, position fields and housecount, all as Strings.
 */
package com.braredex.flight.model;

import java.util.List;

public class SchoolsResult extends BaseData {

	public List<DataEntity> data;

	public static class DataEntity {

		public String name;
		public String key;
		public List<ListEntity> list;

		public static class ListEntity {

			public String id;
			public String rid;
			public String chinesename;
			public String englishname;
			public String chinesecity;
			public String englishcity;
			public String publictype;
			public String address;
			public String posx;
			public String posy;
			public String schooltype;
			public String housecount;
		}
	}
}
