/*
 * Orders insurance for a flight that has no ticket order. firstRequest loads the user's saved
 * passengers and shows each one as a row of a multiple-choice list. On save, commitOrder checks
 * the flight number, the date and that at least one passenger is ticked, then posts them to the
 * insurance order endpoint. On success it opens the insurance order detail screen for the new
 * order and closes itself. Row i of the list always stands for passengers.get(i), and commitOrder
 * relies on that to turn ticked positions into passenger ids.
 */
package com.braredex.flight.activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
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
import com.braredex.flight.model.InsuranceOrderCommitResult;
import com.braredex.flight.model.JPChengJiRenResult;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.ToastFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 无机票订单购买保险: 填航班号和日期，选乘机人，生成保险订单
 */
public class JiPiaoBuyInsuranceAloneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are bound by ButterKnife.bind in initView and are null before it runs.
     */
    @Bind(R.id.insurance_flight_number)
    EditText flightNumber;
    @Bind(R.id.insurance_flight_date)
    TextView flightDate;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.save)
    Button save;

    /**
     * The passengers of the last successful load, in the same order as the adapter's rows; the
     * list is cleared and refilled on each load that returns code 0.
     */
    private final List<JiPiaoChengkeEntity> passengers = new ArrayList<JiPiaoChengkeEntity>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_buy_insurance_alone);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // The built-in multiple-choice row shows a check mark, and with CHOICE_MODE_MULTIPLE set
        // the list records the ticked positions. initView hands this adapter to the list, so
        // initData has to run before it.
        adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_multiple_choice);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_buy);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        flightDate.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    /**
     * Sends an empty parameter map to the passenger list endpoint. Any failure, whether a non-zero
     * code, an unparseable response or a network error, shows a toast and passes mState on to
     * showNetError.
     */
    @Override
    public void firstRequest(final int mState) {
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.kAirTicketPassengerListUrl,
                new HashMap<String, String>(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JPChengJiRenResult mResult = mGson.fromJson(response.toString(), JPChengJiRenResult.class);
                    if (mResult.code == 0) {
                        passengers.clear();
                        if (mResult.data != null) {
                            passengers.addAll(mResult.data);
                        }
                        // The rows are rebuilt from passengers rather than appended to, so
                        // positions stay aligned. A row reads surname/givenname, two spaces, then
                        // the raw card type code and number, such as "A/B  PP 123". A null or
                        // empty data list gives zero rows, and showData then gets a count of 0
                        // with the no-passenger text.
                        adapter.clear();
                        for (JiPiaoChengkeEntity passenger : passengers) {
                            adapter.add(passenger.surname + "/" + passenger.givenname + "  "
                                    + passenger.cardType + " " + passenger.cardNum);
                        }
                        adapter.notifyDataSetChanged();
                        showData(passengers.size(), getString(R.string.insurance_alone_no_passenger));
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

    private void pickDate() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence month + 1, so month index 0 with day 5
                // gives yyyy-01-05. Locale.US keeps the digits ASCII whatever the device language.
                flightDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The earliest pickable moment is one second before now, which keeps today selectable
        // while earlier days cannot be chosen.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    private void commitOrder() {
        String number = flightNumber.getText().toString().trim();
        String date = flightDate.getText().toString().trim();
        // The checks run in order: flight number, then date, then selection. The first one that
        // fails shows its own toast and sends nothing.
        if (TextUtils.isEmpty(number)) {
            ToastFactory.showToast(mContext, getString(R.string.insurance_alone_flight_number_empty));
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastFactory.showToast(mContext, getString(R.string.insurance_alone_flight_date_empty));
            return;
        }
        // Ticked passenger ids are joined with commas in list order; with rows 0 and 2 ticked and
        // ids 11 and 35, the value is "11,35".
        StringBuilder ids = new StringBuilder();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < passengers.size(); i++) {
            if (checked != null && checked.get(i)) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(passengers.get(i).id);
            }
        }
        if (ids.length() == 0) {
            ToastFactory.showToast(mContext, getString(R.string.insurance_alone_no_selection));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("flightNumber", number);
        params.put("flightDate", date);
        params.put("passengers", ids.toString());
        // The waiting dialog opens before sending, and both listeners call cancelDialog first, so
        // it closes on every outcome.
        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.JP_BASE_URL + "/AirTicket/insurance/generateOrder",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                MMLog.v(response.toString());
                try {
                    InsuranceOrderCommitResult mResult = mGson.fromJson(response.toString(), InsuranceOrderCommitResult.class);
                    // The server's message is shown whatever the code. Only code 0 opens the
                    // detail screen with data.orderId and finishes this one, so going back does
                    // not return to the filled-in form.
                    ToastFactory.showToast(mContext, mResult.message);
                    if (mResult.code == 0) {
                        Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                        intent.putExtra("orderId", mResult.data.orderId);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showNetToast(mContext);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == flightDate) {
            pickDate();
        } else if (v == save) {
            commitOrder();
        }
    }
}
