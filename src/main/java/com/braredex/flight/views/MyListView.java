package com.braredex.flight.views;

import android.content.Context;
import android.util.AttributeSet;

import com.braredex.flight.ui.view.MyFixedListView;

/**
 * The older screens' name for MyFixedListView, a list that shows all its rows inside a scroll view.
 */
public class MyListView extends MyFixedListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept under this name for the older screens. It sizes the list to the height of all its rows.
     */
    public void setListViewHeightBasedOnChildren() {
        measureHeightToContent();
    }
}
