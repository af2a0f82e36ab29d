// Stand-in for the RongCloud message library (io.rong.message): the handshake message, not shown.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HsMsg", flag = MessageTag.NONE)
public class HandshakeMessage extends FieldsMessage {
    public HandshakeMessage(byte[] data) {
        super(data);
    }
}
