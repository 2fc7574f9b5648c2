/*
 * Gathers device, system and app facts as plain strings, mostly turning nulls into "" so callers
 * can join them without checks. The device id and network state come from the util package's
 * DeviceUtils and NetworkUtil; the rest reads Build, the package manager, display metrics, the
 * telephony service and the configuration locale. The methods are independent and keep no state.
 */
package com.braredex.flight.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.NetworkUtil;

import java.util.Locale;
import java.util.UUID;

/**
 * Device, system and app facts for the older screens and their statistics.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceUuid(Context context) {
        return DeviceUtils.getDeviceId2(context);
    }

    public static String getAppVersionName(Context context) {
        try {
            // versionName from this package's own manifest; a null name or an unknown package both
            // give "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Width and height of the display in pixels.
     */
    public static int[] getScreensize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Index 0 is the width and index 1 the height, both in pixels from the resources' display
        // metrics.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * The mobile operator's name, or "" when there is none.
     */
    public static String getProvidersName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        // The SIM operator's name is preferred; the network operator's name is used only when the
        // SIM name is null or empty.
        String name = manager.getSimOperatorName();
        if (TextUtils.isEmpty(name)) {
            name = manager.getNetworkOperatorName();
        }
        return name == null ? "" : name;
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getPhoneBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * The display language as language_COUNTRY, for example "zh_CN".
     */
    public static String getLanguage(Context context) {
        // Locale.toString joins language and country with an underscore, so zh and CN give
        // "zh_CN"; a locale without a country gives just "zh".
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale.toString();
    }

    /**
     * "wifi", "2g", "3g", "4g", "other", or "none" without a connection.
     */
    public static String getCurrentNetType(Context context) {
        // Any type not listed here, including no connection, maps to "none".
        switch (NetworkUtil.getNetworkType(context)) {
            case NetworkUtil.TYPE_WIFI:
                return "wifi";
            case NetworkUtil.TYPE_2G:
                return "2g";
            case NetworkUtil.TYPE_3G:
                return "3g";
            case NetworkUtil.TYPE_4G:
                return "4g";
            case NetworkUtil.TYPE_OTHER:
                return "other";
            default:
                return "none";
        }
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static boolean isEmulator(Context context) {
        // Null Build fields become "" so the startsWith and contains checks below cannot throw.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        // One matching marker is enough; for example a fingerprint starting with "generic" alone
        // returns true, and goldfish and ranchu are the emulator hardware names.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("robolectric")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || product.contains("sdk")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE);
    }
}
