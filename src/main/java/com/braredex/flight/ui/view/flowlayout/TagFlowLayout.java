/*
 * setAdapter clears the current children, then asks the adapter for one view per position, in
 * order, and adds each one. Views without layout params get wrap-content params with 4dp margins
 * on every side. A null adapter leaves the layout empty.
 */
package com.braredex.flight.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FlowLayout whose children come from a TagAdapter. setAdapter builds all tags at once, so an
 * exception thrown by the adapter reaches its caller.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Children are cleared first, so each call replaces the tags instead of adding to them.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        // A null view from the adapter makes the next line throw.
        View view = adapter.getView(this, position, adapter.getItem(position));
        // Params the adapter already set are kept; params that are not MarginLayoutParams are
        // converted by the layout when the view is added.
        if (view.getLayoutParams() == null) {
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            lp.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(lp);
        }
        return view;
    }
}
