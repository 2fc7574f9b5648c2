/*
 * Adapts the older OnTouchingLetterChangedListener type to the base view's LetterChangedListener
 * by wrapping it, so each letter change reaches the older listener unchanged.
 */
package com.braredex.flight.views;

import android.content.Context;
import android.util.AttributeSet;

import com.braredex.flight.ui.view.HotLetterListView;

/**
 * The older screens' letter index: HotLetterListView with their listener type.
 */
public class MyHotLetterListView extends HotLetterListView {

    public MyHotLetterListView(Context context) {
        super(context);
    }

    public MyHotLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        // A null listener is passed on as null instead of being wrapped, since the wrapper would
        // otherwise call through a null reference.
        setOnTouchingLetterChangedListener(listener == null ? null : new LetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                listener.onTouchingLetterChanged(letter);
            }
        });
    }
}
