/*
 * Binds fourteen views from the pay-success layout into the activity's fields and clears them
 * again. bind looks up each view by resource id through the ButterKnife finder, which fails with
 * the quoted field description when a required view is missing. It then casts the view to the
 * field's declared type. unbind nulls the same fields so the activity stops holding those views.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * T is bounded to the activity type so the generated code can assign its package-visible fields
 * directly.
 */
public class JiPiaoPaySuccessActivity$$ViewBinder<T extends JiPiaoPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the target field's type; the text argument only names
    // the field in the failure message.
    view = finder.findRequiredView(source, R.id.imageView38, "field 'imageView38'");
    target.imageView38 = finder.castView(view, R.id.imageView38, "field 'imageView38'");
    view = finder.findRequiredView(source, R.id.textView66, "field 'textView66'");
    target.textView66 = finder.castView(view, R.id.textView66, "field 'textView66'");
    view = finder.findRequiredView(source, R.id.textView67, "field 'textView67'");
    target.textView67 = finder.castView(view, R.id.textView67, "field 'textView67'");
    view = finder.findRequiredView(source, R.id.textView68, "field 'textView68'");
    target.textView68 = finder.castView(view, R.id.textView68, "field 'textView68'");
    view = finder.findRequiredView(source, R.id.phoneTxt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phoneTxt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.dingdan_price, "field 'dingdanPrice'");
    target.dingdanPrice = finder.castView(view, R.id.dingdan_price, "field 'dingdanPrice'");
    view = finder.findRequiredView(source, R.id.dingdan_num, "field 'dingdanNum'");
    target.dingdanNum = finder.castView(view, R.id.dingdan_num, "field 'dingdanNum'");
    view = finder.findRequiredView(source, R.id.dingdan_dailishang, "field 'dingdanDailishang'");
    target.dingdanDailishang = finder.castView(view, R.id.dingdan_dailishang, "field 'dingdanDailishang'");
    view = finder.findRequiredView(source, R.id.chankan_order, "field 'chankanorder'");
    target.chankanorder = finder.castView(view, R.id.chankan_order, "field 'chankanorder'");
    view = finder.findRequiredView(source, R.id.luggage, "field 'luggage'");
    target.luggage = finder.castView(view, R.id.luggage, "field 'luggage'");
    // The layout id rightBtn is stored in a field named rightBtn1, so the id and field names
    // differ here.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.insurance_button, "field 'insuranceButton'");
    target.insuranceButton = finder.castView(view, R.id.insurance_button, "field 'insuranceButton'");
    view = finder.findRequiredView(source, R.id.pick_up_airport_button, "field 'pickUpAirportButton'");
    target.pickUpAirportButton = finder.castView(view, R.id.pick_up_airport_button, "field 'pickUpAirportButton'");
    view = finder.findRequiredView(source, R.id.insurance_layout, "field 'insuranceLayout'");
    target.insuranceLayout = finder.castView(view, R.id.insurance_layout, "field 'insuranceLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.imageView38 = null;
    target.textView66 = null;
    target.textView67 = null;
    target.textView68 = null;
    target.phoneTxt = null;
    target.dingdanPrice = null;
    target.dingdanNum = null;
    target.dingdanDailishang = null;
    target.chankanorder = null;
    target.luggage = null;
    target.rightBtn1 = null;
    target.insuranceButton = null;
    target.pickUpAirportButton = null;
    target.insuranceLayout = null;
  }
}
