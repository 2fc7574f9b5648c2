package com.braredex.flight.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrofen.network.BaseFragment;
import com.welrofen.network.R;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.util.UserUtils;

/**
 * "My" tab: the signed-in user, and the entries to settings, profile, feedback and the partner
 * programme.
 */
public class Page3Fragment extends BaseFragment {
    ImageView mNewMessage;
    ImageView mAvatar;
    LinearLayout mEditUser;
    TextView mMyBalance;
    TextView mRecordSingle;
    View mRecordSingleLine;
    TextView mCoupon;
    TextView mSetting;
    TextView mFeedback;
    LinearLayout mLoginLayout;
    TextView mUsername;
    TextView mPartnerSuccess;
    LinearLayout myBalanceLayout;
    TextView unReadMessageNum;
    TextView mRecommendedApp;
    TextView mApplyCooperation;
    LinearLayout mApplyCooperationLayout;
    LinearLayout mRecommendedAppLayout;
    LinearLayout mShare;
    TextView mShareRent;
    TextView mShareCar;
    TextView mShareSell;

    @Override
    public void loadData(int requestCode) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        UserInfo userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            mUsername.setText(TextUtils.isEmpty(userInfo.nickname) ? userInfo.phone : userInfo.nickname);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                startActivity(new Intent(getActivity(), com.braredex.flight.ui.activity.SettingActivity.class));
                break;
            case R.id.edit_user:
                startActivity(new Intent(getActivity(), com.braredex.flight.ui.activity.UserEditInfoActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), com.braredex.flight.ui.activity.SettingFeedBackActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_page3;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
