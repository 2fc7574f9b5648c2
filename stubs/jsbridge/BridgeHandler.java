// Stand-in for JsBridge BridgeHandler (com.github.lzyzsd:jsbridge, not served), in the package the code uses: the real name over the short a_2.
package jsbridge;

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
