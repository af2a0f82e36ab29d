// Stand-in for the RongCloud message library (io.rong.message): a contact (friend request) notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends FieldsMessage {
    public ContactNotificationMessage(byte[] data) {
        super(data);
    }
}
