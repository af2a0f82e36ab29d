/*
 * Receives the string reply that a bridge handler passes back.
 */
package com.tordero.grj.sosoliuda.ui.bridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
