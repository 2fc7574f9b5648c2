// Stand-in for JsBridge BridgeHandler (com.github.lzyzsd:jsbridge, not served): handles a call from the page; shares the bridge in package jsbridge through jsbridge.BridgeHandler.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler extends jsbridge.BridgeHandler {

    void handler(String data, CallBackFunction function);

    @Override
    default void handler(String data, final jsbridge.CallBackFunction function) {
        if (function == null || function instanceof CallBackFunction) {
            handler(data, (CallBackFunction) function);
        } else {
            handler(data, (CallBackFunction) function::onCallBack);
        }
    }
}
