/*
 * Fills and later clears the three TextView fields of ViewHolder2, using the same ids as the city
 * row holder because both lists inflate the same row layout. The constructor assigns each field
 * from the root view; unbind nulls them and drops the target, after which a further unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class OrderBusinessListActivity$ViewHolder2_ViewBinding<T extends OrderBusinessListActivity.ViewHolder2>
		implements
			Unbinder {
	protected T target;

	public OrderBusinessListActivity$ViewHolder2_ViewBinding(T target, View source) {
		this.target = target;

		target.mSearchType = Utils.findRequiredViewAsType(source, R.id.search_type, "field 'mSearchType'", TextView.class);
		target.mSearchCountry = Utils.findRequiredViewAsType(source, R.id.search_country, "field 'mSearchCountry'", TextView.class);
		target.mSearchAddress = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'mSearchAddress'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSearchType = null;
		target.mSearchCountry = null;
		target.mSearchAddress = null;

		this.target = null;
	}
}
