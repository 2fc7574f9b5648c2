/*
 * Shows the fee breakdown of a rent order passed in through the launching intent. createIntent
 * packs a RentOrderDetailResult under the key rentOrderData, initData reads it back into
 * orderDetail, and initViews fills the bound views from it. initViews uses only the first two
 * child orders. The first fills the service row and the row bound as wechat, and the second fills
 * the deposit row and the row bound as ali, each labelled by that child's own fee type, paid flag
 * and pay type.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrofen.network.R;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.RentOrderDetailResult;

/**
 * 费用明细
 */

public class RentOrderPriceActivity extends BaseActivity {

    /**
     * Set by initData from the intent extra. initViews dereferences it and its childOrder list
     * without null checks, so it must be filled before initViews runs.
     */
    public RentOrderDetailResult orderDetail;

    @BindView(R.id.activity_flight_order_price)
    LinearLayout mActivityFlightOrderPrice;

    @BindView(R.id.tv_total_sign)
    TextView mTvTotalSign;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.flight_price_layout)
    LinearLayout mFlightPriceLayout;
    @BindView(R.id.other_price_layout)
    LinearLayout mOtherPriceLayout;
    /**
     * Row for the first child order, made visible by initViews only when childOrder has at least
     * one entry.
     */
    @BindView(R.id.insurance_1_layout)
    RelativeLayout mInsurance1Layout;
    /**
     * Row for the second child order, made visible only when childOrder has two or more entries.
     */
    @BindView(R.id.insurance_2_layout)
    RelativeLayout mInsurance2Layout;
    /**
     * Coupon line, shown or hidden only from a paid child order; when no child order is paid, its
     * visibility stays as the layout sets it.
     */
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;

    /**
     * Payment section, made visible as soon as either of the first two child orders is paid.
     */
    @BindView(R.id.service_price_layout)
    LinearLayout mServicePriceLayout;
    /**
     * Original amount (oldamount) of the first child order, written when its fee type is one of
     * the three known ones, whether paid or not.
     */
    @BindView(R.id.service_price)
    TextView mServicePrice;

    /**
     * Original amount of the second child order, under the same rule as mServicePrice.
     */
    @BindView(R.id.deposit_price)
    TextView mDepositPrice;
    @BindView(R.id.coupon_1)
    TextView mCoupon1;
    /**
     * Discount text: a couponInfo price of 10 gives (立减10) here and -¥10 in mCoupon3.
     */
    @BindView(R.id.coupon_2)
    TextView mCoupon2;
    @BindView(R.id.coupon_3)
    TextView mCoupon3;

    /**
     * Shows the first child order's payment whatever its pay type; the label text, not the row,
     * names Alipay or WeChat.
     */
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.wechat_price)
    TextView mWechatPrice;

    /**
     * Shows the second child order's payment, with the method named in the label in the same way.
     */
    @BindView(R.id.tv_ali)
    TextView mTvAli;
    @BindView(R.id.ali_price)
    TextView mAliPrice;

    /**
     * Labels of the first and second child order rows, built from the fee type plus a paid suffix.
     */
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;

    /**
     * Each payment row is made visible only when its child order is paid.
     */
    @BindView(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout mRlAli;

    /**
     * Puts detail as a Parcelable extra; the key must match the one initData reads back.
     */
    public static Intent createIntent(Activity context, RentOrderDetailResult detail) {
        Intent intent = new Intent(context, RentOrderPriceActivity.class);
        intent.putExtra("rentOrderData", detail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up each @BindView id in
        // the inflated layout and throws if one is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_order_price);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // getParcelableExtra gives null when the extra is absent, and initViews would then
        // dereference that null.
        orderDetail = getIntent().getParcelableExtra("rentOrderData");
    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * Empty: everything the screen shows comes from the intent extra read in initData.
     */
    @Override
    public void loadData(int action) {
    }

    @Override
    public void initViews() {
        mTvTotalSign.setText(orderDetail.sign);
        // String.valueOf makes the text overload of setText apply; a raw int passed to setText
        // would be read as a resource id instead.
        mTvTotalPrice.setText(String.valueOf(orderDetail.amount));

        // The other-price block is shown even when childOrder is empty, in which case the loop
        // below adds nothing.
        mOtherPriceLayout.setVisibility(View.VISIBLE);
        // Only indices 0 and 1 have branches, so entries from the third on are ignored; a null
        // childOrder throws here.
        for (int i = 0; i < orderDetail.childOrder.size(); i++) {
            // Example: feetype all, ispaied 1, paytype 2 and payfee 50 give the label 服务费+订金（已支付）,
            // the payment label 服务费+订金-微信 and the payment amount 50, and mServicePrice shows that
            // child's oldamount.
            if(i == 0){
                mInsurance1Layout.setVisibility(View.VISIBLE);

                // feetype chooses the label stem (service_amount, all or deposit); any other value
                // leaves this row's label and amount unset even though the row is visible.
                if ("service_amount".equals(orderDetail.childOrder.get(0).feetype)){ //服务费
                    // ispaied 0 only sets the label, while 1 also reveals the payment rows; any
                    // other value leaves the label unset, but the amount is still written.
                    if ("0".equals(orderDetail.childOrder.get(0).ispaied)) { //未支付
                        mTvService.setText("服务费");
                    } else if ("1".equals(orderDetail.childOrder.get(0).ispaied)) { //已支付
                        mTvService.setText("服务费（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlWechat.setVisibility(View.VISIBLE);

                        // paytype 1 or 2 picks the method named in the label; any other value
                        // leaves the payment label and amount unset even though the payment row is
                        // visible.
                        if ("1".equals(orderDetail.childOrder.get(0).paytype)) { //支付宝
                            mTvWechat.setText("服务费-支付宝");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(0).paytype)) { //微信
                            mTvWechat.setText("服务费-微信");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        }

                        // Every paid branch sets the coupon line from the same couponInfo, so when
                        // both child orders are paid, the second pass repeats the first pass's
                        // result.
                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    mServicePrice.setText(orderDetail.childOrder.get(0).oldamount);
                } else if ("all".equals(orderDetail.childOrder.get(0).feetype)) { //服务费+订金
                    if ("0".equals(orderDetail.childOrder.get(0).ispaied)) { //未支付
                        mTvService.setText("服务费+订金");
                    } else if ("1".equals(orderDetail.childOrder.get(0).ispaied)) { //已支付
                        mTvService.setText("服务费+订金（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlWechat.setVisibility(View.VISIBLE);

                        if ("1".equals(orderDetail.childOrder.get(0).paytype)) { //支付宝
                            mTvWechat.setText("服务费+订金-支付宝");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(0).paytype)) { //微信
                            mTvWechat.setText("服务费+订金-微信");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        }

                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    mServicePrice.setText(orderDetail.childOrder.get(0).oldamount);
                } else if ("deposit".equals(orderDetail.childOrder.get(0).feetype)) { //订金
                    if ("0".equals(orderDetail.childOrder.get(0).ispaied)) { //未支付
                        mTvService.setText("订金");
                    } else if ("1".equals(orderDetail.childOrder.get(0).ispaied)) { //已支付
                        mTvService.setText("订金（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlWechat.setVisibility(View.VISIBLE);

                        if ("1".equals(orderDetail.childOrder.get(0).paytype)) { //支付宝
                            mTvWechat.setText("订金-支付宝");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(0).paytype)) { //微信
                            mTvWechat.setText("订金-微信");
                            mWechatPrice.setText(orderDetail.childOrder.get(0).payfee);
                        }

                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    mServicePrice.setText(orderDetail.childOrder.get(0).oldamount);
                }

            } else if( i==1 ) {
                // The second child order fills the deposit-side views and the ali row under the
                // same rules as the first.
                mInsurance2Layout.setVisibility(View.VISIBLE);

                if ("service_amount".equals(orderDetail.childOrder.get(1).feetype)) { //服务费
                    if ("0".equals(orderDetail.childOrder.get(1).ispaied)) { //未支付
                        mTvDeposit.setText("服务费");
                    } else if ("1".equals(orderDetail.childOrder.get(1).ispaied)) { //已支付
                        mTvDeposit.setText("服务费（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlAli.setVisibility(View.VISIBLE);

                        if ("1".equals(orderDetail.childOrder.get(1).paytype)) { //支付宝
                            mTvAli.setText("服务费-支付宝");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(1).paytype)) { //微信
                            mTvAli.setText("服务费-微信");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        }

                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    // Written whether the second child order is paid or not, as long as its fee
                    // type matched.
                    mDepositPrice.setText(orderDetail.childOrder.get(1).oldamount);
                } else if ("all".equals(orderDetail.childOrder.get(1).feetype)) { //服务费+订金
                    if ("0".equals(orderDetail.childOrder.get(1).ispaied)) { //未支付
                        mTvDeposit.setText("服务费+订金");
                    } else if ("1".equals(orderDetail.childOrder.get(1).ispaied)) { //已支付
                        mTvDeposit.setText("服务费+订金（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlAli.setVisibility(View.VISIBLE);

                        if ("1".equals(orderDetail.childOrder.get(1).paytype)) { //支付宝
                            mTvAli.setText("服务费+订金-支付宝");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(1).paytype)) { //微信
                            mTvAli.setText("服务费+订金-微信");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        }

                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    mDepositPrice.setText(orderDetail.childOrder.get(1).oldamount);
                } else if ("deposit".equals(orderDetail.childOrder.get(1).feetype)) { //订金
                    if ("0".equals(orderDetail.childOrder.get(1).ispaied)) { //未支付
                        mTvDeposit.setText("订金");
                    } else if ("1".equals(orderDetail.childOrder.get(1).ispaied)) { //已支付
                        mTvDeposit.setText("订金（已支付）");
                        mServicePriceLayout.setVisibility(View.VISIBLE);
                        mRlAli.setVisibility(View.VISIBLE);

                        // As for the first child order, paytype 1 or 2 names the method and payfee
                        // is the amount shown.
                        if ("1".equals(orderDetail.childOrder.get(1).paytype)) { //支付宝
                            mTvAli.setText("订金-支付宝");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        } else if ("2".equals(orderDetail.childOrder.get(1).paytype)) { //微信
                            mTvAli.setText("订金-微信");
                            mAliPrice.setText(orderDetail.childOrder.get(1).payfee);
                        }

                        if(orderDetail.couponInfo != null){
                            mCouponLayout.setVisibility(View.VISIBLE);
                            mCoupon2.setText("(立减" + orderDetail.couponInfo.price + ")");
                            mCoupon3.setText("-¥" + orderDetail.couponInfo.price);
                        }else{
                            mCouponLayout.setVisibility(View.GONE);
                        }
                    }

                    mDepositPrice.setText(orderDetail.childOrder.get(1).oldamount);
                }

            }
        }
    }

}
