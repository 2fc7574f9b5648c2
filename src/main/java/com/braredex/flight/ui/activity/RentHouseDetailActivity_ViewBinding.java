package com.braredex.flight.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.AutoScrollViewPager;

/**
 * Binds each view field of the activity by id. The four clickable views all forward to the single
 * onClick, which dispatches on the view id.
 */
public class RentHouseDetailActivity_ViewBinding<T extends RentHouseDetailActivity> implements Unbinder {
  protected T target;

  private View shareView;

  private View housePriceView;

  private View facilityContentLayoutView;

  private View actionView;

  public RentHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // b_2.a looks up the id in source, and the string names the field for any error it raises.
    target.viewPager = b_2.a(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.back = b_2.a(source, R.id.back, "field 'back'", ImageButton.class);
    // A clickable view is looked up once and then cast by b_2.b. The uncast view is kept so that
    // its listener can be removed in a().
    view = b_2.a(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = b_2.b(view, R.id.share, "field 'share'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = b_2.a(source, R.id.title1, "field 'title1'", TextView.class);
    target.houseId = b_2.a(source, R.id.house_id, "field 'houseId'", TextView.class);
    target.bedroom = b_2.a(source, R.id.bedroom, "field 'bedroom'", TextView.class);
    target.bathroom = b_2.a(source, R.id.bathroom, "field 'bathroom'", TextView.class);
    target.houseType = b_2.a(source, R.id.house_type, "field 'houseType'", TextView.class);
    view = b_2.a(source, R.id.house_price, "field 'housePrice' and method 'onClick'");
    target.housePrice = b_2.b(view, R.id.house_price, "field 'housePrice'", TextView.class);
    housePriceView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.rate = b_2.a(source, R.id.rate, "field 'rate'", TextView.class);
    target.furnishing = b_2.a(source, R.id.furnishing, "field 'furnishing'", TextView.class);
    target.houseIntroduce = b_2.a(source, R.id.house_introduce, "field 'houseIntroduce'", ExpandableTextView.class);
    target.mHouseLine1 = b_2.a(source, R.id.house_line1, "field 'mHouseLine1'");
    target.facilityNum = b_2.a(source, R.id.facility_num, "field 'facilityNum'", TextView.class);
    view = b_2.a(source, R.id.facility_content_layout, "field 'facilityContentLayout' and method 'onClick'");
    target.facilityContentLayout = b_2.b(view, R.id.facility_content_layout, "field 'facilityContentLayout'", LinearLayout.class);
    facilityContentLayoutView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHint = b_2.a(source, R.id.time_hint, "field 'timeHint'", TextView.class);
    target.carTime = b_2.a(source, R.id.car_time, "field 'carTime'", TextView.class);
    target.bicycleTime = b_2.a(source, R.id.bicycle_time, "field 'bicycleTime'", TextView.class);
    target.walkTime = b_2.a(source, R.id.walk_time, "field 'walkTime'", TextView.class);
    target.scroll = b_2.a(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = b_2.a(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = b_2.b(view, R.id.action, "field 'action'", Button.class);
    actionView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.mFacilityTxt = b_2.a(source, R.id.facility_txt, "field 'mFacilityTxt'", TextView.class);
    target.mapView = b_2.a(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvViewMap = b_2.a(source, R.id.tv_view_map, "field 'tvViewMap'", TextView.class);
    target.mRentPage = b_2.a(source, R.id.rent_page, "field 'mRentPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void a() {
    T target = this.target;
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

    // Listeners are removed before the saved views are dropped, so the views no longer call back
    // into the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    housePriceView.setOnClickListener(null);
    housePriceView = null;
    facilityContentLayoutView.setOnClickListener(null);
    facilityContentLayoutView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
