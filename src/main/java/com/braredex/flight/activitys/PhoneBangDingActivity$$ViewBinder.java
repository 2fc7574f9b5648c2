/*
 * Fills the activity's view fields. bind looks up each of nine ids in the source and fails with
 * the quoted field name if an id is absent. It then casts the found view to the field's declared
 * type. unbind clears the same nine fields, so the activity keeps no views after unbinding.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PhoneBangDingActivity$$ViewBinder<T extends PhoneBangDingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView both take the field description, so an error names the field
    // that failed. Each view is found first and cast second.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    view = finder.findRequiredView(source, R.id.imageView12, "field 'imageView12'");
    target.imageView12 = finder.castView(view, R.id.imageView12, "field 'imageView12'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
    target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    target.yanzhengBtn = finder.castView(view, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    view = finder.findRequiredView(source, R.id.lianxi_kefu, "field 'lianxiKefu'");
    target.lianxiKefu = finder.castView(view, R.id.lianxi_kefu, "field 'lianxiKefu'");
  }

  /**
   * This must null exactly the fields that bind sets, so a new binding in bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
    target.imageView12 = null;
    target.phone = null;
    target.getyzm = null;
    target.yzm = null;
    target.yanzhengBtn = null;
    target.lianxiKefu = null;
  }
}
