/*
 * Shows the "My" tab from state kept by UserUtils: the stored user info and the stored cooperation
 * (partner) application result. initViews draws the starting state, and EventBus handlers on the
 * main thread redraw parts of it. EmptyHolderS re-reads the user, UnReadMessage sets the badge,
 * and ApplyCooperationResultEvent re-checks partner status. onClick routes each entry, using the
 * same cooperation result to choose the partner screen and the host tagged onto share links.
 */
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

import com.bumptech.glide.Glide;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseFragment;
import com.welrofen.network.R;
import com.braredex.flight.activitys.MeYuEActivity;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.CouponResult;
import com.braredex.flight.data.UnReadMessage;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.event.ApplyCooperationResultEvent;
import com.braredex.flight.holder.EmptyHolderS;
import com.braredex.flight.ui.activity.CouponActivity;
import com.braredex.flight.ui.activity.PromotionIncomeActivity;
import com.braredex.flight.ui.activity.RecordSingleActivity;
import com.braredex.flight.ui.activity.SettingActivity;
import com.braredex.flight.ui.activity.SettingFeedBackActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationActivity;
import com.braredex.flight.ui.activity.UserApplyCooperationResultActivity;
import com.braredex.flight.ui.activity.UserEditInfoActivity;
import com.braredex.flight.ui.activity.UserMessageActivity;
import com.braredex.flight.util.ShareHelper;
import com.braredex.flight.util.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * "My" tab: the signed-in user with unread messages, and the entries to profile, wallet, coupons,
 * settings, feedback and the partner programme, whose partners also record orders and share links.
 */
public class Page3Fragment extends BaseFragment {
    /**
     * View references read by showUser, showPartnerState, onUnReadMessage and onClick. Each of
     * them must be set before initViews runs, since they are dereferenced without null checks.
     */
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

    /** The name (username, the one the profile screen edits) and picture of the signed-in user. */
    private void showUser() {
        UserInfo userInfo = UserUtils.getUserInfo();
        // The login area follows the login flag, whether or not any user info is stored.
        mLoginLayout.setVisibility(UserUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        if (userInfo != null) {
            // An empty or null username falls back to the phone number.
            mUsername.setText(TextUtils.isEmpty(userInfo.username) ? userInfo.phone : userInfo.username);
            // The avatar is cropped to a circle, and the default picture shows while it loads and
            // if loading fails. With no stored user info, the name and picture keep whatever they
            // showed before.
            Glide.with(this).load(userInfo.profileimgurl)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(getActivity()))
                    .placeholder(R.drawable.chat_default_user_avatar).error(R.drawable.chat_default_user_avatar)
                    .into(mAvatar);
        }
    }

    /** The profile was saved (UserEditInfoActivity): show it again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(EmptyHolderS event) {
        showUser();
    }

    @Override
    protected void initViews() {
        showUser();
        // The badge stays hidden until an UnReadMessage event brings a count.
        unReadMessageNum.setVisibility(View.GONE);
        showPartnerState();
    }

    /** Partners, whose application was accepted, also record orders for clients and share links. */
    private void showPartnerState() {
        // One visibility value applies to all four partner-only views, so they always appear and
        // disappear together.
        int partnerOnly = isPartner() ? View.VISIBLE : View.GONE;
        mPartnerSuccess.setVisibility(partnerOnly);
        mRecordSingle.setVisibility(partnerOnly);
        mRecordSingleLine.setVisibility(partnerOnly);
        mShare.setVisibility(partnerOnly);
    }

    private static boolean isPartner() {
        ApplyCooperationResult result = UserUtils.getApplyCooperationResult();
        // A user is a partner only if the stored result has info and its sp_status is exactly "1".
        // No application, or any other status, counts as not a partner.
        return result != null && result.info != null && "1".equals(result.info.sp_status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadMessage(UnReadMessage unReadMessage) {
        // Example: unReadNum "3" shows the badge with "3". A null event, an empty count or "0"
        // hides it.
        boolean unread = unReadMessage != null && !TextUtils.isEmpty(unReadMessage.unReadNum) && !"0".equals(unReadMessage.unReadNum);
        unReadMessageNum.setVisibility(unread ? View.VISIBLE : View.GONE);
        if (unread) {
            unReadMessageNum.setText(unReadMessage.unReadNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCooperationResult(ApplyCooperationResultEvent event) {
        // Re-reads the stored result, so the partner-only views follow the new application state.
        showPartnerState();
    }

    public void onClick(View view) {
        ApplyCooperationResult cooperation = UserUtils.getApplyCooperationResult();
        // The partner's sp_host is passed to every share below, and it is an empty string when
        // there is no cooperation info or no host.
        String spHost = cooperation != null && cooperation.info != null && cooperation.info.sp_host != null ? cooperation.info.sp_host : "";
        switch (view.getId()) {
            case R.id.new_message:
                startActivity(new Intent(getActivity(), UserMessageActivity.class));
                break;
            case R.id.edit_user:
                startActivity(new Intent(getActivity(), UserEditInfoActivity.class));
                break;
            case R.id.my_balance:
                // The main version has no wallet screen: the older one fills that place.
                startActivity(new Intent(getActivity(), MeYuEActivity.class));
                break;
            case R.id.coupon:
                startActivity(CouponActivity.createIntent(getActivity(), false, -1, new ArrayList<CouponResult>()));
                break;
            case R.id.record_single:
                startActivity(new Intent(getActivity(), RecordSingleActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), SettingFeedBackActivity.class));
                break;
            case R.id.apply_cooperation:
                // Three cases: an accepted partner opens the income screen, a stored application
                // that is not accepted opens the result screen with the standard message, and no
                // application info opens the application form.
                if (isPartner()) {
                    startActivity(PromotionIncomeActivity.newIntent(getActivity()));
                } else if (cooperation != null && cooperation.info != null) {
                    startActivity(UserApplyCooperationResultActivity.newIntent(getActivity(), getString(R.string.apply_cooperation_msg)));
                } else {
                    startActivity(new Intent(getActivity(), UserApplyCooperationActivity.class));
                }
                break;
            case R.id.share_rent:
                // Each share entry opens the share sheet for a page under webappBaseUrl, using the
                // same string as both title and text and tagging it with spHost.
                ShareHelper.showShareSheetWithSource(getActivity(), application, ApiEndpoints.webappBaseUrl + "raiders?part=2",
                        getString(R.string.share_rent), getString(R.string.share_rent), spHost);
                break;
            case R.id.share_car:
                ShareHelper.showShareSheetWithSource(getActivity(), application, ApiEndpoints.webappBaseUrl + "raiders?part=3",
                        getString(R.string.share_car), getString(R.string.share_car), spHost);
                break;
            case R.id.share_sell:
                ShareHelper.showShareSheetWithSource(getActivity(), application, ApiEndpoints.webappBaseUrl + "buyhouse/index",
                        getString(R.string.share_sell), getString(R.string.share_sell), spHost);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so the base fragment builds the view from this layout.
        layoutId = R.layout.fragment_page3;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
