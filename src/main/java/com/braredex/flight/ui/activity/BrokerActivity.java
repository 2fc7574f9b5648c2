/*
 * Shows one broker's profile and contact details, taken from a RentHouseDetailResult carried in
 * the launching Intent. createIntent stores the result under the "houseDetailResult" extra,
 * initData reads it back into detailResult, and initViews copies fields of detailResult.broker
 * into views that BrokerActivity_ViewBinding assigns. Rows with an empty value are hidden, and
 * contact rows get tap or long-press actions. initViews dereferences detailResult and the bound
 * views, so initData and the binding must both have run before it.
 */
package com.braredex.flight.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.RentHouseDetailResult;
import com.braredex.flight.util.ToastUtils;

/**
 * Plugs into BaseActivity through getTitleText, loadData, initData and initViews; only the last
 * two do work, and they share the detailResult field.
 */
public class BrokerActivity extends BaseActivity {
    /**
     * These fields stay non-private because BrokerActivity_ViewBinding writes them directly.
     */
    @BindView(R.id.back)
    ImageButton        mBack;
    @BindView(R.id.title)
    TextView           mTitle;
    @BindView(R.id.iv)
    ImageView          mIv;
    @BindView(R.id.tv_right)
    TextView           mTvRight;
    @BindView(R.id.broker_icon)
    ImageView          mBrokerIcon;
    @BindView(R.id.broker_name)
    TextView           mBrokerName;
    @BindView(R.id.broker_des)
    TextView           mBrokerDes;
    @BindView(R.id.broker_line1)
    View               mBrokerLine1;
    @BindView(R.id.broker_introduction)
    TextView           mBrokerIntroduction;
    /**
     * Most info rows come in threes: a label ending in Left, a value TextView and the
     * RelativeLayout around them. initViews writes the value and switches the layout between
     * VISIBLE and GONE, and the label follows its parent.
     */
    @BindView(R.id.good_at_language_left)
    TextView           mGoodAtLanguageLeft;
    @BindView(R.id.good_at_language)
    TextView           mGoodAtLanguage;
    @BindView(R.id.good_at_language_layout)
    RelativeLayout     mGoodAtLanguageLayout;
    @BindView(R.id.certificate_number_left)
    TextView           mCertificateNumberLeft;
    @BindView(R.id.certificate_number)
    TextView           mCertificateNumber;
    @BindView(R.id.certificate_number_layout)
    RelativeLayout     mCertificateNumberLayout;
    @BindView(R.id.owned_company_left)
    TextView           mOwnedCompanyLeft;
    @BindView(R.id.owned_company)
    TextView           mOwnedCompany;
    @BindView(R.id.owned_company_layout)
    RelativeLayout     mOwnedCompanyLayout;
    @BindView(R.id.service_expertise_left)
    TextView           mServiceExpertiseLeft;
    @BindView(R.id.service_expertise)
    TextView           mServiceExpertise;
    @BindView(R.id.service_expertise_layout)
    RelativeLayout     mServiceExpertiseLayout;
    @BindView(R.id.historical_volume_left)
    TextView           mHistoricalVolumeLeft;
    @BindView(R.id.historical_volume)
    TextView           mHistoricalVolume;
    @BindView(R.id.historical_volume_layout)
    RelativeLayout     mHistoricalVolumeLayout;
    @BindView(R.id.broker_introduction_des)
    TextView           mBrokerIntroductionDes;
    @BindView(R.id.broker_line2)
    View               mBrokerLine2;
    /**
     * Heading above the contact rows. initViews may set it GONE but never sets it VISIBLE, so
     * otherwise it keeps the visibility declared in the layout.
     */
    @BindView(R.id.contact_information)
    TextView           mContactInformation;
    @BindView(R.id.broker_email_left)
    TextView           mBrokerEmailLeft;
    @BindView(R.id.broker_email)
    TextView           mBrokerEmail;
    @BindView(R.id.broker_email_layout)
    RelativeLayout     mBrokerEmailLayout;
    @BindView(R.id.domestic_telephone_left)
    TextView           mDomesticTelephoneLeft;
    @BindView(R.id.domestic_telephone)
    TextView           mDomesticTelephone;
    @BindView(R.id.domestic_telephone_layout)
    RelativeLayout     mDomesticTelephoneLayout;
    @BindView(R.id.overseas_call_left)
    TextView           mOverseasCallLeft;
    @BindView(R.id.overseas_call)
    TextView           mOverseasCall;
    @BindView(R.id.overseas_call_layout)
    RelativeLayout     mOverseasCallLayout;
    @BindView(R.id.wechat_num_left)
    TextView           mWechatNumLeft;
    @BindView(R.id.wechat_num)
    TextView           mWechatNum;
    @BindView(R.id.wechat_num_layout)
    RelativeLayout     mWechatNumLayout;
    @BindView(R.id.qq_num_left)
    TextView           mQqNumLeft;
    @BindView(R.id.qq_num)
    TextView           mQqNum;
    @BindView(R.id.qq_num_layout)
    RelativeLayout     mQqNumLayout;
    @BindView(R.id.facebook_num_left)
    TextView           mFacebookNumLeft;
    @BindView(R.id.facebook_num)
    TextView           mFacebookNum;
    @BindView(R.id.facebook_num_layout)
    RelativeLayout     mFacebookNumLayout;
    @BindView(R.id.website_left)
    TextView           mWebsiteLeft;
    @BindView(R.id.website)
    TextView           mWebsite;
    @BindView(R.id.website_layout)
    RelativeLayout     mWebsiteLayout;
    @BindView(R.id.scroll_broker)
    ScrollView         mScrollBroker;

    /**
     * Assigned only in initData. The click listeners read it at click time rather than copying
     * values up front.
     */
    private RentHouseDetailResult detailResult;

    /**
     * Inflating activity_broker supplies every id that BrokerActivity_ViewBinding looks up, so the
     * layout must define all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker);
    }

    /**
     * The extra key must match the string read in initData.
     */
    public static Intent createIntent(BaseActivity activity, RentHouseDetailResult detailResult) {
        Intent intent = new Intent(activity, BrokerActivity.class);
        intent.putExtra("houseDetailResult", detailResult);
        return intent;
    }

    /**
     * Returns null, so this class supplies no title string.
     */
    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Nothing to load: every value shown comes from the Intent extra.
     */
    @Override
    public void loadData(int which) {

    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when the key is absent; detailResult then stays null and
        // initViews throws a NullPointerException on its first access to detailResult.broker.
        detailResult = getIntent().getParcelableExtra("houseDetailResult");
    }

    /**
     * Handles each broker field in one of three ways. Icon, name and city are set only when
     * present, with no else branch, so an empty value leaves the layout default. The info rows
     * toggle their layout on TextUtils.isEmpty, which is true for both null and "", and the
     * contact rows also attach an action. For example, language "" hides mGoodAtLanguageLayout,
     * while "English" shows it with that text.
     */
    @Override
    public void initViews() {
        if (!TextUtils.isEmpty(detailResult.broker.profileimgurl)) {
            // Both Glide caches are bypassed, so the picture is fetched again on every visit.
            Glide.with(activity).load(detailResult.broker.profileimgurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mBrokerIcon);
        }
        if (!TextUtils.isEmpty(detailResult.broker.name)) {
            mBrokerName.setText(detailResult.broker.name);
        }
        if (!TextUtils.isEmpty(detailResult.broker.city)) {
            mBrokerDes.setText(detailResult.broker.city);
        }
        if (!TextUtils.isEmpty(detailResult.broker.language)) {
            mGoodAtLanguageLayout.setVisibility(View.VISIBLE);
            mGoodAtLanguage.setText(detailResult.broker.language);
        } else {
            mGoodAtLanguageLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.qid)) {
            mCertificateNumberLayout.setVisibility(View.VISIBLE);
            mCertificateNumber.setText(detailResult.broker.qid);
        } else {
            mCertificateNumberLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.departname)) {
            mOwnedCompanyLayout.setVisibility(View.VISIBLE);
            mOwnedCompany.setText(detailResult.broker.departname);
        } else {
            mOwnedCompanyLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.expertise)) {
            mServiceExpertiseLayout.setVisibility(View.VISIBLE);
            mServiceExpertise.setText(detailResult.broker.expertise);
        } else {
            mServiceExpertiseLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.saledhousenum)) {
            mHistoricalVolumeLayout.setVisibility(View.VISIBLE);
            // saledhousenum is shown exactly as the string arrives, with no number formatting.
            mHistoricalVolume.setText(detailResult.broker.saledhousenum);
        } else {
            mHistoricalVolumeLayout.setVisibility(View.GONE);
        }
        // Unlike the other rows, the description view itself is toggled, not a wrapping layout.
        // The mBrokerIntroduction heading above it stays as laid out even when the text is hidden.
        if (!TextUtils.isEmpty(detailResult.broker.description)) {
            mBrokerIntroductionDes.setVisibility(View.VISIBLE);
            mBrokerIntroductionDes.setText(detailResult.broker.description);
        } else {
            mBrokerIntroductionDes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.email)) {
            mBrokerEmailLayout.setVisibility(View.VISIBLE);
            mBrokerEmail.setText(detailResult.broker.email);
            if(detailResult.broker.email.length() > 0) {
                mBrokerEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The message/rfc822 type limits the chooser to apps that handle that
                            // type. EXTRA_EMAIL expects an array, hence the one-element String[].
                            // With title "Flat A" and sku "S1", the subject is "Flat A" and the
                            // body "Flat A\nS1". Any exception while building or starting the
                            // intent is caught and shown as a toast.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String email = detailResult.broker.email;
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                            intent.putExtra(Intent.EXTRA_SUBJECT, detailResult.title);
                            String infoText = detailResult.title + "\n" + detailResult.sku;
                            intent.putExtra(Intent.EXTRA_TEXT, infoText);
                            intent.setType("message/rfc822");
                            startActivity(Intent.createChooser(intent, "Choose Email Client"));
                        } catch (Exception e) {
                            ToastUtils.showToast("Failed  To Send E-mail.");
                        }
                    }
                });
            }
        } else {
            mBrokerEmailLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.domesticcontact)) {
            mDomesticTelephoneLayout.setVisibility(View.VISIBLE);
            mDomesticTelephone.setText(detailResult.broker.domesticcontact);
            mDomesticTelephone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialler with the number filled in and does not place
                    // the call. The literal "+86" is prepended, so "12345" becomes "tel:+8612345",
                    // and a value that already starts with "+86" would carry it twice.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + "+86" + detailResult.broker.domesticcontact));
                    startActivity(intent);
                }
            });
        } else {
            mDomesticTelephoneLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.overseacontact)) {
            mOverseasCallLayout.setVisibility(View.VISIBLE);
            mOverseasCall.setText(detailResult.broker.overseacontact);
            mOverseasCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overseas number is dialled as stored, with no "+86" prefix. Unlike
                    // the email and website handlers, this call has no try/catch.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + detailResult.broker.overseacontact));
                    startActivity(intent);
                }
            });
        } else {
            mOverseasCallLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.wechat)) {
            mWechatNumLayout.setVisibility(View.VISIBLE);
            mWechatNum.setText(detailResult.broker.wechat);
            mWechatNum.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the WeChat value through the android.content ClipboardManager's
                    // setText and shows a toast. Returning false reports the long click as not
                    // consumed, so other long-click handling on the view can still run.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(detailResult.broker.wechat);
                    ToastUtils.showToast("复制成功");
                    return false;
                }
            });
        } else {
            mWechatNumLayout.setVisibility(View.GONE);
        }
        // The QQ row is display only; it gets no click or copy action.
        if (!TextUtils.isEmpty(detailResult.broker.qq)) {
            mQqNumLayout.setVisibility(View.VISIBLE);
            mQqNum.setText(detailResult.broker.qq);
        } else {
            mQqNumLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.facebook)) {
            mFacebookNumLayout.setVisibility(View.VISIBLE);
            mFacebookNum.setText(detailResult.broker.facebook);
            // Same long-press copy as the WeChat row, using the Facebook value.
            mFacebookNum.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(detailResult.broker.facebook);
                    ToastUtils.showToast("复制成功");
                    return false;
                }
            });
        } else {
            mFacebookNumLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailResult.broker.website)) {
            mWebsiteLayout.setVisibility(View.VISIBLE);
            mWebsite.setText(detailResult.broker.website);
            if (detailResult.broker.website.length() > 0) {
                mWebsite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri uri = null;
                            if (detailResult.broker.website.startsWith("http")) {
                                uri = Uri.parse(detailResult.broker.website);
                            } else {
                                uri = Uri.parse("http://" + detailResult.broker.website);
                            }
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } catch (Exception e) {
                            ToastUtils.showToast("Failed To Open Url");
                        }
                    }
                });
            }
        } else {
            mWebsiteLayout.setVisibility(View.GONE);
        }
        // Hide the contact section header when no contact row is shown
        if (mWebsiteLayout.getVisibility() == View.GONE
                && mFacebookNumLayout.getVisibility() == View.GONE
                && mQqNumLayout.getVisibility() == View.GONE
                && mWechatNumLayout.getVisibility() == View.GONE
                && mOverseasCallLayout.getVisibility() == View.GONE
                && mDomesticTelephoneLayout.getVisibility() == View.GONE
                && mBrokerEmailLayout.getVisibility() == View.GONE) {
            // This test runs only after every contact row above has had its visibility set, so it
            // must stay the last step; run earlier, it would see rows still at their layout
            // default.
            mContactInformation.setVisibility(View.GONE);
        }
    }

}
