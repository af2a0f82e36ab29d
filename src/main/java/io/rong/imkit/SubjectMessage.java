package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared topic subject; the content is a CardUserInfo with subjectInfo.
 */
@MessageTag(value = "SS:SubjectMsg", flag = MessageTag.ISCOUNTED)
public class SubjectMessage extends JsonContentMessage {

    public SubjectMessage(byte[] data) {
        super(data);
    }

    private SubjectMessage(String content) {
        super(content);
    }

    public static SubjectMessage obtain(String content) {
        return new SubjectMessage(content);
    }
}
