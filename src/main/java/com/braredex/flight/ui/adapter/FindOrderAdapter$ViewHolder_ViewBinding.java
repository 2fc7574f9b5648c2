/*
 * Connects the nine view fields of a FindOrderAdapter.ViewHolder to the views in a row layout, and
 * later releases them. The constructor looks up each view by id in source and assigns it to the
 * holder. unbind sets those fields back to null and then drops the stored target. Construct once
 * per holder, and call unbind at most once.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FindOrderAdapter$ViewHolder_ViewBinding<T extends FindOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FindOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mFindOrderIcon = Utils.findRequiredViewAsType(source, R.id.find_order_icon, "field 'mFindOrderIcon'", ImageView.class);
    target.mFindName = Utils.findRequiredViewAsType(source, R.id.find_name, "field 'mFindName'", TextView.class);
    target.mFindSchool = Utils.findRequiredViewAsType(source, R.id.find_school, "field 'mFindSchool'", TextView.class);
    target.mFindSexIcon = Utils.findRequiredViewAsType(source, R.id.find_sex_icon, "field 'mFindSexIcon'", ImageView.class);
    target.mFindRoomType = Utils.findRequiredViewAsType(source, R.id.find_room_type, "field 'mFindRoomType'", TextView.class);
    target.mFindRoomDate = Utils.findRequiredViewAsType(source, R.id.find_room_date, "field 'mFindRoomDate'", TextView.class);
    target.mFindRoomPrice = Utils.findRequiredViewAsType(source, R.id.find_room_price, "field 'mFindRoomPrice'", TextView.class);
    target.mFindRoom = Utils.findRequiredViewAsType(source, R.id.find_room, "field 'mFindRoom'", TextView.class);
    target.mFindOrder = Utils.findRequiredViewAsType(source, R.id.find_order, "field 'mFindOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFindOrderIcon = null;
    target.mFindName = null;
    target.mFindSchool = null;
    target.mFindSexIcon = null;
    target.mFindRoomType = null;
    target.mFindRoomDate = null;
    target.mFindRoomPrice = null;
    target.mFindRoom = null;
    target.mFindOrder = null;

    // Clearing target is the only record that this binding has been released.
    this.target = null;
  }
}
