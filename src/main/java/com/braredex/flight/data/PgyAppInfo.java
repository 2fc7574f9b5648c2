/*
 * Response holding status fields (code, msg, message, resultCode, subcode), a next flag,
 * reportRate and a list of AppBean app descriptions.
 */
package com.braredex.flight.data;

import java.util.List;

public class PgyAppInfo {

    public int code;
    public String msg;
    public String message;
    public int resultCode;
    public int reportRate;
    public boolean next;
    public int subcode;
    public List<AppBean> app;

    /**
     * App listing entry: ids and apkId are longs, mark is a double, most counters and flags are
     * ints that read 0 when absent, and size stays a String.
     */
    public static class AppBean {

        public int appType;
        public String appDeveloperName;
        public String size;
        public String des;
        public long id;
        public double mark;
        public int quickbar;
        public int playCount;
        public long appLastUpdateTime;
        /**
         * versionCode is numeric and can be compared directly, whereas versionName is text.
         */
        public int versionCode;
        public String editorIntro;
        public int ismultipf;
        public int mark_nums;
        public int mark_nums_all;
        public int tyqtype;
        public int appYYBAttributeTag;
        public int no_virus;
        public String secCate;
        public int migid;
        public String shortDes;
        public String url;
        public int no_ads;
        public String gift_info;
        public String supportversion;
        public int appType_sub;
        public String name;
        public int prelen;
        public String versionName;
        public long apkId;
        public int isHot;
        public int isGenIcon;
        public long appid_haina;
        public String pName;
        public String wording;
        public long appDeveloperID;
        public int mGame;
        public int appFeature;
        public int sourcetype;
        public String ieg_ticket;
        public String newFeature;
        public int status;
        public int apilevel;
        public int userCount;
        public int orientation;
    }
}
