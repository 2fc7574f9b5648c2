/*
 * Reads the screen density scale factor from a context's display metrics.
 */
package com.braredex.flight.util;

import android.content.Context;

public class DensityUtil {

     public static float getDensity(Context context) {
         return context.getResources().getDisplayMetrics().density;
     }
}
