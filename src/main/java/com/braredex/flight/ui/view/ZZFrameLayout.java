/*
 * Gives the status frame inherited from the views package plainer names, each forwarding to one
 * parent method. showContent and hideStatus both call hideAll and do the same thing.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrofen.network.R;

/**
 * Status frame of the main screens: loading, error and message overlays over the content, or none.
 */
public class ZZFrameLayout extends com.braredex.flight.views.ZZFrameLayout {

    public ZZFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showError() {
        showNetErrorView();
    }

    public void showMessage(String message) {
        showNoContentView(message);
        // After the parent shows its no-content view, the des text is overwritten: an empty or
        // null message shows the default string, otherwise the message itself. When that view has
        // no des child, the parent's own text stays.
        TextView des = (TextView) mBlankView.findViewById(R.id.des);
        if (des != null) {
            des.setText(TextUtils.isEmpty(message) ? getResources().getString(R.string.view_no_hous_txt) : message);
        }
    }

    public void showContent() {
        hideAll();
    }

    public void hideStatus() {
        hideAll();
    }
}
