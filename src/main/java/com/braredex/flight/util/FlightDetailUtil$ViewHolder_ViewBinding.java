/*
 * Binds the eight header views of a FlightDetailUtil.ViewHolder, covering the outbound and return
 * title, time, segment container and wrapper layout. Lookups happen once in the constructor.
 * unbind nulls them in the same order and then clears the target, so a second unbind throws.
 */
package com.braredex.flight.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightDetailUtil$ViewHolder_ViewBinding<T extends FlightDetailUtil.ViewHolder> implements Unbinder {
  /**
   * The bound holder, kept so unbind can reach its fields. Null after unbinding.
   */
  protected T target;

  public FlightDetailUtil$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class, naming
    // the field in the message.
    target.goFlightTitle = Utils.findRequiredViewAsType(source, R.id.go_flight_title, "field 'goFlightTitle'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.goFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.go_flight_info1, "field 'goFlightInfo1'", LinearLayout.class);
    target.layoutGo = Utils.findRequiredViewAsType(source, R.id.layout_go, "field 'layoutGo'", RelativeLayout.class);
    target.returnFlightTitle = Utils.findRequiredViewAsType(source, R.id.return_flight_title, "field 'returnFlightTitle'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.returnFlightInfo1 = Utils.findRequiredViewAsType(source, R.id.return_flight_info1, "field 'returnFlightInfo1'", LinearLayout.class);
    target.layoutReturn = Utils.findRequiredViewAsType(source, R.id.layout_return, "field 'layoutReturn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind proceeds. A later one finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goFlightTitle = null;
    target.goFlightTime = null;
    target.goFlightInfo1 = null;
    target.layoutGo = null;
    target.returnFlightTitle = null;
    target.returnFlightTime = null;
    target.returnFlightInfo1 = null;
    target.layoutReturn = null;

    this.target = null;
  }
}
