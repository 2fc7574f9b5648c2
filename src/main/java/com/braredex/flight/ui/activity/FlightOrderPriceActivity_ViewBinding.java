/*
 * Connects the price screen's views to FlightOrderPriceActivity's fields. The constructor looks up
 * each id inside source and assigns the typed view to target, and unbind later clears those same
 * fields. ButterKnife's findRequiredViewAsType throws when an id is absent or has another view
 * type, naming the quoted field, so the layout must contain every id listed here.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightOrderPriceActivity_ViewBinding<T extends FlightOrderPriceActivity> implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    public FlightOrderPriceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each assignment mirrors one @BindView field, so a field added or removed there needs
        // matching lines here and in unbind.
        target.flightPriceLayout = Utils.findRequiredViewAsType(source, R.id.flight_price_layout, "field 'flightPriceLayout'", LinearLayout.class);
        target.otherPriceLayout = Utils.findRequiredViewAsType(source, R.id.other_price_layout, "field 'otherPriceLayout'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.servicePriceLayout = Utils.findRequiredViewAsType(source, R.id.service_price_layout, "field 'servicePriceLayout'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
        target.activityFlightOrderPrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_order_price, "field 'activityFlightOrderPrice'", LinearLayout.class);
        target.flightInsurancePrice = Utils.findRequiredViewAsType(source, R.id.flight_insurance_price, "field 'flightInsurancePrice'", TextView.class);
        target.insurance1Layout = Utils.findRequiredViewAsType(source, R.id.insurance1_layout, "field 'insurance1Layout'", RelativeLayout.class);
        target.travelInsurancePrice = Utils.findRequiredViewAsType(source, R.id.travel_insurance_price, "field 'travelInsurancePrice'", TextView.class);
        target.insurance2Layout = Utils.findRequiredViewAsType(source, R.id.insurance2_layout, "field 'insurance2Layout'", RelativeLayout.class);
        // The coupon views are declared at the end of the activity but are bound here like the
        // rest.
        target.mCoupon1 = Utils.findRequiredViewAsType(source, R.id.coupon1, "field 'mCoupon1'", TextView.class);
        target.mCoupon2 = Utils.findRequiredViewAsType(source, R.id.coupon2, "field 'mCoupon2'", TextView.class);
        target.mCoupon3 = Utils.findRequiredViewAsType(source, R.id.coupon3, "field 'mCoupon3'", TextView.class);
        target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flightPriceLayout = null;
        target.otherPriceLayout = null;
        target.tv1 = null;
        target.servicePriceLayout = null;
        target.tvTotalPrice = null;
        target.servicePrice = null;
        target.activityFlightOrderPrice = null;
        target.flightInsurancePrice = null;
        target.insurance1Layout = null;
        target.travelInsurancePrice = null;
        target.insurance2Layout = null;
        target.mCoupon1 = null;
        target.mCoupon2 = null;
        target.mCoupon3 = null;
        target.mCouponLayout = null;

        // Dropping the reference releases the activity and makes later unbind calls throw.
        this.target = null;
    }
}
