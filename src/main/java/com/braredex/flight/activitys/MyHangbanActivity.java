/*
 * Shows a list of flights fetched from the server for a given type and hands the one the user taps
 * back through EventBus. initData reads the type from the launching Intent, and initView binds the
 * views and attaches MyAdapter to the list. firstRequest posts that type to
 * MyConstants.kPickUpFlightList through the application's Volley queue. A successful reply fills
 * the adapter, while an empty list swaps layout_hangban for layout_kongbai. Tapping a row copies
 * that flight's fields into a MyHangbanEvent, posts it on the default EventBus and closes the
 * activity.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.braredex.flight.events.MyHangbanEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.MyHangbanResult;
import com.braredex.flight.model.bean.JPSearchHistory;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyHangbanActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.layout_kongbai)
    LinearLayout mLayoutKongbai;
    @Bind(R.id.my_hangban_listview)
    ListView mMyHangbanListview;
    @Bind(R.id.layout_hangban)
    LinearLayout mLayoutHangban;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    private MyAdapter myAdapter;
    private String jieSongType;
    private List<JPSearchHistory.DataEntity> historys;
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hangban);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // A null Intent or a missing extra leaves jieSongType null, and that null is then put into
        // the request parameters as the type value.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            //接机、送机
            jieSongType = mIntent.getStringExtra("jieSongType");
        }
    }

    @Override
    public void initView() {
        // Must come before the adapter lines, because mMyHangbanListview stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        myAdapter = new MyAdapter();
        mMyHangbanListview.setAdapter(myAdapter);
    }

    @Override
    public void firstRequest(int mState) {
        Map<String, String> params = new HashMap<String, String>();
        // jieSongType is whatever initData read, so initData has to have run before this request
        // is built.
        params.put("type", jieSongType);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.kPickUpFlightList, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                MyHangbanResult mResult = null;
                try {
                    mResult = new Gson().fromJson(response.toString(), MyHangbanResult.class);
                    // Only a parsed result with code 0 counts as success; a null result or any
                    // other code takes the else branch.
                    if (mResult != null && mResult.code == 0) {
                        // data and flightList must be present here; if either is null the
                        // NullPointerException lands in the catch below, which shows the error
                        // state and the generic network toast.
                        if (mResult.data.flightList.size() > 0) {
                            myAdapter.setData(mResult.data.flightList);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // An empty list hides layout_hangban and shows layout_kongbai instead;
                            // the adapter keeps whatever data it already had.
                            mLayoutHangban.setVisibility(View.GONE);
                            mLayoutKongbai.setVisibility(View.VISIBLE);
                        }
                        // Called for both the filled and the empty case with the row count, for
                        // example 0 when no flights came back.
                        showData(mResult.data.flightList.size());
                    } else {
                        // The toast shows the server's own message for the failed code.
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
                // A transport failure only shows a toast; unlike the branches above, it does not
                // call showNetError.
                ToastFactory.showToast(getString(R.string.toast_info2_network_request));
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text4_activity_pick_up_airport);
    }

    @Override
    public void onClick(View view) {

    }

    class MyAdapter extends BaseAdapter {

        /**
         * Stays null until setData, which stores the caller's list itself rather than a copy, so
         * the list is shared with the parsed result.
         */
        public List<MyHangbanResult.DataEntity.FlightListEntity> data = null;

        public MyAdapter() {
        }

        public void setData(List<MyHangbanResult.DataEntity.FlightListEntity> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // Reporting 0 while data is null keeps the ListView from calling getItem before the
            // first response arrives.
            return data == null ? 0 : data.size();

        }

        @Override
        public MyHangbanResult.DataEntity.FlightListEntity getItem(int i) {
            // Assumes i is in range; the ListView only asks for positions below getCount.
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when the ListView has none to recycle; the ViewHolder is
            // stored in the view's tag, so later calls skip the id lookups.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_my_hangban, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final MyHangbanResult.DataEntity.FlightListEntity mFlightListEntity = getItem(position);

            // Each TextView is set only when StringUtils.isKong rejects every value it needs;
            // otherwise that TextView is left unchanged.
            if (!StringUtils.isKong(mFlightListEntity.flightNumber)) {
                viewHolder.hangbanhao.setText(mFlightListEntity.flightNumber);
            }
            if (!StringUtils.isKong(mFlightListEntity.depTime) &&
                    !StringUtils.isKong(mFlightListEntity.arrTime)) {
                // For example, a depTime of 08:00 and an arrTime of 10:30 give the text 08:00 -
                // 10:30.
                viewHolder.flightTime.setText(mFlightListEntity.depTime + " - " + mFlightListEntity.arrTime);
            }
            if (!StringUtils.isKong(mFlightListEntity.depCity) &&
                    !StringUtils.isKong(mFlightListEntity.arrCity)) {
                // The two cities are joined by an arrow, so depCity A and arrCity B show as A⇀B.
                viewHolder.qishidi.setText(mFlightListEntity.depCity + "⇀" + mFlightListEntity.arrCity);
            }

            // The listener is replaced on every call, so a recycled row reports the entity at its
            // current position rather than the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyHangbanEvent mMyHangbanEvent = new MyHangbanEvent();
                    mMyHangbanEvent.flightNumber = mFlightListEntity.flightNumber;
                    mMyHangbanEvent.depCitycode = mFlightListEntity.depCitycode;
                    mMyHangbanEvent.depCity = mFlightListEntity.depCity;
                    mMyHangbanEvent.arrCitycode = mFlightListEntity.arrCitycode;
                    mMyHangbanEvent.arrCity = mFlightListEntity.arrCity;
                    mMyHangbanEvent.arrTime = mFlightListEntity.arrTime;
                    mMyHangbanEvent.depTime = mFlightListEntity.depTime;
                    mMyHangbanEvent.surname = mFlightListEntity.surname;
                    mMyHangbanEvent.givenname = mFlightListEntity.givenname;
                    // The event is posted before finish, so subscribers on the default bus receive
                    // the chosen flight as the activity closes.
                    EventBus.getDefault().post(mMyHangbanEvent);
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.hangbanhao)
            TextView hangbanhao;
            @Bind(R.id.qishidi)
            TextView qishidi;
            @Bind(R.id.flight_time)
            TextView flightTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
