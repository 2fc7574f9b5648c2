/*
 * Lets the user pick a city, either from lists loaded when the screen opens or from server search
 * results fetched as they type, and hands the chosen city back through an EventBus event.
 * firstRequest fills the upper list with the located city and the lower list with de-duplicated
 * history. Each edit of the search box cancels queued requests and sends a search whose results
 * fill the upper list. Both lists use one adapter class whose type field decides header rows and
 * row limits, while the keyword field links the text watcher to row highlighting. Tapping a city
 * row posts the event and closes the screen.
 */
package com.braredex.flight.activitys;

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
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JieSongJiCityResult;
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

/**
 * 选择城市
 *
 */
public class SelectCityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView and are null until then.
     */
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.listView2)
    ListView listView2;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.search_text)
    ClearEditText mSearchText;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.bar)
    LinearLayout mBar;

    /**
     * mAdapter1 feeds listView1 (located city or search results) and mAdapter2 feeds listView2
     * (history).
     */
    public MyAdapter mAdapter1, mAdapter2;

    /**
     * When citycode is non-empty it is sent with the initial request; inside MyAdapter the
     * adapter's own type field shadows this one.
     */
    public String type, citycode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songda_city);
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        // Binding has to come first, since every following line dereferences a bound view.
        ButterKnife.bind(this);
        mCancel.setOnClickListener(this);
        mAdapter1 = new MyAdapter();
        mAdapter2 = new MyAdapter();
        listView1.setAdapter(mAdapter1);
        listView2.setAdapter(mAdapter2);

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both lists are hidden on every change, so rows from a previous keyword or the
                // initial load do not stay visible while the next result is pending.
                listView1.setVisibility(View.GONE);
                listView2.setVisibility(View.GONE);
                keyword = s.toString();
                // Clearing the box sends no request and leaves both lists hidden.
                if (TextUtils.isEmpty(keyword)) {
                    showData(0);
                } else {
                    showLoading(0);
                    // Queued requests under this activity's class name are cancelled before the
                    // new search is queued.
                    mApplication.cancelRequestQueue(SelectCityActivity.this.getClass().getName());
                    if (!TextUtils.isEmpty(keyword)) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("searchKey", keyword);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.kPickUpSearchCity, params, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    Gson mGson = new Gson();
                                    JieSongJiCityResult mResult = mGson.fromJson(response.toString(), JieSongJiCityResult.class);
                                    if (mResult != null && mResult.code == 0) {
                                        // A search with zero matches keeps listView1 hidden and
                                        // calls showData(0).
                                        if (mResult.data.cityList.size() > 0) {
                                            listView1.setVisibility(View.VISIBLE);
                                            mAdapter1.setData(mResult.data.cityList, 0);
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
                        }));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void firstRequest(int request_id) {

        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        Map<String, String> params = new HashMap<>();
        // The citycode parameter is left out entirely when citycode is null or empty.
        if (!TextUtils.isEmpty(citycode)) {
            params.put("citycode", citycode);
        }

        params.put("deviceId", deviceId);
        params.put("latlng", mApplication.latlng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.kPickUpSearchCity, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson mGson = new Gson();
                    JieSongJiCityResult mResult = mGson.fromJson(response.toString(), JieSongJiCityResult.class);
                    // If parsing yields null, this dereference throws inside the try and is
                    // handled by the catch branch.
                    if (mResult.code == 0) {
                        // The lists are filled if there is any history or any located city;
                        // otherwise both lists are hidden.
                        if (mResult.data.historyList.size() > 0 || mResult.data.currentList != null) {

                            if (mResult.data.currentList != null) {
                                // currentList is a single entity, so it is wrapped in a
                                // one-element list; with type 2 the adapter shows a header row
                                // plus this city.
                                List<JieSongJiCityResult.DataEntity.CurrentListEntity> list = new ArrayList<JieSongJiCityResult.DataEntity.CurrentListEntity>();
                                list.add(mResult.data.currentList);

                                if (list.size() > 0) {
                                    mAdapter1.setData(list, 2);
                                } else {
                                    listView1.setVisibility(View.GONE);
                                }

                            } else {
                                listView1.setVisibility(View.GONE);
                            }
                            if (mResult.data.historyList.size() > 0) {
                                mAdapter2.setData(mResult.data.historyList, 3);
                            } else {
                                listView2.setVisibility(View.GONE);
                            }

                            // showData(1) is reached whenever at least one of the two lists was
                            // filled.
                            showData(1);
                        } else {
                            listView1.setVisibility(View.GONE);
                            listView2.setVisibility(View.GONE);
                            showData(0);
                        }

                    } else {
                        // A non-zero code shows the server's own message text.
                        showNetError(0);
                        ToastFactory.showToast(mResult.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(0);
                    ToastFactory.showToast(getString(R.string.toast_info1_network_request));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(getString(R.string.toast_info2_network_request));
            }
        }));

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, and it simply closes the
        // screen.
        if (mCancel == v) {
            finish();
        }
    }

    /**
     * 区分是地址列表还是历史列表，还是定位列表
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * setData replaces this reference with the caller's list, so de-duplication in getCount
         * edits that same list.
         */
        List<JieSongJiCityResult.DataEntity.CurrentListEntity> list = new ArrayList<>();
        int type = 0;//0是搜索列表，1本地列表 2定位列表 3搜索历史列表

        public void setData(List<JieSongJiCityResult.DataEntity.CurrentListEntity> list, int type) {
            this.list = list;
            this.type = type;
            notifyDataSetChanged();
        }

        /**
         * This overload swaps the rows but keeps the current type.
         */
        public void setData(List<JieSongJiCityResult.DataEntity.CurrentListEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the end are reported as ordinary city rows.
            if (position > getCount() - 1)
                return 0;
            // Types 1 to 3 reserve position 0 for a text header; type 0 has no header.
            if ((type == 1 || type == 2 || type == 3) && position == 0)
                return 1;
            else
                return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView recycle header rows and city rows separately.
            return 2;
        }

        @Override
        public int getCount() {
            if (list == null)
                return 0;

            // Types 1 and 2 always report two rows, the header plus the first entity, whatever the
            // list's length.
            if (type == 1 || type == 2) {
                return 2;
            } else if (type == 3) {
                // 去掉重复城市
                for (int i = 0; i < list.size(); i++) {
                    for (int j = i + 1; j < list.size(); j++) {
                        if (TextUtils.equals(list.get(i).cityCode, list.get(j).cityCode)) {
                            list.remove(j);
                            j--;
                        }
                    }
                }
                // Header plus at most three cities: 5 unique entries give 4 rows, 2 entries give
                // 3.
                return list.size() > 3 ? 4 : list.size() + 1;
            } else
                return list.size() > 8 ? 9 : list.size();
        }

        @Override
        public Object getItem(int position) {
            if (position > getCount() - 1) {
                return null;
            } else {
                // With a header, position 0 returns a String from names[type - 1] and other
                // positions shift back by one; for type 3, position 0 returns names[2] and
                // position 1 returns list.get(0).
                return type == 0 ? list.get(position) :
                        position == 0 ?
                                names[type - 1]
                                : list.get(position - 1);
            }

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Built when the adapter is constructed, using the activity's getString; the order must
         * match the type - 1 indexing in getItem.
         */
        String[] names = {
                getString(R.string.text1_SelectAirportActivity),
                getString(R.string.text2_SelectAirportActivity),
                getString(R.string.text3_SelectAirportActivity)};

        @Override
        public View getView(int position, View mView, ViewGroup parent) {

            if (getItemViewType(position) == 1) {
                if (mView == null) {
                    // The header layout's root view is used directly as the TextView.
                    mView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                TextView item = (TextView) mView;
                item.setText((String) getItem(position));
            } else {
                ViewHolder holder;
                if (mView == null) {
                    mView = View.inflate(SelectCityActivity.this, R.layout.item_jiesongji_search, null);
                    holder = new ViewHolder();
                    holder.item = (TextView) mView.findViewById(R.id.item);
                    holder.line = (TextView) mView.findViewById(R.id.line);
                    mView.setTag(holder);
                } else {
                    holder = (ViewHolder) mView.getTag();
                }

                // Visibility is reset first because a recycled row may still have its divider
                // hidden; only the last row hides it.
                holder.line.setVisibility(View.VISIBLE);
                if (position == getCount() - 1) {
                    holder.line.setVisibility(View.GONE);
                }
                final JieSongJiCityResult.DataEntity.CurrentListEntity mEntity = (JieSongJiCityResult.DataEntity.CurrentListEntity) getItem(position);

                //历史列表第一项标红
                if (type == 3 && position == 1) {
                    holder.item.setTextColor(0xffff0000);
                }

                holder.item.setText(mEntity.cityName);

                String tempName = holder.item.getText().toString();
                // Matching is case-insensitive, and only the first occurrence is coloured.
                // Example: keyword "bei" in "Beijing" gives start 0, and positions 0 to 3 are
                // coloured.
                if (!TextUtils.isEmpty(keyword) && tempName.toLowerCase().contains(keyword.toLowerCase())) {
                    int start = tempName.toLowerCase().indexOf(keyword.toLowerCase());
                    SpannableStringBuilder builder = new SpannableStringBuilder(tempName);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(redSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.item.setText(builder);
                }

                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChuFaSongDaCityEvent mEvent = new ChuFaSongDaCityEvent();
                        mEvent.city = mEntity.cityName;
                        // A non-empty cityGps is passed on as is; otherwise the text is built as
                        // "latitude,longitude".
                        if (!TextUtils.isEmpty(mEntity.cityGps)) {
                            mEvent.cityGps = mEntity.cityGps;
                        } else {
                            mEvent.cityGps = mEntity.latitude + "," + mEntity.longitude;
                        }
                        mEvent.cityCode = mEntity.cityCode;
                        // The event is posted before finish, so subscribers receive the choice as
                        // this screen closes.
                        EventBus.getDefault().post(mEvent);
                        finish();
                    }
                });
            }
            return mView;
        }

        public class ViewHolder {
            public TextView item;
            public TextView line;
        }
    }

    /**
     * Written by the text watcher on each edit and read by getView for highlighting; an empty
     * value turns highlighting off.
     */
    public String keyword;

}
