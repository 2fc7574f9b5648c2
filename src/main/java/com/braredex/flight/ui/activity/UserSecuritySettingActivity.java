/*
 * Shows the security settings screen, whose only action opens the forgot-password activity when
 * the change-password row is tapped; the loadData, initData and initViews hooks have nothing to do
 * here.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

public class UserSecuritySettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.change_password)
    TextView changePassword;
    @BindView(R.id.activity_security_setting)
    LinearLayout activitySecuritySetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_security_setting);

    }

    @Override
    public void loadData(int which) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {


    }

    @Override
    public String getTitleText() {
        // Title text comes from the security_setting string resource.
        return getString(R.string.security_setting);
    }

    @OnClick(R.id.change_password)
    public void onClick() {
        // Starts UserForgetLoginPasswordActivity with no extras and leaves this activity on the
        // back stack.
        startActivity(new Intent(activity, UserForgetLoginPasswordActivity.class));
    }
}
