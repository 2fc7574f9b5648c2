/*
 * Binds the single DayPickerView field of the date-selection activity by resource id, failing
 * through the finder if it is missing, and nulls it on unbind.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoTimeSelectActivity$$ViewBinder<T extends JiPiaoTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pickerView, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.pickerView, "field 'pickerView'");
  }

  @Override public void unbind(T target) {
    target.pickerView = null;
  }
}
