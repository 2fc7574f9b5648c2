/*
 * Builds a popup in code that covers the whole window: a translucent dark frame with a white sheet
 * at its bottom, holding one CheckedTextView row per label resource. The row whose index equals
 * selected is checked and drawn in the selected colour; a selected value outside the range checks
 * no row. show anchors the popup to the activity's decor view at the bottom.
 */
package com.braredex.flight.ui.view;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welrofen.network.R;

/**
 * A sheet at the bottom of the screen listing string resources, one of them checked. Picking a
 * row closes the sheet and reports the row's index; a tap on the dimmed area closes it unchanged.
 */
public class SingleChoiceBoard extends PopupWindow {

    private static final int SELECTED_COLOR = 0xFF007D8C;
    private static final int NORMAL_COLOR = 0xFF333333;

    public interface ChoiceListener {
        void onChoose(int choice);
    }

    private final Activity activity;

    public SingleChoiceBoard(int[] labelResIds, int selected, Activity activity, final ChoiceListener listener) {
        super(activity);
        this.activity = activity;

        FrameLayout root = new FrameLayout(activity);
        // A translucent black layer over the screen; its click listener makes a tap outside the
        // sheet close the popup without a choice.
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // A clickable sheet takes taps that land between or beside rows, so they do not fall
        // through to the root and dismiss it.
        sheet.setClickable(true);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        for (int i = 0; i < labelResIds.length; i++) {
            // A final copy of the index, captured by the row's click listener.
            final int choice = i;
            CheckedTextView row = new CheckedTextView(activity);
            // Each entry must be a string resource id, since setText is called with an int.
            row.setText(labelResIds[i]);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(48));
            row.setPadding(dp(16), 0, dp(16), 0);
            // Each row gets its own drawable from checkMark, so checked states do not share one
            // drawable.
            row.setCheckMarkDrawable(checkMark());
            row.setChecked(i == selected);
            row.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the listener runs, so the choice is reported
                    // after the sheet is gone.
                    dismiss();
                    if (listener != null) {
                        listener.onChoose(choice);
                    }
                }
            });
            sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Filling the window lets the root's dim layer cover everything and catch outside taps.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background, so only the root's dim colour shows around the sheet.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.pop_animation);
        // Focusable makes the popup receive key events such as Back.
        setFocusable(true);
        setTouchable(true);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private Drawable checkMark() {
        // Reads the theme's single-choice indicator, the mark a radio-style list row shows.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorSingle});
        Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled once the drawable is read.
        a.recycle();
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
