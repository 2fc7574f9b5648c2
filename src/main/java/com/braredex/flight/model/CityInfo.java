/*
 * Holds a single-city lookup reply whose DataEntity carries the city's names, codes, timezone and
 * grouping fields, every one of them as a String.
 */
package com.braredex.flight.model;

public class CityInfo extends BaseData {


    /**
     * returnurl : okCity
     * data : {"id":"1","hotcity":"1",
     * "countrysHotcitys":"%5B%E5%8C%97%E4%BA%AC%2C%E4%B8%8A%E6%B5%B7%2C%E5%B9%BF%E5%B7%9E%2C%E6%B7%B1%E5%9C%B3%2C%E6%88%90%E9%83%BD%2C%E6%9D%AD%E5%B7%9E%2C%E6%AD%A6%E6%B1%89%2C%E6%97%A0%E9%94%A1%2C%E6%98%86%E6%98%8E%2C%E4%B8%AD%E5%B1%B1%2C%E5%8C%97%E6%B1%9F%2C%E6%B9%9B%E6%B1%9F%2C%E8%8B%8F%E5%B7%9E%2C%E5%8D%97%E4%BA%AC%2C%E9%B9%A4%E5%B2%97%2C%E4%B8%9C%E8%8E%9E%2C%E4%B8%B9%E4%B8%9C%2C%E9%82%AF%E9%83%B8%2C%E5%8D%97%E9%98%B3%2C%E9%83%91%E5%B7%9E%5D",
     * "citynameZh":"北京","citynameEn":"BeiJing","countryCode":"CN",
     * "countrynameZh":"中国","belongtocountry":"120","shortcode":"68","citycode":"666555"
     * ,"belongtostate":",7,9,10,11,12,17,18,22,23,24,25,","uriCode":null,"dimX":null,"dimY":null,
     * "validate":"1","regionType":null,"updateTime":null,"createTime":null,"firstLetter":"b",
     * "pinyinLabel":"beijing","sort":"1","timezone":"+8"}
     */

    public String returnurl;
    public DataEntity data;

    public static class DataEntity {
        public String id;
        public String hotcity;
        /**
         * The sample shows this value percent-encoded, so it needs URL decoding before its text
         * can be shown.
         */
        public String countrysHotcitys;
        public String citynameZh;
        public String citynameEn;
        public String countryCode;
        public String countrynameZh;
        public String belongtocountry;
        public String shortcode;
        public String citycode;
        /**
         * The sample wraps this id list in commas; split(",") on ",7,9," gives an empty first item
         * and then 7 and 9, because Java drops only trailing empty items.
         */
        public String belongtostate;
        public String uriCode;
        public String dimX;
        public String dimY;
        public String validate;
        public String regionType;
        public String updateTime;
        public String createTime;
        public String firstLetter;
        public String pinyinLabel;
        /**
         * This is a String, so sorting on it directly is lexical: "10" comes before "2" unless the
         * value is parsed to a number first.
         */
        public String sort;
        public String timezone;
    }
}
