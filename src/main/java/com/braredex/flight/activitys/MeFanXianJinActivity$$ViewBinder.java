/*
 * Copies the list view and the frame layout of MeFanXianJinActivity into its fields by resource
 * id, throwing with the field name if either is missing. unbind sets both fields back to null.
 */
package com.braredex.flight.activitys;

import android.view.View;

import com.braredex.flight.R;

public class MeFanXianJinActivity$$ViewBinder<T extends com.braredex.flight.activitys.MeFanXianJinActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
  }
}
