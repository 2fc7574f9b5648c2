/*
 * Copies each view that MeContactActivity needs out of the given source into the activity's
 * fields. Each view is found by its resource id and cast to the field's declared type, and the
 * field name is passed along as the description string. unbind clears the same six fields, so the
 * activity no longer holds the views.
 */
package com.braredex.flight.activitys;

import android.view.View;

import com.braredex.flight.R;

public class MeContactActivity$$ViewBinder<T extends com.braredex.flight.activitys.MeContactActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field when the layout lacks the id, so
   * binding stops at the first missing view instead of leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zixun_online, "field 'zixunOnline'");
    target.zixunOnline = finder.castView(view, R.id.zixun_online, "field 'zixunOnline'");
    view = finder.findRequiredView(source, R.id.zixun_phone, "field 'zixunPhone'");
    target.zixunPhone = finder.castView(view, R.id.zixun_phone, "field 'zixunPhone'");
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
   * Every field set in bind is reset here, so the views can be released once the activity is done
   * with them.
   */
  @Override public void unbind(T target) {
    target.zixunOnline = null;
    target.zixunPhone = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
  }
}
