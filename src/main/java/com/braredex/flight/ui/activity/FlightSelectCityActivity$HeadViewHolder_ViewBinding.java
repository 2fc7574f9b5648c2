/*
 * Fills the six view fields of the list header holder from a root view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, and it throws when a view
 * is missing. unbind nulls every field and drops the target, so it may run only once; a second
 * call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightSelectCityActivity$HeadViewHolder_ViewBinding<T extends FlightSelectCityActivity.HeadViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound flag.
   */
  protected T target;

  public FlightSelectCityActivity$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception raised when the id is absent from the
    // source view.
    target.locationResult = Utils.findRequiredViewAsType(source, R.id.location_result, "field 'locationResult'", TextView.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.location_hint, "field 'locationHint'", TextView.class);
    target.hotHint = Utils.findRequiredViewAsType(source, R.id.hot_hint, "field 'hotHint'", TextView.class);
    target.hotCityLayout = Utils.findRequiredViewAsType(source, R.id.hot_city_layout, "field 'hotCityLayout'", GridLayout.class);
    target.historyHint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'historyHint'", TextView.class);
    target.historyCityLayout = Utils.findRequiredViewAsType(source, R.id.history_city_layout, "field 'historyCityLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationResult = null;
    target.locationHint = null;
    target.hotHint = null;
    target.hotCityLayout = null;
    target.historyHint = null;
    target.historyCityLayout = null;

    this.target = null;
  }
}
