/*
 * Copies the two views of YuEXqActivity into its fields by id when bound, and clears both fields
 * when unbound.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class YuEXqActivity$$ViewBinder<T extends com.braredex.flight.activitys.YuEXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout; the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = (ListView) finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  /**
   * Setting both fields to null lets the activity drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
  }
}
