// Stand-in for JsBridge BridgeWebViewClient (com.github.lzyzsd:jsbridge, not served), under the short name and package the code uses: when a page has loaded it gives the page the bridge script.
package jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c_2 extends WebViewClient {

    private final BridgeWebView webView;

    public c_2(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
