/*
 * Measures the soft keyboard as the gap between the root view's height and the bottom of the
 * window's visible frame. A gap of more than 100 dp counts as a shown keyboard. getKeyboardHeight
 * saves each such measured gap in private preferences. While the keyboard is closed it falls back
 * to the saved value, and then to 250 dp.
 */
package org.dorvotra.panel.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

/**
 * Reads the soft keyboard's state from how much of the window it covers. The last height seen is
 * kept, so a panel can take the keyboard's size while the keyboard is closed.
 */
public final class KeyboardUtils {

    private static final String PREFS = "keyboard";
    private static final String KEY_HEIGHT = "height";
    private static final int DEFAULT_HEIGHT_DP = 250;
    /**
     * A gap of 100 dp or less is read as no keyboard; at a density of 3 that is 300 px.
     */
    private static final int MIN_HEIGHT_DP = 100;

    private KeyboardUtils() {
    }

    public static boolean isKeyboardShown(Activity activity) {
        return coveredHeight(activity) > minHeight(activity);
    }

    public static int getKeyboardHeight(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int covered = coveredHeight(activity);
        if (covered > minHeight(activity)) {
            // Saved on every measured call, so the stored value follows the latest keyboard size
            // seen.
            prefs.edit().putInt(KEY_HEIGHT, covered).apply();
            return covered;
        }
        // A saved 0 counts as nothing saved, since 0 is also what a missing key returns.
        int saved = prefs.getInt(KEY_HEIGHT, 0);
        if (saved > 0) {
            return saved;
        }
        // Converted from dp to pixels; at density 2.0 this gives 500 px.
        return (int) (DEFAULT_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
    }

    private static int coveredHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // For example, a root height of 1920 and a visible bottom of 1200 give 720 px covered.
        return decor.getRootView().getHeight() - visible.bottom;
    }

    private static int minHeight(Activity activity) {
        return (int) (MIN_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
    }
}
