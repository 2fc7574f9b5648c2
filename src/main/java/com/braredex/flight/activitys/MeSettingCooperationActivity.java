/*
 * Shows a fixed web page in a WebView, with a loading state until the page finishes. tel: and
 * mailto: links go to a phone dialog and an email app instead of loading in the page. onCreate
 * sets the layout and calls CheckFirstRequest(0). initView binds the WebView, sets the page
 * address and sets up scrolling, long-press and layer settings. firstRequest installs the progress
 * and error clients and then loads that address. firstRequest reads both url and webview, so
 * initView must have run before it.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class MeSettingCooperationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.webview)
    WebView webview;
    /**
     * Address that firstRequest loads; only initView assigns it.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        CheckFirstRequest(0);
    }


    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.business_cooperation);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        if (mApplication.isZh()) {
        }
        url = "http://pc.pic.example/webapptest/htmls/flights/flight-cooperation.html";

        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        webview.setOnLongClickListener(new View.OnLongClickListener() {//设置webview长按点击事件，此处消费了长按事件
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Turns on hardware acceleration for the whole window; the layer type chosen below then
        // decides how the WebView itself is drawn.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= 19) {
            // chromium, enable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void firstRequest(int mState) {
        // The loading state stays up until progress reaches 100, when showData(1) replaces it.
        // Progress values below 100 change nothing.
        showLoading(0);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For tel: the prefix is stripped and the rest is passed to the phone dialog, so
                // tel:12345 becomes 12345. Returning true keeps the WebView from loading either
                // special scheme.
                if (url.startsWith("tel:")) {
                    mApplication.showPhoneDialog(mActivity, url.replace("tel:", ""));
                    return true;
                } else if (url.startsWith("mailto:")) {
                    // ACTION_SENDTO with the mailto: URI as its data asks the system for an email
                    // composer addressed from that link.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Every other link is left to the default WebViewClient handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Switches to the network-error state using the same mState that was passed to
                // firstRequest.
                showNetError(mState);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webview.loadUrl(url);
    }


    @Override
    public void onClick(View v) {

    }
}
