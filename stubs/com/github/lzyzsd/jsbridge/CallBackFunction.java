// Stand-in for JsBridge CallBackFunction (com.github.lzyzsd:jsbridge, not served): receives an answer; shares the bridge in package jsbridge through jsbridge.CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction extends jsbridge.CallBackFunction {

    @Override
    void onCallBack(String data);
}
