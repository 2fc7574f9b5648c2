/*
 * Fills the five view fields of one passenger row holder (check mark, name, age type, document
 * code, edit icon) from the row view passed as source. unbind nulls them again.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JipiaoInsuranceSelectPersonActivity$ViewHolder$$ViewBinder<T extends com.braredex.flight.activitys.JipiaoInsuranceSelectPersonActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids fails at bind time
    // rather than leaving a null field for getView to hit.
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ageType, "field 'ageType'");
    target.ageType = finder.castView(view, R.id.ageType, "field 'ageType'");
    view = finder.findRequiredView(source, R.id.zhengjianCode, "field 'zhengjianCode'");
    target.zhengjianCode = finder.castView(view, R.id.zhengjianCode, "field 'zhengjianCode'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.check = null;
    target.name = null;
    target.ageType = null;
    target.zhengjianCode = null;
    target.edit = null;
  }
}
