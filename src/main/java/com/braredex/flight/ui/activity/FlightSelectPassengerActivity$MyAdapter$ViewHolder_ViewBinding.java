/*
 * Binds the five views of one passenger row onto a ViewHolder and clears them again;
 * ButterKnife.bind in the ViewHolder constructor reaches this class through its name. Each lookup
 * fails with an exception naming the field if the row layout lacks that id, so the layout and the
 * holder's fields must stay in step.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightSelectPassengerActivity$MyAdapter$ViewHolder_ViewBinding<T extends FlightSelectPassengerActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FlightSelectPassengerActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    target.passengerType = Utils.findRequiredViewAsType(source, R.id.passenger_type, "field 'passengerType'", TextView.class);
    target.editPassenger = Utils.findRequiredView(source, R.id.edit_passenger, "field 'editPassenger'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.name = null;
    target.cardNum = null;
    target.passengerType = null;
    target.editPassenger = null;

    this.target = null;
  }
}
