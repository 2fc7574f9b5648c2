/*
 * Binds the three TextViews of one passenger row from a row view and clears them again. The
 * constructor fills name, passenger type and card number. unbind may run only once, because it
 * throws after the target has been released.
 */
package com.braredex.flight.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PayFlightOrderDetailView$ViewHolder_ViewBinding<T extends PayFlightOrderDetailView.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with the quoted field description if the row layout lacks that id or the
   * view is not a TextView.
   */
  public PayFlightOrderDetailView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.passengerType = Utils.findRequiredViewAsType(source, R.id.passenger_type, "field 'passengerType'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.passengerType = null;
    target.cardNum = null;

    this.target = null;
  }
}
