/*
 * Connects a PayFlightOrderDetailView to its inflated layout. The constructor looks up each bound
 * child by id, casts it, and wires the show-detail hint's click to the view's onClick. unbind
 * clears every field and the listener. unbind may run only once; a second call throws because the
 * target reference is already null.
 */
package com.braredex.flight.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PayFlightOrderDetailView_ViewBinding<T extends PayFlightOrderDetailView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View clickView;

  public PayFlightOrderDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    target.roundSign = Utils.findRequiredViewAsType(source, R.id.round_sign, "field 'roundSign'", TextView.class);
    target.flightPlaceInfo = Utils.findRequiredViewAsType(source, R.id.flight_place_info, "field 'flightPlaceInfo'", TextView.class);
    target.tvGoInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_info, "field 'tvGoInfo'", TextView.class);
    target.tvReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_info, "field 'tvReturnInfo'", TextView.class);
    target.layoutFlightInfo = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'layoutFlightInfo'", LinearLayout.class);
    target.layoutPassengers = Utils.findRequiredViewAsType(source, R.id.layout_passengers, "field 'layoutPassengers'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.priceDetail = Utils.findRequiredViewAsType(source, R.id.price_detail, "field 'priceDetail'", LinearLayout.class);
    target.layoutFlightDetail = Utils.findRequiredViewAsType(source, R.id.layout_flight_detail, "field 'layoutFlightDetail'", LinearLayout.class);
    View view;
    // The hint is fetched once and used both as the field and as the click source, and the
    // description names both uses for the error on a missing id.
    view = Utils.findRequiredView(source, R.id.show_detail_hint, "field 'showDetailHint' and method 'onClick'");
    target.showDetailHint = Utils.castView(view, R.id.show_detail_hint, "field 'showDetailHint'", TextView.class);
    clickView = view;
    // The debouncing listener ignores taps until the re-enable step it posts to the main thread
    // has run, so a rapid double tap toggles the section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundSign = null;
    target.flightPlaceInfo = null;
    target.tvGoInfo = null;
    target.tvReturnInfo = null;
    target.layoutFlightInfo = null;
    target.layoutPassengers = null;
    target.phone = null;
    target.name = null;
    target.email = null;
    target.priceDetail = null;
    target.layoutFlightDetail = null;
    target.showDetailHint = null;
    target.price = null;
    target.tv1 = null;

    // Removing the listener stops later clicks from calling onClick on a view whose fields are now
    // null.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
