// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.session): what one upload
// sends (the video and its cover image) and the credentials it uses.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private String imagePath;
    private String videoPath;
    /**
     * Only the two paths are read back, by the upload stub; credentials, transcode flag, video
     * info and client settings are stored without effect, whereas the SDK uses them for the
     * upload.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expriedTime;
    private boolean isTranscode;
    private SvideoInfo svideoInfo;
    private VodHttpClientConfig vodHttpClientConfig;

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Builder {
        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setImagePath(String imagePath) {
            info.imagePath = imagePath;
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            info.videoPath = videoPath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            info.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            info.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            info.securityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            info.expriedTime = expriedTime;
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            info.isTranscode = isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            info.svideoInfo = svideoInfo;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig vodHttpClientConfig) {
            info.vodHttpClientConfig = vodHttpClientConfig;
            return this;
        }

        public VodSessionCreateInfo build() {
            return info;
        }
    }
}
