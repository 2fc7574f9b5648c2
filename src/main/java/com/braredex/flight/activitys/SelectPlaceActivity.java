/*
 * Lets the user pick a place in a chosen city and hands it back to the opener through EventBus. On
 * start it asks the server for this device's place history and shows it under a header row. Typing
 * in the search box replaces that list with server matches for the keyword in the current city
 * code, with the matched part painted red. initView reads cityName and carType, so it relies on
 * initData having filled them first. Tapping a row records the choice on the server, posts a
 * ChuFaSongDaEvent with the place's name and "lat,lng", and closes the screen.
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
import com.braredex.flight.events.ChuFaSongDaCityEvent;
import com.braredex.flight.events.ChuFaSongDaEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.JieSongJiPlaceResult;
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

public class SelectPlaceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent. "1" makes a tapped place fill the event's songdadi and
     * endGps; any other value, null included, fills its chufadi and startGps.
     */
    public String jieSongType;
    /**
     * Sent with the history and record requests, and picks the search hint. initData overwrites
     * this default with the jieSongType extra, even when that extra is absent.
     */
    public String carType = "1";
    /**
     * These defaults are kept unless the intent carries non-empty values. A city event later
     * replaces cityGps and cityCode, and cityCode goes out with every search.
     */
    public String cityGps = "40.081121,116.587856";
    public String cityCode = "BJS";
    public String cityName = "北京";

    /**
     * Holds the last record-choice reply, parsed from the server's JSON.
     */
    public BaseData mData;

    public MyAdapter mAdapter1;

    @Bind(R.id.chufadi_listview)
    ListView mChufadiListview;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.city)
    TextView mCity;


    @Bind(R.id.search_text)
    ClearEditText mSearchText;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.bar)
    LinearLayout mBar;

    /**
     * Current search text, set by the text watcher and read by the adapter to highlight matches.
     * It is null until the first edit, and highlighting is skipped while it is null or empty.
     */
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songdadi);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // Each city extra replaces its default only when it is non-empty, so an intent with a
        // blank cityCode still searches in the default city code.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            jieSongType = mIntent.getStringExtra("jieSongType");

            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityGps"))) {
                cityGps = mIntent.getStringExtra("cityGps");
            }
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityCode"))) {
                cityCode = mIntent.getStringExtra("cityCode");
            }
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityName"))) {
                cityName = mIntent.getStringExtra("cityName");
            }
            // carType takes the same extra as jieSongType, so once the intent is read both fields
            // hold the same value.
            carType = mIntent.getStringExtra("jieSongType");
        }
    }

    @Override
    public void initView() {
        // Binding must come before any use of the @Bind fields below.
        ButterKnife.bind(this);

        // The adapter starts empty in type 0, so getCount is 0 and no rows show until a reply
        // arrives.
        mAdapter1 = new MyAdapter();
        mChufadiListview.setAdapter(mAdapter1);


        mCity.setOnClickListener(this);
        mCity.setText(cityName);
        mCancel.setOnClickListener(this);

        // Any carType other than "1", including null, gets the second hint.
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
                keyword = s.toString();
                // Clearing the box only switches the view, and drops any search still waiting for
                // its reply; the adapter keeps whatever list it held last.
                if (TextUtils.isEmpty(keyword)) {
                    mApplication.cancelRequestQueue(getClass().getName());
                    showData(0);
                } else {
                    // Cancellation runs before the new request is added, so only requests queued
                    // earlier are affected by it.
                    showLoading(0);
                    mApplication.cancelRequestQueue(getClass().getName());
                    if (!TextUtils.isEmpty(keyword)) {
                        Map<String, String> params = new HashMap<String, String>();
                        // The search sends the keyword with the current cityCode, so a city picked
                        // through the city event takes effect on the next keystroke.
                        params.put("searchKey", keyword);
                        params.put("cityCode", cityCode);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                                MyConstants.kPickUpSearchArrAddress,
                                params,
                                new Response.Listener<JSONObject>() {

                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        try {
                                            JieSongJiPlaceResult mResult = new Gson().fromJson(response.toString(), JieSongJiPlaceResult.class);
                                            // Code 0 with places shows them in plain list mode
                                            // (type 0, no header, at most nine rows). Code 0 with
                                            // no places calls showData(0) instead.
                                            if (mResult != null && mResult.code == 0) {
                                                if (mResult.data.places.size() > 0) {
                                                    mAdapter1.setData(mResult.data.places, 0);
                                                    showData(1);
                                                } else {
                                                    showData(0);
                                                }
                                            } else {
                                                showData(0);
                                                ToastFactory.showToast(mContext, mResult.message);
                                            }
                                        } catch (Exception e) {
                                            showNetError(0);
                                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                                    }
                                }
                        ));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void firstRequest(int mState) {
        //历史记录
        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        // The history is looked up by this device's id together with carType.
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", deviceId);
        params.put("carType", carType);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                MyConstants.kPickUpSearchCarHistory,
                params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            JieSongJiPlaceResult mResult = new Gson().fromJson(response.toString(), JieSongJiPlaceResult.class);
                            // Success with entries puts the adapter into type 1, which places a
                            // header row above at most three entries. An empty history calls
                            // showData(0).
                            if (mResult != null && mResult.code == 0) {
                                if (mResult.data.carHistoryList.size() > 0) {
                                    mAdapter1.setData(mResult.data.carHistoryList, 1);
                                    showData(1);
                                } else {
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(getString(R.string.toast_info2_network_request));
                    }
                }
        ));
    }

    @Override
    public String getTitleString() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // mCity opens the city picker without asking for a result. This screen learns a new city
        // only through the ChuFaSongDaCityEvent handled below.
        if (view == mCity) {
            Intent mIntent = new Intent(this, SelectCityActivity.class);
            startActivity(mIntent);
        } else if (mCancel == view) {
            finish();
        }
    }


    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Updates the label, cityGps and cityCode from the event. cityName keeps its old value,
        // and the list already on screen is not reloaded.
        if (mEvent instanceof ChuFaSongDaCityEvent) {
            mCity.setText(((ChuFaSongDaCityEvent) mEvent).city);
            cityGps = ((ChuFaSongDaCityEvent) mEvent).cityGps;
            cityCode = ((ChuFaSongDaCityEvent) mEvent).cityCode;
        }
    }

    /**
     * Shows one list in one of two modes. Type 0 lists search places one per row; type 1 puts a
     * header row from names above the history entries, shifting every entry down by one position.
     * setData(list, type) is the way to switch modes.
     */
    public class MyAdapter extends BaseAdapter {
        List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> list = new ArrayList<>();
        int type = 0;
        /**
         * Holds one header text. getItem reads it as names[type - 1], so only type 1 ever produces
         * a header.
         */
        String[] names = {
                getString(R.string.text3_SelectAirportActivity)
        };

        @Override
        public int getCount() {
            // Type 0 caps rows at nine: 12 places give 9 rows and 5 give 5. Type 1 adds the header
            // and caps entries at three: 2 entries give 3 rows, 7 give 4, and an empty list still
            // gives 1 header row.
            return list == null ? 0 : type == 0 ? list.size() > 8 ? 9 : list.size() : list.size() > 3 ? 4 : list.size() + 1;
        }

        public void setData(List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> list, int type) {
            this.list = list;
            this.type = type;
            notifyDataSetChanged();
        }

        /**
         * Keeps the current type, unlike the two-argument form.
         */
        public void setData(List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only row 0 in type 1 is a header (view type 1). Every other row, including positions
            // past the end, is a place row (view type 0).
            return position > getCount() - 1 ? 0 : type == 1 && position == 0 ? 1 : 0;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make ListView hand getView only a recycled view of the same type, so
            // the header's TextView and a place row's ViewHolder tag never get mixed.
            return 2;
        }

        @Override
        public Object getItem(int position) {
            // In type 1, position p maps to list entry p - 1 because row 0 is the header; for
            // example, row 3 returns list.get(2).
            return position > getCount() - 1 ? null : type == 0 ? list.get(position) : position == 0 ? names[type - 1] : list.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    // The header layout's root is cast straight to TextView, so that layout must
                    // be a lone TextView.
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                ((TextView) convertView).setText((String) getItem(position));
            } else {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(SelectPlaceActivity.this, R.layout.item_jiesongji_place, null);
                    holder = new ViewHolder();
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.vicinity = (TextView) convertView.findViewById(R.id.vicinity);
                    holder.line = (TextView) convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The divider is reset to visible before the check because a recycled row may
                // arrive with it hidden.
                holder.line.setVisibility(View.VISIBLE);
                if (position == getCount() - 1) {
                    holder.line.setVisibility(View.GONE);
                }
                // Place rows always hold entities, because getItemViewType routes the header
                // string away from this branch.
                final JieSongJiPlaceResult.DataEntity.CarHistoryListEntity mEntity = (JieSongJiPlaceResult.DataEntity.CarHistoryListEntity) getItem(position);
                holder.name.setText(mEntity.name);
                String str = holder.name.getText().toString();
                // The highlight is case-insensitive and marks only the first match. For example,
                // the name "Beijing Capital" with keyword "cap" gives start 8 and a red span over
                // 8 to 11.
                if (!TextUtils.isEmpty(keyword) && str.toLowerCase().contains(keyword.toLowerCase())) {
                    int start = str.toLowerCase().indexOf(keyword.toLowerCase());

                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.name.setText(builder);
                }
                holder.vicinity.setText(mEntity.vicinity);


                //下面有add event
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View mView) {
                        // Records the chosen place on the server as JSON of the whole entity; the
                        // reply does not change what happens next.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("src", "android");
                        params.put("deviceId", DeviceUtil.getDeviceUuid(mApplication));
                        params.put("carType", carType);
                        params.put("placeInfo", new Gson().toJson(mEntity));
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                                MyConstants.kPickUpRecordSelectCar,
                                params,
                                new Response.Listener<JSONObject>() {

                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        try {
                                            mData = new Gson().fromJson(response.toString(), BaseData.class);
                                            // The reply is parsed only to catch errors.
                                            int code = mData.code;
                                        } catch (Exception e) {
                                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                                    }
                                }
                        ));
                        // The event is posted and the screen closed right after queuing, without
                        // waiting for the record reply.
                        ChuFaSongDaEvent mEvent = new ChuFaSongDaEvent();
                        // jieSongType "1" fills the destination fields and anything else fills the
                        // start fields, with lat and lng joined as "lat,lng". destName and
                        // vicinity are set either way.
                        if (TextUtils.equals(jieSongType, "1")) {
                            mEvent.songdadi = mEntity.name;
                            mEvent.endGps = mEntity.lat + "," + mEntity.lng;
                        } else {
                            mEvent.chufadi = mEntity.name;
                            mEvent.startGps = mEntity.lat + "," + mEntity.lng;
                        }
                        mEvent.destName=mEntity.name;
                        mEvent.vicinity=mEntity.vicinity;
                        EventBus.getDefault().post(mEvent);
                        finish();
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds a place row's views, stored as the row's tag so a reused row skips findViewById.
         */
        public class ViewHolder {
            public TextView name;
            public TextView vicinity;
            public TextView line;
        }
    }
}
