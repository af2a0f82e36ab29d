// Stand-in for the RongCloud message library (io.rong.message): a group notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GrpNtf", flag = MessageTag.ISPERSISTED)
public class GroupNotificationMessage extends FieldsMessage {
    public GroupNotificationMessage(byte[] data) {
        super(data);
    }
}
