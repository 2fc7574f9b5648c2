/*
 * Shows one rental listing. It fetches the listing detail by id and school id off the main thread,
 * then fills the header image pager, attribute texts, facility icons and description. On the map
 * it places markers for the house and the nearest school and asks a directions service for a
 * driving route between them. The listing id comes either from a parcelled list item or from a
 * bare "hid" extra, chosen in initData. detailResult, housePoint and schoolPoint are set
 * asynchronously and read later by click handlers, and the map view receives each lifecycle
 * callback the activity overrides.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mapbox.services.api.directions.v5.models.DirectionsResponse;
import com.mapbox.services.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.commons.geojson.LineString;
import com.welrofen.network.R;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.data.RentHouseListResult;
import com.braredex.flight.ui.adapter.ImagePagerAdapter;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

import java.util.List;

public class RentHouseDetailActivity extends BaseActivity {

    /**
     * Set only when the screen is opened through createIntent; when present, its hid is used in
     * place of any "hid" extra.
     */
    private RentHouseListResult listBean;
    /**
     * Null until the detail request delivers its result; populateViews and most click handlers
     * read every listing field from it.
     */
    private RentHouseDetailResult detailResult;
    /**
     * Sent with schoolId to the detail request.
     */
    private String rentHouseId;
    /**
     * Also passed on unchanged to the booking screen.
     */
    private String schoolId;

    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.share)
    ImageButton share;

    private ImagePagerAdapter pagerAdapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;

    @BindView(R.id.house_id)
    TextView houseId;
    @BindView(R.id.bedroom)
    TextView bedroom;
    @BindView(R.id.bathroom)
    TextView bathroom;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.house_price)
    TextView housePrice;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.furnishing)
    TextView furnishing;
    @BindView(R.id.house_introduce)
    ExpandableTextView houseIntroduce;
    @BindView(R.id.house_line1)
    View mHouseLine1;

    @BindView(R.id.facility_num)
    TextView facilityNum;
    @BindView(R.id.facility_content_layout)
    LinearLayout facilityContentLayout;
    @BindView(R.id.time_hint)
    TextView timeHint;
    @BindView(R.id.car_time)
    TextView carTime;
    @BindView(R.id.bicycle_time)
    TextView bicycleTime;
    @BindView(R.id.walk_time)
    TextView walkTime;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.action)
    Button action;

    @BindView(R.id.facility_txt)
    TextView mFacilityTxt;

    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Kept from onMapReady so drawRoute, which runs later from the directions callback, can add
     * the route line.
     */
    private MapboxMap mapboxMap;

    /**
     * Both points are built in onMapReady, longitude first; schoolPoint stays null when the
     * listing has no schools.
     */
    private Position housePoint;
    private Position schoolPoint;
    /**
     * First entry of the listing's schools list; while it is null the map gets no camera move,
     * markers or route.
     */
    private RentHouseDetailResult.SchoolsBean nearestSchool;

    /**
     * Read from the display in initData and used to size the description text.
     */
    private float screenDensity;
    private int screenWidth;

    @BindView(R.id.tv_view_map)
    TextView tvViewMap;

    /**
     * Loaded in initViews and read by the share handler for the host value it passes on.
     */
    private ApplyCooperationResult cooperationResult;

    @BindView(R.id.rent_page)
    TextView mRentPage;

    /**
     * Opens the detail from a list item; initData reads the parcelled bean back under the same
     * "listBean" key.
     */
    public static Intent createIntent(BaseActivity activity, RentHouseListResult listBean, String schoolId) {
        Intent intent = new Intent(activity, RentHouseDetailActivity.class);
        intent.putExtra("listBean", listBean);
        intent.putExtra("schoolId", schoolId);
        return intent;
    }

    /**
     * Opens the detail from only a listing id, which initData reads back under "hid" when no list
     * bean is present.
     */
    public static Intent createIntentByHid(BaseActivity activity, String hid, String schoolId) {
        Intent intent = new Intent(activity, RentHouseDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("schoolId", schoolId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_detail);
        requestDataDefault(0);
        // The map view must get onCreate with the saved state before the other lifecycle calls
        // forwarded below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        listBean = getIntent().getParcelableExtra("listBean");
        schoolId = getIntent().getStringExtra("schoolId");
        // A null bean means createIntentByHid was used, so the id comes from the hid extra
        // instead.
        if (null == listBean) {
            rentHouseId = getIntent().getStringExtra("hid");
        } else {
            rentHouseId = listBean.hid;
        }
        // Pixel width and density are stored for populateViews, which sizes the description from
        // them.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenDensity = dm.density;
    }

    @Override
    public void initViews() {
        mapView.clearFocus();
        cooperationResult = UserUtils.getApplyCooperationResult();
    }

    @Override
    public void loadData(final int page) {
        // Requests the detail on an IO thread and delivers the result on the main thread, where
        // the views are changed.
        addSubscription(httpClient.getRentHouseDetail(rentHouseId, schoolId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<RentHouseDetailResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Data<RentHouseDetailResult> data) {
                        // Stored before populateViews, which reads every field through
                        // detailResult.
                        detailResult = data.data;
                        populateViews();
                        showEmptyMessage(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the received page number is handed back for the error state,
                        // the error is shown as a toast, and no view is filled.
                        showErrorDefault(page);
                        ToastUtils.showError(e);
                    }
                }));
    }

    /**
     * Fills every section from detailResult, so it runs only after the request delivers. It also
     * registers the map callback and the view-map listeners, which read the same result later.
     */
    private void populateViews() {
        title.setText(detailResult.title);
        title1.setText(detailResult.address);
        // The pager and counter are set up only when there is at least one header image. With one
        // image the adapter does not wrap; with two or more it does.
        if (ListUtils.getSize(detailResult.headimglist) > 0) {
            pagerAdapter = new ImagePagerAdapter(activity, detailResult.headimglist);
            pagerAdapter.setInfinite(detailResult.headimglist.size() > 1);
            viewPager.setAdapter(pagerAdapter);
            if (detailResult.headimglist.size() >= 1) {
                // The counter starts at the first image, e.g. "1/3" for three images, and the
                // pager advances every 5000 ms.
                mRentPage.setText("1/" + detailResult.headimglist.size());
                viewPager.setInterval(5000);
                viewPager.startAutoScroll();
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position modulo the image count maps a pager position onto an image, e.g.
                    // with 3 images position 7 gives 7 % 3 = 1 and shows "2/3".
                    int p =detailResult.headimglist.size();
                    mRentPage.setText(((position % p)+1) + "/" + detailResult.headimglist.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        if (ListUtils.getSize(detailResult.schools) > 0) {
            nearestSchool = detailResult.schools.get(0);
        }
        // Bedroom, bathroom, type, rate, price and furnishing are filled only for typeid "1"; for
        // any other type these views keep whatever the layout gives them.
        if (TextUtils.equals("1", detailResult.typeid)) {
            bedroom.setText(detailResult.bedroom + "个卧室");
            bathroom.setText(detailResult.washingroom + "个卫浴");
            houseType.setText(detailResult.housetype);
            rate.setText(detailResult.rate);
            // The price text is sign, amount, "/" and unit; the price click handler splits this
            // text at the first "/".
            housePrice.setText(detailResult.sign + detailResult.price + "/" + detailResult.unit);
            // Only a furniture value of exactly "0" shows the no-furnishing text; any other value,
            // including null, shows the yes text.
            if (TextUtils.equals(detailResult.furniture, "0")) {
                furnishing.setText("无");
            } else {
                furnishing.setText("有");
            }
        }
        houseId.setText("房源编号：" + detailResult.sku);
        int num = ListUtils.getSize(detailResult.facilities);
        if (num == 0) {
            facilityContentLayout.setVisibility(View.GONE);
            mFacilityTxt.setVisibility(View.GONE);
        } else {
            facilityContentLayout.setVisibility(View.VISIBLE);
            mFacilityTxt.setVisibility(View.VISIBLE);
            // Beyond four facilities the counter shows the remainder, e.g. 6 facilities give four
            // icons and "+2". With four or fewer it is INVISIBLE rather than GONE, so it still
            // takes up its space.
            if (num > 4) {
                facilityNum.setVisibility(View.VISIBLE);
                facilityNum.setText("+" + (num - 4));
            } else {
                facilityNum.setVisibility(View.INVISIBLE);
            }
            // show at most four facility icons
            for (int i = 0; i < 4; i++) {
                if (num <= i) break;

                // Each icon is 25 units times the scaled density, e.g. 75 px square at a factor of
                // 3, with weight 1 so the icons share the row width.
                ImageView image = new ImageView(activity);
                float density = DeviceUtils.getScaledDensity(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (25 * density), (int) (25 * density));
                lp.weight = 1;
                RentHouseDetailResult.FacilitiesBean data = detailResult.facilities.get(i);
                // Icons skip both Glide's memory cache and its disk cache, so each display fetches
                // the URL again.
                Glide.with(activity).load(data.url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image);
                // Inserting at index i puts the icons, in list order, ahead of any children the
                // layout already holds.
                facilityContentLayout.addView(image, i, lp);
            }
        }

        if (TextUtils.isEmpty(detailResult.about)) {
            mHouseLine1.setVisibility(View.GONE);
            houseIntroduce.setVisibility(View.GONE);
        } else {
            mHouseLine1.setVisibility(View.VISIBLE);
            houseIntroduce.setVisibility(View.VISIBLE);
            // The text width is the screen width less 32 density-scaled pixels, e.g. 1080 - 3 × 32
            // = 984 for a 1080 px screen at density 3.
            float limitWidth = screenWidth - screenDensity * 32;
            houseIntroduce.a(detailResult.about, (int) limitWidth, 0);
        }

        timeHint.setText("距" + detailResult.schoolname + detailResult.distance + "千米");

        // keep the scroll view from stealing touches while the map area is pressed
        tvViewMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        scroll.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        scroll.requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener set below
                // still receives the tap.
                return false;
            }
        });

        // The map loads asynchronously, and all map work, including setting housePoint, happens in
        // this callback.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap map) {
                mapboxMap = map;
                // Position.fromCoordinates takes longitude then latitude, so posy is used as the
                // longitude and posx as the latitude.
                housePoint = Position.fromCoordinates(Double.parseDouble(detailResult.posy), Double.parseDouble(detailResult.posx));
                if (null != nearestSchool) {
                    schoolPoint = Position.fromCoordinates(Double.parseDouble(nearestSchool.posy), Double.parseDouble(nearestSchool.posx));
                    // The camera centre is the plain average of the two coordinates, e.g.
                    // latitudes 30.0 and 31.0 give 30.5.
                    LatLng center = new LatLng((housePoint.getLatitude() + schoolPoint.getLatitude()) / 2, (housePoint.getLongitude() + schoolPoint.getLongitude()) / 2);

                    map.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                    IconFactory iconFactory = IconFactory.getInstance(activity);
                    Icon houseIcon = iconFactory.fromResource(R.drawable.map_house);
                    Icon schoolIcon = iconFactory.fromResource(R.drawable.map_school);

                    // zoom out the farther the house is from the school
                    Float aFloat = Float.valueOf(detailResult.distance);
                    CameraPosition cameraPosition = null;
                    if (aFloat < 4) {
                        cameraPosition = new CameraPosition.Builder()
                                .target(center)
                                .zoom(11.0)
                                .build();
                    } else if (aFloat < 15) {
                        cameraPosition = new CameraPosition.Builder()
                                .target(center)
                                .zoom(10.0)
                                .build();
                    } else {
                        cameraPosition = new CameraPosition.Builder()
                                .target(center)
                                .zoom(9.0)
                                .build();
                    }
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    // House and school each get a marker with their own drawable icon.
                    map.addMarker(new MarkerOptions()
                            .icon(houseIcon)
                            .position(new LatLng(housePoint.getLatitude(), housePoint.getLongitude())));
                    map.addMarker(new MarkerOptions()
                            .icon(schoolIcon)
                            .position(new LatLng(schoolPoint.getLatitude(), schoolPoint.getLongitude())));
                    // The route is requested only when there is a school to route to. A
                    // ServicesException from building the request is printed, and the map keeps
                    // its markers without a route.
                    try {
                        requestDirections(housePoint, schoolPoint);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        tvViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // housePoint is set only inside onMapReady. A tap that arrives before the map is
                // ready is ignored.
                if (null == housePoint) {
                    return;
                }
                // The map screen receives the house coordinates, the school coordinates or null,
                // and the distance text.
                startActivity(RentHouseMapActivity.createIntent(activity, housePoint.getCoordinates(),
                        schoolPoint == null ? null : schoolPoint.getCoordinates(), detailResult.distance));
            }
        });
    }

    /**
     * Decodes the route geometry as a polyline with precision 6 and converts each Position to a
     * LatLng, keeping their order. It then draws the line on the stored map in a 5-wide teal
     * stroke; it relies on mapboxMap, which is set before any route is requested.
     */
    private void drawRoute(DirectionsRoute route) {
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 6);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }

        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#009688"))
                .width(5));
    }

    /**
     * Asks the Mapbox Directions service for a driving route with full overview geometry, using
     * the access token from resources. The call runs asynchronously, and only the first route
     * returned is drawn.
     */
    private void requestDirections(Position origin, Position destination) throws ServicesException {
        new com.mapbox.services.api.directions.v5.MapboxDirections.Builder<>()
                .setOrigin(origin)
                .setDestination(destination)
                .setOverview("full")
                .setProfile("driving")
                .setAccessToken(getString(R.string.map_access_token))
                .build()
                .enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // An error response without a body draws no route.
                if (null == response.body()) {
                    return;
                }
                List<DirectionsRoute> routes = response.body().getRoutes();
                // A null or empty route list leaves the map without a line.
                if (routes != null && routes.size() > 0) {
                    drawRoute(response.body().getRoutes().get(0));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DirectionsResponse> call, Throwable t) {

            }
        });
    }


    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * One handler for the four views bound with click listeners; the back button is bound but is
     * not routed here.
     */
    @OnClick({R.id.share, R.id.facility_content_layout, R.id.house_price, R.id.action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // A tap while the detail is still loading is ignored. When no cooperation host is
                // available, the share goes out with an empty host instead of null.
                if (null == detailResult) {
                    break;
                }
                if (null == cooperationResult || null == cooperationResult.info || TextUtils.isEmpty(cooperationResult.info.sp_host)) {
                    ShareHelper.showHouseShareSheet(activity, app, detailResult.id, detailResult.schoolid, detailResult.title, detailResult.schoolname,
                            "", 1, detailResult.distance);
                } else {
                    ShareHelper.showHouseShareSheet(activity, app, detailResult.id, detailResult.schoolid, detailResult.title, detailResult.schoolname,
                            cooperationResult.info.sp_host, 1, detailResult.distance);
                }
                break;
            case R.id.facility_content_layout:
                startActivity(RentHouseFacilityActivity.createIntent(activity, detailResult.facilities));
                break;
            case R.id.house_price:
                // toggle between the local price and the RMB price
                String s = housePrice.getText().toString();
                // The text before the first "/" is compared with the local price. A match means
                // the local price is showing, so the tap switches to RMB, and any other text
                // switches back. This relies on the price text always containing "/", which is
                // true for both formats set here. Without typeid "1" the price is never set, so
                // the tap is ignored when the text has no "/".
                if (s.indexOf("/") < 0) {
                    break;
                }
                String rmb = s.substring(0, s.indexOf("/"));
                if (rmb.equals(detailResult.sign + detailResult.price)) {
                    // E.g. with sign "$", price "100" and unit "month", the text "$100/month"
                    // matches and switches to the RMB sign and price over the same unit.
                    housePrice.setText(detailResult.rmb_sign + detailResult.rmb_price + "/" + detailResult.unit);
                } else {
                    housePrice.setText(detailResult.sign + detailResult.price + "/" + detailResult.unit);
                }
                break;
            case R.id.action:
                // The booking screen gets the whole detail result and the school id this screen
                // was opened with.
                startActivity(RentBookingActivity.createIntent(activity, detailResult, schoolId));
                break;
        }
    }

    /**
     * Each lifecycle override below calls super first and then forwards the same event to the map
     * view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that onCreate later passes back
        // to it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Auto scroll, started in populateViews, is stopped only here; onPause leaves it running.
        viewPager.stopAutoScroll();
    }
}
