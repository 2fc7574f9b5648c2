/*
 * Binds the scroll view of FlightDetailActivity by id and throws if the layout lacks it. unbind
 * clears that field, and a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightDetailActivity_ViewBinding<T extends FlightDetailActivity> implements Unbinder {
  protected T target;

  public FlightDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;

    this.target = null;
  }
}
