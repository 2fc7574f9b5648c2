/*
 * Connects a PaySellOrderDetailView to its inflated layout. The constructor resolves the ten bound
 * children by id, casts each to its declared type, and routes clicks on the show-detail hint to
 * onClick. unbind nulls them all and detaches the listener.
 */
package com.braredex.flight.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PaySellOrderDetailView_ViewBinding<T extends PaySellOrderDetailView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  private View clickView;

  public PaySellOrderDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSellTitle = Utils.findRequiredViewAsType(source, R.id.sell_title, "field 'mSellTitle'", TextView.class);
    target.mSellAddress = Utils.findRequiredViewAsType(source, R.id.sell_address, "field 'mSellAddress'", TextView.class);
    target.mLayoutFlightInfo = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'mLayoutFlightInfo'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    target.mLayoutFlightDetail = Utils.findRequiredViewAsType(source, R.id.layout_flight_detail, "field 'mLayoutFlightDetail'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_detail_hint, "field 'mShowDetailHint' and method 'onClick'");
    target.mShowDetailHint = Utils.castView(view, R.id.show_detail_hint, "field 'mShowDetailHint'", TextView.class);
    clickView = view;
    // The debouncing listener ignores taps until the re-enable step it posts to the main thread
    // has run, so a fast double tap toggles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSellSign = Utils.findRequiredViewAsType(source, R.id.sell_sign, "field 'mSellSign'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is allowed once; after the first call the target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSellTitle = null;
    target.mSellAddress = null;
    target.mLayoutFlightInfo = null;
    target.mName = null;
    target.mPhone = null;
    target.mWechat = null;
    target.mLayoutFlightDetail = null;
    target.mShowDetailHint = null;
    target.mPrice = null;
    target.mSellSign = null;

    // Removed before the reference is dropped so later taps cannot reach onClick with nulled
    // fields.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
