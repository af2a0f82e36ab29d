/*
 * Logs "message" for each received RongIM message and returns false, without reading the message
 * or the int argument.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 融云消息监听
 */

public class MyMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        //消息
        Log.e("MyMessageListener", "message");
        return false;
    }
}
