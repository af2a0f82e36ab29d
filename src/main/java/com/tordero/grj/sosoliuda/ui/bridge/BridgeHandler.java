/*
 * Handles a string payload and may reply through the given callback.
 */
package com.tordero.grj.sosoliuda.ui.bridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
