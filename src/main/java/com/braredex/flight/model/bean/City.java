/*
 * Describes a city with its country and state, each as a Chinese name, an _en variant and an
 * English name, plus house count, coordinates and country id, all as text. Its equals and hashCode
 * both use all fourteen fields and treat null safely, so two City objects are equal only when
 * every field matches exactly, which makes them usable as keys in hash sets and maps.
 */
package com.braredex.flight.model.bean;

/**
 * Description: 城市
 */
public class City {
    /**
     * rid : 1523619584
     * chinesecountry : 意大利
     * englishcountry : Italy
     * chinesestate : 拉齐奥
     * englishstate : Lazio (Latium)
     * chinesecity : 罗马
     * englishcity : Rome
     * housecount : 3679
     * posx : 41.893195
     * posy : 12.487144
     * countryid : 20
     */

    public String rid;
    public String chinesecountry;
    public String chinesecountry_en;
    public String englishcountry;

    public String chinesestate;
    public String chinesestate_en;
    public String englishstate;

    public String chinesecity;
    public String chinesecity_en;
    public String englishcity;

    public String housecount;
    public String posx;
    public String posy;
    public String countryid;

    /**
     * The same instance returns true at once; null or any other runtime class, including a
     * subclass, returns false; then each field is compared in turn, where two nulls count as equal
     * and null against a value does not. Coordinates are compared as text, so 41.893195 and
     * 41.8931950 are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        if (rid != null ? !rid.equals(city.rid) : city.rid != null) return false;
        if (chinesecountry != null ? !chinesecountry.equals(city.chinesecountry) : city.chinesecountry != null)
            return false;
        if (chinesecountry_en != null ? !chinesecountry_en.equals(city.chinesecountry_en) : city.chinesecountry_en != null)
            return false;
        if (englishcountry != null ? !englishcountry.equals(city.englishcountry) : city.englishcountry != null)
            return false;
        if (chinesestate != null ? !chinesestate.equals(city.chinesestate) : city.chinesestate != null)
            return false;
        if (chinesestate_en != null ? !chinesestate_en.equals(city.chinesestate_en) : city.chinesestate_en != null)
            return false;
        if (englishstate != null ? !englishstate.equals(city.englishstate) : city.englishstate != null)
            return false;
        if (chinesecity != null ? !chinesecity.equals(city.chinesecity) : city.chinesecity != null)
            return false;
        if (chinesecity_en != null ? !chinesecity_en.equals(city.chinesecity_en) : city.chinesecity_en != null)
            return false;
        if (englishcity != null ? !englishcity.equals(city.englishcity) : city.englishcity != null)
            return false;
        if (housecount != null ? !housecount.equals(city.housecount) : city.housecount != null)
            return false;
        if (posx != null ? !posx.equals(city.posx) : city.posx != null) return false;
        if (posy != null ? !posy.equals(city.posy) : city.posy != null) return false;
        return countryid != null ? countryid.equals(city.countryid) : city.countryid == null;

    }

    /**
     * Folds the same fourteen fields in the same order with the multiplier 31, using 0 for a null
     * field, so objects equal under equals get equal hashes. Example: with every field null except
     * countryid "1", result stays 0 until the last step gives 31*0 + 49 = 49; with more fields set
     * the products overflow and wrap, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        int result = rid != null ? rid.hashCode() : 0;
        result = 31 * result + (chinesecountry != null ? chinesecountry.hashCode() : 0);
        result = 31 * result + (chinesecountry_en != null ? chinesecountry_en.hashCode() : 0);
        result = 31 * result + (englishcountry != null ? englishcountry.hashCode() : 0);
        result = 31 * result + (chinesestate != null ? chinesestate.hashCode() : 0);
        result = 31 * result + (chinesestate_en != null ? chinesestate_en.hashCode() : 0);
        result = 31 * result + (englishstate != null ? englishstate.hashCode() : 0);
        result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
        result = 31 * result + (chinesecity_en != null ? chinesecity_en.hashCode() : 0);
        result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
        result = 31 * result + (housecount != null ? housecount.hashCode() : 0);
        result = 31 * result + (posx != null ? posx.hashCode() : 0);
        result = 31 * result + (posy != null ? posy.hashCode() : 0);
        result = 31 * result + (countryid != null ? countryid.hashCode() : 0);
        return result;
    }
}
