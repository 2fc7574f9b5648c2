/*
 * Shows a payment-success screen for an insurance order and lets the user move on to related
 * screens. The order id read from the launching intent is posted to the orderDetail endpoint. Gson
 * parses the JSON reply, and on a zero code the price, order number and insured passenger names
 * are filled in. The click handler reuses the same orderId to open the order detail, luggage,
 * airport pickup or consultation screens, so that field must be read before the request is sent or
 * any button is pressed.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.braredex.flight.model.InsuranceOrderDetail;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoInsurancePaySuccessActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.imageView38)
	ImageView imageView38;
	@Bind(R.id.textView66)
	TextView textView66;
	@Bind(R.id.dingdan_price)
	TextView dingdanPrice;
	@Bind(R.id.dingdan_num)
	TextView dingdanNum;
	@Bind(R.id.insured_persons)
	TextView insuredPersons;
	@Bind(R.id.chankan_order)
	Button chankanOrder;
	@Bind(R.id.luggage)
	TextView luggage;
	@Bind(R.id.insurance_button)
	TextView insuranceButton;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;
	@Bind(R.id.rightBtn)
	ImageButton rightBtn1;
	/**
	 * Null when the launching intent has no "orderId" extra. It is sent as the request parameter
	 * and forwarded to the other screens unchanged.
	 */
	String orderId;
	/**
	 * Holds the most recently parsed reply; it is replaced on each successful parse.
	 */
	private InsuranceOrderDetail mResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jipiao_insurance_pay_success);
		CheckFirstRequest(0);
	}

	@Override
	public void initData() {
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	public String getTitleString() {
		return getString(R.string.pay_success);
	}

	@Override
	public void initView() {
		// Must run before the listener calls below, since the bound fields stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this);
		chankanOrder.setOnClickListener(this);
		luggage.setOnClickListener(this);
		insuranceButton.setOnClickListener(this);

		rightBtn1.setOnClickListener(this);
		// The right button opens a consultation carrying this order's id.
		rightBtn1.setVisibility(View.VISIBLE);
	}

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		String urlString = MyConstants.JP_BASE_URL
				+ "/AirTicket/insurance/orderDetail";
		params.put("orderId", orderId);
		mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString,
				params, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {// 在这里执行界面响应和刷新
						MMLog.v(response.toString());
						try {
							Gson gson = new Gson();
							// Any exception from parsing or from reading the fields below, such as
							// a null data or passengers, ends in the json_error toast.
							mResult = gson.fromJson(response.toString(),
									InsuranceOrderDetail.class);
							// The server message is shown whatever the code, including on success.
							ToastFactory.showToast(mContext, mResult.message);
							// Only code 0 fills the views and calls showData; any other code
							// leaves the screen as it was after the toast.
							if (mResult.code == 0) {// 0 返回数据成功
								// A totalPrice of 120 is shown as "¥120".
								dingdanPrice.setText("¥"
										+ mResult.data.totalPrice);
								dingdanNum.setText(mResult.data.orderId);

								// Each passenger becomes "surname/givenname" followed by a
								// newline. Two passengers A B and C D give "A/B\nC/D\n", with a
								// trailing newline.
								StringBuffer sBuffer = new StringBuffer();
								for (int i = 0; i < mResult.data.passengers
										.size(); i++) {
									InsuranceOrderDetail.DataEntity.PassengersEntity passengersEntity = mResult.data.passengers
											.get(i);
									sBuffer.append(passengersEntity.surname);
									sBuffer.append("/");
									sBuffer.append(passengersEntity.givenname);
									sBuffer.append("\n");
								}
								insuredPersons.setText(sBuffer);

								showData(1);
							}
						} catch (Exception e) {
							ToastFactory.showToast(mContext, R.string.json_error);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastFactory.showToast(mContext,
								R.string.network_error);
						// Passes on the same state value this request was made with.
						showNetError(mState);// 显示网络警告
					}
				}));
	}

	@Override
	public void onClick(View v) {
		// Compares by identity against the bound view fields.
		if (v == chankanOrder) {
			Intent orderdetailIntent = new Intent(mActivity,
					JiPiaoInsuranceOrderDetailActivity.class);
			orderdetailIntent.putExtra("orderId", orderId);
			startActivity(orderdetailIntent);
			// Finishes this screen after opening the order detail, so going back from there skips
			// it.
			finish();
		} else if (v == luggage) {
			Intent airBagYuding = new Intent(mActivity, JiPiaoAirBagsActivity.class);
			// The luggage screen gets the order id under the key "object", not "orderId".
			airBagYuding.putExtra("object", orderId);
			startActivity(airBagYuding);
		} else if (v == insuranceButton) {
			Intent insurancePickUP = new Intent(mActivity, PickUpAirportActivity.class);
			startActivity(insurancePickUP);
		} else if (v == rightBtn1) {
			// The route and date keys are localized strings with empty values. Only the order id
			// and the source label carry data for the consultation.
			Map<String, String> userInfoMaps = new HashMap<String, String>();
			userInfoMaps.put(getString(R.string.start_place), "");
			userInfoMaps.put(getString(R.string.start_date), "");
			userInfoMaps.put(getString(R.string.arrive_place), "");
			userInfoMaps.put(getString(R.string.return_date), "");
			userInfoMaps.put("flightFlag", "");

			userInfoMaps.put("订单号", orderId);
			userInfoMaps.put("来源", "保险支付成功");
			mApplication.flightOpenZiXun(mActivity, userInfoMaps, rightBtn1);
		}
	}
}
