/*
 * Response carrying a String code, a message and a DataBean of app details; appVersionNo is the
 * only int, while file size and build version stay Strings.
 */
package com.braredex.flight.data;

public class PgyResult {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String appKey;
        public String appType;
        public String appFileSize;
        public String appName;//应用名称
        public String appVersion;//应用版本名
        public int appVersionNo;//应用版本号
        public String appBuildVersion;
        public String appIdentifier;//包名
        public String appCreated;//包创建时间
        public String appFileName;
    }
}
