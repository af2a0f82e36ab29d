/*
 * Receives incoming SMS broadcasts, turns each PDU in the intent's "pdus" extra into an
 * SmsMessage, and pulls a code out of the message body with StringUtils.patternCode. Each
 * non-empty code is posted on EventBus under the tag "receiver_code".
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;

import org.simple.eventbus.EventBus;

public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("onReceive", "intent:" + intent);
        Object[] objs = (Object[]) intent.getExtras().get("pdus");
        for (Object obj : objs) {
            byte[] pdu = (byte[]) obj;
            SmsMessage sms = SmsMessage.createFromPdu(pdu);

            // 短信内容
            String message = sms.getMessageBody();
            // 短信来源
            String from = sms.getOriginatingAddress();
            LogUtils.e("短信来源", "from ：" + from);

            // Messages with an empty sender address are skipped before any code is extracted.
            if (!TextUtils.isEmpty(from)) {
                String code = StringUtils.patternCode(message);
                if (!TextUtils.isEmpty(code)) {
                    EventBus.getDefault().post(code,"receiver_code");
                }
            }
        }
    }
}
