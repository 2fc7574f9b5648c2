/*
 * Binds the check image, name and tag views of an adapter row holder from a row view and later
 * clears them. Construction fails if any id is missing, and unbind clears the fields and the
 * target once, throwing if it is called again.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightSelectCityActivity$MyAdapter$ViewHolder_ViewBinding<T extends FlightSelectCityActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FlightSelectCityActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.selectedCity = Utils.findRequiredViewAsType(source, R.id.selected_city, "field 'selectedCity'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    // R.id.tag is also the id looked up for search result rows.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectedCity = null;
    target.city = null;
    target.tag = null;

    this.target = null;
  }
}
