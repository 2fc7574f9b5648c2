/*
 * Connects BookCarActivity's annotated fields to views inside source, and routes clicks on the
 * book button and the share icon to the activity's onClick. The constructor looks up every id and
 * keeps the two clickable views so unbind can detach their listeners later. unbind clears every
 * field, listener and the target itself, and a second call throws.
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

public class BookCarActivity_ViewBinding<T extends BookCarActivity> implements Unbinder {
  protected T target;

  private View bookBtnView;

  private View ivView;

  public BookCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the activity's layout must hold every id bound here.
    target.mBook = Utils.findRequiredViewAsType(source, R.id.book, "field 'mBook'", SubsamplingScaleImageView.class);
    // The clickable views are looked up untyped first so the same reference can serve as both the
    // typed field and the listener owner.
    view = Utils.findRequiredView(source, R.id.book_btn, "field 'mBookBtn' and method 'onClick'");
    target.mBookBtn = Utils.castView(view, R.id.book_btn, "field 'mBookBtn'", ImageView.class);
    bookBtnView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap does not start TransportActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A null target marks a finished unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBook = null;
    target.mBookBtn = null;
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;

    // Clearing the listeners drops the views' references back to target, which would otherwise
    // keep the activity reachable after unbind.
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    this.target = null;
  }
}
