/*
 * Wires WelTypeVerifyNumActivity's annotated fields to views in a given hierarchy and sends clicks
 * on the action button and the agreement text to target.onClick. The constructor finds each
 * required view by id and casts it to the field's type. unbind nulls every field and removes both
 * listeners, and a second call throws.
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

public class WelTypeVerifyNumActivity_ViewBinding<T extends WelTypeVerifyNumActivity> implements Unbinder {
  /**
   * Set until unbind clears it; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View actionView;

  private View tvAgreeView;

  public WelTypeVerifyNumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", PositionPointView.class);
    target.verifyNum = Utils.findRequiredViewAsType(source, R.id.verify_num, "field 'verifyNum'", EditText.class);
    // Found and cast in two steps because the view also gets a click listener; the description
    // names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
    actionView = view;
    // DebouncingOnClickListener ignores a further click arriving before the previous one is
    // handled, so a double tap does not start the request chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.title = null;
    target.index = null;
    target.verifyNum = null;
    target.action = null;
    target.activityRegister = null;
    target.tvAgree = null;

    // Detaching the listeners stops the views from reaching the released target through the click
    // callbacks.
    actionView.setOnClickListener(null);
    actionView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;

    this.target = null;
  }
}
