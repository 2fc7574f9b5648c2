package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.welrofen.network.R;

/**
 * Binds and releases the ViewHolder2 views. It holds the target until unbinding.
 */
public class PromotionIncomeActivity$ViewHolder2_ViewBinding<T extends PromotionIncomeActivity.ViewHolder2> implements Unbinder {
    protected T target;

    public PromotionIncomeActivity$ViewHolder2_ViewBinding(T target, View source) {
        this.target = target;

        target.mIcon = b_2.a(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mStatus = b_2.a(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mPhone = b_2.a(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mTime = b_2.a(source, R.id.time, "field 'mTime'", TextView.class);
        target.mCustomerTv = b_2.a(source, R.id.customer_tv, "field 'mCustomerTv'", TextView.class);
    }

    @Override
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIcon = null;
        target.mStatus = null;
        target.mPhone = null;
        target.mTime = null;
        target.mCustomerTv = null;

        this.target = null;
    }
}
