/*
 * Shows the confirmation after a transfer order is paid, using the order passed in the intent. The
 * back arrow is hidden, so the two ways out are the "complete" text on the right and the
 * order-detail link. Both rebuild navigation from MainActivity opened with 2.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.TransportOrderDetailResult;

/**
 * Shown after an airport transfer order is paid: the route, the car time and order number, a link
 * to the order detail and "complete", which returns to the orders tab.
 */
public class TransportPaySuccessActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.transport_route)
    TextView transportRoute;
    @BindView(R.id.car_time)
    TextView carTime;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.check_order_detail)
    TextView checkOrderDetail;

    private TransportOrderDetailResult order;

    public static Intent createIntent(Activity activity, TransportOrderDetailResult order) {
        Intent intent = new Intent(activity, TransportPaySuccessActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_pay_success);
    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public void initData() {
        order = getIntent().getParcelableExtra("order");
    }

    @Override
    public void initViews() {
        // Hiding back leaves the green "complete" action as the exit from this screen.
        back.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.green));
        // With no order, the detail link is hidden and cannot be clicked, so onClick never reads
        // orderId from a null order.
        if (order == null) {
            checkOrderDetail.setVisibility(View.GONE);
            return;
        }
        transportRoute.setText(order.depAddress + "—" + order.arrAddress);
        carTime.setText(order.carTime);
        orderNum.setText(getString(R.string.pay_success_order_num, order.orderId));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.pay_success);
    }

    @OnClick({R.id.tv_right, R.id.check_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(MainActivity.createIntent(activity, 2));
                break;
            case R.id.check_order_detail:
                // startActivities stacks MainActivity (opened with 2) under the order detail.
                // Leaving the detail screen then lands on MainActivity rather than on this screen.
                startActivities(new Intent[]{MainActivity.createIntent(activity, 2), TransportOrderActivity.newIntent(activity, order.orderId)});
                break;
        }
    }
}
