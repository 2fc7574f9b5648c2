/*
 * Fills the password1, password2 and wancheng fields of ChongZhiPasswordActivity by resource id
 * when ButterKnife.bind runs in its initView, and clears them in unbind.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class ChongZhiPasswordActivity$$ViewBinder<T extends ChongZhiPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so all three
    // ids must exist.
    view = finder.findRequiredView(source, R.id.password1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.password1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.wancheng, "field 'wancheng'");
    target.wancheng = finder.castView(view, R.id.wancheng, "field 'wancheng'");
  }

  /**
   * Nulling the fields releases the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.password1 = null;
    target.password2 = null;
    target.wancheng = null;
  }
}
