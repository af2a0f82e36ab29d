// Stand-in for the RongCloud message library (io.rong.message): a file's name and size in bytes.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends FieldsMessage {
    public FileMessage(byte[] data) {
        super(data);
    }

    public String getName() {
        return get("name");
    }

    public long getSize() {
        return fields.optLong("size");
    }
}
