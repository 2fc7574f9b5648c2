/*
 * Shows a web page whose address arrives in the intent, with a share button in the title bar.
 * initData reads the link, title and remark extras. initView binds the views and builds a share
 * item from those values. firstRequest sets up the BridgeWebView and loads the link. The page's
 * title comes from matching its address against known agreement, privacy, FAQ and insurance pages.
 * Back presses step through the web history before the screen itself handles them.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.media.UMImage;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.R;
import com.braredex.flight.events.SelectCityEvent;
import com.braredex.flight.model.bean.ShareItem;
import com.braredex.flight.utils.ShareManager;

public class ADDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.webView1)
    BridgeWebView webview;
    /**
     * The address from the adlink extra. It stays null when the extra is absent, and firstRequest
     * then loads the text "null" with the query suffix added.
     */
    public String url;
    public String title;
    public String remark;
    public Intent mIntent;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    public SelectCityEvent mSelectCityEvent;
    /**
     * Built in initView from title, url and remark. Each tap on rightBtn hands it to a new
     * ShareManager.
     */
    private ShareItem shareItem;
    private ShareManager shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_detail);
        CheckFirstRequest(0);
    }


    @Override
    public void initData() {
        mIntent = getIntent();
        // With no intent, url, title and remark keep their null defaults.
        if (mIntent != null) {
            url = mIntent.getStringExtra("adlink");
            title = mIntent.getStringExtra("title");
            remark = mIntent.getStringExtra("remark");
        }

    }

    @Override
    public String getTitleString() {
        // Known pages get a fixed localized title. Agreement pages map to user_agreement, privacy
        // pages to privacy_policy, FAQ pages to FAQ and insurance pages to jp_insurance_hint.
        // equals is exact, so an address with an added query or a different scheme falls through
        // to the final branch.
        if ("http://pc.pic.uhouzz.com/webapptest/htmls/homestay/homestayPolicy.html".equals(url) ||
                "http://pc.pic.uhouzz.com/webapptest/htmls/homestay/homestayPolicy-en.html".equals(url)
                ) {
            return getString(R.string.user_agreement);//用户协议
        } else if ("http://pc.pic.uhouzz.com/webapptest/htmls/custom/tailorPolicy.html".equals(url) ||
                "http://pc.pic.uhouzz.com/webapptest/htmls/custom/tailorPolicy-en.html".equals(url)
                ) {
            return getString(R.string.user_agreement);//用户协议
        } else if ("http://pc.pic.uhouzz.com/webapptest/htmls/flights/91flight-user-agreement.html".equals(url) ||
                "http://pc.pic.uhouzz.com/webapptest/htmls/flights/91flight-user-agreement.html".equals(url)
                ) {
            return getString(R.string.user_agreement);//用户协议
        } else if ("http://liuxuexiaodai.com/index.php/wechatapp/House/privacyClause".equals(url)) {
            return getString(R.string.privacy_policy);//隐私政策
        } else if ("http://pc.pic.uhouzz.com/webapptest/htmls/flights/91flight-privacy-policy.html".equals(url) ||
                "http://pc.pic.uhouzz.com/webapptest/htmls/flights/91flight-privacy-policy.html".equals(url)
                ) {
            return getString(R.string.privacy_policy);//隐私政策
        } else if ("http://pc.pic.uhouzz.com/webapptest/htmls/faq/faq-en.html".equals(url) ||
                "http://pc.pic.uhouzz.com/webapptest/htmls/faq/faq.html".equals(url)) {
            return getString(R.string.FAQ);//FAQ
        } else if ("http://pc.pic.uhouzz.com/webapptest/htmls/flights/air_insurance.html".equals(url)
                || "http://pc.pic.uhouzz.com/webapptest/htmls/flights/air_insurance_en.html".equals(url)
                ) {
            return getString(R.string.jp_insurance_hint);
        } else {
            // Any other page uses the title extra. A null or empty title shows as an empty string,
            // never null.
            return TextUtils.isEmpty(title)?"":title;
        }

    }

    @Override
    public void initView() {
        // Binding must come first; until it runs, rightBtn is null and the calls below would fail.
        ButterKnife.bind(this);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        rightBtn.setOnClickListener(this);
        shareItem = new ShareItem();
        shareItem.title = title;
        shareItem.targetUrl = url;
        // The share text falls back to the app name when remark is null or empty.
        shareItem.shareContent = TextUtils.isEmpty(remark)?getString(R.string.app_name):remark;
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon);
    }

    @Override
    public void firstRequest(int mState) {
        // The loading state is shown before the page loads. The chrome client below calls
        // showData(1) once progress reaches 100.
        showLoading(0);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported many times during a load. Only the 100 report ends loading,
                // and later page loads in the same view call showData again.
                if (newProgress == 100) {
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //允许JS打开新窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许加载js
        webview.getSettings().setJavaScriptEnabled(true);
        //允许缩放
        webview.getSettings().setSupportZoom(true);
        //显示缩放工具
        webview.getSettings().setBuiltInZoomControls(true);
        // Together with overview mode below, this lays the page out at its declared viewport width
        // and then zooms out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);
        //允许加载本地缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Returning true consumes every long press, so the web view's default long-press handling
        // does not run.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The web view gets a hardware layer on API 19 and above and a software layer below that.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Downloads are not handled inside the app. The download address goes to an ACTION_VIEW
        // intent so another app can open it.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // A fixed from query parameter is added to the address before loading.
        webview.loadUrl(url + "?from=uhouzzapp");
    }

    @Override
    public void onClick(View v) {
        //分享
        if (shareItem != null) {
            // Each tap builds a new ShareManager from the same shareItem. shareItem is null only
            // if initView has not run.
            shareManager = new ShareManager(mActivity, shareItem);
            shareManager.openShare();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history. Only when there is no page to go back to is the
        // key passed on to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
