/*
 * Binds and clears the three TextView fields of a MyHangbanActivity.MyAdapter.ViewHolder against
 * one inflated list row, which is passed as source. Each id must exist in that row or
 * findRequiredView throws; unbind nulls the same three fields.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class MyHangbanActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MyHangbanActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hangbanhao, "field 'hangbanhao'");
    target.hangbanhao = finder.castView(view, R.id.hangbanhao, "field 'hangbanhao'");
    view = finder.findRequiredView(source, R.id.qishidi, "field 'qishidi'");
    target.qishidi = finder.castView(view, R.id.qishidi, "field 'qishidi'");
    view = finder.findRequiredView(source, R.id.flight_time, "field 'flightTime'");
    target.flightTime = finder.castView(view, R.id.flight_time, "field 'flightTime'");
  }

  @Override public void unbind(T target) {
    target.hangbanhao = null;
    target.qishidi = null;
    target.flightTime = null;
  }
}
