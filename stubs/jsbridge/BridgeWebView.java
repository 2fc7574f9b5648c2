// Stand-in for JsBridge BridgeWebView (com.github.lzyzsd:jsbridge, not served), in the package the code uses: keeps the handlers by name plus a default one, hands page calls to them, and sends native calls to the page's WebViewJavascriptBridge.
package jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String BRIDGE_NAME = "AppBridge";
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "init:function(f){},"
            + "registerHandler:function(name,f){handlers[name]=f;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + BRIDGE_NAME + ".send(name,data==null?'':String(data),id);},"
            + "_handleResponseFromNative:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}},"
            + "_handleMessageFromNative:function(m){var f=handlers[m.handlerName];if(f){f(m.data,function(r){"
            + "if(m.callbackId){" + BRIDGE_NAME + ".response(m.callbackId,r==null?'':String(r));}});}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Starts as null in this stub, while JsBridge starts with its own default handler that answers
     * every call. Here, a page call to a name with no registered handler goes nowhere: receive
     * returns false and the page's callback never fires until setDefaultHandler is called.
     */
    private BridgeHandler defaultHandler;
    private long uniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new PageBridge(), BRIDGE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The guard drops any message sent before onPageFinished has injected the bridge script.
        // JsBridge instead holds such startup messages and sends them once the page has loaded.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + message + ");", null);
    }

    public boolean receive(String handlerName, String data, CallBackFunction responseCallback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return false;
        }
        handler.handler(data, responseCallback);
        return true;
    }

    public boolean respond(String callbackId, String data) {
        CallBackFunction callback = responseCallbacks.remove(callbackId);
        if (callback == null) {
            return false;
        }
        callback.onCallBack(data);
        return true;
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void answerPage(final String callbackId, String data) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleResponseFromNative("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(data == null ? "" : data) + ");", null);
    }

    private final class PageBridge {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    receive(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            answerPage(callbackId, answer);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    respond(callbackId, data);
                }
            });
        }
    }
}
