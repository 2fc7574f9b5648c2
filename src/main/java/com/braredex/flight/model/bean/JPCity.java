/*
 * Holds one city record with codes, Chinese and English names, display strings and type tags.
 * equals and hashCode use the same seven fields: firstLetter, citycode, citynameZh, citynameEn,
 * countryCode, regionType and flag. Two instances are equal when all seven match, and null matches
 * only null. cityType, countrynameZh and the three display-name fields play no part in equality.
 * toString prints only the Chinese name, code and region type.
 */
package com.braredex.flight.model.bean;

public class JPCity {
    public String firstLetter;

    public String citycode;
    public String cityType;
    public String countryCode;
    public String citynameEn;//城市英文名
    public String countrynameZh;//中文国家名
    public String dispNameAll;//显示名称 带‘-’符号的。亚洲-中国-北京
    public String dispNameEn;//英文展示名称
    public String dispNameZn;//中文显示名称，北京。
    public String flag;
    public String regionType;//"CITY"
    public String citynameZh;//北京

    public JPCity() {
    }

    /**
     * Fills only the code and Chinese name and leaves the other fields null. equals still compares
     * those null fields, so this instance equals another only if that one's other compared fields
     * are null too.
     */
    public JPCity(String citycode, String citynameZh) {
        this.citycode = citycode;
        this.citynameZh = citynameZh;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JPCity jpCity = (JPCity) o;

        if (firstLetter != null ? !firstLetter.equals(jpCity.firstLetter) : jpCity.firstLetter != null)
            return false;
        if (citycode != null ? !citycode.equals(jpCity.citycode) : jpCity.citycode != null)
            return false;
        if (citynameZh != null ? !citynameZh.equals(jpCity.citynameZh) : jpCity.citynameZh != null)
            return false;
        if (citynameEn != null ? !citynameEn.equals(jpCity.citynameEn) : jpCity.citynameEn != null)
            return false;
        if (countryCode != null ? !countryCode.equals(jpCity.countryCode) : jpCity.countryCode != null)
            return false;
        if (regionType != null ? !regionType.equals(jpCity.regionType) : jpCity.regionType != null)
            return false;
        return flag != null ? flag.equals(jpCity.flag) : jpCity.flag == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the fields equals checks, in the same order, with
        // null adding 0. A field may be dropped from here and still keep the contract, but a field
        // hashed here must also be compared in equals.
        int result = firstLetter != null ? firstLetter.hashCode() : 0;
        result = 31 * result + (citycode != null ? citycode.hashCode() : 0);
        result = 31 * result + (citynameZh != null ? citynameZh.hashCode() : 0);
        result = 31 * result + (citynameEn != null ? citynameEn.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (regionType != null ? regionType.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JPCity{" +
                "citynameZh='" + citynameZh + '\'' +
                ", citycode='" + citycode + '\'' +
                ", regionType='" + regionType + '\'' +
                '}';
    }
}
