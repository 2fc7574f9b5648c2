/*
 * Connects the detail activity's annotated fields to views in a given layout. It routes taps on
 * the share button, price text, facility row and action button to the activity's onClick. The
 * constructor looks up each view by id and casts it to the field's type, keeping the four
 * clickable views so that unbind can remove their listeners. unbind clears every bound field and
 * listener and may be called only once; a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.AutoScrollViewPager;

public class RentHouseDetailActivity_ViewBinding<T extends RentHouseDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View shareView;

  private View housePriceView;

  private View facilityContentLayoutView;

  private View actionView;

  public RentHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is looked up once,
    // cast for the field, stored, then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageButton.class);
    shareView = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.houseId = Utils.findRequiredViewAsType(source, R.id.house_id, "field 'houseId'", TextView.class);
    target.bedroom = Utils.findRequiredViewAsType(source, R.id.bedroom, "field 'bedroom'", TextView.class);
    target.bathroom = Utils.findRequiredViewAsType(source, R.id.bathroom, "field 'bathroom'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_price, "field 'housePrice' and method 'onClick'");
    target.housePrice = Utils.castView(view, R.id.house_price, "field 'housePrice'", TextView.class);
    housePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.furnishing = Utils.findRequiredViewAsType(source, R.id.furnishing, "field 'furnishing'", TextView.class);
    target.houseIntroduce = Utils.findRequiredViewAsType(source, R.id.house_introduce, "field 'houseIntroduce'", ExpandableTextView.class);
    // mHouseLine1 is declared as a plain View, so it is found without a cast.
    target.mHouseLine1 = Utils.findRequiredView(source, R.id.house_line1, "field 'mHouseLine1'");
    target.facilityNum = Utils.findRequiredViewAsType(source, R.id.facility_num, "field 'facilityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facility_content_layout, "field 'facilityContentLayout' and method 'onClick'");
    target.facilityContentLayout = Utils.castView(view, R.id.facility_content_layout, "field 'facilityContentLayout'", LinearLayout.class);
    facilityContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
    target.carTime = Utils.findRequiredViewAsType(source, R.id.car_time, "field 'carTime'", TextView.class);
    target.bicycleTime = Utils.findRequiredViewAsType(source, R.id.bicycle_time, "field 'bicycleTime'", TextView.class);
    target.walkTime = Utils.findRequiredViewAsType(source, R.id.walk_time, "field 'walkTime'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFacilityTxt = Utils.findRequiredViewAsType(source, R.id.facility_txt, "field 'mFacilityTxt'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvViewMap = Utils.findRequiredViewAsType(source, R.id.tv_view_map, "field 'tvViewMap'", TextView.class);
    target.mRentPage = Utils.findRequiredViewAsType(source, R.id.rent_page, "field 'mRentPage'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this method, which first nulls the
   * activity fields and then removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.back = null;
    target.share = null;
    target.title = null;
    target.title1 = null;
    target.houseId = null;
    target.bedroom = null;
    target.bathroom = null;
    target.houseType = null;
    target.housePrice = null;
    target.rate = null;
    target.furnishing = null;
    target.houseIntroduce = null;
    target.mHouseLine1 = null;
    target.facilityNum = null;
    target.facilityContentLayout = null;
    target.timeHint = null;
    target.carTime = null;
    target.bicycleTime = null;
    target.walkTime = null;
    target.scroll = null;
    target.action = null;
    target.mFacilityTxt = null;
    target.mapView = null;
    target.tvViewMap = null;
    target.mRentPage = null;

    // The stored view references still hold the views after the activity fields are cleared, so
    // the listeners can be removed here.
    shareView.setOnClickListener(null);
    shareView = null;
    housePriceView.setOnClickListener(null);
    housePriceView = null;
    facilityContentLayoutView.setOnClickListener(null);
    facilityContentLayoutView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
