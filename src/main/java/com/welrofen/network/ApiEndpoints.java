package com.welrofen.network;

/**
 * Server addresses and SDK keys. The server is a setting: the system property "server.url"
 * (default: this machine, where the server stand-in listens). Each service has its own base path.
 */
public class ApiEndpoints {
    public static final String SERVER_URL_PROPERTY = "server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8900/";

    public static String airTicketBaseUrl;
    public static String baseUrl;
    public static String accountBaseUrl;
    public static String backupBaseUrl;
    public static String webappBaseUrl;

    public static final String coordinateType = "coordinate_gcj02";
    public static final String defaultLocation = "39.9042,116.4074";
    public static final String thirdPartyAppKey = "YOUR_MEIQIA_APP_KEY";
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

    static {
        // Endpoints start on the test environment when the class loads. Calling
        // initEndpoints(false) moves them to the live one.
        initEndpoints(true);
    }

    public static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        // A trailing slash is added if missing, so a setting without one still joins as root +
        // "flight/".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Points every service at the test or the live environment; both are served by the server
     * named in the setting, the live one under "live/".
     */
    public static void initEndpoints(boolean isDebug) {
        // These fields change on every call, so callers must read them after the last call. Live
        // example: serverUrl() + "live/" + "flight/".
        String root = serverUrl() + (isDebug ? "" : "live/");
        airTicketBaseUrl = root + "flight/";
        baseUrl = root + "api/";
        accountBaseUrl = root + "account/";
        backupBaseUrl = root + "backup/";
        webappBaseUrl = root + "webapp/";
    }
}
