/*
 * Binds HousePaySuccessActivity's view fields to views in the inflated layout and routes clicks on
 * tv_right, check_order_detail and rent_transfer to the activity's onClick. The constructor
 * resolves every view and attaches listeners, keeping the three clickable views in its own fields.
 * unbind undoes both and may run only once.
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

import com.welrofen.network.R;

public class HousePaySuccessActivity_ViewBinding<T extends HousePaySuccessActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View checkOrderDetailView;

  private View rentTransferView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails with an exception
   * instead of leaving a null field.
   */
  public HousePaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    // Clickable views are found once, cast for the activity field, and also kept raw so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is processed, so
    // a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_detail, "field 'mCheckOrderDetail' and method 'onClick'");
    target.mCheckOrderDetail = Utils.castView(view, R.id.check_order_detail, "field 'mCheckOrderDetail'", TextView.class);
    checkOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mServiceHint = Utils.findRequiredViewAsType(source, R.id.service_hint, "field 'mServiceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_transfer, "field 'mRentTransfer' and method 'onClick'");
    target.mRentTransfer = Utils.castView(view, R.id.rent_transfer, "field 'mRentTransfer'", TextView.class);
    rentTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActivityRentPaySuccses = Utils.findRequiredViewAsType(source, R.id.activity_rent_pay_succses, "field 'mActivityRentPaySuccses'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mCheckOrderDetail = null;
    target.mIv1 = null;
    target.mServiceHint = null;
    target.mRentTransfer = null;
    target.mActivityRentPaySuccses = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    checkOrderDetailView.setOnClickListener(null);
    checkOrderDetailView = null;
    rentTransferView.setOnClickListener(null);
    rentTransferView = null;

    this.target = null;
  }
}
