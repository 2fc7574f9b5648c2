package com.braredex.flight.ui.activity;

import android.os.Bundle;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

/**
 * The disclaimer on passenger details, opened from the passenger form. Its text is in the layout.
 */
public class DisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
    }

    /**
     * There is nothing to load: the disclaimer text is static, so these hooks stay empty.
     */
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
        return getString(R.string.disclaimer_title);
    }
}
