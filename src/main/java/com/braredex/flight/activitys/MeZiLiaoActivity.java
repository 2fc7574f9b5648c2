/*
 * Shows the signed-in user's profile (nickname, phone and email) and opens a screen to edit, bind
 * or unbind each item. When nobody is logged in, onCreate passes the login flow an intent back to
 * this screen and closes itself before any layout is set. The rows are filled by refreshView from
 * mApplication.getUserInfo(). refreshView runs when the views are bound, on every resume, and on
 * user-info or nickname events. A logout event closes the screen.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.ChangNiChengEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.LogoutEvent;
import com.braredex.flight.events.RefreshUserInfoEvent;
import com.braredex.flight.model.bean.UserInfo;

/**
 * 我的资料
 */
public class MeZiLiaoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ziliao_nickname_item)
    RelativeLayout nicknameItem;
    @Bind(R.id.ziliao_nickname)
    TextView nickname;
    @Bind(R.id.ziliao_password_item)
    RelativeLayout passwordItem;
    @Bind(R.id.ziliao_phone_item)
    RelativeLayout phoneItem;
    @Bind(R.id.ziliao_phone)
    TextView phone;
    @Bind(R.id.ziliao_email_item)
    RelativeLayout emailItem;
    @Bind(R.id.ziliao_email)
    TextView email;
    @Bind(R.id.ziliao_third_party_item)
    RelativeLayout thirdPartyItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login guard has to come before setContentView, so the view fields stay unbound on
        // this path; the intent passed along names this activity so login can return here.
        if (!mApplication.isLogin()) {
            mApplication.toLoginView(mActivity, new Intent(mActivity, MeZiLiaoActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_me_ziliao);
        // This only asks the application to reload the user info; the rows are redrawn when a
        // RefreshUserInfoEvent arrives.
        firstRequest(FIRST);
    }

    @Override
    public void onResume() {
        super.onResume();
        // nickname is null until ButterKnife binds the views in initView, and refreshView would
        // throw on a null field, so the redraw is skipped until then.
        if (nickname != null) {
            refreshView();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.ziliao_title);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        nicknameItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        thirdPartyItem.setOnClickListener(this);
        refreshView();
    }

    @Override
    public void firstRequest(int mState) {
        mApplication.refreshUserInfo();
    }

    /**
     * Reads the cached UserInfo each time, so the rows show whatever mApplication last stored. The
     * phone row has three cases: with no phone it shows the not-bound text; with a phone but no
     * country code it shows the bare number; with both, for example countrycode "+86" and phone
     * "13800000000", it shows "+86 13800000000".
     */
    public void refreshView() {
        UserInfo userInfo = mApplication.getUserInfo();
        nickname.setText(userInfo.username);
        if (TextUtils.isEmpty(userInfo.phone)) {
            phone.setText(R.string.ziliao_not_bound);
        } else if (TextUtils.isEmpty(userInfo.countrycode)) {
            phone.setText(userInfo.phone);
        } else {
            phone.setText(userInfo.countrycode + " " + userInfo.phone);
        }
        email.setText(TextUtils.isEmpty(userInfo.email) ? getString(R.string.ziliao_not_bound) : userInfo.email);
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Both events redraw from the application's user info; the same null check as onResume
        // guards against events that arrive before binding.
        if (mEvent instanceof RefreshUserInfoEvent || mEvent instanceof ChangNiChengEvent) {
            if (nickname != null) {
                refreshView();
            }
        } else if (mEvent instanceof LogoutEvent) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The phone and email rows pick their target from the current user info: an empty value
        // opens the binding or verification screen, and a present one opens the unbind screen.
        UserInfo userInfo = mApplication.getUserInfo();
        if (v == nicknameItem) {
            startActivity(new Intent(mActivity, XiuGaiNiChengActivity.class));
        } else if (v == passwordItem) {
            startActivity(new Intent(mActivity, PasswordChangeActivity.class));
        } else if (v == phoneItem) {
            if (TextUtils.isEmpty(userInfo.phone)) {
                startActivity(new Intent(mActivity, PhoneBangDingActivity.class));
            } else {
                startActivity(new Intent(mActivity, PhoneJieBangActivity.class));
            }
        } else if (v == emailItem) {
            if (TextUtils.isEmpty(userInfo.email)) {
                startActivity(new Intent(mActivity, EmailYanZhengActivity.class));
            } else {
                startActivity(new Intent(mActivity, EmailJieBangActivity.class));
            }
        } else if (v == thirdPartyItem) {
            startActivity(new Intent(mActivity, BangDingDiSanFangActivity.class));
        }
    }
}
