/*
 * Holds recommended cities and schools as two independent lists of public-field holders. Each
 * entry carries Chinese and English names side by side, plus position and count values, all kept
 * as strings.
 */
package com.braredex.flight.model;

import java.util.List;

/**
 * 主界面 --- 留学推荐国家和学校
 *
 */

public class MainCountrySchoolResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public List<CityEntity> city;
        public List<SchoolEntity> school;

        public static class CityEntity {

            public String cid;
            public String countryid;
            public String rid;
            /**
             * posx, posy and housecount are strings, so sorting by count or placing by position
             * needs parsing first.
             */
            public String posy;
            public String chinesecity;
            public String posx;
            public String englishcountry;
            public String englishstate;
            public String chinesecountry;
            public String chinesestate;
            public String logo;
            public String englishcity;
            public String housecount;
        }

        public static class SchoolEntity {

            public String posy;
            public String id;
            public String rid;
            public String englishname;
            public String countryid;
            public String posx;
            public String englishcountry;
            public String chinesename;
            public String chinesecity;
            public String chinesecountry;
            public String englishcity;
            public String housecount;
            /**
             * imgjson is a single String; any structure inside it is not parsed here.
             */
            public String imgjson;
        }
    }
}
