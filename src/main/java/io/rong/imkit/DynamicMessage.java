package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared dynamic; the content is a CardUserInfo with dynamicInfo.
 */
@MessageTag(value = "SS:DynamicMsg", flag = MessageTag.ISCOUNTED)
public class DynamicMessage extends JsonContentMessage {

    public DynamicMessage(byte[] data) {
        super(data);
    }

    private DynamicMessage(String content) {
        super(content);
    }

    public static DynamicMessage obtain(String content) {
        return new DynamicMessage(content);
    }
}
