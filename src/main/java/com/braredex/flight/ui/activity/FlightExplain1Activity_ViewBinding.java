/*
 * Binds the five views of the fare-rule screen into FlightExplain1Activity's fields by resource
 * id, and unbind clears them again.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightExplain1Activity_ViewBinding<T extends FlightExplain1Activity> implements Unbinder {
  protected T target;

  public FlightExplain1Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not a
    // LinearLayout, so initViews can rely on these containers being non-null after binding.
    target.flightExplain11 = Utils.findRequiredViewAsType(source, R.id.flight_explain11, "field 'flightExplain11'", LinearLayout.class);
    target.flightExplain11Layout = Utils.findRequiredViewAsType(source, R.id.flight_explain11_layout, "field 'flightExplain11Layout'", LinearLayout.class);
    target.flightExplain12 = Utils.findRequiredViewAsType(source, R.id.flight_explain12, "field 'flightExplain12'", LinearLayout.class);
    target.flightExplain12Layout = Utils.findRequiredViewAsType(source, R.id.flight_explain12_layout, "field 'flightExplain12Layout'", LinearLayout.class);
    target.activityFlightInsuranceDes = Utils.findRequiredViewAsType(source, R.id.activity_flight_insurance_des, "field 'activityFlightInsuranceDes'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target. There are no listeners here, so
    // only the field references need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flightExplain11 = null;
    target.flightExplain11Layout = null;
    target.flightExplain12 = null;
    target.flightExplain12Layout = null;
    target.activityFlightInsuranceDes = null;

    this.target = null;
  }
}
