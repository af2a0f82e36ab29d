package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * An exclusive red packet; the content is a CardUserInfo with redPacketInfo.
 */
@MessageTag(value = "SS:RedPacketMsg", flag = MessageTag.ISCOUNTED)
public class RedPacketMessage extends JsonContentMessage {

    public RedPacketMessage(byte[] data) {
        super(data);
    }

    private RedPacketMessage(String content) {
        super(content);
    }

    public static RedPacketMessage obtain(String content) {
        return new RedPacketMessage(content);
    }
}
