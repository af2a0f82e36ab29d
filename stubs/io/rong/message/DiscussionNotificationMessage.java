// Stand-in for the RongCloud message library (io.rong.message): a discussion notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:DizNtf", flag = MessageTag.ISPERSISTED)
public class DiscussionNotificationMessage extends FieldsMessage {
    public DiscussionNotificationMessage(byte[] data) {
        super(data);
    }
}
