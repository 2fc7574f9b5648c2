/*
 * Confirms a paid pick-up or drop-off car order. The order id arrives in the "object" extra and is
 * shown at once. firstRequest then posts the id to the car order detail URL and, on success, fills
 * in the price, the time and flight, the route and the car type. Any failure shows a toast and the
 * base class's network-error state for the request state it was given. The view-order button opens
 * the order detail for the same id and closes this screen, and the right button opens a consult
 * session tagged with the order.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.PickUpOrderDetailResult;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接送机支付成功
 */
public class PickUpAirportPaySucceedActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.dingdan_price)
    TextView dingdanPrice;
    @Bind(R.id.dingdan_num)
    TextView dingdanNum;
    @Bind(R.id.car_time)
    TextView carTime;
    @Bind(R.id.car_route)
    TextView carRoute;
    @Bind(R.id.car_type)
    TextView carType;
    @Bind(R.id.chankan_order)
    Button chankanOrder;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn1;

    /**
     * Set in initData from the "object" extra; it is used as the request parameter, the label text
     * and the extra passed to the detail screen.
     */
    String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_airport_pay_succeed);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("object");
    }

    @Override
    public String getTitleString() {
        return getString(R.string.pay_success);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        chankanOrder.setOnClickListener(this);
        rightBtn1.setOnClickListener(this);
        rightBtn1.setVisibility(View.VISIBLE);
        // Shows the id from the intent right away; the server's orderId replaces it once the
        // detail reply arrives.
        dingdanNum.setText(orderId);
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.kAirTicketCarOrderDetailUrl,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    PickUpOrderDetailResult mResult = mGson.fromJson(response.toString(), PickUpOrderDetailResult.class);
                    // Both a zero code and a present data block are needed; otherwise the server's
                    // message is toasted and the error state is shown.
                    if (mResult.code == 0 && mResult.data != null) {
                        PickUpOrderDetailResult.DataEntity data = mResult.data;
                        // Prefixes the yuan sign to the server value as given, so a totalPrice of
                        // 120 shows as "¥120".
                        dingdanPrice.setText("¥" + data.totalPrice);
                        dingdanNum.setText(data.orderId);
                        // Joins the pick-up time and the flight number as "time | flight", the
                        // same format UseCarInfoActivity uses before ordering.
                        carTime.setText(data.carTime + " | " + data.flightNumber);
                        carRoute.setText(data.depAddress + " - " + data.arrAddress);
                        // carInfo can be absent from the reply; the car type label then keeps its
                        // layout text.
                        if (data.carInfo != null) {
                            carType.setText(data.carInfo.catTitle);
                        }
                        showData(1);
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);
                        showNetError(mState);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == chankanOrder) {
            // Passes the same order id to the detail screen, plus the "object1" flag with value
            // "1".
            Intent intent = new Intent(mActivity, PickUpAirportOrderDetailActivity.class);
            intent.putExtra("object", orderId);
            intent.putExtra("object1", "1");
            startActivity(intent);
            // Closing this screen means going back from the detail screen skips the payment
            // confirmation.
            finish();
        } else if (v == rightBtn1) {
            // The consult call takes a fixed set of flight fields, which are left empty here; the
            // fields that identify the case are the order number and the source label.
            Map<String, String> userInfoExtra = new HashMap<String, String>();
            userInfoExtra.put(getString(R.string.start_place), "");
            userInfoExtra.put(getString(R.string.start_date), "");
            userInfoExtra.put(getString(R.string.arrive_place), "");
            userInfoExtra.put(getString(R.string.return_date), "");
            userInfoExtra.put("flightFlag", "");
            userInfoExtra.put("订单号", orderId);
            userInfoExtra.put("来源", "接送机支付成功");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
        }
    }
}
