/*
 * Shows the user agreement in a WebView, loading ApiEndpoints.webappBaseUrl joined with
 * PROTOCOL_PATH once initViews runs.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;

/**
 * The user agreement that registering and logging in accept, shown from the server's web pages.
 */
public class UserProtocolActivity extends BaseActivity {
    /**
     * Appended as-is to ApiEndpoints.webappBaseUrl, so the full address is the two strings joined.
     */
    public static final String PROTOCOL_PATH = "htmls/flights/flight-user-agreement.html";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.activity_user_protocol)
    LinearLayout activityUserProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
    }

    @Override
    public void loadData(int type) {
        webView.loadUrl(ApiEndpoints.webappBaseUrl + PROTOCOL_PATH);
    }

    @Override
    public void initData() {
        // The back button shows a close icon on this screen.
        back.setImageResource(R.drawable.ic_close);
    }

    @Override
    public void initViews() {
        // With a WebViewClient set, links tapped in the agreement load in this WebView instead of
        // going to a browser app. It is set before loadData, so the first load already uses it.
        webView.setWebViewClient(new WebViewClient());
        loadData(0);
    }

    @Override
    public String getTitleText() {
        return "用户协议";
    }
}
