// Stand-in for the RongCloud message library (io.rong.message): a voice message; "content" carries the
// audio as base64 when the sender gave it, "duration" is in seconds.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends FieldsMessage {
    public VoiceMessage(byte[] data) {
        super(data);
    }

    public Uri getUri() {
        return getUri("uri");
    }

    public void setUri(Uri uri) {
        put("uri", uri);
    }

    public int getDuration() {
        return fields.optInt("duration");
    }

    public String getBase64() {
        return get("content");
    }
}
