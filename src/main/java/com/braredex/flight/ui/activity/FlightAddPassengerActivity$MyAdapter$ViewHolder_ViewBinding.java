/*
 * Binds the four views of one passenger row to its holder's fields by id from a given root view,
 * and clears those fields again on unbind. The constructor keeps the holder so that unbind can
 * null its fields later.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightAddPassengerActivity$MyAdapter$ViewHolder_ViewBinding<T extends FlightAddPassengerActivity.MyAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public FlightAddPassengerActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or the view has a
    // different type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.passengerType = Utils.findRequiredViewAsType(source, R.id.passenger_type, "field 'passengerType'", TextView.class);
    target.mViewPassenger = Utils.findRequiredViewAsType(source, R.id.view_passenger, "field 'mViewPassenger'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding runs only once: it nulls the target at the end, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.name = null;
    target.passengerType = null;
    target.mViewPassenger = null;

    this.target = null;
  }
}
