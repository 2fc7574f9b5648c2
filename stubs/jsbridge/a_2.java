// Stand-in for JsBridge BridgeHandler (com.github.lzyzsd:jsbridge, not served), under the short name and package the code uses: a(data, callback) handles a call from the page.
package jsbridge;

public interface a_2 {

    void a(String data, d_2 callback);
}
