/*
 * Shows the account balance fetched from the myBalance endpoint and links to the screens for
 * detail, zhuanru, zhuanchu and pay password. onResume asks for a new load each time, and a
 * response with code 0 fills mResult, the balance text and the two password links. hasPayPassword
 * decides whether the first link opens the change or the setting screen. The zhuanchu click reads
 * mResult and compares balance with maxWithdraw, and a QianBaoEvent from the event bus can update
 * the shown balance without a new request.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.QianBaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.WodeYueResult;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeYuEActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.textView1)
	TextView textView1;
	@Bind(R.id.money)
	TextView money;
	@Bind(R.id.mingxi)
	ImageView mingxi;
	@Bind(R.id.linearLayout1)
	LinearLayout linearLayout1;
	@Bind(R.id.zhuanru)
	Button zhuanru;
	@Bind(R.id.zhuanchu)
	Button zhuanchu;
	@Bind(R.id.setting_password)
	TextView settingPassword;
	private View item1, item2;
	/**
	 * Null until the first response with code 0; onClick reads it for the zhuanchu check.
	 */
	private WodeYueResult mResult;
	@Bind(R.id.forget_password)
	TextView forgetassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_yue);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.me_yue_title);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Asks for a reload on every resume through the base class's CheckFirstRequest with state
		// 0, so a balance changed on another screen shows on return.
		CheckFirstRequest(0);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		// Underlines both password links; the listeners are attached only once the balance
		// response arrives.
		settingPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		settingPassword.getPaint().setAntiAlias(true);// 抗锯齿
		mingxi.setOnClickListener(this);
		zhuanchu.setOnClickListener(this);
		zhuanru.setOnClickListener(this);

		forgetassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetassword.getPaint().setAntiAlias(true);// 抗锯齿

	}

	@Override
	public void firstRequest(final int mState) {
		// The request sends an empty parameter map.
		Map<String, String> params = new HashMap<>();
		String url = MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/myBalance";
		mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							WodeYueResult result = new Gson().fromJson(response.toString(),
									WodeYueResult.class);
							// Code 0 means success; any other code shows the server's message and
							// leaves the views as they were.
							if (result.code == 0) {
								mResult = result;
								money.setText(mResult.data.balance);
								// Only a value of 1 counts as having a pay password; every other
								// value gets the setting link. The forget link opens
								// ResetPayPasswordActivity in both branches.
								if (mResult.data.hasPayPassword == 1) {
									settingPassword
											.setText(R.string.change_password);
									settingPassword
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													startActivity(new Intent(
															mContext,
															MeYuEPasswordChangActivity.class));
												}
											});
									forgetassword
											.setText(R.string.forget_password);
									forgetassword
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													startActivity(new Intent(
															mContext,
															ResetPayPasswordActivity.class));
												}
											});
								} else {
									settingPassword
											.setText(R.string.set_password);
									settingPassword
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													startActivity(new Intent(
															mContext,
															MeYuEPasswordSettingActivity.class));
												}
											});
									forgetassword
											.setText(getString(R.string.forget_password));
									forgetassword
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													startActivity(new Intent(
															mContext,
															ResetPayPasswordActivity.class));
												}
											});
								}
								// Calls the base class's showData with 1 once the views are
								// filled.
								showData(1);
							} else {
								ToastFactory.showToast(mContext,
										result.message);
							}
						} catch (Exception e) {
							ToastFactory.showToast(mContext,
									getString(R.string.toast_text_MeYuEActivity));
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastFactory.showToast(mContext,
								getString(R.string.network_error));
						// Passes the request's state on so the base class can show its network
						// error view.
						showNetError(mState);
					}
				}));
	}

	@Override
	public void onClick(View v) {
		if (v == mingxi) {
			startActivity(new Intent(mContext, YuEXqActivity.class));
		} else if (v == zhuanchu) {
			// The balance string is parsed as a double and must be strictly greater than
			// maxWithdraw. With balance "120.5" and maxWithdraw 100, ZhuanChu0Activity opens with
			// the balance string; with balance "100" it does not open, and a toast built around
			// maxWithdraw is shown instead.
			if (Double.parseDouble(mResult.data.balance) > mResult.data.maxWithdraw)
				startActivity(new Intent(mContext, ZhuanChu0Activity.class)
						.putExtra("object", mResult.data.balance));
			else
				ToastFactory.showToast(
						mActivity,
						getString(R.string.constant_MeYuEActivity)+mResult.data.maxWithdraw+getString(R.string.constant1_MeYuEActivity));
		} else if (v == zhuanru)
			startActivity(new Intent(mContext, ZhuanRuActivity.class));
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		// Updates only the text; mResult keeps the last fetched balance, and the zhuanchu check
		// still uses that value.
		if (mEvent instanceof QianBaoEvent) {
			QianBaoEvent event = (QianBaoEvent) mEvent;
			money.setText(event.mQianBaoInfo.balance);
		}
	}

}
