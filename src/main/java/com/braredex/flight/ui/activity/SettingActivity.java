/*
 * Runs the settings screen. It routes taps to the security, saved-passenger and about-us screens,
 * and it also offers an API environment switch, a token override and logout. The network calls run
 * on the io scheduler and report back on the main thread, where their results update the shared
 * app client, stored preferences and event-bus listeners. The environment choice is stored under
 * "api_is_debug", so the next time the dialog opens it preselects the same item.
 */
package com.braredex.flight.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.holder.LoginEvent;
import com.braredex.flight.holder.UserInfoEvent;
import com.braredex.flight.network.NetworkClient;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.Subscriber;

public class SettingActivity extends BaseActivity {
    @BindView
    AppCompatTextView aboutUs;
    @BindView
    LinearLayout activitySetting;
    @BindView
    ImageView back;
    @BindView
    ImageView iv;
    @BindView
    TextView logOut;
    @BindView
    Button mBtnToken;
    @BindView
    EditText mEtToken;
    @BindView
    LinearLayout mLlToken;
    @BindView
    View mTokenLine;
    @BindView
    AppCompatTextView securitySetting;
    @BindView
    AppCompatTextView switchApi;
    @BindView
    TextView title;
    @BindView
    TextView tvRight;
    @BindView
    AppCompatTextView usedPassenger;

    @Override
    public void loadData(int resId) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security_setting:
                startActivity(new Intent(this.activity, UserSecuritySettingActivity.class));
                return;
            case R.id.used_passenger:
                startActivity(FlightSelectPassengerActivity.newIntent(this.activity));
                return;
            case R.id.about_us:
                startActivity(new Intent(this.activity, SettingAboutUsActivity.class));
                return;
            case R.id.switch_api:
                // Item 0 selects the debug endpoints and item 1 the production endpoints, matching
                // the which == 0 checks below.
                String[] items = new String[]{"测试", "线上"};
                // The default is true when nothing is stored, so the first time the dialog opens
                // item 0 is checked.
                boolean isDebug = ((Boolean) PreferenceUtils.getValue(this, "api_is_debug", Boolean.valueOf(true))).booleanValue();
                new AlertDialog.Builder(this.activity).setTitle("切换接口").setSingleChoiceItems(items, isDebug ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Switch endpoints, rebuild the client and drop data cached for the old environment
                        ApiEndpoints.initEndpoints(which == 0);
                        SettingActivity.this.app.apiClient = new NetworkClient();
                        // Choosing item 1 stores false and calls initEndpoints(false), and the
                        // dialog then preselects item 1 next time.
                        PreferenceUtils.put(SettingActivity.this.activity, "api_is_debug", Boolean.valueOf(which == 0));
                        PreferenceUtils.removeHistory(SettingActivity.this.activity, "searchSchoolHis");
                        PreferenceUtils.removeHistory(SettingActivity.this.activity, "searchParamBeanData");
                        PreferenceUtils.removeHistory(SettingActivity.this.activity, "flightCityHistory");
                        PreferenceUtils.removeHistory(SettingActivity.this.activity, "transportSearchHistoryBean");
                        UserUtils.saveInstallation(SettingActivity.this.activity);
                    }
                }).show();
                return;
            case R.id.btn_token:
                // This only works when a login is already stored; with none, the tap does nothing.
                Login info = UserUtils.getLoginInfo();
                if (info != null) {
                    // The typed token is written into the returned login object before the client
                    // is rebuilt and user info is requested.
                    info.access_token = this.mEtToken.getText().toString();
                    this.app.apiClient = new NetworkClient();
                    // The subscriber is raw, so onNext casts each item to Data before handling it.
                    httpClient.getUserInfo().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        public void onUserInfoLoaded(Data<UserInfo> data) {
                            UserUtils.setUserInfo(data.data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error is only logged, so no events are posted, no
                            // toast appears and the screen stays open.
                            com.b.a.a_2.b(e);
                        }

                        @Override
                        public void onNext(Object o) {
                            onUserInfoLoaded((Data) o);
                        }

                        @Override
                        public void onCompleted() {
                            // Only a completed request posts both events and closes the screen, so
                            // listeners refresh login and user info together.
                            SettingActivity.this.eventBus.post(new LoginEvent());
                            SettingActivity.this.eventBus.post(new UserInfoEvent());
                            ToastUtils.showToast("模拟token登录成功");
                            SettingActivity.this.finish();
                        }
                    });
                    return;
                }
                return;
            case R.id.log_out:
                // The progress indicator is dismissed in both onError and onCompleted, so it
                // cannot stay on after either outcome.
                showDefaultProgress();
                config.logout().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    // The response body is ignored, and only the stream finishing matters here.
                    public void onLoggedOut(Data data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        SettingActivity.this.dismissProgress();
                        // After an error the local login stays in place and no redirect happens.
                        ToastUtils.showError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onLoggedOut((Data) o);
                    }

                    @Override
                    public void onCompleted() {
                        SettingActivity.this.dismissProgress();
                        // After logout the installation record is saved again, the saved login
                        // is dropped and the login screen opens.
                        UserUtils.saveInstallation(SettingActivity.this.activity);
                        UserUtils.redirectToLogin(SettingActivity.this.activity);
                    }
                });
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
