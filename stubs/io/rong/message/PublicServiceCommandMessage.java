// Stand-in for the RongCloud message library (io.rong.message): a public service command.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:PSCmd", flag = MessageTag.NONE)
public class PublicServiceCommandMessage extends FieldsMessage {
    public PublicServiceCommandMessage(byte[] data) {
        super(data);
    }
}
