/*
 * Binds the login screen's views to the fields of a LoginActivity and clears them again. bind runs
 * one lookup per field: find the view by its id in source, then cast it to the field's declared
 * type. unbind sets the same fields back to null. Each field appears in both methods, so a new
 * bound field must be added to both.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a missing id or a wrong view type fails at once with a message
   * naming the field, such as "field 'phone'". No field is left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.qq_login, "field 'qqLogin'");
    target.qqLogin = finder.castView(view, R.id.qq_login, "field 'qqLogin'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
  }

  /**
   * Nulling the fields lets the views be collected once the screen is torn down. Any later access
   * from the target then throws instead of reaching a stale view.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.forgetPassword = null;
    target.weixin = null;
    target.qqLogin = null;
    target.linearLayout1 = null;
    target.textView4 = null;
    target.zzFrameLayout = null;
    target.title = null;
    target.rightBtn1 = null;
    target.weibo = null;
  }
}
