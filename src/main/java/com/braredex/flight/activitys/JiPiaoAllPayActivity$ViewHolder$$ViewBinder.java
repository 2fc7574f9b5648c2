/*
 * Fills and clears the five price text fields of the activity's ViewHolder for the currency price
 * popup, looking each one up by id in the inflated popup layout passed as source.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * Used when the ViewHolder constructor calls ButterKnife.bind(this, view), so source is the
 * popup's root view rather than an activity.
 */
public class JiPiaoAllPayActivity$ViewHolder$$ViewBinder<T extends JiPiaoAllPayActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is required. A popup layout missing one of them throws before the later fields are
     * set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pop_rmb_order_price, "field 'popRmbOrderPrice'");
        target.popRmbOrderPrice = finder.castView(view, R.id.pop_rmb_order_price, "field 'popRmbOrderPrice'");
        view = finder.findRequiredView(source, R.id.pop_rmb_order_fee_text, "field 'popRmbOrderFeeText'");
        target.popRmbOrderFeeText = finder.castView(view, R.id.pop_rmb_order_fee_text, "field 'popRmbOrderFeeText'");
        view = finder.findRequiredView(source, R.id.pop_rmb_order_fee, "field 'popRmbOrderFee'");
        target.popRmbOrderFee = finder.castView(view, R.id.pop_rmb_order_fee, "field 'popRmbOrderFee'");
        view = finder.findRequiredView(source, R.id.pop_rmb_order_pay_price, "field 'popRmbOrderPayPrice'");
        target.popRmbOrderPayPrice = finder.castView(view, R.id.pop_rmb_order_pay_price, "field 'popRmbOrderPayPrice'");
        view = finder.findRequiredView(source, R.id.pop_currency_pay_price, "field 'popCurrencyPayPrice'");
        target.popCurrencyPayPrice = finder.castView(view, R.id.pop_currency_pay_price, "field 'popCurrencyPayPrice'");
    }

    /**
     * Nulls the same five fields, so a holder kept after its popup closes stops referencing the
     * popup's views.
     */
    @Override
    public void unbind(T target) {
        target.popRmbOrderPrice = null;
        target.popRmbOrderFeeText = null;
        target.popRmbOrderFee = null;
        target.popRmbOrderPayPrice = null;
        target.popCurrencyPayPrice = null;
    }
}
