// Stand-in for the RongCloud message library (io.rong.message): a public service message of several articles.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:PSMultiImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceMultiRichContentMessage extends FieldsMessage {
    public PublicServiceMultiRichContentMessage(byte[] data) {
        super(data);
    }
}
