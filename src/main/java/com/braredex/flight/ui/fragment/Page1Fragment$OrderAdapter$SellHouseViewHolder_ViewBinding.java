/*
 * Connects the ten views of a sell-house order card to the fields of a SellHouseViewHolder, and
 * disconnects them again as a ButterKnife Unbinder. Construction looks up every id in the source
 * view and assigns the result to the target. unbind() nulls each field and drops the target, so
 * any later unbind() throws.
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

public class Page1Fragment$OrderAdapter$SellHouseViewHolder_ViewBinding<T extends Page1Fragment.OrderAdapter.SellHouseViewHolder>
        implements Unbinder {
    /**
     * Holds the holder between construction and unbind(). Its being null afterwards is what marks
     * the binding as released.
     */
    protected T target;

    /**
     * This binding expects house_address where the house binding expects title1 and time. Each id
     * must exist in source with the stated view class, or findRequiredViewAsType throws with the
     * field description.
     */
    public Page1Fragment$OrderAdapter$SellHouseViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.houseOrderIcon = Utils.findRequiredViewAsType(source, R.id.house_order_icon,
                "field 'houseOrderIcon'", ImageView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info,
                "field 'orderInfo'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status,
                "field 'orderStatus'", TextView.class);
        target.houseAddress = Utils.findRequiredViewAsType(source, R.id.house_address,
                "field 'houseAddress'", TextView.class);
        target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'",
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
        // The target is nulled at the end of the first unbind(), so this check turns a repeated
        // call into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.houseOrderIcon = null;
        target.orderInfo = null;
        target.orderStatus = null;
        target.houseAddress = null;
        target.houseType = null;
        target.layout = null;
        target.price = null;
        target.orderAction = null;
        target.orderActionLayout = null;
        target.cardView = null;

        this.target = null;
    }
}
