/*
 * Puts the views of a RentApartmentDetailActivity layout into the activity's fields. These include
 * a pager, title and id texts, a tag layout, traffic times, facility and charge sections, a map
 * block, nearby listings and a scroll container. Clicks on six of these views go to the activity's
 * single onClick. The constructor walks the layout once in a fixed order, and each lookup either
 * returns the view or throws. The six clickable views are also kept in this object so that unbind
 * can take their listeners off before it clears the activity's fields and drops the target. A
 * second unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.ui.view.flowlayout.TagFlowLayout;

/**
 * Typed by T, so the target can be any RentApartmentDetailActivity subclass. Every field written
 * below must be reachable from this package, because it is assigned directly.
 */
public class RentApartmentDetailActivity_ViewBinding<T extends RentApartmentDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Each of the six view fields here mirrors one clickable activity field. It is held as a plain
   * View only so unbind can reach it and remove its listener.
   */
  private View viewShare;

  private View viewAddress;

  private View viewTrafficAddressLayout;

  private View viewTrafficTimeLayout;

  private View viewFacilityLayout;

  private View viewApartmentName;

  /**
   * Every lookup searches under source, so each id below must exist beneath it, or the constructor
   * throws with the quoted field description in the message.
   */
  public RentApartmentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This temporary is reused for each clickable view. The view is found once as a View, cast
    // into the activity field, stored in this object and given a listener, all through the same
    // reference.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'mViewPager\'", AutoScrollViewPager.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field \'mBack\'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.share, "field \'share\' and method \'onClick\'");
    target.share = Utils.castView(view, R.id.share, "field \'share\'", ImageButton.class);
    viewShare = view;
    // The listener passes the clicked view to the activity's onClick, and all six clickable views
    // share that one method, so onClick must tell them apart by the view or its id. The debouncing
    // base class collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRentPage = Utils.findRequiredViewAsType(source, R.id.rent_page, "field \'mRentPage\'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", TextView.class);
    target.mHouseId = Utils.findRequiredViewAsType(source, R.id.house_id, "field \'mHouseId\'", TextView.class);
    // TagFlowLayout is a project view, and the cast only checks that the found view is an instance
    // of it.
    target.mContainerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field \'mContainerLabel\'", TagFlowLayout.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field \'activityLayout\'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field \'mAddress\' and method \'onClick\'");
    target.mAddress = Utils.castView(view, R.id.address, "field \'mAddress\'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The traffic-address frame follows the same pattern as share and address: it is both a field
    // and a click source, cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.traffic_address_layout, "field \'mTrafficAddressLayout\' and method \'onClick\'");
    target.mTrafficAddressLayout = Utils.castView(view, R.id.traffic_address_layout, "field \'mTrafficAddressLayout\'", FrameLayout.class);
    viewTrafficAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four *TimeTop texts here and the four time texts bound further down have different ids,
    // so each set is bound on its own.
    target.mGoSchoolTime = Utils.findRequiredViewAsType(source, R.id.goSchoolTime, "field \'mGoSchoolTime\'", TextView.class);
    target.mDriveTimeTop = Utils.findRequiredViewAsType(source, R.id.drive_time_top, "field \'mDriveTimeTop\'", TextView.class);
    target.mBusTimeTop = Utils.findRequiredViewAsType(source, R.id.bus_time_top, "field \'mBusTimeTop\'", TextView.class);
    target.mBicycleTimeTop = Utils.findRequiredViewAsType(source, R.id.bicycle_time_top, "field \'mBicycleTimeTop\'", TextView.class);
    target.mWalkTimeTop = Utils.findRequiredViewAsType(source, R.id.walk_time_top, "field \'mWalkTimeTop\'", TextView.class);
    target.mTrafficLayout = Utils.findRequiredViewAsType(source, R.id.traffic_layout, "field \'mTrafficLayout\'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.traffic_time_layout, "field \'mTrafficTimeLayout\' and method \'onClick\'");
    target.mTrafficTimeLayout = Utils.castView(view, R.id.traffic_time_layout, "field \'mTrafficTimeLayout\'", LinearLayout.class);
    viewTrafficTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field \'mRecommendTitle\'", TextView.class);
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field \'mRecommendLayout\'", LinearLayout.class);
    // This view is bound with findRequiredView and no cast, so the field only has to accept a
    // plain View. The apartment-name view, the gray layout and the charge-description view are
    // bound the same way.
    target.mRecommendView = Utils.findRequiredView(source, R.id.recommend_view, "field \'mRecommendView\'");
    target.mRoomListView = Utils.findRequiredViewAsType(source, R.id.room_list_view, "field \'mRoomListView\'", MyFixedListView.class);
    target.mFacilityNum = Utils.findRequiredViewAsType(source, R.id.facility_num, "field \'mFacilityNum\'", TextView.class);
    target.mFacilityContentLayout = Utils.findRequiredViewAsType(source, R.id.facility_content_layout, "field \'mFacilityContentLayout\'", LinearLayout.class);
    // The facility layout is the fifth clickable view. Its inner content layout above is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.facility_layout, "field \'mFacilityLayout\' and method \'onClick\'");
    target.mFacilityLayout = Utils.castView(view, R.id.facility_layout, "field \'mFacilityLayout\'", LinearLayout.class);
    viewFacilityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChargeDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.charge_description_title, "field \'mChargeDescriptionTitle\'", TextView.class);
    target.mChargeDescriptionDes = Utils.findRequiredViewAsType(source, R.id.charge_description_des, "field \'mChargeDescriptionDes\'", ExpandableTextView.class);
    // The constructor only assigns the MapView reference and makes no map lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field \'mapView\'", MapView.class);
    target.mTvViewMap = Utils.findRequiredViewAsType(source, R.id.tv_view_map, "field \'mTvViewMap\'", TextView.class);
    target.mMapAddress = Utils.findRequiredViewAsType(source, R.id.mapAddress, "field \'mMapAddress\'", TextView.class);
    target.mCarTime = Utils.findRequiredViewAsType(source, R.id.car_time, "field \'mCarTime\'", TextView.class);
    target.mBusTime = Utils.findRequiredViewAsType(source, R.id.bus_time, "field \'mBusTime\'", TextView.class);
    target.mBicycleTime = Utils.findRequiredViewAsType(source, R.id.bicycle_time, "field \'mBicycleTime\'", TextView.class);
    target.mWalkTime = Utils.findRequiredViewAsType(source, R.id.walk_time, "field \'mWalkTime\'", TextView.class);
    target.mMapTransportation = Utils.findRequiredViewAsType(source, R.id.map_transportation, "field \'mMapTransportation\'", TextView.class);
    target.mMapTransportationTitle = Utils.findRequiredViewAsType(source, R.id.map_transportation_title, "field \'mMapTransportationTitle\'", TextView.class);
    target.mMapMoreInfo = Utils.findRequiredViewAsType(source, R.id.map_more_info, "field \'mMapMoreInfo\'", ExpandableTextView.class);
    target.mMapMoreInfoTitle = Utils.findRequiredViewAsType(source, R.id.map_more_info_title, "field \'mMapMoreInfoTitle\'", TextView.class);
    // The apartment name is the last of the six clickable views. Lookups run in one fixed order,
    // so if any step throws, the fields set before it stay assigned on the activity.
    view = Utils.findRequiredView(source, R.id.apartment_name, "field \'mApartmentName\' and method \'onClick\'");
    target.mApartmentName = Utils.castView(view, R.id.apartment_name, "field \'mApartmentName\'", TextView.class);
    viewApartmentName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApartmentNameView = Utils.findRequiredView(source, R.id.apartment_name_view, "field \'mApartmentNameView\'");
    target.mApartmentPrice = Utils.findRequiredViewAsType(source, R.id.apartment_price, "field \'mApartmentPrice\'", TextView.class);
    target.mNearHouseList = Utils.findRequiredViewAsType(source, R.id.near_house_list, "field \'mNearHouseList\'", MyFixedListView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field \'mContent\'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field \'mScroll\'", ScrollView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field \'mZzFrameLayout\'", ZZFrameLayout.class);
    target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field \'grayLayout\'");
    target.mMapTransportationIcon = Utils.findRequiredViewAsType(source, R.id.map_transportation_icon, "field \'mMapTransportationIcon\'", ImageView.class);
    target.mMapTransportationLayout = Utils.findRequiredViewAsType(source, R.id.map_transportation_layout, "field \'mMapTransportationLayout\'", RelativeLayout.class);
    target.mMapMoreInfoIcon = Utils.findRequiredViewAsType(source, R.id.map_more_info_icon, "field \'mMapMoreInfoIcon\'", ImageView.class);
    target.mMapMoreInfoLayout = Utils.findRequiredViewAsType(source, R.id.map_more_info_layout, "field \'mMapMoreInfoLayout\'", RelativeLayout.class);
    // No listener is set on any view after the apartment name, so the clickable set is exactly the
    // six views kept in this object.
    target.mChargeDescriptionView = Utils.findRequiredView(source, R.id.charge_description_view, "field \'mChargeDescriptionView\'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of unbind, so a repeat call fails here instead of calling
    // setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared in the same order. Any field added to the
    // constructor needs a matching line here, or the activity keeps a reference to the old view.
    target.mViewPager = null;
    target.mBack = null;
    target.share = null;
    target.mRentPage = null;
    target.mTitle = null;
    target.mHouseId = null;
    target.mContainerLabel = null;
    target.activityLayout = null;
    target.mAddress = null;
    target.mTrafficAddressLayout = null;
    target.mGoSchoolTime = null;
    target.mDriveTimeTop = null;
    target.mBusTimeTop = null;
    target.mBicycleTimeTop = null;
    target.mWalkTimeTop = null;
    target.mTrafficLayout = null;
    target.mTrafficTimeLayout = null;
    target.mRecommendTitle = null;
    target.mRecommendLayout = null;
    target.mRecommendView = null;
    target.mRoomListView = null;
    target.mFacilityNum = null;
    target.mFacilityContentLayout = null;
    target.mFacilityLayout = null;
    target.mChargeDescriptionTitle = null;
    target.mChargeDescriptionDes = null;
    target.mapView = null;
    target.mTvViewMap = null;
    target.mMapAddress = null;
    target.mCarTime = null;
    target.mBusTime = null;
    target.mBicycleTime = null;
    target.mWalkTime = null;
    target.mMapTransportation = null;
    target.mMapTransportationTitle = null;
    target.mMapMoreInfo = null;
    target.mMapMoreInfoTitle = null;
    target.mApartmentName = null;
    target.mApartmentNameView = null;
    target.mApartmentPrice = null;
    target.mNearHouseList = null;
    target.mContent = null;
    target.mScroll = null;
    target.mZzFrameLayout = null;
    target.grayLayout = null;
    target.mMapTransportationIcon = null;
    target.mMapTransportationLayout = null;
    target.mMapMoreInfoIcon = null;
    target.mMapMoreInfoLayout = null;
    target.mChargeDescriptionView = null;

    // Listeners are removed through the views held here, not through the activity fields, which
    // are already null at this point. Each anonymous listener captured target, so removing it
    // drops that reference.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewTrafficAddressLayout.setOnClickListener(null);
    viewTrafficAddressLayout = null;
    viewTrafficTimeLayout.setOnClickListener(null);
    viewTrafficTimeLayout = null;
    viewFacilityLayout.setOnClickListener(null);
    viewFacilityLayout = null;
    viewApartmentName.setOnClickListener(null);
    viewApartmentName = null;

    // Clearing target marks this binder as spent, and any later unbind hits the check at the top.
    this.target = null;
  }
}
