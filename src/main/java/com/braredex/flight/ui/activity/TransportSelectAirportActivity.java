/*
 * Lets the user pick an airport for a transfer ride and returns the choice through an event bus.
 * The first load sends the device id, the stored location and an optional city code, then fills
 * three grouped lists: recommended, current and history airports. Typing in the search box sends a
 * keyword search whose matches replace the grouped lists with a fourth list. Clearing the box
 * brings the grouped lists back. Tapping a row records the choice on the server, posts a
 * PlaceSelectedEvent filled as a start or an arrival according to transportType, and closes the
 * screen.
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
import com.braredex.flight.data.JieSongJiAirportResult;
import com.braredex.flight.holder.PlaceSelectedEvent;
import com.braredex.flight.ui.view.ClearEditText;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
选择机场
* */
public class TransportSelectAirportActivity extends BaseActivity {

    /*列表*/
    @BindView(R.id.listView1)
    ListView listView1;
    @BindView(R.id.listView2)
    ListView listView2;
    @BindView(R.id.listView3)
    ListView listView3;
    @BindView(R.id.listView4)
    ListView listView4;
    @BindView(R.id.lists_layout)
    LinearLayout listsLayout;


    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.search_text)
    ClearEditText mSearchText;
    @BindView(R.id.back)
    TextView back;
    /**
     * Adapters for the three grouped lists (modes 1 to 3) and the search result list (mode 0).
     * initViews binds each one to its own ListView, and the network callbacks refill them.
     */
    public AirportAdapter commandAdapter;
    public AirportAdapter currentAdapter;
    public AirportAdapter historyAdapter;
    public AirportAdapter airportAdapter;

    public String searchKeyword; // 保存 需要搜索的关键字，字符串高亮时用


    /**
     * The value "1" makes a tapped airport the start place. Any other value, including null, makes
     * it the arrival place.
     */
    public String transportType;
    public String cityGps;
    /**
     * An optional city filter, sent as citycode in the first request. It stays null when the
     * intent carries no non-empty cityCode, and the request then has no city filter.
     */
    public String cityCode;

    @Override
    public void loadData(int page) {

        // The request is built from the device id and from the location stored in preferences,
        // which falls back to ApiEndpoints.defaultLocation. cityCode is added only when it is set.
        final String deviceId = DeviceUtils.getDeviceId2(activity);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);

        String mLatlng = (String) PreferenceUtils.getValue(activity, ApiEndpoints.coordinateType, ApiEndpoints.defaultLocation);

        params.put("latlng", mLatlng);
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("citycode", cityCode);
        }

        // The network call runs on the io scheduler and its result is delivered on the main
        // thread, because the callbacks change views and adapters.
        config.fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchAirport", params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody s) {

                        JieSongJiAirportResult result = null;

                        try {
                            // s.string() reads the whole body. If reading fails, result stays null
                            // and the else branch below shows the default error state.
                            result = new Gson().fromJson(s.string(), JieSongJiAirportResult.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (result != null && result.code == 0) {  //请求成功

                            // Content counts as present when at least one of the three lists is
                            // non-empty. Each empty list has its ListView hidden, so no section
                            // title is shown without airports under it.
                            if (result.data.historyList.size() > 0
                                    || result.data.commandList.size() > 0
                                    || result.data.currentList.size() > 0) {

                                if (result.data.commandList.size() > 0) {
                                    commandAdapter.setData(result.data.commandList, 1);
                                } else {
                                    listView1.setVisibility(View.GONE);
                                }
                                if (result.data.currentList.size() > 0) {
                                    currentAdapter.setData(result.data.currentList, 2);
                                } else {
                                    listView2.setVisibility(View.GONE);
                                }
                                if (result.data.historyList.size() > 0) {
                                    historyAdapter.setData(result.data.historyList, 3);
                                } else {
                                    listView3.setVisibility(View.GONE);
                                }

                                showEmptyMessage(1);

                            } else {
                                showEmptyMessage(0);
                            }

                        } else {
                            // A null result and a non-zero code both land here. The server's
                            // message is shown as a toast only when a parsed result exists.
                            showErrorDefault(0);
                            if (result != null) {
                                ToastUtils.showToast(result.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDefault(0);
                        ToastUtils.showError(e);
                        com.b.a.a_2.b(e);
                    }

                });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is set before requestDataDefault(0) starts the first load, whose callbacks
        // fill the list views from this layout.
        setContentView(R.layout.activity_transport_select_airport);
        requestDataDefault(0);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();

        if (intent != null) {

            transportType = intent.getStringExtra("transportType");

            // Each extra is copied only when it is present and non-empty. Otherwise the field
            // keeps its current value, which is null on a fresh activity.
            if (!TextUtils.isEmpty(intent.getStringExtra("cityGps"))) {
                cityGps = intent.getStringExtra("cityGps");
            }

            if (!TextUtils.isEmpty(intent.getStringExtra("cityCode"))) {
                cityCode = intent.getStringExtra("cityCode");
            }


        }

    }


    @Override
    public void initViews() {

        commandAdapter = new AirportAdapter();
        currentAdapter = new AirportAdapter();
        historyAdapter = new AirportAdapter();
        airportAdapter = new AirportAdapter();

        listView1.setAdapter(commandAdapter);
        listView2.setAdapter(currentAdapter);
        listView3.setAdapter(historyAdapter);
        listView4.setAdapter(airportAdapter);
        // At first only the grouped lists are visible. The search list appears only after a
        // keyword search returns airports.
        listView4.setVisibility(View.GONE);
        listsLayout.setVisibility(View.VISIBLE);

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clears whatever is held under the "search" tag before a new request is added
                // under the same tag at the end of this method.
                getSubject("search").clear();
                searchKeyword = s.toString();
                com.b.a.a_2.b(searchKeyword);

                // Emptying the box restores the grouped lists without a new request, because their
                // adapters still hold the data from the first load.
                if (TextUtils.isEmpty(searchKeyword)) { //关键字为空时，显示原有列表
                    listView4.setVisibility(View.GONE);
                    listsLayout.setVisibility(View.VISIBLE);
                    showEmptyMessageOrAdvisory(1);
                } else {
                    showContent(0);
                    if (!TextUtils.isEmpty(searchKeyword)) {

                        Map<String, String> params = new HashMap<>();
                        params.put("searchKey", searchKeyword);

                        // Each edit that leaves the box non-empty sends one request with searchKey
                        // only. Unlike the first load, it sends no device id, location or city
                        // code.
                        Subscription subscription = config.fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/searchAirport"
                                , params)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(ResponseBody s) {

                                        JieSongJiAirportResult result = null;

                                        try {
                                            result = new Gson().fromJson(s.string(), JieSongJiAirportResult.class);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        // A null result or a non-zero code leaves the views as
                                        // they are, and no toast is shown.
                                        if (result != null) {
                                            if (result.code == 0) {  //请求成功

                                                // Only a non-empty airportList switches from the
                                                // grouped lists to the search list. With no matches,
                                                // list visibility is left as it was and only the
                                                // empty state is asked for.
                                                if (result.data.airportList.size() > 0) {
                                                    listView4.setVisibility(View.VISIBLE);
                                                    listsLayout.setVisibility(View.GONE);
                                                    airportAdapter.setData(result.data.airportList, 0);
                                                    showEmptyMessageOrAdvisory(1);
                                                } else {
                                                    showEmptyMessageOrAdvisory(0);
                                                }


                                            }

                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showErrorDefault(0);
                                        ToastUtils.showError(e);
                                        com.b.a.a_2.b(e);
                                    }

                                });

                        // Registered under "search" so that the clear() on the next edit reaches
                        // it.
                        addSubscription(subscription, "search");

                    }
                }
            }
        });

    }


    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Backs all four lists. Mode 0 shows a flat list of search results. Modes 1 to 3 show a
     * section with a title row followed by airports.
     */
    public class AirportAdapter extends BaseAdapter {
        /**
         * Starts as an empty list, so getCount returns 0 until setData is called.
         */
        List<JieSongJiAirportResult.DataEntity.AirportListEntity> airports = new ArrayList<>();
        int mode = 0; // 0: 搜索结果，1,2,3 分别对应 commandList，currentList，historyList
        /**
         * Read through mode - 1: mode 1 takes the first title, mode 2 the second and mode 3 the
         * third. getString needs the activity, so the adapter must be built after the activity
         * exists, as initViews does.
         */
        String[] sectionTitles = {getString(R.string.text1_SelectAirportActivity), getString(R.string.text2_SelectAirportActivity), getString(R.string.text3_SelectAirportActivity)};

        /**
         * mode must be between 0 and 3, because getItem uses mode - 1 as an index into
         * sectionTitles for the grouped modes.
         */
        public void setData(List<JieSongJiAirportResult.DataEntity.AirportListEntity> airports, int mode) {
            this.airports = airports;
            this.mode = mode;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // Worked numbers: a grouped list of 5 airports gives a count of 4 (the title plus 3
            // airports), and one of 2 airports gives 3. Search results of 12 airports give 9, and
            // 5 airports give 5.
            if (airports == null) return 0;
            // 分组列表：标题加最多3项；搜索结果最多9项
            if (mode == 1 || mode == 2 || mode == 3) {
                if (airports.size() > 3) {
                    return 4;
                } else {
                    return airports.size() + 1;
                }
            } else {
                if (airports.size() > 8) {
                    return 9;
                } else {
                    return airports.size();
                }
            }
        }

        @Override
        public Object getItem(int position) {
            // In grouped modes, every row after the title is shifted by one, so position 1 returns
            // airports.get(0).
            if (mode == 0) {
                return airports.get(position);
            } else {
                if (position == 0) {
                    return sectionTitles[mode - 1];
                } else {
                    return airports.get(position - 1);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            if (mode == 1 || mode == 2 || mode == 3) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is only the title row at position 0 of a grouped list. Every airport row is
            // type 0.
            return (mode == 1 || mode == 2 || mode == 3) && position == 0 ? 1 : 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 1) {
                // The root of the title layout is cast directly to TextView and receives the
                // section title string.
                View itemView = convertView != null ? convertView : View.inflate(
                        parent.getContext(), R.layout.item_jp_search_history_date, null);
                ((TextView) itemView).setText((String) getItem(position));
                return itemView;
            } else {
                final AirportViewHolder viewHolder;

                if (convertView == null) {
                    convertView = View.inflate(TransportSelectAirportActivity.this, R.layout.item_jiesongji_search, null);

                    viewHolder = new AirportViewHolder();
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.item);
                    viewHolder.dividerView = convertView.findViewById(R.id.line);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (AirportViewHolder) convertView.getTag();
                }

                // Divider visibility and text colour are reset on every bind, because convertView
                // may come from another row.
                viewHolder.dividerView.setVisibility(View.VISIBLE);
                // The last visible row hides its divider. Because of the limits in getCount, that
                // is position 3 of a full grouped list or position 8 of a full search list.
                if (position == getCount() - 1) {
                    viewHolder.dividerView.setVisibility(View.GONE);
                }

                viewHolder.nameView.setTextColor(0xff000000);
                final JieSongJiAirportResult.DataEntity.AirportListEntity airport = (JieSongJiAirportResult.DataEntity.AirportListEntity) getItem(position);

                // commandList 的首个机场字体显示红色
                if (mode == 1 && position == 1) {
                    viewHolder.nameView.setTextColor(0xffff0000);
                }

                // The displayed name is the airport name followed by the terminal name, and the
                // highlight below searches this combined text.
                viewHolder.nameView.setText(airport.airportName + airport.terminalName);


                // Only the first match is coloured red, and the match ignores case. Example: for
                // the keyword "port" in "Airport T2", start is 3 and end is 7.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    String s = viewHolder.nameView.getText().toString();
                    if (s.toLowerCase().contains(searchKeyword.toLowerCase())) {
                        int start = s.toLowerCase().indexOf(searchKeyword.toLowerCase());
                        int end = start + searchKeyword.length();
                        SpannableStringBuilder style = new SpannableStringBuilder(s);
                        style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.nameView.setText(style);
                    }
                }

                // A new listener is set on every bind so that it captures the airport of this
                // position, not that of a recycled row.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Map<String, String> params = new HashMap<>();
                        params.put("src", "android");
                        String deviceId = DeviceUtils.getDeviceId2(activity);
                        params.put("deviceId", deviceId);
                        params.put("airportCode", airport.airportCode);
                        params.put("terminalName", airport.terminalName);

                        // Recording the choice does not wait: there is no observeOn, and both the
                        // response and any error are ignored, so the selection below goes ahead at
                        // once.
                        config.fetchUrl(ApiEndpoints.airTicketBaseUrl + "AirTicket/car/recordSelectAirport", params)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(ResponseBody s) {



                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                });

                        PlaceSelectedEvent event = new PlaceSelectedEvent();

                        // When transportType is "1" the start fields are filled, and otherwise the
                        // arrival fields. In both cases a non-empty termialGps is used, or else
                        // "latitude,longitude" is built, and airportLatLng copies the chosen
                        // coordinates.
                        if(TextUtils.equals(transportType,"1")) {
                            event.startPlace = airport.airportName + airport.terminalName;
                            if(!TextUtils.isEmpty(airport.termialGps)){
                                event.startGps = airport.termialGps;
                            } else {
                                event.startGps = airport.latitude + "," +airport.longitude;
                            }
                            event.airportLatLng=event.startGps;
                        }
                        else {
                            event.arrivePlace = airport.airportName + airport.terminalName;
                            if(!TextUtils.isEmpty(airport.termialGps)){
                                event.endGps = airport.termialGps;
                            } else {
                                event.endGps = airport.latitude + "," +airport.longitude;
                            }
                            event.airportLatLng = event.endGps;

                        }
                            // The airport code and city fields are set for both directions.
                            event.airportCode = airport.airportCode;
                            event.cityId = airport.cityId;
                            event.cityName = airport.cityName;
                            event.cityCode = airport.cityCode;


                        // Posted on the default EventBus just before the screen closes, so this
                        // event is the only way the selection leaves the screen.
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        finish();

                    }
                });
                return convertView;
            }
        }


        /**
         * Kept in the tag of convertView so that recycled airport rows skip findViewById.
         */
        public class AirportViewHolder {
            public TextView nameView;
            public View dividerView;
        }
    }
}
