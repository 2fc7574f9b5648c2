package com.braredex.flight.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.braredex.flight.network.ApiException;
import com.welrofen.network.R;

import java.io.IOException;

/**
 * Shows short toasts from any thread with the application context given to init.
 */
public final class ToastUtils {

    /**
     * This is the application context, so a held reference never keeps an activity alive. It is
     * null until init, and every show call does nothing before then.
     */
    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void showToast(final String message) {
        if (appContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        // A toast needs a looper thread, so calls from other threads are posted to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int resId) {
        if (appContext != null) {
            showToast(appContext.getString(resId));
        }
    }

    /**
     * A server error shows the server's message; a failed connection shows the network error;
     * anything else shows the throwable's own message, or the network error when it has none.
     */
    public static void showError(Throwable throwable) {
        // An ApiException with an empty errorMessage falls through to the checks below.
        if (throwable instanceof ApiException && !TextUtils.isEmpty(((ApiException) throwable).errorMessage)) {
            showToast(((ApiException) throwable).errorMessage);
        } else if (throwable == null || throwable instanceof IOException || TextUtils.isEmpty(throwable.getMessage())) {
            showNetworkError();
        } else {
            showToast(throwable.getMessage());
        }
    }

    public static void showNetworkError() {
        showToast(R.string.network_error);
    }

    public static void showErrorToast() {
        showToast(R.string.network_error);
    }
}
