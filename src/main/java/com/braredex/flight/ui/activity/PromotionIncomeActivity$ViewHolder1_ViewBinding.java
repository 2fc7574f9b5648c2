/*
 * Binds the eight view fields of PromotionIncomeActivity.ViewHolder1 from a row view and clears
 * them again. The constructor stores the holder and fills each field by resource id. unbind nulls
 * the same fields and then the stored holder, so it works once per binder.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionIncomeActivity$ViewHolder1_ViewBinding<T extends PromotionIncomeActivity.ViewHolder1> implements Unbinder {
    protected T target;

    /**
     * Each required lookup throws if the id is missing from source or the view has another type,
     * and the quoted field name appears in that error. line is taken as a plain View, so any view
     * type fits there.
     */
    public PromotionIncomeActivity$ViewHolder1_ViewBinding(T target, View source) {
        this.target = target;

        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.priceDetail = Utils.findRequiredViewAsType(source, R.id.price_detail, "field 'priceDetail'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.month = null;
        target.time = null;
        target.icon = null;
        target.price = null;
        target.contact = null;
        target.status = null;
        target.priceDetail = null;
        target.line = null;

        this.target = null;
    }
}
