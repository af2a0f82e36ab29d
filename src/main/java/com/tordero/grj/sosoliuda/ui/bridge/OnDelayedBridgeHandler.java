/*
 * Wraps another bridge handler and forwards a call only when more than 1000 ms have passed since
 * the last forwarded call. Calls inside that window are dropped silently, so their callback never
 * runs.
 */
package com.tordero.grj.sosoliuda.ui.bridge;

public class OnDelayedBridgeHandler implements BridgeHandler{
    /** 点击的间隔时间 */
    private static final int INTERVAL_TIMEMILLIS = 1000;
    /**
     * Static, so one time window is shared by every instance. The constructor writes 1000 here,
     * which is far in the past, so the next call passes.
     */
    private static long mClickTimeMillis;
    private BridgeHandler mHandler;

    public OnDelayedBridgeHandler(BridgeHandler handler) {
        this.mHandler = handler;
        this.mClickTimeMillis = INTERVAL_TIMEMILLIS;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a forward at t=5000 ms blocks calls up to t=6000 inclusive, and the first call
        // at t=6001 passes. A null wrapped handler means nothing is ever forwarded or recorded.
        if (currentTimeMillis - mClickTimeMillis > INTERVAL_TIMEMILLIS && null != mHandler) {
            mClickTimeMillis = currentTimeMillis;
            mHandler.handler(data,function);
        }
    }

}
