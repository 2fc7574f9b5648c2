package com.braredex.flight.ui.view.PullUpToLoadMore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells whether it is scrolled to its top or its bottom, so PullUpToLoadMore
 * knows when a further pull should turn the page.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        return getScrollY() <= 0;
    }

    public boolean isAtBottom() {
        // With no child there is nothing to scroll, so the view counts as at the bottom.
        if (getChildCount() == 0) {
            return true;
        }
        View child = getChildAt(0);
        // At the bottom once the scroll offset plus the visible content height reaches the child's
        // height.
        return getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getMeasuredHeight();
    }
}
