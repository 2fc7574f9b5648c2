/*
 * Runs a PayPal payment page in a JsBridge web view and turns the page's callbacks and the back
 * key into results for the rest of the app. onCreate reads payUrl, buyType and payType from the
 * intent, then init configures the web view, registers two bridge handlers and loads the page. One
 * handler reports success as a PayPalResultEvent with state 0, the other jumps to MainActivity;
 * backing out of the first page reports state 2. Both events carry the buyType and payType
 * received at launch.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.PayPalResultEvent;
import com.braredex.flight.log.MMLog;

import de.greenrobot.event.EventBus;

/*
 * Paypal 支付
 */
public class PaypalPayActivity extends BaseActivity {

	public String payUrl;

	public ProgressBar pb;

	public BridgeWebView mWebView;

	public Intent mIntent;

	private String buyType;
	private String payType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paypal_pay);
		// initData must come first because init loads payUrl at its end.
		initData();
		init();

	}

	@Override
	public void initData() {
		mIntent = getIntent();

		// Without an intent the three strings stay null.
		if (mIntent != null) {
			payUrl = mIntent.getStringExtra("payUrl");
			buyType = mIntent.getStringExtra("buyType");
			payType = mIntent.getStringExtra("payType");
		}

	}

	@Override
	public void initView() {
		pb = (ProgressBar) findViewById(R.id.pb);
	}

	@Override
	public void firstRequest(int mState) {

	}

	@Override
	public String getTitleString() {
		return null;
	}

	private void init() {

		mWebView = (BridgeWebView) findViewById(R.id.webview_paypal);

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webSettings.setUseWideViewPort(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件

		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
		webSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题

		mWebView.setDefaultHandler(new DefaultHandler());
		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides and the dialog is cancelled; any lower value reveals a
				// hidden bar again, so a new navigation shows progress.
				pb.setProgress(newProgress);
				if (newProgress == 100) {
					pb.setVisibility(View.GONE);
					cancelDialog();
				} else {
					if (pb.getVisibility() == View.GONE) {
						pb.setVisibility(View.VISIBLE);
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});

		// 返回应用首页
		mWebView.registerHandler("goAppHomeActionObjcCallback",
				new BridgeHandler() {

					@Override
					public void handler(String data, CallBackFunction function) {
						MMLog.i("handler = submitFromWeb, data from web = "
								+ data);
						// Answers the page with an empty reply before leaving; no payment event is
						// posted on this path.
						function.onCallBack("");

						Intent intent = new Intent(mContext, MainActivity.class);
						startActivity(intent);
						finish();
					}

				});

		// 查看订单支付完成，返回到哪个订单的Activity
		mWebView.registerHandler("orderDetailActionObjcCallback",
				new BridgeHandler() {
					@Override
					public void handler(String data, CallBackFunction function) {
						MMLog.i("handler = submitFromWeb, data from web = "
								+ data);
						function.onCallBack("");

						// 代表支付成功
						PayPalResultEvent eventBus = new PayPalResultEvent();
						eventBus.state = "0";
						eventBus.buyType = buyType;
						eventBus.payType = payType;

						EventBus.getDefault().post(eventBus);
						finish();
					}
				});

		// Loading comes last so both handlers are registered before the page can call them.
		mWebView.loadUrl(payUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs for every key, not only back.
		cancelDialog();
		// Back first walks the web history; only on the first page does it post state 2 and close,
		// and returning true stops the default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (mWebView.canGoBack()) {
				mWebView.goBack();
				return true;
			} else {
				cancelDialog();
				PayPalResultEvent mEvent = new PayPalResultEvent();
				mEvent.state = "2";
				mEvent.buyType = buyType;
				mEvent.payType = payType;
				EventBus.getDefault().post(mEvent);
				finish();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// cancelDialog repeats at pause, stop and destroy, so whichever of these runs first clears
		// it.
		cancelDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelDialog();
	}

	@Override
	public void onStop() {
		super.onStop();
		cancelDialog();
	}
}
