package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared circle; the content is a CardUserInfo with circleInfo.
 */
@MessageTag(value = "SS:CircleMsg", flag = MessageTag.ISCOUNTED)
public class StrollCircleMessage extends JsonContentMessage {

    public StrollCircleMessage(byte[] data) {
        super(data);
    }

    private StrollCircleMessage(String content) {
        super(content);
    }

    public static StrollCircleMessage obtain(String content) {
        return new StrollCircleMessage(content);
    }
}
