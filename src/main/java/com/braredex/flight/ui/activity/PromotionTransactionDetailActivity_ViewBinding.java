/*
 * Finds the transaction detail screen's views inside a source view and stores 62 of them in the
 * target activity's fields in one constructor pass. Only the iv image gets a click handler, which
 * forwards to the target's OnClick. Each lookup is required and type-checked, so a layout that
 * lacks any of these ids, or holds one of a different class, fails at bind time. unbind nulls the
 * same fields and detaches the one listener, and it throws if called a second time.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.PointView;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class PromotionTransactionDetailActivity_ViewBinding<T extends PromotionTransactionDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to refuse a repeat call.
   */
  protected T target;

  /**
   * The only clickable view in this binding, kept so unbind can clear its listener.
   */
  private View ivView;

  public PromotionTransactionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The ids back and title map to fields named mBack and mTitle here; the description string
    // carries the field name, so an error message names the Java field rather than the id.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv is fetched uncast first because the same view object is needed both for the typed field
    // and for the listener reference kept in ivView.
    View ivView = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'OnClick'");
    target.mIv = Utils.castView(ivView, R.id.iv, "field 'mIv'", ImageView.class);
    this.ivView = ivView;
    // DebouncingOnClickListener ignores a tap that arrives before its posted re-enable runs on the
    // main thread, so a quick double tap usually reaches OnClick once.
    ivView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The target's handler is named OnClick with a capital O; renaming it in the activity
        // requires the same change here.
        target.OnClick(view);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // From here down, the fields are plain lookups with no listener, so their order does not
    // matter; each one throws on its own if its id is absent.
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
    target.mPriceProprotion = Utils.findRequiredViewAsType(source, R.id.price_proprotion, "field 'mPriceProprotion'", TextView.class);
    target.mOrderInfoType = Utils.findRequiredViewAsType(source, R.id.order_info_type, "field 'mOrderInfoType'", TextView.class);
    target.mGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'mGoFlightInfo'", TextView.class);
    target.mReturnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'mReturnFlightInfo'", TextView.class);
    target.mFlightInfoLayout = Utils.findRequiredViewAsType(source, R.id.flight_info_layout, "field 'mFlightInfoLayout'", LinearLayout.class);
    target.mHouseTitle = Utils.findRequiredViewAsType(source, R.id.house_title, "field 'mHouseTitle'", TextView.class);
    target.mHouseInfo = Utils.findRequiredViewAsType(source, R.id.house_info, "field 'mHouseInfo'", TextView.class);
    target.mHouseInfoLayout = Utils.findRequiredViewAsType(source, R.id.house_info_layout, "field 'mHouseInfoLayout'", LinearLayout.class);
    // PointView and ZZFrameLayout are app view classes; the cast is checked against them, so the
    // layout must declare exactly these classes or a subclass.
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", PointView.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'mView2'", PointView.class);
    target.mStartPlace = Utils.findRequiredViewAsType(source, R.id.start_place, "field 'mStartPlace'", TextView.class);
    target.mStartPlaceDetail = Utils.findRequiredViewAsType(source, R.id.start_place_detail, "field 'mStartPlaceDetail'", TextView.class);
    target.mStartPlaceLayout = Utils.findRequiredViewAsType(source, R.id.start_place_layout, "field 'mStartPlaceLayout'", LinearLayout.class);
    target.mArrivePlace = Utils.findRequiredViewAsType(source, R.id.arrive_place, "field 'mArrivePlace'", TextView.class);
    target.mArrivePlaceDetail = Utils.findRequiredViewAsType(source, R.id.arrive_place_detail, "field 'mArrivePlaceDetail'", TextView.class);
    target.mArrivePlaceLayout = Utils.findRequiredViewAsType(source, R.id.arrive_place_layout, "field 'mArrivePlaceLayout'", LinearLayout.class);
    target.mCarInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'mCarInfoLayout'", RelativeLayout.class);
    // Row fields follow a numbered pattern per group: ids such as first_tv1 and first_content1
    // bind mFirstTv1 and mFirstContent1, and the matching LinearLayout rows are bound further
    // down.
    target.mFirstTv1 = Utils.findRequiredViewAsType(source, R.id.first_tv1, "field 'mFirstTv1'", TextView.class);
    target.mFirstContent1 = Utils.findRequiredViewAsType(source, R.id.first_content1, "field 'mFirstContent1'", TextView.class);
    target.mFirstTv2 = Utils.findRequiredViewAsType(source, R.id.first_tv2, "field 'mFirstTv2'", TextView.class);
    target.mFirstContent2 = Utils.findRequiredViewAsType(source, R.id.first_content2, "field 'mFirstContent2'", TextView.class);
    target.mSecondTv1 = Utils.findRequiredViewAsType(source, R.id.second_tv1, "field 'mSecondTv1'", TextView.class);
    target.mSecondContent1 = Utils.findRequiredViewAsType(source, R.id.second_content1, "field 'mSecondContent1'", TextView.class);
    target.mSecondTv2 = Utils.findRequiredViewAsType(source, R.id.second_tv2, "field 'mSecondTv2'", TextView.class);
    target.mSecondContent2 = Utils.findRequiredViewAsType(source, R.id.second_content2, "field 'mSecondContent2'", TextView.class);
    target.mSecondTv3 = Utils.findRequiredViewAsType(source, R.id.second_tv3, "field 'mSecondTv3'", TextView.class);
    target.mSecondContent3 = Utils.findRequiredViewAsType(source, R.id.second_content3, "field 'mSecondContent3'", TextView.class);
    target.mThreeTv1 = Utils.findRequiredViewAsType(source, R.id.three_tv1, "field 'mThreeTv1'", TextView.class);
    target.mThreeContent1 = Utils.findRequiredViewAsType(source, R.id.three_content1, "field 'mThreeContent1'", TextView.class);
    target.mThreeTv2 = Utils.findRequiredViewAsType(source, R.id.three_tv2, "field 'mThreeTv2'", TextView.class);
    target.mThreeContent2 = Utils.findRequiredViewAsType(source, R.id.three_content2, "field 'mThreeContent2'", TextView.class);
    // This id is camel case, unlike the snake-case ids around it, so a rename in the layout must
    // keep that exact spelling.
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mActivityTransactionDetail = Utils.findRequiredViewAsType(source, R.id.activity_transaction_detail, "field 'mActivityTransactionDetail'", LinearLayout.class);
    target.mFirstLl1 = Utils.findRequiredViewAsType(source, R.id.first_ll1, "field 'mFirstLl1'", LinearLayout.class);
    target.mFirstLl2 = Utils.findRequiredViewAsType(source, R.id.first_ll2, "field 'mFirstLl2'", LinearLayout.class);
    target.mSecondLl1 = Utils.findRequiredViewAsType(source, R.id.second_ll1, "field 'mSecondLl1'", LinearLayout.class);
    target.mSecondLl2 = Utils.findRequiredViewAsType(source, R.id.second_ll2, "field 'mSecondLl2'", LinearLayout.class);
    target.mSecondLl3 = Utils.findRequiredViewAsType(source, R.id.second_ll3, "field 'mSecondLl3'", LinearLayout.class);
    target.mThreeLl1 = Utils.findRequiredViewAsType(source, R.id.three_ll1, "field 'mThreeLl1'", LinearLayout.class);
    target.mThreeLl2 = Utils.findRequiredViewAsType(source, R.id.three_ll2, "field 'mThreeLl2'", LinearLayout.class);
    target.mThreeLlAll = Utils.findRequiredViewAsType(source, R.id.three_ll_all, "field 'mThreeLlAll'", LinearLayout.class);
    target.mPromotionDetailMoney = Utils.findRequiredViewAsType(source, R.id.promotion_detail_money, "field 'mPromotionDetailMoney'", ImageView.class);
    target.mOrderPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_price_txt, "field 'mOrderPriceTxt'", TextView.class);
    // white_line is bound as a FrameLayout, so the layout element must be that class or a subclass
    // for the cast to succeed.
    target.mWhiteLine = Utils.findRequiredViewAsType(source, R.id.white_line, "field 'mWhiteLine'", FrameLayout.class);
    target.mPromotionDetailPerson = Utils.findRequiredViewAsType(source, R.id.promotion_detail_person, "field 'mPromotionDetailPerson'", ImageView.class);
    target.mPromotionDetailList = Utils.findRequiredViewAsType(source, R.id.promotion_detail_list, "field 'mPromotionDetailList'", LinearLayout.class);
    target.mRentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'mRentTime'", TextView.class);
    target.mFromDate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'mFromDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    target.mRentTimeLayout = Utils.findRequiredViewAsType(source, R.id.rent_time_layout, "field 'mRentTimeLayout'", RelativeLayout.class);
    // The third and fourth first-group rows are bound after the rent-time views; their position in
    // this list has no effect on behavior.
    target.mFirstTv3 = Utils.findRequiredViewAsType(source, R.id.first_tv3, "field 'mFirstTv3'", TextView.class);
    target.mFirstContent3 = Utils.findRequiredViewAsType(source, R.id.first_content3, "field 'mFirstContent3'", TextView.class);
    target.mFirstLl3 = Utils.findRequiredViewAsType(source, R.id.first_ll3, "field 'mFirstLl3'", LinearLayout.class);
    target.mSecondLlAll = Utils.findRequiredViewAsType(source, R.id.second_ll_all, "field 'mSecondLlAll'", LinearLayout.class);
    target.mFirstTv4 = Utils.findRequiredViewAsType(source, R.id.first_tv4, "field 'mFirstTv4'", TextView.class);
    target.mFirstContent4 = Utils.findRequiredViewAsType(source, R.id.first_content4, "field 'mFirstContent4'", TextView.class);
    target.mFirstLl4 = Utils.findRequiredViewAsType(source, R.id.first_ll4, "field 'mFirstLl4'", LinearLayout.class);
  }

  /**
   * Must run after the constructor and at most once; it leaves the target with null view fields,
   * so any later access to them in the activity throws NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same 62 fields set in the constructor; a field added there needs a matching line
    // here, or the activity keeps holding that view after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mIncome = null;
    target.mPriceProprotion = null;
    target.mOrderInfoType = null;
    target.mGoFlightInfo = null;
    target.mReturnFlightInfo = null;
    target.mFlightInfoLayout = null;
    target.mHouseTitle = null;
    target.mHouseInfo = null;
    target.mHouseInfoLayout = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mStartPlace = null;
    target.mStartPlaceDetail = null;
    target.mStartPlaceLayout = null;
    target.mArrivePlace = null;
    target.mArrivePlaceDetail = null;
    target.mArrivePlaceLayout = null;
    target.mCarInfoLayout = null;
    target.mFirstTv1 = null;
    target.mFirstContent1 = null;
    target.mFirstTv2 = null;
    target.mFirstContent2 = null;
    target.mSecondTv1 = null;
    target.mSecondContent1 = null;
    target.mSecondTv2 = null;
    target.mSecondContent2 = null;
    target.mSecondTv3 = null;
    target.mSecondContent3 = null;
    target.mThreeTv1 = null;
    target.mThreeContent1 = null;
    target.mThreeTv2 = null;
    target.mThreeContent2 = null;
    target.mZzFrameLayout = null;
    target.mActivityTransactionDetail = null;
    target.mFirstLl1 = null;
    target.mFirstLl2 = null;
    target.mSecondLl1 = null;
    target.mSecondLl2 = null;
    target.mSecondLl3 = null;
    target.mThreeLl1 = null;
    target.mThreeLl2 = null;
    target.mThreeLlAll = null;
    target.mPromotionDetailMoney = null;
    target.mOrderPriceTxt = null;
    target.mWhiteLine = null;
    target.mPromotionDetailPerson = null;
    target.mPromotionDetailList = null;
    target.mRentTime = null;
    target.mFromDate = null;
    target.mEndDate = null;
    target.mRentTimeLayout = null;
    target.mFirstTv3 = null;
    target.mFirstContent3 = null;
    target.mFirstLl3 = null;
    target.mSecondLlAll = null;
    target.mFirstTv4 = null;
    target.mFirstContent4 = null;
    target.mFirstLl4 = null;

    // The listener is cleared before ivView is nulled, because afterward the reference to the view
    // is gone; this also stops the anonymous listener, which holds target, from keeping the
    // activity reachable.
    ivView.setOnClickListener(null);
    ivView = null;

    // Clearing target last makes any further unbind call fail at the null check above.
    this.target = null;
  }
}
