/*
 * Binds the three text views of one flight row's holder to the matching views in a row layout and
 * clears them again on unbind. The constructor fails through findRequiredViewAsType when an id is
 * missing or has another view type. unbind may run only once, because it nulls target and a second
 * call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class TransportMyFlightActivity$MyAdapter$ViewHolder_ViewBinding<T extends TransportMyFlightActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TransportMyFlightActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hangbanhao = Utils.findRequiredViewAsType(source, R.id.hangbanhao, "field 'hangbanhao'", TextView.class);
    target.qishidi = Utils.findRequiredViewAsType(source, R.id.qishidi, "field 'qishidi'", TextView.class);
    target.flightTime = Utils.findRequiredViewAsType(source, R.id.flight_time, "field 'flightTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hangbanhao = null;
    target.qishidi = null;
    target.flightTime = null;

    this.target = null;
  }
}
