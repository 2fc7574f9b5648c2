// Stand-in for JsBridge BridgeHandler (com.github.lzyzsd:jsbridge, not served): handles a call from the page; shares the bridge in package jsbridge through its short name a_2.
package com.github.lzyzsd.jsbridge;

import jsbridge.a_2;
import jsbridge.d_2;

public interface BridgeHandler extends a_2 {

    void handler(String data, CallBackFunction function);

    @Override
    default void a(String data, final d_2 callback) {
        if (callback == null || callback instanceof CallBackFunction) {
            handler(data, (CallBackFunction) callback);
        } else {
            handler(data, callback::a);
        }
    }
}
