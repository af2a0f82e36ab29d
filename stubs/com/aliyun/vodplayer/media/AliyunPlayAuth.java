// Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): which video to play (its id) and the
// play authorization, made by AliyunPlayAuthBuilder.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    private String vid;
    private String quality;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public static class AliyunPlayAuthBuilder {
        private final AliyunPlayAuth auth = new AliyunPlayAuth();

        public void setVid(String vid) {
            auth.vid = vid;
        }

        public void setQuality(String quality) {
            auth.quality = quality;
        }

        public void setPlayAuth(String playAuth) {
            auth.playAuth = playAuth;
        }

        public AliyunPlayAuth build() {
            return auth;
        }
    }
}
