// Stand-in for JsBridge BridgeWebViewClient (com.github.lzyzsd:jsbridge, not served), in the package the code uses: when a page has loaded it gives the page the bridge script.
package jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Unlike JsBridge's own client, this one does not override URL loading, so no bridge URLs are
 * caught here.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
