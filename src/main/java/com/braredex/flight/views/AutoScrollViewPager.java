/*
 * Adds nothing; both constructors pass straight to the ui.view parent, the two-argument one being
 * the form that layout inflation calls.
 */
package com.braredex.flight.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name for ui.view.AutoScrollViewPager.
 */
public class AutoScrollViewPager extends com.braredex.flight.ui.view.AutoScrollViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
