/*
 * Fills an insurance-style row holder's seven view fields from one inflated row and clears them in
 * unbind. Each id is looked up only within source, the row's own view. The result is then cast to
 * the holder's declared type, and a missing or mismatched view stops bind with an exception naming
 * the field. ticket_place is bound here too, even though the adapter never writes to it for this
 * row type.
 */
package com.braredex.flight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class Order_Fragment$MyAdapter$ViewHolder2$$ViewBinder<T extends Order_Fragment.MyAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
    target.ticketPlace = finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
    view = finder.findRequiredView(source, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
    target.insuranceOrderStatus = finder.castView(view, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
    view = finder.findRequiredView(source, R.id.insurance_order_id, "field 'insuranceOrderId'");
    target.insuranceOrderId = finder.castView(view, R.id.insurance_order_id, "field 'insuranceOrderId'");
    // The adapter clears this container and refills it with one TextView per passenger on each
    // bind.
    view = finder.findRequiredView(source, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
    target.insuranceOrderDetail = finder.castView(view, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
    view = finder.findRequiredView(source, R.id.insurance_price, "field 'insurancePrice'");
    target.insurancePrice = finder.castView(view, R.id.insurance_price, "field 'insurancePrice'");
    // The holder declares payButton as a TextView, so any TextView subclass in the layout,
    // including a Button, passes the cast.
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'");
    view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
  }

  @Override 
  public void unbind(T target) {
    target.ticketPlace = null;
    target.insuranceOrderStatus = null;
    target.insuranceOrderId = null;
    target.insuranceOrderDetail = null;
    target.insurancePrice = null;
    target.payButton = null;
    target.deleteButton = null;
  }
}
