/*
 * Fills the five row widgets of a house list item from its inflated view, and clears them again on
 * unbind. The constructor looks up each view by id and casts it, failing if any view is absent or
 * of the wrong type. unbind nulls the same fields and drops the holder reference.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class SellHouseListActivity$Adapter$ViewHolder_ViewBinding<T extends SellHouseListActivity.Adapter.ViewHolder>
    implements Unbinder
{
    protected T target;

    public SellHouseListActivity$Adapter$ViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.increase, "field 'mIncrease'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIv = null;
        target.mName = null;
        target.mPrice = null;
        target.mIncome = null;
        target.mIncrease = null;

        this.target = null;
    }
}
