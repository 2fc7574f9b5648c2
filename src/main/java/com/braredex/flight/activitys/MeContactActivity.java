/*
 * Shows a contact screen with two entries, one for online consulting and one for phone consulting.
 * initView binds the views and registers the activity as their click listener. onClick then sends
 * an online consulting request with a fixed set of empty trip fields and a source label, or opens
 * a phone dialog for the configured number. There is no network loading, so initData and
 * firstRequest stay empty.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MeContactActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.zixun_online)
	RelativeLayout zixunOnline;
	@Bind(R.id.zixun_phone)
	RelativeLayout zixunPhone;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		// The bound fields are null until this call, so it has to come before the
		// setOnClickListener calls below.
		ButterKnife.bind(this);
		zixunOnline.setOnClickListener(this);
		zixunPhone.setOnClickListener(this);
	}

	@Override
	public void firstRequest(int mState) {

	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_MeContactActivity);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity, so only the two bound layouts react and any other view
		// is ignored.
		if (v == zixunOnline) {
			// Every trip field is keyed by a localized label from resources and sent with an empty
			// value; only the source entry carries text.
			Map<String, String> userInfoExtra = new HashMap<String, String>();
			userInfoExtra
					.put(getString(R.string.start_place), "");
			userInfoExtra
					.put(getString(R.string.start_date), "");
			userInfoExtra.put(getString(R.string.arrive_place),
					"");
			userInfoExtra
					.put(getString(R.string.return_date), "");
			userInfoExtra.put("flightFlag", "");
			userInfoExtra
					.put("订单号", "");
			userInfoExtra.put("来源",
					"91flight app关于界面");

			mApplication.flightOnlineSupportURL(userInfoExtra,
					mActivity);
		} else if (v == zixunPhone) {
			// The number shown comes from a string resource rather than from code.
			mApplication.showPhoneDialog(mActivity,
					getString(R.string.phone_number));
		}
	}

}
