// Stand-in for JsBridge BridgeWebView (com.github.lzyzsd:jsbridge, not served): the same bridge as jsbridge.BridgeWebView, whose registerHandler takes this package's handlers, as they extend jsbridge's.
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
}
