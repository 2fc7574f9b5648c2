/*
 * Shows the payment-success screen for a rent order (orderType 2) or a house-sale order (orderType
 * 3). Callers build the launch Intent with newIntent, and initData reads the same extras back into
 * fields. initViews depends on those fields, so it has to run after initData. The three clickable
 * views all go through onClick, which finishes to MainActivity, opens the matching order detail
 * over MainActivity, or opens TransportActivity.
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

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

public class HousePaySuccessActivity extends BaseActivity {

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

    /**
     * Filled only by initData from the launch Intent; each stays null if the Intent or its extra
     * is missing.
     */
    private String userName, phone, orderId, sign;
    // 2: rent order, 3: house sale order
    private int orderType;

    /**
     * The extra keys here must match those read in initData. Any orderType other than 2 or 3
     * leaves the hint unchanged and the order-detail button inert.
     */
    public static Intent newIntent(BaseActivity activity, String userName, String phone, String orderId, String sign, int orderType) {
        Intent intent = new Intent(activity, HousePaySuccessActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("phone", phone);
        intent.putExtra("orderid", orderId);
        intent.putExtra("sign", sign);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    public void loadData(int page) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            orderId = intent.getStringExtra("orderid");
            sign = intent.getStringExtra("sign");
            // A missing extra yields -1, which matches neither branch in initViews or onClick.
            orderType = intent.getIntExtra("orderType", -1);
        }
    }

    @Override
    public void initViews() {
        // Back is hidden, so the right-hand "complete" text becomes the visible way to leave the
        // screen.
        mBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.complete);
        mTvRight.setTextColor(ContextCompat.getColor(activity, R.color.green));
        if (orderType == 2) {
            // sign is joined to phone with no separator and passed as one format argument after
            // userName.
            mServiceHint.setText(getString(R.string.adviser_rent_hint, userName, sign + phone));
        } else if (orderType == 3) {
            mServiceHint.setText(getString(R.string.adviser_sell_hint, userName, sign + phone));
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.pay_detail);
    }

    @OnClick({R.id.tv_right, R.id.check_order_detail, R.id.rent_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // MainActivity.createIntent receives 2, the same argument the order-detail
                // branches use below it.
                startActivity(MainActivity.createIntent(activity, 2));
                break;
            case R.id.check_order_detail:
                if (orderType == 2) {
                    // startActivities stacks the detail screen on top of MainActivity, so pressing
                    // back from the detail lands on MainActivity rather than on this screen.
                    startActivities(new Intent[]{MainActivity.createIntent(activity, 2), RentOrderDetailActivity.createIntent(activity, orderId)});
                } else if (orderType == 3) {
                    startActivities(new Intent[]{MainActivity.createIntent(activity, 2), SellHouseOrderDetailActivity.createIntent(activity, orderId)});
                }
                // For any orderType besides 2 or 3, this click does nothing.
                break;
            case R.id.rent_transfer:
                startActivity(new Intent(activity, TransportActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id bound in the binding class must exist in this layout, because each lookup there
        // is required.
        setContentView(R.layout.activity_rent_pay_success);
    }
}
