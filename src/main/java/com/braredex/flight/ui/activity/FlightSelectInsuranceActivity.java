/*
 * Reads the order and up to two sets of passenger ids from the intent in initData. initViews then
 * builds, for each shown insurance, a header and one check box per passenger. Each box is bound to
 * the set of its insurance and adds or removes the passenger's id as it is toggled. The right-hand
 * title button posts the array of sets and closes the screen.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.Passenger;
import com.braredex.flight.holder.StringSetArrayHolder;
import com.braredex.flight.util.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Chooses, for each of the order's two insurances, the passengers it covers. The sets hold
 * passenger ids, at the index of the insurance in insuranceInfo; "enter" posts them as a
 * StringSetArrayHolder and closes the screen.
 */
public class FlightSelectInsuranceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.insurance_layout)
    LinearLayout insuranceLayout;

    private FlightOrderData order;
    /**
     * Fixed at two sets, where index i belongs to insuranceInfo.get(i). A set that no caller
     * passed stays empty.
     */
    @SuppressWarnings("unchecked")
    private final HashSet<String>[] selectedPassengers = new HashSet[]{new HashSet<String>(), new HashSet<String>()};

    public static Intent createIntent(Activity activity, FlightOrderData order, HashSet<String>[] selectedPassengers) {
        Intent intent = new Intent(activity, FlightSelectInsuranceActivity.class);
        intent.putExtra("order", order);
        // Each set goes into its own extra, selected0, selected1 and so on. initData reads only as
        // many as selectedPassengers holds, so any set past the second is dropped.
        for (int i = 0; i < ListUtils.size(selectedPassengers); i++) {
            intent.putStringArrayListExtra("selected" + i, new ArrayList<>(selectedPassengers[i]));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_insurance);
    }

    @Override
    public void loadData(int type) {

    }

    @Override
    public void initData() {
        order = getIntent().getParcelableExtra("order");
        for (int i = 0; i < selectedPassengers.length; i++) {
            ArrayList<String> ids = getIntent().getStringArrayListExtra("selected" + i);
            if (ids != null) {
                // Ids are added into the existing sets rather than replacing them, so the array in
                // the final field stays the same one.
                selectedPassengers[i].addAll(ids);
            }
        }
    }

    @Override
    public void initViews() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.enter);
        tvRight.setTextColor(ContextCompat.getColor(activity, R.color.text_red));
        // Without an order no rows are built, and enter posts the sets as they were read from the
        // intent.
        if (order == null) {
            return;
        }
        // Example: an order with three insurances shows only the first two. With one insurance,
        // set 1 is never shown and is posted as it arrived.
        int count = Math.min(selectedPassengers.length, ListUtils.size(order.insuranceInfo));
        for (int i = 0; i < count; i++) {
            FlightOrderData.InsuranceInfoBean insurance = order.insuranceInfo.get(i);
            TextView header = new TextView(activity);
            header.setText(getString(R.string.select_insurance_item, insurance.name, insurance.sale_price));
            insuranceLayout.addView(header);
            // Each passenger gets one box per insurance, so a passenger can be covered by both.
            for (int j = 0; j < ListUtils.size(order.passengers); j++) {
                insuranceLayout.addView(passengerBox(selectedPassengers[i], order.passengers.get(j)));
            }
        }
    }

    private CheckBox passengerBox(final HashSet<String> selected, final Passenger passenger) {
        CheckBox box = new CheckBox(activity);
        box.setText(passenger.surname + "/" + passenger.givenname);
        // The checked state is set before the listener is attached, so the initial value causes no
        // add or remove.
        box.setChecked(selected.contains(passenger.id));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(passenger.id);
                } else {
                    selected.remove(passenger.id);
                }
            }
        });
        return box;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.select_insurance_title);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        // Posts the live sets, holding every toggle made on this screen, and then closes.
        eventBus.post(new StringSetArrayHolder(selectedPassengers));
        finish();
    }
}
