/*
 * Shows one rental apartment. It reads a house id and a school id from the launching intent,
 * fetches the detail on a background thread and fills the page on the main thread. populateViews
 * feeds the photo pager, price, tags, travel times, room list, facility icons, charge notes, map
 * and a shuffled list of similar houses. The click handlers read houseDetail or the map positions
 * that step leaves behind. When the map is ready, it places house and school markers and draws a
 * driving route from the directions service.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.api.ServicesException;
import com.mapbox.services.api.directions.v5.MapboxDirections;
import com.mapbox.services.api.directions.v5.models.DirectionsResponse;
import com.mapbox.services.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.commons.geojson.LineString;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.data.RentHouseListResult;
import com.braredex.flight.ui.adapter.ImagePagerAdapter;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.ui.view.flowlayout.FlowLayout;
import com.braredex.flight.ui.view.flowlayout.TagAdapter;
import com.braredex.flight.ui.view.flowlayout.TagFlowLayout;
import com.braredex.flight.util.ActivityStackManager;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.RandomUtils;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 公寓详情页
 */
public class RentApartmentDetailActivity extends BaseActivity {
    /**
     * Set only when launched through newIntentFromList; then houseId comes from this item instead
     * of the "hid" extra.
     */
    private RentHouseListResult listItem;
    /**
     * Id sent to getRentHouseDetail; it comes from the list item's hid or from the "hid" extra,
     * depending on which factory built the intent.
     */
    private String houseId;
    /**
     * Passed to the detail request and to every activity opened from here (booking, nearby
     * houses), so the same school stays selected across pages.
     */
    private String schoolId;
    /**
     * Null until onNext stores the response; the share handler returns early while it is still
     * null.
     */
    private RentHouseDetailResult houseDetail;
    private ImagePagerAdapter imagePagerAdapter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bus_time_top)
    TextView mBusTimeTop;
    @BindView(R.id.drive_time_top)
    TextView mDriveTimeTop;
    @BindView(R.id.walk_time_top)
    TextView mWalkTimeTop;
    @BindView(R.id.bicycle_time_top)
    TextView mBicycleTimeTop;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.car_time)
    TextView mCarTime;
    @BindView(R.id.bus_time)
    TextView mBusTime;
    @BindView(R.id.bicycle_time)
    TextView mBicycleTime;
    @BindView(R.id.walk_time)
    TextView mWalkTime;
    @BindView(R.id.rent_page)
    TextView mRentPage;
    @BindView(R.id.apartment_price)
    TextView mApartmentPrice;
    @BindView(R.id.room_list_view)
    MyFixedListView mRoomListView;
    @BindView(R.id.facility_num)
    TextView mFacilityNum;
    @BindView(R.id.facility_content_layout)
    LinearLayout mFacilityContentLayout;
    @BindView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.map_address)
    TextView mMapAddress;
    @BindView(R.id.go_school_time)
    TextView mGoSchoolTime;
    @BindView(R.id.recommend_title)
    TextView mRecommendTitle;
    @BindView(R.id.recommend_view)
    View mRecommendView;
    @BindView(R.id.tv_view_map)
    TextView mTvViewMap;
    @BindView(R.id.container_label)
    TagFlowLayout mContainerLabel;
    @BindView(R.id.facility_layout)
    LinearLayout mFacilityLayout;
    @BindView(R.id.charge_description_des)
    ExpandableTextView mChargeDescriptionDes;
    @BindView(R.id.charge_description_title)
    TextView mChargeDescriptionTitle;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.charge_description_view)
    View mChargeDescriptionView;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.house_id)
    TextView mHouseId;
    @BindView(R.id.trafficTimeLayout)
    LinearLayout mTrafficTimeLayout;
    @BindView(R.id.traffic_layout)
    LinearLayout mTrafficLayout;
    @BindView(R.id.traffic_address_layout)
    FrameLayout mTrafficAddressLayout;
    @BindView(R.id.map_transportation_layout)
    RelativeLayout mMapTransportationLayout;
    @BindView(R.id.apartment_name)
    TextView mApartmentName;
    @BindView(R.id.map_more_Info)
    ExpandableTextView mMapMoreInfo;
    @BindView(R.id.map_more_info_Layout)
    RelativeLayout mMapMoreInfoLayout;
    @BindView(R.id.nearHouseList)
    MyFixedListView mNearHouseList;
    @BindView(R.id.apartmentName)
    View mApartmentNameView;
    @BindView(R.id.map_more_info_icon)
    ImageView mMapMoreInfoIcon;
    @BindView(R.id.map_transportation)
    TextView mMapTransportation;
    @BindView(R.id.map_transportation_title)
    TextView mMapTransportationTitle;
    @BindView(R.id.map_transportation_icon)
    ImageView mMapTransportationIcon;
    @BindView(R.id.map_more_info_title)
    TextView mMapMoreInfoTitle;
    /**
     * Rebuilt from actHousetag on every population: cleared, refilled with one row per activity
     * tag, then shown or hidden.
     */
    @BindView(R.id.activityLayout)
    LinearLayout activityLayout;
    @BindView(R.id.zz_frameLayout)
    ZZFrameLayout mZzFrameLayout;
    /**
     * Dim overlay shown while a room popup is open and hidden again by that popup's dismiss
     * listener.
     */
    @BindView(R.id.gray_layout)
    View grayLayout;
    /**
     * Visible only when initViews finds a cooperation result with an sp_host.
     */
    @BindView(R.id.share)
    ImageButton share;

    /**
     * Captured in onMapReady before requestRoute runs, so drawRoute always finds it set when a
     * route arrives.
     */
    private MapboxMap mapboxMap;

    /**
     * Filled in onMapReady; every map-opening click does nothing until it is set.
     */
    private Position houseLocation;
    /**
     * Stays null when the detail lists no school; the map intents then receive null for the school
     * coordinates.
     */
    private Position schoolLocation;
    /**
     * First entry of houseDetail.schools, picked in populateViews; without it, onMapReady places
     * no markers, moves no camera and requests no route.
     */
    private RentHouseDetailResult.SchoolsBean nearestSchool;

    /**
     * Screen width in pixels and density, read once in initData and used to size the two
     * expandable texts.
     */
    private int screenWidth;
    private float screenDensity;
    /**
     * Read in initViews; its info.sp_host both decides whether share is visible and is passed to
     * the share sheet.
     */
    private ApplyCooperationResult cooperationInfo;
    public RoomListAdapter roomAdapter;

    /**
     * Intent for opening by id alone; initData then reads "hid" because no "listBean" extra is
     * present.
     */
    public static Intent newIntent(Context context, String houseId, String schoolId) {
        Intent intent = new Intent(context, RentApartmentDetailActivity.class);
        intent.putExtra("hid", houseId);
        intent.putExtra("schoolId", schoolId);
        return intent;
    }

    /**
     * Intent carrying the whole list item as a Parcelable under "listBean"; initData takes the
     * house id from its hid field.
     */
    public static Intent newIntentFromList(BaseActivity context, RentHouseListResult listItem, String schoolId) {
        Intent intent = new Intent(context, RentApartmentDetailActivity.class);
        intent.putExtra("listBean", listItem);
        intent.putExtra("schoolId", schoolId);
        return intent;
    }

    @Override
    public void initData() {
        listItem = getIntent().getParcelableExtra("listBean");
        schoolId = getIntent().getStringExtra("schoolId");
        // A list item wins over the "hid" extra if both happen to be present.
        if (listItem == null) {
            houseId = getIntent().getStringExtra("hid");
        } else {
            houseId = listItem.hid;
        }
        // 获取屏幕宽度和密度
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics of the default display, so widthPixels is the full screen width, for example
        // 1080 with density 3.0.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenDensity = dm.density;
    }

    @OnClick({R.id.traffic_address_layout, R.id.address, R.id.traffic_time_layout, R.id.facility_layout, R.id.apartment_name
            , R.id.share
    })
    public void onClick(View view) {
        // The three address and traffic ids all open the same map screen with the house
        // coordinates, the school coordinates or null, and the distance string.
        switch (view.getId()) {
            case R.id.share:
                // Sharing needs the loaded detail, so a tap before the response arrives is
                // ignored; the button only shows when cooperationInfo has an sp_host, which is
                // passed as the share host.
                if (houseDetail == null) {
                    break;
                }
                ShareHelper.showHouseShareSheet(activity, app, houseDetail.id, houseDetail.schoolid, houseDetail.title, houseDetail.schoolname
                        , cooperationInfo.info.sp_host, 0, houseDetail.distance);
                break;
            case R.id.traffic_address_layout:
                if (houseLocation != null) {
                    startActivity(RentHouseMapActivity.createIntent(activity, houseLocation.getCoordinates(), schoolLocation == null ? null : schoolLocation.getCoordinates(), houseDetail.distance));
                }
                break;
            case R.id.address:
                if (houseLocation != null) {
                    startActivity(RentHouseMapActivity.createIntent(activity, houseLocation.getCoordinates(), schoolLocation == null ? null : schoolLocation.getCoordinates(), houseDetail.distance));
                }
                break;
            case R.id.traffic_time_layout:
                if (houseLocation != null) {
                    startActivity(RentHouseMapActivity.createIntent(activity, houseLocation.getCoordinates(), schoolLocation == null ? null : schoolLocation.getCoordinates(), houseDetail.distance));
                }
                break;
            case R.id.facility_layout:
                // Opens the full facility list, while this page shows at most four facility icons.
                startActivity(RentHouseFacilityActivity.createIntent(activity, houseDetail.facilities));
                break;
            case R.id.apartment_name:
                // Hands the whole detail object to the broker screen.
                startActivity(BrokerActivity.createIntent(activity, houseDetail));
                break;
        }
    }

    @Override
    public void initViews() {
        mapView.clearFocus();
        // The share button shows only when cooperationInfo, its info and info.sp_host are all
        // non-null; otherwise it is GONE and cannot be tapped.
        cooperationInfo = UserUtils.getApplyCooperationResult();
        if (cooperationInfo != null && cooperationInfo.info != null && cooperationInfo.info.sp_host != null) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitleText() {
        // No title text here; the title view is filled from houseDetail.title instead.
        return null;
    }


    @Override
    public void loadData(int requestCode) {
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // because populateViews touches views; the subscription is registered through
        // addSubscription.
        addSubscription(httpClient.getRentHouseDetail(houseId, schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<RentHouseDetailResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Data<RentHouseDetailResult> data) {
                        // Stored before populating because populateViews, the map callback it
                        // schedules and the click handlers all read houseDetail.
                        houseDetail = data.data;
                        populateViews();
                        showEmptyMessage(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error state for this request code is shown and the
                        // throwable is toasted; houseDetail keeps its previous value.
                        showErrorDefault(requestCode);
                        ToastUtils.showError(e);
                    }
                }));
    }

    private void populateViews() {
        // Expects houseDetail to be set. Sections backed by empty lists or strings are hidden
        // rather than left blank.
        mTitle.setText(houseDetail.title);
        mAddress.setText(houseDetail.address);
        mMapAddress.setText(houseDetail.address);
        if (ListUtils.size(houseDetail.headimglist) > 0) {
            imagePagerAdapter = new ImagePagerAdapter(activity, houseDetail.headimglist);
            // Infinite paging is used only with two or more photos; a single photo stays on one
            // page.
            imagePagerAdapter.setInfinite(houseDetail.headimglist.size() > 1);
            mViewPager.setAdapter(imagePagerAdapter);
            if (houseDetail.headimglist.size() >= 1) {
                // The counter starts at 1/N and the pager auto-advances every 5000 ms.
                mRentPage.setText(1 + "/" + houseDetail.headimglist.size());
                mViewPager.setInterval(5000);
                mViewPager.startAutoScroll();
            }
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // With infinite paging the position can exceed the photo count, so it wraps:
                    // with 3 photos, position 7 shows 7 % 3 + 1 = 2, that is "2/3".
                    mRentPage.setText(position % houseDetail.headimglist.size() + 1 + "/" + houseDetail.headimglist.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Takes the last character of the sign to find where the number starts. Example: sign
        // "A$", price "300" and unit "week" give "A$300/week"; "$" is found at index 1, so the
        // span runs from 2 to the "/" at 5 and enlarges "300". The sign must be non-empty for this
        // substring.
        String currency = houseDetail.sign.substring(houseDetail.sign.length() - 1);
        String priceStr = houseDetail.sign + houseDetail.price + "/" + houseDetail.unit;
        SpannableString ss = new SpannableString(priceStr);
        // The true flag makes 18 a dp size rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(sizeSpan, priceStr.indexOf(currency) + 1, priceStr.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mApartmentPrice.setText(ss);
        mHouseId.setText("房源编号：" + houseDetail.sku);
        // An empty or missing tag list leaves the label row as the layout defines it.
        if (houseDetail.housetag == null || houseDetail.housetag.size() == 0) {
        } else {
            // If setting the tag adapter throws, for example because Color.parseColor cannot read
            // a tag_color, the label row is hidden instead.
            try {
                if (houseDetail.housetag == null || houseDetail.housetag.size() == 0) {
                    mContainerLabel.setVisibility(View.GONE);
                } else {
                    mContainerLabel.setVisibility(View.VISIBLE);
                    mContainerLabel.setAdapter(new TagAdapter<RentHouseDetailResult.HousetagEntity>(houseDetail.housetag) {

                        @Override
                        public View getView(FlowLayout parent, int position, RentHouseDetailResult.HousetagEntity housetagEntity) {
                            // Each tag is a label_view TextView tinted with the tag's own color
                            // string.
                            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.label_view, null);
                            tv.setBackgroundColor(Color.parseColor(housetagEntity.tag_color));
                            tv.setText(housetagEntity.tagname);
                            return tv;
                        }
                    });
                }
            } catch (Exception e) {
                mContainerLabel.setVisibility(View.GONE);
            }
        }
        // Cleared first so that populating again does not stack duplicate activity rows.
        activityLayout.removeAllViews();
        if (!ListUtils.isEmpty(houseDetail.actHousetag)) {
            for (RentHouseDetailResult.ActHousetagBean actHousetagBean : houseDetail.actHousetag) {
                View activityItem = LayoutInflater.from(activity).inflate(R.layout.activity_liuxue_activity_item, activityLayout, false);
                TextView tag = activityItem.findViewById(R.id.tag);
                TextView des = activityItem.findViewById(R.id.des);
                tag.setText(actHousetagBean.tagname);
                des.setText(actHousetagBean.activity_description);
                activityLayout.addView(activityItem);
            }
            activityLayout.setVisibility(View.VISIBLE);
        } else {
            activityLayout.setVisibility(View.GONE);
        }
        // The heading names the school these travel times refer to.
        mGoSchoolTime.setText(getString(R.string.to_school_time, houseDetail.schoolname));
        // Each of the four travel modes shows in both the top row and the detail row, and both are
        // hidden together when that mode's time is empty; with no traffics object the whole time
        // block is hidden.
        if (houseDetail.traffics != null) {
            mTrafficTimeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(houseDetail.traffics.driving)) {
                mDriveTimeTop.setVisibility(View.VISIBLE);
                mDriveTimeTop.setText(houseDetail.traffics.driving);
                mCarTime.setVisibility(View.VISIBLE);
                mCarTime.setText(houseDetail.traffics.driving);
            } else {
                mDriveTimeTop.setVisibility(View.GONE);
                mCarTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.traffics.transit)) {
                mBusTimeTop.setVisibility(View.VISIBLE);
                mBusTimeTop.setText(houseDetail.traffics.transit);
                mBusTime.setVisibility(View.VISIBLE);
                mBusTime.setText(houseDetail.traffics.transit);
            } else {
                mBusTimeTop.setVisibility(View.GONE);
                mBusTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.traffics.cycling)) {
                mBicycleTimeTop.setVisibility(View.VISIBLE);
                mBicycleTimeTop.setText(houseDetail.traffics.cycling);
                mBicycleTime.setVisibility(View.VISIBLE);
                mBicycleTime.setText(houseDetail.traffics.cycling);
            } else {
                mBicycleTimeTop.setVisibility(View.GONE);
                mBicycleTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.traffics.walking)) {
                mWalkTimeTop.setVisibility(View.VISIBLE);
                mWalkTimeTop.setText(houseDetail.traffics.walking);
                mWalkTime.setVisibility(View.VISIBLE);
                mWalkTime.setText(houseDetail.traffics.walking);
            } else {
                mWalkTimeTop.setVisibility(View.GONE);
                mWalkTime.setVisibility(View.GONE);
            }
        } else {
            mTrafficTimeLayout.setVisibility(View.GONE);
        }
        // Cleared first for the same reason as the activity rows.
        mRecommendLayout.removeAllViews();
        if (!ListUtils.isEmpty(houseDetail.recommendReason)) {
            // Reasons are numbered from 1 in list order, so three reasons get the tags 1, 2 and 3.
            int i = 1;
            for (String string : houseDetail.recommendReason) {
                View recommendItem = LayoutInflater.from(activity).inflate(R.layout.activity_liuxue_tuijian_item, mRecommendLayout, false);
                TextView tag = recommendItem.findViewById(R.id.tag);
                TextView itemTxt = recommendItem.findViewById(R.id.itemTxt);
                tag.setText(String.valueOf(i++));
                itemTxt.setText(string);
                mRecommendLayout.addView(recommendItem);
            }
            // The title and separator follow the list: all shown together or all hidden together.
            mRecommendLayout.setVisibility(View.VISIBLE);
            mRecommendTitle.setVisibility(View.VISIBLE);
            mRecommendView.setVisibility(View.VISIBLE);
        } else {
            mRecommendLayout.setVisibility(View.GONE);
            mRecommendTitle.setVisibility(View.GONE);
            mRecommendView.setVisibility(View.GONE);
        }
        // The adapter is created, attached, given the rooms, measured and then notified; with no
        // rooms the list gets no adapter at all.
        if (ListUtils.size(houseDetail.rooms) > 0) {
            roomAdapter = new RoomListAdapter(activity);
            mRoomListView.setAdapter(roomAdapter);
            roomAdapter.rooms = houseDetail.rooms;
            mRoomListView.measureHeightToContent();
            roomAdapter.notifyDataSetChanged();
        }
        // The content block becomes visible only after the sections above are filled.
        mContent.setVisibility(View.VISIBLE);
        int numberOfFacilities = ListUtils.size(houseDetail.facilities);
        if (numberOfFacilities == 0) {
            mFacilityLayout.setVisibility(View.GONE);
        } else {
            mFacilityLayout.setVisibility(View.VISIBLE);

            // Only four icons are drawn and the rest are counted: 6 facilities show four icons and
            // "+2". With four or fewer the counter is INVISIBLE, so it still keeps its space.
            if (numberOfFacilities > 4) {
                mFacilityNum.setVisibility(View.VISIBLE);
                mFacilityNum.setText("+" + (numberOfFacilities - 4));
            } else {
                mFacilityNum.setVisibility(View.INVISIBLE);
            }

            // Adds min(4, count) icons. Each is 25 units scaled by the device's scaled density (50
            // px at 2.0) and gets weight 1, so they share the row equally. Glide skips both memory
            // and disk cache, so the icons are fetched again each time.
            for (int i = 0; i < 4 && numberOfFacilities > i; i++) {
                ImageView facilityImg = new ImageView(activity);
                float scaledDensity = DeviceUtils.getScaledDensity(activity);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) (25
                        * scaledDensity), (int) (25 * scaledDensity));
                param.weight = 1;
                RentHouseDetailResult.FacilitiesBean bean = houseDetail.facilities.get(i);
                Glide.with(activity).load(bean.url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(facilityImg);
                mFacilityContentLayout.addView(facilityImg, i, param);
            }

        }

        if (!ListUtils.isEmpty(houseDetail.priceDescs)) {
            mChargeDescriptionTitle.setVisibility(View.VISIBLE);
            mChargeDescriptionDes.setVisibility(View.VISIBLE);
            mChargeDescriptionView.setVisibility(View.VISIBLE);
            // Builds numbered lines such as "1.title:remark", one per price note, each ending in a
            // newline.
            StringBuffer sb = new StringBuffer();
            int i = 1;
            for (RentHouseDetailResult.PriceDescsBean bean : houseDetail.priceDescs) {
                sb.append(i++ + "." + bean.title + ":" + bean.remark + "\n");
            }
            // Width is the screen width minus 32dp, for example 1080 - 32 * 3.0 = 984 px, passed
            // with the text as the second argument.
            float width = screenWidth - 32 * screenDensity;
            mChargeDescriptionDes.a(sb.toString(), (int) width, 0);
        } else {
            mChargeDescriptionTitle.setVisibility(View.GONE);
            mChargeDescriptionDes.setVisibility(View.GONE);
            mChargeDescriptionView.setVisibility(View.GONE);
        }

        // Only the first school in the list is used for the markers, the camera and the route.
        if (ListUtils.size(houseDetail.schools) > 0) {
            nearestSchool = houseDetail.schools.get(0);
        }
        // Map work waits for the asynchronous map: positions, markers and the route are built only
        // inside this callback, so houseLocation stays null and map taps do nothing until it runs.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                RentApartmentDetailActivity.this.mapboxMap = mapboxMap;
                // Position.fromCoordinates takes longitude first, so posy is read as longitude and
                // posx as latitude; the same order is used for the school.
                houseLocation = Position.fromCoordinates(Double.parseDouble(houseDetail.posy), Double.parseDouble(houseDetail.posx));
                if (nearestSchool != null) {
                    schoolLocation = Position.fromCoordinates(Double.parseDouble(nearestSchool.posy), Double.parseDouble(nearestSchool.posx));
                    // The camera centre is the midpoint of house and school, so latitudes 10.0 and
                    // 12.0 give 11.0.
                    LatLng centerLatlon = new LatLng((houseLocation.getLatitude() + schoolLocation.getLatitude()) / 2, (houseLocation.getLongitude() + schoolLocation.getLongitude()) / 2);
                    mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");
                    IconFactory iconFactory = IconFactory.getInstance(activity);
                    Icon houseIcon = iconFactory.fromResource(R.drawable.map_house);
                    Icon schoolIcon = iconFactory.fromResource(R.drawable.map_school);
                    // Zoom comes from the distance string: 2 gives zoom 11, 8 gives zoom 10 and 20
                    // gives zoom 9, so farther schools get a wider view.
                    Float houseDistance = Float.valueOf(houseDetail.distance);
                    CameraPosition position = null;
                    if (houseDistance < 4) {
                        position = new CameraPosition.Builder()
                                .target(centerLatlon)
                                .zoom(11)
                                .build();
                    } else if (houseDistance > 4 && houseDistance < 15) {
                        position = new CameraPosition.Builder()
                                .target(centerLatlon)
                                .zoom(10)
                                .build();
                    } else {
                        position = new CameraPosition.Builder()
                                .target(centerLatlon)
                                .zoom(9)
                                .build();
                    }
                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                    // House and school markers use their own drawable icons at the parsed
                    // positions.
                    mapboxMap.addMarker(new MarkerOptions().icon(houseIcon).position(
                            new LatLng(houseLocation.getLatitude(), houseLocation.getLongitude())
                    ));
                    mapboxMap.addMarker(new MarkerOptions().icon(schoolIcon).position(
                            new LatLng(schoolLocation.getLatitude(), schoolLocation.getLongitude())
                    ));
                    // A ServicesException raised while building the directions request is printed,
                    // and the map keeps its markers without a route line.
                    try {
                        requestRoute(houseLocation, schoolLocation);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The "view map" link opens the same map screen as the address clicks and has the same
        // houseLocation guard.
        mTvViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (houseLocation != null) {
                    startActivity(RentHouseMapActivity.createIntent(activity,
                            houseLocation.getCoordinates(),
                            schoolLocation == null ? null : schoolLocation.getCoordinates(),
                            houseDetail.distance));
                }
            }
        });

        // The transportation block appears only when that text is non-empty.
        if (TextUtils.isEmpty(houseDetail.transportation)) {
            mMapTransportationLayout.setVisibility(View.GONE);
        } else {
            mMapTransportationLayout.setVisibility(View.VISIBLE);
            mMapTransportation.setText(houseDetail.transportation);
        }

        if (TextUtils.isEmpty(houseDetail.nearbyfacilities)) {
            mMapMoreInfoLayout.setVisibility(View.GONE);
        } else {
            mMapMoreInfoLayout.setVisibility(View.VISIBLE);
            float width = screenWidth - 52 * screenDensity;
            // Collapses doubled bullets into one and turns <br/> tags into newlines; the width
            // passed sets aside 52dp of the screen width.
            mMapMoreInfo.a(houseDetail.nearbyfacilities.replace("●●", "●").replace("<br/>", "\n"), (int) width, 0);
        }

        // The broker row and its view are both hidden when there is no broker or the broker's name
        // is empty.
        if (houseDetail.broker == null || TextUtils.isEmpty(houseDetail.broker.name)) {
            mApartmentName.setVisibility(View.GONE);
            mApartmentNameView.setVisibility(View.GONE);
        } else {
            mApartmentName.setVisibility(View.VISIBLE);
            mApartmentNameView.setVisibility(View.VISIBLE);
            mApartmentName.setText(getString(R.string.apartment_name, houseDetail.broker.name));
        }
        int size = ListUtils.size(houseDetail.similarHouses);
        // 周边房源
        if (size != 0) {
            List<RentHouseDetailResult.SimilarHousesBean> list = houseDetail.similarHouses;
            // Copies the list into a new array and shuffles that copy, so nearby houses appear in
            // a new random order each time the page is populated, while similarHouses keeps its
            // order.
            RentHouseDetailResult.SimilarHousesBean[] result = list.toArray(new RentHouseDetailResult.SimilarHousesBean[list.size()]);
            RandomUtils.shuffleArray(result);
            nearbyAdapter = new NearbyHouseAdapter(activity);
            mNearHouseList.setAdapter(nearbyAdapter);
            nearbyAdapter.houses = result;
            // The adapter is notified before measuring here, the reverse of the room list order.
            nearbyAdapter.notifyDataSetChanged();
            mNearHouseList.measureHeightToContent();
            mNearHouseList.setVisibility(View.VISIBLE);
        } else {
            mNearHouseList.setVisibility(View.GONE);
        }
    }


    /**
     * Created in populateViews only when similar houses exist.
     */
    public NearbyHouseAdapter nearbyAdapter;

    /**
     * Renders the shuffled similar houses. The array starts empty, so getCount is 0 until
     * populateViews assigns it.
     */
    public class NearbyHouseAdapter extends BaseAdapter {
        public RentHouseDetailResult.SimilarHousesBean[] houses = new RentHouseDetailResult.SimilarHousesBean[0];
        public Context context;
        public LayoutInflater inflater;

        public NearbyHouseAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public RentHouseDetailResult.SimilarHousesBean getHouse(int position) {
            // Indexes the array directly, so position must be below houses.length.
            return this.houses[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return getHouse(position);
        }


        /**
         * Row widgets bound from the row view in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.iamge_number)
            TextView iamgeNumber;
            @BindView(R.id.image_layout)
            FrameLayout imageLayout;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.address)
            TextView address;
            @BindView(R.id.price)
            TextView price;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


        @Override
        public int getCount() {
            return houses.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is given, and its ViewHolder is kept in
            // the view tag. Recycled rows reuse that holder and get their texts and a new click
            // listener for the current position.
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.zhoubian_fangyuan_item_liuxue, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RentHouseDetailResult.SimilarHousesBean house = getHouse(position);
            // The thumbnail is loaded only when a URL is present, bypassing Glide's memory and
            // disk caches.
            if (!TextUtils.isEmpty(house.thumburl)) {
                Glide.with(activity).load(house.thumburl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // typeid "3" opens another apartment detail and "1" opens a house detail. Any
                    // other value opens nothing.
                    if ("3".equals(house.typeid)) {
                        intent = RentApartmentDetailActivity.newIntent(activity, house.id, schoolId);
                    } else if ("1".equals(house.typeid)) {
                        intent = RentHouseDetailActivity.createIntentByHid(activity, house.id, schoolId);
                    } else {
                        return;
                    }
                    startActivity(intent);
                }
            });
            holder.title.setText(house.title);
            holder.address.setText(house.address);
            // Price reads sign, price, "/" and unit, for example "A$300/week".
            holder.price.setText(house.sign + house.price + "/" + house.unit);
            return convertView;
        }
    }

    /*
             *绘制路线
             */
    private void drawRoute(DirectionsRoute route) {
        // Decodes the route's encoded geometry at precision 6, where coordinates are scaled by
        // 10^6, into positions, then copies each into a LatLng for the polyline.
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 6);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude()
            );
        }
        // Draw polyline on map
        //绘制路线   points--线路点  5--线路宽度
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#009688"))
                .width(5));

    }

    /**
     * Builds a driving directions request from origin to destination with the full overview
     * geometry and the token from the map_access_token string, then runs it asynchronously; only
     * the first returned route is drawn.
     */
    private void requestRoute(Position origin, Position destination) throws ServicesException {
        //get route，构造路线信息的 请求
        MapboxDirections.Builder<?> builder = new MapboxDirections.Builder<>();
        builder.setOrigin(origin).setDestination(destination).setOverview("full").setProfile("driving").setAccessToken(getString(R.string.map_access_token));
        //获取路线信息
        MapboxDirections apiDirectionsClient = builder.build();
        //访问网络   获取路线信息
        apiDirectionsClient.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // Without a body nothing is drawn; when the route list is empty, nothing
                // is drawn. Failures are ignored silently.
                if (response.body() == null) {
                    return;
                }
                List<DirectionsRoute> routeList = response.body().getRoutes();
                if (routeList != null && routeList.size() > 0) {
                    // Reads the body again and takes route 0, the first route the service
                    // returned.
                    DirectionsRoute route = response.body().getRoutes().get(0);
                    drawRoute(route);
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the detail request and before mapView.onCreate, which
        // receives the saved state.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_apartment_detail);
        requestDataDefault(0);
        mapView.onCreate(savedInstanceState);
        //将该Activity 加入到 activityManager 的堆栈中。
        ActivityStackManager.getInstance().pushActivity(this);
        // 堆栈中已有三个时结束最早的一个
        Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivities();
        // The count includes this activity, pushed just before, and only a count of exactly 3
        // finishes index 0, the oldest entry.
        if (activityStack.size() == 3) {
            ActivityStackManager.getInstance().finishActivity(activityStack.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the map, stops the photo pager's auto scroll, then asks the stack manager to
        // finish this activity.
        mapView.onDestroy();
        mViewPager.stopAutoScroll();
        ActivityStackManager.getInstance().finishActivity(this);
    }

    /**
     * This and the lifecycle callbacks below forward each event to the MapView, which Mapbox needs
     * in order to run its rendering lifecycle.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Lists the apartment's rooms. rooms is a raw List whose items getView casts to RoomsEntity.
     * Each row shows picture, price, size and bed line, rent period and a booking button, and
     * opens a details popup when tapped.
     */
    public class RoomListAdapter extends BaseAdapter {

        public List rooms = new ArrayList();
        public Activity activity;
        public LayoutInflater inflater;

        public RoomListAdapter(Activity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        public int getCount() {
            // Starts at 0 because rooms begins as an empty list until populateViews assigns
            // houseDetail.rooms.
            return this.rooms.size();
        }

        public Object getItem(int position) {
            return this.rooms.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            RoomViewHolder holder;
            if (convertView == null) {
                holder = new RoomViewHolder();
                // Inflated against mRoomListView for its layout params without attaching. Each
                // widget is looked up once and cached in the RoomViewHolder tag.
                convertView = this.inflater.inflate(R.layout.apartment_room_item, mRoomListView, false);
                holder.name = convertView.findViewById(R.id.name);
                holder.measure = convertView.findViewById(R.id.measure);
                holder.icon = convertView.findViewById(R.id.icon);
                holder.rentTime = convertView.findViewById(R.id.rent_time);
                holder.price = convertView.findViewById(R.id.price);
                holder.bookingButton = convertView.findViewById(R.id.yuding);
                convertView.setTag(holder);
            } else {
                holder = (RoomViewHolder) convertView.getTag();
            }
            RentHouseDetailResult.RoomsEntity room = (RentHouseDetailResult.RoomsEntity) this.getItem(position);
            // The room picture also bypasses Glide's memory and disk caches.
            Glide.with(activity).load(room.thumburl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.icon);
            holder.price.setText(room.sign + room.amount + "/" + room.unit);
            if (!TextUtils.isEmpty(room.title)) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(room.title);
            } else {
                holder.name.setVisibility(View.GONE);
            }
            StringBuffer measureStr = new StringBuffer();
            // The size line appears only when both areas are present and not "0.00". Equal areas
            // show once, such as "15.00m²"; different ones show a range, so 12.00 and 18.00 give
            // "12.00m² - 18.00m²". Bed type and bed size are appended with "|" only inside this
            // branch.
            if (!TextUtils.isEmpty(room.min_area) && !"0.00".equals(room.min_area)
                    && !TextUtils.isEmpty(room.area)
                    && !"0.00".equals(room.area)) {
                if (room.min_area.equals(room.area)) {
                    measureStr.append(room.min_area + "m²");
                } else {
                    measureStr.append(room.min_area + "m²" + " - " + room.area + "m²");
                }
                if (!TextUtils.isEmpty(room.bed_type)) {
                    measureStr.append("|").append(room.bed_type);
                }
                if (!TextUtils.isEmpty(room.bed_size)) {
                    measureStr.append("|").append(room.bed_size);
                }
            }
            if (!TextUtils.isEmpty(measureStr.toString())) {
                holder.measure.setVisibility(View.VISIBLE);
                holder.measure.setText(measureStr.toString());
            } else {
                holder.measure.setVisibility(View.GONE);
            }
            StringBuffer rentTimeStr = new StringBuffer();
            // Rent line: the start date, a " | " separator when a rent time exists, then the rent
            // time formatted into the rent_time string plus rentunit, unless the rent time is "0".
            if (!TextUtils.isEmpty(room.from_date)) {
                rentTimeStr.append(getString(R.string.start_rent_time) + room.from_date);
                if (!TextUtils.isEmpty(room.rent_time)) {
                    rentTimeStr.append(" | ");
                }
            }
            if (!TextUtils.isEmpty(room.rent_time) && !room.rent_time.equals("0")) {
                rentTimeStr.append(String.format(getString(R.string.rent_time), room.rent_time) + room.rentunit);
            }
            if (!TextUtils.isEmpty(rentTimeStr.toString())) {
                holder.rentTime.setVisibility(View.VISIBLE);
                holder.rentTime.setText(rentTimeStr.toString());
            } else {
                holder.rentTime.setVisibility(View.GONE);
            }
            // Booking passes the whole detail, this room's id and the school id.
            holder.bookingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RentBookingActivity.createIntentWithRoom(RentApartmentDetailActivity.this, houseDetail, room.id, schoolId));
                }
            });
            // Each tap builds a new popup of room details, centred on the window.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出一个popupwindow
                    View popUpView = getLayoutInflater().inflate(R.layout.popup_house_type, mZzFrameLayout, false);
                    AutoScrollViewPager vp = popUpView.findViewById(R.id.pop_view_pager);
                    TextView pageNum = popUpView.findViewById(R.id.page_num);
                    TextView houseTitle = popUpView.findViewById(R.id.tv_house_title);
                    TextView rentTime = popUpView.findViewById(R.id.tv_rent_time);
                    TextView rentPeriod = popUpView.findViewById(R.id.tv_rent_period);
                    TextView bedType = popUpView.findViewById(R.id.tv_bedtype);
                    TextView houseTypeTip = popUpView.findViewById(R.id.tv_house_detail);
                    TextView rentPrice = popUpView.findViewById(R.id.tv_rent_price);
                    TextView houseType = popUpView.findViewById(R.id.tv_house_area);
                    ImageView close = popUpView.findViewById(R.id.close_btn);
                    Button booking = (Button) popUpView.findViewById(R.id.booking);
                    if (TextUtils.isEmpty(room.title)) {
                        houseTitle.setVisibility(View.GONE);
                    } else {
                        houseTitle.setVisibility(View.VISIBLE);
                        houseTitle.setText(room.title);
                    }
                    // 房型面积
                    if (!TextUtils.isEmpty(room.min_area)
                            && !TextUtils.isEmpty(room.area)
                            && !"0.00".equals(room.min_area)
                            && !"0.00".equals(room.area)) {
                        // Uses the same area rule as the row text; 12.00 and 18.00 give the area
                        // label followed by "12.00m²-18.00m²".
                        houseType.setVisibility(View.VISIBLE);
                        if (room.min_area.equals(room.area)) {
                            houseType.setText(getString(R.string.room_area_str) + room.area + "m²");
                        } else {
                            houseType.setText(getString(R.string.room_area_str) + room.min_area + "m²-" + room.area + "m²");
                        }
                    } else {
                        houseType.setVisibility(View.GONE);
                    }

                    // The bed line needs a bed type; the bed size, when present, is appended
                    // directly after it.
                    if (!TextUtils.isEmpty(room.bed_type)) {
                        bedType.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(room.bed_size)) {
                            bedType.setText(getString(R.string.bedtype_size_str) + room.bed_type + room.bed_size);
                        } else {
                            bedType.setText(getString(R.string.bedtype_size_str) + room.bed_type);
                        }
                    } else {
                        bedType.setVisibility(View.GONE);
                    }

                    // 可入住日期
                    if (!TextUtils.isEmpty(room.from_date)) {
                        rentTime.setVisibility(View.VISIBLE);
                        rentTime.setText(getString(R.string.start_rent_time) + room.from_date + " | ");
                    } else {
                        rentTime.setVisibility(View.GONE);
                    }

                    // 入住时长
                    if (!TextUtils.isEmpty(room.rent_time) && !TextUtils.isEmpty(room.rentunit) && !room.rent_time.equals("0")) {
                        // The period is shown only with a non-empty rent time, a non-empty unit
                        // and a rent time other than "0".
                        rentPeriod.setVisibility(View.VISIBLE);
                        rentPeriod.setText(String.format(getResources().getString(R.string.rent_time), room.rent_time) + room.rentunit);
                    } else {
                        rentPeriod.setVisibility(View.GONE);
                        rentPeriod.setText(R.string.rent_time);
                    }

                    // 房型描述
                    if (!TextUtils.isEmpty(room.description)) {
                        // The description and price texts are set to empty strings rather than
                        // hidden when their data is missing.
                        houseTypeTip.setText(room.description);
                    } else {
                        houseTypeTip.setText("");
                    }

                    // 租金
                    if (!TextUtils.isEmpty(room.amount)) {
                        rentPrice.setText(room.sign + room.amount);
                    } else {
                        rentPrice.setText("");
                    }

                    // Room photos page infinitely only when there are two or more, and they
                    // auto-advance every 3000 ms; with no photos the pager gets no adapter.
                    if (ListUtils.size(room.imglist) > 0) {
                        ImagePagerAdapter adapter = new ImagePagerAdapter(activity, room.imglist);
                        adapter.setInfinite(ListUtils.size(room.imglist) > 1);
                        vp.setAdapter(adapter);

                        if (ListUtils.size(room.imglist) >= 1) {
                            pageNum.setText("1/" + ListUtils.size(room.imglist));
                            vp.setInterval(3000);
                            vp.startAutoScroll();
                        }
                    }

                    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Wraps the pager position into the photo count, so position 5 with 2
                            // photos shows 5 % 2 + 1 = 2.
                            int num = position % ListUtils.size(room.imglist) + 1;
                            pageNum.setText(num + "/" + ListUtils.size(room.imglist));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    booking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(RentBookingActivity.createIntentWithRoom(RentApartmentDetailActivity.this, houseDetail, room.id, schoolId));
                        }
                    });

                    // A WRAP_CONTENT popup that takes focus; the fully transparent background
                    // drawable together with outside-touchable lets a touch outside dismiss it.
                    final PopupWindow popupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00F8F8F8")));
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    //刷新状态
                    popupWindow.update();
                    popupWindow.setAnimationStyle(R.style.popwin_animation);
                    //控制展示位置
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    // The grey overlay appears with the popup and is hidden by the dismiss
                    // listener, which runs for the close button, outside touches and back.
                    grayLayout.setVisibility(View.VISIBLE);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            grayLayout.setVisibility(View.GONE);
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }
            });

            return convertView;
        }

    }

    /**
     * Cached widgets of one room row, filled once when the row is inflated.
     */
    class RoomViewHolder {
        TextView name;
        TextView measure;
        TextView rentTime;
        TextView price;
        Button bookingButton;
        ImageView icon;
    }

}
