/*
 * Binds FlightExplain2Activity's two fields when ButterKnife.bind is called from its onCreate, and
 * unbind clears them.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightExplain2Activity_ViewBinding<T extends FlightExplain2Activity> implements Unbinder {
  protected T target;

  public FlightExplain2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // The field hintLayout1 is bound to the view with id hint_layout. The field name and the id
    // differ, so renaming either one needs this line changed to match.
    target.hintLayout1 = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout1'", LinearLayout.class);
    target.activityFlightExplain2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_explain2, "field 'activityFlightExplain2'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintLayout1 = null;
    target.activityFlightExplain2 = null;

    this.target = null;
  }
}
