// Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): what the player knows of the prepared video.
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
    private final String title;

    AliyunMediaInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
