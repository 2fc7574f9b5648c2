/*
 * Attaches six child views of a nearby-house list row to a ViewHolder and later detaches them. The
 * constructor looks up each id in the row view, casts it to the expected widget type and stores it
 * on the holder. unbind nulls those fields and drops the holder reference, so it can run only once
 * per binding.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RentApartmentDetailActivity$NearbyHouseAdapter$ViewHolder_ViewBinding<T extends RentApartmentDetailActivity.NearbyHouseAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: a missing id or a wrong widget type fails here with the quoted
     * field name, rather than leaving a null field.
     */
    public RentApartmentDetailActivity$NearbyHouseAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.iamgeNumber = Utils.findRequiredViewAsType(source, R.id.iamge_number, "field 'iamgeNumber'",
                TextView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'",
                FrameLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.iamgeNumber = null;
        target.imageLayout = null;
        target.title = null;
        target.address = null;
        target.price = null;

        this.target = null;
    }
}
