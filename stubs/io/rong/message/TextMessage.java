// Stand-in for the RongCloud message library (io.rong.message): a text message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends FieldsMessage {
    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        super(data);
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.put("content", text);
        return message;
    }

    public String getContent() {
        return get("content");
    }
}
