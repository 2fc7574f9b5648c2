/*
 * Lets the user pick an airport from three suggestion lists or from a keyword search, publishes
 * the choice on the default EventBus, and then closes. firstRequest asks the airport search
 * endpoint for recommended, current-city and history lists and hands them to three MyAdapter
 * instances, each of which draws a title row over at most three airports. Typing in the search box
 * hides those lists and fills listView1 with up to nine matches, with the keyword highlighted.
 * Tapping an airport row reports the choice to the record endpoint, posts a ChuFaSongDaEvent
 * filled in as departure or destination according to jieSongType, and finishes the activity.
 */
package com.braredex.flight.activitys;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.ChuFaSongDaEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.JieSongJiAirportResult;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ClearEditText;
import com.braredex.flight.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SelectAirportActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.listView2)
    ListView listView2;
    @Bind(R.id.listView3)
    ListView listView3;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;

    @Bind(R.id.search_text)
    ClearEditText mSearchText;
    @Bind(R.id.cancel)
    TextView mCancel;
    // 1 起飞地 2 送达地
    public String jieSongType;

    /**
     * Holds the last parsed response of the select-airport record call; its message is what that
     * call's failure paths toast.
     */
    public BaseData mData;
    @Bind(R.id.bar)
    LinearLayout mBar;

    /**
     * mAdapter1 backs listView1 and serves both the recommended list (type 1) and search results
     * (type 0); mAdapter2 and mAdapter3 carry the current-city (type 2) and history (type 3)
     * lists.
     */
    public MyAdapter mAdapter1;
    public MyAdapter mAdapter2;
    public MyAdapter mAdapter3;
    /**
     * Both stay null unless the launching intent supplies non-empty values; when present, cityCode
     * is sent with firstRequest as citycode.
     */
    public String cityGps;
    public String cityCode;
    /**
     * Current search text; getView reads it to highlight matches in the rows of every adapter.
     */
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chufadi);
        CheckFirstRequest(0);

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            jieSongType = mIntent.getStringExtra("jieSongType");
            // An empty or missing extra leaves the field unchanged rather than overwriting it with
            // an empty value.
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityGps"))) {
                cityGps = mIntent.getStringExtra("cityGps");
            }
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityCode"))) {
                cityCode = mIntent.getStringExtra("cityCode");
            }


        }
    }

    @Override
    public void initView() {
        // Must run before the adapter setup below, because the list views, mCancel and mSearchText
        // stay null until the generated binder fills them.
        ButterKnife.bind(this);
        mAdapter1 = new MyAdapter();
        mAdapter2 = new MyAdapter();
        mAdapter3 = new MyAdapter();
        listView1.setAdapter(mAdapter1);
        listView2.setAdapter(mAdapter2);
        listView3.setAdapter(mAdapter3);
        mCancel.setOnClickListener(this);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hides all three lists first, and only a non-empty search result turns
                // listView1 back on, so clearing the box leaves the suggestions hidden and shows
                // the empty state.
                listView1.setVisibility(View.GONE);
                listView2.setVisibility(View.GONE);
                listView3.setVisibility(View.GONE);
                keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    showLoading(0);
                    // Drops requests still queued under this activity's class name before sending
                    // the new keyword, so a response for older text is less likely to replace the
                    // newer one.
                    mApplication.cancelRequestQueue(SelectAirportActivity.this.getClass().getName());
                    if (!TextUtils.isEmpty(keyword)) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("searchKey", keyword);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                                        MyConstants.kPickUpSearchAirport,
                                        params,
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());
                                                try {
                                                    // Search results go into mAdapter1 with type 0,
                                                    // which removes the title row and caps the rows at
                                                    // nine; for example, 12 matches show only the first
                                                    // 9.
                                                    JieSongJiAirportResult mResult = new Gson().fromJson(response.toString(), JieSongJiAirportResult.class);
                                                    if (mResult != null && mResult.code == 0) {
                                                        if (mResult.data.airportList.size() > 0) {
                                                            listView1.setVisibility(View.VISIBLE);
                                                            mAdapter1.setData(mResult.data.airportList, 0);
                                                            showData(1);
                                                        } else {
                                                            showData(0);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    showNetError(0);
                                                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                                                }

                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                                    }
                                })
                        );

                    }
                } else {
                    showData(0);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int mState) {
        // This request sends no searchKey: deviceId, the app's latlng and, when known, citycode
        // ask the same search endpoint for suggestion lists instead of matches.
        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", deviceId);
        params.put("latlng", mApplication.latlng);
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("citycode", cityCode);
        }

        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                        MyConstants.kPickUpSearchAirport,
                        params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    JieSongJiAirportResult mResult = new Gson().fromJson(response.toString(), JieSongJiAirportResult.class);
                                    if (mResult != null && mResult.code == 0) {
                                        // Each non-empty list fills its own adapter with a type
                                        // that picks its title (1 gives names[0], 2 gives
                                        // names[1], 3 gives names[2]). An empty list hides only
                                        // its ListView, and when all three are empty the empty
                                        // state is shown.
                                        if (mResult.data.historyList.size() > 0 || mResult.data.commandList.size() > 0 || mResult.data.currentList.size() > 0) {
                                            if (mResult.data.commandList.size() > 0) {
                                                mAdapter1.setData(mResult.data.commandList, 1);
                                            } else {
                                                listView1.setVisibility(View.GONE);
                                            }
                                            if (mResult.data.currentList.size() > 0) {
                                                mAdapter2.setData(mResult.data.currentList, 2);
                                            } else {
                                                listView2.setVisibility(View.GONE);
                                            }
                                            if (mResult.data.historyList.size() > 0) {
                                                mAdapter3.setData(mResult.data.historyList, 3);
                                            } else {
                                                listView3.setVisibility(View.GONE);
                                            }
                                            showData(1);
                                        } else {

                                            listView1.setVisibility(View.GONE);
                                            listView2.setVisibility(View.GONE);
                                            listView3.setVisibility(View.GONE);
                                            showData(0);
                                        }
                                    } else {
                                        showNetError(0);
                                        ToastFactory.showToast(mResult.message);
                                    }
                                } catch (Exception e) {
                                    showNetError(0);
                                    ToastFactory.showToast(getString(R.string.toast_info1_network_request));
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(getString(R.string.toast_info2_network_request));
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        // Closing through cancel posts no event, so the caller receives no selection.
        if (mCancel == v) {
            finish();
        }
    }


    /**
     * Serves one airport list in two modes chosen by type: type 0 lists airports only, while types
     * 1 to 3 put a title row at position 0 and shift each airport down by one. setData replaces
     * the list and the type together.
     */
    public class MyAdapter extends BaseAdapter {

        List<JieSongJiAirportResult.DataEntity.AirportListEntity> list = new ArrayList<JieSongJiAirportResult.DataEntity.AirportListEntity>();
        int type = 0;
        String[] names = {getString(R.string.text1_SelectAirportActivity), getString(R.string.text2_SelectAirportActivity), getString(R.string.text3_SelectAirportActivity)};

        @Override
        public int getCount() {
            // With a title (type 1 to 3), 2 airports give 3 rows and 5 airports give 4 rows (the
            // title plus the first three). Without a title (type 0), 5 airports give 5 rows and 12
            // give 9.
            return list == null ? 0 : (type == 1 || type == 2 || type == 3) ? (list.size() > 3 ? 4 : (list.size() + 1)) : (list.size() > 8 ? 9 : list.size());
        }

        public void setData(List<JieSongJiAirportResult.DataEntity.AirportListEntity> list, int type) {
            this.list = list;
            this.type = type;
            notifyDataSetChanged();
        }

        /**
         * Replaces only the list and keeps the current type and therefore the current title
         * behaviour.
         */
        public void setData(List<JieSongJiAirportResult.DataEntity.AirportListEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the title row, which exists only at position 0 and only for types 1 to 3;
            // every other row is an airport row.
            return (type == 1 || type == 2 || type == 3) && position == 0 ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            // Header rows and airport rows. ListView reads this once when the adapter is set,
            // so it must cover every type the adapter may later switch to.
            return 2;
        }

        @Override
        public Object getItem(int position) {
            // With a title, the airport index is position - 1 and the title is names[type - 1];
            // for example, type 2 at position 3 returns list.get(2).
            return type == 0 ? list.get(position) : position == 0 ? names[type - 1] : list.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (getItemViewType(position) == 1) {
                // Recycled views are handed back per view type, so a title row only ever reuses a
                // title view; the inflated layout's root must be a TextView for the cast below.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                TextView text = (TextView) convertView;
                text.setText((String) getItem(position));
            } else {
                ViewHolder holder;
                // A fresh airport row stores its two TextViews in a ViewHolder tag, so recycled
                // rows skip findViewById.
                if (convertView == null) {
                    convertView = View.inflate(SelectAirportActivity.this, R.layout.item_jiesongji_search, null);
                    holder = new ViewHolder();
                    holder.item = (TextView) convertView.findViewById(R.id.item);
                    holder.line = (TextView) convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // A recycled view may have been the last row before, so the divider is made
                // visible again before being hidden on the row at getCount() - 1.
                holder.line.setVisibility(View.VISIBLE);
                if (position == getCount() - 1) {
                    holder.line.setVisibility(View.GONE);
                    MMLog.v(position + "aaaaaaaa");
                }
                // The colour is reset for the same recycling reason; only the first airport of the
                // recommended list (type 1, position 1) is drawn red.
                holder.item.setTextColor(Color.BLACK);
                final JieSongJiAirportResult.DataEntity.AirportListEntity mEntity = (JieSongJiAirportResult.DataEntity.AirportListEntity) getItem(position);
                if (type == 1 && position == 1) {
                    holder.item.setTextColor(Color.RED);
                }
                holder.item.setText(mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName);

                // Only the first case-insensitive occurrence of the keyword is coloured red; for
                // example, "Beijing  Capital T3" with keyword "cap" colours characters 9 to 12.
                String str = holder.item.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    if (str.toLowerCase().contains(keyword.toLowerCase())) {
                        int start = str.toLowerCase().indexOf(keyword.toLowerCase());
                        SpannableStringBuilder style = new SpannableStringBuilder(str);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        style.setSpan(redSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.item.setText(style);
                    }
                }

                // The listener is rebound on every getView so that it captures this row's entity
                // rather than one from a recycled row.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("src", "android");
                        params.put("deviceId", DeviceUtil.getDeviceUuid(mApplication));
                        params.put("airportCode", mEntity.airportCode);
                        params.put("terminalName", mEntity.terminalName);
                        // The record request is only queued; the event is posted and the activity
                        // finished right after, without waiting for its response.
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                                        MyConstants.kPickUpRecordSelectAirport,
                                        params,
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());
                                                try {
                                                    mData = new Gson().fromJson(response.toString(), BaseData.class);
                                                    if (mData.code == 0) {

                                                    } else {
                                                    }
                                                } catch (Exception e) {
                                                    if (mData != null) {
                                                        ToastFactory.showToast(mContext, mData.message);
                                                    }
                                                }

                                            }
                                        }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (mData != null) {
                                            ToastFactory.showToast(mContext, mData.message);
                                        }
                                    }
                                })
                        );
                        ChuFaSongDaEvent mEvent = new ChuFaSongDaEvent();
                        // jieSongType "1" fills the departure fields, and any other value,
                        // including null, fills the destination fields. The terminal's own GPS
                        // string wins; otherwise it is built as "latitude,longitude", and cityGps
                        // copies whichever point was chosen.
                        if (TextUtils.equals(jieSongType, "1")) {
                            mEvent.chufadi = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                            if (!TextUtils.isEmpty(mEntity.termialGps)) {
                                mEvent.startGps = mEntity.termialGps;
                            } else {
                                mEvent.startGps = mEntity.latitude + "," + mEntity.longitude;
                            }
                            mEvent.cityGps = mEvent.startGps;
                        } else {
                            mEvent.songdadi = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                            if (!TextUtils.isEmpty(mEntity.termialGps)) {
                                mEvent.endGps = mEntity.termialGps;
                            } else {
                                mEvent.endGps = mEntity.latitude + "," + mEntity.longitude;
                            }
                            mEvent.cityGps = mEvent.endGps;
                        }
                        // These fields are filled the same way for departure and destination;
                        // originName uses the same city-airport-terminal text shown in the row.
                        mEvent.originName = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                        mEvent.airportCode = mEntity.airportCode;
                        mEvent.cityId = mEntity.cityId;
                        mEvent.cityName = mEntity.cityName;
                        mEvent.cityCode=mEntity.cityCode;
                        MMLog.v(mEvent.originName + mEvent.airportCode + mEvent.cityId);
                        // The event is posted before finish, so subscribers receive the selection
                        // while this screen is still closing.
                        EventBus.getDefault().post(mEvent);
                        finish();
                    }
                });
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView item;
            public TextView line;
        }
    }
}
