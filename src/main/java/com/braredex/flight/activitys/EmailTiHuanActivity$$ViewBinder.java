/*
 * Fills six fields of an EmailTiHuanActivity with views found by resource id, and empties them
 * again on unbind. The ids and field names match the other email screen's binder, because both
 * activities load the same layout.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class EmailTiHuanActivity$$ViewBinder<T extends com.braredex.flight.activitys.EmailTiHuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from source, findRequiredView fails and names the quoted field. castView
    // then gives back the view typed as the field expects.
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
    // Undoes each assignment made in bind. Any field added there needs a matching null here.
    target.title = null;
    target.email = null;
    target.getyzm = null;
    target.yzm = null;
    target.yanzhengBtn = null;
    target.lianxiKefu = null;
  }
}
