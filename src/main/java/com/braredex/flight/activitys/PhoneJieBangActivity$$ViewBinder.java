/*
 * Binds only phoneQuhao and phoneQuhaoLayout, each a required view found by id and cast to its
 * field's type, and unbind clears both. The activity looks up its other views itself, so they are
 * not set or cleared here.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PhoneJieBangActivity$$ViewBinder<T extends PhoneJieBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
  }

  @Override public void unbind(T target) {
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
  }
}
