// Stand-in for the RongCloud message library (io.rong.message): a command notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:CmdNtf", flag = MessageTag.ISPERSISTED)
public class CommandNotificationMessage extends FieldsMessage {
    public CommandNotificationMessage(byte[] data) {
        super(data);
    }
}
