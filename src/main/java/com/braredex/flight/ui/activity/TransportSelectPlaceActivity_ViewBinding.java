/*
 * Wires five views found in a source view into a TransportSelectPlaceActivity's fields by resource
 * id, and clears them again on unbind. The constructor does all the lookups at once. unbind nulls
 * each field and then the held target, so a second unbind call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class TransportSelectPlaceActivity_ViewBinding<T extends TransportSelectPlaceActivity> implements Unbinder {
    protected T target;

    public TransportSelectPlaceActivity_ViewBinding( T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
        // and the quoted field name appears in that failure message.
        target.mChufadiListview = Utils.findRequiredViewAsType(source, R.id.chufadi_listview, "field 'mChufadiListview'", ListView.class);
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", ClearEditText.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mChufadiListview = null;
        target.mZzFrameLayout = null;
        target.mCity = null;
        target.mSearchText = null;
        target.mBar = null;

        this.target = null;
    }
}
