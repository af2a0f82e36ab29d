package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * Tells a subject's author of a comment; the content is a SubjectCmtNtfMsgInfo1.
 */
@MessageTag(value = "SS:SubjectCmtNtfMsg", flag = MessageTag.ISCOUNTED)
public class SubjectCmtNotifyMessage1 extends JsonContentMessage {

    public SubjectCmtNotifyMessage1(byte[] data) {
        super(data);
    }
}
