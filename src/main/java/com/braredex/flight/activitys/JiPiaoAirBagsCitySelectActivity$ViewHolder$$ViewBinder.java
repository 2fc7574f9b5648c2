/*
 * Fills the three view fields of the search-result row holder from a row view and nulls them on
 * unbind. Each id must be present in the row layout, and each found view is cast to its field's
 * widget type.
 */
package com.braredex.flight.activitys;

import android.view.View;

import com.braredex.flight.R;

public class JiPiaoAirBagsCitySelectActivity$ViewHolder$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAirBagsCitySelectActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = (android.widget.ImageView) finder.castView(view, R.id.flag, "field 'flag'");
    view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (android.widget.TextView) finder.castView(view, R.id.text, "field 'text'");
    view = (View) finder.findRequiredView(source, R.id.countrynameZh, "field 'countrynameZh'");
    target.countrynameZh = (android.widget.TextView) finder.castView(view, R.id.countrynameZh, "field 'countrynameZh'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder keeps no references to the row's views.
    target.flag = null;
    target.text = null;
    target.countrynameZh = null;
  }
}
