/*
 * Binds the layout views of SellHouseOrderDetailActivity into its fields and wires click handling:
 * the constructor looks each view up by id in the given root and stores it on the target, and for
 * seven clickable views it also installs a debouncing listener that forwards to the target's
 * onClick. Those seven views are kept in private fields so unbind can later detach their
 * listeners. unbind clears every bound field and the target reference, and may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.AutoScrollViewPager;

public class SellHouseOrderDetailActivity_ViewBinding<T extends SellHouseOrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the map view; the other six view fields
   * below serve the same purpose for their views.
   */
  private View mapView;

  private View priceLayoutView;

  private View adviserPhoneView;

  private View cancelOrderView;

  private View deleteOrderView;

  private View payView;

  private View copyWechatView;

  /**
   * source is the root searched for every id; the constructor fails as soon as one required id is
   * missing or has an unexpected type, leaving the later fields unset.
   */
  public SellHouseOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts in one step; the quoted description only
    // feeds the exception message on failure.
    target.mImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'mImgs'", AutoScrollViewPager.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    View view;
    // Views that need a click listener are fetched as plain View first, so the same reference can
    // be cast into the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.map, "field 'mMap' and method 'onClick'");
    target.mMap = Utils.castView(view, R.id.map, "field 'mMap'", ImageView.class);
    mapView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; each accepted click goes to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dividers are bound as plain View with no cast.
    target.mPriceLine = Utils.findRequiredView(source, R.id.price_line, "field 'mPriceLine'");
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout' and method 'onClick'");
    target.mPriceLayout = Utils.castView(view, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mCustomerWechat = Utils.findRequiredViewAsType(source, R.id.customer_wechat, "field 'mCustomerWechat'", TextView.class);
    target.mAdviserName = Utils.findRequiredViewAsType(source, R.id.adviser_name, "field 'mAdviserName'", TextView.class);
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'mPhoneTxt'", TextView.class);
    target.mPhoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'mPhoneLine'");
    target.mPhoneBtn = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'mPhoneBtn'", ImageView.class);
    // The whole adviser phone row is the click target, so a tap anywhere in it reaches the dial
    // branch of onClick.
    view = Utils.findRequiredView(source, R.id.ll_adviser_phone, "field 'mLlAdviserPhone' and method 'onClick'");
    target.mLlAdviserPhone = Utils.castView(view, R.id.ll_adviser_phone, "field 'mLlAdviserPhone'", LinearLayout.class);
    adviserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdviserPhone = Utils.findRequiredViewAsType(source, R.id.adviser_phone, "field 'mAdviserPhone'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
    // The click handler sits on the cancel text, while the activity toggles the visibility of the
    // surrounding row bound just after it.
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = Utils.castView(view, R.id.cancel_order, "field 'mCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlCancleOrder = Utils.findRequiredViewAsType(source, R.id.rl_cancle_order, "field 'mRlCancleOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_order, "field 'mDeleteOrder' and method 'onClick'");
    target.mDeleteOrder = Utils.castView(view, R.id.delete_order, "field 'mDeleteOrder'", TextView.class);
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlDeleteOrder = Utils.findRequiredViewAsType(source, R.id.rl_delete_order, "field 'mRlDeleteOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityRentOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_rent_order_detail, "field 'mActivityRentOrderDetail'", LinearLayout.class);
    target.mWechatLine = Utils.findRequiredView(source, R.id.wechat_line, "field 'mWechatLine'");
    target.mWechatNum = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'mWechatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_wechat, "field 'mCopyWechat' and method 'onClick'");
    target.mCopyWechat = Utils.castView(view, R.id.copy_wechat, "field 'mCopyWechat'", TextView.class);
    copyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'mWechatLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot: the first call clears target at the end, and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views of its layout.
    target.mImgs = null;
    target.mBack = null;
    target.mTvOrderStatus = null;
    target.mTitle1 = null;
    target.mAddress = null;
    target.mMap = null;
    target.mPriceLine = null;
    target.mPrice = null;
    target.mPriceLayout = null;
    target.mName = null;
    target.mPhone = null;
    target.mCustomerWechat = null;
    target.mAdviserName = null;
    target.mPhoneTxt = null;
    target.mPhoneLine = null;
    target.mPhoneBtn = null;
    target.mLlAdviserPhone = null;
    target.mAdviserPhone = null;
    target.mPhoneLayout = null;
    target.mCancelOrder = null;
    target.mRlCancleOrder = null;
    target.mDeleteOrder = null;
    target.mRlDeleteOrder = null;
    target.mPay = null;
    target.mActivityRentOrderDetail = null;
    target.mWechatLine = null;
    target.mWechatNum = null;
    target.mCopyWechat = null;
    target.mWechatLayout = null;

    // Listeners are removed before the stored references are dropped, so the views no longer call
    // back into the activity.
    mapView.setOnClickListener(null);
    mapView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    adviserPhoneView.setOnClickListener(null);
    adviserPhoneView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;

    // Cleared last; its null value marks the bindings as released.
    this.target = null;
  }
}
