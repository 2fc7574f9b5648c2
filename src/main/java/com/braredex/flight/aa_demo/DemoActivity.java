/*
 * Inflates the aademo layout and fills each hook of the base activity with an empty body; its
 * title string is null and its click handler does nothing.
 */
package com.braredex.flight.aa_demo;

import android.os.Bundle;
import android.view.View;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class DemoActivity extends BaseActivity implements View.OnClickListener {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aademo);

    }


    @Override
    public void initData() {


    }

    @Override
    public void initView() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return null;
    }


    @Override
    public void onClick(View v) {


    }
}
