package com.braredex.flight.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a layout in a popup that sits just above an anchor view, such as the price details above a
 * screen's bottom bar. A tap outside the popup closes it.
 */
public final class PopupHelper {

    public interface PopupViewCallback {
        /**
         * Called once the layout is inflated, before the popup is shown, to fill its views.
         */
        void onViewCreated(View view, PopupWindow popup);
    }

    private PopupHelper() {
    }

    /**
     * startMargin is the popup's distance in pixels from the anchor's start edge.
     */
    public static PopupWindow showPopup(Activity activity, int layoutId, PopupViewCallback callback,
                                        View anchor, int startMargin, PopupWindow.OnDismissListener onDismissListener) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        // The last argument makes the popup focusable, so it takes key events such as Back.
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, is what lets a tap outside close the
        // popup on older platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(onDismissListener);
        if (callback != null) {
            // The callback runs before the root click listener below is set, so any click listener
            // it puts on the root view is replaced.
            callback.onViewCreated(view, popup);
        }
        // A tap on the popup that no child handles also closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // Measured unconstrained because the popup is not laid out yet, and its height is needed
        // to place it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + startMargin;
        // Puts the popup's bottom at the anchor's top. An anchor at y 1600 and a 400 px popup give
        // y 1200. The result is clamped to 0 when the popup is taller than the space above.
        int y = location[1] - view.getMeasuredHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, Math.max(0, y));
        return popup;
    }
}
