/*
 * Logs RongIM connection state changes at error level under the tag "MyMessageListener", one
 * Chinese message per state. Only the five listed states are logged, and any other state passes
 * through the switch silently. No reconnection or UI response happens here.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.util.Log;

import io.rong.imlib.RongIMClient;

/**
 * 融云聊天连接监听
 */

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {

            case CONNECTED:
                //连接成功
                Log.e("MyMessageListener", "连接成功");
                break;

            case DISCONNECTED:
                //断开连接
                Log.e("MyMessageListener", "断开连接");
                break;

            case CONNECTING:
                //连接中
                Log.e("MyMessageListener", "连接中");
                break;

            case NETWORK_UNAVAILABLE:
                //网络不可用
                Log.e("MyMessageListener", "网络不可用");
                break;

            // Another device logging in with this account is only logged here, not acted on.
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                //用户账户在其他设备登录，本机会被踢掉线
                Log.e("MyMessageListener", "用户账户在其他设备登录，本机会被踢掉线");
                break;
        }
    }
}
