// Stand-in for the unserved JsBridge library (com.github.lzyzsd:jsbridge): a WebView whose page and
// native code call each other's named handlers, each call optionally answered once.
//
// Page -> native: the page calls WebViewJavascriptBridge.callHandler(name, data, callback); the
// injected script (BRIDGE_JS, added by BridgeWebViewClient.onPageFinished) forwards it to the
// JavaScript interface "WebViewJavascriptBridgeNative" as send(name, data, callbackId), which runs
// handleMessageFromPage on the main thread; the handler's CallBackFunction answers through
// WebViewJavascriptBridge._callback(callbackId, data).
// Native -> page: callHandler(name, data, callback) evaluates
// WebViewJavascriptBridge._call(name, data, callbackId); the page's handler answers through the
// interface's response(callbackId, data), which runs handleResponseFromPage on the main thread.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String NATIVE_INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    /** Defines window.WebViewJavascriptBridge in the page. */
    static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var handlers = {}, callbacks = {}, nextId = 1;"
            + "function text(d) { return d == null ? '' : (typeof d === 'string' ? d : JSON.stringify(d)); }"
            + "window.WebViewJavascriptBridge = {"
            + "registerHandler: function(name, fn) { handlers[name] = fn; },"
            + "callHandler: function(name, data, cb) {"
            + "  var id = '';"
            + "  if (cb) { id = 'js_' + (nextId++); callbacks[id] = cb; }"
            + "  " + NATIVE_INTERFACE_NAME + ".send(name, text(data), id);"
            + "},"
            + "_call: function(name, data, id) {"
            + "  var fn = handlers[name];"
            + "  if (fn) { fn(data, function(r) { " + NATIVE_INTERFACE_NAME + ".response(id, text(r)); }); }"
            + "},"
            + "_callback: function(id, data) {"
            + "  var cb = callbacks[id];"
            + "  if (cb) { delete callbacks[id]; cb(data); }"
            + "}"
            + "};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextCallbackId = 1;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler; callback may be null when no answer is wanted. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = "native_" + nextCallbackId++;
        if (callback != null) {
            callbacks.put(id, callback);
        }
        runJs("WebViewJavascriptBridge._call(" + quote(handlerName) + "," + quote(data) + "," + quote(id) + ")");
    }

    /** A call from the page: runs the registered handler; unknown names are ignored. */
    public void handleMessageFromPage(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                // The page sends an empty id when it wants no answer.
                if (!TextUtils.isEmpty(callbackId)) {
                    runJs("WebViewJavascriptBridge._callback(" + quote(callbackId) + "," + quote(answer) + ")");
                }
            }
        });
    }

    /** The page's answer to callHandler: runs the callback once. */
    public void handleResponseFromPage(String callbackId, String data) {
        CallBackFunction callback = callbacks.remove(callbackId);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    private void runJs(String js) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(js, null));
        }
    }

    /** A JavaScript string literal of s (also safe for the two line separators JSON allows raw). */
    private static String quote(String s) {
        return JSONObject.quote(s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /** Called by the page on a WebView thread; the work is moved to the main thread. */
    public class NativeInterface {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> handleMessageFromPage(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void response(String callbackId, String data) {
            mainHandler.post(() -> handleResponseFromPage(callbackId, data));
        }
    }
}
