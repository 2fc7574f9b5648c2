/*
 * Shows one flight's details. createIntent packs a FlightBean under the key flightOrderData,
 * initData reads it back with the same key, and initViews adds the view that FlightDetailUtil
 * builds from it to the scroll view. A touch that no view handles closes the screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ScrollView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.util.FlightDetailUtil;

/**
 * 查看航班详情
 */
public class FlightDetailActivity extends BaseActivity {

    @Override
    public void initViews() {
        // initData must run first, otherwise flightBean is still null when it is passed to
        // createDetailView.
        scrollView.addView(FlightDetailUtil.createDetailView(activity, flightBean));
    }

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private FlightOrderData.FlightBean flightBean;

    public static Intent createIntent(BaseActivity activity, FlightOrderData.FlightBean flightBean) {
        Intent intent = new Intent(activity, FlightDetailActivity.class);
        intent.putExtra("flightOrderData", flightBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail);
    }


    @Override
    public void loadData(int type) {
    }

    @Override
    public void initData() {
        // The key must match the one used in createIntent. An intent without this extra leaves
        // flightBean null.
        flightBean = (FlightOrderData.FlightBean) getIntent().getParcelableExtra("flightOrderData");
    }



    @Override
    public String getTitleText() {
        return null;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so such a tap
        // finishes the activity.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
