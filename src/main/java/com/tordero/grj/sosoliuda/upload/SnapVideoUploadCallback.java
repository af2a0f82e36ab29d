package com.tordero.grj.sosoliuda.upload;

/**
 * 上传回调
 *
 */

public abstract class SnapVideoUploadCallback {

    /**
     * 上传进度
     *
     * @param uploadedSize 已上传文件大小
     * @param totalSize    总大小
     */
    public abstract void onUploadProgress(long uploadedSize, long totalSize);

    /**
     * 上传成功
     *
     * @param imageUrl 短视频封面地址
     * @param videoId  短视频id
     */
    public abstract void onUploadSucceed(String imageUrl, String videoId);

    /**
     * 上传失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void onUploadFailed(String code, String msg);

    /**
     * Token过期
     */
    public void onSTSTokenExpried() {
    }

}
