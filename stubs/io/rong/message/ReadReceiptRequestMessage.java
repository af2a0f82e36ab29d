// Stand-in for the RongCloud message library (io.rong.message): a read receipt request.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:RRReqMsg", flag = MessageTag.NONE)
public class ReadReceiptRequestMessage extends FieldsMessage {
    public ReadReceiptRequestMessage(byte[] data) {
        super(data);
    }
}
