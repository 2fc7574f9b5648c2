// Stand-in for JsBridge CallBackFunction (com.github.lzyzsd:jsbridge, not served), under the short name and package the code uses: a(data) receives an answer.
package jsbridge;

public interface d_2 {

    void a(String data);
}
