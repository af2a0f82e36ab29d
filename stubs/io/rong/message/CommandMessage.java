// Stand-in for the RongCloud message library (io.rong.message): a command message, not shown.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends FieldsMessage {
    public CommandMessage(byte[] data) {
        super(data);
    }
}
