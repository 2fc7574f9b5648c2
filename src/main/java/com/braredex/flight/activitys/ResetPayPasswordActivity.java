/*
 * Screen for resetting the payment password by phone verification. The area-code label keeps the
 * bare country code in its tag: initView seeds it with "+86", and a QuHaoEvent posted after a
 * country is picked in PhoneQuhaoActivity replaces it. Tapping the code button sends the phone
 * number and that code, and starts a countdown on the button. Tapping confirm validates the form,
 * posts the code, the phone and an MD5 hash of the new password, and closes the screen on success.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.braredex.flight.events.QuHaoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.model.QuHaoData;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.TimeCount;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 忘记密码
 *
 */
public class ResetPayPasswordActivity extends BaseActivity implements View.OnClickListener{

	@Bind(R.id.phone_quhao)
	TextView mPhoneQuhao;
	@Bind(R.id.phone)
	EditText mPhone;
	@Bind(R.id.getyzm)
	TextView mGetyzm;
	@Bind(R.id.yanzhengma)
	EditText mYanzhengma;
	@Bind(R.id.payword)
	EditText mPayword;
	@Bind(R.id.rePayword)
	EditText mRePayword;
	@Bind(R.id.queding)
	Button mQueding;
	/**
	 * Countdown on the get-code button; it is built in onCreate and stopped from the send-code
	 * failure callbacks.
	 */
	TimeCount time;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpaypassword);
		// 60000 ms in 1000 ms steps gives 60 ticks; the timer receives whatever mGetyzm reference
		// is held at this point.
		time = new TimeCount(60000, 1000, mGetyzm);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_ResetPayPasswordActivity);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		mGetyzm.setOnClickListener(this);
		mQueding.setOnClickListener(this);
		mPhoneQuhao.setOnClickListener(this);
		mPhoneQuhao.setText(getString(R.string.area_code_default));
		mPhoneQuhao.setTag("+86");
	}

	@Override
	public void firstRequest(int mState) {
		
	}

	@Override
	public void onClick(View v) {
		// This runs for every click, so the tag must be set before any listener fires, which
		// initView does.
		String countryCode = mPhoneQuhao.getTag().toString().trim();
		if (mGetyzm == v) {
			final String phoneString = mPhone.getText().toString();
			// An empty phone number returns here, before the countdown starts or a request is
			// queued.
			if (TextUtils.isEmpty(phoneString)) {
				ToastFactory.showToast(mActivity, getString(R.string.toast_ResetPayPasswordActivity));
				return;
			}

			Map<String,String> params = new HashMap<String,String>();
			params.put("username", phoneString);
			params.put("countryCode", countryCode);

			// The countdown starts before the request is queued; every failure path below stops
			// it, while a reply with code 0 leaves it running for the full 60 seconds.
			time.start();
			mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
				+ "/wechatapp/Manage/sendResetPayPassword", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
							// Any nonzero code counts as a refusal and its message is shown; a
							// reply that Gson cannot parse goes to the catch.
							if (mResult.code != 0) {
								time.stop();
								ToastFactory.showToast(mContext, mResult.message);
							}
						} catch (Exception e) {
							time.stop();
							ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						time.stop();
						ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
					}
				}));
		}
		else if (v == mPhoneQuhao) {
			Intent intent = new Intent(this, PhoneQuhaoActivity.class);
			startActivity(intent);
		}
		else if (v == mQueding) {
			String p1String = mPayword.getText().toString();
			String p2String = mRePayword.getText().toString();
			String code = mYanzhengma.getText().toString();
			final String phoneString = mPhone.getText().toString();

			// Checks run in order: phone and code, then both passwords, then equality. Each tap
			// therefore shows at most one toast and sends nothing unless all checks pass.
			if (TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(code)) {
				ToastFactory.showToast(mActivity, getString(R.string.toast1_ResetPayPasswordActivity));
			}
			else if (TextUtils.isEmpty(p1String) || TextUtils.isEmpty(p2String)) {
				ToastFactory.showToast(mActivity, getString(R.string.toast2_ResetPayPasswordActivity));
			}
			else {
				// This is an exact, case-sensitive match, so "abc1" against "abc1 " fails.
				if (!p1String.equals(p2String)) {
					ToastFactory.showToast(mActivity, getString(R.string.toast3_ResetPayPasswordActivity));
				}
				else {
					Map<String,String> params = new HashMap<String,String>();
					params.put("code", code);
					params.put("username", phoneString);
					// Only the MD5 hash of the new password goes into the request.
					params.put("password", MD5.MD5Encode(p1String));

					// The progress dialog stays up until a callback below calls cancelDialog; each
					// branch does so.
					showDialog(getString(R.string.dialog_ResetPayPasswordActivity));
					mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
					+ "/wechatapp/Manage/resetPayPassword", params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {
								NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
								if (mResult.code == 0) {
									ToastFactory.showToast(mContext, mResult.message);
									cancelDialog();
									// The screen closes only on code 0; any other code keeps the
									// form so it can be corrected.
									finish();
								} else {
									ToastFactory.showToast(mContext, mResult.message);
									cancelDialog();
								}
							} catch (Exception e) {
								ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
								cancelDialog();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
							cancelDialog();
						}
					}));
				}
			}
		}
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		if (mEvent instanceof QuHaoEvent) {
			QuHaoData.ListEntity listEntity = ((QuHaoEvent)mEvent).listEntity;
			mPhoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
			mPhoneQuhao.setTag(listEntity.country_code);
		}
	}
}
