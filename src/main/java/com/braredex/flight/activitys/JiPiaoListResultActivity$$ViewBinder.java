/*
 * Wires the views of JiPiaoListResultActivity's layout into that activity's fields, and later
 * clears them. bind looks up each of 28 ids in the source, casts the view it finds to the matching
 * field's type and stores it on the target. unbind sets the same 28 fields back to null. The two
 * methods must stay in step: a field assigned in bind but left out of unbind keeps its view
 * reachable, and any field read after unbind is null.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * T is bound to the activity type so each assignment below compiles against that activity's own
 * field types. Those fields cannot be private, because this class writes them directly from the
 * same package.
 */
public class JiPiaoListResultActivity$$ViewBinder<T extends JiPiaoListResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, which is the activity itself when binding goes through the
   * activity. findRequiredView throws an IllegalStateException naming the field when an id is
   * absent, and castView throws one when the view's class does not fit the field. The first
   * missing or mismatched view therefore stops binding and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds only the view just found until castView
    // assigns it.
    View view;
    // The quoted text appears only in error messages, so it should keep naming the field the view
    // goes into.
    view = finder.findRequiredView(source, R.id.shaixuan_tiaojian, "field 'shaixuanTiaojian'");
    target.shaixuanTiaojian = finder.castView(view, R.id.shaixuan_tiaojian, "field 'shaixuanTiaojian'");
    view = finder.findRequiredView(source, R.id.paixu_tiaojian, "field 'paixuTiaojian'");
    target.paixuTiaojian = finder.castView(view, R.id.paixu_tiaojian, "field 'paixuTiaojian'");
    view = finder.findRequiredView(source, R.id.riqi, "field 'riqi'");
    target.riqi = finder.castView(view, R.id.riqi, "field 'riqi'");
    view = finder.findRequiredView(source, R.id.after, "field 'after'");
    target.after = finder.castView(view, R.id.after, "field 'after'");
    view = finder.findRequiredView(source, R.id.before, "field 'before'");
    target.before = finder.castView(view, R.id.before, "field 'before'");
    // castView's return type is inferred from the target field, so a layout view of the wrong
    // class fails here at runtime rather than at compile time.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.dancheng, "field 'dancheng'");
    target.dancheng = finder.castView(view, R.id.dancheng, "field 'dancheng'");
    view = finder.findRequiredView(source, R.id.qucheng, "field 'qucheng'");
    target.qucheng = finder.castView(view, R.id.qucheng, "field 'qucheng'");
    view = finder.findRequiredView(source, R.id.days_count, "field 'daysCount'");
    target.daysCount = finder.castView(view, R.id.days_count, "field 'daysCount'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.huicheng, "field 'huicheng'");
    target.huicheng = finder.castView(view, R.id.huicheng, "field 'huicheng'");
    view = finder.findRequiredView(source, R.id.shuangcheng, "field 'shuangcheng'");
    target.shuangcheng = finder.castView(view, R.id.shuangcheng, "field 'shuangcheng'");
    view = finder.findRequiredView(source, R.id.call, "field 'call'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view = finder.findRequiredView(source, R.id.sort_text, "field 'sortText'");
    target.sortText = finder.castView(view, R.id.sort_text, "field 'sortText'");
    view = finder.findRequiredView(source, R.id.is_filter_icon, "field 'isFilterIcon'");
    target.isFilterIcon = finder.castView(view, R.id.is_filter_icon, "field 'isFilterIcon'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.mTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.imageView7, "field 'imageView7'");
    target.imageView7 = finder.castView(view, R.id.imageView7, "field 'imageView7'");
    view = finder.findRequiredView(source, R.id.is_sort_icon, "field 'isSortIcon'");
    target.isSortIcon = finder.castView(view, R.id.is_sort_icon, "field 'isSortIcon'");
    view = finder.findRequiredView(source, R.id.imageView8, "field 'imageView8'");
    target.imageView8 = finder.castView(view, R.id.imageView8, "field 'imageView8'");
    view = finder.findRequiredView(source, R.id.filter_text, "field 'filterText'");
    target.filterText = finder.castView(view, R.id.filter_text, "field 'filterText'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.noDataLayout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.phoneZiXun, "field 'phoneZiXun'");
    target.phoneZiXun = finder.castView(view, R.id.phoneZiXun, "field 'phoneZiXun'");
    view = finder.findRequiredView(source, R.id.onlineZiXun, "field 'onlineZiXun'");
    target.onlineZiXun = finder.castView(view, R.id.onlineZiXun, "field 'onlineZiXun'");
  }

  /**
   * Reached through ButterKnife.unbind. It drops every reference that bind stored so the views can
   * be collected, and it leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.shaixuanTiaojian = null;
    target.paixuTiaojian = null;
    target.riqi = null;
    target.after = null;
    target.before = null;
    target.pullRefreshList = null;
    target.dancheng = null;
    target.qucheng = null;
    target.daysCount = null;
    target.frameLayout = null;
    target.huicheng = null;
    target.shuangcheng = null;
    target.call = null;
    target.sortText = null;
    target.isFilterIcon = null;
    target.progressBar = null;
    target.backBtn = null;
    target.title = null;
    target.mTitle = null;
    target.imageView7 = null;
    target.isSortIcon = null;
    target.imageView8 = null;
    target.filterText = null;
    target.bottomLayout = null;
    target.zzFrameLayout = null;
    target.noDataLayout = null;
    target.phoneZiXun = null;
    target.onlineZiXun = null;
  }
}
