/*
 * Binds the thirteen views of a car transport order card to a TransportViewHolder, and releases
 * them as a ButterKnife Unbinder. The constructor finds every id within the source view and
 * assigns it to the target's field, checking each view's class. unbind() nulls all thirteen fields
 * and then the target itself, so it can run successfully only once.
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
import com.braredex.flight.ui.view.PointView;

public class Page1Fragment$OrderAdapter$TransportViewHolder_ViewBinding<T extends Page1Fragment.OrderAdapter.TransportViewHolder>
        implements Unbinder {
    /**
     * Non-null from construction until unbind() finishes. The null check in unbind() relies on it.
     */
    protected T target;

    /**
     * Each lookup is confined to source. A missing id, or a view that is not the requested class,
     * makes findRequiredViewAsType throw with the quoted field description.
     */
    public Page1Fragment$OrderAdapter$TransportViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.transportOrderIcon = Utils.findRequiredViewAsType(source, R.id.transport_order_icon,
                "field 'transportOrderIcon'", ImageView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info,
                "field 'orderInfo'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status,
                "field 'orderStatus'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // view1 and view2 must be PointView instances in the item layout. A view of any other
        // class under these ids fails the type check in findRequiredViewAsType.
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", PointView.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", PointView.class);
        target.startPlace = Utils.findRequiredViewAsType(source, R.id.start_place, "field 'startPlace'",
                TextView.class);
        target.arrivePlace = Utils.findRequiredViewAsType(source, R.id.arrive_place, "field 'arrivePlace'",
                TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'",
                LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.orderAction = Utils.findRequiredViewAsType(source, R.id.order_action, "field 'orderAction'",
                AppCompatButton.class);
        target.orderActionLayout = Utils.findRequiredViewAsType(source, R.id.order_action_layout,
                "field 'orderActionLayout'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'",
                CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind() reaches this throw, because the first call clears this.target as its
        // last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.transportOrderIcon = null;
        target.orderInfo = null;
        target.orderStatus = null;
        target.time = null;
        target.view1 = null;
        target.view2 = null;
        target.startPlace = null;
        target.arrivePlace = null;
        target.layout = null;
        target.price = null;
        target.orderAction = null;
        target.orderActionLayout = null;
        target.cardView = null;

        this.target = null;
    }
}
