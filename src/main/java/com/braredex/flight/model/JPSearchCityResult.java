/*
 * Response to a city search: data wraps cityList, and each CityListEntity gives a city code,
 * display names in several forms, a region type and a country name. Unlike JPCityResult, every
 * field is private and reachable only through the getters and setters, which just read and write
 * them.
 */
package com.braredex.flight.model;

import java.util.List;

public class JPSearchCityResult extends BaseData {


    /**
     * message : success
     * data : {"cityList":[{"citycode":"BJS","dispNameZn":"北京（全部）","dispNameEn":"Beijing(All)","dispNameAll":"北京（全部）","regionType":"REGION","countrynameZh":"中国","flag":"CN"}]}
     * code : 200
     * returnurl :
     */

    private DataEntity data;
    /**
     * An empty string in the sample, so callers checking it must handle both empty and null.
     */
    private String returnurl;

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
         * Has no initializer, so getCityList returns null until a list is set; code that walks the
         * results needs a null check.
         */
        private List<CityListEntity> cityList;

        public void setCityList(List<CityListEntity> cityList) {
            this.cityList = cityList;
        }

        public List<CityListEntity> getCityList() {
            return cityList;
        }

        /**
         * In the sample, regionType is REGION for an entry covering a whole city (its names end in
         * "(All)"), whereas JPCityResult entries use CITY; flag holds a country code, "CN".
         */
        public static class CityListEntity {
            /**
             * citycode : BJS
             * dispNameZn : 北京（全部）
             * dispNameEn : Beijing(All)
             * dispNameAll : 北京（全部）
             * regionType : REGION
             * countrynameZh : 中国
             * flag : CN
             */

            private String citycode;
            /**
             * Identical to dispNameAll in the sample, though they are stored as separate fields.
             */
            private String dispNameZn;
            private String dispNameEn;
            private String dispNameAll;
            private String regionType;
            private String countrynameZh;
            private String flag;

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setDispNameZn(String dispNameZn) {
                this.dispNameZn = dispNameZn;
            }

            public void setDispNameEn(String dispNameEn) {
                this.dispNameEn = dispNameEn;
            }

            public void setDispNameAll(String dispNameAll) {
                this.dispNameAll = dispNameAll;
            }

            public void setRegionType(String regionType) {
                this.regionType = regionType;
            }

            public void setCountrynameZh(String countrynameZh) {
                this.countrynameZh = countrynameZh;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCitycode() {
                return citycode;
            }

            public String getDispNameZn() {
                return dispNameZn;
            }

            public String getDispNameEn() {
                return dispNameEn;
            }

            public String getDispNameAll() {
                return dispNameAll;
            }

            public String getRegionType() {
                return regionType;
            }

            public String getCountrynameZh() {
                return countrynameZh;
            }

            public String getFlag() {
                return flag;
            }
        }
    }
}
