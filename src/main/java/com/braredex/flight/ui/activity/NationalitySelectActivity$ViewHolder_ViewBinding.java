/*
 * Assigns the alpha banner and name text views of a NationalitySelectActivity.ViewHolder from one
 * row view. It fails at once if either id is missing or has another type, and it nulls both on
 * unbind.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class NationalitySelectActivity$ViewHolder_ViewBinding<T extends NationalitySelectActivity.ViewHolder>
        implements Unbinder {
    protected T target;

    public NationalitySelectActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works only once: target is cleared below, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.alpha = null;
        target.name = null;

        this.target = null;
    }
}
