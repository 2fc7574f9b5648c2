/*
 * Binds the security settings activity's views to its fields and sends clicks on the
 * change-password row to its onClick. The row's view is also kept in the binding so unbind can
 * detach its listener after nulling the fields. unbind then clears target, so a second call
 * throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class UserSecuritySettingActivity_ViewBinding<T extends UserSecuritySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.changePassword; unbind uses it because the field is nulled
   * first.
   */
  private View changePasswordView;

  public UserSecuritySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found once and then cast, so the same view backs both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.activitySecuritySetting = Utils.findRequiredViewAsType(source, R.id.activity_security_setting, "field 'activitySecuritySetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.changePassword = null;
    target.activitySecuritySetting = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    this.target = null;
  }
}
