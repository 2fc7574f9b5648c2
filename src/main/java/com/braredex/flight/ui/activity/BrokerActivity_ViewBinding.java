/*
 * Connects each @BindView field of BrokerActivity to its view in an inflated hierarchy, and later
 * releases those references. The constructor looks up every id under source and stores the cast
 * view straight into the target's fields. unbind nulls the same fields and then its own target, so
 * each binding is constructed once and unbound at most once; a second unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

/**
 * Implements Butter Knife's Unbinder. The type parameter lets the same binding serve
 * BrokerActivity or any subclass, whose inherited fields are the ones written.
 */
public class BrokerActivity_ViewBinding<T extends BrokerActivity> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is what unbind checks to reject
   * a repeated call.
   */
  protected T target;

  /**
   * Each lookup uses Butter Knife's Utils helpers, which throw an exception naming the quoted
   * field when the id is absent or the view is not of the given class. A layout missing any of
   * these ids therefore fails here at bind time, not later in initViews.
   */
  public BrokerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are independent of one another, so their order only decides which missing id is
    // reported first.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mBrokerIcon = Utils.findRequiredViewAsType(source, R.id.broker_icon, "field 'mBrokerIcon'", ImageView.class);
    target.mBrokerName = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'mBrokerName'", TextView.class);
    target.mBrokerDes = Utils.findRequiredViewAsType(source, R.id.broker_des, "field 'mBrokerDes'", TextView.class);
    // findRequiredView is used for the divider because its field is a plain View and needs no
    // cast.
    target.mBrokerLine1 = Utils.findRequiredView(source, R.id.broker_line1, "field 'mBrokerLine1'");
    target.mBrokerIntroduction = Utils.findRequiredViewAsType(source, R.id.broker_introduction, "field 'mBrokerIntroduction'", TextView.class);
    target.mGoodAtLanguageLeft = Utils.findRequiredViewAsType(source, R.id.good_at_language_left, "field 'mGoodAtLanguageLeft'", TextView.class);
    target.mGoodAtLanguage = Utils.findRequiredViewAsType(source, R.id.good_at_language, "field 'mGoodAtLanguage'", TextView.class);
    // Each optional row binds its label, value and RelativeLayout. initViews switches the layout's
    // visibility, so dropping the layout id from the XML would break binding for the whole screen,
    // not just that row.
    target.mGoodAtLanguageLayout = Utils.findRequiredViewAsType(source, R.id.good_at_language_layout, "field 'mGoodAtLanguageLayout'", RelativeLayout.class);
    target.mCertificateNumberLeft = Utils.findRequiredViewAsType(source, R.id.certificate_number_left, "field 'mCertificateNumberLeft'", TextView.class);
    target.mCertificateNumber = Utils.findRequiredViewAsType(source, R.id.certificate_number, "field 'mCertificateNumber'", TextView.class);
    target.mCertificateNumberLayout = Utils.findRequiredViewAsType(source, R.id.certificate_number_layout, "field 'mCertificateNumberLayout'", RelativeLayout.class);
    target.mOwnedCompanyLeft = Utils.findRequiredViewAsType(source, R.id.owned_company_left, "field 'mOwnedCompanyLeft'", TextView.class);
    target.mOwnedCompany = Utils.findRequiredViewAsType(source, R.id.owned_company, "field 'mOwnedCompany'", TextView.class);
    target.mOwnedCompanyLayout = Utils.findRequiredViewAsType(source, R.id.owned_company_layout, "field 'mOwnedCompanyLayout'", RelativeLayout.class);
    target.mServiceExpertiseLeft = Utils.findRequiredViewAsType(source, R.id.service_expertise_left, "field 'mServiceExpertiseLeft'", TextView.class);
    target.mServiceExpertise = Utils.findRequiredViewAsType(source, R.id.service_expertise, "field 'mServiceExpertise'", TextView.class);
    target.mServiceExpertiseLayout = Utils.findRequiredViewAsType(source, R.id.service_expertise_layout, "field 'mServiceExpertiseLayout'", RelativeLayout.class);
    target.mHistoricalVolumeLeft = Utils.findRequiredViewAsType(source, R.id.historical_volume_left, "field 'mHistoricalVolumeLeft'", TextView.class);
    target.mHistoricalVolume = Utils.findRequiredViewAsType(source, R.id.historical_volume, "field 'mHistoricalVolume'", TextView.class);
    target.mHistoricalVolumeLayout = Utils.findRequiredViewAsType(source, R.id.historical_volume_layout, "field 'mHistoricalVolumeLayout'", RelativeLayout.class);
    target.mBrokerIntroductionDes = Utils.findRequiredViewAsType(source, R.id.broker_introduction_des, "field 'mBrokerIntroductionDes'", TextView.class);
    target.mBrokerLine2 = Utils.findRequiredView(source, R.id.broker_line2, "field 'mBrokerLine2'");
    // This is the heading initViews hides when all seven contact layouts are GONE.
    target.mContactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'mContactInformation'", TextView.class);
    target.mBrokerEmailLeft = Utils.findRequiredViewAsType(source, R.id.broker_email_left, "field 'mBrokerEmailLeft'", TextView.class);
    // The email, both phone, WeChat, Facebook and website value views are the ones initViews gives
    // click or long-click listeners; QQ gets none.
    target.mBrokerEmail = Utils.findRequiredViewAsType(source, R.id.broker_email, "field 'mBrokerEmail'", TextView.class);
    target.mBrokerEmailLayout = Utils.findRequiredViewAsType(source, R.id.broker_email_layout, "field 'mBrokerEmailLayout'", RelativeLayout.class);
    target.mDomesticTelephoneLeft = Utils.findRequiredViewAsType(source, R.id.domestic_telephone_left, "field 'mDomesticTelephoneLeft'", TextView.class);
    target.mDomesticTelephone = Utils.findRequiredViewAsType(source, R.id.domestic_telephone, "field 'mDomesticTelephone'", TextView.class);
    target.mDomesticTelephoneLayout = Utils.findRequiredViewAsType(source, R.id.domestic_telephone_layout, "field 'mDomesticTelephoneLayout'", RelativeLayout.class);
    target.mOverseasCallLeft = Utils.findRequiredViewAsType(source, R.id.overseas_call_left, "field 'mOverseasCallLeft'", TextView.class);
    target.mOverseasCall = Utils.findRequiredViewAsType(source, R.id.overseas_call, "field 'mOverseasCall'", TextView.class);
    target.mOverseasCallLayout = Utils.findRequiredViewAsType(source, R.id.overseas_call_layout, "field 'mOverseasCallLayout'", RelativeLayout.class);
    target.mWechatNumLeft = Utils.findRequiredViewAsType(source, R.id.wechat_num_left, "field 'mWechatNumLeft'", TextView.class);
    target.mWechatNum = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'mWechatNum'", TextView.class);
    target.mWechatNumLayout = Utils.findRequiredViewAsType(source, R.id.wechat_num_layout, "field 'mWechatNumLayout'", RelativeLayout.class);
    target.mQqNumLeft = Utils.findRequiredViewAsType(source, R.id.qq_num_left, "field 'mQqNumLeft'", TextView.class);
    target.mQqNum = Utils.findRequiredViewAsType(source, R.id.qq_num, "field 'mQqNum'", TextView.class);
    target.mQqNumLayout = Utils.findRequiredViewAsType(source, R.id.qq_num_layout, "field 'mQqNumLayout'", RelativeLayout.class);
    target.mFacebookNumLeft = Utils.findRequiredViewAsType(source, R.id.facebook_num_left, "field 'mFacebookNumLeft'", TextView.class);
    target.mFacebookNum = Utils.findRequiredViewAsType(source, R.id.facebook_num, "field 'mFacebookNum'", TextView.class);
    target.mFacebookNumLayout = Utils.findRequiredViewAsType(source, R.id.facebook_num_layout, "field 'mFacebookNumLayout'", RelativeLayout.class);
    target.mWebsiteLeft = Utils.findRequiredViewAsType(source, R.id.website_left, "field 'mWebsiteLeft'", TextView.class);
    target.mWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mWebsite'", TextView.class);
    target.mWebsiteLayout = Utils.findRequiredViewAsType(source, R.id.website_layout, "field 'mWebsiteLayout'", RelativeLayout.class);
    // Last lookup; beyond these field writes and holding target, the constructor has no other
    // effect.
    target.mScrollBroker = Utils.findRequiredViewAsType(source, R.id.scroll_broker, "field 'mScrollBroker'", ScrollView.class);
  }

  /**
   * Drops the activity's references to its views, so anything reading these fields after unbind
   * sees null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared by the final step below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, one for one, so a field added to one list
    // must be added to the other.
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mBrokerIcon = null;
    target.mBrokerName = null;
    target.mBrokerDes = null;
    target.mBrokerLine1 = null;
    target.mBrokerIntroduction = null;
    target.mGoodAtLanguageLeft = null;
    target.mGoodAtLanguage = null;
    target.mGoodAtLanguageLayout = null;
    target.mCertificateNumberLeft = null;
    target.mCertificateNumber = null;
    target.mCertificateNumberLayout = null;
    target.mOwnedCompanyLeft = null;
    target.mOwnedCompany = null;
    target.mOwnedCompanyLayout = null;
    target.mServiceExpertiseLeft = null;
    target.mServiceExpertise = null;
    target.mServiceExpertiseLayout = null;
    target.mHistoricalVolumeLeft = null;
    target.mHistoricalVolume = null;
    target.mHistoricalVolumeLayout = null;
    target.mBrokerIntroductionDes = null;
    target.mBrokerLine2 = null;
    target.mContactInformation = null;
    target.mBrokerEmailLeft = null;
    target.mBrokerEmail = null;
    target.mBrokerEmailLayout = null;
    target.mDomesticTelephoneLeft = null;
    target.mDomesticTelephone = null;
    target.mDomesticTelephoneLayout = null;
    target.mOverseasCallLeft = null;
    target.mOverseasCall = null;
    target.mOverseasCallLayout = null;
    target.mWechatNumLeft = null;
    target.mWechatNum = null;
    target.mWechatNumLayout = null;
    target.mQqNumLeft = null;
    target.mQqNum = null;
    target.mQqNumLayout = null;
    target.mFacebookNumLeft = null;
    target.mFacebookNum = null;
    target.mFacebookNumLayout = null;
    target.mWebsiteLeft = null;
    target.mWebsite = null;
    target.mWebsiteLayout = null;
    target.mScrollBroker = null;

    // Clearing target drops this binding's reference to the activity and makes the check at the
    // top reject a repeated unbind.
    this.target = null;
  }
}
