/*
 * Collects what a pick-up or drop-off car order needs and submits it. The route, time and flight
 * come from intent extras, and the contact is prefilled from the flight-booking contact cache.
 * firstRequest queries car prices and then selects the first car. selectCar sets the price and the
 * passenger and luggage limits that the plus and minus buttons enforce. commit checks the form,
 * sends the order with the raw JSON of the chosen car, and moves on to payment with the new order
 * id. cars, carsJson and selectedCarIndex must stay in step: the same index picks the parsed car
 * and its raw JSON.
 */
package com.braredex.flight.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.CarPriceResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.model.bean.JPLianXiRen;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <用车信息>界面: 车型、乘客、联系人，提交接送机订单
 */
public class UseCarInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.use_car_time)
    TextView useCarTime;
    @Bind(R.id.startPlace)
    TextView startPlace;
    @Bind(R.id.startPlaceDetail)
    TextView startPlaceDetail;
    @Bind(R.id.arrivePlace)
    TextView arrivePlace;
    @Bind(R.id.arrivePlaceDetail)
    TextView arrivePlaceDetail;
    @Bind(R.id.rl_des)
    RelativeLayout rlDes;
    @Bind(R.id.mCatTitle)
    TextView mCatTitle;
    @Bind(R.id.mLuggageDesc)
    TextView mLuggageDesc;
    @Bind(R.id.subtract1)
    Button subtract1;
    @Bind(R.id.num1)
    TextView num1;
    @Bind(R.id.add1)
    Button add1;
    @Bind(R.id.subtract2)
    Button subtract2;
    @Bind(R.id.num2)
    TextView num2;
    @Bind(R.id.add2)
    Button add2;
    @Bind(R.id.subtract3)
    Button subtract3;
    @Bind(R.id.num3)
    TextView num3;
    @Bind(R.id.add3)
    Button add3;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.quhaoNum)
    TextView mQuhaoNum;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.wechat)
    EditText mWechat;
    @Bind(R.id.teshu)
    EditText mTeshu;
    @Bind(R.id.mTatolPrice)
    TextView mTatolPrice;
    @Bind(R.id.commit_order)
    Button commitOrder;

    /**
     * Only the value "1" is tested: it puts the vicinity detail on the arrival side in both the
     * layout and the order parameters; any other value puts it on the departure side.
     */
    public String orderType;
    public String startGps;
    public String endGps;
    public String originName;
    public String destName;
    public String airportCode;
    public String cityId;
    public String pickupTime;
    public String flightNumber;
    public String vicinity;
    public String surname;
    public String givenname;

    /**
     * The counts start at one adult, no child and no luggage, which is also what selectCar resets
     * them to.
     */
    public int adultNum = 1;
    public int childNum = 0;
    public int baggageNum = 0;
    /**
     * The upper bound for adults plus children together, derived from the selected car's seats.
     */
    public int maxPassengerNum = 1;
    public int maxBaggageNum = 0;
    /**
     * Stays -1 until a price reply selects a car; commit refuses to send while it is negative.
     */
    public int selectedCarIndex = -1;
    public List<CarPriceResult.DataEntity.CarsEntity> cars;
    /**
     * The raw "cars" array from the price reply, in the same order as cars, so the chosen car's
     * JSON can be sent exactly as the server gave it.
     */
    private JSONArray carsJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_use_car_info);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // Every extra is read as a string; a missing extra leaves its field null, which then goes
        // out as is in the request maps.
        Intent intent = getIntent();
        orderType = intent.getStringExtra("orderType");
        startGps = intent.getStringExtra("startGps");
        endGps = intent.getStringExtra("endGps");
        originName = intent.getStringExtra("originName");
        destName = intent.getStringExtra("destName");
        airportCode = intent.getStringExtra("airportCode");
        cityId = intent.getStringExtra("cityId");
        pickupTime = intent.getStringExtra("pickupTime");
        flightNumber = intent.getStringExtra("flightNumber");
        vicinity = intent.getStringExtra("vicinity");
        surname = intent.getStringExtra("surname");
        givenname = intent.getStringExtra("givenname");
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text5_UseCarInfoActivity);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        useCarTime.setText(pickupTime + " | " + flightNumber);
        startPlace.setText(originName);
        arrivePlace.setText(destName);
        // Shows the vicinity text under the destination or the origin and hides the other detail
        // line.
        if (TextUtils.equals(orderType, "1")) {
            arrivePlaceDetail.setText(vicinity);
            arrivePlaceDetail.setVisibility(View.VISIBLE);
            startPlaceDetail.setVisibility(View.GONE);
        } else {
            startPlaceDetail.setText(vicinity);
            startPlaceDetail.setVisibility(View.VISIBLE);
            arrivePlaceDetail.setVisibility(View.GONE);
        }

        // Reuses the contact saved under the flight booking screen's cache key; with no cached
        // JSON, an empty JPLianXiRen is used so the lookups below have an object to read.
        String lianxirenJson = (String) SharedPreferencesUtils.getParam(mContext,
                JiPiaoDingDanActivity.JIPIAOLIANXIREN_CACHE, "");
        JPLianXiRen lianXiRen = TextUtils.isEmpty(lianxirenJson)
                ? new JPLianXiRen() : mGson.fromJson(lianxirenJson, JPLianXiRen.class);
        // Name precedence: the cached contact name, else the passenger's "surname/givenname" from
        // the extras, else the field stays empty.
        if (!TextUtils.isEmpty(lianXiRen.name)) {
            mName.setText(lianXiRen.name);
        } else if (!TextUtils.isEmpty(surname)) {
            mName.setText(surname + "/" + givenname);
        }
        mPhone.setText(lianXiRen.phone);
        // Falls back to "+86" when the cache has no code. The tag holds the code that commit sends
        // as countryCode, and the text shows it.
        String quhao = TextUtils.isEmpty(lianXiRen.phoneQuhao) ? "+86" : lianXiRen.phoneQuhao;
        mQuhaoNum.setText(quhao);
        mQuhaoNum.setTag(quhao);

        rlDes.setOnClickListener(this);
        subtract1.setOnClickListener(this);
        add1.setOnClickListener(this);
        subtract2.setOnClickListener(this);
        add2.setOnClickListener(this);
        subtract3.setOnClickListener(this);
        add3.setOnClickListener(this);
        mQuhaoNum.setOnClickListener(this);
        commitOrder.setOnClickListener(this);
        // Shows the initial 1/0/0 counts before any car has been loaded.
        refreshCounts();
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderType", orderType);
        params.put("startGps", startGps);
        params.put("endGps", endGps);
        params.put("airportCode", airportCode);
        params.put("useTime", pickupTime);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.JP_BASE_URL + "/AirTicket/car/queryCarPrice",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    CarPriceResult mResult = mGson.fromJson(response.toString(), CarPriceResult.class);
                    // A nonzero code means the query failed, so the error state is shown instead
                    // of an empty list.
                    if (mResult.code != 0) {
                        ToastFactory.showToast(mContext, mResult.message);
                        showNetError(mState);
                        return;
                    }
                    // A missing data block is treated like an empty list: the page shows the
                    // no-car text in its empty state instead of an error.
                    cars = mResult.data == null ? null : mResult.data.cars;
                    if (cars == null || cars.isEmpty()) {
                        showData(0, getString(R.string.use_car_no_car));
                        return;
                    }
                    // Parsed from the same reply as cars, so index i in both refers to the same
                    // car.
                    carsJson = response.getJSONObject("data").getJSONArray("cars");
                    // Selecting the first car sets the price and limits before the content is
                    // shown.
                    selectCar(0);
                    showData(1);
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

    /**
     * The passenger limit is one less than the car's seat count, with a floor of 1: seatNumber 5
     * gives 4, and seatNumber 1 or 0 gives 1. The counts are reset on every selection, so counts
     * chosen for a larger car never exceed a smaller car's limits.
     */
    public void selectCar(int index) {
        selectedCarIndex = index;
        CarPriceResult.DataEntity.CarsEntity car = cars.get(index);
        mCatTitle.setText(car.catTitle + " " + car.carTypeDesc);
        mLuggageDesc.setText(car.luggageDesc);
        mTatolPrice.setText("¥" + car.salePrice);
        maxPassengerNum = car.seatNumber > 1 ? car.seatNumber - 1 : 1;
        maxBaggageNum = car.luggageNum;
        adultNum = 1;
        childNum = 0;
        baggageNum = 0;
        refreshCounts();
    }

    public void refreshCounts() {
        num1.setText(String.valueOf(adultNum));
        num2.setText(String.valueOf(childNum));
        num3.setText(String.valueOf(baggageNum));
    }

    /**
     * Does nothing until cars are loaded. Each entry shows the title, type and price, and the
     * current selection is pre-checked.
     */
    private void showCarDialog() {
        if (cars == null || cars.isEmpty()) {
            return;
        }
        String[] items = new String[cars.size()];
        for (int i = 0; i < cars.size(); i++) {
            CarPriceResult.DataEntity.CarsEntity car = cars.get(i);
            items[i] = car.catTitle + " " + car.carTypeDesc + " ¥" + car.salePrice;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.use_car_select_car)
                .setSingleChoiceItems(items, selectedCarIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing an entry applies it immediately, resetting the counts, and
                        // closes the dialog without a confirm step.
                        selectCar(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The checks run in order (a selected car, a name, then a phone), and only the first failure
     * is toasted. The wechat and remark fields are optional and are sent trimmed, possibly empty.
     */
    private void commit() {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        if (selectedCarIndex < 0) {
            ToastFactory.showToast(mContext, getString(R.string.use_car_no_car));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastFactory.showToast(mContext, getString(R.string.jpdingdan_hint7));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastFactory.showToast(mContext, getString(R.string.jpdingdan_hint8));
            return;
        }
        CarPriceResult.DataEntity.CarsEntity car = cars.get(selectedCarIndex);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderType", orderType);
        params.put("startGps", startGps);
        params.put("endGps", endGps);
        params.put("airportCode", airportCode);
        params.put("cityId", cityId);
        params.put("flightNumber", flightNumber);
        params.put("carTime", pickupTime);
        params.put("depAddress", originName);
        params.put("arrAddress", destName);
        if (TextUtils.equals(orderType, "1")) {
            params.put("arrDetailAddress", vicinity);
        } else {
            params.put("depDetailAddress", vicinity);
        }
        params.put("totalPrice", String.valueOf(car.salePrice));
        // Sends the server's own JSON for the chosen car; if it cannot be read from carsJson, the
        // parsed car serialized by Gson is sent instead.
        try {
            params.put("carInfo", carsJson.getJSONObject(selectedCarIndex).toString());
        } catch (JSONException e) {
            params.put("carInfo", mGson.toJson(car));
        }
        params.put("name", name);
        params.put("mobile", phone);
        // Uses the tag rather than the label, so the code comes from the cache default or the
        // latest QuHaoEvent.
        params.put("countryCode", String.valueOf(mQuhaoNum.getTag()));
        params.put("adultNum", String.valueOf(adultNum));
        params.put("childNum", String.valueOf(childNum));
        params.put("baggageNum", String.valueOf(baggageNum));
        params.put("wechat", mWechat.getText().toString().trim());
        params.put("remark", mTeshu.getText().toString().trim());
        // Disabling the button together with the progress dialog stops a second tap from creating
        // a duplicate order; both callbacks re-enable the button.
        commitOrder.setEnabled(false);
        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.JP_BASE_URL + "/AirTicket/car/generateOrder",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                cancelDialog();
                commitOrder.setEnabled(true);
                try {
                    // On success, the new orderId goes to the payment screen with orderType "9",
                    // and this form is closed so that going back does not return to an already
                    // submitted order.
                    if (response.getInt("code") == 0) {
                        String orderId = response.getJSONObject("data").getString("orderId");
                        Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderType", "9");
                        startActivity(intent);
                        finish();
                    } else {
                        // A nonzero code keeps the form open with the server's message, so the
                        // user can correct and resubmit.
                        ToastFactory.showToast(mContext, response.optString("message"));
                    }
                } catch (JSONException e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                commitOrder.setEnabled(true);
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // The area-code picker reports its choice through this event; both the label and the tag
        // are updated so that commit sends the new code.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            mQuhaoNum.setText(listEntity.country_code);
            mQuhaoNum.setTag(listEntity.country_code);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rlDes) {
            showCarDialog();
        } else if (v == mQuhaoNum) {
            startActivity(new Intent(mActivity, PhoneQuhaoActivity.class));
        } else if (v == subtract1) {
            // At least one adult is kept: subtracting at 1 leaves the count unchanged.
            if (adultNum > 1) {
                adultNum--;
            }
            refreshCounts();
        } else if (v == add1) {
            // Adults and children share one limit: with maxPassengerNum 4, 3 adults and 1 child
            // block both plus buttons.
            if (adultNum + childNum < maxPassengerNum) {
                adultNum++;
            }
            refreshCounts();
        } else if (v == subtract2) {
            if (childNum > 0) {
                childNum--;
            }
            refreshCounts();
        } else if (v == add2) {
            if (adultNum + childNum < maxPassengerNum) {
                childNum++;
            }
            refreshCounts();
        } else if (v == subtract3) {
            if (baggageNum > 0) {
                baggageNum--;
            }
            refreshCounts();
        } else if (v == add3) {
            // Luggage is capped separately by the selected car's luggageNum.
            if (baggageNum < maxBaggageNum) {
                baggageNum++;
            }
            refreshCounts();
        } else if (v == commitOrder) {
            commit();
        }
    }
}
