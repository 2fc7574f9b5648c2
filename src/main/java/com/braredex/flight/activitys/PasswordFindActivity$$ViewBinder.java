/*
 * Binds PasswordFindActivity's five view fields (phone, getyzm, yzm, tijiao and phoneQuhao) by id
 * from the given source, and clears them in unbind. findRequiredView throws for a missing id and
 * castView checks the field type, so ids and types must match the @Bind fields in the activity.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PasswordFindActivity$$ViewBinder<T extends PasswordFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
    target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.getyzm = null;
    target.yzm = null;
    target.tijiao = null;
    target.phoneQuhao = null;
  }
}
