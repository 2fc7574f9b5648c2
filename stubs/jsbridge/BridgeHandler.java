// Stand-in for JsBridge BridgeHandler (com.github.lzyzsd:jsbridge, not served), in the package the code uses: handler(data, function) handles a call from the page.
package jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
