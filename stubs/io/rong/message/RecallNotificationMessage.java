// Stand-in for the RongCloud message library (io.rong.message): the notice left where a message was recalled.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends FieldsMessage {
    public RecallNotificationMessage(byte[] data) {
        super(data);
    }
}
