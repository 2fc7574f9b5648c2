/*
 * Binds RentFilterHouseActivity's annotated fields to views in a layout and wires their clicks,
 * using ButterKnife's Unbinder and Utils helpers. The constructor looks up each id in source and
 * assigns the view to the matching field on target. For the eight clickable views it also keeps a
 * reference and installs a listener that forwards to target.onClick. unbind reverses both steps,
 * nulling the fields and detaching those listeners, and can succeed only once per binding.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RentFilterHouseActivity_ViewBinding<T extends RentFilterHouseActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Each view that received a click listener is kept here so unbind can detach exactly those
   * listeners.
   */
  private View viewBtnViewHouse;

  private View viewRentEntire;

  private View viewRentShare;

  private View viewHydroPower;

  private View viewFurnishing;

  private View viewRent;

  private View viewApt;

  private View viewTvRight;

  /**
   * source must already contain every id below with the expected widget type, since the
   * required-view lookups fail otherwise; layout and activity fields have to stay in step.
   */
  public RentFilterHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Clickable views use findRequiredView and then castView rather than one typed lookup, because
    // the untyped view is also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Forwards to target.onClick, which switches on the view id, so one handler serves all eight
    // views; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent, "field 'rent' and method 'onClick'");
    target.rent = Utils.castView(view, R.id.rent, "field 'rent'", CheckBox.class);
    viewRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apt, "field 'apt' and method 'onClick'");
    target.apt = Utils.castView(view, R.id.apt, "field 'apt'", CheckBox.class);
    viewApt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_entire, "field 'rentEntire' and method 'onClick'");
    target.rentEntire = Utils.castView(view, R.id.rent_entire, "field 'rentEntire'", CheckBox.class);
    viewRentEntire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_share, "field 'rentShare' and method 'onClick'");
    target.rentShare = Utils.castView(view, R.id.rent_share, "field 'rentShare'", CheckBox.class);
    viewRentShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling need only the typed lookup and are not kept separately.
    target.rentTypeLayout = Utils.findRequiredViewAsType(source, R.id.rent_type_layout, "field 'rentTypeLayout'", LinearLayout.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hydro_power, "field 'hydroPower' and method 'onClick'");
    target.hydroPower = Utils.castView(view, R.id.hydro_power, "field 'hydroPower'", CheckBox.class);
    viewHydroPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.furnishing, "field 'furnishing' and method 'onClick'");
    target.furnishing = Utils.castView(view, R.id.furnishing, "field 'furnishing'", CheckBox.class);
    viewFurnishing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rentFacilityLayout = Utils.findRequiredViewAsType(source, R.id.rent_facility_layout, "field 'rentFacilityLayout'", LinearLayout.class);
    target.activityRentFilterHouse = Utils.findRequiredViewAsType(source, R.id.activity_rent_filter_house, "field 'activityRentFilterHouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view_house, "field 'mBtnViewHouse' and method 'onClick'");
    target.mBtnViewHouse = Utils.castView(view, R.id.btn_view_house, "field 'mBtnViewHouse'", Button.class);
    viewBtnViewHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDistance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'mDistance1'", TextView.class);
    target.mDistance2 = Utils.findRequiredViewAsType(source, R.id.distance2, "field 'mDistance2'", TextView.class);
    target.mSeekbarPrice = Utils.findRequiredViewAsType(source, R.id.seekbar_price, "field 'mSeekbarPrice'", LinearLayout.class);
    target.mSeekbarDistance = Utils.findRequiredViewAsType(source, R.id.seekbar_distance, "field 'mSeekbarDistance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer references its views after unbinding.
    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.rent = null;
    target.apt = null;
    target.rentEntire = null;
    target.rentShare = null;
    target.rentTypeLayout = null;
    target.price1 = null;
    target.price2 = null;
    target.hydroPower = null;
    target.furnishing = null;
    target.rentFacilityLayout = null;
    target.activityRentFilterHouse = null;
    target.mBtnViewHouse = null;
    target.mDistance1 = null;
    target.mDistance2 = null;
    target.mSeekbarPrice = null;
    target.mSeekbarDistance = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRent.setOnClickListener(null);
    viewRent = null;
    viewApt.setOnClickListener(null);
    viewApt = null;
    viewRentEntire.setOnClickListener(null);
    viewRentEntire = null;
    viewRentShare.setOnClickListener(null);
    viewRentShare = null;
    viewHydroPower.setOnClickListener(null);
    viewHydroPower = null;
    viewFurnishing.setOnClickListener(null);
    viewFurnishing = null;
    viewBtnViewHouse.setOnClickListener(null);
    viewBtnViewHouse = null;

    // Cleared only after all cleanup, so the guard above trips only once a full unbind has run.
    this.target = null;
  }
}
