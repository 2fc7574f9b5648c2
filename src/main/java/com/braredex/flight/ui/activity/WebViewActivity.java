/*
 * Shows a web page from an Intent URL in a bridged WebView, lets the page open native house detail
 * screens, and shares the page. initData reads the URL and image URL, and initViews configures the
 * WebView and keeps the share icon disabled. loadData installs the progress and title callbacks
 * and the bridge handler before loading the URL. Past 90 percent of the first load the share icon
 * becomes clickable, and the latest page title replaces the default one used by the share sheet.
 */
package com.braredex.flight.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.data.WebToHouseDetailResult;
import com.braredex.flight.ui.view.ZZFrameLayout;
import com.braredex.flight.util.ShareHelper;

import jsbridge.BridgeHandler;
import jsbridge.BridgeWebView;
import jsbridge.CallBackFunction;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.webView1)
    BridgeWebView mWebviewImmigration;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    /**
     * Both are set from the Intent in initData and passed to the share sheet; url is also what
     * loadData loads.
     */
    private String url;
    private String imgUrl;
    /**
     * Default share title until onReceivedTitle reports the page's own title.
     */
    private String pageTitle = "优选房源";
    /**
     * Cleared on the first progress report above 90, so the enable step runs once per activity
     * even when later pages load.
     */
    boolean firstLoad = true;

    public static Intent newIntent(Context context, String url, String imgUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imgUrl", imgUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void loadData(int which) {
        // The callbacks and the bridge handler are installed before loadUrl at the end, so they
        // are in place for the first page.
        showContent(which);
        mWebviewImmigration.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, reports of 50 then 95 enable the icon at 95; a later 100 does
                // nothing because firstLoad is now false.
                if(newProgress>90&&firstLoad){
                    firstLoad = false;
                    showEmptyMessage(1);
                    mIv.setClickable(true);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Kept for the share title, so sharing uses the title of the page last reported.
                pageTitle = title;
            }
        });
        mWebviewImmigration.registerHandler("houseDetailFromWebApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Replies to the page with an empty string before parsing, so the page gets its
                // callback even if the data leads to no screen.
                callBackFunction.onCallBack("");
                Gson gson = new Gson();
                WebToHouseDetailResult houseResult = gson.fromJson(data, WebToHouseDetailResult.class);
                // type and hid go through String.valueOf, so type 3 opens the apartment detail,
                // type 1 the house detail, and any other type does nothing.
                if("3".equals(String.valueOf(houseResult.type))) {
                    startActivity(RentApartmentDetailActivity.newIntent(activity, String.valueOf(houseResult.hid), ""));
                }
                else if("1".equals(String.valueOf(houseResult.type))) {
                    startActivity(RentHouseDetailActivity.createIntentByHid(activity, String.valueOf(houseResult.hid), ""));
                }
            }
        });
        mWebviewImmigration.loadUrl(url);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an Intent both URLs stay null.
        if (null != intent) {
            url = intent.getStringExtra("url");
            imgUrl = intent.getStringExtra("imgUrl");
        }
    }

    @Override
    public void initViews() {
        mIv.setVisibility(View.VISIBLE);
        mIv.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_share));
        // Stays disabled until the first load passes 90 percent in loadData.
        mIv.setClickable(false);
        WebSettings settings = mWebviewImmigration.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is needed for the bridge handler registered in loadData.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        settings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);

        // 去除WebView滚动条
        mWebviewImmigration.setVerticalScrollBarEnabled(false);
        // 禁用长按web上的控件弹出框

        mWebviewImmigration.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // API 19 and above draws the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebviewImmigration.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebviewImmigration.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        requestDataDefault(0);
    }

    @Override
    public String getTitleText() {
        return "优选房源";
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听webView返回
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewImmigration.canGoBack()) {
            // Back steps through the page history first, and the activity handles it only when no
            // history is left.
            mWebviewImmigration.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mWebviewImmigration.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({ R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv:
                // Shares the loaded URL, the image URL and the current pageTitle.
                ShareHelper.showHotHouseShareSheet( activity, app, url, imgUrl, pageTitle);
                break;
        }
    }
}
