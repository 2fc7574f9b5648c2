/*
 * Base for fragments that inflate `layoutId`, bind views, register with EventBus and take the
 * shared API clients from the application before handing off to the subclass's `initData` and then
 * `initViews`. Requests go through `requestData`/`requestDataInLayout`: they show a loading state,
 * check the network, and then call the subclass's `loadData`. Status layouts (loading,
 * error/retry, message, advisory) are switched on a `ZZFrameLayout` found by container id, and
 * most of them act only when the request code is 0. Rx subscriptions added during the view's life
 * are unsubscribed in `onDestroyView`, which also unregisters EventBus and unbinds views.
 */
package com.welrofen.network;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.h.k;
import com.meiqia.meiqiasdk.h.q;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.network.FlightApi;
import com.braredex.flight.network.FlightApiService;
import com.braredex.flight.network.FlightExtraApi;
import com.braredex.flight.network.ApiService;
import com.braredex.flight.ui.activity.CustomizedMQConversationActivity;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.DeviceUtils;
import com.braredex.flight.util.NetworkUtil;
import com.braredex.flight.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有特定Fragment的基类
 * 你必须实现 loadData方法和initView方法
 * loadData中写数据请求逻辑
 * initView中绑定数据
 * 初始化工作已经在基类中封装
 */

public abstract class BaseFragment extends Fragment {

	public FlightApi api;// API server
	public ApiService httpClient;// for custom api call
	public FlightExtraApi service;
	public FlightApiService dataManager;
	public CustomApplication application;
	public ProgressDialog progressDialog;// progress dialog
	protected View rootView;// root view
	/**
	 * Read only in `onCreateView` as the layout to inflate, so it must be set before the view is
	 * created.
	 */
	protected int layoutId;// root view's layout id,初始化的时候必须赋值
	protected EventBus eventBus;// eventBus
	/**
	 * Set in `onCreateView` and released in `onDestroyView`.
	 */
	Unbinder unbinder;
	protected Gson gson;// gson

	/**
	 * 请求数据
	 * 
	 * @param requestCode
	 *            请求代码
	 */
	public abstract void loadData(int requestCode);

	/**
	 * 初始化一些成员变量
	 */
	private void initFields() {
		// Runs inside `onCreateView` before `initData` and `initViews`, so subclasses can use
		// these fields there but not earlier.
		application = (CustomApplication) getActivity().getApplicationContext();
		api = application.apiClient.flightApi;
		service = application.apiClient.flightExtraApi;
		httpClient = application.apiClient.commonApi;
		dataManager = application.apiClient.accountApi;
		eventBus = EventBus.getDefault();
		gson = new Gson();
	}

	/**
	 * 显示loading布局(一般作为背景)
	 * 
	 * @param requestCode
	 *            请求代码
	 */
	public void showLoading(int requestCode, int containerId) {
		// Request code 0 means a first load; any other code (for example a refresh with code 1)
		// leaves the current content and shows no loading layout.
		final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) rootView
				.findViewById(containerId);
		if (zzFrameLayout != null && requestCode == 0)
			zzFrameLayout.showLoading();
	}

	/**
	 * 显示错误布局
	 * 
	 * @param requestCode
	 *            请求代码
	 * @param onClickRetryListener
	 *            点击监听
	 */
	public void showError(final int requestCode,
			final View.OnClickListener onClickRetryListener, int containerId) {
		final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) rootView
				.findViewById(containerId);
		if (zzFrameLayout != null && requestCode == 0) {
			// The status change is posted to the root view's message queue instead of running at
			// once, so it runs after the calls already queued.
			rootView.post(new Runnable() {
				@Override
				public void run() {
					zzFrameLayout.showError();
					Button retryBtn = (Button) zzFrameLayout
							.findViewById(R.id.reload_btn);
					if (retryBtn != null) {
						if (onClickRetryListener != null)
							retryBtn.setOnClickListener(onClickRetryListener);
						else
							retryBtn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The default retry always uses code 0 and the default
									// container, even when the error was shown in another
									// container.
									requestData(0);
								}
							});
					}
				}
			});
		}
	}

	/**
	 * 显示离线/空布局
	 * 
	 * @param requestCode
	 *            请求代码
	 * @param desc
	 *            自定义文字desc，传null的时候使用默认文字
	 */
	public void showMessage(final int requestCode, final String desc) {
		showMessageInLayout(requestCode, desc, R.id.zzFrameLayout);
	}

	public void showMessageInLayout(final int requestCode, final String desc,
			int containerId) {
		final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) rootView
				.findViewById(containerId);
		// For requestCode 0 the message layout with desc is shown on a posted runnable. For any
		// other code zzFrameLayout.hideStatus() is posted instead.
		if (zzFrameLayout != null) {
			if (requestCode == 0)
				rootView.post(new Runnable() {
					@Override
					public void run() {
						zzFrameLayout.showMessage(desc);
					}
				});
			else
				rootView.post(new Runnable() {
					@Override
					public void run() {
						zzFrameLayout.hideStatus();
					}
				});
		}
	}

	/**
	 * 显示离线/空布局， 并显示advisory
	 * 
	 * @param requestCode
	 *            请求代码
	 * @param desc
	 *            自定义文字desc，传null的时候使用默认文字
	 */
	public void showAdvisory(final int requestCode, final String desc,
			int containerId, final View.OnClickListener onClickAdvisoryListener) {
		final ZZFrameLayout zzFrameLayout = (ZZFrameLayout) rootView
				.findViewById(containerId);
		// Unlike `showError`, a non-zero code is not ignored: the status overlay is hidden
		// instead.
		if (zzFrameLayout != null) {
			if (requestCode == 0)
				rootView.post(new Runnable() {
					@Override
					public void run() {
						zzFrameLayout.showMessage(desc);
						final TextView advisory = (TextView) zzFrameLayout
								.findViewById(R.id.advisory);
						final TextView advisroyTxt = (TextView) zzFrameLayout
								.findViewById(R.id.advisory_txt);
						// Only the advisory view's presence is checked before both advisory views
						// are made visible.
						if (advisory != null) {
							advisroyTxt.setVisibility(View.VISIBLE);
							advisory.setVisibility(View.VISIBLE);
							if (onClickAdvisoryListener != null)
								advisory.setOnClickListener(onClickAdvisoryListener);
							else
								advisory.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// With no listener given, tapping the advisory opens the
										// customer service chat.
										openCustomerService();
									}
								});
						}
					}
				});
			else
				rootView.post(new Runnable() {
					@Override
					public void run() {
						zzFrameLayout.hideStatus();
					}
				});
		}
	}

	/**
	 * 添加订阅
	 * 
	 * @param subscription
	 */
	public void addSubscription(Subscription subscription) {
		// Created lazily, and set back to null in `onDestroyView`, so a recreated view starts with
		// a fresh composite.
		if (subscriptions == null)
			subscriptions = new rx.subscriptions.CompositeSubscription();
		subscriptions.add(subscription);
	}

	/**
	 * 传入message,显示dialog
	 * 
	 * @param message
	 */
	public void showProgress(String message) {
		try {
			if (isDetached())
				return;
			// Cancels any dialog still showing before the field is replaced, so the old dialog is
			// not left on screen without a reference.
			dismissProgress();
			// A null or empty message gives a dialog with no message text; `showDefaultProgress`
			// relies on this by passing null.
			if (TextUtils.isEmpty(message)) {
				progressDialog = new ProgressDialog(getActivity());
			} else {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setMessage(message);
			}
			// The user cannot dismiss the dialog; it closes only through `dismissProgress`.
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * subClass 初始化view
	 */
	protected abstract void initViews();

	/**
	 * subClass 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 请求数据, 将会显示Loading布局, 加载完成之后隐藏Loading布局
	 * 
	 * @param requestCode
	 *            请求代码
	 */
	public void requestData(int requestCode) {
		requestDataInLayout(requestCode, R.id.zzFrameLayout);
	}

	/**
	 * 请求数据，如果该layoutId存在则显示
	 * 
	 * @param requestCode
	 * @param layoutId
	 */
	public void requestDataInLayout(final int requestCode, int layoutId) {
		// Example: `requestDataInLayout(0, id)` with no network shows loading, then posts the
		// error layout with a retry button. With code 1 and no network, neither layout appears and
		// `loadData` is not called.
		showLoading(requestCode, layoutId);
		// 检查网络
		if (!NetworkUtil.isNetworkAvailable(getContext())) {
			showRetryInLayout(requestCode, layoutId);
			return;
		}
		loadData(requestCode);
	}

	/**
	 * 隐藏progress dialog
	 */
	public void dismissProgress() {
		// Does nothing when no dialog exists, when it is already hidden, or when the fragment is
		// detached.
		if (progressDialog != null && progressDialog.isShowing()
				&& !isDetached()) {
			try {
				progressDialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 显示 retry layout 该layout存在，初始化状态才显示
	 * 
	 * @param requestCode
	 */
	public void showRetry(int requestCode) {
		showError(requestCode, null, R.id.zzFrameLayout);
	}

	public void showRetryInLayout(int requestCode, int containerId) {
		showError(requestCode, null, containerId);
	}

	/**
	 * show default progress
	 */
	public void showDefaultProgress() {
		showProgress(null);
	}

	/**
	 * 显示默认的advisoryPanel，点击时打开客服对话框
	 * 
	 * @param requestCode
	 */
	public void showAdvisoryDefault(int requestCode) {
		// Passes an empty string rather than null as `desc`, along with a null listener, so a tap
		// falls back to `openCustomerService`.
		showAdvisory(requestCode, "", R.id.zzFrameLayout, null);
	}

	/**
	 * 打开客服
	 */
	public void openCustomerService() {
		// Without storage permission, the permission is requested with code 1 and the chat is not
		// opened. Case 1 in `onRequestPermissionsResult` calls this method again once the
		// permission is granted.
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(),
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					1);
		} else {
			Map<String, String> clientInfo = new HashMap<>();
			// Logged-in users send profile fields and `userid`, with an empty string for any
			// missing value. Guests send only `DeviceID`.
			if (UserUtils.isLoggedIn()) {
				UserInfo userInfo = UserUtils.getUserInfo();
				Login login = UserUtils.getLoginInfo();
				if (userInfo != null) {
					clientInfo.put("name", userInfo.username == null ? "" : userInfo.username);
					clientInfo.put("avatar", userInfo.profileimgurl == null ? "" : userInfo.profileimgurl);
					// Example: sex "0" maps to the `man` string, any other non-null value such as
					// "1" maps to `woman`, and null gives "".
					clientInfo.put("gender", userInfo.sex == null ? "" : (userInfo.sex.equals("0") ? getString(R.string.man) : getString(R.string.woman)));
					clientInfo.put("tel", userInfo.phone == null ? "" : userInfo.phone);
					clientInfo.put("email", userInfo.email == null ? "" : userInfo.email);
				} else {
					clientInfo.put("name", "");
					clientInfo.put("avatar", "");
					clientInfo.put("gender", "");
					clientInfo.put("tel", "");
					clientInfo.put("email", "");
				}

				if (login != null) {
					// Only `login` is null-checked here; `login.im` is dereferenced directly.
					clientInfo.put("userid", login.im.userId == null ? "" : login.im.userId);
				} else {
					clientInfo.put("userid", "");
				}
			} else {
				clientInfo.put("DeviceID", DeviceUtils.getDeviceId2(getActivity()));
			}

			// The client info map is passed in, and the Intent returned by `a()` starts
			// `CustomizedMQConversationActivity`.
			k meiqiaIntent = new k(getActivity(),
					CustomizedMQConversationActivity.class)
					.a((HashMap<String, String>) clientInfo);
			Intent intent = meiqiaIntent.a();
			getActivity().startActivity(intent);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Order matters here: views must be bound before `initViews` uses them, and `initFields` must
	 * run before `initData` and `initViews` read the API fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// 加载根布局
		rootView = inflater.inflate(layoutId, container, false);
		// 添加ButterKnife注解
		unbinder = ButterKnife.bind(this, rootView);
		// 注册eventBus
		EventBus.getDefault().register(BaseFragment.this);
		// 初始化变量
		initFields();
		// 初始化数据
		initData();
		// 初始化view
		initViews();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unsubscribes every request added through `addSubscription`, so no callback reaches views
		// that are being destroyed.
		if (subscriptions != null) {
			subscriptions.unsubscribe();
			subscriptions = null;
		}
		// 注销eventBus
		EventBus.getDefault().unregister(BaseFragment.this);
		// 解除绑定
		unbinder.unbind();
	}

	@Subscribe
	public void onEventThread(String notify) {

	}

	/**
	 * Holds Rx subscriptions only between `onCreateView` and `onDestroyView`.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case 1:
			// An empty result array (for example, an interrupted request) is handled as a denial,
			// and the `mq_sdcard_no_permission` string is passed with the activity.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openCustomerService();
			} else {
				q
						.a(getActivity(),
								R.string.mq_sdcard_no_permission);
			}

			break;
		}
	}

}
