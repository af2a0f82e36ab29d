package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared circle post; the content is a CardUserInfo with postInfo.
 */
@MessageTag(value = "SS:PostMsg", flag = MessageTag.ISCOUNTED)
public class PostMessage extends JsonContentMessage {

    public PostMessage(byte[] data) {
        super(data);
    }

    private PostMessage(String content) {
        super(content);
    }

    public static PostMessage obtain(String content) {
        return new PostMessage(content);
    }
}
