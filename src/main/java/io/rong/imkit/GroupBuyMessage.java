package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * An invitation to buy together; the content is a CardUserInfo with groupBuyingInfo.
 */
@MessageTag(value = "SS:GroupBuyMsg", flag = MessageTag.ISCOUNTED)
public class GroupBuyMessage extends JsonContentMessage {

    public GroupBuyMessage(byte[] data) {
        super(data);
    }

    private GroupBuyMessage(String content) {
        super(content);
    }

    public static GroupBuyMessage obtain(String content) {
        return new GroupBuyMessage(content);
    }
}
