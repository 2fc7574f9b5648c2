/*
 * Connects a FlightBookingActivity to the views of its inflated layout. The constructor looks up
 * each view by resource id inside source, casts it and stores it in the matching field of target.
 * For nine clickable views it also keeps its own reference and attaches a listener that forwards
 * the click to target.onClick. unbind undoes this in three steps: it nulls the activity's fields,
 * detaches the listeners through the kept references, and then drops target. A binding is built
 * once, after the layout exists, and can be unbound only once.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Generic over T, so a subclass of the activity is bound by the same code. target holds the bound
 * activity until unbind clears it, and a null target is what marks the binding as spent.
 */
public class FlightBookingActivity_ViewBinding<T extends FlightBookingActivity> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own copies of the nine views that get click listeners, separate from the
   * activity's fields. unbind uses these copies to remove the listeners after it has set the
   * activity's fields to null.
   */
  private View layoutFlightInfo;

  private View ivCloseHint;

  private View tvFlightExplain1;

  private View tvFlightExplain2;

  private View layoutInsurance;

  private View countryCode;

  private View tvAgree;

  private View layoutPrice;

  private View btSubmitOrder;

  /**
   * Each required lookup throws IllegalStateException, quoting the given description, if the id is
   * missing from source or the view has the wrong type. A layout that lacks any of these ids
   * therefore fails here instead of leaving a null field.
   */
  public FlightBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local holds the raw view of each clickable entry through its lookup, cast and listener
    // setup.
    View view;
    target.tvOccupySeatHint = Utils.findRequiredViewAsType(source, R.id.tv_occupy_seat_hint, "field 'tvOccupySeatHint'", TextView.class);
    // Clickable views take two steps: findRequiredView gets the plain View and castView narrows it
    // for the activity's field. The uncast view is the one stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close_hint, "field 'ivCloseHint' and method 'onClick'");
    target.ivCloseHint = Utils.castView(view, R.id.iv_close_hint, "field 'ivCloseHint'", ImageView.class);
    ivCloseHint = view;
    // Every clickable view gets its own debouncing listener, which filters a click that follows
    // too closely after one already handled. All of them call the same target.onClick with the
    // clicked view, so that method must tell the nine sources apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    target.goFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'goFlightInfo'", TextView.class);
    target.goFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'goFlightTime'", TextView.class);
    target.layoutGoInfo = Utils.findRequiredViewAsType(source, R.id.layout_go_info, "field 'layoutGoInfo'", LinearLayout.class);
    target.returnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'returnFlightInfo'", TextView.class);
    target.returnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'returnFlightTime'", TextView.class);
    target.layoutReturnInfo = Utils.findRequiredViewAsType(source, R.id.layout_return_info, "field 'layoutReturnInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_flight_info, "field 'layoutFlightInfo' and method 'onClick'");
    target.layoutFlightInfo = Utils.castView(view, R.id.layout_flight_info, "field 'layoutFlightInfo'", RelativeLayout.class);
    layoutFlightInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    target.tvFlightClass = Utils.findRequiredViewAsType(source, R.id.tv_flight_class, "field 'tvFlightClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flight_explain1, "field 'tvFlightExplain1' and method 'onClick'");
    target.tvFlightExplain1 = Utils.castView(view, R.id.tv_flight_explain1, "field 'tvFlightExplain1'", TextView.class);
    tvFlightExplain1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flight_explain2, "field 'tvFlightExplain2' and method 'onClick'");
    target.tvFlightExplain2 = Utils.castView(view, R.id.tv_flight_explain2, "field 'tvFlightExplain2'", TextView.class);
    tvFlightExplain2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    target.layoutPassenger = Utils.findRequiredViewAsType(source, R.id.layout_passenger, "field 'layoutPassenger'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_insurance, "field 'layoutInsurance' and method 'onClick'");
    target.layoutInsurance = Utils.castView(view, R.id.layout_insurance, "field 'layoutInsurance'", RelativeLayout.class);
    layoutInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    target.layoutInsurance1 = Utils.findRequiredViewAsType(source, R.id.layout_insurance1, "field 'layoutInsurance1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
    countryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    // phone, email and, further down, name are text inputs that are only bound. No listener is
    // attached to them here.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'onClick'");
    target.layoutPrice = Utils.castView(view, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    layoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'btSubmitOrder' and method 'onClick'");
    target.btSubmitOrder = Utils.castView(view, R.id.bt_submit_order, "field 'btSubmitOrder'", Button.class);
    btSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View onClick) {
        target.onClick(onClick);
      }
    });
    // The remaining views are bound with no click handling, including back, which gets no listener
    // in this class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.flightPriceDetail = Utils.findRequiredViewAsType(source, R.id.flight_price_detail, "field 'flightPriceDetail'", TextView.class);
    // ZZFrameLayout is a custom view, so the layout must declare this id with that class or a
    // subclass of it, or the type check throws.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.activityFlightBooking = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking, "field 'activityFlightBooking'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.arrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'arrowUp'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the null check and every clear below use one value. A
    // second unbind finds null and throws instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all thirty-six view fields, so the activity no longer holds its views after
    // unbinding.
    target.tvOccupySeatHint = null;
    target.ivCloseHint = null;
    target.layoutHint = null;
    target.goFlightInfo = null;
    target.goFlightTime = null;
    target.layoutGoInfo = null;
    target.returnFlightInfo = null;
    target.returnFlightTime = null;
    target.layoutReturnInfo = null;
    target.layoutFlightInfo = null;
    target.tvFlightClass = null;
    target.tvFlightExplain1 = null;
    target.tvFlightExplain2 = null;
    target.layoutPassenger = null;
    target.layoutInsurance = null;
    target.layoutInsurance1 = null;
    target.countryCode = null;
    target.phone = null;
    target.email = null;
    target.tvAgree = null;
    target.price = null;
    target.layoutPrice = null;
    target.btSubmitOrder = null;
    target.back = null;
    target.title = null;
    target.iv1 = null;
    target.flightPriceDetail = null;
    target.zzFrameLayout = null;
    target.tv4 = null;
    target.tv5 = null;
    target.activityFlightBooking = null;
    target.iv = null;
    target.tvRight = null;
    target.iv2 = null;
    target.arrowUp = null;
    target.name = null;

    // Each of the nine listeners is detached through the binding's own references, because the
    // activity's fields were nulled just above. Removing the listeners also drops each anonymous
    // listener's hold on target.
    ivCloseHint.setOnClickListener(null);
    ivCloseHint = null;
    layoutFlightInfo.setOnClickListener(null);
    layoutFlightInfo = null;
    tvFlightExplain1.setOnClickListener(null);
    tvFlightExplain1 = null;
    tvFlightExplain2.setOnClickListener(null);
    tvFlightExplain2 = null;
    layoutInsurance.setOnClickListener(null);
    layoutInsurance = null;
    countryCode.setOnClickListener(null);
    countryCode = null;
    tvAgree.setOnClickListener(null);
    tvAgree = null;
    layoutPrice.setOnClickListener(null);
    layoutPrice = null;
    btSubmitOrder.setOnClickListener(null);
    btSubmitOrder = null;

    // target is cleared last, which arms the check at the top against a second call.
    this.target = null;
  }
}
