// Stand-in for JsBridge CallBackFunction (com.github.lzyzsd:jsbridge, not served), in the package the code uses: onCallBack(data) receives an answer.
package jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
