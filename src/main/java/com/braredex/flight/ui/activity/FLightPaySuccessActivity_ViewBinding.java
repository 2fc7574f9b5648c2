package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FLightPaySuccessActivity_ViewBinding<T extends FLightPaySuccessActivity> implements Unbinder {
    protected T target;

    private View tvRightView;

    private View checkOrderDetailView;

    public FLightPaySuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flightRoute = Utils.findRequiredViewAsType(source, R.id.flight_route, "field 'flightRoute'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_order_detail, "field 'checkOrderDetail' and method 'onClick'");
        target.checkOrderDetail = Utils.castView(view, R.id.check_order_detail, "field 'checkOrderDetail'", TextView.class);
        checkOrderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.tvRight = null;
        target.flightRoute = null;
        target.orderNum = null;
        target.checkOrderDetail = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
        checkOrderDetailView.setOnClickListener(null);
        checkOrderDetailView = null;

        this.target = null;
    }
}
