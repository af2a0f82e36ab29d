// Stand-in for the RongCloud message library (io.rong.message): a small grey notice in a conversation.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends FieldsMessage {
    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        super(data);
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notification = new InformationNotificationMessage();
        notification.put("message", message);
        return notification;
    }
}
