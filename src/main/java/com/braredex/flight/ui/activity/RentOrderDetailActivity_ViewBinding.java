/*
 * Looks up each view the rent order detail screen needs under the given source view and stores it
 * in the matching field of the target activity. It also routes clicks on nine of those views to
 * the target's single onClick method. The constructor does every lookup at once and throws if any
 * id is missing or has the wrong type. unbind reverses this by clearing the target's fields and
 * detaching the listeners. The private view fields keep the clickable views only so unbind can
 * still reach them, and the intended sequence is one construction followed by at most one unbind.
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

/**
 * Generic over T, so a subclass of RentOrderDetailActivity can be bound with the same field
 * writes.
 */
public class RentOrderDetailActivity_ViewBinding<T extends RentOrderDetailActivity> implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only for unbind, which must remove this view's click listener; the other view fields
   * below serve the same role for their ids.
   */
  private View viewMap;

  private View viewPriceLayout;

  private View viewCarLayout;

  private View viewCancelOrder;

  private View viewPay;

  private View viewTvRefunds;

  private View viewLlAdviserPhone;

  private View viewCopyOrder;

  private View viewCopyWechat;

  /**
   * Every lookup is by id under source, so the layout must already be inflated. Each required
   * lookup throws IllegalStateException, naming the field from its description string, when the id
   * is absent. A layout that lacks any of these ids therefore fails here rather than later with a
   * null field.
   */
  public RentOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is found once as a plain View, cast for
    // the field, remembered for unbind and then given a listener.
    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'mImgs'", AutoScrollViewPager.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    // The description names both the field and onClick, so an error for a missing id points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.map, "field 'mMap' and method 'onClick'");
    // castView checks the type apart from the lookup, so a view with this id that is not an
    // ImageView fails with a wrong-type error rather than a missing-view error.
    target.mMap = Utils.castView(view, R.id.map, "field 'mMap'", ImageView.class);
    viewMap = view;
    // DebouncingOnClickListener forwards to doClick only while clicks are enabled and then
    // disables them until a reset posted to the main thread runs. A burst of taps on any of these
    // views therefore gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share this one handler, so the target has to tell them apart
        // from v.
        target.onClick(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout' and method 'onClick'");
    target.mPriceLayout = Utils.castView(view, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mRentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'mRentTime'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mCar = Utils.findRequiredViewAsType(source, R.id.car, "field 'mCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_layout, "field 'mCarLayout' and method 'onClick'");
    target.mCarLayout = Utils.castView(view, R.id.car_layout, "field 'mCarLayout'", LinearLayout.class);
    viewCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = Utils.castView(view, R.id.cancel_order, "field 'mCancelOrder'", TextView.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlCancleOrder = Utils.findRequiredViewAsType(source, R.id.rl_cancle_order, "field 'mRlCancleOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActivityRentOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_rent_order_detail, "field 'mActivityRentOrderDetail'", LinearLayout.class);
    // Bound as a plain View with no type check, as are phone_line and wechat_line, so any view
    // class is accepted for these ids.
    target.mPriceLine = Utils.findRequiredView(source, R.id.price_line, "field 'mPriceLine'");
    view = Utils.findRequiredView(source, R.id.tv_refunds, "field 'mTvRefunds' and method 'onClick'");
    target.mTvRefunds = Utils.castView(view, R.id.tv_refunds, "field 'mTvRefunds'", TextView.class);
    viewTvRefunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlRefunds = Utils.findRequiredViewAsType(source, R.id.rl_refunds, "field 'mRlRefunds'", RelativeLayout.class);
    target.mAdviserName = Utils.findRequiredViewAsType(source, R.id.adviser_name, "field 'mAdviserName'", TextView.class);
    target.mAdviserPhone = Utils.findRequiredViewAsType(source, R.id.adviser_phone, "field 'mAdviserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adviser_phone, "field 'mLlAdviserPhone' and method 'onClick'");
    target.mLlAdviserPhone = Utils.castView(view, R.id.ll_adviser_phone, "field 'mLlAdviserPhone'", LinearLayout.class);
    viewLlAdviserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHouseId = Utils.findRequiredViewAsType(source, R.id.house_id, "field 'mHouseId'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_order, "field 'mCopyOrder' and method 'onClick'");
    target.mCopyOrder = Utils.castView(view, R.id.copy_order, "field 'mCopyOrder'", TextView.class);
    viewCopyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'mPhoneTxt'", TextView.class);
    target.mPhoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'mPhoneLine'");
    target.mPhoneBtn = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'mPhoneBtn'", ImageView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mWechatNum = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'mWechatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_wechat, "field 'mCopyWechat' and method 'onClick'");
    target.mCopyWechat = Utils.castView(view, R.id.copy_wechat, "field 'mCopyWechat'", TextView.class);
    viewCopyWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'mWechatLayout'", LinearLayout.class);
    target.mCustomerWechat = Utils.findRequiredViewAsType(source, R.id.customer_wechat, "field 'mCustomerWechat'", TextView.class);
    target.mWechatLine = Utils.findRequiredView(source, R.id.wechat_line, "field 'mWechatLine'");
  }

  @Override
  public void unbind() {
    // Reads target into a local so the check and the clears act on one reference; throwing on null
    // makes a repeated unbind fail loudly.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views; the views themselves are
    // left as they are.
    target.mBack = null;
    target.mImgs = null;
    target.mTvOrderStatus = null;
    target.mTitle1 = null;
    target.mAddress = null;
    target.mDistance = null;
    target.mMap = null;
    target.mPrice = null;
    target.mPriceLayout = null;
    target.mName = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRentTime = null;
    target.mPhone = null;
    target.mEmail = null;
    target.mCar = null;
    target.mCarLayout = null;
    target.mCancelOrder = null;
    target.mRlCancleOrder = null;
    target.mPay = null;
    target.mActivityRentOrderDetail = null;
    target.mPriceLine = null;
    target.mTvRefunds = null;
    target.mRlRefunds = null;
    target.mAdviserName = null;
    target.mAdviserPhone = null;
    target.mLlAdviserPhone = null;
    target.mHouseId = null;
    target.mOrderNum = null;
    target.mCopyOrder = null;
    target.mPhoneTxt = null;
    target.mPhoneLine = null;
    target.mPhoneBtn = null;
    target.mPhoneLayout = null;
    target.mWechatNum = null;
    target.mCopyWechat = null;
    target.mWechatLayout = null;
    target.mCustomerWechat = null;
    target.mWechatLine = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the activity. This needs the view fields still set, which is why they are nulled one
    // by one only after their listener is gone.
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewCarLayout.setOnClickListener(null);
    viewCarLayout = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewTvRefunds.setOnClickListener(null);
    viewTvRefunds = null;
    viewLlAdviserPhone.setOnClickListener(null);
    viewLlAdviserPhone = null;
    viewCopyOrder.setOnClickListener(null);
    viewCopyOrder = null;
    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;

    // Cleared last, so the check at the top of unbind throws on any later call.
    this.target = null;
  }
}
