/*
 * Binds and releases the four views held by the row holder nested in JiPiaoDingDanActivity. bind
 * looks up each id under source with the ButterKnife finder and stores the cast view in the
 * matching holder field, and unbind clears those same fields.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoDingDanActivity$ViewHolder$$ViewBinder<T extends JiPiaoDingDanActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing under source, so any row layout passed in must
   * contain all four ids. castView converts each view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ageType, "field 'ageType'");
    target.ageType = finder.castView(view, R.id.ageType, "field 'ageType'");
    view = finder.findRequiredView(source, R.id.zhengjianCode, "field 'zhengjianCode'");
    target.zhengjianCode = finder.castView(view, R.id.zhengjianCode, "field 'zhengjianCode'");
  }

  /**
   * Nulls the same four fields that bind set, so the holder no longer keeps references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.del = null;
    target.name = null;
    target.ageType = null;
    target.zhengjianCode = null;
  }
}
