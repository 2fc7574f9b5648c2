// Stand-in for JsBridge BridgeWebView (com.github.lzyzsd:jsbridge, not served): the same bridge as jsbridge.BridgeWebView, taking this package's handlers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

public class BridgeWebView extends jsbridge.BridgeWebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        super.registerHandler(handlerName, handler);
    }
}
