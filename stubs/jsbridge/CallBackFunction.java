// Stand-in for JsBridge CallBackFunction (com.github.lzyzsd:jsbridge, not served), in the package the code uses: the real name over the short d_2.
package jsbridge;

public interface CallBackFunction extends d_2 {

    void onCallBack(String data);

    @Override
    default void a(String data) {
        onCallBack(data);
    }
}
