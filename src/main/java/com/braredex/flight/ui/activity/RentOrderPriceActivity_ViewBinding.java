/*
 * Looks up twenty-two views of the order price screen inside a source view and stores each one in
 * a field of the target activity, then clears those fields again on unbind. The constructor does
 * every lookup at once and attaches no listeners, so unbinding only drops references. Unbind may
 * run once per binder, since a second call finds the target already gone and throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

/**
 * The type bound lets the constructor write the package-visible view fields of any
 * RentOrderPriceActivity subclass; target stays non-null from construction until unbind.
 */
public class RentOrderPriceActivity_ViewBinding<T extends RentOrderPriceActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches the source hierarchy by id and casts to the given widget class; Butter
   * Knife's Utils throws IllegalStateException when an id is missing or the view has another type,
   * and the quoted field text goes into that message, so the layout must contain every id below.
   */
  public RentOrderPriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlightPriceLayout = Utils.findRequiredViewAsType(source, R.id.flight_price_layout, "field 'mFlightPriceLayout'", LinearLayout.class);
    target.mServicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'mServicePrice'", TextView.class);
    target.mInsurance1Layout = Utils.findRequiredViewAsType(source, R.id.insurance1_layout, "field 'mInsurance1Layout'", RelativeLayout.class);
    target.mDepositPrice = Utils.findRequiredViewAsType(source, R.id.deposit_price, "field 'mDepositPrice'", TextView.class);
    target.mInsurance2Layout = Utils.findRequiredViewAsType(source, R.id.insurance2_layout, "field 'mInsurance2Layout'", RelativeLayout.class);
    target.mOtherPriceLayout = Utils.findRequiredViewAsType(source, R.id.other_price_layout, "field 'mOtherPriceLayout'", LinearLayout.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mWechatPrice = Utils.findRequiredViewAsType(source, R.id.wechat_price, "field 'mWechatPrice'", TextView.class);
    target.mServicePriceLayout = Utils.findRequiredViewAsType(source, R.id.service_price_layout, "field 'mServicePriceLayout'", LinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mActivityFlightOrderPrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_order_price, "field 'mActivityFlightOrderPrice'",
        LinearLayout.class);
    target.mRlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    target.mTvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'mTvAli'", TextView.class);
    target.mAliPrice = Utils.findRequiredViewAsType(source, R.id.ali_price, "field 'mAliPrice'", TextView.class);
    target.mRlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'mRlAli'", RelativeLayout.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvTotalSign = Utils.findRequiredViewAsType(source, R.id.tv_total_sign, "field 'mTvTotalSign'", TextView.class);
    target.mCoupon1 = Utils.findRequiredViewAsType(source, R.id.coupon1, "field 'mCoupon1'", TextView.class);
    target.mCoupon2 = Utils.findRequiredViewAsType(source, R.id.coupon2, "field 'mCoupon2'", TextView.class);
    target.mCoupon3 = Utils.findRequiredViewAsType(source, R.id.coupon3, "field 'mCoupon3'", TextView.class);
    target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the throw reports a double unbind instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the layout be collected even if the activity object
    // lives on; any of these fields read after this point is null.
    target.mFlightPriceLayout = null;
    target.mServicePrice = null;
    target.mInsurance1Layout = null;
    target.mDepositPrice = null;
    target.mInsurance2Layout = null;
    target.mOtherPriceLayout = null;
    target.mTvWechat = null;
    target.mWechatPrice = null;
    target.mServicePriceLayout = null;
    target.mTvTotalPrice = null;
    target.mActivityFlightOrderPrice = null;
    target.mRlWechat = null;
    target.mTvAli = null;
    target.mAliPrice = null;
    target.mRlAli = null;
    target.mTvService = null;
    target.mTvDeposit = null;
    target.mTvTotalSign = null;
    target.mCoupon1 = null;
    target.mCoupon2 = null;
    target.mCoupon3 = null;
    target.mCouponLayout = null;

    // Clearing target last is what marks this binder as spent for the null check above.
    this.target = null;
  }
}
