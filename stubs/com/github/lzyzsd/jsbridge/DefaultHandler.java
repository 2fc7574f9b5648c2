// Stand-in for JsBridge DefaultHandler (com.github.lzyzsd:jsbridge, not served): takes page calls no named handler takes and answers with an empty string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
