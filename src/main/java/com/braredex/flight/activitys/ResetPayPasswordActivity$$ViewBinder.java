/*
 * Generated ButterKnife binder that, when ButterKnife.bind is called on a
 * ResetPayPasswordActivity, looks up seven views by id in the source and assigns them to the
 * target's package-private fields, then clears those fields again on unbind.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class ResetPayPasswordActivity$$ViewBinder<T extends ResetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a required lookup followed by a cast to the field's type; the quoted field
   * name is used only in the error text if a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'mPhoneQuhao'");
    target.mPhoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'mPhoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'mGetyzm'");
    target.mGetyzm = finder.castView(view, R.id.getyzm, "field 'mGetyzm'");
    view = finder.findRequiredView(source, R.id.yanzhengma, "field 'mYanzhengma'");
    target.mYanzhengma = finder.castView(view, R.id.yanzhengma, "field 'mYanzhengma'");
    view = finder.findRequiredView(source, R.id.payword, "field 'mPayword'");
    target.mPayword = finder.castView(view, R.id.payword, "field 'mPayword'");
    view = finder.findRequiredView(source, R.id.rePayword, "field 'mRePayword'");
    target.mRePayword = finder.castView(view, R.id.rePayword, "field 'mRePayword'");
    view = finder.findRequiredView(source, R.id.queding, "field 'mQueding'");
    target.mQueding = finder.castView(view, R.id.queding, "field 'mQueding'");
  }

  /**
   * Nulling the references lets the activity let go of its views; any use of these fields after
   * this sees null.
   */
  @Override public void unbind(T target) {
    target.mPhoneQuhao = null;
    target.mPhone = null;
    target.mGetyzm = null;
    target.mYanzhengma = null;
    target.mPayword = null;
    target.mRePayword = null;
    target.mQueding = null;
  }
}
