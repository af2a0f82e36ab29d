// Stand-in for the RongCloud message library (io.rong.message): an image message with its thumbnail,
// local and remote uris; "content" carries the thumbnail as base64 when the sender gave one.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends FieldsMessage {
    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.put("thumUri", thumbUri);
        message.put("localPath", localUri);
        message.put("full", isFull);
        return message;
    }

    public Uri getThumUri() {
        return getUri("thumUri");
    }

    public void setThumUri(Uri thumUri) {
        put("thumUri", thumUri);
    }

    public Uri getLocalUri() {
        return getUri("localPath");
    }

    public Uri getRemoteUri() {
        return getUri("imageUri");
    }

    public void setRemoteUri(Uri remoteUri) {
        put("imageUri", remoteUri);
    }

    public String getBase64() {
        return get("content");
    }
}
