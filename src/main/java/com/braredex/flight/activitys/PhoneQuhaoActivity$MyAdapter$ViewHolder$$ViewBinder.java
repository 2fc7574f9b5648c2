/*
 * ButterKnife binder for the adapter's row holder. It fills the section-header, name and
 * extra-label TextViews from one inflated row view by id, and clears them on unbind. It runs when
 * the ViewHolder constructor calls ButterKnife.bind(this, view).
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PhoneQuhaoActivity$MyAdapter$ViewHolder$$ViewBinder<T extends PhoneQuhaoActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dingwei_txt, "field 'dingweiTxt'");
    target.dingweiTxt = finder.castView(view, R.id.dingwei_txt, "field 'dingweiTxt'");
  }

  /**
   * Only the holder's references are cleared; the row view itself is left as it is.
   */
  @Override public void unbind(T target) {
    target.alpha = null;
    target.name = null;
    target.dingweiTxt = null;
  }
}
