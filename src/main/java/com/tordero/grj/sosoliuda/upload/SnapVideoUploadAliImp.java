/*
 * Wraps the Alibaba VOD short-video client so that one video and its cover image are uploaded with
 * STS credentials. The call order is fixed: setAuthInfo, then init with a Context, then upload.
 * init throws if no auth info was set, and upload throws if init has not built the client. init
 * packs the paths, credentials, transcode flag, title and HTTP settings into one session info
 * object, then creates the client. The anonymous uploader below is the listener for every upload
 * call; it forwards results to the caller's callback and handles token expiry.
 */
package com.tordero.grj.sosoliuda.upload;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

/**
 * 阿里上传实现类
 *
 */

public class SnapVideoUploadAliImp implements SnapVideoUploadApi {

    private String videoPath;

    private String imagePath;

    private Context mContext;

    private SnapVideoUploadCallback callback;

    private AuthInfo authInfo;

    private VodSessionCreateInfo vodSessionCreateInfo;

    private VODSVideoUploadClient vodsVideoUploadClient;

    /**
     * One listener shared by all upload calls; its callback is attached on the first upload.
     */
    private SnapVideoUploader snapVideoUploader = new SnapVideoUploader() {
        @Override
        public void onSTSTokenExpried() {
            super.onSTSTokenExpried();
            Log.d("snapvideo", "onSTSTokenExpried");

            // Resends whatever credentials authInfo holds at this moment, so new ones must be set
            // through setAuthInfo before the token runs out.
            vodsVideoUploadClient.refreshSTSToken(authInfo.accessKeyId,
                    authInfo.accessKeySecret,
                    authInfo.securityToken,
                    authInfo.expriedTime);
        }

        @Override
        public void onUploadRetry(String code, String message) {
            Log.d("snapvideo", "onUploadRetrycode" + code + "message" + message);
            // A retry is not a failure: the client goes on uploading, and reports onUploadFailed
            // itself if the retries give up.
        }

        @Override
        public void onUploadRetryResume() {
            Log.d("snapvideo", "onUploadRetryResume");
        }
    };

    public SnapVideoUploadAliImp(String imgPath,String videoPath) {
        this.videoPath = videoPath;
        this.imagePath = imgPath;
    }

    @Override
    public void init(Context context) throws InvalidAuthInfoException {
        if (authInfo==null){
            Log.d("video","SnapVideoUploadAliImp.init--初始化上传类--未获取token---->");
            throw new InvalidAuthInfoException("100", "短视频上传未从服务器获取授权信息!");
        }
        // Setup runs once per instance. Later calls are ignored, so auth info set after the first
        // init reaches the client only through a token refresh.
        if (mContext == null) {
            Log.d("video","SnapVideoUploadAliImp.init--初始化上传类--已获取token--"+authInfo.toString()+"---->");
            this.mContext = context;
            checkParameter();
            initUploadParam();
        }
    }

    @Override
    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public void upload(SnapVideoUploadCallback callback) {
        if (vodsVideoUploadClient == null) {
            throw new RuntimeException("call init() first");
        }
        // The first callback stays bound; callbacks passed to later upload calls are ignored.
        if (this.callback == null) {
            this.callback = callback;
            snapVideoUploader.setCallback(callback);
        }
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, snapVideoUploader);
    }

    private void initUploadParam() {
        // Up to 5 retries, with 15 s (15 * 1000 ms) connect and read timeouts.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(5)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();

        SvideoInfo svideoInfo = new SvideoInfo();
        // The title is the bare file name: "/sdcard/a/clip.mp4" gives "clip.mp4".
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                        .setImagePath(imagePath)
                        .setVideoPath(videoPath)
                        .setAccessKeyId(authInfo.accessKeyId)
                        .setAccessKeySecret(authInfo.accessKeySecret)
                        .setSecurityToken(authInfo.securityToken)
                        .setExpriedTime(authInfo.expriedTime)
                        .setIsTranscode(true)
                        .setSvideoInfo(svideoInfo)
                        .setVodHttpClientConfig(vodHttpClientConfig)
                        .build();
        // The client is created last, and upload treats its presence as proof that init finished.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(mContext);
        vodsVideoUploadClient.init();
    }

    @Override
    public void resume() {
        // Like pause, cancel and release, this needs init to have run, since the client is created
        // there.
        vodsVideoUploadClient.resume();
    }

    @Override
    public void pause() {
        vodsVideoUploadClient.pause();
    }

    @Override
    public void cancel() {
        vodsVideoUploadClient.cancel();
    }

    private void checkParameter() {
    }

    @Override
    public void release() {
        vodsVideoUploadClient.release();
    }

    @Override
    public SnapVideoUploadCallback getCallback() {
        return callback;
    }


}
