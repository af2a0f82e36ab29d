// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload). There is no video cloud
// here: an upload reads the video and the cover image it was given, on a worker thread. When both can
// be read it succeeds: the video id is derived from the video file (its path, size and time), and the
// image url is the cover file's uri; the video is then found by that id (videoFile). When either
// cannot be read it fails with code "FileNotExist".
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private static final Map<String, File> UPLOADED = new ConcurrentHashMap<>();
    private volatile boolean cancelled;

    public VODSVideoUploadClientImpl(Context context) {
    }

    /** The file an upload of this process stored under the video id, or null. */
    public static File videoFile(String videoId) {
        return videoId == null ? null : UPLOADED.get(videoId);
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File video = new File(info.getVideoPath() == null ? "" : info.getVideoPath());
                File image = new File(info.getImagePath() == null ? "" : info.getImagePath());
                long total = video.length() + image.length();
                try {
                    long read = readAll(video) + readAll(image);
                    if (cancelled) {
                        return;
                    }
                    callback.onUploadProgress(read, total);
                } catch (IOException e) {
                    callback.onUploadFailed("FileNotExist", e.getMessage());
                    return;
                }
                String key = video.getAbsolutePath() + "|" + video.length() + "|" + video.lastModified();
                String videoId = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                UPLOADED.put(videoId, video);
                callback.onUploadSucceed(videoId, Uri.fromFile(image).toString());
            }
        }).start();
    }

    private long readAll(File file) throws IOException {
        long count = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n = in.read(buffer); n > 0 && !cancelled; n = in.read(buffer)) {
                count += n;
            }
        }
        return count;
    }

    /** The credentials are not checked here, so a new token changes nothing. */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }

    /** An upload here runs straight through: there is nothing to pause or resume. */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void release() {
        cancelled = true;
    }
}
