/*
 * Wires the views of the insurance purchase screen into its activity's fields, and clears them
 * again. bind looks up each id in the source through the finder, requires it to exist and casts it
 * to the field's type. unbind nulls the same six fields so the activity no longer holds those
 * views.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoBuyInsuranceActivity$$ViewBinder<T extends JiPiaoBuyInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.buy_insurance_without_order, "field 'buyInsuranceWithoutOrder'");
    target.buyInsuranceWithoutOrder = finder.castView(view, R.id.buy_insurance_without_order, "field 'buyInsuranceWithoutOrder'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  /**
   * Clears exactly the six fields bind filled.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.buyInsuranceWithoutOrder = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
