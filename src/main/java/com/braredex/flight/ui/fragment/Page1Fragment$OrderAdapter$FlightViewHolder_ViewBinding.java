/*
 * Binds the views of a flight order card to the matching fields of a FlightViewHolder, and
 * releases them later through the ButterKnife Unbinder contract. The constructor looks up each
 * view by id inside the given source view and stores it in the target's field. unbind() sets every
 * one of those fields back to null and then forgets the target. The two calls must come in that
 * order, and unbind() can succeed only once per instance, because its first run clears the stored
 * target.
 */
package com.braredex.flight.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class Page1Fragment$OrderAdapter$FlightViewHolder_ViewBinding<T extends Page1Fragment.OrderAdapter.FlightViewHolder>
        implements Unbinder {
    /**
     * The holder whose fields are filled. It stays set from construction until unbind() clears it,
     * and that null is how a repeated unbind() is detected.
     */
    protected T target;

    /**
     * Every lookup searches only inside source, so an id shared with other item layouts, such as
     * order_status or price, resolves to the view inside this card. An id that is missing, or that
     * belongs to a different view class, makes findRequiredViewAsType throw an exception naming
     * the quoted field. A layout change therefore fails here, when the holder is constructed,
     * rather than later during binding.
     */
    public Page1Fragment$OrderAdapter$FlightViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.flightOrderIcon = Utils.findRequiredViewAsType(source, R.id.flight_order_icon,
                "field 'flightOrderIcon'", ImageView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'",
                TextView.class);
        target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'",
                TextView.class);
        target.flightSign = Utils.findRequiredViewAsType(source, R.id.flight_sign, "field 'flightSign'",
                ImageView.class);
        target.arriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'arriveCity'",
                TextView.class);
        target.icGo = Utils.findRequiredViewAsType(source, R.id.ic_go, "field 'icGo'", ImageView.class);
        target.goTime = Utils.findRequiredViewAsType(source, R.id.go_time, "field 'goTime'", TextView.class);
        target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'",
                TextView.class);
        target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'",
                RelativeLayout.class);
        target.icReturn = Utils.findRequiredViewAsType(source, R.id.ic_return, "field 'icReturn'",
                ImageView.class);
        target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'",
                TextView.class);
        target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info,
                "field 'returnFlightInfo'", TextView.class);
        target.returnLayout = Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'",
                RelativeLayout.class);
        target.orderActionLayout = Utils.findRequiredViewAsType(source, R.id.order_action_layout,
                "field 'orderActionLayout'", RelativeLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'",
                LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'",
                TextView.class);
        target.orderAction = Utils.findRequiredViewAsType(source, R.id.order_action, "field 'orderAction'",
                AppCompatButton.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'",
                CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() lands here, because the first call sets this.target to null at its
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flightOrderIcon = null;
        target.orderStatus = null;
        target.startCity = null;
        target.flightSign = null;
        target.arriveCity = null;
        target.icGo = null;
        target.goTime = null;
        target.goFlightInfo = null;
        target.goLayout = null;
        target.icReturn = null;
        target.returnTime = null;
        target.returnFlightInfo = null;
        target.returnLayout = null;
        target.orderActionLayout = null;
        target.layout = null;
        target.price = null;
        target.orderAction = null;
        target.cardView = null;

        // The reference is dropped last, so all eighteen holder fields are already null when the
        // binding forgets the holder.
        this.target = null;
    }
}
