/*
 * Shows the screen reached after a ticket order is paid. initData takes the order id from the
 * launching intent, and firstRequest posts it to the order-detail endpoint. A successful response
 * fills in price, order number and supplier, and may hide the insurance section. onClick sends
 * each button to a follow-up screen: order detail, luggage, airport pickup, insurance purchase or
 * consulting, passing along the order id or parts of the fetched result. mResult is shared between
 * the response callback and the insurance click, so that click relies on a successful response
 * having arrived first.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.JiPiaoXQResult;
import com.braredex.flight.model.bean.JPChengJiRenList;
import com.braredex.flight.model.bean.JiPiaoChengkeEntity;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoPaySuccessActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Stays null until a response with any content has been parsed; the insurance branch of
	 * onClick dereferences it.
	 */
	private JiPiaoXQResult mResult;

	/**
	 * Filled from the "object" extra in initData; sent as order_id and forwarded to the
	 * order-detail and luggage screens.
	 */
	String orderId;

	@Bind(R.id.chankan_order)
	Button chankanorder;

	@Bind(R.id.imageView38)
	ImageView imageView38;

	@Bind(R.id.textView66)
	TextView textView66;

	@Bind(R.id.textView67)
	TextView textView67;

	@Bind(R.id.textView68)
	TextView textView68;

	@Bind(R.id.phoneTxt)
	TextView phoneTxt;

	@Bind(R.id.dingdan_price)
	TextView dingdanPrice;

	@Bind(R.id.dingdan_num)
	TextView dingdanNum;

	@Bind(R.id.luggage)
	TextView luggage;

	@Bind(R.id.rightBtn)
	ImageButton rightBtn1;

	@Bind(R.id.insurance_button)
	TextView insuranceButton;

	@Bind(R.id.pick_up_airport_button)
	TextView pickUpAirportButton;

	@Bind(R.id.insurance_layout)
	LinearLayout insuranceLayout;

	@Bind(R.id.dingdan_dailishang)
	TextView dingdanDailishang;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jipiao_pay_success);

		// Binding right after setContentView lets the bound fields resolve against this layout.
		ButterKnife.bind(this);

		CheckFirstRequest(0);

	}

	@Override
	public void initData() {
		// The value is null when the launching intent has no "object" extra.
		orderId = getIntent().getStringExtra("object");

	}

	@Override
	public String getTitleString() {
		return getString(R.string.pay_success);
	}

	@Override
	public void initView() {

		ButterKnife.bind(this);

		// Every listener is this activity; onClick tells the views apart by reference.
		chankanorder.setOnClickListener(this);
		luggage.setOnClickListener(this);
		insuranceButton.setOnClickListener(this);
		pickUpAirportButton.setOnClickListener(this);
		rightBtn1.setOnClickListener(this);

		rightBtn1.setVisibility(View.VISIBLE);

	}

	@Override
	public void firstRequest(final int mState) {

		Map<String, String> params = new HashMap<String, String>();

		String urlString = MyConstants.kAirTicketOrderDetailUrl;

		// orderId must already be set by initData when this runs, or the request carries a null
		// id.
		params.put("order_id", orderId);

		// The request runs asynchronously on the application's queue, and the callbacks below fire
		// later.
		mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString,
				params, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());

						try {

							// A parse failure, or a null data or flight object in the field reads
							// below, lands in the catch and shows the JSON error toast.
							mResult = new Gson().fromJson(response.toString(),
									JiPiaoXQResult.class);

							// Only code 0 fills the screen; any other code leaves the views as
							// laid out.
							if (mResult.code == 0) {
								// When StringUtils.isKong reports unPayInsPassId, the whole
								// insurance section is hidden and its button cannot be reached.
								if (StringUtils.isKong(mResult.data.unPayInsPassId)) {
									insuranceLayout.setVisibility(View.GONE);
								}

								// Appends to whatever text the view already holds rather than
								// replacing it.
								phoneTxt.setText(phoneTxt.getText().toString()
										+ getString(R.string.phone_number));
								// Prefixes the price with a yen sign; a totalPrice of 1280 shows
								// as "¥1280".
								dingdanPrice.setText("¥"
										+ mResult.data.totalPrice);
								dingdanNum.setText(mResult.data.orderId);
								dingdanDailishang.setText(mResult.data.flight.supplierName);

								showData(1);

							}

						} catch (Exception e) {
							ToastFactory.showToast(mContext, R.string.json_error);
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure shows a toast and hands the same mState to
						// showNetError.
						ToastFactory.showToast(mContext, R.string.network_error);
						showNetError(mState);
					}

				}));

	}

	@Override
	public void onClick(View v) {
		if (v == chankanorder) {
			Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
			intent.putExtra("object", orderId);
			startActivity(intent);
			// Only this branch finishes the screen, so going back from order detail skips it.
			finish();
		} else if (v == luggage) {
			Intent intent = new Intent(mActivity, JiPiaoAirBagsActivity.class);
			intent.putExtra("object", orderId);
			startActivity(intent);
		} else if (v == pickUpAirportButton) {
			Intent intent = new Intent(mActivity, PickUpAirportActivity.class);
			// Opens the pickup screen with no extras.
			startActivity(intent);
		} else if (v == insuranceButton) {
			Intent intent = new Intent(mActivity,
					JipiaoInsuranceSelectPersonActivity.class);

			// Keeps passengers whose passId is non-empty and found in unPayInsPassId. For passIds
			// "A", "B" and "" with only "B" listed, only B is kept. Its id is set to its passId.
			JPChengJiRenList jpChengJiRenList = new JPChengJiRenList();
			for (JiPiaoChengkeEntity chengkeEntity : mResult.data.passengers) {
				if (!StringUtils.isKong(chengkeEntity.passId)) {
					String passId = chengkeEntity.passId;
					if (mResult.data.unPayInsPassId.contains(passId)) {
						chengkeEntity.id = passId;
						jpChengJiRenList.entities.add(chengkeEntity);
					}
				}

			}

			// Collects the passIds of the kept passengers in the same order as the list sent as
			// object2.
			ArrayList<String> personIdInsurance = new ArrayList<String>();
			for (JiPiaoChengkeEntity chengkeEntity : jpChengJiRenList.entities) {
				personIdInsurance.add(chengkeEntity.passId);
			}

			intent.putExtra("object", personIdInsurance);
			intent.putExtra("object2", jpChengJiRenList);
			intent.putExtra("object3", mResult.data.insurancePrice);
			intent.putExtra("isBuy", true);
			intent.putExtra("orderId", mResult.data.orderId);
			startActivity(intent);
		} else if (v == rightBtn1) {
			// The route and date entries are sent empty; only the order number and the source
			// carry values.
			Map<String, String> userInfoExtra = new HashMap<String, String>();
			// 出发城市
			userInfoExtra.put(getString(R.string.start_place), "");
			// 出发时间
			userInfoExtra.put(getString(R.string.start_date), "");

			// 到达城市
			userInfoExtra.put(getString(R.string.arrive_place), "");
			// 返回时间
			userInfoExtra.put(getString(R.string.return_date), "");
			// 航班类型
			userInfoExtra.put("flightFlag", "");
			// 订单号
			userInfoExtra.put("订单号", orderId);
			// 跳转来源
			userInfoExtra.put("来源", "机票支付成功");

			// Passes the map and the tapped button to the application's flightOpenZiXun.
			mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
		}

	}
}
