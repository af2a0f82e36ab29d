// Stand-in for the RongCloud message library (io.rong.message): a suspend message, not shown.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SpMsg", flag = MessageTag.NONE)
public class SuspendMessage extends FieldsMessage {
    public SuspendMessage(byte[] data) {
        super(data);
    }
}
