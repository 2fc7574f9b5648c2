/*
 * Copies six views from a layout source into the matching fields of an EmailJieBangActivity and
 * releases them later. bind looks up each view by resource id and casts it to the field's declared
 * type. unbind sets the same six fields back to null, so any field read after unbind is null.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class EmailJieBangActivity$$ViewBinder<T extends com.braredex.flight.activitys.EmailJieBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in that error. castView then narrows the plain View to the field's type, such as TextView or
    // EditText.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
    target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    target.yanzhengBtn = finder.castView(view, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    view = finder.findRequiredView(source, R.id.lianxi_kefu, "field 'lianxiKefu'");
    target.lianxiKefu = finder.castView(view, R.id.lianxi_kefu, "field 'lianxiKefu'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind assigns, so adding or removing a bound view means
    // editing both methods.
    target.title = null;
    target.email = null;
    target.getyzm = null;
    target.yzm = null;
    target.yanzhengBtn = null;
    target.lianxiKefu = null;
  }
}
