// Stand-in for the RongCloud message library (io.rong.message): the command that recalls a message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:RcCmd", flag = MessageTag.NONE)
public class RecallCommandMessage extends FieldsMessage {
    public RecallCommandMessage(byte[] data) {
        super(data);
    }
}
