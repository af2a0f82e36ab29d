// Stand-in for the RongCloud IM client library (io.rong.imlib.TypingMessage): the typing notice message.
package io.rong.imlib.TypingMessage;

import io.rong.imlib.MessageTag;
import io.rong.message.FieldsMessage;

@MessageTag(value = "RC:TypSts", flag = MessageTag.STATUS)
public class TypingStatusMessage extends FieldsMessage {
    public TypingStatusMessage(byte[] data) {
        super(data);
    }
}
