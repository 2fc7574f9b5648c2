/*
 * Fills a row holder's eight view fields from one inflated row and nulls them again in unbind.
 * Each view is found by id within source and cast to the holder's declared type. A missing id or a
 * mismatched widget ends bind with an exception naming the field. Click handling for carPay and
 * deleteButton is added later by Order_Fragment's adapter, which sets it per order on every bind.
 */
package com.braredex.flight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class Order_Fragment$MyAdapter$ViewHolder4$$ViewBinder<T extends Order_Fragment.MyAdapter.ViewHolder4> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_status, "field 'carStatus'");
    target.carStatus = finder.castView(view, R.id.car_status, "field 'carStatus'");
    view = finder.findRequiredView(source, R.id.car_orderid, "field 'carOrderId'");
    target.carOrderId = finder.castView(view, R.id.car_orderid, "field 'carOrderId'");
    view = finder.findRequiredView(source, R.id.car_usetime, "field 'carUseTime'");
    target.carUseTime = finder.castView(view, R.id.car_usetime, "field 'carUseTime'");
    view = finder.findRequiredView(source, R.id.car_geton, "field 'carGetOn'");
    target.carGetOn = finder.castView(view, R.id.car_geton, "field 'carGetOn'");
    view = finder.findRequiredView(source, R.id.car_arrive, "field 'carArrive'");
    target.carArrive = finder.castView(view, R.id.car_arrive, "field 'carArrive'");
    view = finder.findRequiredView(source, R.id.car_price, "field 'carPrice'");
    target.carPrice = finder.castView(view, R.id.car_price, "field 'carPrice'");
    // delete_button uses the same id as in the other row layouts. Lookups are scoped to source, so
    // each holder gets its own row's button.
    view = finder.findRequiredView(source, R.id.car_pay, "field 'carPay'");
    target.carPay = finder.castView(view, R.id.car_pay, "field 'carPay'");
    view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
  }

  @Override 
  public void unbind(T target) {
    target.carStatus = null;
    target.carOrderId = null;
    target.carUseTime = null;
    target.carGetOn = null;
    target.carArrive = null;
    target.carPrice = null;
    target.carPay = null;
    target.deleteButton = null;
  }
}
