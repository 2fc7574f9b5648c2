/*
 * Mirrors the base activity's plumbing for fragments. onAttach caches the host activity, the
 * application and helpers, registers with the default EventBus and refreshes the language flag.
 * onDetach cancels requests tagged with the class name and unregisters, so registration lasts from
 * attach to detach. Its findViewById searches the host activity's view tree, so the loading, error
 * and no-content helpers find the ZZFrameLayout anywhere in the activity. Subclasses implement
 * firstRequest, and CheckFirstRequest chooses between it and the error view.
 */
package com.braredex.flight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.braredex.flight.dialog.LoadingDialog;
import com.braredex.flight.events.EventBusIp;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.utils.NetUtil;
import com.braredex.flight.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements EventBusIp {

	public EventBus mEventBus;
	public Gson mGson;
	public Resources mResources;
	public Context mContext;
	public Activity mActivity;
	public ZZApplication mApplication;
	public LayoutInflater mInflater;
	public TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		// mContext holds the application context rather than the activity. It is used for the
		// network check and the resource-name lookups.
		mContext = getActivity().getApplicationContext();
		mActivity = getActivity();
		mApplication = (ZZApplication) mActivity.getApplication();

		mInflater = LayoutInflater.from(mContext);
		mResources = getResources();
		mGson = new Gson();
		mEventBus = EventBus.getDefault();
		// Registration finds the four empty onEvent handlers below; onDetach is the matching
		// unregister.
		mEventBus.register(this);

		mApplication.isZh = mApplication.isZh();

		// onDetach uses this fully qualified name as the key when it cancels queued requests.
		tagName = this.getClass().getName();

		// super.onAttach is called only after every field above is set.
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mApplication.cancelRequestQueue(tagName);

		mEventBus.unregister(this);
	}

	public String tagName;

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

	public LoadingDialog progressDialog;

	public void showDialog(String title) {
		try {
			cancelDialog();
			progressDialog = new LoadingDialog(mActivity, title);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			// The dialog is built even when the fragment is detached, but it is shown only while
			// attached. Exceptions are printed and swallowed.
			if (!isDetached()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDialog_cancel(String title) {
		cancelDialog();
		progressDialog = new LoadingDialog(mActivity, title);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	public void cancelDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	public void showDialog() {
		try {
			cancelDialog();
			progressDialog = new LoadingDialog(mActivity,
					getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			if (!isDetached()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Searches the whole activity hierarchy, not this fragment's own view. It needs mActivity,
	 * which onAttach sets.
	 */
	public View findViewById(int resId) {
		return mActivity.findViewById(resId);
	}

	public static final int FIRST = 0;// 首次请求
	public static final int REFRESH = 1;// 刷新
	public static final int MORE = 2;// 加载更多

	/**
	 * Same flow as the activity version: the loading view appears for FIRST, then either
	 * firstRequest runs or, when offline, the error view appears.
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
		// The lookup goes through the activity's tree by the id name "zzFrameLayout". It stays
		// null, and is retried, while no such view exists.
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
				// Uses the handler field declared below; it is created at construction, so it
				// already exists here.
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
											CheckFirstRequest(FIRST);
										}
									});
						}
					}
				}, 200);
			}
		}
	}

	public Handler handler = new Handler();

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
			// A size of zero shows the no-content view with txt; any other value hides all
			// overlays.
			if (dataSize == 0) {
				mZZFrameLayout.showNoContentView(txt);
			} else {
				mZZFrameLayout.hideAll();
			}
		}
	}

}
