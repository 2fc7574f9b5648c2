/*
 * Shows one car pick-up order. The order id and a paid-status code arrive as Intent extras,
 * firstRequest posts the id to the order-detail endpoint, and a successful reply is parsed with
 * Gson so that invokeInitUI can fill the bound views. The status string isPaid picks the title and
 * decides whether the cancel area and bottom pay bar are visible. From the cancel area, a confirm
 * dialog posts a cancel request and closes the screen on success. The pay button hands the order
 * id to the payment screen and closes this one.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.dialog.QueDingDialog;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.PickUpOrderDetailResult;
import com.braredex.flight.utils.ToastFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: initView registers this activity on the back, right, cancel and pay
 * views, and onClick dispatches on the view id.
 */
public class PickUpAirportOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private because the binder assigns them directly. Each id must
     * exist in the layout set in onCreate, or binding throws.
     */
    @Bind(R.id.backBtn)
    ImageButton btnBack;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_week)
    TextView textWeek;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_origin)
    TextView textOrigin;
    @Bind(R.id.text_origin_append)
    TextView textOriginAppend;
    @Bind(R.id.text_des)
    TextView textDes;
    @Bind(R.id.text_des_append)
    TextView textDesAppend;
    @Bind(R.id.text_flight_info)
    TextView textFlightInfo;
    @Bind(R.id.text_car_type)
    TextView textCarType;
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_telephone)
    TextView textTelephone;
    @Bind(R.id.text_man)
    TextView textMan;
    @Bind(R.id.text_child)
    TextView textChild;
    @Bind(R.id.text_luggage)
    TextView textLuggage;
    @Bind(R.id.text_wexin_id)
    TextView textWexinId;
    @Bind(R.id.text_special_requirement)
    TextView textSpecialRequirement;
    @Bind(R.id.text_sign)
    TextView textSign;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_order_id)
    TextView textOrderId;
    @Bind(R.id.text_other_contacts)
    TextView textOtherContacts;
    @Bind(R.id.text_other_telephone)
    TextView textOtherTelephone;
    @Bind(R.id.container_cancel_order)
    RelativeLayout containerCancelOrder;
    @Bind(R.id.cancel_order)
    TextView cancelOrder;
    @Bind(R.id.container_bottom)
    RelativeLayout containerBottom;
    @Bind(R.id.sign)
    TextView tvSign;
    @Bind(R.id.price)
    TextView tvPrice;
    @Bind(R.id.pay)
    TextView tvPay;

    /**
     * Read from the extra "object". It is sent as the orderId parameter of both the detail and
     * cancel requests and passed on to the payment screen.
     */
    private String orderId;
    /**
     * Read from the extra "object1". The value "0" shows the cancel and pay areas, and "0" to "3"
     * select the title. It is null when the extra is absent.
     */
    private String isPaid;
    /**
     * Assigned only inside the detail response handler. invokeInitUI reads its data, so it is
     * called only after a reply with code 0 and non-null data.
     */
    private PickUpOrderDetailResult pickUpOrderDetailResult;

    /**
     * Selector keys for getNeedTypeTime. Being final fields initialised with literals makes them
     * compile-time constants, which is what lets that method use them as switch case labels.
     */
    private final String YEAR_MONTH_DAY = "Year_Month_Day";
    private final String WEEK = "Week";
    private final String HOUR_MINUTE = "Hour_Minute";
    /**
     * SDF1 is the format carTime is parsed with. SDF2, SDF3 and SDF4 produce the date part, the
     * hour and minute, and the day-of-week name.
     */
    private final String CONSTANT_SDF1 = "yyyy-MM-dd HH:mm:ss";
    private final String CONSTANT_SDF2 = "yyyy-MM-dd";
    private final String CONSTANT_SDF3 = "HH:mm";
    private final String CONSTANT_SDF4 = "E";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind in initView runs, because binding looks
        // up every id in it.
        setContentView(R.layout.activity_pick_up_airport_order_detail);
        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding runs the binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, so both fields can be null here.
        orderId = getIntent().getStringExtra("object");
        isPaid = getIntent().getStringExtra("object1");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rightBtn.setVisibility(View.VISIBLE);
        // Using "0".equals needs no null check: a null status or any other value hides both areas.
        // Because initView reads isPaid, initData must have run before it.
        containerCancelOrder.setVisibility("0".equals(isPaid) ? View.VISIBLE : View.GONE);
        containerBottom.setVisibility("0".equals(isPaid) ? View.VISIBLE : View.GONE);

        btnBack.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        String titleStr = null;
        // Switching on a String throws NullPointerException when isPaid is null, so a title needs
        // the "object1" extra. Any value other than "0" to "3" returns a null title.
        switch (isPaid) {
            case "0":
                titleStr = getString(R.string.constant_type0_jipiao_pay_result);
                break;
            case "1":
                titleStr = getString(R.string.constant_type1_jipiao_pay_result);
                break;
            case "2":
                titleStr = getString(R.string.constant_type5_jipiao_pay_result);
                break;
            case "3":
                titleStr = getString(R.string.constant_type3_jipiao_pay_result);
                break;
            default:
        }
        return titleStr;
    }

    @Override
    public void firstRequest(final int mState) {
        // Posts orderId to the detail path under the base URL, and the reply arrives on one of the
        // two listeners below. mState is used only to report errors through showNetError.
        String url1 = "/AirTicket/car/orderDetail";
        Map<String, String> params1 = new HashMap<>();
        params1.put("orderId", orderId);
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(MyConstants.JP_BASE_URL + url1, params1, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.d(response.toString());
                try {
                    // Parsing and view filling both sit inside this try. A malformed body, or a
                    // null nested object such as data.carInfo reached in invokeInitUI, ends in
                    // showNetError and the JSON error toast rather than a crash.
                    pickUpOrderDetailResult = mGson.fromJson(response.toString(), PickUpOrderDetailResult.class);
                    // Success needs both code 0 and a data object. Otherwise the message field of
                    // the reply is shown in a toast.
                    if (pickUpOrderDetailResult.code == 0
                            && pickUpOrderDetailResult.data != null) {
                        showData(1);
                        invokeInitUI();
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, pickUpOrderDetailResult.message);
                    }
                } catch (Exception e) {
                    showNetError(mState);
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this instead of onResponse when the request itself fails, such as
                // no reply or an HTTP error status.
                showNetError(mState);
                ToastFactory.showToast(mContext, R.string.toast_info2_network_request);
            }
        });
        mApplication.addToRequestQueue(myJsonObjectRequest);
    }

    private void invokeInitUI() {
        // carTime must match yyyy-MM-dd HH:mm:ss. For example, a value ending in 08:05:00 splits
        // into its date part, the short weekday name and "08:05". The week and time views are made
        // visible only after a successful parse. A failed parse puts the raw string in textDate
        // alone, and an empty carTime leaves all three views untouched.
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.carTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat(CONSTANT_SDF1);
            try {
                Date date = sdf.parse(pickUpOrderDetailResult.data.carTime);
                textDate.setText(getNeedTypeTime(YEAR_MONTH_DAY, date));
                textWeek.setText(getNeedTypeTime(WEEK, date));
                textTime.setText(getNeedTypeTime(HOUR_MINUTE, date));
                textWeek.setVisibility(View.VISIBLE);
                textTime.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                textDate.setText(pickUpOrderDetailResult.data.carTime);
            }
        }
        textOrigin.setText(pickUpOrderDetailResult.data.depAddress);
        // Each detail address line is set to GONE when empty, so a blank line takes no space under
        // the main address.
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.depDetailAddress)) {
            textOriginAppend.setVisibility(View.VISIBLE);
            textOriginAppend.setText(pickUpOrderDetailResult.data.depDetailAddress);
        } else {
            textOriginAppend.setVisibility(View.GONE);
        }
        textDes.setText(pickUpOrderDetailResult.data.arrAddress);
        if (!TextUtils.isEmpty(pickUpOrderDetailResult.data.arrDetailAddress)) {
            textDesAppend.setVisibility(View.VISIBLE);
            textDesAppend.setText(pickUpOrderDetailResult.data.arrDetailAddress);
        } else {
            textDesAppend.setVisibility(View.GONE);
        }
        textFlightInfo.setText(pickUpOrderDetailResult.data.flightNumber);
        textCarType.setText(pickUpOrderDetailResult.data.carInfo.catTitle);
        textContacts.setText(pickUpOrderDetailResult.data.name);
        textTelephone.setText(pickUpOrderDetailResult.data.mobile);
        String tempContactsNum, tempChildNum, tempPlaceNum;
        // Each count is appended straight after its label string with no separator, whatever type
        // the count field has.
        tempContactsNum = getString(R.string.adult_num) + pickUpOrderDetailResult.data.adultNum;
        tempChildNum = getString(R.string.child_num) + pickUpOrderDetailResult.data.childNum;
        tempPlaceNum = getString(R.string.baggage_num) + pickUpOrderDetailResult.data.baggageNum;
        textMan.setText(tempContactsNum);
        textChild.setText(tempChildNum);
        textLuggage.setText(tempPlaceNum);
        textWexinId.setText(pickUpOrderDetailResult.data.wxuin);
        textSpecialRequirement.setText(pickUpOrderDetailResult.data.remark);
        // The currency sign and total are written twice: once into the detail section and once
        // into the bottom bar, which is visible only for status "0".
        textSign.setText("¥");
        textPrice.setText(pickUpOrderDetailResult.data.totalPrice);
        textOrderId.setText(pickUpOrderDetailResult.data.orderId);
        textOtherContacts.setText(pickUpOrderDetailResult.data.name);
        textOtherTelephone.setText(pickUpOrderDetailResult.data.mobile);
        tvSign.setText("¥");
        tvPrice.setText(pickUpOrderDetailResult.data.totalPrice);
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the default locale, so the weekday text
     * from "E" follows the device language. An unrecognised selector falls back to the full SDF1
     * pattern.
     */
    private String getNeedTypeTime(String TIME_TYPE, Date date) {
        SimpleDateFormat sdf = null;
        switch (TIME_TYPE) {
            case YEAR_MONTH_DAY:
                sdf = new SimpleDateFormat(CONSTANT_SDF2);
                break;
            case HOUR_MINUTE:
                sdf = new SimpleDateFormat(CONSTANT_SDF3);
                break;
            case WEEK:
                sdf = new SimpleDateFormat(CONSTANT_SDF4);
                break;
            default:
                sdf = new SimpleDateFormat(CONSTANT_SDF1);
                break;
        }
        return sdf.format(date);

    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in initView reach this switch, so the default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.cancel_order:
                invokeCancelOrder();
                break;
            case R.id.pay:
                invokeGoPay();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.rightBtn:
                // Builds the extra map handed to flightOpenZiXun. The place and date entries and
                // flightFlag are sent as empty strings, orderId goes in under a fixed escaped key,
                // and one more fixed key/value pair is added.
                Map<String, String> userInfoExtra = new HashMap<String, String>();
                userInfoExtra.put(getString(R.string.start_place), "");
                userInfoExtra.put(getString(R.string.start_date), "");
                userInfoExtra.put(getString(R.string.arrive_place), "");
                userInfoExtra.put(getString(R.string.return_date), "");
                userInfoExtra.put("flightFlag", "");
                userInfoExtra.put("\u8ba2\u5355\u53f7", orderId);
                userInfoExtra.put("\u6765\u6e90", "\u63a5\u9001\u673a\u8ba2\u5355\u8be6\u60c5");
                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                break;
            default:
        }
    }

    private void invokeCancelOrder() {
        // Asks for confirmation first. Only the confirm callback sends the cancel request; the
        // cancel callback is empty, so declining leaves the order as it is.
        new QueDingDialog(mActivity, getString(R.string.jporder_hint3),
                getString(R.string.confirm_cancel), getString(R.string.not_cancel),
                new QueDingDialog.OnClickListener() {
                    @Override
                    public void queding() {
                        String url = "/AirTicket/car/cancel";
                        Map<String, String> params = new HashMap<>();
                        params.put("orderId", orderId);
                        // The progress dialog opens before the request is queued. Both listeners
                        // call cancelDialog before anything else, so it closes on success, server
                        // rejection, malformed reply or network failure.
                        showDialog(getString(R.string.jporder_hint4));
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.JP_BASE_URL + url, params,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.d(response.toString());
                                        cancelDialog();
                                        try {
                                            // This reply is read directly from the JSONObject, not
                                            // through Gson. A missing code or message throws
                                            // JSONException and shows the JSON error toast; in the
                                            // success branch that happens before finish, so the
                                            // screen stays open.
                                            int code = response.getInt("code");
                                            // On code 0 the server's message is shown and the
                                            // screen closes. Any other code shows the message and
                                            // keeps the screen open.
                                            if (code == 0) {
                                                ToastFactory.showToast(mContext, response.getString("message"));
                                                finish();
                                            } else {
                                                ToastFactory.showToast(mContext, response.getString("message"));
                                            }
                                        } catch (JSONException e) {
                                            ToastFactory.showToast(mContext, R.string.json_error);
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, R.string.toast_info2_network_request);
                                    }
                                }));
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

    private void invokeGoPay() {
        // Passes orderId and orderType "9" to the payment screen, then finishes this activity so
        // that going back from payment does not return to this detail screen.
        Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", "9");
        startActivity(intent);
        finish();
    }
}
