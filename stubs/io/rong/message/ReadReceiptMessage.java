// Stand-in for the RongCloud message library (io.rong.message): a read receipt.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends FieldsMessage {
    public ReadReceiptMessage(byte[] data) {
        super(data);
    }
}
