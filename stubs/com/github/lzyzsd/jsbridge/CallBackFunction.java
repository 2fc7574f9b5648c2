// Stand-in for JsBridge CallBackFunction (com.github.lzyzsd:jsbridge, not served): receives an answer; shares the bridge in package jsbridge through its short name d_2.
package com.github.lzyzsd.jsbridge;

import jsbridge.d_2;

public interface CallBackFunction extends d_2 {

    void onCallBack(String data);

    @Override
    default void a(String data) {
        onCallBack(data);
    }
}
