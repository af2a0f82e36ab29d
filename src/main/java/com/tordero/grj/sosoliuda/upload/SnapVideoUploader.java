/*
 * Adapter for the upload SDK's callback: each of the four SDK events is passed on to the
 * SnapVideoUploadCallback set with setCallback, and events are dropped while no callback is set.
 * The class is abstract, so it is used through a subclass.
 */
package com.tordero.grj.sosoliuda.upload;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;

/**
 * 阿里上传回调：把上传结果转给 SnapVideoUploadCallback
 *
 */

public abstract class SnapVideoUploader implements VODSVideoUploadCallback {

    /**
     * Receiver of every forwarded event; it is null until setCallback is called and can be
     * replaced between uploads.
     */
    private SnapVideoUploadCallback callback;

    public void setCallback(SnapVideoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUploadSucceed(String videoId, String imageUrl) {
        if (callback != null) {
            callback.onUploadSucceed(imageUrl, videoId);
        }
    }

    @Override
    public void onUploadFailed(String code, String message) {
        if (callback != null) {
            callback.onUploadFailed(code, message);
        }
    }

    @Override
    public void onUploadProgress(long uploadedSize, long totalSize) {
        if (callback != null) {
            callback.onUploadProgress(uploadedSize, totalSize);
        }
    }

    @Override
    public void onSTSTokenExpried() {
        if (callback != null) {
            callback.onSTSTokenExpried();
        }
    }
}
