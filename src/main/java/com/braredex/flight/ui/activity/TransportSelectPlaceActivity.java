/*
 * Lets the user pick a pickup or drop-off place for a car transfer. On start it loads recent
 * places for this device and car type; typing a keyword replaces them with results from
 * searchArrAddress. Both replies are parsed with Gson into JieSongJiPlaceResult and fed to one
 * PlaceSearchAdapter, whose mode decides the header row and the row cap. Tapping a place records
 * the choice on the server in the background, posts a PlaceSelectedEvent whose fields depend on
 * transportType, and closes the screen, and a StringTriple subscriber updates cityGps from the
 * city picker's event.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import okhttp3.ResponseBody;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.StringTriple;
import com.braredex.flight.holder.PlaceSelectedEvent;
import com.braredex.flight.data.JieSongJiPlaceResult;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接送机选择地点
 */
public class TransportSelectPlaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.zzFrameLayout)// UI页面
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.chufadi_listview)
    ListView mChufadiListview;
    @BindView(R.id.search_text)
    ClearEditText mSearchText;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.bar)
    LinearLayout mBar;

    /**
     * Read from the intent; "1" makes a selection fill arrivePlace and endGps, any other value
     * startPlace and startGps.
     */
    public String transportType;
    /**
     * Starts as "1" but initData overwrites it from the transportType extra; it picks the search
     * hint and is sent with the history and record requests.
     */
    public String carType = "1";
    public PlaceSearchAdapter adapter;
    /**
     * Defaults kept when the intent has no non-empty cityGps or cityName; cityGps can also be
     * replaced by a StringTriple event.
     */
    public String cityGps = "40.081121,116.587856";
    public String cityCode = "BJS";
    public String cityName = "北京";
    /**
     * Last typed text, read by getView for highlighting.
     */
    public String searchKeyword;


    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_select_place);
        requestDataDefault(0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            transportType = intent.getStringExtra("transportType");
            // Empty or missing extras keep the defaults above.
            if (!TextUtils.isEmpty(intent.getStringExtra("cityGps"))) {
                cityGps = intent.getStringExtra("cityGps");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cityName"))) {
                cityName = intent.getStringExtra("cityName");
            }
            // carType takes the same extra as transportType, so without that extra it becomes null
            // and initViews picks the second hint.
            carType = intent.getStringExtra("transportType");
        }
    }

    @Override
    public void initViews() {
        adapter = new PlaceSearchAdapter();
        mChufadiListview.setAdapter(adapter);
        // Hint text10 is shown for car type "1" and text13 for any other value.
        if (TextUtils.equals(carType, "1")) {
            mSearchText.setHint(getString(R.string.text10_activity_pick_up_airport));
        } else {
            mSearchText.setHint(getString(R.string.text13_activity_pick_up_airport));
        }
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();// 得到输入字符串

                if (TextUtils.isEmpty(searchKeyword)) {
                    // An empty keyword shows the no-data advisory; any text shows content while
                    // the search runs.
                    showAdvisoryMessage(0, getString(R.string.view_no_data_en));
                } else {
                    showContent(0);
                }

                // Clearing the box drops a search still waiting for its reply, which would fill the
                // list again.
                if (TextUtils.isEmpty(searchKeyword)) {
                    getDefaultSubject().clear();
                    return;
                }

                // The cityCode field is not used here; the parameter is sent as an empty string.
                Map<String, String> map = new HashMap<String, String>();
                map.put("searchKey", searchKeyword);
                map.put("cityCode", "");

                // Cleared before each new search, after which the new subscription is registered
                // with addSubscription.
                getDefaultSubject().clear();
                Subscription subscription = config
                        .fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchArrAddress", map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showErrorDefault(0);
                                ToastUtils.showToast(getString(com.welrofen.network.R.string.network_error));
                            }

                            @Override
                            public void onNext(ResponseBody response) {
                                JieSongJiPlaceResult result = null;
                                try {
                                    // An IOException leaves result null, which goes to the no-data
                                    // branch below.
                                    result = new Gson().fromJson(response.string(), JieSongJiPlaceResult.class);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // A non-zero code or unreadable reply shows the no-data advisory
                                // plus a toast of the same text, while an empty places list shows
                                // the advisory without a toast.
                                if (result != null && result.code == 0) {
                                    if (result.data.places.size() > 0) {
                                        // Search results use MODE_SEARCH, with no header and at
                                        // most nine rows.
                                        adapter.setItems(result.data.places, PlaceSearchAdapter.MODE_SEARCH);
                                        showEmptyMessageOrAdvisory(1);
                                    } else {
                                        showAdvisoryMessage(0, getString(R.string.view_no_data_en));
                                    }
                                } else {
                                    showAdvisoryMessage(0, getString(R.string.view_no_data_en));
                                    ToastUtils.showToast(getString(R.string.view_no_data_en));
                                }
                            }
                        });
                addSubscription(subscription);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadData(int type) {
        // Sends deviceId and carType to searchCarHistory.
        String deviceId = DeviceUtils.getDeviceId2(app);
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceId", deviceId);
        map.put("carType", carType);
        config
                .fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchCarHistory", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showErrorDefault(0);
                        ToastUtils.showToast(getString(com.welrofen.network.R.string.network_error));
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        JieSongJiPlaceResult result = null;
                        try {
                            result = new Gson().fromJson(response.string(), JieSongJiPlaceResult.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Success with entries shows them under a header in MODE_HISTORY, and
                        // success with none shows the no-data message. Failure shows the error
                        // page, with a toast only when a reply was parsed.
                        if (result != null && result.code == 0) {
                            if (result.data.carHistoryList.size() > 0) {
                                adapter.setItems(result.data.carHistoryList, PlaceSearchAdapter.MODE_HISTORY);
                                showEmptyMessage(1);
                            } else {
                                showMessage(0, getString(R.string.view_no_data_en));
                            }
                        } else {
                            showErrorDefault(0);
                            if (result != null) {
                                ToastUtils.showToast(result.message);
                            }
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Two modes: MODE_SEARCH lists places directly, and MODE_HISTORY puts headerTitles[mode - 1],
     * index 0, at row 0 and shifts places down one row.
     */
    public class PlaceSearchAdapter extends BaseAdapter {
        public static final int MODE_SEARCH = 0;
        public static final int MODE_HISTORY = 1;
        String[] headerTitles = {getString(R.string.text3_SelectAirportActivity),};
        List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> items = new ArrayList<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity>();
        int mode = MODE_SEARCH;

        public PlaceSearchAdapter() {
            super();
        }


        public void setItems(List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> items, int mode) {
            this.items = items;
            this.mode = mode;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                if (mode == MODE_SEARCH) {
                    // Search mode caps at nine rows, so 3 places give 3 rows and 20 give 9.
                    return items.size() > 8 ? 9 : items.size();
                } else {
                    // History is a header plus up to three places, e.g. 2 places give 3 rows and 6
                    // give 4; unlike the city adapter, repeated entries are not removed.
                    return items.size() > 3 ? 4 : items.size() + 1;
                }
            }
        }

        @Override
        public Object getItem(int position) {
            // Positions beyond getCount return null.
            if (position <= getCount() - 1) {
                if (mode == MODE_SEARCH) {
                    return items.get(position);
                } else {
                    if (position == 0) {
                        return headerTitles[mode - 1];
                    } else {
                        return items.get(position - 1);
                    }
                }
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position <= getCount() - 1) {
                // Only history mode has the header type 1, and only at row 0.
                if (mode == MODE_HISTORY) {
                    if (position == 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                ((TextView) convertView).setText((String) getItem(position));
            } else {
                final PlaceSearchViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(TransportSelectPlaceActivity.this, R.layout.item_jiesongji_place, null);
                    holder = new PlaceSearchViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.name);
                    holder.vicinityView = (TextView) convertView.findViewById(R.id.vicinity);
                    holder.lineView = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (PlaceSearchViewHolder) convertView.getTag();
                }
                // The divider is reset for recycled rows, then hidden on the last row.
                holder.lineView.setVisibility(View.VISIBLE);
                if (position == getCount() - 1) {
                    holder.lineView.setVisibility(View.GONE);
                }

                final JieSongJiPlaceResult.DataEntity.CarHistoryListEntity place = (JieSongJiPlaceResult.DataEntity.CarHistoryListEntity) getItem(position);
                holder.nameView.setText(place.name);
                // Highlights the first case-insensitive match of searchKeyword in the name; e.g.
                // name "Terminal 2" with keyword "min" gives index 3 and a span over 3 to 6.
                String title = holder.nameView.getText().toString();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (title.toLowerCase().contains(searchKeyword.toLowerCase())) {
                        int index = title.toLowerCase().indexOf(searchKeyword.toLowerCase());
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        style.setSpan(new ForegroundColorSpan(Color.RED), index, index + searchKeyword.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.nameView.setText(style);
                    }
                }
                holder.vicinityView.setText(place.vicinity);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the choice by sending src, deviceId, carType and the place
                        // serialized with Gson to recordSelectCar on the io scheduler. All its
                        // callbacks are empty, so a failure is ignored, and the screen finishes
                        // without waiting for the reply.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("src", "android");
                        String deviceId = DeviceUtils.getDeviceId2(app);
                        map.put("deviceId", deviceId);
                        map.put("carType", carType);
                        map.put("placeInfo", new Gson().toJson(place));
                        config
                                .fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/recordSelectCar", map)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                    }

                                    @Override
                                    public void onNext(ResponseBody response) {
                                    }
                                });

                        // transportType "1" fills the arrive fields and any other value, null
                        // included, fills the start fields, with coordinates as "lat,lng". The
                        // place's vicinity, not its name, is the text carried in every case.
                        PlaceSelectedEvent event = new PlaceSelectedEvent();
                        if (TextUtils.equals(transportType, "1")) {
                            event.arrivePlace = place.vicinity;
                            event.endGps = place.lat + "," + place.lng;
                        } else {
                            event.startPlace = place.vicinity;
                            event.startGps = place.lat + "," + place.lng;
                        }
                        event.vicinity = place.vicinity;
                        EventBus.getDefault().post(event);
                        finish();
                    }
                });
            }
            return convertView;
        }

        public class PlaceSearchViewHolder {
            public TextView nameView;
            public TextView vicinityView;
            public View lineView;
        }
    }


    @Subscribe
    public void onEventMainThread(StringTriple event) {
        if (event != null) {
            cityGps = event.second;
        }
    }
}
