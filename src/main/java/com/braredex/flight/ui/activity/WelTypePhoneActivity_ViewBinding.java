/*
 * Wires WelTypePhoneActivity's annotated fields to views in a given hierarchy and sends clicks on
 * the country code and action views to target.onClick. The constructor finds each required view by
 * id and casts it to the field's type. unbind reverses this by nulling the fields and removing
 * both click listeners, and it can run only once.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.PositionPointView;

public class WelTypePhoneActivity_ViewBinding<T extends WelTypePhoneActivity> implements Unbinder {
  /**
   * Set until unbind clears it; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View countryCodeView;

  private View actionView;

  public WelTypePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", PositionPointView.class);
    // The lookup and the cast are separate steps because the same view also receives a click
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
    countryCodeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.title = null;
    target.index = null;
    target.countryCode = null;
    target.phone = null;
    target.action = null;
    target.activityRegister = null;

    // Removing the listeners stops the views from keeping the released target reachable through
    // the click callbacks.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
