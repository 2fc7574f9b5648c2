/*
 * Shows a rental house on a Mapbox map, with an optional school, a driving route between them, and
 * nearby places fetched by category from the Foursquare venue search. initData reads the launch
 * data from createIntent. initViews fills the tab-indexed tables (tab views, query strings, marker
 * icons) and the grid items. setupTabsAndMap wires the tabs, then places the camera and the house
 * and school markers once the map is ready. Category tabs stay disabled until drawRoute runs after
 * a successful route request. Tabs 1 to 11, and every grid entry except the first, go through
 * toggleCategory, which caches markers per query and keeps tab selection and grid status in step.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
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
import com.mapbox.services.commons.geojson.LineString;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.MapItemInfo;
import com.braredex.flight.data.MapNearResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentHouseMapActivity extends BaseActivity {

    @BindView(R.id.ll_open)
    LinearLayout mLlOpen;
    @BindView(R.id.activity_map_juli)
    RelativeLayout activityMapJuli;
    @BindView(R.id.rv_open)
    RecyclerView mRvOpen;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tab_0)
    TextView tab0;
    @BindView(R.id.tab_8)
    TextView tab8;
    @BindView(R.id.tab_10)
    TextView tab10;
    @BindView(R.id.tab_11)
    TextView tab11;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.tab_3)
    TextView tab3;
    @BindView(R.id.tab_4)
    TextView tab4;
    @BindView(R.id.tab_5)
    TextView tab5;
    @BindView(R.id.tab_6)
    TextView tab6;
    @BindView(R.id.tab_7)
    TextView tab7;
    @BindView(R.id.tab_9)
    TextView tab9;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.map)
    com.mapbox.mapboxsdk.maps.MapView map;

    /**
     * Indexed by tab number 0 to 11. The same index picks the query in queryStrings and the marker
     * icon in iconResIds, so all three tables must stay in the same order.
     */
    TextView[] tabViews = new TextView[12];
    int[] iconResIds = new int[12];
    com.mapbox.services.commons.models.Position houseLocation;
    com.mapbox.services.commons.models.Position schoolLocation;
    /**
     * Keyed by query string and filled only after a successful venue search. A search that found
     * no venues is stored as an empty list, which toggleCategory treats as not cached.
     */
    ArrayMap<String, List<MarkerViewOptions>> markersByCategory = new ArrayMap<>();
    private MapboxMap mapboxMap;
    private ArrayList<String> queryStrings;
    private Intent intent;
    private String distance;
    private LatLng centerLatLng;
    /**
     * Set only when a directions response arrives with a body.
     */
    private DirectionsRoute route = null;
    private MapItemAdapter adapter;
    /**
     * Unlike the tabs, this list has no entry for tab 3, so tab numbers from 4 up sit one index
     * lower here.
     */
    private List<MapItemInfo> items;

    /**
     * school may be null; then no route is requested and tab 0 is hidden. When school is present,
     * distance must parse with Float.valueOf, because the camera zoom is chosen from it.
     */
    public static Intent createIntent(Activity context, double[] house, double[] school, String distance) {
        Intent intent = new Intent(context, RentHouseMapActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("school", school);
        intent.putExtra("distance", distance);
        return intent;
    }

    /**
     * Needs initViews to have filled tabViews and queryStrings, and initData to have set
     * houseLocation, because all three are dereferenced straight away.
     */
    private void setupTabsAndMap(final Bundle savedInstanceState) {

        for (int index = 0; index < tabViews.length; index++) {
            // Every tab starts disabled and drawRoute enables them all once a route is drawn, so
            // the strip stays unclickable without a route.
            tabViews[index].setEnabled(false);
            if (index == 0) {
                final String query = queryStrings.get(index);
                // Tab 0 acts as a reset: it takes every cached category's markers off the map and
                // leaves only itself selected. The cache and the grid statuses are left as they
                // are, so a later category click re-adds the cached markers without a new search.
                tabViews[index].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (ArrayMap.Entry<String, List<MarkerViewOptions>> entry : markersByCategory.entrySet()) {
                            String key = entry.getKey();
                            for (MarkerViewOptions options : entry.getValue()) {
                                mapboxMap.removeMarker(options.getMarker());
                            }
                        }
                        for (int index = 0; index < tabViews.length; index++) {
                            tabViews[index].setSelected(false);
                        }
                        tabViews[0].setSelected(true);
                    }
                });
            } else {
                final String query = queryStrings.get(index);
                // The index is copied into a final local so each listener keeps its own tab
                // number.
                final int position = index;
                tabViews[index].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCategory(position, query);
                    }
                });
            }
        }

        // With a school, the camera centres on the midpoint of the two points; for example,
        // latitudes 30.0 and 30.2 give 30.1. Without one, it centres on the house.
        if (schoolLocation != null) {
            centerLatLng =
                    new LatLng((houseLocation.getLatitude() + schoolLocation.getLatitude()) / 2,
                            (houseLocation.getLongitude() + schoolLocation.getLongitude()) / 2);
        } else {
            centerLatLng =
                    new LatLng(houseLocation.getLatitude(), houseLocation.getLongitude());
        }

        // Everything that uses mapboxMap runs in this callback or later, because the field stays
        // null until the map is ready.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                RentHouseMapActivity.this.mapboxMap = mapboxMap;

                RentHouseMapActivity.this.mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                IconFactory iconFactory = IconFactory.getInstance(activity);
                Icon houseIcon = iconFactory.fromResource(R.drawable.map_house);
                Icon schoolIcon = iconFactory.fromResource(R.drawable.map_school);

                if (centerLatLng != null && houseLocation != null && schoolLocation != null) {

                    // "0" gives zoom 10 and is checked first. Otherwise, below 4 gives 11,
                    // strictly between 4 and 15 gives 10, and anything else gives 9. So "2.5"
                    // gives 11, "8" gives 10, and exactly "4" falls through to 9.
                    Float aFloatDistance = Float.valueOf(distance);
                    CameraPosition position;

                    if ("0".equals(distance)) {
                        position = new CameraPosition.Builder()
                                .target(centerLatLng)
                                .zoom(10)
                                .build();
                    } else if (aFloatDistance < 4) {
                        position = new CameraPosition.Builder()
                                .target(centerLatLng)
                                .zoom(11)
                                .build();
                    } else if (aFloatDistance > 4 && aFloatDistance < 15) {
                        position = new CameraPosition.Builder()
                                .target(centerLatLng)
                                .zoom(10)
                                .build();
                    } else {
                        position = new CameraPosition.Builder()
                                .target(centerLatLng)
                                .zoom(9)
                                .build();
                    }

                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                    if (houseLocation != null) {
                        mapboxMap.addMarker(new MarkerViewOptions()
                                .icon(houseIcon)
                                .position(new LatLng(houseLocation.getLatitude(), houseLocation.getLongitude())));
                    }
                    if (schoolLocation != null) {
                        mapboxMap.addMarker(new MarkerViewOptions()
                                .icon(schoolIcon)
                                .position(new LatLng(schoolLocation.getLatitude(), schoolLocation.getLongitude())));
                    }
                    // A ServicesException from requestRoute is only printed, and the tabs then
                    // stay disabled.
                    try {
                        requestRoute(houseLocation, schoolLocation);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                } else if (houseLocation != null) {

                    // With no school there is no route, so drawRoute never enables the tabs on
                    // this path.
                    CameraPosition position = new CameraPosition.Builder()
                            .target(centerLatLng) // Sets the new camera position
                            .zoom(10) // Sets the zoom
                            .build();
                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                    mapboxMap.addMarker(new MarkerViewOptions()
                            .icon(houseIcon)
                            .position(new LatLng(houseLocation.getLatitude(), houseLocation.getLongitude())));
                }
            }
        });

        // Tab 0 starts selected when there is a school and is removed from the strip otherwise.
        if (schoolLocation != null) {
            tabViews[0].setSelected(true);
        } else {
            tabViews[0].setVisibility(View.GONE);
        }
    }

    private void drawRoute(DirectionsRoute route) {
        // Decodes the route's encoded geometry at precision 6 into Positions, then copies each
        // one, in order, into a LatLng for the polyline.
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 6);
        List<com.mapbox.services.commons.models.Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude()
            );
        }
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#009688"))
                .width(5));
        // Drawing the route is the point at which the category tabs become usable.
        for (TextView tab : tabViews) {
            tab.setEnabled(true);
        }
    }

    /**
     * Requests a full-overview driving route and passes the first route to drawRoute. A response
     * without a body, or any exception while reading it (such as an empty route list), leaves the
     * map without a route and the tabs disabled. onFailure does nothing.
     */
    private void requestRoute(com.mapbox.services.commons.models.Position origins, com.mapbox.services.commons.models.Position destination) throws ServicesException {
        com.mapbox.services.api.directions.v5.MapboxDirections.Builder builder = new com.mapbox.services.api.directions.v5.MapboxDirections.Builder<>();
        builder.setOrigin(origins).setDestination(destination).setOverview("full").setProfile("driving")
                .setAccessToken(getString(R.string.map_access_token));
        builder.build().enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                try {
                    if (response.body() != null) {
                        route = response.body().getRoutes().get(0);
                        drawRoute(route);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Toggles one category for tab number position. Turning it off removes its markers and clears
     * the selection. Turning it on reuses cached markers or, if none are cached, runs a venue
     * search around the house and caches the result. A tab is selected only after its markers
     * exist, so the off branch can expect a cached list for its query.
     */
    private void toggleCategory(final int position, final String query) {
        if (tabViews[position].isSelected()) {
            for (MarkerViewOptions options : markersByCategory.get(query)) {
                mapboxMap.removeMarker(options.getMarker());
            }
            tabViews[position].setSelected(false);

            // Maps tab number to grid index. The grid has no tab 3 entry, so tab 5 ("rail") is
            // grid index 4, while tabs 1 and 2 keep their own index.
            if (position >= 3) {
                items.get(position - 1).status = false;
                // setItems only swaps the list reference; notifyItemChanged is what redraws that
                // cell with its new status.
                adapter.setItems(items);
                adapter.notifyItemChanged(position - 1);
            } else {
                items.get(position).status = false;
                adapter.setItems(items);
                adapter.notifyItemChanged(position);
            }


        } else {
            Date data = new Date();
            // Today's date in yyyyMMdd form, used only as the search's v parameter.
            String date = new SimpleDateFormat("yyyyMMdd").format(data);
            final List<MarkerViewOptions> markers = markersByCategory.get(query);
            // A cached empty list fails the size check, so a category that found no venues is
            // searched again on each click.
            if (markers != null && markers.size() > 0) {//查询过  以前可以省略这个查询
                tabViews[position].setSelected(true);

                if (position >= 3) {
                    items.get(position - 1).status = true;
                    adapter.setItems(items);
                    adapter.notifyItemChanged(position - 1);
                } else {
                    items.get(position).status = true;
                    adapter.setItems(items);
                    adapter.notifyItemChanged(position);
                }

                for (MarkerViewOptions options : markers) {
                    mapboxMap.addMarker(options);
                }
            } else {//没查询过
                // The progress indicator is dismissed in both onNext and onError.
                showDefaultProgress();
                Map<String, String> params = new HashMap<>();
                params.put("client_id", "YOUR_FOURSQUARE_CLIENT_ID");
                params.put("client_secret", "YOUR_FOURSQUARE_CLIENT_SECRET");
                params.put("v", date);
                // The search is centred on the house, not the school or the map centre, and sent
                // as "latitude,longitude".
                params.put("ll", houseLocation.getLatitude() + "," + houseLocation.getLongitude());
                params.put("query", query);
                // The request runs on the scheduler given to subscribeOn(...), and the results are
                // delivered through observeOn(...) on the main-thread scheduler. The callback touches views
                // and the map, so it depends on that delivery.
                config.fetchUrl("https://api.foursquare.com/v2/venues/search", params)
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody response) {
                                dismissProgress();
                                try {
                                    String data = response.string();
                                    com.b.a.a_2.a(data);
                                    Gson gson = new Gson();
                                    MapNearResult result = gson.fromJson(data, MapNearResult.class);
                                    // Only meta code 200 selects the tab and caches markers. Any
                                    // other code shows a load-failure toast and leaves the tab
                                    // unselected and uncached. A parse exception is only printed.
                                    if (result.meta.code == 200) {
                                        tabViews[position].setSelected(true);

                                        if (position >= 3) {
                                            items.get(position - 1).status = true;
                                            adapter.setItems(items);
                                            adapter.notifyItemChanged(position - 1);
                                        } else {
                                            items.get(position).status = true;
                                            adapter.setItems(items);
                                            adapter.notifyItemChanged(position);
                                        }

                                        List<MarkerViewOptions> optionsList = new ArrayList<>();
                                        for (MapNearResult.ResponseEntity.VenuesEntity entity : result.response.venues) {
                                            String name = entity.name;
                                            IconFactory iconFactory = IconFactory.getInstance(activity);
                                            // Each venue marker uses the icon stored for this tab
                                            // in iconResIds.
                                            Icon icon = iconFactory.fromResource(iconResIds[position]);
                                            MarkerViewOptions markerViewOptions = new MarkerViewOptions()
                                                    .position(new LatLng(entity.location.lat, entity.location.lng))
                                                    .title(name)
                                                    .snippet("")
                                                    .icon(icon);
                                            optionsList.add(markerViewOptions);
                                            mapboxMap.addMarker(markerViewOptions);
                                        }
                                        // Replaces any earlier entry for this query. The option
                                        // objects added to the map here are the ones the off
                                        // branch later removes.
                                        markersByCategory.put(query, optionsList);
                                    } else {
                                        Toast.makeText(activity, getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            }
        }

    }

    @Override
    public void loadData(int loadType) {

    }

    @Override
    public void initData() {
        // houseLocation is read whenever an intent exists; school is optional and only converted
        // when present.
        intent = getIntent();
        if (intent != null) {
            houseLocation = com.mapbox.services.commons.models.Position.fromCoordinates(intent.getDoubleArrayExtra("house"));
            double schoolLatLnt[] = intent.getDoubleArrayExtra("school");
            distance = intent.getStringExtra("distance");
            if (schoolLatLnt != null) {
                schoolLocation = com.mapbox.services.commons.models.Position.fromCoordinates(schoolLatLnt);
            }
        }
    }

    @Override
    public void initViews() {
        // This assignment fixes each view's tab number, which ties it to the query and icon at the
        // same index.
        tabViews[0] = tab0;
        tabViews[1] = tab1;
        tabViews[2] = tab2;
        tabViews[3] = tab3;
        tabViews[4] = tab4;
        tabViews[5] = tab5;
        tabViews[6] = tab6;
        tabViews[7] = tab7;
        tabViews[8] = tab8;
        tabViews[9] = tab9;
        tabViews[10] = tab10;
        tabViews[11] = tab11;

        queryStrings = new ArrayList<>();
        // Index 0 is empty because tab 0 is the reset tab and never searches.
        queryStrings.add("");
        queryStrings.add("restaurant");
        queryStrings.add("shop");
        queryStrings.add("school");
        queryStrings.add("bank");
        queryStrings.add("rail");
        queryStrings.add("hospital");
        queryStrings.add("park");
        queryStrings.add("bus");
        queryStrings.add("cafe");
        queryStrings.add("fuel");
        queryStrings.add("police");

        iconResIds[0] = R.drawable.map_school;
        iconResIds[1] = R.drawable.restaurant_mp;
        iconResIds[2] = R.drawable.shop_mp;
        iconResIds[3] = R.drawable.map_school;
        iconResIds[4] = R.drawable.bank_mp;
        iconResIds[5] = R.drawable.rail_mp;
        iconResIds[6] = R.drawable.hospital_mp;
        iconResIds[7] = R.drawable.park_mp;
        iconResIds[8] = R.drawable.bus_mp;
        iconResIds[9] = R.drawable.cafe_mp;
        iconResIds[10] = R.drawable.fuel_mp;
        iconResIds[11] = R.drawable.police_mp;

        // Each grid entry carries its tab number in position and its query in queryString. status
        // mirrors the tab's selected state, with the first entry starting true.
        items = new ArrayList<>();
        MapItemInfo itemInfo0 = new MapItemInfo();
        itemInfo0.title = "到学校距离";
        itemInfo0.drawable = R.drawable.map_distance;
        itemInfo0.queryString = "";
        itemInfo0.position = 0;
        itemInfo0.status = true;
        items.add(itemInfo0);
        MapItemInfo itemInfo1 = new MapItemInfo();
        itemInfo1.title = "饭店";
        itemInfo1.drawable = R.drawable.map_restaurant;
        itemInfo1.queryString = "restaurant";
        itemInfo1.position = 1;
        itemInfo1.status = false;
        items.add(itemInfo1);

        MapItemInfo itemInfo2 = new MapItemInfo();
        itemInfo2.title = "超市";
        itemInfo2.drawable = R.drawable.map_supermarket;
        itemInfo2.queryString = "shop";
        itemInfo2.position = 2;
        itemInfo2.status = false;
        items.add(itemInfo2);

        // No entry is built for tab 3, which is why toggleCategory shifts tab numbers from 4 up
        // down by one.
        MapItemInfo itemInfo4 = new MapItemInfo();
        itemInfo4.title = "银行";
        itemInfo4.drawable = R.drawable.map_bank;
        itemInfo4.queryString = "bank";
        itemInfo4.position = 4;
        itemInfo4.status = false;
        items.add(itemInfo4);

        MapItemInfo itemInfo5 = new MapItemInfo();
        itemInfo5.title = "地铁";
        itemInfo5.drawable = R.drawable.map_rail;
        itemInfo5.queryString = "rail";
        itemInfo5.position = 5;
        itemInfo5.status = false;
        items.add(itemInfo5);

        MapItemInfo itemInfo6 = new MapItemInfo();
        itemInfo6.title = "医院";
        itemInfo6.drawable = R.drawable.map_hospital;
        itemInfo6.queryString = "hospital";
        itemInfo6.position = 6;
        itemInfo6.status = false;
        items.add(itemInfo6);

        MapItemInfo itemInfo7 = new MapItemInfo();
        itemInfo7.title = "公园";
        itemInfo7.drawable = R.drawable.map_park;
        itemInfo7.queryString = "park";
        itemInfo7.position = 7;
        itemInfo7.status = false;
        items.add(itemInfo7);

        MapItemInfo itemInfo8 = new MapItemInfo();
        itemInfo8.title = "车站";
        itemInfo8.drawable = R.drawable.map_bus;
        itemInfo8.queryString = "bus";
        itemInfo8.position = 8;
        itemInfo8.status = false;
        items.add(itemInfo8);

        MapItemInfo itemInfo9 = new MapItemInfo();
        itemInfo9.title = "咖啡馆";
        itemInfo9.drawable = R.drawable.map_cafe;
        itemInfo9.queryString = "cafe";
        itemInfo9.position = 9;
        itemInfo9.status = false;
        items.add(itemInfo9);

        MapItemInfo itemInfo10 = new MapItemInfo();
        itemInfo10.title = "加油站";
        itemInfo10.drawable = R.drawable.map_fuel;
        itemInfo10.queryString = "fuel";
        itemInfo10.position = 10;
        itemInfo10.status = false;
        items.add(itemInfo10);

        MapItemInfo itemInfo11 = new MapItemInfo();
        itemInfo11.title = "警察局";
        itemInfo11.drawable = R.drawable.map_police;
        itemInfo11.queryString = "police";
        itemInfo11.position = 11;
        itemInfo11.status = false;
        items.add(itemInfo11);

        adapter = new MapItemAdapter();
        adapter.setItems(items);
        mRvOpen.setAdapter(adapter);
        // The click position is a grid index. It is turned into a tab number through the item's
        // position field before toggleCategory runs, and the first entry is ignored.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position != 0) {
                    String query = adapter.items.get(position).queryString;
                    int pos = adapter.items.get(position).position;
                    toggleCategory(pos, query);
                    mLlOpen.setVisibility(View.INVISIBLE);//关闭
                }
            }
        });
        // Four columns, so the eleven entries fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mRvOpen.setLayoutManager(gridLayoutManager);
    }

    @Override
    public String getTitleText() {
        return "周边地图";
    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onClick(View view) {
        // Opening re-sets the list before showing the panel. Closing only hides it; INVISIBLE
        // keeps its layout space.
        switch (view.getId()) {
            case R.id.iv_open:
                adapter.setItems(items);
                mLlOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                mLlOpen.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_map);
        map.onCreate(savedInstanceState);
        setupTabsAndMap(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        map.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        map.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        map.onStop();
    }

    /**
     * Shows the grid entries, highlights those whose status is true, and reports clicks by adapter
     * position to the activity's listener.
     */
    class MapItemAdapter extends RecyclerView.Adapter {

        private List<MapItemInfo> items;
        private ItemClickListener listener;
        /**
         * Holds whichever holder was bound last; each bind overwrites it.
         */
        private MapItemViewHolder holder;

        public MapItemAdapter setListener(ItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Stores the reference only, so callers must notify the adapter themselves.
         */
        public void setItems(List<MapItemInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            this.holder = (MapItemViewHolder) holder;
            this.holder.titleView.setText(items.get(position).title);

            this.holder.titleView.setSelected(items.get(position).status);

            this.holder.iconView.setImageDrawable(ContextCompat.getDrawable(activity, items.get(position).drawable));
            if (listener != null) {
                this.holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MapItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_detail, parent, false));
        }

        public class MapItemViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;
            public LinearLayout itemLayout;

            /**
             * Looks up its three child views once, when the holder is created.
             */
            public MapItemViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_map);
                iconView = (ImageView) itemView.findViewById(R.id.iv_map);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_map);
            }
        }
    }

    /**
     * Receives the adapter position of a clicked grid cell.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
