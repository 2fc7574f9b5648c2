/*
 * Copies the activity's six layout views into its annotated fields, and clears them again. bind
 * looks up each view by its resource id in source and casts it to the field's type. unbind nulls
 * the same six fields so the target no longer holds the views.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class JiPiaoSearchHistoryActivity$$ViewBinder<T extends JiPiaoSearchHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with the quoted field description if the id
   * is absent, so the bound layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found view to the field's declared type, such as TextView, Button or
    // SwipeMenuListView, and reports the same description if the types do not match.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.layout_kongbai, "field 'layoutKongbai'");
    target.layoutKongbai = finder.castView(view, R.id.layout_kongbai, "field 'layoutKongbai'");
    view = finder.findRequiredView(source, R.id.search_history_listview, "field 'searchHistoryListview'");
    target.searchHistoryListview = finder.castView(view, R.id.search_history_listview, "field 'searchHistoryListview'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  /**
   * Nulls exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rightBtn1 = null;
    target.btnSearch = null;
    target.layoutKongbai = null;
    target.searchHistoryListview = null;
    target.zzFrameLayout = null;
  }
}
