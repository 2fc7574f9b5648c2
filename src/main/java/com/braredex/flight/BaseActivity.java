/*
 * Supplies shared plumbing for the app's screens. On creation it caches context helpers, registers
 * with the default EventBus and refreshes the application's language flag. On destroy it cancels
 * requests queued under the class name and unregisters. setContentView drives subclass setup in a
 * fixed order (initData, initBar, initView). CheckFirstRequest shows a loading view, then either
 * calls the subclass's firstRequest or shows a network-error view whose reload button loops back
 * to it. onStop and onRestart share a saved "isBackGround" flag to notice a return from background
 * and call requestRestart on the application.
 */
package com.braredex.flight;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braredex.flight.dialog.LoadingDialog;
import com.braredex.flight.events.EventBusIp;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.utils.NetUtil;
import com.braredex.flight.utils.StatisticsManager;
import com.braredex.flight.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends FragmentActivity implements EventBusIp {

	/**
	 * Set to the simple class name in onCreate and passed to StatisticsManager in onResume and
	 * onPause.
	 */
	public String TAG = "";

	public BaseActivity mActivity;
	public Context mContext;
	public Resources mResources;
	public LayoutInflater mInflater;
	public EventBus mEventBus;
	public ZZApplication mApplication;
	public Gson mGson;
	/**
	 * Created when the activity is constructed, so its posts run on that thread; showNetError uses
	 * it to delay the error view.
	 */
	public Handler handler = new Handler();
	public LoadingDialog progressDialog;
	/**
	 * Fully qualified class name, unlike TAG; onDestroy uses it as the key for cancelRequestQueue.
	 */
	public String tagName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These fields are filled before super.onCreate, so callbacks fired from inside it already
		// see them.
		mContext = this;
		mActivity = this;
		mApplication = (ZZApplication) getApplication();
		mInflater = LayoutInflater.from(mContext);
		TAG = getClass().getSimpleName();
		mResources = getResources();
		mGson = new Gson();
		mEventBus = EventBus.getDefault();
		// The four empty onEvent handlers below are the subscriber methods registration finds;
		// subclasses override the ones they need. onDestroy must unregister, or the bus keeps this
		// activity referenced.
		mEventBus.register(this);

		mApplication.isZh = mApplication.isZh();

		tagName = this.getClass().getName();
		MMLog.v(tagName);
		MMLog.v("" + mApplication.isZh);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// The flag is true only if onStop saw the whole application go to the background.
		boolean isBackGround = (boolean) SharedPreferencesUtils.getParam(
				mActivity, "isBackGround", false);
		// Acts only when the app is in front again and the flag is set. The flag is cleared first,
		// so the restart happens once per trip to the background.
		if (!ZZApplication.isApplicationBroughtToBackground(mContext)
				&& isBackGround) {
			SharedPreferencesUtils.setParam(mActivity, "isBackGround", false);
			mApplication.requestRestart();

			mApplication.isZh = mApplication.isZh();

		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (ZZApplication.isApplicationBroughtToBackground(mContext)) {
			SharedPreferencesUtils.setParam(mActivity, "isBackGround", true);
		}
	}

	@Override
	public void onDestroy() {
		mApplication.cancelRequestQueue(tagName);
		mEventBus.unregister(this);
		MMLog.v("onDestroy = " + tagName);
		super.onDestroy();
	}

	@Override
	public void onEvent(IEvent mEvent) {

	}

	@Override
	public void onEventMainThread(IEvent mEvent) {

	}

	@Override
	public void onEventBackgroundThread(IEvent mEvent) {

	}

	@Override
	public void onEventAsync(IEvent mEvent) {

	}

	public void showDialog(String title) {
		try {
			// Skips a window that is closing; any exception from building or showing the dialog is
			// printed and swallowed.
			if (!isFinishing()) {
				// Cancels the old dialog first, so the field refers to a single visible dialog.
				cancelDialog();
				progressDialog = new LoadingDialog(mActivity, title);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike showDialog, leaves back-key cancelling at the dialog's default and lets a touch
	 * outside dismiss it.
	 */
	public void showDialog_cancel(String title) {
		cancelDialog();
		progressDialog = new LoadingDialog(mActivity, title);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * The field keeps pointing at the cancelled dialog; calling this before any dialog exists does
	 * nothing.
	 */
	public void cancelDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	public void showDialog() {
		try {
			if (!isFinishing()) {
				cancelDialog();
				progressDialog = new LoadingDialog(mActivity,
						getString(R.string.loading));
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// initData runs before initBar, so the getTitleString call in initBar can use what
		// initData loaded. initView runs after the bar views are bound.
		super.setContentView(layoutResID);
		initData();
		initBar();
		initView();
	}

	public abstract void initData();

	public abstract void initView();

	public abstract String getTitleString();

	@Override
	public void attachBaseContext(Context newBase) {
		// Wraps the base context so CalligraphyContextWrapper can apply its fonts to inflated
		// views.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	public ImageButton backBtn;
	public TextView title;

	/**
	 * Layouts without backBtn or title ids are allowed; those views stay null and are not wired.
	 */
	public void initBar() {
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		title = (TextView) findViewById(R.id.title);
		if (backBtn != null) {
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		if (title != null) {
			title.setText(getTitleString());
		}

	}

	/**
	 * Only FIRST switches the full-screen loading and error views; REFRESH and MORE leave them
	 * alone.
	 */
	public static final int FIRST = 0;// 首次请求
	public static final int REFRESH = 1;// 刷新
	public static final int MORE = 2;// 加载更多

	/**
	 * Example: CheckFirstRequest(REFRESH) while offline. showLoading and showNetError both ignore
	 * non-FIRST states, so nothing visible changes and firstRequest is not called.
	 */
	public void CheckFirstRequest(int mState) {
		showLoading(mState);
		if (NetUtil.isNetworkConnected(mContext)) {
			firstRequest(mState);
		} else {
			showNetError(mState);
		}
	}

	public abstract void firstRequest(int mState);

	public ZZFrameLayout mZZFrameLayout;

	/**
	 * 显示加载动画,只有第一次加载时显示
	 * 
	 * @param mstate
	 */
	public void showLoading(int mstate) {
		// The view is looked up by resource name, so any layout that has an id "zzFrameLayout"
		// works. If none exists the lookup yields null, and it is retried on each call.
		if (mZZFrameLayout == null) {
			mZZFrameLayout = (ZZFrameLayout) findViewById(mContext
					.getResources().getIdentifier("zzFrameLayout", "id",
							mContext.getPackageName()));
		}
		if (mZZFrameLayout != null) {
			if (mstate == FIRST) {
				mZZFrameLayout.showLoadingView();
			}
		}
	}

	/**
	 * 显示网络出错，点击重新加载,只有第一次加载时显示
	 * 
	 * @param mState
	 */
	public void showNetError(final int mState) {
		if (mZZFrameLayout == null) {
			mZZFrameLayout = (ZZFrameLayout) findViewById(mContext
					.getResources().getIdentifier("zzFrameLayout", "id",
							mContext.getPackageName()));
		}
		if (mZZFrameLayout != null) {
			if (mState == FIRST) {
				// The error view appears 200 ms later, and the reload button is rebound each time.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mZZFrameLayout.showNetErrorView();
						Button reload_btn = (Button) mZZFrameLayout
								.findViewById(R.id.reload_btn);
						if (reload_btn != null) {
							reload_btn
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Reloading restarts the whole cycle as a first load,
											// so the loading view shows again.
											CheckFirstRequest(FIRST);
										}
									});
						}
					}
				}, 200);
			}
		}
	}

	/**
	 * 显示无内容界面
	 * 
	 * @param dataSize
	 */
	public void showData(int dataSize) {
		showData(dataSize, "");
	}

	public void showData(int dataSize, String txt) {
		if (mZZFrameLayout == null) {
			mZZFrameLayout = (ZZFrameLayout) findViewById(mContext
					.getResources().getIdentifier("zzFrameLayout", "id",
							mContext.getPackageName()));
		}
		if (mZZFrameLayout != null) {
			// Zero shows the no-content view with txt. Any other count, negative included, hides
			// every overlay.
			if (dataSize == 0) {
				mZZFrameLayout.showNoContentView(txt);
			} else {
				mZZFrameLayout.hideAll();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsManager.onResume(this, TAG);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsManager.onPause(this, TAG);
	}

	/**
	 * Builds a query suffix in the map's iteration order. For example, {a=1, b=2} gives
	 * "?a=1&b=2", and an empty map gives "".
	 */
	public String getUrlPath(Map<String, String> params) {
		Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
		StringBuffer mBuffer = new StringBuffer();

		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			mBuffer.append(key + "=" + val + "&");
		}
		if (mBuffer.length() > 0) {
			// Drops the trailing "&" and then prepends "?". This runs only when at least one pair
			// was written.
			mBuffer.deleteCharAt(mBuffer.length() - 1);
			mBuffer.insert(0, "?");
		}
		return mBuffer.toString();
	}

}
