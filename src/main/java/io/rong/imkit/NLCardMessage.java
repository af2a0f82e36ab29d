package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A personal card; the content is a CardUserInfo with userinfor.
 */
@MessageTag(value = "SS:CardMsg", flag = MessageTag.ISCOUNTED)
public class NLCardMessage extends JsonContentMessage {

    public NLCardMessage(byte[] data) {
        super(data);
    }

    private NLCardMessage(String content) {
        super(content);
    }

    public static NLCardMessage obtain(String content) {
        return new NLCardMessage(content);
    }
}
