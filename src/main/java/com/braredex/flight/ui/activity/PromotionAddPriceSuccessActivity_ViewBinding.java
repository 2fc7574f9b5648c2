/*
 * Binds the six views of PromotionAddPriceSuccessActivity's layout to its fields by id and routes
 * taps on the complete button to onClick. unbind clears the fields and the listener once, and
 * throws if called again.
 */
package com.braredex.flight.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionAddPriceSuccessActivity_ViewBinding<T extends PromotionAddPriceSuccessActivity> implements Unbinder {
	protected T target;

	/**
	 * Held so that unbind can remove the click listener after target.complete has been cleared.
	 */
	private View completeView;

	@UiThread
	public PromotionAddPriceSuccessActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
		target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
		// One lookup serves both the complete field and its click handler.
		View view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
		target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
		this.completeView = view;
		// The debouncing listener drops repeated taps that arrive too quickly before forwarding to
		// onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
		target.withdrawNum = Utils.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", TextView.class);
		target.splitRatio = Utils.findRequiredViewAsType(source, R.id.split_ratio, "field 'splitRatio'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.name = null;
		target.goFlightInfo = null;
		target.returnFlightInfo = null;
		target.complete = null;
		target.withdrawNum = null;
		target.splitRatio = null;

		// Detaching the listener lets the view drop the reference to the activity held by the
		// anonymous listener.
		completeView.setOnClickListener(null);
		completeView = null;

		this.target = null;
	}
}
