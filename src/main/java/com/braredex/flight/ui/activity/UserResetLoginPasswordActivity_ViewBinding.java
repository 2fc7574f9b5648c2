/*
 * Binds the reset-password activity's views to its fields and routes the confirm button's clicks
 * to its onClick. The constructor fills each field from the source view and keeps the confirm
 * view. Later, unbind uses that view to remove the listener, nulls every field and marks the
 * binding cleared.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class UserResetLoginPasswordActivity_ViewBinding<T extends UserResetLoginPasswordActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.confirm so unbind can detach the click listener after the field has
   * been nulled.
   */
  private View confirmView;

  public UserResetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field, if the id is missing from the layout.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two reset
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.activityChangeLoginPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_login_password, "field 'activityChangeLoginPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.confirm = null;
    target.activityChangeLoginPassword = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
