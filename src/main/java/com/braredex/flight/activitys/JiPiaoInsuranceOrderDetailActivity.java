/*
 * Shows one insurance order. It reads an order id and a pay-panel flag from the launching intent,
 * then posts the id to the order-detail endpoint on each resume. From the parsed reply it fills a
 * price header, a paid or unpaid status line, a per-passenger list and a total copy count. The
 * reply is kept in mResult, and the pay button reads the order id it forwards from there. Cancel
 * posts the same id to a cancel endpoint and, on success, requests the detail again so the screen
 * reflects the new state.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.ZZApplication;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.model.InsuranceOrderDetail;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoInsuranceOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.order_detail)
    TextView orderDetail;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.insurance_persons_detail)
    ListView insurancePersonsDetail;
    @Bind(R.id.order_price1)
    TextView orderPrice1;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.cancel_order)
    Button cancelOrder;
    /**
     * Order id from the intent; it is sent with both the detail and cancel requests and passed to
     * the support helper.
     */
    String orderId;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    MyAdapter myAdapter;
    /**
     * Last reply parsed from the detail endpoint; it is null until the first response arrives and
     * is replaced on each reload.
     */
    private InsuranceOrderDetail mResult;
    /**
     * Defaults to true, so the pay panel and cancel button stay visible unless the intent passes
     * false under object1.
     */
    private boolean isShowPayLayout = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_insurance_order_detail);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        myAdapter = new MyAdapter();
        isShowPayLayout=getIntent().getBooleanExtra("object1",true);
    }

    @Override
    public void initView() {
        // Binding looks up the required ids in the content view set in onCreate; without that
        // layout every lookup fails.
        ButterKnife.bind(this);
        pay.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        insurancePersonsDetail.setAdapter(myAdapter);
        // The intent flag can only hide these views; the paid branch of the response handler also
        // hides them, and nothing here makes them visible again.
        if(!isShowPayLayout){
            payLayout.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from another screen reloads the detail.
        CheckFirstRequest(0);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_detail);
    }

    @Override
    public void firstRequest(int mState) {
        // Every outcome below leaves the loading state: a parsed reply with code 0 calls showData,
        // and all other paths call showNetError.
        showLoading(0);
        String urlString = MyConstants.JP_BASE_URL + "/AirTicket/insurance/orderDetail";
        Map<String, String> param = new HashMap<String, String>();
        param.put("orderId", orderId);
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(
                urlString,
                param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // Any parse failure, missing field or non-numeric value in this block
                            // lands in the catch below, which shows the error state and a JSON
                            // error toast.
                            mResult = new Gson().fromJson(response.toString(), InsuranceOrderDetail.class);
                            if (mResult.code == 0) {
                                myAdapter.setPassengers(mResult.data.passengers);
                                // Runs after setPassengers so the helper works on the new row set.
                                ZZApplication.setListViewdHeightBaseOnChildren(insurancePersonsDetail);
                                orderPrice.setText(mResult.data.totalPrice);
                                // The decimal part is dropped, not rounded: a totalPrice of
                                // "128.90" parses to 128.9 and casts to 128, giving "¥128".
                                String price = "¥" + (int) Double.parseDouble(mResult.data.totalPrice);
                                orderPrice.setText(getString(R.string.constant8_YulanFanyuanActivity) + "  " + price);
                                // Only "0" takes the unpaid branch, which repeats the price beside
                                // the pay button. Any other value hides the pay panel and the
                                // cancel button.
                                if (mResult.data.isPaied.equals("0")) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(price);
                                    // The span covers only index 0, the currency sign, and draws
                                    // it at 12 dp because the size flag is true. The digits keep
                                    // the view's own text size.
                                    ssb.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    orderPrice1.setText(ssb);
                                    orderDetail.setText(getString(R.string.constant_type0_jipiao_pay_result));
                                } else {
                                    payLayout.setVisibility(View.GONE);
                                    cancelOrder.setVisibility(View.GONE);
                                    orderDetail.setText(getString(R.string.constant_type2_house_pay_result));
                                }
                                // Sums the copies across passengers: insuranceNum values "2" and
                                // "1" give 3. A non-integer count throws into the catch, and the
                                // whole load is shown as failed.
                                int total = 0;
                                for (InsuranceOrderDetail.DataEntity.PassengersEntity passenger : mResult.data.passengers) {
                                    total += Integer.parseInt(passenger.insuranceNum);
                                }
                                num.setText("" + total);
                                showData(1);
                            } else {
                                // A reply with a nonzero code shows the error state and the
                                // server's message.
                                showNetError(0);
                                ToastFactory.showToast(mActivity, mResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNetError(0);
                            ToastFactory.showToast(mActivity, R.string.json_error);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP failure, this shows a generic network toast plus
                        // the error state and makes no retry.
                        ToastFactory.showNetToast(mActivity);
                        showNetError(0);
                    }
                }
        );
        mApplication.addToRequestQueue(myJsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        if (v == pay) {
            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
            // Forwards the id from the loaded reply rather than the intent's orderId, together
            // with a fixed order type of "8".
            intent.putExtra("orderId", mResult.data.orderId);
            intent.putExtra("orderType", "8");
            startActivity(intent);
            // Closes this detail screen after the payment screen starts, so it is not left beneath
            // it.
            finish();
        } else if (v == cancelOrder) {
            // The progress dialog is dismissed first in both callbacks, so it closes even when
            // parsing fails.
            showDialog();
            String urlString = MyConstants.JP_BASE_URL + "/AirTicket/insurance/cancel";
            Map<String, String> param = new HashMap<String, String>();
            param.put("orderId", orderId);
            MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(
                    urlString,
                    param,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            cancelDialog();
                            MMLog.v(response.toString());
                            try {
                                BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                                if (baseData.code == 0) {
                                    ToastFactory.showToast(mActivity, baseData.message);
                                    // Requesting the detail again refreshes the status line and
                                    // the visible buttons.
                                    CheckFirstRequest(0);
                                } else {
                                    // A nonzero code only shows the message and leaves the screen
                                    // as it was.
                                    ToastFactory.showToast(mActivity, baseData.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastFactory.showToast(mActivity, R.string.json_error);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cancelDialog();
                            ToastFactory.showNetToast(mActivity);
                        }
                    }
            );
            mApplication.addToRequestQueue(myJsonObjectRequest);
        } else if (v == rightBtn) {
            // Trip fields are sent as empty strings; only the order id and a source label carry
            // values.
            Map<String, String> userInfoExtra = new HashMap<String, String>();
            userInfoExtra.put(getString(R.string.start_place), "");
            userInfoExtra.put(getString(R.string.start_date), "");
            userInfoExtra.put(getString(R.string.arrive_place), "");
            userInfoExtra.put(getString(R.string.return_date), "");
            userInfoExtra.put("flightFlag", "");
            // Falls back to an empty value when StringUtils.isKong returns true for orderId.
            userInfoExtra.put("订单号", StringUtils.isKong(orderId) ? "" : orderId);
            userInfoExtra.put("来源", "保险订单详情");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
        }
    }

    /**
     * Keeps its own list of passengers, so the rows change only when setPassengers copies in a new
     * set.
     */
    class MyAdapter extends BaseAdapter {
        public List<InsuranceOrderDetail.DataEntity.PassengersEntity> passengers = new ArrayList<InsuranceOrderDetail.DataEntity.PassengersEntity>();

        public void setPassengers(List<InsuranceOrderDetail.DataEntity.PassengersEntity> passengers) {
            // Replaces rather than appends, so each reload shows only the latest passengers.
            this.passengers.clear();
            this.passengers.addAll(passengers);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return passengers.size();
        }

        @Override
        public InsuranceOrderDetail.DataEntity.PassengersEntity getItem(int position) {
            return passengers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InsuranceOrderDetail.DataEntity.PassengersEntity passenger = getItem(position);
            ViewHolder viewHolder;
            // A fresh row is inflated and its holder stored as the tag, and a recycled row reuses
            // that tag. As a result, views are looked up once per row view.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_insured_person_info, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(passenger.surname + "/" + passenger.givenname);
            // Labels are 1-based: position 0 shows the insured-person label followed by 1.
            viewHolder.nameText.setText(getString(R.string.insured_person) + (position + 1));
            // Only "M" maps to the man label; any other gender value shows the woman label.
            viewHolder.sex.setText(passenger.gender.equals("M") ? getString(R.string.man) : getString(R.string.woman));
            viewHolder.credentialsType.setText(passenger.cardType);
            viewHolder.credentialsNum.setText(passenger.cardNum);
            viewHolder.telNum.setText(passenger.mobile);
            viewHolder.copies.setText(passenger.insuranceNum);
            viewHolder.birthday.setText(passenger.birthday);
            StringBuilder insuranceStartDate = new StringBuilder(passenger.insuranceStartDate);
            viewHolder.qiaboDate.setText(insuranceStartDate);
            return convertView;
        }


        /**
         * References to one row's text views, filled by the row binder when the holder is built.
         */
        class ViewHolder {
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.name_text)
            TextView nameText;
            @Bind(R.id.sex)
            TextView sex;
            @Bind(R.id.credentials_type)
            TextView credentialsType;
            @Bind(R.id.credentials_num)
            TextView credentialsNum;
            @Bind(R.id.tel_num)
            TextView telNum;
            @Bind(R.id.copies)
            TextView copies;
            @Bind(R.id.birthday)
            TextView birthday;
            @Bind(R.id.qiabo_date)
            TextView qiaboDate;

            ViewHolder(View view) {
                // Binds against the passed row view rather than the activity, so each row gets its
                // own text views.
                ButterKnife.bind(this, view);
            }
        }
    }
}
