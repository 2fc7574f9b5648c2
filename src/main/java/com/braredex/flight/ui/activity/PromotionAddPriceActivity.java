/*
 * Shows one flight order that is waiting for a price increase and lets the user submit an added
 * amount. The order id comes from the launching intent. The order detail is fetched on an io
 * thread and handled on the main thread, and only an order in status 13 is stored in flightOrder
 * and drawn by renderOrder. renderOrder ends by starting a one-second countdown that reposts
 * itself through countdownTask until a 15-minute window from the order's updateTime runs out. A
 * failed load, a successful or failed submission and running out of time each remove this order's
 * entry from the WaitForAddPrice list kept in preferences.
 */
package com.braredex.flight.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.FlightOrderData;
import com.braredex.flight.data.NeedAddPriceData;
import com.braredex.flight.holder.EmptyHolderE;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DateUtils;
import com.braredex.flight.util.ListUtils;
import com.braredex.flight.util.PreferenceUtils;
import com.braredex.flight.util.ToastUtils;

import rx.Subscriber;

import java.util.Date;
import java.util.List;

public class PromotionAddPriceActivity extends BaseActivity {
	@BindView(R.id.withdraw_num)
	EditText withdrawNum;
	@BindView(R.id.enter)
	Button enter;
	@BindView(R.id.go_layout)
	RelativeLayout goLayout;
	@BindView(R.id.return_layout)
	RelativeLayout returnLayout;
	@BindView(R.id.ic_go)
	ImageView icGo;
	@BindView(R.id.go_flight_info1)
	TextView goFlightInfo1;
	@BindView(R.id.go_flight_info2)
	TextView goFlightInfo2;
	@BindView(R.id.ic_return)
	ImageView icReturn;
	@BindView(R.id.return_flight_info1)
	TextView returnFlightInfo1;
	@BindView(R.id.return_flight_info2)
	TextView returnFlightInfo2;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.back)
	TextView back;
	@BindView(R.id.avatar)
	ImageView avatar;
	@BindView(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@BindView(R.id.activity_promotion_add_price)
	LinearLayout activityPromotionAddPrice;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_add_price_hint)
	TextView tvAddPriceHint;
	@BindView(R.id.tv_time_hint)
	TextView tvTimeHint;

	/**
	 * Identifies the order for every request; initData sets it from the intent extra or from the
	 * link's query parameter.
	 */
	private String orderId;
	/**
	 * Order detail from the last accepted load, null before that; renderOrder, the countdown and
	 * the success screen all read it.
	 */
	private FlightOrderData flightOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion_add_price);
		// onNewIntent repeats this same call after a new intent replaces the order id.
		requestDataDefault(0);
	}

	@Override
	public void loadData(int what) {
		// Fetches the order detail off the main thread and handles the result on it, since the
		// handlers touch views.
		addSubscription(userStore.getFlightOrderDetail(orderId)
			.subscribeOn(rx.schedulers.Schedulers.io())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new Subscriber() {
				// Called from onNext. A status other than 13 throws, and RxJava's subscribe
				// wrapper passes an exception thrown from onNext to onError, so such an order is
				// handled as a failed load and flightOrder stays unchanged.
				public void onOrderLoaded(Data<FlightOrderData> data) {
					if (data.data.orderStatus != 13) {
						throw new ApiException("非待加价状态");
					}
					flightOrder = data.data;
					showEmptyMessage(1);
					renderOrder();
				}

				@Override
				public void onError(Throwable e) {
					showErrorDefault(0);
					ToastUtils.showError(e);
					List<NeedAddPriceData> list = PreferenceUtils.getList(activity, "WaitForAddPrice", NeedAddPriceData.class);
					list.remove(new NeedAddPriceData(6, orderId));
					PreferenceUtils.putList(activity, "WaitForAddPrice", list);
				}

				@Override
				public void onNext(Object o) {
					onOrderLoaded((Data) o);
				}

				@Override
				public void onCompleted() {
				}
			}));
	}

	@Override
	public void initData() {
		// An id in the extra "orderId" wins; otherwise it is read from the query parameter
		// "orderid" of the intent's data URI, with the lower-case key.
		orderId = getIntent().getStringExtra("orderId");
		if (orderId == null) {
			orderId = getIntent().getData().getQueryParameter("orderid");
		}
	}

	@Override
	public void initViews() {
		withdrawNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The button is enabled only for a positive number. Text that Float.parseFloat
				// rejects, such as a lone ".", leaves the button disabled.
				boolean positive;
				try {
					positive = !TextUtils.isEmpty(editable) && Float.parseFloat(editable.toString()) > 0;
				} catch (NumberFormatException e) {
					positive = false;
				}
				enter.setEnabled(positive);
			}
		});
	}

	void renderOrder() {
		// Loads the customer's avatar cropped to a circle, with the default avatar as placeholder
		// and on error. Any exception here, such as one from a null customer, is caught and
		// printed so the rest of the order still renders.
		try {
			Glide.with(activity)
				.load(flightOrder.customer.profileImgUrl)
				.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(activity)})
				.placeholder(R.drawable.chat_default_user_avatar)
				.error(R.drawable.chat_default_user_avatar)
				.into(avatar);
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvTotalPrice.setText(flightOrder.totalPrice);
		int maxAddPrice = 0;
		try {
			// Top of the suggested range is the supplier price minus the order total, truncated
			// toward zero by the int cast: 1280.5 - 1160 = 120.5 gives 120. If either string is
			// not a number, the value stays 0.
			maxAddPrice = (int) (Float.parseFloat(flightOrder.currSuppPrice) - Float.parseFloat(flightOrder.totalPrice));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String priceHint = String.format("(携程价格：¥%1$s；建议加价范围¥1~¥%2$s)", flightOrder.currSuppPrice, String.valueOf(maxAddPrice));
		SpannableString spannableString = new SpannableString(priceHint);
		ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_red));
		// Colours the range red. The end adds the length of "¥1~" plus the number, plus 1 for the
		// second ¥ in the format, so with 120 the span covers the 7 characters "¥1~¥120" and stops
		// before the closing parenthesis.
		int startIndex = priceHint.indexOf("¥1~");
		int endIndex = priceHint.indexOf("¥1~") + ("¥1~" + String.valueOf(maxAddPrice)).length() + 1;
		spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAddPriceHint.setText(spannableString);
		goFlightInfo2.setText(flightOrder.flight.fromDepCity + "－" + flightOrder.flight.fromArrCity);
		StringBuilder sb = new StringBuilder();
		// Departure line: the yyyyMMdd date reformatted with the weekday, then the segments'
		// flight numbers joined by "/". Segments X1 and X2 give "X1/X2", and a single segment gets
		// no slash.
		sb.append(DateUtils.reformatDate(flightOrder.flight.fromDate, "yyyyMMdd", "yyyy年MM月dd号 E")).append(" ");
		for (int i = 0; i < ListUtils.size(flightOrder.flight.fromSegments); i++) {
			FlightOrderData.FlightBean.SegmentsBean segment = flightOrder.flight.fromSegments.get(i);
			if (i != flightOrder.flight.fromSegments.size() - 1) {
				sb.append(segment.flightNumber).append("/");
			} else {
				sb.append(segment.flightNumber);
			}
		}
		goFlightInfo1.setText(sb);
		// With no return segments, both the return block and the go icon are hidden.
		if (ListUtils.isEmpty(flightOrder.flight.retSegments)) {
			returnLayout.setVisibility(View.GONE);
			icGo.setVisibility(View.GONE);
		} else {
			// The return line is built the same way as the departure line.
			returnFlightInfo2.setText(flightOrder.flight.retDepCity + "－" + flightOrder.flight.retArrCity);
			returnLayout.setVisibility(View.VISIBLE);
			StringBuilder returnSb = new StringBuilder();
			returnSb.append(DateUtils.reformatDate(flightOrder.flight.retDate, "yyyyMMdd", "yyyy年MM月dd号 E")).append(" ");
			for (int i = 0; i < ListUtils.size(flightOrder.flight.retSegments); i++) {
				FlightOrderData.FlightBean.SegmentsBean segment = flightOrder.flight.retSegments.get(i);
				if (i != flightOrder.flight.retSegments.size() - 1) {
					returnSb.append(segment.flightNumber).append("/");
				} else {
					returnSb.append(segment.flightNumber);
				}
			}
			returnFlightInfo1.setText(returnSb);
		}
		if (flightOrder.customer != null) {
			name.setText(flightOrder.customer.userName);
		}
		updateCountdown();
	}

	@OnClick(R.id.enter)
	public void onClick() {
		showDefaultProgress();
		// The amount is read once, before the request, so the success screen shows exactly the
		// submitted text.
		final String amount = withdrawNum.getText().toString();
		userStore.addFlightPrice(orderId, amount).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
			// On success, the success screen gets the loaded order and the amount, the pending
			// entry leaves WaitForAddPrice, and this screen finishes.
			public void onPriceAdded(Data data) {
				dismissProgress();
				startActivity(PromotionAddPriceSuccessActivity.createIntent(activity, flightOrder, amount));
				List<NeedAddPriceData> list = PreferenceUtils.getList(activity, "WaitForAddPrice", NeedAddPriceData.class);
				list.remove(new NeedAddPriceData(6, orderId));
				PreferenceUtils.putList(activity, "WaitForAddPrice", list);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				dismissProgress();
				ToastUtils.showError(e);
				List<NeedAddPriceData> list = PreferenceUtils.getList(activity, "WaitForAddPrice", NeedAddPriceData.class);
				list.remove(new NeedAddPriceData(6, orderId));
				PreferenceUtils.putList(activity, "WaitForAddPrice", list);
			}

			@Override
			public void onNext(Object o) {
				onPriceAdded((Data) o);
			}

			@Override
			public void onCompleted() {
			}
		});
	}

	@Override
	public String getTitleText() {
		return null;
	}

	private void updateCountdown() {
		// Remaining seconds until 15 minutes (900000 ms) after updateTime. If the time cannot be
		// parsed, time stays 0 and the expired branch below runs at once.
		long time = 0;
		try {
			Date date = DateUtils.parseDate(flightOrder.updateTime, "yyyy-MM-dd HH:mm:ss");
			time = (date.getTime() - System.currentTimeMillis() + 900000) / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Splits the seconds into h:m:s; 754 gives 0, 12 and 34, shown as 00:12:34.
		long hour = time / (60 * 60);
		long minute = (time - 60 * 60 * hour) / 60;
		long second = time - 60 * 60 * hour - 60 * minute;
		tvTimeHint.setText(
			String.format("订单有效时间为15分钟，超过时间系统将自动加价，剩余%02d:%02d:%02d", hour, minute, second));
		// The next tick is posted before the expiry check, so the removeCallbacks below cancels it
		// once time reaches 0 or less.
		tvTimeHint.postDelayed(countdownTask, 1000);
		if (time <= 0) {
			tvTimeHint.setText("订单有效时间为15分钟，超过时间系统已自动加价");
			tvTimeHint.removeCallbacks(countdownTask);
			// Expired: the order leaves WaitForAddPrice, and a non-cancelable dialog with one
			// button closes this screen.
			List<NeedAddPriceData> list = PreferenceUtils.getList(activity, "WaitForAddPrice", NeedAddPriceData.class);
			list.remove(new NeedAddPriceData(6, orderId));
			PreferenceUtils.putList(activity, "WaitForAddPrice", list);
			new AlertDialog.Builder(this)
				.setTitle("")
				.setItems(new String[]{"超出加价时间，系统已自动加价"}, null)
				.setNegativeButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setCancelable(false)
				.show();
		}
	}

	/**
	 * Posted on tvTimeHint once a second. Each run recomputes from the clock rather than counting
	 * down, so a late tick does not drift.
	 */
	Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			updateCountdown();
		}
	};

	@Override
	public void onBackPressed() {
		// If ActivityStack holds no EmptyHolderE, MainActivity is opened with 0 before the default
		// back handling finishes this screen.
		if (!ActivityStack.contains(EmptyHolderE.class)) {
			startActivity(MainActivity.createIntent(activity, 0));
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a pending tick so updateCountdown does not run after the screen is destroyed.
		tvTimeHint.removeCallbacks(countdownTask);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent must be stored first, because initData reads getIntent(); the order is
		// then fetched again for the new id.
		setIntent(intent);
		initData();
		requestDataDefault(0);
	}
}
