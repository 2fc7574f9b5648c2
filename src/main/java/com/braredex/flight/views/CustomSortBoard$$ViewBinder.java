/*
 * Binds the nine TextView fields of a CustomSortBoard to views found in an inflated layout, and
 * clears them again on unbind. Each field is looked up by id with findRequiredView and then cast
 * to its declared type before being assigned. unbind nulls the same fields so the board stops
 * holding references to the views.
 */
package com.braredex.flight.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class CustomSortBoard$$ViewBinder<T extends CustomSortBoard> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this, view) in CustomSortBoard.initView, with source being
   * the inflated content view; a missing id makes findRequiredView fail instead of leaving the
   * field null, so initView can call setOnClickListener on every field without checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the message raised when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText'");
    target.shareText = finder.castView(view, R.id.share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.sort_no, "field 'sortNo'");
    target.sortNo = finder.castView(view, R.id.sort_no, "field 'sortNo'");
    view = finder.findRequiredView(source, R.id.sort_min_price, "field 'sortMinPrice'");
    target.sortMinPrice = finder.castView(view, R.id.sort_min_price, "field 'sortMinPrice'");
    view = finder.findRequiredView(source, R.id.sort_min_time, "field 'sortMinTime'");
    target.sortMinTime = finder.castView(view, R.id.sort_min_time, "field 'sortMinTime'");
    view = finder.findRequiredView(source, R.id.sort_earliest_go_start, "field 'sortEarliestGoStart'");
    target.sortEarliestGoStart = finder.castView(view, R.id.sort_earliest_go_start, "field 'sortEarliestGoStart'");
    view = finder.findRequiredView(source, R.id.sort_earliest_go_arrive, "field 'sortEarliestGoArrive'");
    target.sortEarliestGoArrive = finder.castView(view, R.id.sort_earliest_go_arrive, "field 'sortEarliestGoArrive'");
    view = finder.findRequiredView(source, R.id.sort_earliest_return_start, "field 'sortEarliestReturnStart'");
    target.sortEarliestReturnStart = finder.castView(view, R.id.sort_earliest_return_start, "field 'sortEarliestReturnStart'");
    view = finder.findRequiredView(source, R.id.sort_earliest_return_arrive, "field 'sortEarliestReturnArrive'");
    target.sortEarliestReturnArrive = finder.castView(view, R.id.sort_earliest_return_arrive, "field 'sortEarliestReturnArrive'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  /**
   * Must clear exactly the fields bind assigns; a field added to bind but left out here keeps its
   * view referenced.
   */
  @Override public void unbind(T target) {
    target.shareText = null;
    target.sortNo = null;
    target.sortMinPrice = null;
    target.sortMinTime = null;
    target.sortEarliestGoStart = null;
    target.sortEarliestGoArrive = null;
    target.sortEarliestReturnStart = null;
    target.sortEarliestReturnArrive = null;
    target.cancel = null;
  }
}
