/*
 * Connects OrderPayActivity's view fields to the views in an inflated layout and sends clicks on
 * eight of those views to the activity's single onClick method. The constructor looks up each id
 * under source, casts the view to the field's declared type and stores it on target. For each
 * clickable view it also keeps the View in a private field and attaches a debouncing listener.
 * unbind later nulls every target field, detaches those listeners and drops target, so it can
 * succeed only once after construction.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

/**
 * T is bounded by OrderPayActivity so a subclass of the activity can be bound through this same
 * class; target stays set from the constructor until unbind clears it.
 */
public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * The eight private View fields hold the clickable views apart from target's fields, because
   * unbind nulls target's fields first and still needs these references to remove the listeners.
   */
  private View viewPayBalance;

  private View viewPayAli;

  private View viewPay;

  private View viewBack;

  private View viewPayWechat;

  private View viewPayUnipay;

  private View viewPriceLayout;

  private View viewCouponLayout;

  /**
   * Each lookup throws IllegalStateException if source lacks the id or the view has another class,
   * and the quoted field description goes into the message, so a layout missing any of these views
   * fails here rather than with a later NullPointerException.
   */
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call and is used for views that only need a
    // field; clickable views take the two-step form so the raw View can also be kept for unbind.
    target.balanceHint = Utils.findRequiredViewAsType(source, R.id.balance_hint, "field 'balanceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_balance, "field 'payBalance' and method 'onClick'");
    target.payBalance = Utils.castView(view, R.id.pay_balance, "field 'payBalance'", RelativeLayout.class);
    viewPayBalance = view;
    // The debouncing listener drops further clicks until the current click's re-enable has been
    // posted back to the main thread, so a rapid double tap on payBalance reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        // All eight listeners call the same onClick, so the activity has to tell the sources apart
        // by view id.
        target.onClick(v);
      }
    });
    target.wechatHint = Utils.findRequiredViewAsType(source, R.id.wechat_hint, "field 'wechatHint'", TextView.class);
    target.aliHint = Utils.findRequiredViewAsType(source, R.id.ali_hint, "field 'aliHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali, "field 'payAli' and method 'onClick'");
    target.payAli = Utils.castView(view, R.id.pay_ali, "field 'payAli'", RelativeLayout.class);
    viewPayAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.priceHint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.activityFlightPay = Utils.findRequiredViewAsType(source, R.id.activity_flight_pay, "field 'activityFlightPay'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.payDetail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'payDetail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWechat' and method 'onClick'");
    target.payWechat = Utils.castView(view, R.id.pay_wechat, "field 'payWechat'", RelativeLayout.class);
    viewPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast succeeds only if the layout declares ZZFrameLayout, or a subclass of it, for this
    // id.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.tv51 = Utils.findRequiredViewAsType(source, R.id.tv51, "field 'tv51'", TextView.class);
    target.unipayHint = Utils.findRequiredViewAsType(source, R.id.unipay_hint, "field 'unipayHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_unipay, "field 'payUnipay' and method 'onClick'");
    target.payUnipay = Utils.castView(view, R.id.pay_unipay, "field 'payUnipay'", RelativeLayout.class);
    viewPayUnipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onClick'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayFlightCoupon = Utils.findRequiredViewAsType(source, R.id.pay_flight_coupon, "field 'mPayFlightCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'mCouponLayout' and method 'onClick'");
    target.mCouponLayout = Utils.castView(view, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
    viewCouponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call finds target already null and throws, so a double unbind is reported instead of
   * silently ignored.
   */
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of the old layout; any later use
    // of them in the activity throws NullPointerException.
    target.balanceHint = null;
    target.payBalance = null;
    target.wechatHint = null;
    target.aliHint = null;
    target.payAli = null;
    target.payPrice = null;
    target.priceHint = null;
    target.pay = null;
    target.back = null;
    target.title = null;
    target.iv1 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.activityFlightPay = null;
    target.iv = null;
    target.tvRight = null;
    target.payDetail = null;
    target.payWechat = null;
    target.zzFrameLayout = null;
    target.iv5 = null;
    target.tv51 = null;
    target.unipayHint = null;
    target.payUnipay = null;
    target.arrowUp = null;
    target.priceLayout = null;
    target.mPayFlightCoupon = null;
    target.mCouponLayout = null;

    // Detaching each listener removes the anonymous listener, which holds target, from its view,
    // so a view that outlives this binding no longer calls into the activity.
    viewPayBalance.setOnClickListener(null);
    viewPayBalance = null;
    viewPayAli.setOnClickListener(null);
    viewPayAli = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayUnipay.setOnClickListener(null);
    viewPayUnipay = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewCouponLayout.setOnClickListener(null);
    viewCouponLayout = null;

    // This is cleared last, after every use of target above, and marks the binding as spent for
    // the check at the top.
    this.target = null;
  }
}
