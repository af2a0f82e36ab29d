package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A gift package; the content is a CardUserInfo with giftInfo.
 */
@MessageTag(value = "SS:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends JsonContentMessage {

    public GiftMessage(byte[] data) {
        super(data);
    }

    private GiftMessage(String content) {
        super(content);
    }

    public static GiftMessage obtain(String content) {
        return new GiftMessage(content);
    }
}
