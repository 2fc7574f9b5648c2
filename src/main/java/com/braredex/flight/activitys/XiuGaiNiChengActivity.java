/*
 * Lets a logged-in user change their username and send it to the server. initView fills the text
 * field with the current username and wires the button to firstRequest(0). firstRequest rejects
 * empty input, shows a progress dialog, and posts the new name. The response is parsed as a
 * NoDataResult: on code 0 the cached user info is refreshed and the screen closes; on any other
 * code the server message is shown. Every outcome, including parse and network failures, cancels
 * the dialog.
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
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XiuGaiNiChengActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Holds the name to submit; initView prefills it only when the application reports a logged-in
	 * user.
	 */
	private EditText username;
	private Button queding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_xiugai_nicheng);
		
	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_XiuGaiNiChengActivity);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initView() {
		queding = (Button) findViewById(R.id.queding);
		username = (EditText) findViewById(R.id.username);
		
		if(mApplication.isLogin()){
			username.setText(mApplication.getUserInfo().username);
			// Puts the cursor after the last character of the prefilled name, so typing appends to
			// it.
			username.setSelection(username.getText().length());
		}
		
		// The button uses its own anonymous listener, so the activity's onClick is not involved in
		// submitting.
		queding.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstRequest(0);
				
			}
		});
		
	}

	@Override
	public void firstRequest(final int mState) {
		String userString = username.getText().toString();
		// An empty field shows a toast and returns before the dialog opens, so no dialog is left
		// to cancel.
		if(TextUtils.isEmpty(userString)){
			ToastFactory.showToast(mContext, getString(R.string.toast_XiuGaiNiChengActivity));
			return;
		}
		
		// The name is sent as the single "username" parameter.
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userString);
		showDialog(getString(R.string.dialog_XiuGaiNiChengActivity));
		mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
				+ "/wechatapp/Manage/changeUserName", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						
						try {
							NoDataResult mData = new Gson().fromJson(response.toString(), NoDataResult.class);
							// Code 0 marks success; any other code carries a message that is shown
							// to the user as is.
							if (mData.code == 0) {
								
								// Refreshes the application's cached user info so other screens
								// can pick up the new name.
								mApplication.refreshUserInfo();
								
								ToastFactory.showToast(mContext, getString(R.string.toast1_XiuGaiNiChengActivity));
								finish();
								cancelDialog();
							}else{
								ToastFactory.showToast(mContext, mData.message);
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

	

	@Override
	public void onClick(View v) {
		
		
	}

}
