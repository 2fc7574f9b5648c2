/*
 * Binds the five views of one order row in the insurance list onto that row's holder, and releases
 * them. The holder's constructor calls ButterKnife.bind with the inflated row, which reaches bind
 * here with that row as source. Each id is looked up, required to exist and cast to the field's
 * type.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoBuyInsuranceActivity$MyAdapter$ViewHolder$$ViewBinder<T extends JiPiaoBuyInsuranceActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.order_state_text, "field 'orderStateText'");
    target.orderStateText = finder.castView(view, R.id.order_state_text, "field 'orderStateText'");
    view = finder.findRequiredView(source, R.id.flight_content, "field 'flightContent'");
    target.flightContent = finder.castView(view, R.id.flight_content, "field 'flightContent'");
    view = finder.findRequiredView(source, R.id.flight_time, "field 'flightTime'");
    target.flightTime = finder.castView(view, R.id.flight_time, "field 'flightTime'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
  }

  /**
   * Clears exactly the five fields bind filled, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.orderId = null;
    target.orderStateText = null;
    target.flightContent = null;
    target.flightTime = null;
    target.buy = null;
  }
}
