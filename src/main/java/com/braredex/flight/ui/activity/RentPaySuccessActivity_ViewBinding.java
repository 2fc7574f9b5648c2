/*
 * Binds RentPaySuccessActivity's annotated fields to views found in a source view and routes
 * clicks on three of them to target.onClick. The constructor does all lookups up front, and unbind
 * later clears every field and listener. The three clickable views are also kept in private fields
 * so unbind can detach their listeners.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braredex.flight.R;

public class RentPaySuccessActivity_ViewBinding<T extends RentPaySuccessActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View tvRightView;

  private View checkOrderDetailView;

  private View rentTransferView;

  /**
   * Each required lookup throws if the id is missing or has the wrong type, so a layout without
   * any of these ids fails here instead of later with a null field.
   */
  public RentPaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Debouncing ignores a second click that arrives before the main thread re-enables clicks, so
    // a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_detail, "field 'mCheckOrderDetail' and method 'onClick'");
    target.mCheckOrderDetail = Utils.castView(view, R.id.check_order_detail, "field 'mCheckOrderDetail'", TextView.class);
    checkOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mServiceHint = Utils.findRequiredViewAsType(source, R.id.service_hint, "field 'mServiceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_transfer, "field 'mRentTransfer' and method 'onClick'");
    target.mRentTransfer = Utils.castView(view, R.id.rent_transfer, "field 'mRentTransfer'", TextView.class);
    rentTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mActivityRentPaySuccses = Utils.findRequiredViewAsType(source, R.id.activity_rent_pay_succses, "field 'mActivityRentPaySuccses'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mCheckOrderDetail = null;
    target.mIv1 = null;
    target.mServiceHint = null;
    target.mRentTransfer = null;
    target.mActivityRentPaySuccses = null;

    // Removing listeners drops their references to the target activity, so views that outlive it
    // do not keep it alive.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    checkOrderDetailView.setOnClickListener(null);
    checkOrderDetailView = null;
    rentTransferView.setOnClickListener(null);
    rentTransferView = null;

  }
}
