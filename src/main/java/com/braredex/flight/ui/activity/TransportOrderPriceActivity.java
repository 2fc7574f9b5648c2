/*
 * Shows the price breakdown of a transfer order passed in through the intent. initViews hides the
 * coupon and fee rows, then turns each one back on only for a paid order that carries that value.
 * The total is built up in the same pass: the parsed car price, less the coupon, plus the fee.
 * Values that are missing or not numeric count as zero.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.TransportOrderDetailResult;

/**
 * Price breakdown of an airport transfer order: the car price, and once paid (payStatus 1) the
 * coupon and the fee of the channel in payType ("1" Alipay, "2" WeChat, "3" UnionPay). The total
 * is the car price less the coupon plus the fee.
 */
public class TransportOrderPriceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.coupon_price)
    TextView couponPrice;
    @BindView(R.id.service_price_layout)
    LinearLayout servicePriceLayout;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Read from the intent in initData. It is null when the extra is missing, and then initViews
     * stops once both optional rows are hidden.
     */
    private TransportOrderDetailResult orderDetail;

    /**
     * The extra key must match the one initData reads, or the screen opens with a null order.
     */
    public static Intent createIntent(Activity activity, TransportOrderDetailResult orderDetail) {
        Intent intent = new Intent(activity, TransportOrderPriceActivity.class);
        intent.putExtra("transportOrderData", orderDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_order_price);
    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public void initData() {
        orderDetail = getIntent().getParcelableExtra("transportOrderData");
    }

    @Override
    public void initViews() {
        // Both rows start hidden so that an unpaid order, or one without a coupon or fee, shows
        // only the car price and the total.
        couponLayout.setVisibility(View.GONE);
        servicePriceLayout.setVisibility(View.GONE);
        if (orderDetail == null) {
            return;
        }
        carType.setText(orderDetail.carInfo == null ? "" : orderDetail.carInfo.catTitle);
        carPrice.setText("¥" + orderDetail.totalPrice);

        // Worked example for a paid order: totalPrice "100", coupon "10" and fee "0.60" give 100 -
        // 10 + 0.6, shown as "90.60". For an unpaid order the total is just the car price.
        double total = parse(orderDetail.totalPrice);
        boolean paid = orderDetail.payStatus == 1;
        if (paid && orderDetail.couponInfo != null && !TextUtils.isEmpty(orderDetail.couponInfo.price)) {
            couponLayout.setVisibility(View.VISIBLE);
            couponTitle.setText(orderDetail.couponInfo.title);
            couponPrice.setText("-¥" + orderDetail.couponInfo.price);
            total -= parse(orderDetail.couponInfo.price);
        }
        // channelFee is only called for paid orders, so the pay-way label is only set for them. An
        // empty or null fee leaves the fee row hidden and the total unchanged.
        String fee = paid ? channelFee() : null;
        if (!TextUtils.isEmpty(fee)) {
            servicePriceLayout.setVisibility(View.VISIBLE);
            servicePrice.setText("¥" + fee);
            total += parse(fee);
        }
        // Formatted to two decimals, so 90.6 shows as "90.60".
        tvTotalPrice.setText(String.format("%.2f", total));
    }

    /**
     * The fee of the channel the order was paid with, or null when payType names none or the
     * order carries no fee for it. Also sets the channel's name.
     */
    private String channelFee() {
        TransportOrderDetailResult.HandleFeeBean handleFee = orderDetail.handleFee;
        if (handleFee == null || orderDetail.payType == null) {
            return null;
        }
        switch (orderDetail.payType) {
            case "1":
                tvPayWay.setText(R.string.alipay);
                return handleFee.alipay == null ? null : handleFee.alipay.pay_fee;
            case "2":
                tvPayWay.setText(R.string.wechat);
                return handleFee.wechat == null ? null : handleFee.wechat.pay_fee;
            case "3":
                tvPayWay.setText(R.string.unionpay);
                return handleFee.unionpay == null ? null : handleFee.unionpay.pay_fee;
            default:
                return null;
        }
    }

    /**
     * A null value makes Double.parseDouble throw NullPointerException, and text like "abc" throws
     * NumberFormatException. Both return 0, so a bad amount drops out of the total instead of
     * crashing the screen.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.transport_price_title);
    }
}
