/*
 * Connects TwoChoiceDialog's btn1 and btn2 fields to the views with those ids when bound, and sets
 * both back to null on unbind.
 */
package com.braredex.flight.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class TwoChoiceDialog$$ViewBinder<T extends TwoChoiceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and castView converts the view to the field's
   * TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
  }
}
