/*
 * Binds the avatar and text views of the user's own text-row holder by resource id when
 * ButterKnife.bind runs in the holder's constructor. unbind clears both fields and then the
 * target, so a repeated unbind throws IllegalStateException because the target is already null.
 */
package com.braredex.flight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welrofen.network.R;

public class MessageAdapter$RightTextMessageViewHold_ViewBinding<T extends MessageAdapter.RightTextMessageViewHold> implements Unbinder {
  protected T target;

  public MessageAdapter$RightTextMessageViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.text = null;

    this.target = null;
  }
}
