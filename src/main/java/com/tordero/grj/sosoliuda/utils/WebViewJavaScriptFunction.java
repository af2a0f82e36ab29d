package com.tordero.grj.sosoliuda.utils;

/**
 * Callback invoked when a JavaScript function is called from the web view.
 */
public interface WebViewJavaScriptFunction {
    /**
     * Receives one string tag from the page and no other arguments.
     */
    void onJsFunctionCalled( String tag );
}
