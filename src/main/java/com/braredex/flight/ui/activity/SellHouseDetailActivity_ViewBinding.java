/*
 * Binds the views of a sell-house detail screen to the fields of a SellHouseDetailActivity, and
 * wires three of those views to that activity's onClick method, using the ButterKnife library. The
 * constructor looks up each view by resource id under a given root view, checks its type and
 * assigns it to the matching field on the target. unbind undoes all of that: it nulls every field,
 * removes the three click listeners and drops the target, and it may run only once. The three
 * clickable views are also kept in private fields so unbind can still reach them after the
 * activity's own fields have been cleared.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.welrofen.network.R;
import com.braredex.flight.ui.view.AutoScrollViewPager;
import com.braredex.flight.ui.view.PullUpToLoadMore.MyScrollView;
import com.braredex.flight.ui.view.PullUpToLoadMore.PullUpToLoadMore;
import com.braredex.flight.ui.view.ZZFrameLayout;

/**
 * The type parameter lets the binding take the activity or any subclass of it, so a subclass can
 * reuse these assignments. Its fields must be reachable from this package, since every field is
 * written directly.
 */
public class SellHouseDetailActivity_ViewBinding<T extends SellHouseDetailActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind, and unbind uses it to tell whether the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the clickable views apart from the target's fields. unbind nulls those fields before it
   * removes the listeners, so it needs these references to reach the views.
   */
  private View brokerStatusView;

  private View ivView;

  private View consultationView;

  /**
   * Each lookup fails with an exception as soon as an id is not found under source or the view has
   * the wrong type. The quoted description, such as "field 'mPrice'", is used to name the field in
   * that error. Lookups run in order, so a failure partway through leaves the earlier fields
   * already set on the target.
   */
  public SellHouseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for the three views that get both a field and a listener: the same found
    // view is cast into the field, saved for unbind and given a listener.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.mRentPage = Utils.findRequiredViewAsType(source, R.id.rent_page, "field 'mRentPage'", TextView.class);
    target.mHouseTitle = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'mHouseTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mFirstPay = Utils.findRequiredViewAsType(source, R.id.first_pay, "field 'mFirstPay'", TextView.class);
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
    target.mIncrease = Utils.findRequiredViewAsType(source, R.id.increase, "field 'mIncrease'", TextView.class);
    target.mBrokerIcon = Utils.findRequiredViewAsType(source, R.id.broker_icon, "field 'mBrokerIcon'", ImageView.class);
    // Lookup and cast are split into findRequiredView and castView so the untyped view stays
    // available for the listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.broker_status, "field 'mBrokerStatus' and method 'onClick'");
    target.mBrokerStatus = Utils.castView(view, R.id.broker_status, "field 'mBrokerStatus'", TextView.class);
    brokerStatusView = view;
    // The debouncing listener drops a rapid repeat click, such as a double tap, so the activity's
    // handler is not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick(v). The activity must tell them apart
        // by v's id: R.id.broker_status, R.id.iv or R.id.mmediate_consultation.
        target.onClick(v);
      }
    });
    target.mBrokerTitle = Utils.findRequiredViewAsType(source, R.id.broker_title, "field 'mBrokerTitle'", TextView.class);
    target.mBrokerStartTime = Utils.findRequiredViewAsType(source, R.id.broker_start_time, "field 'mBrokerStartTime'", TextView.class);
    target.mBrokerEndTime = Utils.findRequiredViewAsType(source, R.id.broker_end_time, "field 'mBrokerEndTime'", TextView.class);
    target.mBrokerSeekbar = Utils.findRequiredViewAsType(source, R.id.broker_seekbar, "field 'mBrokerSeekbar'", SeekBar.class);
    target.mBrokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'mBrokerLayout'", RelativeLayout.class);
    target.mBrokerDis = Utils.findRequiredViewAsType(source, R.id.broker_dis, "field 'mBrokerDis'", TextView.class);
    target.mInvestmentAdvantage = Utils.findRequiredViewAsType(source, R.id.investment_advantage, "field 'mInvestmentAdvantage'", TextView.class);
    target.mDeveloper = Utils.findRequiredViewAsType(source, R.id.developer, "field 'mDeveloper'", TextView.class);
    target.mDeveloperLayout = Utils.findRequiredViewAsType(source, R.id.developer_layout, "field 'mDeveloperLayout'", LinearLayout.class);
    target.mDeliveryPeriod = Utils.findRequiredViewAsType(source, R.id.delivery_period, "field 'mDeliveryPeriod'", TextView.class);
    target.mDeliveryPeriodLayout = Utils.findRequiredViewAsType(source, R.id.delivery_period_layout, "field 'mDeliveryPeriodLayout'", LinearLayout.class);
    target.mPropertyRights = Utils.findRequiredViewAsType(source, R.id.property_rights, "field 'mPropertyRights'", TextView.class);
    target.mPropertyRightsLayout = Utils.findRequiredViewAsType(source, R.id.property_rights_layout, "field 'mPropertyRightsLayout'", LinearLayout.class);
    target.mLaveNum = Utils.findRequiredViewAsType(source, R.id.lave_num, "field 'mLaveNum'", TextView.class);
    target.mLaveNumLayout = Utils.findRequiredViewAsType(source, R.id.lave_num_layout, "field 'mLaveNumLayout'", LinearLayout.class);
    target.mPropertyType = Utils.findRequiredViewAsType(source, R.id.property_type, "field 'mPropertyType'", TextView.class);
    target.mPropertyTypeLayout = Utils.findRequiredViewAsType(source, R.id.property_type_layout, "field 'mPropertyTypeLayout'", LinearLayout.class);
    target.mLoan = Utils.findRequiredViewAsType(source, R.id.loan, "field 'mLoan'", TextView.class);
    target.mLoanLayout = Utils.findRequiredViewAsType(source, R.id.loan_layout, "field 'mLoanLayout'", LinearLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Same pattern as the broker status view: the view is found untyped, cast to ImageView for
    // mIv, kept in ivView and given the shared debounced click handler.
    view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIndex1 = Utils.findRequiredViewAsType(source, R.id.index1, "field 'mIndex1'", RadioButton.class);
    target.mIndex2 = Utils.findRequiredViewAsType(source, R.id.index2, "field 'mIndex2'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mMapAddress = Utils.findRequiredViewAsType(source, R.id.mapAddress, "field 'mMapAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mTvViewMap = Utils.findRequiredViewAsType(source, R.id.tv_view_map, "field 'mTvViewMap'", TextView.class);
    target.mSchoolIndex1 = Utils.findRequiredViewAsType(source, R.id.school_index1, "field 'mSchoolIndex1'", RadioButton.class);
    target.mSchoolIndex2 = Utils.findRequiredViewAsType(source, R.id.school_index2, "field 'mSchoolIndex2'", RadioButton.class);
    target.mSchoolIndex3 = Utils.findRequiredViewAsType(source, R.id.school_index3, "field 'mSchoolIndex3'", RadioButton.class);
    target.mSchoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'mSchoolLayout'", RadioGroup.class);
    target.mSchoolList = Utils.findRequiredViewAsType(source, R.id.school_list, "field 'mSchoolList'", LinearLayout.class);
    target.mIvDeveloper = Utils.findRequiredViewAsType(source, R.id.iv_developer, "field 'mIvDeveloper'", ImageView.class);
    target.mDeveloperInfo = Utils.findRequiredViewAsType(source, R.id.developer_info, "field 'mDeveloperInfo'", ExpandableTextView.class);
    // mPage1 and mPage2 are found by the ids page1 and page2. mScroll1 and mScroll2 below are a
    // separate pair of MyScrollView fields under the ids scroll1 and scroll2.
    target.mPage1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'mPage1'", MyScrollView.class);
    target.mPage2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'mPage2'", MyScrollView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
    // The id and the field are both spelled "mmediate" and must stay as written, because the
    // lookup goes by this resource id. The view follows the same three-step pattern: it is cast
    // into the field, kept for unbind and given the click handler.
    view = Utils.findRequiredView(source, R.id.mmediate_consultation, "field 'mMmediateConsultation' and method 'onClick'");
    target.mMmediateConsultation = Utils.castView(view, R.id.mmediate_consultation, "field 'mMmediateConsultation'", TextView.class);
    consultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mPtlm is bound with the two page scroll views above it. All of them must exist in the
    // layout, or construction fails.
    target.mPtlm = Utils.findRequiredViewAsType(source, R.id.ptlm, "field 'mPtlm'", PullUpToLoadMore.class);
    target.mScroll1 = Utils.findRequiredViewAsType(source, R.id.scroll1, "field 'mScroll1'", MyScrollView.class);
    target.mScroll2 = Utils.findRequiredViewAsType(source, R.id.scroll2, "field 'mScroll2'", MyScrollView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTableLayout'", TableLayout.class);
    target.mTransaction1 = Utils.findRequiredViewAsType(source, R.id.transaction1, "field 'mTransaction1'", TextView.class);
    target.mTransactionTxt1 = Utils.findRequiredViewAsType(source, R.id.transaction_txt1, "field 'mTransactionTxt1'", TextView.class);
    target.mTransaction2 = Utils.findRequiredViewAsType(source, R.id.transaction2, "field 'mTransaction2'", TextView.class);
    target.mTransactionTxt2 = Utils.findRequiredViewAsType(source, R.id.transaction_txt2, "field 'mTransactionTxt2'", TextView.class);
    target.mTableLayout2 = Utils.findRequiredViewAsType(source, R.id.tableLayout2, "field 'mTableLayout2'", TableLayout.class);
    target.mTableLayout3 = Utils.findRequiredViewAsType(source, R.id.tableLayout3, "field 'mTableLayout3'", TableLayout.class);
    target.mHold1 = Utils.findRequiredViewAsType(source, R.id.hold1, "field 'mHold1'", TextView.class);
    target.mHoldTxt1 = Utils.findRequiredViewAsType(source, R.id.hold_txt1, "field 'mHoldTxt1'", TextView.class);
    target.mHold3 = Utils.findRequiredViewAsType(source, R.id.hold3, "field 'mHold3'", TextView.class);
    target.mHoldTxt3 = Utils.findRequiredViewAsType(source, R.id.hold_txt3, "field 'mHoldTxt3'", TextView.class);
    target.mPropertyFee = Utils.findRequiredViewAsType(source, R.id.property_fee, "field 'mPropertyFee'", TextView.class);
    target.mPropertyGrowth = Utils.findRequiredViewAsType(source, R.id.property_growth, "field 'mPropertyGrowth'", TextView.class);
    target.mFullAmount = Utils.findRequiredViewAsType(source, R.id.full_amount, "field 'mFullAmount'", RadioButton.class);
    target.mExtendCredit = Utils.findRequiredViewAsType(source, R.id.extend_credit, "field 'mExtendCredit'", RadioButton.class);
    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'mAmountLayout'", RadioGroup.class);
    target.mSchoolTips = Utils.findRequiredViewAsType(source, R.id.school_tips, "field 'mSchoolTips'", TextView.class);
    target.mSellRoomTypeList = Utils.findRequiredViewAsType(source, R.id.sell_room_type_list, "field 'mSellRoomTypeList'", RecyclerView.class);
    target.mNearbyLayout = Utils.findRequiredViewAsType(source, R.id.nearby_layout, "field 'mNearbyLayout'", LinearLayout.class);
    target.mAllPay = Utils.findRequiredViewAsType(source, R.id.all_pay, "field 'mAllPay'", TextView.class);
    target.mAnnualEarnings = Utils.findRequiredViewAsType(source, R.id.annual_earnings, "field 'mAnnualEarnings'", TextView.class);
    target.mBrokerAll = Utils.findRequiredViewAsType(source, R.id.broker_all, "field 'mBrokerAll'", RelativeLayout.class);
  }

  /**
   * Meant to run once, when the activity no longer needs its views. After it returns, any code in
   * the activity that reads these fields gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call fails here rather than
    // re-nulling fields or calling setOnClickListener on null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared so the activity keeps no references to views
    // of a layout that is no longer used. mBrokerStatus, mIv and mMmediateConsultation are cleared
    // here too, even though their views are still needed below.
    target.mViewPager = null;
    target.mRentPage = null;
    target.mHouseTitle = null;
    target.mPrice = null;
    target.mFirstPay = null;
    target.mIncome = null;
    target.mIncrease = null;
    target.mBrokerIcon = null;
    target.mBrokerStatus = null;
    target.mBrokerTitle = null;
    target.mBrokerStartTime = null;
    target.mBrokerEndTime = null;
    target.mBrokerSeekbar = null;
    target.mBrokerLayout = null;
    target.mBrokerDis = null;
    target.mInvestmentAdvantage = null;
    target.mDeveloper = null;
    target.mDeveloperLayout = null;
    target.mDeliveryPeriod = null;
    target.mDeliveryPeriodLayout = null;
    target.mPropertyRights = null;
    target.mPropertyRightsLayout = null;
    target.mLaveNum = null;
    target.mLaveNumLayout = null;
    target.mPropertyType = null;
    target.mPropertyTypeLayout = null;
    target.mLoan = null;
    target.mLoanLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mIndex1 = null;
    target.mIndex2 = null;
    target.mRadiogroup = null;
    target.mMapAddress = null;
    target.mapView = null;
    target.mTvViewMap = null;
    target.mSchoolIndex1 = null;
    target.mSchoolIndex2 = null;
    target.mSchoolIndex3 = null;
    target.mSchoolLayout = null;
    target.mSchoolList = null;
    target.mIvDeveloper = null;
    target.mDeveloperInfo = null;
    target.mPage1 = null;
    target.mPage2 = null;
    target.mZzFrameLayout = null;
    target.mLayout2 = null;
    target.mMmediateConsultation = null;
    target.mPtlm = null;
    target.mScroll1 = null;
    target.mScroll2 = null;
    target.mTableLayout = null;
    target.mTransaction1 = null;
    target.mTransactionTxt1 = null;
    target.mTransaction2 = null;
    target.mTransactionTxt2 = null;
    target.mTableLayout2 = null;
    target.mTableLayout3 = null;
    target.mHold1 = null;
    target.mHoldTxt1 = null;
    target.mHold3 = null;
    target.mHoldTxt3 = null;
    target.mPropertyFee = null;
    target.mPropertyGrowth = null;
    target.mFullAmount = null;
    target.mExtendCredit = null;
    target.mAmountLayout = null;
    target.mSchoolTips = null;
    target.mSellRoomTypeList = null;
    target.mNearbyLayout = null;
    target.mAllPay = null;
    target.mAnnualEarnings = null;
    target.mBrokerAll = null;

    // Removing each listener ends the path from the view back to target.onClick. Each view
    // reference is then dropped, so this binding no longer holds the views either.
    brokerStatusView.setOnClickListener(null);
    brokerStatusView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    consultationView.setOnClickListener(null);
    consultationView = null;

    // Cleared last so the guard at the top rejects any later call. This also releases the
    // binding's hold on the activity.
    this.target = null;
  }
}
