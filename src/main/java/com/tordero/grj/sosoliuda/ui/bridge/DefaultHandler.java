package com.tordero.grj.sosoliuda.ui.bridge;

/**
 * Answers messages the page sends without a handler name: an empty reply, so the page's
 * callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
