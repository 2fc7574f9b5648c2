/*
 * Keeps the signed-in user's login, profile and partner-application result as Gson JSON strings in
 * the private "user" preferences file of the application instance, and reads them back as objects.
 * Signed-in state comes from the stored login's access token. Clearing removes those three entries
 * but leaves the installation entries. Redirecting to login clears first and then starts the login
 * screen. Registering the installation reads the stored login, so it only writes something after
 * setLoginInfo has saved a login with an im part.
 */
package com.braredex.flight.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.ui.activity.WelNoLoginActivity;
import com.google.gson.Gson;
import com.welrofen.network.CustomApplication;

/**
 * The signed-in user of the main version: login token, profile and partner status, kept as JSON in
 * SharedPreferences so that they survive a restart.
 */
public class UserUtils {
    /**
     * Preferences file name; every key below lives in this one file, apart from the default
     * preferences.
     */
    private static final String PREFS = "user";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_COOPERATION = "apply_cooperation_result";
    private static final String KEY_INSTALLATION = "installation";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return CustomApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never written or was removed; parse errors from Gson are not caught
     * here.
     */
    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private static void write(String key, Object value) {
        // A null value passes a null string, which SharedPreferences treats as removing the key,
        // so a later read returns null.
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public static boolean isLoggedIn() {
        Login login = getLoginInfo();
        // A stored login without a non-empty access token counts as signed out.
        return login != null && !TextUtils.isEmpty(login.access_token);
    }

    public static Login getLoginInfo() {
        return read(KEY_LOGIN, Login.class);
    }

    public static void setLoginInfo(Login login) {
        write(KEY_LOGIN, login);
    }

    public static UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    public static void setUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public static ApplyCooperationResult getApplyCooperationResult() {
        return read(KEY_COOPERATION, ApplyCooperationResult.class);
    }

    public static void setApplyCooperationResult(ApplyCooperationResult result) {
        write(KEY_COOPERATION, result);
    }

    public static void clearUserData() {
        // Only the three user entries go; the installation id and its user link stay.
        prefs().edit().remove(KEY_LOGIN).remove(KEY_USER_INFO).remove(KEY_COOPERATION).apply();
    }

    /** Drops the login and opens the login screen on a fresh task. */
    public static void redirectToLogin(Context context) {
        clearUserData();
        Intent intent = new Intent(context, WelNoLoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen; together with CLEAR_TASK it drops
        // the existing back stack, so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Records this installation (the push target) under the device id. */
    public static void saveInstallation(Context context) {
        prefs().edit().putString(KEY_INSTALLATION, DeviceUtils.getDeviceId2(context)).apply();
    }

    /** Ties the installation to the user who just signed in. */
    public static void registerInstallation() {
        Login login = getLoginInfo();
        if (login != null && login.im != null) {
            // Stored under "installation_user"; with no login or no im part nothing is written.
            prefs().edit().putString(KEY_INSTALLATION + "_user", login.im.userId).apply();
        }
    }
}
