/*
 * City-picker response: data holds the cities grouped by first letter in CitysEntity, a hot-city
 * list and a region type, and each city is an Entity. The getters and setters on the outer class
 * and on DataEntity only read and write fields; nothing here sorts, filters or checks them. Unlike
 * some sibling results, none of these classes is Parcelable.
 */
package com.braredex.flight.model;

import java.util.ArrayList;
import java.util.List;

public class JPCityResult extends BaseData {

    /**
     * message : success
     * data : {"citys":{"Z":[],"A":[],"B":[],"C":[{"citycode":"CHL","regionType":"CITY","firstLetter":"C","countrynameZh":"中国","countryCode":"CN","citynameZh":"长白","citynameEn":"chabaishi"}],"D":[{"citycode":"DAQ","regionType":"CITY","firstLetter":"D","countrynameZh":"中国","countryCode":"CN","citynameZh":"大庆","citynameEn":"daqingshi"}],"F":[],"E":[],"H":[],"G":[],"J":[],"I":[],"L":[],"K":[{"citycode":"KRY","regionType":"CITY","firstLetter":"K","countrynameZh":"中国","countryCode":"CN","citynameZh":"克拉玛依","citynameEn":"kelamayishi"}],"N":[],"M":[],"P":[],"S":[],"R":[],"U":[],"T":[],"W":[],"V":[],"Y":[],"X":[{"citycode":"XIL","regionType":"CITY","firstLetter":"X","countrynameZh":"中国","countryCode":"CN","citynameZh":"锡林浩特","citynameEn":"xilinhaoteshi"}]},"hotcityList":[{"citycode":"NDE","regionType":"CITY","countrynameZh":"中国","countryCode":"CN","citynameZh":"北京","citynameEn":"Beijing"}],"regionType":"CITY"}
     * code : 200
     * returnurl :
     */

    public DataEntity data;
    /**
     * An empty string in the sample payload, so a presence check has to handle both empty and
     * null.
     */
    public String returnurl;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnurl(String returnurl) {
        this.returnurl = returnurl;
    }

    public DataEntity getData() {
        return data;
    }

    public String getReturnurl() {
        return returnurl;
    }

    public static class DataEntity {
        /**
         * citys : {"Z":[],"A":[],"B":[],"C":[{"citycode":"CHL","regionType":"CITY","firstLetter":"C","countrynameZh":"中国","countryCode":"CN","citynameZh":"长白","citynameEn":"chabaishi"}],"D":[{"citycode":"DAQ","regionType":"CITY","firstLetter":"D","countrynameZh":"中国","countryCode":"CN","citynameZh":"大庆","citynameEn":"daqingshi"}],"F":[],"E":[],"H":[],"G":[],"J":[],"I":[],"L":[],"K":[{"citycode":"KRY","regionType":"CITY","firstLetter":"K","countrynameZh":"中国","countryCode":"CN","citynameZh":"克拉玛依","citynameEn":"kelamayishi"}],"N":[],"M":[],"P":[],"S":[],"R":[],"U":[],"T":[],"W":[],"V":[],"Y":[],"X":[{"citycode":"XIL","regionType":"CITY","firstLetter":"X","countrynameZh":"中国","countryCode":"CN","citynameZh":"锡林浩特","citynameEn":"xilinhaoteshi"}]}
         * hotcityList : [{"citycode":"NDE","regionType":"CITY","countrynameZh":"中国","countryCode":"CN","citynameZh":"北京","citynameEn":"Beijing"}]
         * regionType : CITY
         */

        public CitysEntity citys;
        /**
         * Repeats the regionType value that each city Entity also carries; both are CITY in the
         * sample.
         */
        public String regionType;
        /**
         * Starts as an empty list, so reading it on a freshly built instance never gives null.
         * setHotcityList can still replace it with null.
         */
        public List<Entity> hotcityList = new ArrayList<>();

        public void setCitys(CitysEntity citys) {
            this.citys = citys;
        }

        public void setRegionType(String regionType) {
            this.regionType = regionType;
        }

        public void setHotcityList(List<Entity> hotcityList) {
            this.hotcityList = hotcityList;
        }

        public CitysEntity getCitys() {
            return citys;
        }

        public String getRegionType() {
            return regionType;
        }

        public List<Entity> getHotcityList() {
            return hotcityList;
        }
        
        /**
         * Twenty-six buckets, one per capital letter A to Z. Each field name matches a letter key
         * in the sample payload, so letters map onto fields by name. Every bucket starts as an
         * empty list, so a letter absent from the payload (the sample has no O or Q key) reads as
         * empty rather than null on an instance built by its constructor.
         */
        public static class CitysEntity {
            public List<Entity> A = new ArrayList<>();
            public List<Entity> B = new ArrayList<>();
            public List<Entity> C = new ArrayList<>();
            public List<Entity> D = new ArrayList<>();
            public List<Entity> E = new ArrayList<>();
            public List<Entity> F = new ArrayList<>();
            public List<Entity> G = new ArrayList<>();
            public List<Entity> H = new ArrayList<>();
            public List<Entity> I = new ArrayList<>();
            public List<Entity> J = new ArrayList<>();
            public List<Entity> K = new ArrayList<>();
            public List<Entity> L = new ArrayList<>();
            public List<Entity> M = new ArrayList<>();
            public List<Entity> N = new ArrayList<>();
            public List<Entity> O = new ArrayList<>();
            public List<Entity> P = new ArrayList<>();
            public List<Entity> Q = new ArrayList<>();
            public List<Entity> R = new ArrayList<>();
            public List<Entity> S = new ArrayList<>();
            public List<Entity> T = new ArrayList<>();
            public List<Entity> U = new ArrayList<>();
            public List<Entity> V = new ArrayList<>();
            public List<Entity> W = new ArrayList<>();
            public List<Entity> X = new ArrayList<>();
            public List<Entity> Y = new ArrayList<>();
            public List<Entity> Z = new ArrayList<>();
        }

        /**
         * One city. In the sample, firstLetter matches the bucket the city sits in, and hot-city
         * entries leave it out, so it can be null for those.
         */
        public static class Entity {
            public String citycode;
            public String regionType;
            public String firstLetter;
            public String countrynameZh;
            public String countryCode;
            public String citynameZh;
            public String citynameEn;
        }
    }


}
