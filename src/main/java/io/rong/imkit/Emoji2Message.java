package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A large emoji; the content is a CardUserInfo with emoji2Info.
 */
@MessageTag(value = "SS:Emoji2Msg", flag = MessageTag.ISCOUNTED)
public class Emoji2Message extends JsonContentMessage {

    public Emoji2Message(byte[] data) {
        super(data);
    }
}
