/*
 * Confirmation screen shown after a rent order is paid. The static factory packs the order into
 * the Intent, and initData unpacks it into rentOrder. initViews hides the back button and shows a
 * "complete" action. It also fills the service hint with the order's operator or a default
 * adviser. Clicks on the three bound views go to the home screen, to the order detail on top of
 * the home screen, or to the transport screen.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braredex.flight.R;
import com.welrofen.network.BaseActivity;
import com.braredex.flight.data.RentOrderDetailResult;

public class RentPaySuccessActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.check_order_detail)
    TextView mCheckOrderDetail;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.service_hint)
    TextView mServiceHint;
    @BindView(R.id.rent_transfer)
    TextView mRentTransfer;
    @BindView(R.id.activity_rent_pay_succses)
    LinearLayout mActivityRentPaySuccses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_pay_success);
    }

    @Override
    public void loadData(int position) {

    }

    @Override
    public void initData() {
        // The key must match the one written in createIntent; if the extra is missing, rentOrder
        // stays null and initViews and onClick fail when they read it.
        rentOrder = getIntent().getParcelableExtra("rentOrderData");
    }

    @Override
    public void initViews() {
        // Hiding back leaves the "complete" button as the visible way off this screen, and it
        // opens MainActivity instead of returning to the payment flow.
        mBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.complete);
        mTvRight.setTextColor(ContextCompat.getColor(activity, R.color.green));
        // Without an assigned operator, fall back to the default adviser contact
        if ( rentOrder.operator == null)
        mServiceHint.setText(getString(R.string.adviser_rent_hint, getString(R.string.zheng_xiao_chi), "+8613000000000"));
        else {
            // The country code is joined as text, so a phone of "123" yields "+86123"; the stored
            // phone is expected to lack any prefix.
            mServiceHint.setText(getString(R.string.adviser_rent_hint, rentOrder.operator.displayname, "+" + 86 + rentOrder.operator.phone));
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.pay_detail);
    }

    /**
     * One handler serves all three views, with each case selected by view id.
     */
    @OnClick({R.id.tv_right, R.id.check_order_detail, R.id.rent_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(MainActivity.createIntent(activity, 0));
                break;
            case R.id.check_order_detail:
                // startActivities stacks MainActivity under the detail screen, so pressing back
                // from the detail lands on the home tab instead of this confirmation.
                startActivities(new Intent[]{MainActivity.createIntent(activity, 0), RentOrderDetailActivity.createIntent(activity,rentOrder.orderid)});
                break;
            case R.id.rent_transfer:
                startActivity(new Intent(activity, TransportActivity.class));
                break;
        }
    }

    /**
     * Set only in initData; initViews and the detail click read it without a null check, so it
     * must be assigned before they run.
     */
    public RentOrderDetailResult rentOrder;

    /**
     * The order is stored under the same key that initData reads back.
     */
    public static Intent createIntent(RentOrderDetailResult order, BaseActivity context) {
        Intent intent = new Intent(context, RentPaySuccessActivity.class);
        intent.putExtra("rentOrderData", order);
        return intent;
    }
}
