/*
 * Connects an IndoorAdapter row holder to its views: the constructor finds the icon image and
 * facility-name text in the row by id and stores them in the holder, and unbind nulls both fields
 * and then the target.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RentHouseFacilityActivity$IndoorAdapter$ViewHolder_ViewBinding<T extends RentHouseFacilityActivity.IndoorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RentHouseFacilityActivity$IndoorAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
    target.facilityName = Utils.findRequiredViewAsType(view, R.id.facility_name, "field 'facilityName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.facilityName = null;

    this.target = null;
  }
}
