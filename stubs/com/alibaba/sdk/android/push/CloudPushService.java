// Stand-in for the Alibaba push SDK (com.alibaba.sdk.android.push): the push channel of this device. No
// push cloud is reached here; the channel is a switch kept in this process, on until turned off, and
// its status answers "on" or "off".
package com.alibaba.sdk.android.push;

public class CloudPushService {
    private boolean channelOn = true;

    public void checkPushChannelStatus(CommonCallback callback) {
        callback.onSuccess(channelOn ? "on" : "off");
    }

    public void turnOnPushChannel(CommonCallback callback) {
        channelOn = true;
        callback.onSuccess("success");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        channelOn = false;
        callback.onSuccess("success");
    }
}
