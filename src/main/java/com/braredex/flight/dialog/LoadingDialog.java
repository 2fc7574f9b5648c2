/*
 * A loading box built in code rather than from a layout: in onCreate it stacks a spinner and an
 * optional message in a rounded, semi-transparent dark panel. The window background is made
 * transparent so that only the rounded panel shows. Sizes are given in dp and converted to pixels
 * with the display density.
 */
package com.braredex.flight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinning progress bar and a message, shown while work is running.
 */
public class LoadingDialog extends Dialog {

    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a display density of 2, dp(20) gives 40 px of padding on each side.
        int padding = dp(20);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        // The 0xCC alpha makes the black panel mostly opaque, so some of the screen behind still
        // shows through.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);

        box.addView(new ProgressBar(getContext()));
        // A null or empty message leaves only the spinner in the box.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(getContext());
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, dp(12), 0, 0);
            box.addView(text);
        }
        setContentView(box);
        // Clearing the default window background keeps it from drawing a frame around the rounded
        // corners.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private int dp(int value) {
        // Math.round rounds to the nearest pixel instead of truncating, so at density 1.5 a value
        // of 8 gives 12 px.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
