/*
 * Binds the five views of the passenger-card holder by resource id when ButterKnife.bind runs in
 * the holder's constructor: the user's avatar, the passenger's gender avatar, and the name,
 * price-type and code text views. Each lookup throws IllegalStateException if its id is missing or
 * has another view type. unbind nulls the same five fields and then the stored target, so a second
 * call throws IllegalStateException.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welrofen.network.R;

public class MessageAdapter$RightPassengerMessageViewHold_ViewBinding<T extends MessageAdapter.RightPassengerMessageViewHold> implements Unbinder {
  protected T target;

  public MessageAdapter$RightPassengerMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.passengerAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.passenger_avatar, "field 'passengerAvatar'", ImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.priceType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.passengerAvatar = null;
    target.name = null;
    target.priceType = null;
    target.code = null;

    this.target = null;
  }
}
