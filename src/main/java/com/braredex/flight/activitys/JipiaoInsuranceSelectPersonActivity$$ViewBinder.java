/*
 * Binds the four view fields of the insurance passenger-selection screen. bind finds each id in
 * the source as a required view, casts it to the field's declared type and stores it on the
 * target. unbind sets the same four fields back to null, so the views are not held once the screen
 * is released.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JipiaoInsuranceSelectPersonActivity$$ViewBinder<T extends com.braredex.flight.activitys.JipiaoInsuranceSelectPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
  }

  @Override public void unbind(T target) {
    target.chengjirenlistView = null;
    target.save = null;
    target.price = null;
    target.hintLayout = null;
  }
}
