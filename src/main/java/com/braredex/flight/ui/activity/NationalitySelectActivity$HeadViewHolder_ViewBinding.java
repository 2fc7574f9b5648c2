/*
 * Fills the hotHint text view and hotNationalityLayout grid of a
 * NationalitySelectActivity.HeadViewHolder from the header view by resource id, and nulls both
 * again on unbind.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class NationalitySelectActivity$HeadViewHolder_ViewBinding<T extends NationalitySelectActivity.HeadViewHolder>
        implements Unbinder {
    protected T target;

    public NationalitySelectActivity$HeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.hotHint = Utils.findRequiredViewAsType(source, R.id.hot_hint, "field 'hotHint'", TextView.class);
        target.hotNationalityLayout = Utils.findRequiredViewAsType(source, R
                .id.hot_nationality_layout, "field 'hotNationalityLayout'",
                GridLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already nulled by the first call, so it fails here instead
        // of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotHint = null;
        target.hotNationalityLayout = null;

        this.target = null;
    }
}
