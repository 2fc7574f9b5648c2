/*
 * ButterKnife binder for a row holder of the carrier list. bind looks up the tag, title, check and
 * item views of a row and casts them into the holder's fields, and unbind nulls them. The
 * ViewHolder constructor invokes it once for each newly inflated row.
 */
package com.braredex.flight.views;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class CustomFilterBoard$ListAdapter$ViewHolder$$ViewBinder<T extends CustomFilterBoard.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All four views are required, so the jipiao_shaixuan_list_item layout must contain each of
   * these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.tag = null;
    target.title = null;
    target.check = null;
    target.item = null;
  }
}
