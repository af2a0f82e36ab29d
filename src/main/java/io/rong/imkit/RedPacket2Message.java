package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * An ordinary red packet; the content is a CardUserInfo with redPacketInfo.
 */
@MessageTag(value = "SS:RedPacket2Msg", flag = MessageTag.ISCOUNTED)
public class RedPacket2Message extends JsonContentMessage {

    public RedPacket2Message(byte[] data) {
        super(data);
    }

    private RedPacket2Message(String content) {
        super(content);
    }

    public static RedPacket2Message obtain(String content) {
        return new RedPacket2Message(content);
    }
}
