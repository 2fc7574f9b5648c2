package com.braredex.flight.utils;

import android.text.TextUtils;

import com.braredex.flight.util.PinyinUtils;

import java.util.regex.Pattern;

/**
 * Text checks of the older screens.
 */
public final class StringUtils {

    /**
     * Accepts digits only, after trimming. A "+", spaces or dashes inside make it fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private StringUtils() {
    }

    /**
     * Whether the text is null, blank, or the word "null" that a server may send for no value.
     */
    public static boolean isKong(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A phone number without its country code: 5 to 15 digits.
     */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean hasDigit(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // isDigit also accepts non-ASCII digits such as full-width ones.
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The upper-case initial of the first character (pinyin initial for Chinese), "#" when it has
     * none.
     */
    public static String getFirstLetter(String text) {
        return PinyinUtils.getInitial(text);
    }
}
