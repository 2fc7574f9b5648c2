/*
 * Shows the device's past flight searches grouped under date headers, and lets the user rerun,
 * delete or clear them. firstRequest posts the device id, turns each record's creation time into a
 * label, and hands the list to MyAdapter. MyAdapter makes one group per distinct label and
 * interleaves header rows with record rows. Tapping a record either opens the result screen with a
 * rebuilt search or, for a past departure, posts an event with fresh dates and closes. A
 * successful delete or clear calls CheckFirstRequest(0) again, so the list is rebuilt from the
 * server.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.events.JpSelectInfoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.bean.JPSearchHistory;
import com.braredex.flight.model.bean.TiaoJian;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.utils.WeekUtil;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoSearchHistoryActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rightBtn1)
    Button rightBtn1;
    @Bind(R.id.btn_search)
    Button btnSearch;
    @Bind(R.id.layout_kongbai)
    LinearLayout layoutKongbai;
    @Bind(R.id.search_history_listview)
    SwipeMenuListView searchHistoryListview;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private MyAdapter myAdapter;
    /**
     * sdf2 reads the compact departure and return dates stored on each record. sdf reads
     * create_time from the server. sdf3 is the display form used for labels, row text and the
     * rebuilt search dates.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Records from the most recent response. MyAdapter keeps its own grouped list under the same
     * name, which shadows this one inside the adapter.
     */
    private List<JPSearchHistory.DataEntity> historys;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);

        // The same call is made again after a successful delete or clear, so this one call drives
        // both the first load and every reload.
        CheckFirstRequest(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.search_history);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Stays hidden until a load returns at least one record, so an empty screen offers no
        // clear-all action.
        rightBtn1.setVisibility(View.GONE);
        rightBtn1.setText(R.string.clear_all);
        rightBtn1.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        searchHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // date header rows carry no history item
                if (myAdapter.getItemViewType(position) == 0) {
                    return;
                }
                // The position maps through getGroupPosition to a record. That mapping is valid
                // only because header rows returned above.
                JPSearchHistory.DataEntity item = myAdapter.getItem(position);
                Date parse = null;
                try {
                    parse = sdf2.parse(item.fromDate);
                    // Parses the departure day as its midnight and adds one day. Date rolls past
                    // month ends, so the 31st becomes the 1st of the next month. The result is the
                    // midnight that ends the departure day.
                    parse.setDate(parse.getDate() + 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If the departure is today, the result is tonight's midnight, which is after now,
                // so the search is rerun. If the departure was yesterday, the result is this
                // morning's midnight, which is before now, so the else branch runs.
                if (parse.compareTo(new Date()) >= 0) {
                    Intent intent = new Intent(JiPiaoSearchHistoryActivity.this, JiPiaoListResultActivity.class);
                    TiaoJian tiaoJian = new TiaoJian();
                    // "0" marks a one-way search and "1" a round trip, depending on whether the
                    // record stored a return date.
                    tiaoJian.jpType = TextUtils.isEmpty(item.retDate) ? "0" : "1";
                    tiaoJian.startCity = item.fromCityZh;
                    tiaoJian.startCityCode = item.fromCity;
                    tiaoJian.startCityType = item.fromRegionType;

                    // One Calendar is reused. It is first set to the return date to get that
                    // weekday, then reset to the departure date for goWeek.
                    Calendar cal = Calendar.getInstance();
                    try {
                        tiaoJian.goTime = sdf3.format(sdf2.parse(item.fromDate));
                        if (item.retDate == null || item.retDate.equals("")) {
                            tiaoJian.comeTime = "";
                            tiaoJian.comeWeek = "";
                        } else {
                            tiaoJian.comeTime = sdf3.format(sdf2.parse(item.retDate));

                            cal.setTime(sdf2.parse(item.retDate));
                            tiaoJian.comeWeek = WeekUtil.getWeekString(cal);
                        }

                        cal.setTime(sdf2.parse(item.fromDate));
                        tiaoJian.goWeek = WeekUtil.getWeekString(cal);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    tiaoJian.endCity = item.toCityZh;
                    tiaoJian.endCityCode = item.toCity;
                    tiaoJian.endCityType = item.toRegionType;
                    // The result screen receives the rebuilt conditions under the "object" key.
                    // finish then takes the history screen off the back stack.
                    intent.putExtra("object", tiaoJian);
                    startActivity(intent);
                    finish();
                } else {
                    // For a past departure the route is kept but given new dates, and the event
                    // carries it back to whichever screen listens.
                    JpSelectInfoEvent jpSelectInfoEvent = new JpSelectInfoEvent();
                    jpSelectInfoEvent.fromCityZh = item.fromCityZh;
                    jpSelectInfoEvent.fromCity = item.fromCity;
                    jpSelectInfoEvent.fromRegionType = item.fromRegionType;

                    jpSelectInfoEvent.toCityZh = item.toCityZh;
                    jpSelectInfoEvent.toCity = item.toCity;
                    jpSelectInfoEvent.toRegionType = item.toRegionType;

                    // 86400000 ms is one day. The L makes the product a long, which matters for 37
                    // days: 86400000 × 37 = 3,196,800,000, beyond int range.
                    jpSelectInfoEvent.time = sdf3.format(new Date(System.currentTimeMillis() + 86400000 * 7L));
                    jpSelectInfoEvent.xingqi = WeekUtil.getWeekString(jpSelectInfoEvent.time);
                    // A one-way search gets only the outbound date, 7 days ahead. A round trip
                    // also gets a return date 37 days ahead, which is 30 days after the outbound
                    // date.
                    if (TextUtils.isEmpty(item.retDate)) {
                        jpSelectInfoEvent.type = "0";
                        mEventBus.post(jpSelectInfoEvent);
                    } else {
                        jpSelectInfoEvent.type = "1";
                        jpSelectInfoEvent.time1 = sdf3.format(new Date(System.currentTimeMillis() + 86400000 * 37L));
                        jpSelectInfoEvent.xingqi1 = WeekUtil.getWeekString(jpSelectInfoEvent.time1);
                        mEventBus.post(jpSelectInfoEvent);
                    }
                    finish();
                }
            }
        });

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void firstRequest(int mState) {
        String urlString = MyConstants.kAirTicketHistory;
        // The device id is the only parameter, so the server returns the history stored for this
        // device.
        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        MMLog.v(urlString);
        MyJsonObjectRequest jsonObjRequest = new MyJsonObjectRequest(urlString, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        // The response is parsed and data is stored before code is checked. On a
                        // failing code, historys still takes whatever data came back.
                        JPSearchHistory mResult = new Gson().fromJson(response.toString(), JPSearchHistory.class);
                        historys = mResult.data;
                        if (mResult.code ==0) {
                            // label each record as today, yesterday or its date
                            for (int i = 0; i < historys.size(); i++) {
                                JPSearchHistory.DataEntity history = historys.get(i);

                                String create_time = history.create_time;
                                try {
                                    // create_time is parsed with sdf and reformatted by sdf3 to
                                    // date only. The today and yesterday checks compare day of
                                    // month and month. For example, a record from the 15th viewed
                                    // on the 16th of the same month gives 16 - 1 == 15, so it is
                                    // labelled yesterday.
                                    Date oldDate = sdf.parse(create_time);
                                    create_time = sdf3.format(oldDate);

                                    Date currentDate = new Date(System.currentTimeMillis());
                                    if (currentDate.getDate() == oldDate.getDate()
                                            && currentDate.getMonth() == oldDate.getMonth()) {
                                        history.create_time = getString(R.string.today);
                                    } else if (currentDate.getDate() - 1 == oldDate.getDate()
                                            && currentDate.getMonth() == oldDate.getMonth()) {
                                        history.create_time = getString(R.string.yesterday);
                                    } else {
                                        history.create_time = create_time;
                                    }

                                } catch (ParseException e) {
                                    // If parsing fails, create_time keeps its raw server value,
                                    // and that raw value becomes its own group label in the
                                    // adapter.
                                    e.printStackTrace();
                                }

                            }

                            // The adapter is created even for an empty list, but setData runs only
                            // in the non-empty branch, because setData reads the first record.
                            myAdapter = new MyAdapter();
                            if (historys.size() ==0) {
                                layoutKongbai.setVisibility(View.VISIBLE);
                                rightBtn1.setVisibility(View.GONE);
                                searchHistoryListview.setVisibility(View.GONE);
                            } else {
                                rightBtn1.setVisibility(View.VISIBLE);
                                searchHistoryListview.setVisibility(View.VISIBLE);
                                layoutKongbai.setVisibility(View.GONE);

                                SwipeMenuCreator creator = new SwipeMenuCreator() {

                                    @Override
                                    public void create(SwipeMenu menu) {
                                        // Only record rows, view type 1, get a delete item. Date
                                        // headers get an empty menu and have nothing to swipe to.
                                        if (menu.getViewType() ==1) {
                                            // create "delete" item
                                            SwipeMenuItem deleteItem = new SwipeMenuItem(
                                                    getApplicationContext());
                                            // set item background
                                            deleteItem.setBackground(R.color.red);
                                            // set item width
                                            deleteItem.setWidth(dp2px(80));
                                            deleteItem.setTitle(R.string.delete);
                                            deleteItem.setTitleSize(18);
                                            deleteItem.setTitleColor(Color.WHITE);

                                            // add to menu
                                            menu.addMenuItem(deleteItem);
                                        }
                                    }
                                };
                                myAdapter.setData(historys);
                                // Passes the adapter's row count, which is records plus headers,
                                // before the adapter is attached.
                                showData(myAdapter.getCount(), "");
                                searchHistoryListview.setAdapter(myAdapter);

                                searchHistoryListview.setMenuCreator(creator);
                                searchHistoryListview
                                        .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                                                // The record is looked up and captured before the
                                                // dialog opens, so confirming deletes the record
                                                // that was swiped.
                                                final JPSearchHistory.DataEntity deleteItem = myAdapter.getItem(position);
                                                new QueDingDialog(mActivity, getString(R.string.delete_confirm), new QueDingDialog.OnClickListener() {
                                                    @Override
                                                    public void queding() {
                                                        JiPiaoSearchHistoryActivity.this.deleteItem(deleteItem);
                                                    }

                                                    @Override
                                                    public void cancel() {

                                                    }

                                                }).show();
                                                return false;
                                            }
                                        });
                            }
                            // Runs for both the empty and the non-empty list, after the visibility
                            // choice above.
                            showData(1, "");
                        } else {
                            // A non-zero code takes the same path as a transport failure.
                            showNetError(0);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(0);
            }
        });
        // The request is queued on the application's queue, and the listeners above run when it
        // completes.
        mApplication.addToRequestQueue(jsonObjRequest);
    }


    @Override
    public void onClick(View v) {
        if (v == btnSearch) {
            Intent intent1 = new Intent(this, JipiaoActivity.class);
            // With CLEAR_TOP, if JipiaoActivity is already in the task, the activities above it
            // are removed and that instance is shown instead of a new one stacked on top.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            finish();
        } else if (v == rightBtn1) {
            // Nothing is sent unless the user confirms. cancel does nothing.
            new QueDingDialog(mActivity, getString(R.string.clear_confirm), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    Map<String, String> params = new HashMap<>();
                    // Clearing uses a path under JP_BASE_URL, while the list itself comes from
                    // kAirTicketHistory.
                    String urlString = MyConstants.JP_BASE_URL + "/AirTicket/accessRecord/cleanHistory";
                    String deviceId = DeviceUtil.getDeviceUuid(mApplication);
                    params.put("deviceId", deviceId);
                    MyJsonObjectRequest jsonObjRequest = new MyJsonObjectRequest(urlString, params,
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {
                                    BaseData mResult = new Gson().fromJson(response.toString(), BaseData.class);
                                    if (mResult.code == 0) {
                                        ToastFactory.showToast(mContext, getString(R.string.clear_history_success));
                                        // Reloads after the clear succeeds. If the server then
                                        // returns no records, the empty layout is shown.
                                        CheckFirstRequest(0);
                                    } else {
                                        showNetError(0);
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showNetError(0);
                        }
                    });
                    mApplication.addToRequestQueue(jsonObjRequest);

                }

                @Override
                public void cancel() {

                }
            }).show();

        }

    }

    /**
     * Sends the device id and the record's arId. On code 0 it reloads the list first and then
     * shows the success toast.
     */
    private void deleteItem(JPSearchHistory.DataEntity deleteItem) {
        String urlString = MyConstants.JP_BASE_URL + "/AirTicket/accessRecord/deleteHistory";
        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("arId", deleteItem.arId);
        MyJsonObjectRequest jsonObjRequest = new MyJsonObjectRequest(urlString, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        JPSearchHistory mResult = new Gson().fromJson(response.toString(), JPSearchHistory.class);
                        // Overwrites the activity's record list with this response's data before
                        // the reload replaces it again.
                        historys = mResult.data;
                        if (mResult.code == 0) {
                            CheckFirstRequest(0);
                            ToastFactory.showToast(mContext, R.string.delete_success);
                        } else {
                            showNetError(0);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                MMLog.v(error.toString());
                showNetError(0);
            }
        });
        mApplication.addToRequestQueue(jsonObjRequest);
    }

    /**
     * Converts with the screen density. At density 2.0, 80 dp gives 160 px. The cast drops any
     * fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * One date group: its label and the records that share it, in the order they were added.
     */
    class JPSearchHistorySort {
        String date;
        ArrayList<JPSearchHistory.DataEntity> list;

        public JPSearchHistorySort(String create_time, ArrayList<JPSearchHistory.DataEntity> dataEntities) {
            date = create_time;
            list = dataEntities;
        }

        @Override
        public String toString() {
            return "JPSearchHistorySort{" +
                    "date='" + date + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Flattens the groups into one row list. Each group is a header row (type 0) followed by its
     * records (type 1).
     */
    class MyAdapter extends BaseAdapter {

        public List<JPSearchHistory.DataEntity> data;
        /**
         * Groups in the order their labels first appear in data, rebuilt on each setData call.
         */
        ArrayList<JPSearchHistorySort> historys = new ArrayList<>();

        private boolean hasDate(String create_time, ArrayList<JPSearchHistorySort> historys) {
            boolean hasDate = false;
            for (int i = 0; i < historys.size(); i++) {
                if (historys.get(i).date.equals(create_time)) {
                    hasDate = true;
                    break;
                }
            }
            return hasDate;
        }

        /**
         * Requires a non-empty list. For labels A, A, B, A it builds groups A holding records 0, 1
         * and 3 and B holding record 2, which gives the rows: header A, record 0, record 1, record
         * 3, header B, record 2.
         */
        public void setData(List<JPSearchHistory.DataEntity> data) {
            this.data = data;

            historys.clear();

            // The first group is seeded from record 0. hasDate then finds that label, so the loop
            // does not add it twice.
            historys.add(new JPSearchHistorySort(data.get(0).create_time, new ArrayList<JPSearchHistory.DataEntity>()));
            for (int i = 0; i < data.size(); i++) {
                if (!hasDate(data.get(i).create_time, historys)) {
                    historys.add(new JPSearchHistorySort(data.get(i).create_time, new ArrayList<JPSearchHistory.DataEntity>()));
                }
            }
            // The second pass appends each record to the group with the same label, so records
            // keep their original order within a group.
            for (int i = 0; i < data.size(); i++) {
                String create_time = data.get(i).create_time;
                for (int j = 0; j < historys.size(); j++) {
                    JPSearchHistorySort jpSearchHistorySort = historys.get(j);
                    if (jpSearchHistorySort.date.equals(create_time)) {
                        jpSearchHistorySort.list.add(data.get(i));
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // One row per record plus one header per group. In the example above that is 4 + 2 =
            // 6.
            return data.size() + historys.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public JPSearchHistory.DataEntity getItem(int position) {
            int[] groupPosition = getGroupPosition(position);
            // Valid only for record rows, and callers check the view type first.
            return historys.get(groupPosition[0]).list.get(groupPosition[1]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Walks the groups, skipping a header and its records each time. A position is a
            // header only if it lands on 0 at a group start. With groups of 3 and 1, position 4
            // becomes 4 - 1 - 3 = 0 at group B, so it is a header. Position 2 never reaches 0, so
            // it is type 1.
            int positionInsect = position;
            int type = 0;
            for (JPSearchHistorySort jpSearchHistorySort : historys) {
                if (positionInsect - 0 == 0) {
                    type = 0;
                    break;
                }
                positionInsect--;
                positionInsect -= jpSearchHistorySort.list.size();
                type = 1;
            }
            return type;
        }


        /**
         * Returns {group index, index within that group}. With groups of 3 and 1, position 5
         * becomes 5 - 1 = 4, which is not below 3, then 4 - 3 = 1 in group 1, and 1 - 1 = 0,
         * giving {1, 0}. A header position gives an index of -1, so only the group index is used
         * for headers.
         */
        private int[] getGroupPosition(int position) {
            int groupIndex = 0;

            int positionInsect = position;
            for (JPSearchHistorySort jpSearchHistorySort : historys) {
                positionInsect--;
                if (positionInsect < jpSearchHistorySort.list.size()) {
                    break;
                }
                positionInsect -= jpSearchHistorySort.list.size();
                groupIndex++;
            }

            return new int[]{groupIndex, positionInsect};
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] groupPosition = getGroupPosition(position);
            if (getItemViewType(position) == 0) {

                if (convertView == null) {
                    // The date layout is used directly as a TextView. ListView passes back only
                    // views of the same type, so this cast holds.
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
                }
                ((TextView) convertView).setText(historys.get(groupPosition[0]).date);
            } else {
                ViewHolder viewHolder;
                // The ViewHolder is stored in the tag, so recycled record rows skip the view
                // lookups.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                JPSearchHistory.DataEntity item = getItem(position);
                // An empty or missing return date means one-way, shown with a single arrow and one
                // date. Otherwise the row shows a double arrow and a date range.
                if (item.retDate == null || item.retDate.equals("")) {
                    viewHolder.danOrShuang.setText(R.string.single_trip);
                    viewHolder.textView112.setText(item.fromCityZh + "⇀" + item.toCityZh);
                    try {
                        viewHolder.dateRange.setText(sdf3.format(sdf2.parse(item.fromDate)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.danOrShuang.setText(R.string.double_trip);
                    viewHolder.textView112.setText(item.fromCityZh + "⇌" + item.toCityZh);
                    try {
                        viewHolder.dateRange.setText(sdf3.format(sdf2.parse(item.fromDate)) + " - " +
                                sdf3.format(sdf2.parse(item.retDate)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Uses the same past-departure check as the tap handler. The validate label
                // appears on exactly those rows that, when tapped, take the fresh-dates event
                // path.
                Date parse = null;
                try {
                    parse = sdf2.parse(item.fromDate);
                    parse.setDate(parse.getDate() + 1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (parse.compareTo(new Date()) >= 0) {
                    viewHolder.validate.setVisibility(View.GONE);
                } else {
                    viewHolder.validate.setVisibility(View.VISIBLE);
                }

                // A minimum price of 0 shows a fixed text instead of a formatted price.
                if (item.minPrice == 0) {
                    viewHolder.minPrice.setText(R.string.text6_UseCarInfoActivity);
                } else {
                    viewHolder.minPrice.setText(String.format(getString(R.string.min_price_qi), item.minPrice));
                }
            }
            return convertView;
        }

        /**
         * Holds the five text views of a record row. The constructor binds them through the
         * generated binder.
         */
        class ViewHolder {
            @Bind(R.id.dan_or_shuang)
            TextView danOrShuang;
            @Bind(R.id.date_range)
            TextView dateRange;
            @Bind(R.id.textView112)
            TextView textView112;
            @Bind(R.id.validate)
            TextView validate;
            @Bind(R.id.min_price)
            TextView minPrice;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
