package io.rong.imkit;

import io.rong.imlib.MessageTag;

/**
 * A link; the content is a CardUserInfo with webUrlInfo.
 */
@MessageTag(value = "SS:WebUrlMsg", flag = MessageTag.ISCOUNTED)
public class WebUrlMessage extends JsonContentMessage {

    public WebUrlMessage(byte[] data) {
        super(data);
    }

    private WebUrlMessage(String content) {
        super(content);
    }

    public static WebUrlMessage obtain(String content) {
        return new WebUrlMessage(content);
    }
}
