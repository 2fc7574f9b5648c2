package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.welrofen.network.R;

/**
 * Binds the add-Alipay screen's views into the activity's fields and routes its two clickable
 * views to onClick.
 */
public class PromotionAddAlipayActivity_ViewBinding<T extends PromotionAddAlipayActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbinding can remove the listeners after the target's fields are nulled.
   */
  private View viewGetVerifyNum;

  private View viewComplete;

  public PromotionAddAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = b_2.a(source, R.id.back, "field 'back'", TextView.class);
    target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
    target.alipayAccount = b_2.a(source, R.id.alipay_account, "field 'alipayAccount'", EditText.class);
    target.mobileNum = b_2.a(source, R.id.mobile_num, "field 'mobileNum'", EditText.class);
    target.verifyNum = b_2.a(source, R.id.verify_num, "field 'verifyNum'", EditText.class);
    view = b_2.a(source, R.id.get_verify_num, "field 'getVerifyNum' and method 'onClick'");
    target.getVerifyNum = b_2.b(view, R.id.get_verify_num, "field 'getVerifyNum'", TextView.class);
    viewGetVerifyNum = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.a(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = b_2.b(view, R.id.complete, "field 'complete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.activityPromotionAddAlipay = b_2.a(source, R.id.activity_promotion_add_alipay, "field 'activityPromotionAddAlipay'", LinearLayout.class);
  }

  /**
   * Clears the bindings; a second call throws, since target is set to null at the end.
   */
  public void a() {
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

    // Listeners are detached through the saved views, because the target's fields are already null
    // at this point.
    viewGetVerifyNum.setOnClickListener(null);
    viewGetVerifyNum = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;

    this.target = null;
  }
}
