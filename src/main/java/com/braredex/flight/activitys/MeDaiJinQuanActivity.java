/*
 * Lists the user's coupons, keeping only the ones that are unexpired and have status "0". onResume
 * and UpdateDjqEvent both ask for a reload through CheckFirstRequest. A successful response is
 * stored in mResult, rebuilds the adapter list and only then attaches the two button listeners.
 * The redeem button opens a dialog whose code is posted for exchange, and a successful exchange
 * reloads the list. The other button packs every coupon left out of the filter into a DaiJinQuan
 * and opens MeUseDaiJinQuanActivity with it.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.adapters.DaiJinQuanAdapter;
import com.braredex.flight.dialog.GetDjqDialog;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.UpdateDjqEvent;
import com.braredex.flight.events.UpdatePicEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.DjqDataResult;
import com.braredex.flight.model.bean.DaiJinQuan;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeDaiJinQuanActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.duiHuanBtn)
	Button duiHuanBtn;
	@Bind(R.id.mlist)
	ListView mlist;
	@Bind(R.id.guoqiBtn)
	Button guoqiBtn;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;
	/**
	 * Created in initView; firstRequest empties and refills its mList on each successful load.
	 */
	private DaiJinQuanAdapter adapter;
	/**
	 * Holds the last response with code 0. The guoqiBtn handler walks its full data list, and that
	 * listener is attached only after this field has been set.
	 */
	private DaiJinQuan mResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_kaquan);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads each time the screen comes back to the front, for example after returning from
		// the coupon detail screen.
		CheckFirstRequest(0);
	}

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("couponType", "4");
		MyJsonObjectRequest request = new MyJsonObjectRequest(
				MyConstants.HOUSE_BASE_URL + "/wechatapp/Coupon/myCoupon",
				params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							DaiJinQuan result = new Gson().fromJson(response.toString(),
									DaiJinQuan.class);
							if (result.code == 0) {
								mResult = result;
								// The pattern must match expiredate exactly; a value that does not
								// parse throws ParseException, which drops just that coupon from
								// the list.
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								long currentTime = System.currentTimeMillis();
								// Clearing first keeps repeated reloads from adding the same
								// coupons twice.
								adapter.mList.clear();
								for (DaiJinQuan.DataEntity data : mResult.data) {
									try {
										long mdate = simpleDateFormat.parse(
												data.expiredate).getTime();
										// Example: a coupon expiring tomorrow with status "0" is
										// shown. One that expired yesterday, or one with status
										// "1", is left out and turns up later in the guoqiBtn
										// list.
										if (mdate > currentTime
												&& data.status.equals("0")) {
											adapter.mList.add(data);
										}
									} catch (ParseException e) {
										e.printStackTrace();
									}
								}
								adapter.notifyDataSetChanged();
								// Attaching the listeners only here means a click cannot reach
								// onClick while mResult is still null.
								duiHuanBtn.setOnClickListener(MeDaiJinQuanActivity.this);
								guoqiBtn.setOnClickListener(MeDaiJinQuanActivity.this);
								showData(1);
								cancelDialog();
							} else {
								cancelDialog();
							}
						} catch (Exception ex) {
							ToastFactory.showToast(
									mContext,
									getString(R.string.toast_info1_network_request));
							cancelDialog();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Transport failures pass the caller's state on to showNetError instead of
						// showing a toast here.
						showNetError(mState);
					}
				});
		mApplication.addToRequestQueue(request);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.me_kaquan_title);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		adapter = new DaiJinQuanAdapter(mContext);
		mlist.setAdapter(adapter);
		// The listener is empty, so tapping a row does nothing.
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		if (v == duiHuanBtn) {
			GetDjqDialog queDingDialog = new GetDjqDialog(MeDaiJinQuanActivity.this,
					getString(R.string.constant_text_MeDaiJinQuanActivity),
					getString(R.string.constant1_text_MeDaiJinQuanActivity),
					new GetDjqDialog.OnClickListener() {

						@Override
						public void queding(String code) {
							Map<String, String> params = new HashMap<String, String>();
							String urlString = MyConstants.DJQ_BASE_URL
									+ "/market/coupon/exchangeCoupon";
							params.put("invCode", code);
							showDialog(getString(R.string.dialog_text_MeDaiJinQuanActivity));
							mApplication
									.addToRequestQueue(new MyJsonObjectRequest(
											urlString, params,
											new Response.Listener<JSONObject>() {
												@Override
												public void onResponse(
														JSONObject response) {
													MMLog.v(response.toString());
													try {
														DjqDataResult mResult = new Gson()
																.fromJson(
																		response.toString(),
																		DjqDataResult.class);
														// The server message is toasted on success and on
														// failure alike. Only success reloads the list and
														// posts UpdatePicEvent for other subscribers.
														if (mResult.code == 0) {
															CheckFirstRequest(0);
															mEventBus
																	.post(new UpdatePicEvent());
															ToastFactory
																	.showToast(
																			mContext,
																			mResult.message);
															cancelDialog();
														} else {
															ToastFactory
																	.showToast(
																			mContext,
																			mResult.message);
															cancelDialog();
														}
													} catch (Exception e) {
														ToastFactory
																.showToast(
																		mContext,
																		getString(R.string.toast_info1_network_request));
														cancelDialog();
													}
												}
											}, new Response.ErrorListener() {
												@Override
												public void onErrorResponse(
														VolleyError error) {
													ToastFactory
															.showToast(
																	mContext,
																	getString(R.string.toast_info2_network_request));
													cancelDialog();
												}
											}));
						}

						@Override
						public void cancel() {
						}
					});
			queDingDialog.show();
		} else if (v == guoqiBtn) {
			// The loop below keeps the complement of the filter in firstRequest: a coupon goes
			// here when it has expired or its status is not "0". A date that does not parse is
			// left out of both lists.
			Intent intent=new Intent(MeDaiJinQuanActivity.this,
					com.braredex.flight.activitys.MeUseDaiJinQuanActivity.class);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			long currentTime = System.currentTimeMillis();
			DaiJinQuan tempDaiJinQuan=new DaiJinQuan();
			tempDaiJinQuan.data=new ArrayList<DaiJinQuan.DataEntity>();
			// Collect every coupon that is no longer usable, marked as status "1"
			for (DaiJinQuan.DataEntity data : mResult.data) {
				try {
					long mdate = simpleDateFormat.parse(
							data.expiredate).getTime();
					if (mdate > currentTime
							&& data.status.equals("0")) {
						
					}else{
						// This overwrites status on the entries shared with mResult. Coupons shown
						// in the list are never touched, because they always take the empty branch
						// above.
						data.status="1";
						tempDaiJinQuan.data.add(data);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// This putExtra overload compiles only if DaiJinQuan is Serializable or Parcelable.
			intent.putExtra("object", tempDaiJinQuan);
			startActivity(intent);
		}
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		// Other screens post UpdateDjqEvent to make this list reload; any other event is ignored.
		if (mEvent instanceof UpdateDjqEvent) {
			CheckFirstRequest(0);
		}
	}

}
