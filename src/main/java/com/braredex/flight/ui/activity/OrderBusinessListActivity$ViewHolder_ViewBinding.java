/*
 * Connects the six view fields of a booking row holder to the views in the row layout, and
 * disconnects them on unbind. The constructor looks up two text views, three image views and one
 * AutoLinkTextView by id under the given root and stores them in the holder. unbind sets every
 * field back to null and forgets the holder, so a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import autolinklibrary.AutoLinkTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class OrderBusinessListActivity$ViewHolder_ViewBinding<T extends OrderBusinessListActivity.ViewHolder>
		implements
			Unbinder {
	protected T target;

	public OrderBusinessListActivity$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails at once if the id is missing from the layout or the view
		// has another type, so a layout change shows up when the first row is bound.
		target.mFindOrderIcon = Utils.findRequiredViewAsType(source, R.id.find_order_icon, "field 'mFindOrderIcon'", ImageView.class);
		target.mFindName = Utils.findRequiredViewAsType(source, R.id.find_name, "field 'mFindName'", TextView.class);
		target.mFindSchool = Utils.findRequiredViewAsType(source, R.id.find_school, "field 'mFindSchool'", TextView.class);
		target.mFindSexIcon = Utils.findRequiredViewAsType(source, R.id.find_sex_icon, "field 'mFindSexIcon'", ImageView.class);
		target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", AutoLinkTextView.class);
		target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mFindOrderIcon = null;
		target.mFindName = null;
		target.mFindSchool = null;
		target.mFindSexIcon = null;
		target.mTv = null;
		target.mIv = null;

		this.target = null;
	}
}
