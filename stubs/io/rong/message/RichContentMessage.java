// Stand-in for the RongCloud message library (io.rong.message): an article: title, text and image.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends FieldsMessage {
    public RichContentMessage(byte[] data) {
        super(data);
    }
}
