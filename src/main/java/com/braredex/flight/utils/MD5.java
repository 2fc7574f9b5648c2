package com.braredex.flight.utils;

import com.braredex.flight.util.Md5Utils;

/**
 * The older screens' name for Md5Utils.
 */
public final class MD5 {

    private MD5() {
    }

    /**
     * Gives the same digest text as Md5Utils.md5, so hashes from either class compare equal.
     */
    public static String MD5Encode(String text) {
        return Md5Utils.md5(text);
    }
}
