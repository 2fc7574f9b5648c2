/*
 * Shows a static screen: onCreate sets the join-us layout, the title comes from a string resource
 * and initView only binds views. The click, data and first-request hooks are empty.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class JoinUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_JoinUsActivity);
    }

    @Override
    public void initView() {
        // No fields are annotated for binding here, so this call sets nothing yet.
        ButterKnife.bind(this);

    }

}
