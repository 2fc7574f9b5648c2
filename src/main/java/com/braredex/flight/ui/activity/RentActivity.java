/*
 * Shows the activity_rent layout under a fixed title; the data-loading and view-setup hooks
 * inherited from BaseActivity are overridden with empty bodies.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;

import com.braredex.flight.R;
import com.welrofen.network.BaseActivity;

public class RentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent);
    }

    @Override
    public String getTitleText() {
        // The title is a fixed literal, not a string resource, so it is not localized.
        return "租房";
    }


    @Override
    public void loadData(int position) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }


}
