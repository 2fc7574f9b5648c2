/*
 * Binds the three TextView fields of ViewHolder1 to views looked up by id under a given root view,
 * and clears them again. The constructor fills the holder's fields and remembers the holder;
 * unbind nulls those fields and forgets the holder, so each binding can be undone only once.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class OrderBusinessListActivity$ViewHolder1_ViewBinding<T extends OrderBusinessListActivity.ViewHolder1>
		implements
			Unbinder {
	protected T target;

	public OrderBusinessListActivity$ViewHolder1_ViewBinding(T target, View source) {
		this.target = target;

		target.mSearchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'mSearchType'", TextView.class);
		target.mSearchCountry = Utils.findRequiredViewAsType(source, R.id.search_country, "field 'mSearchCountry'", TextView.class);
		target.mSearchAddress = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'mSearchAddress'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already null and throws instead of quietly doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSearchType = null;
		target.mSearchCountry = null;
		target.mSearchAddress = null;

		this.target = null;
	}
}
