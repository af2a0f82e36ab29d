package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared trajectory; the content is a CardUserInfo with mapInfo.
 */
@MessageTag(value = "SS:MapMsg", flag = MessageTag.ISCOUNTED)
public class TrajectoryMapMessage extends JsonContentMessage {

    public TrajectoryMapMessage(byte[] data) {
        super(data);
    }

    private TrajectoryMapMessage(String content) {
        super(content);
    }

    public static TrajectoryMapMessage obtain(String content) {
        return new TrajectoryMapMessage(content);
    }
}
