/*
 * Binds PromotionAddAlipayActivity's eight view fields from source and sends clicks on
 * get_verify_num and complete to the activity's onClick, which switches on the view id. The two
 * clickable views are also kept in private fields, so unbind can still detach their listeners
 * after nulling target's fields. A second unbind throws because target is then null.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionAddAlipayActivity_ViewBinding<T extends PromotionAddAlipayActivity> implements Unbinder {
  protected T target;

  /**
   * These references are separate from target's fields because unbind nulls those first and still
   * needs the views to remove the listeners.
   */
  private View viewGetVerifyNum;

  private View viewComplete;

  /**
   * A missing id, or a view of another class, makes the lookup throw IllegalStateException, so the
   * layout must provide all eight views with these types.
   */
  public PromotionAddAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipayAccount'", EditText.class);
    target.mobileNum = Utils.findRequiredViewAsType(source, R.id.mobile_num, "field 'mobileNum'", EditText.class);
    target.verifyNum = Utils.findRequiredViewAsType(source, R.id.verify_num, "field 'verifyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify_num, "field 'getVerifyNum' and method 'onClick'");
    target.getVerifyNum = Utils.castView(view, R.id.get_verify_num, "field 'getVerifyNum'", TextView.class);
    viewGetVerifyNum = view;
    // Both listeners debounce, so a rapid double tap on get_verify_num reaches onClick once and
    // does not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityPromotionAddAlipay = Utils.findRequiredViewAsType(source, R.id.activity_promotion_add_alipay, "field 'activityPromotionAddAlipay'", LinearLayout.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.alipayAccount = null;
    target.mobileNum = null;
    target.verifyNum = null;
    target.getVerifyNum = null;
    target.complete = null;
    target.activityPromotionAddAlipay = null;

    // Removing the listeners drops their hold on target, so the views no longer call into the
    // activity after unbind.
    viewGetVerifyNum.setOnClickListener(null);
    viewGetVerifyNum = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;

    this.target = null;
  }
}
