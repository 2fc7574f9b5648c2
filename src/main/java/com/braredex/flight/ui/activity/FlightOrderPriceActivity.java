/*
 * Displays the price breakdown of a flight order. createIntent stores a FlightOrderData under the
 * "flightOrderData" extra, and initData reads it back with the same key into flightOrderData.
 * initViews dereferences that field throughout, so it needs initData to have run first. It then
 * fills, in order, the payment fee and total, the coupon row, one inflated row per passenger, and
 * the accident and travel insurance lines.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.util.ListUtils;

public class FlightOrderPriceActivity extends BaseActivity {

    @BindView(R.id.flight_price_layout)
    LinearLayout flightPriceLayout;
    @BindView(R.id.other_price_layout)
    LinearLayout otherPriceLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.service_price_layout)
    LinearLayout servicePriceLayout;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.activity_flight_order_price)
    LinearLayout activityFlightOrderPrice;
    @BindView(R.id.flight_insurance_price)
    TextView flightInsurancePrice;
    @BindView(R.id.insurance1_layout)
    RelativeLayout insurance1Layout;
    @BindView(R.id.travel_insurance_price)
    TextView travelInsurancePrice;
    @BindView(R.id.insurance2_layout)
    RelativeLayout insurance2Layout;

    /**
     * Null until initData assigns it from the intent extra.
     */
    public FlightOrderData flightOrderData;

    /**
     * The extra key must match the one read in initData. getParcelableExtra there requires
     * FlightOrderData to be Parcelable.
     */
    public static Intent createIntent(Activity activity, FlightOrderData flightOrderData) {
        Intent intent = new Intent(activity, FlightOrderPriceActivity.class);
        intent.putExtra("flightOrderData", flightOrderData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_order_price);

    }

    @Override
    public void loadData(int type) {


    }

    @Override
    public void initData() {
        flightOrderData = getIntent().getParcelableExtra("flightOrderData");
    }

    @Override
    public void initViews() {
        // order status 12 and 5 skip the payment-method breakdown
        boolean canceled = flightOrderData.orderStatus==12||
                flightOrderData.orderStatus==5;
        if (!canceled){
            // Payment types 1 to 3 show the service-fee row, labelled with the channel, and take
            // the total from that channel's pay_amount; for example, "2" reads handleFee.wechat.
            // Type "3" sets no fee text, and "4" behaves like default.
            switch (flightOrderData.payType) {
                case "1":
                    servicePriceLayout.setVisibility(View.VISIBLE);
                    tv1.setText(R.string.alipay);
                    servicePrice.setText("¥"+ flightOrderData.handleFee.alipay.pay_fee);
                    tvTotalPrice.setText(flightOrderData.handleFee.alipay.pay_amount);
                    break;
                case "2":
                    servicePriceLayout.setVisibility(View.VISIBLE);
                    servicePrice.setText("¥"+ flightOrderData.handleFee.wechat.pay_fee);
                    tvTotalPrice.setText(flightOrderData.handleFee.wechat.pay_amount);
                    tv1.setText(R.string.wechat);
                    break;
                case "3":
                    servicePriceLayout.setVisibility(View.VISIBLE);
                    tv1.setText(R.string.unionpay);
                    tvTotalPrice.setText(flightOrderData.handleFee.unionpay.pay_amount);
                    break;
                case "4":
                    tvTotalPrice.setText(flightOrderData.totalPrice);
                    break;
                default:
                    tvTotalPrice.setText(flightOrderData.totalPrice);
                    break;
            }
        }
        // The coupon row is shown only when payStatus is 1 and couponInfo is non-null, with
        // couponInfo.price appearing both as the discount label and as a negative amount.
        if (flightOrderData.payStatus== 1&&flightOrderData.couponInfo!=null){
            mCouponLayout.setVisibility(View.VISIBLE);
            mCoupon2.setText("("+"立减"+flightOrderData.couponInfo.price+")");
            mCoupon3.setText("-¥"+flightOrderData.couponInfo.price);
        }else {
            mCouponLayout.setVisibility(View.GONE);

        }
        // These lines run after the switch whether or not the order is canceled, so payFee and
        // totalPrice replace any channel text set above.
        servicePrice.setText("¥"+flightOrderData.payFee);
        tvTotalPrice.setText(flightOrderData.totalPrice);


        for (int i = 0; i < ListUtils.size(flightOrderData.passengers); i++) {
            Passenger passenger = flightOrderData.passengers.get(i);

            View view =View.inflate(activity,R.layout.item_flight_order_passenger_price,null);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView price = (TextView) view.findViewById(R.id.price);
            TextView tv = (TextView) view.findViewById(R.id.passenger_type);
            // -2 means the age type could not be parsed
            int ageType=-2;
            try {
                // Any parse failure, including a null or non-numeric ageType, keeps -2, so that
                // row gets no type label.
                ageType=Integer.parseInt(passenger.ageType);
            } catch (Exception e) {}
            // Accepts -1 through 2, keeping ageType+1 in 0..3 as the index into ticketTypeNames.
            // For example, "1" reads index 2 and, like 2, is cut to three characters; -1 and 0 use
            // the full name.
            if (ageType>-2&&ageType<2+1){
                if (ageType==1||ageType==2){
                    tv.setText("("+ FlightEditPassengerActivity.ticketTypeNames.get(ageType+1).substring(0,3)+")");
                }else {
                    tv.setText("("+ FlightEditPassengerActivity.ticketTypeNames.get(ageType+1)+")");
                }
            }

            name.setText(passenger.surname + "/" + passenger.givenname);
            price.setText(String.format("%s%s","¥",passenger.totalPrice));
            flightPriceLayout.addView(view);

        }

        try {
            // Each user list is comma-separated, and its element count is the quantity shown; for
            // example, "7,9" gives 2.
            if (!TextUtils.isEmpty(flightOrderData.insAccidentUsers) || !TextUtils.isEmpty(flightOrderData.insTravelUsers)) {
                otherPriceLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(flightOrderData.insAccidentUsers)) {
                    String[] userIds = flightOrderData.insAccidentUsers.split(",");
                    insurance1Layout.setVisibility(View.VISIBLE);
                    try {
                        // Accident insurance prices come from insuranceInfo index 1 and travel
                        // insurance from index 0. A list that is too short skips only that text
                        // and leaves the layout visible.
                        flightInsurancePrice.setText(getString(R.string.insurance_price_hint, "" + flightOrderData.insuranceInfo.get(1).sale_price, "" + userIds.length));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(flightOrderData.insTravelUsers)) {
                    String[] userIds = flightOrderData.insTravelUsers.split(",");
                    insurance2Layout.setVisibility(View.VISIBLE);
                    try {
                        travelInsurancePrice.setText(getString(R.string.insurance_price_hint, "" + flightOrderData.insuranceInfo.get(0).sale_price, "" + userIds.length));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e){
            // Any other exception, such as a null insuranceInfo, hides the whole insurance
            // section.
            e.printStackTrace();
            otherPriceLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public String getTitleText() {
        return null;
    }

    @BindView(R.id.coupon1)
    TextView mCoupon1;
    @BindView(R.id.coupon2)
    TextView mCoupon2;
    @BindView(R.id.coupon3)
    TextView mCoupon3;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
}
