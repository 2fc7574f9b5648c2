/*
 * Connects BookFlightActivity's annotated fields to views inside source, and sends clicks on the
 * book button and the share icon to the activity's onClick. The constructor resolves every id,
 * keeping the two clickable views in fields so unbind can remove their listeners. unbind nulls
 * each bound field, both listeners and the target, and throws if called again.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrofen.network.R;

public class BookFlightActivity_ViewBinding<T extends BookFlightActivity> implements Unbinder {
  protected T target;

  private View bookBtnView;

  private View ivView;

  public BookFlightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; castView then throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.book_btn, "field 'mBookBtn' and method 'onClick'");
    target.mBookBtn = Utils.castView(view, R.id.book_btn, "field 'mBookBtn'", ImageView.class);
    bookBtnView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so repeated taps open FlightActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every id bound here must exist in the activity's layout with the stated type, or
    // construction fails.
    target.mBook = Utils.findRequiredViewAsType(source, R.id.book, "field 'mBook'", SubsamplingScaleImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBookBtn = null;
    target.mBook = null;
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    this.target = null;
  }
}
