/*
 * Confirms a submitted price increase. createIntent packs the order and the amount text into an
 * intent, and initData reads them back under the same keys. initViews then shows the amount, the
 * commission rate when cooperation data exists, the route and flight numbers for each direction,
 * and the customer's name. The complete button only closes the screen, and loadData does nothing.
 */
package com.braredex.flight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.ApplyCooperationResult;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.UserUtils;

public class PromotionAddPriceSuccessActivity extends BaseActivity {
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.go_flight_info)
	TextView goFlightInfo;
	@BindView(R.id.return_flight_info)
	TextView returnFlightInfo;
	@BindView(R.id.complete)
	Button complete;
	@BindView(R.id.withdraw_num)
	TextView withdrawNum;
	@BindView(R.id.split_ratio)
	TextView splitRatio;

	private FlightOrderData flightOrder;
	/**
	 * The amount as typed on the previous screen, kept as text and shown unchanged.
	 */
	private String withdrawAmount;

	/**
	 * The order travels as a Parcelable under "flightOrderData" and the amount under
	 * "withdrawNum", the keys initData reads.
	 */
	public static Intent createIntent(Activity context, FlightOrderData order, String withdrawAmount) {
		Intent intent = new Intent(context, PromotionAddPriceSuccessActivity.class);
		intent.putExtra("flightOrderData", order);
		intent.putExtra("withdrawNum", withdrawAmount);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion_add_price_success);
	}

	@Override
	public void loadData(int what) {

	}

	@Override
	public void initData() {
		flightOrder = getIntent().getParcelableExtra("flightOrderData");
		withdrawAmount = getIntent().getStringExtra("withdrawNum");
	}

	@Override
	public void initViews() {
		// Prefixes the currency string resource; string concatenation turns an absent extra into
		// the text "null".
		withdrawNum.setText(getString(R.string.rmb) + withdrawAmount);
		ApplyCooperationResult userInfo = UserUtils.getApplyCooperationResult();
		// Without cooperation data, the split ratio view keeps its layout default.
		if (userInfo != null) {
			String commissionRate = userInfo.info.sp_flight_splitratio;
			splitRatio.setText(getString(R.string.commission_hint, commissionRate));
		}
		StringBuilder sb = new StringBuilder();
		// Route line: departure and arrival cities, " | ", then flight numbers joined by "/",
		// giving for example "A－B | X1/X2".
		sb.append(flightOrder.flight.fromDepCity).append("－").append(flightOrder.flight.fromArrCity).append(" | ");
		for (int i = 0; i < ListUtils.size(flightOrder.flight.fromSegments); i++) {
			FlightOrderData.FlightBean.SegmentsBean segment = flightOrder.flight.fromSegments.get(i);
			if (i != flightOrder.flight.fromSegments.size() - 1) {
				sb.append(segment.flightNumber).append("/");
			} else {
				sb.append(segment.flightNumber);
			}
		}
		goFlightInfo.setText(sb);
		// With no return segments, the return line is hidden; otherwise it is built like the
		// departure line.
		if (ListUtils.isEmpty(flightOrder.flight.retSegments)) {
			returnFlightInfo.setVisibility(View.GONE);
		} else {
			returnFlightInfo.setVisibility(View.VISIBLE);
			StringBuilder returnSb = new StringBuilder();
			returnSb.append(flightOrder.flight.retDepCity).append("－").append(flightOrder.flight.retArrCity).append(" | ");
			for (int i = 0; i < ListUtils.size(flightOrder.flight.retSegments); i++) {
				FlightOrderData.FlightBean.SegmentsBean segment = flightOrder.flight.retSegments.get(i);
				if (i != flightOrder.flight.retSegments.size() - 1) {
					returnSb.append(segment.flightNumber).append("/");
				} else {
					returnSb.append(segment.flightNumber);
				}
			}
			returnFlightInfo.setText(returnSb);
		}
		// The customer is optional; if it is null, the name view keeps its layout content.
		if (flightOrder.customer != null) {
			name.setText(flightOrder.customer.userName);
		}
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@OnClick(R.id.complete)
	public void onClick() {
		finish();
	}
}
