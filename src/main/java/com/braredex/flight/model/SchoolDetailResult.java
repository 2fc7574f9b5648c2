/*
 * Carries one school's detail record inside a BaseData response. Every field in DataEntity is a
 * String, including ranks, rates, scores and house_count, so any comparison or arithmetic needs
 * the caller to parse them first.
 */
package com.braredex.flight.model;

/**
 * 学校详情返回结果
 */

public class SchoolDetailResult extends BaseData {

	public DataEntity data;

	public static class DataEntity {

		public String rid;
		public String englishname;
		public String chinesename;
		public String act;
		public String ssat;
		public String address;
		public String ncea;
		public String gcsescore;
		public String posy;
		public String posx;
		public String satscore;
		public String grade;
		/**
		 * 描述-中文
		 */
		public String description;
		/**
		 * 描述-英文
		 */
		public String description_en;

		/** 数据 begin*/
		public String luosu;
		public String graduaterate;
		public String domesticrank;
		public String enrollmentrate;
		public String middleschoolrank;
		public String alevel;
		public String osslt;
		public String schooltype;
		public String naplanrank;
		public String entrancerate;
		public String staterank;
		public String highschoolrank;
		public String zipcode;
		public String globalrank;
		public String publictype;
		/**
		 * 房源数量
		 */
		public String house_count;
		/** 数据 end*/

		public String imgjson;
		/**
		 * isdeleted, both timestamps and both ids are also plain Strings, with no conversion done
		 * in this class.
		 */
		public String isdeleted;
		public String inserttime;
		public String updatetime;
		public String id;
		public String id_temp;
	}
}
