/*
 * Binds PromotionAddWithdrawWayActivity's title views and its two option rows, and forwards taps
 * on either row to the activity's onClick. Each lookup is required, so the layout must have every
 * id with a matching view type. unbind works once: it nulls the activity's fields, removes both
 * row listeners and clears the target, and any later call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionAddWithdrawWayActivity_ViewBinding<T extends PromotionAddWithdrawWayActivity> implements Unbinder {
    protected T target;

    /**
     * Row views kept so unbind can remove the click listeners set on them.
     */
    private View addUnionpayView;
    private View addAlipayView;

    public PromotionAddWithdrawWayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        View unionpay = Utils.findRequiredView(source, R.id.add_unionpay_account, "field 'addUnionpayAccount' and method 'onClick'");
        target.addUnionpayAccount = Utils.castView(unionpay, R.id.add_unionpay_account, "field 'addUnionpayAccount'", LinearLayout.class);
        addUnionpayView = unionpay;
        // Both rows use the same forwarding listener; onClick picks the flow to start by view id.
        unionpay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View alipay = Utils.findRequiredView(source, R.id.add_alipay_account, "field 'addAlipayAccount' and method 'onClick'");
        target.addAlipayAccount = Utils.castView(alipay, R.id.add_alipay_account, "field 'addAlipayAccount'", LinearLayout.class);
        addAlipayView = alipay;
        alipay.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activityPromotionAddWithdrawWay = Utils.findRequiredViewAsType(source, R.id.activity_promotion_add_withdraw_way, "field 'activityPromotionAddWithdrawWay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared references.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.back = null;
            target.title = null;
            target.addUnionpayAccount = null;
            target.addAlipayAccount = null;
            target.activityPromotionAddWithdrawWay = null;

            addUnionpayView.setOnClickListener(null);
            addUnionpayView = null;
            addAlipayView.setOnClickListener(null);
            addAlipayView = null;

            this.target = null;
        }
    }
}
