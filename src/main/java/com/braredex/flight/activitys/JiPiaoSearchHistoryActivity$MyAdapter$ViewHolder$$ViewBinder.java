/*
 * Fills the five text fields of a history row's ViewHolder from an inflated row view, and nulls
 * them on unbind. The ViewHolder constructor reaches this through ButterKnife.bind, so each
 * recycled row keeps its looked-up views in its tag instead of finding them again.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoSearchHistoryActivity$MyAdapter$ViewHolder$$ViewBinder<T extends JiPiaoSearchHistoryActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view, so every id below must exist in the inflated item layout or the lookup
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dan_or_shuang, "field 'danOrShuang'");
    target.danOrShuang = finder.castView(view, R.id.dan_or_shuang, "field 'danOrShuang'");
    view = finder.findRequiredView(source, R.id.date_range, "field 'dateRange'");
    target.dateRange = finder.castView(view, R.id.date_range, "field 'dateRange'");
    view = finder.findRequiredView(source, R.id.textView112, "field 'textView112'");
    target.textView112 = finder.castView(view, R.id.textView112, "field 'textView112'");
    view = finder.findRequiredView(source, R.id.validate, "field 'validate'");
    target.validate = finder.castView(view, R.id.validate, "field 'validate'");
    view = finder.findRequiredView(source, R.id.min_price, "field 'minPrice'");
    target.minPrice = finder.castView(view, R.id.min_price, "field 'minPrice'");
  }

  /**
   * Clears the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.danOrShuang = null;
    target.dateRange = null;
    target.textView112 = null;
    target.validate = null;
    target.minPrice = null;
  }
}
