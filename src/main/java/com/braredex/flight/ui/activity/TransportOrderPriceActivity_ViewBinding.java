package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class TransportOrderPriceActivity_ViewBinding<T extends TransportOrderPriceActivity> implements Unbinder {
    protected T target;

    public TransportOrderPriceActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
        target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
        target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
        target.servicePriceLayout = Utils.findRequiredViewAsType(source, R.id.service_price_layout, "field 'servicePriceLayout'", LinearLayout.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.carType = null;
        target.carPrice = null;
        target.couponLayout = null;
        target.couponTitle = null;
        target.couponPrice = null;
        target.servicePriceLayout = null;
        target.tvPayWay = null;
        target.servicePrice = null;
        target.tvTotalPrice = null;

        this.target = null;
    }
}
