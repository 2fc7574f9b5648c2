/*
 * Fills a row holder's seven view fields from one inflated row and clears them again. Each
 * findRequiredView and castView pair looks up one id inside source and casts it to the field's
 * declared type. A missing id or a wrong widget type ends bind with an exception whose message
 * names the field. No listeners are attached here, because Order_Fragment's adapter sets them on
 * every bind. unbind nulls every field that bind set.
 */
package com.braredex.flight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class Order_Fragment$MyAdapter$ViewHolder1$$ViewBinder<T extends Order_Fragment.MyAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
    target.ticketPlace = finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
    view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
    target.ticketStatus = finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
    view = finder.findRequiredView(source, R.id.ticket_time_go, "field 'ticketTimeGo'");
    target.ticketTimeGo = finder.castView(view, R.id.ticket_time_go, "field 'ticketTimeGo'");
    view = finder.findRequiredView(source, R.id.ticket_time_return, "field 'ticketTimeReturn'");
    target.ticketTimeReturn = finder.castView(view, R.id.ticket_time_return, "field 'ticketTimeReturn'");
    view = finder.findRequiredView(source, R.id.ticket_price, "field 'ticketPrice'");
    target.ticketPrice = finder.castView(view, R.id.ticket_price, "field 'ticketPrice'");
    // Both buttons are required, so the row layout must contain pay_button and delete_button even
    // for orders where the adapter hides them.
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'");
    view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
  }

  @Override 
  public void unbind(T target) {
    target.ticketPlace = null;
    target.ticketStatus = null;
    target.ticketTimeGo = null;
    target.ticketTimeReturn = null;
    target.ticketPrice = null;
    target.payButton = null;
    target.deleteButton = null;
  }
}
