/*
 * Binds the five view fields of PromotionIncomeActivity.ViewHolder2 from a customer row and clears
 * them on unbind. The constructor stores the holder and fills each field by resource id. unbind
 * nulls those fields and then the stored holder.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionIncomeActivity$ViewHolder2_ViewBinding<T extends PromotionIncomeActivity.ViewHolder2> implements Unbinder {
    protected T target;

    /**
     * A missing id, or a view of another type, makes the lookup throw with the field name in the
     * message.
     */
    public PromotionIncomeActivity$ViewHolder2_ViewBinding(T target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCustomerTv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'mCustomerTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIcon = null;
        target.mStatus = null;
        target.mPhone = null;
        target.mTime = null;
        target.mCustomerTv = null;

        this.target = null;
    }
}
