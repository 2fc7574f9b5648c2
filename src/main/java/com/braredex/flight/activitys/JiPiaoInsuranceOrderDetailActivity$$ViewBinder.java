/*
 * Wires the order-detail screen's widgets to the activity. bind looks up each of nine views by
 * resource id in the source and casts it to the field's type, and unbind nulls the same nine
 * fields so the activity no longer holds the view tree. The two are used as a pair: bind runs
 * before any field is read, and unbind runs once the views are gone.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoInsuranceOrderDetailActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoInsuranceOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id fails at once with the quoted field text naming the
    // field. A null field is never left to cause a failure later.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.order_detail, "field 'orderDetail'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.insurance_persons_detail, "field 'insurancePersonsDetail'");
    target.insurancePersonsDetail = finder.castView(view, R.id.insurance_persons_detail, "field 'insurancePersonsDetail'");
    view = finder.findRequiredView(source, R.id.order_price1, "field 'orderPrice1'");
    target.orderPrice1 = finder.castView(view, R.id.order_price1, "field 'orderPrice1'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field reads as null, so nothing may touch the views until bind runs
    // again.
    target.orderDetail = null;
    target.orderPrice = null;
    target.insurancePersonsDetail = null;
    target.orderPrice1 = null;
    target.num = null;
    target.pay = null;
    target.payLayout = null;
    target.cancelOrder = null;
    target.rightBtn = null;
  }
}
