/*
 * Binds the five view fields of MeUseDaiJinQuanActivity to the views in source and clears them
 * again on unbind. Each view is looked up by id, cast to the field's type and assigned in turn;
 * ButterKnife's findRequiredView fails if an id is absent, so the layout must hold all five.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class MeUseDaiJinQuanActivity$$ViewBinder<T extends com.braredex.flight.activitys.MeUseDaiJinQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in ButterKnife's error message when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = (ListView) finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.mlist = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
  }
}
