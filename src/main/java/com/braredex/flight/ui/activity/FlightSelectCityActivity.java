/*
 * Lets the user pick a departure or arrival city, hands the choice back through ActivityStack.post
 * and then closes. Cities come from a lettered expandable list loaded for each region tab, a
 * header with located, hot and recent cities, and a live keyword search. Every source ends in
 * selectCity, which checks canSelect, records history and writes the start or arrive fields of
 * searchParam according to cityType. initData must run before initViews, since initViews reads
 * cityType and searchParam and loads the historyCities list that saveHistory later appends to.
 * Network calls are registered with addSubscription under string keys.
 */
package com.braredex.flight.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.Space;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightCityBean;
import com.braredex.flight.data.FlightCitySearchBean;
import com.braredex.flight.data.SearchParamBean;
import com.braredex.flight.holder.SearchParamHolder;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.HotLetterListView;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlightSelectCityActivity extends BaseActivity {
    /**
     * Preference key under which recent cities are read in showHistoryCities and appended in
     * saveHistory.
     */
    static final String FLIGHT_CITY_HISTORY = "flightCityHistory";
    @BindView(R.id.internal_international_layout)
    RadioGroup internalInternationalLayout;
    @BindView(R.id.internal)
    RadioButton internal;
    @BindView(R.id.international)
    RadioButton international;

    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    @BindView(R.id.advisory_txt)
    TextView mAdvisoryTxt;
    @BindView(R.id.advisory)
    TextView mAdvisory;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.des)
    TextView mDes;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.search_hint)
    TextView searchHint;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.search_result_content)
    LinearLayout searchResultContent;

    @BindView(R.id.city_list)
    ExpandableListView cityList;

    @BindView(R.id.city_letter_list_view)
    HotLetterListView cityLetterListView;

    @BindView(R.id.flight_city_search)
    ClearEditText flightCitySearch;

    /**
     * Holder for the list header inflated in initViews; the location, hot-city and history rows
     * all write through it, so it must exist before requestLocation or any show method runs.
     */
    HeadViewHolder headHolder;
    MyAdapter adapter;

    /**
     * "1" means the user is choosing the departure city and any other value means arrival (see
     * selectCity and getChildView); initViews reacts only to "1" and "2".
     */
    String cityType;
    /**
     * Search read from the "param" extra; canSelect and the row check marks read both ends of it,
     * and selectCity overwrites one end.
     */
    SearchParamBean searchParam;
    /**
     * Filled by showHistoryCities during initViews and passed on to saveHistory.
     */
    List<FlightCityBean.CitysBean.Bean> historyCities;

    /**
     * The extra keys "param" and "cityType" must match the keys read back in initData.
     */
    public static Intent createIntent(String cityType, SearchParamBean bean, Activity context) {
        Intent intent = new Intent(context, FlightSelectCityActivity.class);
        intent.putExtra("param", bean);
        intent.putExtra("cityType", cityType);
        return intent;
    }

    /**
     * Common end point for every way of picking a city. Null is ignored, and a city that fails
     * canSelect only shows a toast while the screen stays open. Otherwise the city is saved to
     * history first. Then either the start fields (cityType "1") or the arrive fields of
     * searchParam get its name, code and region type, and the updated search is posted before
     * finish.
     */
    private void selectCity(FlightCityBean.CitysBean.Bean city) {
        if (city != null) {
            if (!canSelect(city)) {
                ToastUtils.showToast(getString(R.string.flight_city_select_hint));
                return;
            }
            saveHistory(city);
            if (TextUtils.equals("1", cityType)) {
                searchParam.startCity = city.citynameZh;
                searchParam.startCityCode = city.citycode;
                searchParam.startCityRegionType = city.regionType;
            } else {
                searchParam.arriveCity = city.citynameZh;
                searchParam.arriveCityCode = city.citycode;
                searchParam.arriveCityRegionType = city.regionType;
            }
            ActivityStack.post(new SearchParamHolder(searchParam));
            finish();
        }
    }

    private void saveHistory(FlightCityBean.CitysBean.Bean city) {
        // Appends to the in-memory list loaded by showHistoryCities, so that list must already be
        // loaded; the header is not redrawn because selectCity finishes right after.
        PreferenceUtils.addToList(activity, FLIGHT_CITY_HISTORY, historyCities, city, 9);
    }

    /**
     * A city whose regionType is not "1" always passes. A "1" city passes only if the opposite end
     * is not "1": picking the start checks arriveCityRegionType, and otherwise startCityRegionType
     * is checked. Example: choosing the arrival with startCityRegionType "1" and a city of
     * regionType "1" gives !true, which is false, so selectCity shows the hint toast.
     */
    private boolean canSelect(FlightCityBean.CitysBean.Bean city) {
        return !TextUtils.equals("1", city.regionType) || (TextUtils.equals("1", cityType) ?
                !TextUtils.equals("1", searchParam.arriveCityRegionType)
                : !TextUtils.equals("1", searchParam.startCityRegionType));
    }

    /**
     * Shows the locating text, asks for fine location, turns the stored coordinate into a city and
     * shows that city in the header. Called from initViews, and again when the header's location
     * text is tapped, until a result replaces that tap handler.
     */
    private void requestLocation() {
        headHolder.locationHint.setText(R.string.locating);
        headHolder.locationResult.setVisibility(View.GONE);
        addSubscription(new RxPermissions(activity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .map(new Func1<Permission, String>() {
                    @Override
                    public String call(Permission permission) {
                        // Only a granted permission yields a coordinate. A refusal with no
                        // rationale left to show opens a dialog offering the app's system settings
                        // page, and both refusal cases return null.
                        String coord = null;
                        if (permission.granted) {
                            coord = (String) PreferenceUtils.getValue(app, ApiEndpoints.coordinateType, ApiEndpoints.defaultLocation);
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            new AlertDialog.Builder(activity)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                            // Guards against devices with no screen for this
                                            // settings action, where startActivity would throw
                                            // ActivityNotFoundException.
                                            if (intent.resolveActivity(getPackageManager()) != null) {
                                                startActivity(intent);
                                            }
                                        }
                                    })
                                    .setTitle(R.string.request_location_permission_hint)
                                    .setCancelable(true)
                                    .create().show();
                        }
                        return coord;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Data<FlightCityBean.CitysBean.Bean>>>() {

                    @Override
                    public Observable<Data<FlightCityBean.CitysBean.Bean>> call(String coord) {
                        // Runs on the io scheduler because of the observeOn above. Only the first
                        // two comma-separated fields of the stored value are kept, e.g.
                        // "12.5,34.5,x" becomes "12.5,34.5"; a value with fewer than two fields
                        // throws here and ends the chain in onError.
                        return userStore.getLocationMapInfo(coord.split(",")[0] + "," + coord.split(",")[1]);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Data<FlightCityBean.CitysBean.Bean>>() {
                    @Override
                    public void onNext(final Data<FlightCityBean.CitysBean.Bean> data) {
                        // Swaps the hint for the resolved city name and replaces the retry click
                        // handler set in initViews, so tapping the name now selects that city.
                        headHolder.locationResult.setVisibility(View.VISIBLE);
                        headHolder.locationHint.setVisibility(View.GONE);
                        headHolder.locationResult.setText(data.data.citynameZh);
                        headHolder.locationResult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectCity(data.data);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // Keeps whatever click handler locationResult already has; after failures
                        // only, that is the initViews handler, which calls requestLocation again.
                        headHolder.locationHint.setText(R.string.get_current_city_failed_hint);
                        headHolder.locationResult.setVisibility(View.VISIBLE);
                        com.b.a.a_2.b(tr);
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * The hint and the search bar both toggle the search panel, and cancel closes the screen
     * without posting a selection.
     */
    @OnClick({R.id.search_hint, R.id.search_layout, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_hint:
            case R.id.search_layout:
                toggleSearchLayout();
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_flight_select_city);
    }

    /**
     * Reads the extras written by createIntent; initViews and the adapter depend on both fields.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        cityType = intent.getStringExtra("cityType");
        searchParam = intent.getParcelableExtra("param");
    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Hiding clears the query first; the empty text fires the watcher set in initViews, which
     * empties the results through showSearchResults. Showing only focuses the search field.
     */
    void toggleSearchLayout() {
        boolean hasShown = searchLayout.getVisibility() == View.VISIBLE;
        if (hasShown) {
            flightCitySearch.setText("");
        } else {
            flightCitySearch.requestFocus();
        }
        searchLayout.setVisibility(hasShown ? View.GONE : View.VISIBLE);
    }

    /**
     * Refills the lettered list and the hot-city row from one response; loadRegionCities calls it
     * only for the region tab that is still checked.
     */
    void showCityList(FlightCityBean cityBean) {
        adapter.setGroups(cityBean.citys.groups);
        showHotCities(cityBean.hotcityList);
    }

    /**
     * Rebuilds the hot-city grid from scratch, and an empty list hides both the grid and its
     * heading.
     */
    void showHotCities(List<FlightCityBean.CitysBean.Bean> cityBeans) {
        if (!ListUtils.isEmpty(cityBeans)) {
            headHolder.hotCityLayout.setVisibility(View.VISIBLE);
            headHolder.hotHint.setVisibility(View.VISIBLE);
            headHolder.hotCityLayout.removeAllViews();
            // Three weighted Space cells go in first, so the city cells start at child index 3.
            for (int i = 0; i < 3; ++i) {
                headHolder.hotCityLayout.addView(new Space(activity),
                        new GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE, 1f), GridLayout.spec(Integer.MIN_VALUE, 1f)));
            }
            for (int i = 0; i < cityBeans.size(); i++) {
                final FlightCityBean.CitysBean.Bean city = cityBeans.get(i);
                // Passing the grid as root attaches the new cell and returns the grid itself,
                // hence the lookup by index: city i sits at child i + 3, e.g. the first city at
                // index 3.
                View.inflate(activity, R.layout.item_head_flight_city_item_layout, headHolder.hotCityLayout);
                TextView cityView = (TextView) headHolder.hotCityLayout.getChildAt(i + 3);
                cityView.setText(city.citynameZh);
                cityView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity(city);
                    }
                });

            }
        } else {
            headHolder.hotCityLayout.setVisibility(View.GONE);
            headHolder.hotHint.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the saved cities into historyCities, which saveHistory later appends to, and builds
     * the grid the same way showHotCities does, with the same three-cell offset.
     */
    void showHistoryCities() {
        historyCities = PreferenceUtils.getList(activity, FLIGHT_CITY_HISTORY, FlightCityBean.CitysBean.Bean.class);
        if (!ListUtils.isEmpty(historyCities)) {
            headHolder.historyCityLayout.setVisibility(View.VISIBLE);
            headHolder.historyHint.setVisibility(View.VISIBLE);
            headHolder.historyCityLayout.removeAllViews();
            for (int i = 0; i < 3; ++i) {
                headHolder.historyCityLayout.addView(new Space(activity),
                        new GridLayout.LayoutParams(GridLayout.spec(Integer.MIN_VALUE, 1f), GridLayout.spec(Integer.MIN_VALUE, 1f)));
            }
            for (int i = 0; i < historyCities.size(); i++) {
                final FlightCityBean.CitysBean.Bean city = historyCities.get(i);
                View.inflate(activity, R.layout.item_head_flight_city_item_layout, headHolder.historyCityLayout);
                TextView cityView = (TextView) headHolder.historyCityLayout.getChildAt(i + 3);
                cityView.setText(city.citynameZh);
                cityView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity(city);
                    }
                });

            }
        } else {
            headHolder.historyCityLayout.setVisibility(View.GONE);
            headHolder.historyHint.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the checked tab to a region code, internal to "1" and anything else to "2", the same
     * mapping used in loadRegionCities and the tab listener.
     */
    @Override
    public void loadData(int where) {
        String regionType = internalInternationalLayout.getCheckedRadioButtonId() == R.id.internal ? "1" : "2";
        loadRegionCities(regionType);
    }

    /**
     * Rebuilds the results panel on every call. An empty list shows the no-data layout, whose
     * advisory text opens the service chat; otherwise each hit gets a freshly inflated row.
     */
    void showSearchResults(List<FlightCitySearchBean.CityListBean> flightCityList) {
        searchResultContent.removeAllViews();
        if (ListUtils.size(flightCityList) == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mAdvisory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openServiceChat();
                }
            });
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            for (int i = 0; i < ListUtils.size(flightCityList); ++i) {
                View view = View.inflate(activity, R.layout.select_ch_city_search_item, null);
                ViewHolder viewHolder = new ViewHolder(view);
                final FlightCitySearchBean.CityListBean city = flightCityList.get(i);
                // Only "city" and "airport" set an icon; any other flag leaves the layout's
                // default image.
                if (city.flag.equals("city")) {
                    viewHolder.flag.setImageResource(R.drawable.city_icon);
                } else if (city.flag.equals("airport")) {
                    viewHolder.flag.setImageResource(R.drawable.airport_icon);
                }
                viewHolder.text.setText(city.dispNameZn);
                // The second line joins the code and the country name with a space, as
                // getChildView does for list rows.
                viewHolder.tag.setText(city.citycode + " " + city.countrynameZh);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity(convertToBean(city));
                    }
                });
                searchResultContent.addView(view);
            }
        }
    }

    /**
     * Copies the fields that selectCity, canSelect and history use, so a search hit goes through
     * the same path as a list cell; the stored name is citynameZh, not the dispNameZn shown in the
     * row.
     */
    FlightCityBean.CitysBean.Bean convertToBean(FlightCitySearchBean.CityListBean city) {
        FlightCityBean.CitysBean.Bean bean = new FlightCityBean.CitysBean.Bean();
        bean.citycode = city.citycode;
        bean.citynameZh = city.citynameZh;
        bean.countrynameZh = city.countrynameZh;
        bean.regionType = city.regionType;
        return bean;
    }

    /**
     * Fetches the cities for one region and fills the list and the hot grid. Each region has its
     * own subscription key, e.g. "regionType1", and the clear before subscribing works on that
     * same key.
     */
    void loadRegionCities(final String regionType) {
        getSubject("regionType" + regionType).clear();
        Subscriber<Data<FlightCityBean>> subscriber = new Subscriber<Data<FlightCityBean>>() {
            @Override
            public void onNext(Data<FlightCityBean> data) {
                // A missing body or missing citys shows the empty state, whichever tab is checked.
                if (data.data == null || data.data.citys == null) {
                    showEmptyMessage(0);
                } else {
                    // Re-reads the checked tab because the user may switch tabs while the request
                    // is in flight: a response for "2" that arrives after internal was checked
                    // gives type "1", so it is dropped.
                    String type = internalInternationalLayout.getCheckedRadioButtonId() == R.id.internal ? "1" : "2";
                    if (type.equals(regionType)) {
                        showCityList(data.data);
                        showEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onError(Throwable tr) {
                showErrorDefault(0);
            }

            @Override
            public void onCompleted() {
            }
        };
        addSubscription(userStore.getHotCityList(regionType)
                .map(new Func1<Data<FlightCityBean>, Data<FlightCityBean>>() {
                    @Override
                    public Data<FlightCityBean> call(Data<FlightCityBean> flightCityBeanData) {
                        // Runs before observeOn(mainThread), so the groups that initData prepares
                        // are ready when showCityList reads citys.groups.
                        if (flightCityBeanData.data != null && flightCityBeanData.data.citys != null) {
                            flightCityBeanData.data.citys.initData();
                        }
                        return flightCityBeanData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The subscribeOn(mainThread) after this operator decides where it runs, so
                    // showContent touches views on the main thread. The earlier subscribeOn(io)
                    // still governs the source, since the subscribeOn nearest the source wins.
                    @Override
                    public void call() {
                        showContent(0);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber), "regionType" + regionType);

    }

    /**
     * Wires the listeners, adds the header and the adapter, loads history, selects the starting
     * tab and starts locating. The tab listener is registered before check() in the switch, so
     * that check can fire loadRegionCities for the first load.
     */
    @Override
    public void initViews() {
        cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FlightCityBean.CitysBean.Bean city = adapter.getCity(groupPosition, childPosition);
                selectCity(city);
                return true;
            }
        });
        // 防止展开折叠
        cityList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter = new MyAdapter();
        View headView = View.inflate(activity, R.layout.item_head_flight_city, null);
        headHolder = new HeadViewHolder(headView);
        headHolder.locationResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation();

            }
        });
        // The header goes in before setAdapter, which older ListView versions require.
        cityList.addHeaderView(headView);
        cityList.setAdapter(adapter);
        cityLetterListView.setOnTouchingLetterChangedListener(new HotLetterListView.LetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                // Jumps to the first group whose key equals the touched letter. When none matches,
                // a two-character entry scrolls back to the header at position 0, and any other
                // entry does nothing.
                final ArrayList<FlightCityBean.Group> groups = adapter.getGroups();
                for (int i = 0; i < groups.size(); ++i) {
                    if (TextUtils.equals(groups.get(i).key, s)) {
                        cityList.setSelectedGroup(i);
                        return;
                    }
                }
                if (s.length() == 2) {
                    cityList.setSelection(0);
                }
            }
        });
        flightCitySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new search, and an empty field clears the results
                // instead.
                if (!TextUtils.isEmpty(s)) {
                    searchCities(String.valueOf(s));
                } else {
                    showSearchResults(Collections.<FlightCitySearchBean.CityListBean>emptyList());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showHistoryCities();
        internalInternationalLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs reloads that region and returns the list to the top.
                final String regionType = checkedId == R.id.internal ? "1" : "2";
                loadRegionCities(regionType);
                cityList.setSelection(0);
            }
        });
        // Only "1" and "2" pick a tab and a hint; other values leave both as they are in the
        // layout.
        switch (cityType) {
            case "1":
                internalInternationalLayout.check(R.id.internal);
                searchHint.setHint(R.string.where_from);
                break;
            case "2":
                internalInternationalLayout.check(R.id.international);
                searchHint.setHint(getString(R.string.where_go));
                break;
        }
        requestLocation();
    }

    /**
     * Back first closes an open search panel, leaving its query and results in place, unlike
     * toggleSearchLayout; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs one keyword search per text change under the shared "search" key, clearing that key
     * before each new subscription as loadRegionCities does. Results reach showSearchResults on
     * the main thread, and errors leave the previous results on screen.
     */
    void searchCities(final String key) {
        getSubject("search").clear();
        Subscriber<Data<FlightCitySearchBean>> subscriber = new Subscriber<Data<FlightCitySearchBean>>() {
            @Override
            public void onNext(Data<FlightCitySearchBean> data) {
                showSearchResults(data.data.cityList);
            }

            @Override
            public void onError(Throwable tr) {
                com.b.a.a_2.c(tr);
            }

            @Override
            public void onCompleted() {
            }
        };
        addSubscription(userStore.searchCity(key)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber), "search");
    }

    /**
     * Backs the lettered city list. It owns its groups list, which setGroups refills, and
     * getGroups returns that live list, so onLetterChanged searches the same order the list shows.
     */
    class MyAdapter extends BaseExpandableListAdapter {

        ArrayList<FlightCityBean.Group> groups = new ArrayList<>();

        public FlightCityBean.CitysBean.Bean getCity(int groupPosition, int childPosition) {
            return groups.get(groupPosition).list.get(childPosition);
        }

        public String getGroupKey(int groupPosition) {
            return groups.get(groupPosition).key;
        }

        public ArrayList<FlightCityBean.Group> getGroups() {
            return groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        /**
         * Copies the given groups into the adapter's own list and then expands each one so every
         * city is visible; the group click handler in initViews keeps them open.
         */
        public void setGroups(ArrayList<FlightCityBean.Group> groups) {
            this.groups.clear();
            this.groups.addAll(groups);
            notifyDataSetChanged();
            // 设置为展开
            for (int i = 0; i < groups.size(); ++i) {
                cityList.expandGroup(i);
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).list.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupKey(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getCity(groupPosition, childPosition);
        }

        /**
         * Every id is 0; hasStableIds returns false, so the list does not rely on them.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView only when it is a TextView; the root of the group layout must be a
         * TextView for the cast after inflating.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView != null && convertView instanceof TextView) {
                ((TextView) convertView).setText(getGroupKey(groupPosition));
            } else {
                convertView = View.inflate(parent.getContext(), R.layout.item_flight_city_abc, null);
                ((TextView) convertView).setText(getGroupKey(groupPosition));
            }
            return convertView;
        }

        /**
         * The holder is kept in the row's tag so recycled rows skip the view lookups.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_flight_city, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FlightCityBean.CitysBean.Bean bean = groups.get(groupPosition).list.get(childPosition);
            holder.city.setText(bean.citynameZh);
            // Region "1" cities show no tag line; others show the code and the country name.
            if (TextUtils.equals(bean.regionType, "1")) {
                holder.tag.setVisibility(View.GONE);
            } else {
                holder.tag.setText(bean.citycode + " " + bean.countrynameZh);
                holder.tag.setVisibility(View.VISIBLE);
            }
            // The mark shows for the city whose code equals the current start code when choosing
            // departure, or the arrival code otherwise; INVISIBLE keeps its space so the names
            // stay aligned.
            holder.selectedCity.setVisibility(TextUtils.equals("1", cityType) ?
                    (TextUtils.equals(bean.citycode, searchParam.startCityCode) ? View.VISIBLE : View.INVISIBLE)
                    : (TextUtils.equals(bean.citycode, searchParam.arriveCityCode) ? View.VISIBLE : View.INVISIBLE));
            return convertView;
        }

        /**
         * Must stay true, because ExpandableListView only delivers onChildClick for selectable
         * children.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Row views for list cells; ButterKnife.bind fills the three fields through the matching
         * generated binding class.
         */
        class ViewHolder {
            @BindView
            ImageView selectedCity;
            @BindView
            TextView city;
            @BindView
            TextView tag;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Row views for search results, filled through the generated binding class in the same way.
     */
    class ViewHolder {
        @BindView
        ImageView flag;
        @BindView
        TextView text;
        @BindView
        TextView tag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Views of the list header; unlike the other holders it is static, as it uses no members of
     * the activity.
     */
    static class HeadViewHolder {
        @BindView
        TextView locationResult;
        @BindView
        TextView locationHint;
        @BindView
        TextView hotHint;
        @BindView
        GridLayout hotCityLayout;
        @BindView
        TextView historyHint;
        @BindView
        GridLayout historyCityLayout;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
