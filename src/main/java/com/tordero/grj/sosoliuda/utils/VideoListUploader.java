package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.AliyunSTSInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.upload.AuthInfo;
import com.tordero.grj.sosoliuda.upload.InvalidAuthInfoException;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadAliImp;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频上传队列
 */
public class VideoListUploader {

    private SnapVideoUploadAliImp uploadingTask;
    private LocalMedia.SnapVideoUploadCallback callback;
    private int curIndex = 0;
    private Map<String, SnapVideoUploadAliImp> map = new LinkedHashMap<>();
    private List<LocalMedia> videoList = new ArrayList<>();
    private boolean isComplted = true;
    private Context mContext;
    private AuthInfo mAuthInfo;
    private LocalMedia uploadingMedia;

    public VideoListUploader(Context context) {
        mContext = context;
    }

    public void getSTSToken(final LocalMedia.SnapVideoUploadCallback callback) {
        ObjectRequest.getInstance().getAliCloudAuthInfo()
                .subscribe(new HttpSubscriber<AliyunSTSInfoResponse>() {
                    // next(true) with no token fails the head of the list, as a failed upload
                    // does, and moves on to the next video.
                    @Override
                    public void onNext(AliyunSTSInfoResponse bean) {
                        if (bean == null || bean.get_aliyun_sts_info_response == null ||
                                bean.get_aliyun_sts_info_response.sts_info == null) {
                            next(true);
                            LogUtils.d("video", "VideoListUploader--getSTSToken--onNext-获取阿里云上传鉴权信息失败" +
                                    "--curIndex："+curIndex+"----------->");
                            return;
                        }
                        AliyunSTSInfoResponse.GetAliyunStsInfoResponseBean.StsInfoBean stsInfoBean =
                                bean.get_aliyun_sts_info_response.sts_info;
                        // A fresh AuthInfo replaces any earlier one; the upload task built in
                        // next() receives it.
                        mAuthInfo = new AuthInfo();
                        mAuthInfo.accessKeyId = stsInfoBean.access_key_id;
                        mAuthInfo.accessKeySecret = stsInfoBean.access_key_secret;
                        mAuthInfo.expriedTime = stsInfoBean.expiration;
                        mAuthInfo.securityToken = stsInfoBean.security_token;
                        next();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        next(true);
                        LogUtils.d("video", "VideoListUploader--getSTSToken--onError-获取阿里云上传鉴权信息失败" +
                                "--curIndex："+curIndex+"----------->");
                    }
                });
    }

    /**
     * Adding a video only queues it; uploads begin with start().
     */
    public void addTask(LocalMedia video) {
        videoList.add(video);
    }

    public void start() {
        curIndex = 0;
        next();
    }

    public void next() {
        next(false);
    }

    /**
     * A retry, or a missing token, leaves the head of the list in place; a retry without a token (its
     * request failed) then fails the head and drops it. Only a normal step with a token removes the
     * head before it is uploaded.
     */
    public void next(boolean isRetry) {
        // isComplted becomes true again only when the list is found empty.
        isComplted = false;
        uploadingMedia = null;
        if (videoList.isEmpty()) {
            isComplted = true;
            return;
        }
        final LocalMedia media = isRetry ? !videoList.isEmpty() ? videoList.get(0) : null :
                mAuthInfo == null ? videoList.get(0) : videoList.remove(0);
        if (media == null) {
            uploadingTask = null;
            isComplted = true;
            return;
        }
        if (mAuthInfo != null) {
            // The callback field is replaced on every step, so the handlers below report through
            // the callback of the video taken last.
            callback = media.callback;
            uploadingMedia = media;
            String videoPath = media.getPath();
            String imgPath = SnapVideoUtils.getVideoFrameImgPath(videoPath);
            uploadingTask = new SnapVideoUploadAliImp(imgPath, videoPath);
            uploadingTask.setAuthInfo(mAuthInfo);
            try {
                uploadingTask.init(mContext);
                uploadingTask.upload(new SnapVideoUploadCallback() {
                    @Override
                    public void onUploadSucceed(String videoId, String imageUrl) {
                        callback.onUploadSucceed(videoId, imageUrl, media);
                        LogUtils.d("video", "VideoListUploader--next--onUploadSucceed--curIndex："+curIndex+"----------->");
                        // The task is released before the next step, which creates a new one.
                        uploadingTask.release();
                        next();
                    }

                    @Override
                    public void onUploadFailed(String code, String message) {
                        callback.onUploadFailed(code, message, media);
                        LogUtils.d("video", "VideoListUploader--next--onUploadFailed--curIndex："+curIndex+
                                "----code:"+code+"--message:"+message+"----->");
                        // The caller drops a failed video, so the queue moves on to the next one.
                        uploadingTask.release();
                        next();
                    }

                    @Override
                    public void onUploadProgress(long uploadedSize, long totalSize) {
                        callback.onUploadProgress(uploadedSize, totalSize, media);
                        LogUtils.d("video", "VideoListUploader--next--onUploadProgress--curIndex："+curIndex+
                                "-----------:"+uploadedSize*1.0/totalSize*100+"%");
                    }

                    @Override
                    public void onSTSTokenExpried() {
                        // The token is cleared so the next step fetches a new one; once it
                        // arrives, next() continues from the current head of the list.
                        mAuthInfo = null;
                        videoList.add(0, media);
                        uploadingMedia = null;

                        LogUtils.d("video", "VideoListUploader--next--onSTSTokenExpried--curIndex：-----------");
                        getSTSToken(callback);
                    }
                });
            } catch (InvalidAuthInfoException e) {
                // init failed before the upload client was made, so there is nothing to release;
                // the queue moves on to the next video.
                callback.onUploadFailed("1000", "--InvalidAuthInfoException--", media);
                next();
                LogUtils.d("video", "VideoListUploader--InvalidAuthInfoException--curIndex：" +
                        "----------");
            }
        } else if (isRetry) {
            // No token could be had: the head fails as a failed upload does, and the queue moves on.
            videoList.remove(0);
            media.callback.onUploadFailed("200", "获取阿里云上传鉴权信息失败", media);
            next();
        } else {
            // Once the token arrives, onNext calls next(), which takes the head again.
            getSTSToken(callback);
        }
    }

    /**
     * The list is always cleared; a running task is released as well.
     */
    public void clearTask() {
        if(uploadingTask != null){
            uploadingTask.release();
        }
        videoList.clear();
    }

    public void delTask(LocalMedia video) {
        // Only the video whose upload is running is released; the queue then moves on.
        videoList.remove(video);
        if (uploadingMedia != null && uploadingMedia.equals(video) && uploadingTask != null) {
            uploadingTask.release();
            next();
        }
    }

    public int getTaskCount() {
        return videoList.size();
    }

    public boolean isTaskCompleted() {
        return isComplted;
    }
}
