/*
 * Binds the nine @BindView fields of RentHouseFacilityActivity to views found by id under the
 * given root view, and sets them all back to null on unbind.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.InScrollViewGridView;

public class RentHouseFacilityActivity_ViewBinding<T extends RentHouseFacilityActivity> implements Unbinder {
  protected T target;

  public RentHouseFacilityActivity_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all nine ids with matching view types.
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", InScrollViewGridView.class);
    target.activityRentHouseFacility = Utils.findRequiredViewAsType(view, R.id.activity_rent_house_facility, "field 'activityRentHouseFacility'", LinearLayout.class);
    target.mList2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'mList2'", InScrollViewGridView.class);
    target.mBack = Utils.findRequiredViewAsType(view, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIndoorFacility = Utils.findRequiredViewAsType(view, R.id.indoor_facility, "field 'mIndoorFacility'", TextView.class);
    target.mCommutityFacility = Utils.findRequiredViewAsType(view, R.id.commutity_facility, "field 'mCommutityFacility'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.activityRentHouseFacility = null;
    target.mList2 = null;
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mIndoorFacility = null;
    target.mCommutityFacility = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
