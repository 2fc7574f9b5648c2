/*
 * Connects the four view fields of a SellRoomTypeAdapter.ViewHolder to the views in a room-type
 * row, and later releases them. The constructor looks up each view by id and assigns it. unbind
 * sets the fields to null and drops the target, so a second unbind throws.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class SellRoomTypeAdapter$ViewHolder_ViewBinding<T extends SellRoomTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SellRoomTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the quoted
    // string names the failing field.
    target.mRoomPic = Utils.findRequiredViewAsType(source, R.id.room_pic, "field 'mRoomPic'", ImageView.class);
    target.mRoomPrice = Utils.findRequiredViewAsType(source, R.id.room_price, "field 'mRoomPrice'", TextView.class);
    target.mRoomType = Utils.findRequiredViewAsType(source, R.id.room_type, "field 'mRoomType'", TextView.class);
    target.mRoomTypeLayout = Utils.findRequiredViewAsType(source, R.id.room_type_layout, "field 'mRoomTypeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target can only mean unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoomPic = null;
    target.mRoomPrice = null;
    target.mRoomType = null;
    target.mRoomTypeLayout = null;

    this.target = null;
  }
}
