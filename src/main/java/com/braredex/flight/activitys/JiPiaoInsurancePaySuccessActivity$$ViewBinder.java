/*
 * Binds the activity's view fields to the views in its inflated layout, and later releases them.
 * bind looks up each layout id in the source and casts the view to the type of the matching field.
 * Butter Knife's findRequiredView fails with an exception naming the field when an id is absent,
 * so every one of these thirteen views must exist in the layout. unbind sets the same fields back
 * to null, so the activity stops referring to the views.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

// Generated code from Butter Knife. Do not modify!
public class JiPiaoInsurancePaySuccessActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoInsurancePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls: find the view by id, then cast it to the field's declared type.
    // For example, dingdan_price becomes a TextView and chankan_order becomes a Button, matching
    // the declarations in the activity.
    view = finder.findRequiredView(source, R.id.imageView38, "field 'imageView38'");
    target.imageView38 = finder.castView(view, R.id.imageView38, "field 'imageView38'");
    view = finder.findRequiredView(source, R.id.textView66, "field 'textView66'");
    target.textView66 = finder.castView(view, R.id.textView66, "field 'textView66'");
    view = finder.findRequiredView(source, R.id.dingdan_price, "field 'dingdanPrice'");
    target.dingdanPrice = finder.castView(view, R.id.dingdan_price, "field 'dingdanPrice'");
    view = finder.findRequiredView(source, R.id.dingdan_num, "field 'dingdanNum'");
    target.dingdanNum = finder.castView(view, R.id.dingdan_num, "field 'dingdanNum'");
    view = finder.findRequiredView(source, R.id.insured_persons, "field 'insuredPersons'");
    target.insuredPersons = finder.castView(view, R.id.insured_persons, "field 'insuredPersons'");
    view = finder.findRequiredView(source, R.id.chankan_order, "field 'chankanOrder'");
    target.chankanOrder = finder.castView(view, R.id.chankan_order, "field 'chankanOrder'");
    view = finder.findRequiredView(source, R.id.luggage, "field 'luggage'");
    target.luggage = finder.castView(view, R.id.luggage, "field 'luggage'");
    view = finder.findRequiredView(source, R.id.insurance_button, "field 'insuranceButton'");
    target.insuranceButton = finder.castView(view, R.id.insurance_button, "field 'insuranceButton'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    // The layout id rightBtn is stored in the field rightBtn1. The description string names the
    // field, not the id, so errors point at the Java member.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn, "field 'rightBtn1'");
  }

  /**
   * Clears exactly the fields that bind set. Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.imageView38 = null;
    target.textView66 = null;
    target.dingdanPrice = null;
    target.dingdanNum = null;
    target.insuredPersons = null;
    target.chankanOrder = null;
    target.luggage = null;
    target.insuranceButton = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn1 = null;
  }
}
