/*
 * Shows the places around one house on a map page loaded into a JavaScript-bridged WebView, with
 * eight category tabs that pick which kind of place to list. Start-up data comes from the
 * launching Intent: initData turns the house coordinates into a query string and a map-center
 * literal, and setupWebView loads the page and passes that center to initMap once the page
 * finishes. When the page reports mapLoaded, the activity adds the house marker and clicks the
 * remembered tab. Each tab click sets searchQuery and selectedTypeIndex, restyles the tabs and
 * fetches nearby places off the main thread. The reply is handled on the main thread, converted to
 * TypeMarkers and handed back to the page.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.ResponseBody;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.data.HiddenAddress;
import com.braredex.flight.data.HouseSurroundingMapResult;
import com.braredex.flight.data.TypeInfor;
import com.braredex.flight.data.TypeMarkers;

import rx.Subscriber;

import java.util.HashMap;
import java.util.List;

import jsbridge.BridgeWebView;
import jsbridge.BridgeWebViewClient;
import jsbridge.CallBackFunction;

public class MapDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views injected by ButterKnife using the ids named in each annotation.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.back)
    ImageButton back;
    /**
     * Gets its click listener only inside the mapLoaded handler, not in initViews.
     */
    @BindView(R.id.tv_house_location)
    TextView tvHouseLocation;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bridge_web_view)
    BridgeWebView bridgeWebView;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    /**
     * Each category tab is a LinearLayout with an icon and a label; onClick swaps the icon
     * drawable and the label color to mark the selected tab.
     */
    @BindView(R.id.ll_type_bus)
    LinearLayout llTypeBus;
    @BindView(R.id.iv_type_bus)
    ImageView ivTypeBus;
    @BindView(R.id.tv_type_bus)
    TextView tvTypeBus;
    @BindView(R.id.ll_type_subway)
    LinearLayout llTypeSubway;
    @BindView(R.id.iv_type_subway)
    ImageView ivTypeSubway;
    @BindView(R.id.tv_type_subway)
    TextView tvTypeSubway;
    @BindView(R.id.ll_type_school)
    LinearLayout llTypeSchool;
    @BindView(R.id.iv_type_school)
    ImageView ivTypeSchool;
    @BindView(R.id.tv_type_school)
    TextView tvTypeSchool;
    @BindView(R.id.ll_type_hosipatol)
    LinearLayout llTypeHosipatol;
    @BindView(R.id.iv_type_hosipatol)
    ImageView ivTypeHosipatol;
    @BindView(R.id.tv_type_hosipatol)
    TextView tvTypeHosipatol;
    @BindView(R.id.ll_type_shopping)
    LinearLayout llTypeShopping;
    @BindView(R.id.iv_type_shopping)
    ImageView ivTypeShopping;
    @BindView(R.id.tv_type_shopping)
    TextView tvTypeShopping;
    @BindView(R.id.ll_type_food)
    LinearLayout llTypeFood;
    @BindView(R.id.iv_type_food)
    ImageView ivTypeFood;
    @BindView(R.id.tv_type_food)
    TextView tvTypeFood;
    @BindView(R.id.ll_type_bank)
    LinearLayout llTypeBank;
    @BindView(R.id.iv_type_bank)
    ImageView ivTypeBank;
    @BindView(R.id.tv_type_bank)
    TextView tvTypeBank;
    @BindView(R.id.ll_type_leisure)
    LinearLayout llTypeLeisure;
    @BindView(R.id.iv_type_leisure)
    ImageView ivTypeLeisure;
    @BindView(R.id.tv_type_leisure)
    TextView tvTypeLeisure;

    /**
     * Place-type keyword sent with the next request; each tab branch in onClick sets it before
     * requesting.
     */
    private String searchQuery;
    /**
     * Location sent as the latlng form value, in "lat,lng" order.
     */
    private String latLngQuery;
    /**
     * Last parsed reply; each new reply overwrites it, whichever tab it came from.
     */
    private HouseSurroundingMapResult surroundingResult;
    /**
     * JavaScript object literal text passed straight into initMap.
     */
    public String mapCenterJs;
    private Intent intent;
    /**
     * Tab index: 0 bus, 1 subway, 2 school, 3 hospital, 4 shopping, 5 food, 6 bank, 7 leisure;
     * also copied into each TypeMarkers batch.
     */
    private int selectedTypeIndex = 0;
    /**
     * Label for the house marker, read from the houseTitle extra.
     */
    private String houseTitle;
    /**
     * Ordered longitude then latitude, as initData unpacks it.
     */
    double[] houseLocation;


    /**
     * Reads launch extras and derives the two location strings used by the request and the map
     * page; searchQuery starts as bus_station, matching selectedTypeIndex 0 and the tab the
     * mapLoaded callback clicks first.
     */
    @Override
    public void initData() {
        intent = getIntent();
        if (intent != null) {
            houseLocation = intent.getDoubleArrayExtra("house");
            intent.getDoubleArrayExtra("school");
            houseTitle = intent.getStringExtra("houseTitle");
        }

        searchQuery = "bus_station";
        // Without a house array both strings stay null; string concatenation then gives the page
        // javascript:initMap(null), and the request map gets a null latlng value.
        if (houseLocation != null) {
            // Element 1 is latitude and element 0 longitude: house = {121.47, 31.23} gives
            // "31.23,121.47" here and "{lat: 31.23, lng: 121.47}" on the next line.
            latLngQuery = houseLocation[1] + "," + houseLocation[0];
            mapCenterJs = "{lat: " + houseLocation[1] + ", lng: " + houseLocation[0] + "}";
        }
    }

    /**
     * Builds the launch Intent for this screen; house must be a double array ordered longitude
     * then latitude, the order initData reads back.
     */
    public static Intent createIntent(BaseActivity activity, double[] house, double[] school, String distance, String houseTitle, String schoolName) {
        Intent intent = new Intent(activity, MapDetailActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("school", school);
        intent.putExtra("distance", distance);
        intent.putExtra("houseTitle", houseTitle);
        intent.putExtra("schoolName", schoolName);
        return intent;
    }

    /**
     * Wires every category tab to onClick before loading the map page, so the clicks replayed from
     * the mapLoaded callback reach a listener; tvHouseLocation is left without one until the map
     * reports it has loaded.
     */
    @Override
    public void initViews() {
        llTypeBus.setOnClickListener(this);
        llTypeSchool.setOnClickListener(this);
        llTypeSubway.setOnClickListener(this);
        llTypeHosipatol.setOnClickListener(this);
        llTypeShopping.setOnClickListener(this);
        llTypeFood.setOnClickListener(this);
        llTypeBank.setOnClickListener(this);
        llTypeLeisure.setOnClickListener(this);
        setupWebView();
    }

    /**
     * Configures the WebView, loads the bundled map page and registers the mapLoaded handler that
     * the page calls once its map is ready.
     */
    private void setupWebView() {

        // JavaScript must be on: both the javascript: URL in onPageFinished and the bridge calls
        // run script in the page.
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setSupportZoom(false);
        bridgeWebView.getSettings().setBuiltInZoomControls(false);
        bridgeWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        // With the wide viewport set above, lays the page out zoomed to fit the view width.
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API功能

        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setDisplayZoomControls(false);
        bridgeWebView.setVerticalScrollBarEnabled(false);

        // The client must stay a BridgeWebViewClient subclass and call super.onPageFinished, so
        // the bridge's own page-load handling still runs before initMap is invoked.
        bridgeWebView.setWebViewClient(new BridgeWrapper(bridgeWebView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Runs initMap with the center literal built in initData, e.g.
                // javascript:initMap({lat: 31.23, lng: 121.47}); this repeats on every page
                // finish, such as a reload.
                bridgeWebView.loadUrl("javascript:initMap(" + mapCenterJs + ")");
            }
        });

        // The page comes from the app's assets folder; loading is asynchronous, so onPageFinished
        // and the mapLoaded call arrive later.
        bridgeWebView.loadUrl("file:///android_asset/google-around-map.html");
        // Called by the page when its map is ready; adds the house marker first, then re-selects
        // the remembered tab so place markers are requested only once the map can take them.
        bridgeWebView.registerHandler("mapLoaded", new jsbridge.BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                com.a.a.a_2.a("地图加载完毕");
                // Serialized by Gson as {"title":...,"isHidden":false}; Gson leaves out null
                // fields by default, so a missing houseTitle sends only {"isHidden":false}.
                HiddenAddress bean = new HiddenAddress();
                bean.isHidden = false;
                bean.title = houseTitle;
                if (bridgeWebView != null)
                    bridgeWebView.callHandler("addHouseMarker", new Gson().toJson(bean),
                            new CallBackFunction() {

                                @Override
                                public void onCallBack(String data) {
                                    com.a.a.a_2.a("添加房源标签:" + data);

                                }
                            });

                // Replays only indices 0 to 4; with 5 (food), 6 (bank) or 7 (leisure) remembered,
                // no tab is clicked and no places are requested here. On first load the index is
                // 0, so the bus tab triggers the first request.
                if (selectedTypeIndex == 0) {
                    llTypeBus.performClick();
                } else if (selectedTypeIndex == 1) {
                    llTypeSubway.performClick();
                } else if (selectedTypeIndex == 2) {
                    llTypeSchool.performClick();
                } else if (selectedTypeIndex == 3) {
                    llTypeHosipatol.performClick();
                } else if (selectedTypeIndex == 4) {
                    llTypeShopping.performClick();
                }

                // Moving back to the house is enabled only now, so moveToHouse is not sent to a
                // page whose map has not loaded.
                tvHouseLocation.setOnClickListener(MapDetailActivity.this);

            }
        });

    }

    /**
     * Supplies the fixed header text for this screen.
     */
    @Override
    public String getTitleText() {
        return "周边地图";
    }

    /**
     * Fetches places of type searchQuery near latLngQuery and sends them to the page as markers.
     * The call runs on the io scheduler and the reply is handled on the main thread, where the
     * WebView may be touched. Each tab click starts a new request; earlier ones are not cancelled.
     */
    private void requestSurroundingPlaces() {

        // Form values: latlng is "lat,lng" text and query is one type keyword or several joined by
        // '|' in one value, e.g. park|movie_theater|gym.
        HashMap map = new HashMap<String, String>();
        map.put("latlng", this.latLngQuery);
        map.put("query", this.searchQuery);

        com.welrofen.network.CustomApplication.instance.apiClient.commonApi.fetchUrl("https://api.homelisting.example/index.php/bservice/Lbs/getAreaInfoSale", map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {

                    // Failures are dropped; no bridge call is made and nothing is shown.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {


                            // An OkHttp body can be read only once, so the text is kept in s and
                            // reused for parsing.
                            String s = responseBody.string();
                            com.a.a.a_2.a("+++responseBody.String()=" + s + "\n+++requestLatlng=" + latLngQuery);
                            // Gson returns null for an empty body; the code check on the next line
                            // then throws, and the catch below absorbs it.
                            surroundingResult = gson.fromJson(s, HouseSurroundingMapResult.class);

                            // A non-zero code ends here with no bridge call.
                            if (surroundingResult.code == 0) {
                                if (surroundingResult.data == null || surroundingResult.data.size() == 0) {
                                    // An empty or missing list is still reported to
                                    // addTypeMarkers, with an empty string instead of JSON.
                                    bridgeWebView.callHandler("addTypeMarkers", "", new CallBackFunction() {

                                        @Override
                                        public void onCallBack(String data) {
                                        }
                                    });
                                } else {
                                    // Copies only position, name and distance from each entry;
                                    // vicinity, place_id and types are left behind.
                                    List<HouseSurroundingMapResult.DataBean> locaList = surroundingResult.data;
                                    TypeMarkers markers = new TypeMarkers();
                                    for (int i = 0; i < locaList.size(); i++) {
                                        HouseSurroundingMapResult.DataBean dataBean = locaList.get(i);
                                        TypeInfor infor = new TypeInfor();
                                        infor.lat = dataBean.lat;
                                        infor.lng = dataBean.lng;
                                        infor.name = dataBean.name;
                                        infor.distance = dataBean.distance;
                                        markers.locations.add(infor);
                                    }
                                    // Read when the reply arrives, not when the request was sent,
                                    // so it carries the tab selected at that moment. Example:
                                    // three entries with tab 2 give {"locations":[three
                                    // objects],"index":2}.
                                    markers.index = selectedTypeIndex;


                                    com.a.a.a_2.a(new Gson().toJson(markers));
                                    bridgeWebView.callHandler("addTypeMarkers", new Gson().toJson(markers),
                                            new CallBackFunction() {

                                                @Override
                                                public void onCallBack(String data) {
                                                    com.a.a.a_2.a("+++data=" + data);
                                                }
                                            });


                                    // Sent after the markers, passing the text of a string
                                    // resource to the page's distanceDesc handler.
                                    bridgeWebView.callHandler("distanceDesc", getString(R.string.distance_house_addr_meters_str), new CallBackFunction() {

                                        @Override
                                        public void onCallBack(String data) {
                                        }
                                    });

                                }
                            }

                        } catch (Exception e) {
                            // Any exception from reading, parsing or the bridge calls is only
                            // printed; because it is caught inside onNext, the subscription is not
                            // ended with an error.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void loadData(int i) {

    }

    /**
     * Each tab branch follows the same order: set searchQuery and selectedTypeIndex, start the
     * request, then show its own icon with the red label and the other seven with their _un icons
     * and text_gray labels. requestSurroundingPlaces reads searchQuery when it builds the form, so
     * the assignment must come first. A new tab needs its own branch plus a restyle line in every
     * other branch.
     */
    @Override
    public void onClick(View v) {
        // Index 0, bus_station; also the default set in initData.
        if (v == llTypeBus) {
            searchQuery = "bus_station";
            selectedTypeIndex = 0;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeSubway) {
            selectedTypeIndex = 1;
            searchQuery = "subway_station";
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeSchool) {
            searchQuery = "university";
            selectedTypeIndex = 2;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeHosipatol) {
            searchQuery = "hospital";
            selectedTypeIndex = 3;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeShopping) {
            searchQuery = "shopping_small|supermarket";
            selectedTypeIndex = 4;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeFood) {
            searchQuery = "food";
            selectedTypeIndex = 5;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeBank) {
            searchQuery = "bank";
            selectedTypeIndex = 6;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.red));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure_un);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.text_gray));
        } else if (v == llTypeLeisure) {
            searchQuery = "park|movie_theater|gym";
            selectedTypeIndex = 7;
            requestSurroundingPlaces();
            ivTypeBus.setImageResource(R.drawable.icon_map_type_bus_un);
            tvTypeBus.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSubway.setImageResource(R.drawable.icon_map_type_subway_un);
            tvTypeSubway.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeSchool.setImageResource(R.drawable.icon_map_type_school_un);
            tvTypeSchool.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeHosipatol.setImageResource(R.drawable.icon_map_type_hosipatol_un);
            tvTypeHosipatol.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeShopping.setImageResource(R.drawable.icon_map_type_shopping_un);
            tvTypeShopping.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeFood.setImageResource(R.drawable.icon_map_type_food_un);
            tvTypeFood.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeBank.setImageResource(R.drawable.icon_map_type_bank_un);
            tvTypeBank.setTextColor(activity.getResources().getColor(R.color.text_gray));
            ivTypeLeisure.setImageResource(R.drawable.icon_map_type_leisure);
            tvTypeLeisure.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (v == tvHouseLocation) {
            bridgeWebView.callHandler("moveToHouse", "", new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
                }
            });
        }

    }

    /**
     * Adds nothing to BridgeWebViewClient; setupWebView subclasses it anonymously to run initMap
     * after each page load. As an inner class it holds a reference to this activity.
     */
    class BridgeWrapper extends BridgeWebViewClient {

        public BridgeWrapper(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_detail);
    }
}
