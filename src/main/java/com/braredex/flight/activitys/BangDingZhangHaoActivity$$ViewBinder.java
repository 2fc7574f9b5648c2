/*
 * Assigns the five views that BangDingZhangHaoActivity declares with @Bind by looking each one up
 * by resource id in source and casting it to the field's type. ButterKnife.bind(this) in the
 * activity's initView is what runs bind.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class BangDingZhangHaoActivity$$ViewBinder<T extends BangDingZhangHaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message, so every
    // one of these five ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.get_yzm, "field 'getYzm'");
    target.getYzm = finder.castView(view, R.id.get_yzm, "field 'getYzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
  }

  @Override public void unbind(T target) {
    // Setting each field to null drops the activity's references to the views once unbind is
    // called.
    target.phone = null;
    target.getYzm = null;
    target.yzm = null;
    target.queding = null;
    target.phoneQuhao = null;
  }
}
