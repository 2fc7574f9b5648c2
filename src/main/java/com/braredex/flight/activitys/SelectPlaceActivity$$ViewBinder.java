/*
 * Fills the view fields of a SelectPlaceActivity from its layout and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up six views by resource id in the given source
 * and casts each one into the matching field. unbind sets the same six fields back to null, so the
 * target no longer holds references to its views.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ClearEditText;
import com.braredex.flight.views.ZZFrameLayout;

public class SelectPlaceActivity$$ViewBinder<T extends SelectPlaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail with a
   * message that names the field. castView then checks the found view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chufadi_listview, "field 'mChufadiListview'");
    target.mChufadiListview = finder.castView(view, R.id.chufadi_listview, "field 'mChufadiListview'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'mSearchText'");
    target.mSearchText = finder.castView(view, R.id.search_text, "field 'mSearchText'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.bar, "field 'mBar'");
  }

  @Override public void unbind(T target) {
    target.mChufadiListview = null;
    target.mZzFrameLayout = null;
    target.mCity = null;
    target.mSearchText = null;
    target.mCancel = null;
    target.mBar = null;
  }
}
