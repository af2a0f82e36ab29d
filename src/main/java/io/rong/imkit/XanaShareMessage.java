package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * What another app shared into a chat; the content is a CardUserInfo with xanaInfo.
 */
@MessageTag(value = "SS:XanaShareMsg", flag = MessageTag.ISCOUNTED)
public class XanaShareMessage extends JsonContentMessage {

    public XanaShareMessage(byte[] data) {
        super(data);
    }

    private XanaShareMessage(String content) {
        super(content);
    }

    public static XanaShareMessage obtain(String content) {
        return new XanaShareMessage(content);
    }
}
