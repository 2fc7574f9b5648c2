/*
 * Binds the eleven views of a house order card to the fields of a HouseViewHolder and releases
 * them again, following the ButterKnife Unbinder contract. The constructor resolves each id within
 * source and stores the view in the target. unbind() nulls the same fields and then drops the
 * target, so only the first unbind() succeeds.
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

public class Page1Fragment$OrderAdapter$HouseViewHolder_ViewBinding<T extends Page1Fragment.OrderAdapter.HouseViewHolder>
        implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind(). Its being null is what marks this
     * binding as already released.
     */
    protected T target;

    /**
     * Lookups search only inside source. A missing id, or a view of a different class, makes
     * findRequiredViewAsType throw with the quoted field description. The inflated item layout
     * must therefore contain all eleven ids with these view types.
     */
    public Page1Fragment$OrderAdapter$HouseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.houseOrderIcon = Utils.findRequiredViewAsType(source, R.id.house_order_icon,
                "field 'houseOrderIcon'", ImageView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info,
                "field 'orderInfo'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status,
                "field 'orderStatus'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'",
                TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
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
        // Reached on a second unbind(), because the first call ends by clearing this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.houseOrderIcon = null;
        target.orderInfo = null;
        target.orderStatus = null;
        target.title1 = null;
        target.houseType = null;
        target.time = null;
        target.layout = null;
        target.price = null;
        target.orderAction = null;
        target.orderActionLayout = null;
        target.cardView = null;

        this.target = null;
    }
}
