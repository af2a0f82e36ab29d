// Stand-in for the RongCloud message library (io.rong.message): a profile notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ProfileNtf", flag = MessageTag.ISPERSISTED)
public class ProfileNotificationMessage extends FieldsMessage {
    public ProfileNotificationMessage(byte[] data) {
        super(data);
    }
}
