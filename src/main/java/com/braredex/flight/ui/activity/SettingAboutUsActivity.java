/*
 * Runs the about-us settings screen, which shows a version label, opens a share sheet and starts a
 * dial to the service number. onCreate sets the layout before it binds the views, and initViews
 * writes into the bound version view.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.AppInfo;
import com.braredex.flight.util.ShareHelper;

public class SettingAboutUsActivity extends BaseActivity {
    @BindView
    LinearLayout activityAboutUs;
    @BindView
    ImageView back;
    @BindView
    RelativeLayout contactServiceLayout;
    @BindView
    ImageView iv1;
    @BindView
    TextView share;
    @BindView
    TextView title;
    @BindView
    TextView version;

    @Override
    public void loadData(int resId) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The version text is a fixed literal and is not read from the package.
        this.version.setText("4.1.0");
    }

    @Override
    public String getTitleText() {
        return getString(R.string.about_us);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Tapping an app in the sheet runs that app's action with this activity, and a
                // long press does nothing.
                ShareHelper.showShareTargetSheet(this.activity, new ShareHelper.ShareItemListener() {
                    @Override
                    public void onItemClick(AppInfo app, View view, int position) {
                        app.action(SettingAboutUsActivity.this.activity);
                    }

                    @Override
                    public void onItemLongClick(AppInfo app, View view, int position) {
                    }
                });
                return;
            case R.id.contact_service_layout:
                // ACTION_DIAL only opens the dialer with the number filled in from a string
                // resource, so no call starts without the user.
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.service_phone))));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_us);
        // Binding must come after setContentView because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
    }
}
