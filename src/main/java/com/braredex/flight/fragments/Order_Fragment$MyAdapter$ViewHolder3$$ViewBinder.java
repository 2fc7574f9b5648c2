/*
 * Binds three text views of a row to its holder and nulls them in unbind. Each lookup is limited
 * to source, and a missing id or a wrong widget type stops bind with an exception that names the
 * field.
 */
package com.braredex.flight.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class Order_Fragment$MyAdapter$ViewHolder3$$ViewBinder<T extends Order_Fragment.MyAdapter.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
    target.ticketStatus = finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
    // The adapter writes only the order id and detail fields, and fills detail with three lines of
    // text.
    view = finder.findRequiredView(source, R.id.baggage_order_id, "field 'baggageOrderId'");
    target.baggageOrderId = finder.castView(view, R.id.baggage_order_id, "field 'baggageOrderId'");
    view = finder.findRequiredView(source, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
    target.baggageOrderDetail = finder.castView(view, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
  }

  @Override 
  public void unbind(T target) {
    target.ticketStatus = null;
    target.baggageOrderId = null;
    target.baggageOrderDetail = null;
  }
}
