/*
 * Reads the paid order from the intent in initData and fills in the route and order number in
 * initViews. The back button is hidden and the right-hand title text becomes the complete button,
 * so the screen is left through onClick. onClick opens MainActivity with argument 2, either alone
 * or with the order detail screen on top.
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
import com.braredex.flight.data.FlightOrderData;

/**
 * Shown after a flight order is paid: the route and order number, a link to the order detail and
 * "complete", which returns to the orders tab.
 */
public class FLightPaySuccessActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.flight_route)
    TextView flightRoute;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.check_order_detail)
    TextView checkOrderDetail;

    private FlightOrderData order;

    /**
     * The order goes in as a Parcelable extra under "order", the key initData reads.
     */
    public static Intent createIntent(FlightOrderData order, Activity activity) {
        Intent intent = new Intent(activity, FLightPaySuccessActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_pay_success);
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
        // With back hidden, the way out is through the complete button.
        back.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.green));
        // Without an order the detail link is hidden, which also keeps onClick from reading
        // orderId from a null order. The route and number keep whatever the layout gives them.
        if (order == null) {
            checkOrderDetail.setVisibility(View.GONE);
            return;
        }
        // The route is set only when the order carries flight data, while the order number is set
        // either way.
        if (order.flight != null) {
            flightRoute.setText(order.flight.fromDepCity + "—" + order.flight.fromArrCity);
        }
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
                // startActivities puts MainActivity beneath the detail screen, so going back from
                // the detail lands in MainActivity rather than here.
                startActivities(new Intent[]{MainActivity.createIntent(activity, 2), FLightOrderDetailActivity.createIntent(activity, order.orderId)});
                break;
        }
    }
}
