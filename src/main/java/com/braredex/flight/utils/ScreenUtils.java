/*
 * Scales dp by the display density; the int form rounds to nearest, so 3 dp at density 1.5 is 4.5
 * and gives 5 px.
 */
package com.braredex.flight.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the display's density.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }
}
