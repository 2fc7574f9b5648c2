/*
 * Forwards toasts to ToastUtils; the overloads taking a context call init first so the toast shows
 * even when ToastUtils was never set up, while the message-only form shows nothing until init has
 * run elsewhere.
 */
package com.braredex.flight.utils;

import android.content.Context;

import com.braredex.flight.util.ToastUtils;

/**
 * The older screens' name for ToastUtils.
 */
public final class ToastFactory {

    private ToastFactory() {
    }

    public static void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public static void showToast(Context context, String message) {
        ToastUtils.init(context);
        ToastUtils.showToast(message);
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.init(context);
        ToastUtils.showToast(resId);
    }

    public static void showNetToast(Context context) {
        ToastUtils.init(context);
        ToastUtils.showNetworkError();
    }
}
