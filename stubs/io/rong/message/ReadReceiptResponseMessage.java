// Stand-in for the RongCloud message library (io.rong.message): a read receipt response.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:RRRspMsg", flag = MessageTag.NONE)
public class ReadReceiptResponseMessage extends FieldsMessage {
    public ReadReceiptResponseMessage(byte[] data) {
        super(data);
    }
}
