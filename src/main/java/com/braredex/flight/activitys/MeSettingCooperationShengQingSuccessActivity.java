/*
 * Confirmation screen whose back button returns to the settings screen.
 * MeSettingCooperationShengQingActivity opens it after a zero response code. Views are bound in
 * onCreate and again in initView, and initView registers this activity as the back button's click
 * listener.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class MeSettingCooperationShengQingSuccessActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.imageView50)
    ImageView imageView50;
    @Bind(R.id.textView129)
    TextView textView129;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_shengqing_success);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.business_cooperation);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            Intent intent = new Intent(mActivity, MeSettingActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MeSettingActivity to the front and closes
            // the activities above it in the task. finish() also ends this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
