/*
 * Connects the pick-up order detail screen's layout to its widget fields. bind looks up each view
 * id in the given source, casts it to the field's declared type and stores it on the target
 * activity; unbind sets those same fields back to null. ButterKnife.bind(activity) drives bind and
 * ButterKnife.unbind(activity) drives unbind, so the two methods must always name the same set of
 * fields.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The type parameter is bounded by the activity rather than fixed to it, so the same binder can
 * fill the fields of a subclass instance. The fields are written directly from outside the class,
 * which is why the activity's bound fields cannot be private.
 */
public class PickUpAirportOrderDetailActivity$$ViewBinder<T extends PickUpAirportOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched for, finder carries out that search, and target
   * receives each result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup because each view is only needed long
    // enough to cast and assign it.
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // source. A layout missing any of these ids therefore stops binding at that point and leaves
    // every later field unset. A view whose class does not match the field's type fails at the
    // cast and assignment step.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.backBtn, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_week, "field 'textWeek'");
    target.textWeek = finder.castView(view, R.id.text_week, "field 'textWeek'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_origin, "field 'textOrigin'");
    target.textOrigin = finder.castView(view, R.id.text_origin, "field 'textOrigin'");
    view = finder.findRequiredView(source, R.id.text_origin_append, "field 'textOriginAppend'");
    target.textOriginAppend = finder.castView(view, R.id.text_origin_append, "field 'textOriginAppend'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = finder.castView(view, R.id.text_des, "field 'textDes'");
    view = finder.findRequiredView(source, R.id.text_des_append, "field 'textDesAppend'");
    target.textDesAppend = finder.castView(view, R.id.text_des_append, "field 'textDesAppend'");
    view = finder.findRequiredView(source, R.id.text_flight_info, "field 'textFlightInfo'");
    target.textFlightInfo = finder.castView(view, R.id.text_flight_info, "field 'textFlightInfo'");
    view = finder.findRequiredView(source, R.id.text_car_type, "field 'textCarType'");
    target.textCarType = finder.castView(view, R.id.text_car_type, "field 'textCarType'");
    view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = finder.findRequiredView(source, R.id.text_telephone, "field 'textTelephone'");
    target.textTelephone = finder.castView(view, R.id.text_telephone, "field 'textTelephone'");
    view = finder.findRequiredView(source, R.id.text_man, "field 'textMan'");
    target.textMan = finder.castView(view, R.id.text_man, "field 'textMan'");
    view = finder.findRequiredView(source, R.id.text_child, "field 'textChild'");
    target.textChild = finder.castView(view, R.id.text_child, "field 'textChild'");
    view = finder.findRequiredView(source, R.id.text_luggage, "field 'textLuggage'");
    target.textLuggage = finder.castView(view, R.id.text_luggage, "field 'textLuggage'");
    view = finder.findRequiredView(source, R.id.text_wexin_id, "field 'textWexinId'");
    target.textWexinId = finder.castView(view, R.id.text_wexin_id, "field 'textWexinId'");
    view = finder.findRequiredView(source, R.id.text_special_requirement, "field 'textSpecialRequirement'");
    target.textSpecialRequirement = finder.castView(view, R.id.text_special_requirement, "field 'textSpecialRequirement'");
    view = finder.findRequiredView(source, R.id.text_sign, "field 'textSign'");
    target.textSign = finder.castView(view, R.id.text_sign, "field 'textSign'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_other_contacts, "field 'textOtherContacts'");
    target.textOtherContacts = finder.castView(view, R.id.text_other_contacts, "field 'textOtherContacts'");
    view = finder.findRequiredView(source, R.id.text_other_telephone, "field 'textOtherTelephone'");
    target.textOtherTelephone = finder.castView(view, R.id.text_other_telephone, "field 'textOtherTelephone'");
    // Both containers are RelativeLayouts because the activity only toggles their visibility from
    // the paid status and never sets their text.
    view = finder.findRequiredView(source, R.id.container_cancel_order, "field 'containerCancelOrder'");
    target.containerCancelOrder = finder.castView(view, R.id.container_cancel_order, "field 'containerCancelOrder'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.container_bottom, "field 'containerBottom'");
    target.containerBottom = finder.castView(view, R.id.container_bottom, "field 'containerBottom'");
    // sign, price and pay are separate ids from text_sign and text_price. The activity writes the
    // currency sign and the total into both pairs.
    view = finder.findRequiredView(source, R.id.sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.pay, "field 'tvPay'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity holds no view
   * references once ButterKnife.unbind runs from its onDestroy. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.rightBtn = null;
    target.textDate = null;
    target.textWeek = null;
    target.textTime = null;
    target.textOrigin = null;
    target.textOriginAppend = null;
    target.textDes = null;
    target.textDesAppend = null;
    target.textFlightInfo = null;
    target.textCarType = null;
    target.textContacts = null;
    target.textTelephone = null;
    target.textMan = null;
    target.textChild = null;
    target.textLuggage = null;
    target.textWexinId = null;
    target.textSpecialRequirement = null;
    target.textSign = null;
    target.textPrice = null;
    target.textOrderId = null;
    target.textOtherContacts = null;
    target.textOtherTelephone = null;
    target.containerCancelOrder = null;
    target.cancelOrder = null;
    target.containerBottom = null;
    target.tvSign = null;
    target.tvPrice = null;
    target.tvPay = null;
  }
}
