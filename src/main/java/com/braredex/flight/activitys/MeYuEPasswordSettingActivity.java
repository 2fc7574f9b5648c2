/*
 * Sets a pay password for the first time. The two inputs must be filled, the first must be exactly
 * six characters after trimming, and they must match. The password is then encoded with
 * MD5.MD5Encode and sent to the setPayPassword endpoint. On code 0 an UpdateWodeYueResultEvent is
 * posted and the screen closes; any other code shows the server's message.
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
import com.braredex.flight.events.UpdateWodeYueResultEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeYuEPasswordSettingActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText password1, password2;
	private Button wancheng;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_MeYuEPasswordSettingActivity);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		password1 = (EditText) findViewById(R.id.password1);
		password2 = (EditText) findViewById(R.id.password2);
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
			// Either field being empty stops here, before the length check.
			if (TextUtils.isEmpty(password1String)
					|| TextUtils.isEmpty(password2String)) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast_MeYuEPasswordSettingActivity));
				return;
			}
			// Only the length is trimmed: "123456" passes and " 12345 " fails with 5. "123456 "
			// also passes, and the untrimmed text is what the match check compares and what gets
			// encoded.
			if (password1String.trim().length() != 6) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast1_MeYuEPasswordSettingActivity));
				return;
			}
			// The exact match means "123456 " and "123456" differ, so the second field must repeat
			// any spaces too.
			if (!password2String.equals(password1String)) {
				ToastFactory.showToast(mActivity,
						getString(R.string.toast2_MeYuEPasswordSettingActivity));
				return;
			}
			Map<String, String> params = new HashMap<>();
			String url = MyConstants.HOUSE_BASE_URL
					+ "/wechatapp/Wallet/setPayPassword";
			// Only the first field is sent; the second one serves for the match check alone.
			params.put("password", MD5.MD5Encode(password1String));
			mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {
								NoDataResult mResult = new Gson().fromJson(
										response.toString(),
										NoDataResult.class);
								// The event goes on the shared bus before finish. MeYuEActivity
								// also reloads in onResume, so its link changes from setting to
								// change on return.
								if (mResult.code == 0) {
									mEventBus
											.post(new UpdateWodeYueResultEvent());
									ToastFactory
											.showToast(
													mContext,
													getString(R.string.toast3_MeYuEPasswordSettingActivity));
									finish();
								} else {
									ToastFactory.showToast(mContext,
											mResult.message);
								}
							} catch (Exception e) {
								// Reached when the body does not parse as NoDataResult; the screen
								// stays open.
								ToastFactory
										.showToast(
												mContext,
												getString(R.string.toast_info1_network_request));
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// A network failure keeps the inputs so the user can press the button
							// again to resend.
							ToastFactory.showToast(mContext,
									getString(R.string.toast_info2_network_request));

						}
					}));

		}
	}

}
