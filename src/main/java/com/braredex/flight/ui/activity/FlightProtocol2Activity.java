/*
 * Shows a static screen from the activity_flight_protocol2 layout with a fixed title; its
 * data-loading and view-setup hooks are empty.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

public class FlightProtocol2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_protocol2);

    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return "乘机须知";
    }
}
