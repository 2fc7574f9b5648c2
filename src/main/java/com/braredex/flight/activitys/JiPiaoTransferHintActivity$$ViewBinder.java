/*
 * Copies the four views the transfer-hint screen needs from the source into the activity's fields,
 * and unbind clears the same four afterwards. Both methods must change together when a field is
 * added or removed.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoTransferHintActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoTransferHintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayouts'");
    target.hintLayouts = finder.castView(view, R.id.hint_layout, "field 'hintLayouts'");
    view = finder.findRequiredView(source, R.id.scrollView13, "field 'scrollView13'");
    target.scrollView13 = finder.castView(view, R.id.scrollView13, "field 'scrollView13'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.book, "field 'book'");
    target.book = finder.castView(view, R.id.book, "field 'book'");
  }

  @Override public void unbind(T target) {
    target.hintLayouts = null;
    target.scrollView13 = null;
    target.totalPrice = null;
    target.book = null;
  }
}
