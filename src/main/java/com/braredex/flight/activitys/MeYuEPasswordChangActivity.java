/*
 * Changes the pay password. The user types the old password and the new one twice; the inputs are
 * checked locally and then sent to the changePayPassword endpoint. Each field is passed through
 * MD5.MD5Encode first, the confirmation copy is never sent, and the screen closes only when the
 * response has code 0.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeYuEPasswordChangActivity extends BaseActivity implements
		View.OnClickListener {
	EditText password1;
	EditText password2;
	EditText password3;
	Button wancheng;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu_change_password);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_MeYuEPasswordChangActivity);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		// These views are found by id here rather than bound, so initView must run before onClick
		// can fire.
		password1 = (EditText) findViewById(R.id.password1);
		password2 = (EditText) findViewById(R.id.password2);
		password3 = (EditText) findViewById(R.id.password3);
		wancheng = (Button) findViewById(R.id.wancheng);
		wancheng.setOnClickListener(this);
	}

	@Override
	public void firstRequest(int mState) {
	}

	@Override
	public void onClick(View v) {
		if (v == wancheng) {
			String password1String = password1.getText().toString();
			String password2String = password2.getText().toString();
			String password3String = password3.getText().toString();
			// The checks run in order and each returns after its toast: old password empty, then
			// either new field empty, then the two new fields differing. For example, new "123456"
			// with confirm "12345" passes the first two checks and stops at the third.
			if (TextUtils.isEmpty(password1String)) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast_MeYuEPasswordChangActivity));
				return;
			}
			if (TextUtils.isEmpty(password2String)
					|| TextUtils.isEmpty(password3String)) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast1_MeYuEPasswordChangActivity));
				return;
			}
			if (!password2String.equals(password3String)) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast2_MeYuEPasswordChangActivity));
				return;
			}
			Map<String, String> params = new HashMap<>();
			String url = MyConstants.HOUSE_BASE_URL
					+ "/wechatapp/Wallet/changePayPassword";
			// oldPassword and password are both encoded before being put into the request.
			params.put("oldPassword", MD5.MD5Encode(password1String));
			params.put("password", MD5.MD5Encode(password2String));
			mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {
								NoDataResult mResult = new Gson().fromJson(
										response.toString(),
										NoDataResult.class);
								// Both outcomes show the server's message; only code 0 closes the
								// screen.
								if (mResult.code == 0) {
									finish();
									ToastFactory.showToast(mContext,
											mResult.message);
								} else {
									ToastFactory.showToast(mContext,
											mResult.message);
								}
							} catch (Exception e) {
								// Reached when the body does not parse as NoDataResult.
								ToastFactory
										.showToast(
												mContext,
												getString(R.string.toast_info1_network_request));
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// The screen stays open with the typed values kept, so the user can
							// press the button again to resend.
							ToastFactory.showToast(mContext,
									getString(R.string.toast_info2_network_request));

						}
					}));

		}
	}

}
