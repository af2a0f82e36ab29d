package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A shared good; the content is a CardUserInfo with mGoodsInfo.
 */
@MessageTag(value = "SS:GoodsMsg", flag = MessageTag.ISCOUNTED)
public class GoodsMessage extends JsonContentMessage {

    public GoodsMessage(byte[] data) {
        super(data);
    }

    private GoodsMessage(String content) {
        super(content);
    }

    public static GoodsMessage obtain(String content) {
        return new GoodsMessage(content);
    }
}
