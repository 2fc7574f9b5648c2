/*
 * Wires the views of PromotionAddPriceActivity's layout into its fields and later releases them.
 * The constructor looks up each id in the given root view, casts it to the field's type and
 * assigns it to the target; a missing id makes the lookup throw with a message naming the field.
 * The enter view is kept so that unbind can detach its click listener. unbind works once: it
 * clears all eighteen bound fields, the listener and the target, and a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class PromotionAddPriceActivity_ViewBinding<T extends PromotionAddPriceActivity> implements Unbinder {
	/**
	 * Activity whose fields are filled. It becomes null after unbind, which is how a repeated
	 * unbind is detected.
	 */
	protected T target;

	/**
	 * Kept apart from target.enter because unbind clears that field before removing the click
	 * listener.
	 */
	private View enterView;

	@UiThread
	public PromotionAddPriceActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
		target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.icGo = Utils.findRequiredViewAsType(source, R.id.ic_go, "field 'icGo'", ImageView.class);
		target.goFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.go_flight_info1, "field 'goFlightInfo1'", TextView.class);
		target.goFlightInfo2 = Utils.findRequiredViewAsType(source, R.id.go_flight_info2, "field 'goFlightInfo2'", TextView.class);
		target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", RelativeLayout.class);
		target.icReturn = Utils.findRequiredViewAsType(source, R.id.ic_return, "field 'icReturn'", ImageView.class);
		target.returnFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.return_flight_info1, "field 'returnFlightInfo1'", TextView.class);
		target.returnFlightInfo2 = Utils.findRequiredViewAsType(source, R.id.return_flight_info2, "field 'returnFlightInfo2'", TextView.class);
		target.returnLayout = Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'returnLayout'", RelativeLayout.class);
		target.withdrawNum = Utils.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", EditText.class);
		// One lookup serves both the enter field and its click handler, and the message names both
		// uses.
		View view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onClick'");
		target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
		this.enterView = view;
		// The debouncing listener drops repeated taps that arrive too quickly, then forwards to
		// the activity's onClick, which sends the price request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
		target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
		target.activityPromotionAddPrice = Utils.findRequiredViewAsType(source, R.id.activity_promotion_add_price, "field 'activityPromotionAddPrice'", LinearLayout.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		target.tvAddPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_add_price_hint, "field 'tvAddPriceHint'", TextView.class);
		target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.back = null;
		target.avatar = null;
		target.name = null;
		target.icGo = null;
		target.goFlightInfo1 = null;
		target.goFlightInfo2 = null;
		target.goLayout = null;
		target.icReturn = null;
		target.returnFlightInfo1 = null;
		target.returnFlightInfo2 = null;
		target.returnLayout = null;
		target.withdrawNum = null;
		target.enter = null;
		target.zzFrameLayout = null;
		target.activityPromotionAddPrice = null;
		target.tvTotalPrice = null;
		target.tvAddPriceHint = null;
		target.tvTimeHint = null;

		// Removing the listener lets the view drop the reference to the activity that the
		// anonymous listener holds.
		enterView.setOnClickListener(null);
		enterView = null;

		this.target = null;
	}
}
