/*
 * Binds the three text views of a FlightBookingActivity.ViewHolder passenger row: the constructor
 * looks up the name, passenger type and card number views in the inflated row and fails if any is
 * missing, and unbind nulls them and the target, throwing when called a second time.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightBookingActivity$ViewHolder_ViewBinding<T extends FlightBookingActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FlightBookingActivity$ViewHolder_ViewBinding(T target, View source) {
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
