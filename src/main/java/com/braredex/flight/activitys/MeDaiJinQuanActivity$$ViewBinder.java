/*
 * Copies each view that MeDaiJinQuanActivity needs out of the given source into its seven fields,
 * such as the redeem button, the list and the expired-coupons button. Each view is found by its
 * resource id and cast to the field's type, with the field name as the description string. unbind
 * resets the same seven fields to null.
 */
package com.braredex.flight.activitys;

import android.view.View;

import com.braredex.flight.R;

public class MeDaiJinQuanActivity$$ViewBinder<T extends com.braredex.flight.activitys.MeDaiJinQuanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw and names the field, so no field is left null
    // after a successful bind.
    view = finder.findRequiredView(source, R.id.duiHuanBtn, "field 'duiHuanBtn'");
    target.duiHuanBtn = finder.castView(view, R.id.duiHuanBtn, "field 'duiHuanBtn'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.guoqiBtn, "field 'guoqiBtn'");
    target.guoqiBtn = finder.castView(view, R.id.guoqiBtn, "field 'guoqiBtn'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
  }

  /**
   * The order matches bind; every field bound there is cleared here.
   */
  @Override public void unbind(T target) {
    target.duiHuanBtn = null;
    target.mlist = null;
    target.guoqiBtn = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
  }
}
