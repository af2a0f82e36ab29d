package io.rong.imkit;

import android.net.Uri;

import com.google.gson.Gson;

import io.rong.imlib.MessageTag;

/**
 * A short video; the content is a CardUserInfo with mediaInfo, completed once the video is
 * uploaded. The local file it was sent from is kept beside it on the sending side.
 */
@MessageTag(value = "SS:SnapVideoMsg", flag = MessageTag.ISCOUNTED)
public class SnapVideoMessage extends JsonContentMessage {
    private Uri localPath;

    public SnapVideoMessage(byte[] data) {
        super(data);
    }

    private SnapVideoMessage(String content) {
        super(content);
    }

    public static SnapVideoMessage obtain(SnapVideoInfo info) {
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.mediaInfo = info;
        return new SnapVideoMessage(new Gson().toJson(cardUserInfo));
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }
}
