/*
 * Lets the user pick a city for a car transfer. On start it loads the current city and this
 * device's past picks; typing a keyword replaces them with search results. Both loads call the
 * same searchCity endpoint with different parameters, parse the reply with Gson into
 * JieSongJiCityResult, and hand lists to one of two CitySearchAdapter instances. Each adapter's
 * mode decides whether it has a header row and how many rows it shows. Tapping a city posts a
 * StringTriple of name, coordinates and code on the default EventBus and closes the screen, while
 * searchKeyword is shared state written by the text watcher and read by every row for
 * highlighting.
 */
package com.braredex.flight.ui.activity;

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

import com.tracker.log.AnalyticsTracker;
import com.google.gson.Gson;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.holder.StringTriple;
import com.braredex.flight.data.JieSongJiCityResult;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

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
 * 接送机选择城市
 */
public class TransportSelectCityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * listView1 holds the current city in the default view and the results while searching;
     * listView2 holds the history.
     */
    @BindView(R.id.listView1)
    ListView listView1;
    @BindView(R.id.listView2)
    ListView listView2;
    @BindView(R.id.zzFrameLayout)// UI页面
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.search_text)
    ClearEditText mSearchText;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.bar)
    LinearLayout mBar;

    /**
     * Backs listView1 and is reused for both the single current-city entry and search results,
     * switched by its mode.
     */
    public CitySearchAdapter currentCityAdapter;
    /**
     * Backs listView2 and receives only history entries.
     */
    public CitySearchAdapter historyCityAdapter;
    /**
     * Last text typed in the search box, read by getView of both adapters, so an empty value turns
     * highlighting off on the next redraw.
     */
    public String searchKeyword;
    /**
     * Sent as citycode only when non-empty; otherwise the default request carries only deviceId
     * and latlng.
     */
    public String cityCode;


    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_select_city);
        // The default load is requested only after setContentView has inflated the layout.
        requestDataDefault(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        mCancel.setOnClickListener(this);
        // Separate adapters let the current-city and history lists keep their own items and modes.
        currentCityAdapter = new CitySearchAdapter();
        historyCityAdapter = new CitySearchAdapter();
        listView1.setAdapter(currentCityAdapter);
        listView2.setAdapter(historyCityAdapter);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both lists are hidden on every keystroke; only the search-success branch below
                // makes a list visible again.
                listView1.setVisibility(View.GONE);
                listView2.setVisibility(View.GONE);

                searchKeyword = s.toString();

                // An empty box gives the empty/advisory state with argument 0, and any text shows
                // content while the request runs.
                if (TextUtils.isEmpty(searchKeyword)) {
                    showEmptyMessageOrAdvisory(0);
                } else {
                    showContent(0);
                }

                // No request is made for an empty keyword.
                if (TextUtils.isEmpty(searchKeyword)) {
                    return;
                }

                Map<String, String> map = new HashMap<String, String>();
                map.put("searchKey", searchKeyword);

                // Clears the default subject before starting each request; the new subscription is
                // then registered through addSubscription.
                getDefaultSubject().clear();
                Subscription subscription = config
                        .fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchCity", map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showErrorDefault(0);
                                ToastUtils.showToast(R.string.network_error);
                            }

                            @Override
                            public void onNext(ResponseBody response) {
                                JieSongJiCityResult result = null;
                                try {
                                    // If reading the body throws IOException, result stays null
                                    // and the reply changes nothing on screen.
                                    result = new Gson().fromJson(response.string(), JieSongJiCityResult.class);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only code 0 is handled, so any other code leaves the view as it
                                // was; an empty cityList shows the empty/advisory state instead of
                                // the list.
                                if (result != null && result.code == 0) {
                                    if (result.data.cityList.size() > 0) {
                                        listView1.setVisibility(View.VISIBLE);
                                        // MODE_SEARCH has no header and getCount caps it at nine
                                        // rows, so 12 matches show the first 9.
                                        currentCityAdapter.setItems(result.data.cityList, CitySearchAdapter.MODE_SEARCH);
                                        showEmptyMessageOrAdvisory(1);
                                    } else {
                                        showEmptyMessageOrAdvisory(0);
                                    }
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
        // Sends deviceId and the stored latlng preference, falling back to
        // ApiEndpoints.defaultLocation when none is saved, plus citycode when it is set.
        String deviceId = DeviceUtils.getDeviceId2(app);
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("citycode", cityCode);
        }
        map.put("deviceId", deviceId);
        String latlng = (String) PreferenceUtils.getValue(app, ApiEndpoints.coordinateType, ApiEndpoints.defaultLocation);
        map.put("latlng", latlng);
        // Unlike the search request, this subscription is not passed to addSubscription.
        config
                .fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchCity", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showErrorDefault(0);
                        ToastUtils.showToast(com.welrofen.network.R.string.network_error);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        JieSongJiCityResult result = null;
                        try {
                            result = new Gson().fromJson(response.string(), JieSongJiCityResult.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (result != null) {
                            if (result.code == 0) {// 数据请求成功
                                // The empty page appears only when history is empty and there is
                                // no current city; either one present goes to the else branch.
                                if (result.data.historyList.size() <= 0 && result.data.currentList == null) {
                                    listView1.setVisibility(View.GONE);
                                    listView2.setVisibility(View.GONE);
                                    showEmptyMessage(0);
                                } else {
                                    if (result.data.currentList != null) {
                                        // currentList is a single entity, so it is wrapped in a
                                        // one-element list; MODE_CURRENT then shows two rows, the
                                        // header title and this city.
                                        List<JieSongJiCityResult.DataEntity.CurrentListEntity> items =
                                                new ArrayList<JieSongJiCityResult.DataEntity.CurrentListEntity>();
                                        items.add(result.data.currentList);
                                        if (items.size() > 0) {
                                            currentCityAdapter.setItems(items, CitySearchAdapter.MODE_CURRENT);
                                        } else {
                                            listView1.setVisibility(View.GONE);
                                        }
                                    } else {
                                        listView1.setVisibility(View.GONE);
                                    }
                                    // History goes to listView2 in MODE_HISTORY, where getCount
                                    // removes repeated city codes and keeps at most three entries
                                    // below the header.
                                    if (result.data.historyList.size() > 0) {
                                        historyCityAdapter.setItems(result.data.historyList, CitySearchAdapter.MODE_HISTORY);
                                    } else {
                                        listView2.setVisibility(View.GONE);
                                    }
                                    showEmptyMessage(1);
                                }
                            } else {// 请求数据失败，显示错误提示页面
                                // A non-zero code shows the error page and toasts the server's
                                // message.
                                showErrorDefault(0);
                                ToastUtils.showToast(result.message);
                            }
                        } else {
                            // A body that could not be read or parsed is only logged to the
                            // analytics tracker; the page state stays unchanged.
                            AnalyticsTracker.logError("TransportSelectCityActivity:mResult is null");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (mCancel == v) {
            finish();
        }
    }

    /**
     * List adapter with three modes: MODE_SEARCH shows items directly, while MODE_CURRENT and
     * MODE_HISTORY put a header string at row 0 and shift items down one row. The header text is
     * headerTitles[mode - 1], so MODE_CURRENT uses index 1 and MODE_HISTORY index 2.
     */
    public class CitySearchAdapter extends BaseAdapter {
        public static final int MODE_SEARCH = 0;
        public static final int MODE_CURRENT = 2;
        public static final int MODE_HISTORY = 3;
        List<JieSongJiCityResult.DataEntity.CurrentListEntity> items = new ArrayList<JieSongJiCityResult.DataEntity.CurrentListEntity>();
        int mode = MODE_SEARCH;
        /**
         * Index 0 is picked only by mode 1, which getCount and getItemViewType treat like
         * MODE_CURRENT.
         */
        String[] headerTitles = {
                getString(R.string.text1_SelectAirportActivity),
                getString(R.string.text2_SelectAirportActivity),
                getString(R.string.text3_SelectAirportActivity)};

        public CitySearchAdapter() {
            super();
        }


        /**
         * Stores the given list reference itself, so the duplicate removal in getCount edits the
         * parsed response's list; notifyDataSetChanged then redraws the ListView.
         */
        public void setItems(List<JieSongJiCityResult.DataEntity.CurrentListEntity> items, int mode) {
            this.items = items;
            this.mode = mode;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list gives zero rows in every mode.
            if (items == null) {
                return 0;
            } else {
                // Mode 1 and MODE_CURRENT always count two rows, header plus one city, whatever
                // the list size.
                if (mode == 1 || mode == MODE_CURRENT) {
                    return 2;
                } else if (mode == MODE_HISTORY) {// MODE_HISTORY 去除重复城市
                    // Removes each later entry whose cityCode equals an earlier one, keeping the
                    // first; j-- re-checks the index the removal shifted into. This runs on every
                    // getCount call and changes items in place, e.g. codes A, B, A, C become A, B,
                    // C.
                    for (int i = 0; i < items.size(); i++) {
                        for (int j = i + 1; j < items.size(); j++) {
                            if (TextUtils.equals(items.get(i).cityCode, items.get(j).cityCode)) {
                                items.remove(j);
                                j--;
                            }
                        }
                    }
                    // Header plus up to three cities: 2 unique entries give 3 rows, 5 give 4.
                    return items.size() > 3 ? 4 : items.size() + 1;
                } else {
                    // MODE_SEARCH has no header and shows at most nine rows.
                    return items.size() > 8 ? 9 : items.size();
                }
            }
        }

        @Override
        public Object getItem(int position) {
            // Positions past getCount return null; in header modes row 0 is the title string and
            // row n is items[n - 1].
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

        /**
         * Type 1 is the header layout, used only at row 0 of the header modes, and every other row
         * is a city row of type 0. With getViewTypeCount at 2, ListView recycles the two layouts
         * separately.
         */
        @Override
        public int getItemViewType(int position) {
            if (position <= getCount() - 1) {
                if (mode == 1 || mode == MODE_CURRENT || mode == MODE_HISTORY) {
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
            // Header rows inflate a layout whose root is cast to TextView and show the title
            // string.
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                ((TextView) convertView).setText((String) getItem(position));
            } else {
                final CitySearchViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(TransportSelectCityActivity.this, R.layout.item_jiesongji_search, null);
                    holder = new CitySearchViewHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.item);
                    holder.lineView = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (CitySearchViewHolder) convertView.getTag();
                }
                // The divider is reset first because a recycled row may have had it hidden; then
                // the last row hides it.
                holder.lineView.setVisibility(View.VISIBLE);
                if (position == getCount() - 1) {
                    holder.lineView.setVisibility(View.GONE);
                }

                final JieSongJiCityResult.DataEntity.CurrentListEntity city = (JieSongJiCityResult.DataEntity.CurrentListEntity) getItem(position);
                // In history mode the first city under the header gets red text.
                if (mode == MODE_HISTORY && position == 1) {
                    holder.nameView.setTextColor(Color.RED);
                }
                holder.nameView.setText(city.cityName);

                // Highlights the first case-insensitive occurrence of searchKeyword in red; e.g.
                // title Beijing with keyword JIN gives index 3 and a span over characters 3 to 6,
                // "jin".
                String title = holder.nameView.getText().toString();// item中title变红
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (title.toLowerCase().contains(searchKeyword.toLowerCase())) {
                        int index = title.toLowerCase().indexOf(searchKeyword.toLowerCase());
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        style.setSpan(new ForegroundColorSpan(Color.RED), index, index + searchKeyword.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.nameView.setText(style);
                    }
                }
                // Selection returns the city through EventBus rather than an activity result, then
                // finishes.
                convertView.setOnClickListener(new View.OnClickListener() {// 点击选择的城市
                    @Override
                    public void onClick(View v) {
                        // 将城市名、坐标、城市代码传回
                        StringTriple triple = new StringTriple();
                        triple.first = city.cityName;// 城市名
                        // Coordinates use cityGps when present, else latitude and longitude joined
                        // as "lat,lng"; the place screen's StringTriple subscriber copies this
                        // second field into its cityGps.
                        if (!TextUtils.isEmpty(city.cityGps)) {
                            triple.second = city.cityGps;
                        } else {
                            triple.second = city.latitude + "," + city.longitude;
                        }
                        triple.third = city.cityCode;// 城市代码
                        EventBus.getDefault().post(triple);
                        finish();
                    }
                });
            }
            return convertView;
        }

        public class CitySearchViewHolder {
            public TextView nameView;
            public View lineView;
        }
    }
}
