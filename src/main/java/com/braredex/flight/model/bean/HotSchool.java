/*
 * Holds one school record made up of seventeen string fields, with value-based equality. equals
 * and hashCode use the same seventeen fields, so two objects that are equal always produce the
 * same hash.
 */
package com.braredex.flight.model.bean;

public class HotSchool {
	public String id;
	public String chinesename;
	public String chinesecountry;
	public String chinesecountry_en;
	public String englishname;
	public String chinesename_en;
	public String imgjson;
	public String rid;
	public String englishcountry;
	public String englishcountry_en;
	public String housecount;
	public String posx;
	public String posy;
	public String chinesecity;
	public String englishcity;
	public String chinesecity_en;
	public String countryid;

	/**
	 * Two objects are equal only when every field matches, with two nulls counting as a match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means a subclass instance is never equal to a HotSchool, even when
		// all fields match.
		if (o == null || getClass() != o.getClass()) return false;

		HotSchool hotSchool = (HotSchool) o;

		// Each check follows the same pattern: if this field is non-null it is compared with
		// equals, otherwise the other field must also be null.
		if (id != null ? !id.equals(hotSchool.id) : hotSchool.id != null)
			return false;
		if (chinesename != null ? !chinesename.equals(hotSchool.chinesename) : hotSchool.chinesename != null)
			return false;
		if (chinesecountry != null ? !chinesecountry.equals(hotSchool.chinesecountry) : hotSchool.chinesecountry != null)
			return false;
		if (chinesecountry_en != null ? !chinesecountry_en.equals(hotSchool.chinesecountry_en) : hotSchool.chinesecountry_en != null)
			return false;
		if (englishname != null ? !englishname.equals(hotSchool.englishname) : hotSchool.englishname != null)
			return false;
		if (chinesename_en != null ? !chinesename_en.equals(hotSchool.chinesename_en) : hotSchool.chinesename_en != null)
			return false;
		if (imgjson != null ? !imgjson.equals(hotSchool.imgjson) : hotSchool.imgjson != null)
			return false;
		if (rid != null ? !rid.equals(hotSchool.rid) : hotSchool.rid != null)
			return false;
		if (englishcountry != null ? !englishcountry.equals(hotSchool.englishcountry) : hotSchool.englishcountry != null)
			return false;
		if (englishcountry_en != null ? !englishcountry_en.equals(hotSchool.englishcountry_en) : hotSchool.englishcountry_en != null)
			return false;
		if (housecount != null ? !housecount.equals(hotSchool.housecount) : hotSchool.housecount != null)
			return false;
		if (posx != null ? !posx.equals(hotSchool.posx) : hotSchool.posx != null)
			return false;
		if (posy != null ? !posy.equals(hotSchool.posy) : hotSchool.posy != null)
			return false;
		if (chinesecity != null ? !chinesecity.equals(hotSchool.chinesecity) : hotSchool.chinesecity != null)
			return false;
		if (englishcity != null ? !englishcity.equals(hotSchool.englishcity) : hotSchool.englishcity != null)
			return false;
		if (chinesecity_en != null ? !chinesecity_en.equals(hotSchool.chinesecity_en) : hotSchool.chinesecity_en != null)
			return false;
		// The last field decides the result directly, because every earlier field has already
		// matched.
		return countryid != null ? countryid.equals(hotSchool.countryid) : hotSchool.countryid == null;

	}

	/**
	 * Folds the fields into one int by repeatedly multiplying by 31 and adding the next field's
	 * hash, with null counting as 0.
	 */
	@Override
	public int hashCode() {
		// When all fields are null every step gives 31*0+0, so the hash is 0; a non-null id ends
		// up multiplied by 31 sixteen times, and int overflow simply wraps.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (chinesename != null ? chinesename.hashCode() : 0);
		result = 31 * result + (chinesecountry != null ? chinesecountry.hashCode() : 0);
		result = 31 * result + (chinesecountry_en != null ? chinesecountry_en.hashCode() : 0);
		result = 31 * result + (englishname != null ? englishname.hashCode() : 0);
		result = 31 * result + (chinesename_en != null ? chinesename_en.hashCode() : 0);
		result = 31 * result + (imgjson != null ? imgjson.hashCode() : 0);
		result = 31 * result + (rid != null ? rid.hashCode() : 0);
		result = 31 * result + (englishcountry != null ? englishcountry.hashCode() : 0);
		result = 31 * result + (englishcountry_en != null ? englishcountry_en.hashCode() : 0);
		result = 31 * result + (housecount != null ? housecount.hashCode() : 0);
		result = 31 * result + (posx != null ? posx.hashCode() : 0);
		result = 31 * result + (posy != null ? posy.hashCode() : 0);
		result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
		result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
		result = 31 * result + (chinesecity_en != null ? chinesecity_en.hashCode() : 0);
		result = 31 * result + (countryid != null ? countryid.hashCode() : 0);
		return result;
	}
}
