/*
 * Binds the icon, name and tag views of a search result row holder by id and clears them on
 * unbind. A missing view makes construction throw, and a repeated unbind throws
 * IllegalStateException because target is already null.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightSelectCityActivity$ViewHolder_ViewBinding<T extends FlightSelectCityActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FlightSelectCityActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, so the view at R.id.flag must be an ImageView.
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flag = null;
    target.text = null;
    target.tag = null;

    this.target = null;
  }
}
