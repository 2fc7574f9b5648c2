/*
 * Wires the booking activity's views into its fields and routes taps on four of them to its
 * onClick. The constructor looks up each required view by id and casts it to the field's type. For
 * country code, start date, other demand and apply, it also keeps the view and sets a debouncing
 * listener. unbind clears every field and those four listeners, then drops the target, so a second
 * call throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RentBookingActivity_ViewBinding<T extends RentBookingActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-unbound check.
   */
  protected T target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the fields
   * have been nulled.
   */
  private View countryCodeView;

  private View applyView;

  private View rentStartTimeView;

  private View rentOtherDemandView;

  /**
   * source is the view tree to search. A required id that is missing or of the wrong type fails
   * here instead of leaving a null field.
   */
  public RentBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The same view is assigned to the field and given the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
    target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
    countryCodeView = view;
    // Taps go through DebouncingOnClickListener, which drops a tap that arrives before the
    // previous tap's posted re-enable has run. This limits quick repeated taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rent_start_time, "field 'rentStartTime' and method 'onClick'");
    target.rentStartTime = Utils.castView(view, R.id.rent_start_time, "field 'rentStartTime'", TextView.class);
    rentStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", EditText.class);
    target.rentPeriod = Utils.findRequiredViewAsType(source, R.id.rent_period, "field 'rentPeriod'", TextView.class);
    target.rentBudgetPriceType = Utils.findRequiredViewAsType(source, R.id.rent_budget_price_type, "field 'rentBudgetPriceType'", TextView.class);
    target.rentBudget = Utils.findRequiredViewAsType(source, R.id.rent_budget, "field 'rentBudget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rent_other_demand, "field 'rentOtherDemand' and method 'onClick'");
    target.rentOtherDemand = Utils.castView(view, R.id.rent_other_demand, "field 'rentOtherDemand'", TextView.class);
    rentOtherDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityRentBooking = Utils.findRequiredViewAsType(source, R.id.activity_rent_booking, "field 'activityRentBooking'", LinearLayout.class);
    target.extraPicLayout = Utils.findRequiredViewAsType(source, R.id.extra_pic_layout, "field 'extraPicLayout'", LinearLayout.class);
    target.mPeriodUnit = Utils.findRequiredViewAsType(source, R.id.period_unit, "field 'mPeriodUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the guard and the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views.
    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.name = null;
    target.countryCode = null;
    target.phone = null;
    target.email = null;
    target.wechat = null;
    target.rentStartTime = null;
    target.rentTime = null;
    target.rentPeriod = null;
    target.rentBudgetPriceType = null;
    target.rentBudget = null;
    target.rentOtherDemand = null;
    target.apply = null;
    target.activityRentBooking = null;
    target.extraPicLayout = null;
    target.mPeriodUnit = null;

    // Removing the listeners breaks the link that each anonymous listener holds from its view back
    // to target.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    rentStartTimeView.setOnClickListener(null);
    rentStartTimeView = null;
    rentOtherDemandView.setOnClickListener(null);
    rentOtherDemandView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    // After this, a second unbind hits the guard and throws IllegalStateException.
    this.target = null;
  }
}
