/*
 * Sends a string payload, optionally with a callback that receives the reply.
 */
package com.tordero.grj.sosoliuda.ui.bridge;

public interface WebViewJavascriptBridge {
    void send(String data);
    void send(String data, CallBackFunction responseCallback);
}
