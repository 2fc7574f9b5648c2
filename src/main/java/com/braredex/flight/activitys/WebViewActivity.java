/*
 * Shows a web page given by the launching intent's url extra in a WebView. Its title comes from a
 * fixed set of known page addresses, or else from the intent or the page itself. initData must
 * fill url and titleText before firstRequest loads the page and before getTitleString is called.
 * firstRequest shows the loading view, installs clients that end it at full progress or on a load
 * error, and then loads the page. Back steps through page history before leaving, and finish
 * destroys the WebView.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The address to load; it is also the key that getTitleString matches against.
     */
    public String url;
    /**
     * Becomes null when the title extra is absent, which getTitleString turns into an empty
     * string.
     */
    public String titleText = "";
    public Intent mIntent;

    @Bind(R.id.webView1)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            url = mIntent.getStringExtra("url");
            titleText = mIntent.getStringExtra("title");
        }
    }

    @Override
    public String getTitleString() {
        // Known addresses map to fixed string resources, checked top to bottom with exact string
        // equality. Anything else uses titleText, or "" if it is null. An empty result lets
        // onReceivedTitle fall back to the page's own title.
        return "http://static.example/webapptest/htmls/homestay/homestayPolicy.html".equals(url) ||
                "http://static.example/webapptest/htmls/homestay/homestayPolicy-en.html".equals(url) ||
                "http://static.example/webapptest/htmls/custom/tailorPolicy.html".equals(url) ||
                "http://static.example/webapptest/htmls/custom/tailorPolicy-en.html".equals(url) ||
                "http://static.example/webapptest/htmls/flights/flight-user-agreement.html".equals(url) ||
                "http://static.example/webapptest/htmls/flights/flight-user-agreement.html".equals(url)
                ? getString(R.string.user_agreement)
                :
                "http://partner.example/index.php/wechatapp/House/privacyClause".equals(url)
                        ? getString(R.string.privacy_policy)
                        :
                        "http://static.example/webapptest/htmls/flights/flight-privacy-policy.html".equals(url) ||
                                "http://static.example/webapptest/htmls/flights/flight-privacy-policy.html".equals(url)
                                ? getString(R.string.privacy_policy)
                                :
                                "http://static.example/webapptest/htmls/faq/faq-en.html".equals(url) ||
                                        "http://static.example/webapptest/htmls/faq/faq.html".equals(url)
                                        ? getString(R.string.FAQ)
                                        :
                                        "http://static.example/webapptest/htmls/flights/air_insurance.html".equals(url) ||
                                                "http://static.example/webapptest/htmls/flights/air_insurance_en.html".equals(url)
                                                ? getString(R.string.jp_insurance_hint)
                                                :
                                                "http://static.example/webapptest/htmls/flights/pickup.html".equals(url) ||
                                                        "http://static.example/webapptest/htmls/flights/pickup_en.html  ".equals(url)
                                                        ?
                                                        getString(R.string.text5_activity_pickupairport)
                                                        :
                                                        titleText == null ? "" : titleText;
    }

    @Override
    public void initView() {
        // Binding comes first, since every later line uses webview.
        ButterKnife.bind(this);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Uses a hardware layer on KITKAT (API 19) and later, and a software layer below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void firstRequest(final int mState) {
        showLoading(0);

        // The clients are installed before loadUrl so the first page's progress and errors reach
        // them.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                // The page title goes into the title view only when there is neither a fixed title
                // nor an intent title.
                if (TextUtils.isEmpty(getTitleString()))
                    title.setText(webview.getTitle());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Full progress ends the loading view; intermediate values change nothing.
                if (newProgress == 100) {
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag;
                // tel: links are not loaded. The number, with every "tel:" removed, goes to the
                // app's phone dialog, and returning true tells the WebView the link is handled.
                if (url.startsWith("tel:")) {
                    mApplication.showPhoneDialog(mActivity, url.replace("tel:", ""));
                    flag = true;
                } else {
                    flag = super.shouldOverrideUrlLoading(view, url);
                }
                return flag;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error switches to the error view for the state that was passed to
                // firstRequest.
                showNetError(mState);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webview.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only when there is none does the activity handle the
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void finish() {
        // The WebView is destroyed before the activity finishes, so nothing may use webview after
        // finish.
        webview.destroy();
        super.finish();
    }
}
