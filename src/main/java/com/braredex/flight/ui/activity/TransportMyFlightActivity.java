/*
 * Lists the user's own flight orders for one transport type so that one of them can be picked.
 * initData reads transportType from the launching intent. initViews installs MyAdapter and a row
 * click listener. onCreate sets the layout and requests data. loadData fetches the orders off the
 * main thread and hands the list to the adapter on the main thread. Tapping a row posts that row's
 * entity on the event bus and closes this screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.MyFlightResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.List;

public class TransportMyFlightActivity extends BaseActivity {
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.layout_kongbai)
    LinearLayout mLayoutKongbai;
    @BindView(R.id.my_hangban_listview)
    ListView mMyHangbanListview;
    @BindView(R.id.layout_hangban)
    LinearLayout mLayoutHangban;
    private MyAdapter adapter;
    /**
     * Taken from the "transportType" intent extra and passed unchanged to getMyFlightOrders; it
     * stays null when the extra is absent.
     */
    private String transportType;

    SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    public void loadData(int type) {
        // The request runs on an io scheduler, and results arrive on the Android main thread,
        // because the adapter and list views may only be touched there. The subscription is
        // registered through addSubscription.
        addSubscription(userStore.getMyFlightOrders(transportType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Replaces the adapter's list with the server list, then calls
                    // notifyDataSetChanged so the ListView asks getCount/getView again. The item
                    // count from ListUtils.getSize is then passed to showMessage together with the
                    // info text.
                    public void onResult(Data<MyFlightResult> data) {
                        adapter.setItems(data.data.flightList);
                        adapter.notifyDataSetChanged();
                        showMessage(ListUtils.getSize(data.data.flightList), getString(R.string.info1_text_activity_search_history));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Always shows the default error state with 0, whatever type loadData was
                        // called with, and toasts the throwable.
                        showErrorDefault(0);
                        ToastUtils.showError(throwable);
                    }

                    // each emitted item is a Data<MyFlightResult>
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so this cast is unchecked; an emitted item that
                        // is not a Data would throw ClassCastException here.
                        onResult((Data) o);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        if (i != null) {
            // getStringExtra returns null when the key is missing, so transportType may be null
            // when the fetch runs.
            transportType = i.getStringExtra("transportType");
        }
    }

    @Override
    public void initViews() {
        // mMyHangbanListview must already be bound to the inflated layout when this runs, or
        // setAdapter would dereference null.
        adapter = new MyAdapter();
        mMyHangbanListview.setAdapter(adapter);
        mMyHangbanListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen flight goes to TransportActivity, which fills the flight and airport.
                eventBus.post(adapter.getEntity(position));
                // Finishing right after posting returns the user to the screen that receives the
                // posted entity, so each tap picks exactly one flight.
                finish();
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text4_activity_pick_up_airport);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_transport_my_flight);
        requestDataDefault(0);
    }

    class MyAdapter extends BaseAdapter {

        /**
         * Null until the first successful load; getCount maps null to 0, so the list is empty
         * before data arrives.
         */
        public List<MyFlightResult.FlightListEntity> items = null;

        /**
         * No bounds check: the position must be below getCount, which holds for positions the
         * ListView supplies.
         */
        public MyFlightResult.FlightListEntity getEntity(int position) {
            return items.get(position);
        }

        /**
         * Stores the caller's list reference as is; the caller must call notifyDataSetChanged
         * afterwards for the ListView to redraw.
         */
        public void setItems(List<MyFlightResult.FlightListEntity> items) {
            this.items = items;

        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return getEntity(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position, so ids change whenever the list is replaced.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A new row is inflated only when the ListView has no recycled view; its holder is
            // kept in the view tag so recycled rows skip the findViewById work.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_my_hangban, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            MyFlightResult.FlightListEntity bean = getEntity(i);
            if (!TextUtils.isEmpty(bean.flightNumber)) {
                viewHolder.hangbanhao.setText(bean.flightNumber);
            }

            // Each line is filled only when all its source strings are non-empty; for example
            // depTime "08:00" and arrTime "10:30" give "08:00 - 10:30", and depCity "A" with
            // arrCity "B" gives "A⇀B".
            if (!TextUtils.isEmpty(bean.depTime) && !TextUtils.isEmpty(bean.arrTime)) {
                viewHolder.flightTime.setText(bean.depTime + " - " + bean.arrTime);
            }

            if (!TextUtils.isEmpty(bean.depCity) && !TextUtils.isEmpty(bean.arrCity)) {
                viewHolder.qishidi.setText(bean.depCity + "⇀" + bean.arrCity);
            }

            return view;
        }

        /**
         * Holds one row's three text views, which ButterKnife.bind fills in the constructor from
         * the row view.
         */
        class ViewHolder {
            @BindView(R.id.hangbanhao)
            TextView hangbanhao;
            @BindView(R.id.qishidi)
            TextView qishidi;
            @BindView(R.id.flight_time)
            TextView flightTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
