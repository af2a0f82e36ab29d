/*
 * Links page script and Java through JSON messages. Java calls go through post, which stores the
 * callback under a new callbackId, and dispatch, which runs the page's _handleMessageFromNative.
 * Page messages arrive through the injected NATIVE object, move to the main thread and are sorted
 * by receive. A responseId runs and drops the waiting Java callback. Otherwise the named or
 * default handler gets the data, plus a reply that answers the page's callbackId. The bridge
 * script is injected on every page finish, and load events are passed on to the client set through
 * setBridgeWebViewClient.
 */
package com.tordero.grj.sosoliuda.ui.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way message bridge to its page. The page gets window.WebViewJavascriptBridge
 * (registerHandler, callHandler, send) once it has loaded; messages travel as JSON objects with
 * handlerName, data, callbackId, responseId and responseData. A file input on the page opens the
 * image picker (request PictureConfig.CHOOSE_REQUEST, 188); the activity hands the result back
 * through onActivityCallBack.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * The name under which the Java object with send is exposed to the page; the injected script
     * calls it.
     */
    private static final String NATIVE = "WebViewJavascriptBridgeNative";
    /**
     * Script run at each page finish. It returns at once if the bridge already exists, keeps the
     * page's handlers and callbacks (ids js_cb_0, js_cb_1 and so on), and fires
     * WebViewJavascriptBridgeReady so the page knows when it can register handlers. Messages
     * without a handlerName go to window.WebViewJavascriptBridge._messageHandler.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function post(m,cb){if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}"
            + NATIVE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c)c(m.responseData);return;}"
            + "var r=m.callbackId?function(d){" + NATIVE + ".send(JSON.stringify({responseId:m.callbackId,responseData:d}));}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "if(h)h(m.data,r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /**
     * Handlers for named messages from the page, one per name; a later registration under the same
     * name replaces the earlier one.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's reply, keyed by callbackId; each is removed when its reply
     * arrives.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only for page messages that have no handlerName; replaced through setDefaultHandler.
     */
    private BridgeHandler defaultHandler = new DefaultHandler();
    private WebViewClient bridgeWebViewClient = new WebViewClient();
    /**
     * Counter for Java callback ids; it is pre-incremented, so the first id is java_cb_1.
     */
    private long uniqueId;
    /**
     * Set while the page's file input waits for the picker, and cleared once it is answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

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
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String message) {
                // JavascriptInterface methods run on a WebView background thread; posting moves
                // receive, the maps and loadUrl onto the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        receive(message);
                    }
                });
            }
        }, NATIVE);
        // Fixed as the real client so the bridge is always injected; a page's own client goes in
        // through setBridgeWebViewClient rather than setWebViewClient.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return bridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                bridgeWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Injected before the page client's onPageFinished, so the bridge already exists
                // when that runs; a repeated injection stops at the script's guard.
                view.loadUrl("javascript:" + BRIDGE_JS);
                bridgeWebViewClient.onPageFinished(view, url);
            }
        });
    }

    /** The page's own client: the bridge hands it every load event. */
    public void setBridgeWebViewClient(WebViewClient client) {
        bridgeWebViewClient = client;
    }

    public void setBridgeWebChromeClient(final WebChromeClient client) {
        // Only progress, title and the file chooser are forwarded, and client must not be null.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Returning false tells the WebView that no chooser is shown; the picker needs an
                // Activity to return its result to.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                // Kept until onActivityCallBack answers it; the activity must pass on the picker
                // result for request PictureConfig.CHOOSE_REQUEST.
                filePathCallback = callback;
                PictureSelector.create((Activity) getContext())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                return true;
            }
        });
    }

    /** Answers the page's file input: the picked files, or null when nothing was picked. */
    public void onActivityCallBack(Uri[] results) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            // Cleared so each file input is answered once; later calls do nothing.
            filePathCallback = null;
        }
    }

    /** Handles messages the page sends with no handler name. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, leaving any earlier handler for that name in place.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        post(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        post(null, data, responseCallback);
    }

    private void post(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                // For example, the third Java call with a callback gets java_cb_3, which the page
                // sends back as responseId.
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent.
            return;
        }
        dispatch(message);
    }

    private void dispatch(JSONObject message) {
        // The message is quoted as a JS string literal for JSON.parse on the page. "%" becomes
        // "%25" because loadUrl decodes percent escapes in javascript: URLs, so text such as "50%"
        // reaches the page unchanged.
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()).replace("%", "%25") + ");");
    }

    private void receive(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // A responseId marks the page's reply to an earlier Java call; the null fallback marks the
        // key as absent.
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            // Removed so each callback runs once; an unknown or repeated id is ignored.
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // The page asked for no reply, so nothing is sent.
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                dispatch(response);
            }
        };
        String handlerName = message.optString("handlerName", null);
        // A message without a handlerName goes to defaultHandler; a name with no registered
        // handler drops the message and sends no reply.
        BridgeHandler handler = handlerName == null ? defaultHandler : messageHandlers.get(handlerName);
        if (handler != null) {
            handler.handler(message.optString("data", null), reply);
        }
    }
}
