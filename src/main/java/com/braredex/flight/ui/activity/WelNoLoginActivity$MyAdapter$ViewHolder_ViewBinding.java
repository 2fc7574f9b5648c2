/*
 * Binds the three views of one intro page to a ViewHolder and releases them again. The constructor
 * looks each view up by id in the inflated page and stores it on the holder. unbind clears those
 * fields so the holder no longer refers to the page's views.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class WelNoLoginActivity$MyAdapter$ViewHolder_ViewBinding<T extends WelNoLoginActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WelNoLoginActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.content = null;
    target.img = null;

    this.target = null;
  }
}
