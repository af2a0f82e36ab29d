// Stand-in for the RongCloud message library (io.rong.message): a public service article.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:PSImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceRichContentMessage extends FieldsMessage {
    public PublicServiceRichContentMessage(byte[] data) {
        super(data);
    }
}
