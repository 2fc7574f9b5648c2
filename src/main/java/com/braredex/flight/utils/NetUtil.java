/*
 * Answers whether a network is connected by delegating to NetworkUtil.isNetworkAvailable with the
 * given context.
 */
package com.braredex.flight.utils;

import android.content.Context;

import com.braredex.flight.util.NetworkUtil;

/**
 * The older screens' name for NetworkUtil.
 */
public final class NetUtil {

    private NetUtil() {
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
