/*
 * Gathers the app's short-video helpers: opening the recorder, uploading recorded files with
 * temporary cloud credentials, playing a video by id, and reading a frame or duration from a local
 * file. Recording and playback first ask for runtime permissions through Acp and only act in the
 * granted callback. Each upload entry point takes a task object from SnapVideoUploadManager by
 * taskId or builds a SnapVideoUploadAliImp, fills in an AuthInfo from a credentials request, and
 * registers the task through one of two private helpers that wrap the caller's callback. All
 * upload results, including credential failures, reach the caller through SnapVideoUploadCallback
 * rather than through return values or exceptions.
 */
package com.tordero.grj.sosoliuda.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.tordero.grj.sosoliuda.SosoRecordActivity;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.AliyunSTSInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.player.PlayerActivity;
import com.tordero.grj.sosoliuda.upload.AuthInfo;
import com.tordero.grj.sosoliuda.upload.InvalidAuthInfoException;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadAliImp;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadApi;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadManager;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import lombok.SneakyThrows;

public class SnapVideoUtils {
    /**
     * Request code passed to the recorder activity; the calling Activity should compare it with
     * the requestCode it gets back in onActivityResult.
     */
    public static final int REQUEST_RECORD = 2018;
    /**
     * Camera, microphone and storage access; all four are requested together, and the recorder
     * opens only in onGranted, so a refusal of any one ends in the denial toast instead.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Asks for PERMISSIONS, then builds the recorder settings and opens SosoRecordActivity for a
     * result under REQUEST_RECORD. The bundle argument is not read by this method.
     */
    public static void startRecordForResult(final Activity activity, Bundle bundle) {
        // The catches log only exceptions thrown while the permission request itself is being
        // made; nothing is passed back to the caller.
        try {
            Acp.getInstance(activity).request(
                    new AcpOptions.Builder()
                            .setPermissions(PERMISSIONS)
                            .build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            // Values below are handed to the SDK builder as they stand; the
                            // integer modes are codes of the recording SDK.
                            int resolutionMode = 0;
                            int ratioMode = 0;
                            int recordMode = 2;
                            int beautyLevel = 80;
                            boolean beautyCheck = true;
                            CameraType cameraType = CameraType.BACK;
                            FlashType flashType = FlashType.OFF;
                            boolean needClip = true;
                            // Durations are in milliseconds: recording may run from 1000 to 30000
                            // ms.
                            int maxDuration = 30 * 1000;
                            int minDuration = 1 * 1000;
                            VideoQuality videoQuality = VideoQuality.LD;
                            int gop = 5;
                            int minVideoDuration = 4000;
                            // Derived from maxDuration: 30000 - 1000 gives 29000 ms, so changing
                            // maxDuration moves this limit with it.
                            int maxVideoDuration = maxDuration - 1000;
                            int minCropDuration = 3000;
                            int frameRate = 25;
                            AliyunSnapVideoParam mParam = new AliyunSnapVideoParam.Builder()
                                    .setResolutionMode(resolutionMode)
                                    .setRatioMode(ratioMode)
                                    .setRecordMode(recordMode)
                                    .setBeautyLevel(beautyLevel)
                                    .setBeautyStatus(beautyCheck)
                                    .setCameraType(cameraType)
                                    .setFlashType(flashType)
                                    .setNeedClip(needClip)
                                    .setMaxDuration(maxDuration)
                                    .setMinDuration(minDuration)
                                    .setVideoQuality(videoQuality)
                                    .setGop(gop)
                                    .setMinVideoDuration(minVideoDuration)
                                    .setMaxVideoDuration(maxVideoDuration)
                                    .setMinCropDuration(minCropDuration)
                                    .setFrameRate(frameRate)
                                    .setCropMode(ScaleMode.PS)
                                    .setSortMode(1)
                                    .build();
                            // The recorder's result comes back to the given activity, not to this
                            // class.
                            SosoRecordActivity.startRecordForResult(activity, REQUEST_RECORD, mParam);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("拒绝权限无法录制视频~");
                        }

                    });
        } catch (ActivityNotFoundException e) {
            // getMessage() can be null, and Log.e needs a non-null message.
            Log.e("JumperUtils", e.getMessage());
        } catch (NullPointerException e) {
            Log.e("JumperUtils", e.getMessage());
        }
    }


    /**
     * Tries to start the upload without fetching credentials first: it reuses the manager's task
     * for taskId or builds one and calls init with no AuthInfo set. If that path throws
     * InvalidAuthInfoException, it fetches credentials, applies them to the same task object and
     * runs init a second time before registering it. Results arrive only through callback.
     */
    public static void upload(Context context, final String taskId, String imgPath, String videoPath, final SnapVideoUploadCallback callback) {
        final SnapVideoUploadManager manager = SnapVideoUploadManager.getInstance();
        SnapVideoUploadApi snapVideoUploadTask = null;
        try {
            // A task registered earlier under the same taskId is reused as it is; imgPath and
            // videoPath are then ignored.
            snapVideoUploadTask = manager.getUploadTask(taskId);
            if (snapVideoUploadTask == null) {
                snapVideoUploadTask = new SnapVideoUploadAliImp(imgPath, videoPath);
                LogUtils.d("video", "SnapVideoUtil.upload--新建上传任务---taskid：" + taskId + "----------->");
                // On a new task this init runs with no AuthInfo set; an InvalidAuthInfoException
                // thrown here moves control to the credentials request below.
                snapVideoUploadTask.init(context);
            } else {
                LogUtils.d("video", "SnapVideoUtil.upload-获取到已添加的上传任务---taskid：" + taskId + "----------->");
            }
            // On a normal init the task is registered at once, and its result is released and
            // forwarded by addUploadTask.
            addUploadTask(taskId, callback, manager, snapVideoUploadTask);
        } catch (InvalidAuthInfoException e) {
            // Copied into a final local so the anonymous subscriber can reach the task that failed
            // its first init.
            final SnapVideoUploadApi finalSnapVideoUploadTask = snapVideoUploadTask;
            ObjectRequest.getInstance().getAliCloudAuthInfo()
                    .subscribe(new HttpSubscriber<AliyunSTSInfoResponse>() {


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed credentials request is reported with code 202, the same
                            // code used for local errors during the second init.
                            callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                            LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--onError-获取阿里云上传鉴权信息失败--taskid：" + taskId + "----------->");
                        }

                        @Override
                        public void onNext(AliyunSTSInfoResponse bean) {
                            // Each level of the response is null-checked, so a response with any
                            // missing part takes the 200 branch.
                            if (bean != null && bean.get_aliyun_sts_info_response != null
                                    && bean.get_aliyun_sts_info_response.sts_info != null) {
                                AliyunSTSInfoResponse.GetAliyunStsInfoResponseBean.StsInfoBean stsInfoBean = bean.get_aliyun_sts_info_response.sts_info;
                                // Copies the four temporary-credential fields from the response
                                // into the AuthInfo the upload task reads.
                                AuthInfo authInfo = new AuthInfo();
                                authInfo.accessKeyId = stsInfoBean.access_key_id;
                                authInfo.accessKeySecret = stsInfoBean.access_key_secret;
                                authInfo.expriedTime = stsInfoBean.expiration;
                                authInfo.securityToken = stsInfoBean.security_token;
                                //二次初始化上传任务
                                try {
                                    // An empty or null access key id is treated as invalid
                                    // credentials, which gives code 201 instead of a call to init.
                                    if (TextUtils.isEmpty(authInfo.accessKeyId))
                                        throw new InvalidAuthInfoException("102","getAuthInfo failure");
                                    finalSnapVideoUploadTask.setAuthInfo(authInfo);
                                    // Second init, now with credentials set; the outcome then
                                    // decides between registering the task and failure code 201 or
                                    // 202.
                                    finalSnapVideoUploadTask.init(context);
                                    addUploadTask(taskId, callback, manager, finalSnapVideoUploadTask);
                                } catch (InvalidAuthInfoException e) {
                                    LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--上传任务第二次初始化失败-not get sts token--taskid：" + taskId + "----------->");
                                    callback.onUploadFailed("201", "获取阿里云上传鉴权信息失败2");
                                }
                                catch (Exception e) {
                                    LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--本地错误:" + e.toString() + "---->");
                                    callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                                }
                            } else {
                                // A missing or incomplete credentials response both shows a toast
                                // and reports code 200.
                                ToastUtils.toastSingle("获取阿里云上传鉴权信息失败");
                                callback.onUploadFailed("200", "获取阿里云上传鉴权信息失败");
                            }
                        }
                    });
        }
    }


    /**
     * Fetches credentials first and only then takes or builds the task, so a new task is always
     * initialised with AuthInfo set. The cover image is not passed in; for a new task it is cut
     * from the video itself.
     */
    public static void upload(Context context, final String taskId, final String videoPath, final SnapVideoUploadCallback callback) {
        ObjectRequest.getInstance().getAliCloudAuthInfo()
                .subscribe(new HttpSubscriber<AliyunSTSInfoResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                        LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--onError-获取阿里云上传鉴权信息失败--taskid：" + taskId + "----------->");
                    }

                    @Override
                    public void onNext(AliyunSTSInfoResponse bean) {
                        if (bean != null && bean.get_aliyun_sts_info_response != null
                                && bean.get_aliyun_sts_info_response.sts_info != null) {
                            AliyunSTSInfoResponse.GetAliyunStsInfoResponseBean.StsInfoBean stsInfoBean = bean.get_aliyun_sts_info_response.sts_info;
                            AuthInfo authInfo = new AuthInfo();
                            authInfo.accessKeyId = stsInfoBean.access_key_id;
                            authInfo.accessKeySecret = stsInfoBean.access_key_secret;
                            authInfo.expriedTime = stsInfoBean.expiration;
                            authInfo.securityToken = stsInfoBean.security_token;
                            //二次初始化上传任务
                            final SnapVideoUploadManager manager = SnapVideoUploadManager.getInstance();
                            // The lookup happens only after the credentials arrive, so a task
                            // registered under this taskId in the meantime is picked up here.
                            SnapVideoUploadApi snapVideoUploadTask = manager.getUploadTask(taskId);
                            try {
                                // Checked before the task lookup decides anything, so empty
                                // credentials fail with code 201 even when a task already exists.
                                if (TextUtils.isEmpty(authInfo.accessKeyId))
                                    throw new InvalidAuthInfoException("102","getAuthInfo failure");
                                // Only a newly built task receives the fresh AuthInfo; an existing
                                // task keeps whatever it was set up with.
                                if (snapVideoUploadTask == null) {
                                    // Grabs a frame from the video and saves it as a JPEG; an
                                    // exception from that step is caught below and reported as
                                    // code 202.
                                    String imgPath = getVideoFrameImgPath(videoPath);
                                    snapVideoUploadTask = new SnapVideoUploadAliImp(imgPath, videoPath);
                                    LogUtils.d("video", "SnapVideoUtil.upload--新建上传任务---taskid：" + taskId + "----------->");
                                    snapVideoUploadTask.setAuthInfo(authInfo);
                                    snapVideoUploadTask.init(context);
                                } else {
                                    LogUtils.d("video", "SnapVideoUtil.upload-获取到已添加的上传任务---taskid：" + taskId + "----------->");
                                }
                                // Unlike the overload above, the task goes through addUploadTask
                                // even when it was reused.
                                addUploadTask(taskId, callback, manager, snapVideoUploadTask);
                            } catch (InvalidAuthInfoException e) {
                                LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--上传任务第二次初始化失败-not get sts token--taskid：" + taskId + "----------->");
                                callback.onUploadFailed("201", "获取阿里云上传鉴权信息失败2");
                            }
                            catch (Exception e) {
                                LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--本地错误:" + e.toString() + "---->");
                                callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                            }
                        } else {
                            ToastUtils.toastSingle("获取阿里云上传鉴权信息失败");
                            callback.onUploadFailed("200", "获取阿里云上传鉴权信息失败");
                        }
                    }
                });
    }


    /**
     * Follows the same steps as the four-argument upload, but registers the task through
     * addUploadsTask, so the manager's queue decides when the caller gets the final result.
     */
    public static void uploads(Context context, final String taskId, final String videoPath, final SnapVideoUploadCallback callback) {
        ObjectRequest.getInstance().getAliCloudAuthInfo()
                .subscribe(new HttpSubscriber<AliyunSTSInfoResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                        LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--onError-获取阿里云上传鉴权信息失败--taskid：" + taskId + "----------->");
                    }

                    @Override
                    public void onNext(AliyunSTSInfoResponse bean) {
                        if (bean != null && bean.get_aliyun_sts_info_response != null
                                && bean.get_aliyun_sts_info_response.sts_info != null) {
                            AliyunSTSInfoResponse.GetAliyunStsInfoResponseBean.StsInfoBean stsInfoBean = bean.get_aliyun_sts_info_response.sts_info;
                            AuthInfo authInfo = new AuthInfo();
                            authInfo.accessKeyId = stsInfoBean.access_key_id;
                            authInfo.accessKeySecret = stsInfoBean.access_key_secret;
                            authInfo.expriedTime = stsInfoBean.expiration;
                            authInfo.securityToken = stsInfoBean.security_token;
                            //二次初始化上传任务
                            final SnapVideoUploadManager manager = SnapVideoUploadManager.getInstance();
                            // Looked up by taskId as in upload; a task that already exists is used
                            // without the new credentials.
                            SnapVideoUploadApi snapVideoUploadTask = manager.getUploadTask(taskId);
                            try {
                                if (TextUtils.isEmpty(authInfo.accessKeyId))
                                    throw new InvalidAuthInfoException("102","getAuthInfo failure");
                                if (snapVideoUploadTask == null) {
                                    String imgPath = getVideoFrameImgPath(videoPath);
                                    snapVideoUploadTask = new SnapVideoUploadAliImp(imgPath, videoPath);
                                    LogUtils.d("video", "SnapVideoUtil.upload--新建上传任务---taskid：" + taskId + "----------->");
                                    snapVideoUploadTask.setAuthInfo(authInfo);
                                    snapVideoUploadTask.init(context);
                                } else {
                                    LogUtils.d("video", "SnapVideoUtil.upload-获取到已添加的上传任务---taskid：" + taskId + "----------->");
                                }
                                // The only difference from upload: the queued registration
                                // forwards a result only when the manager has no next task.
                                addUploadsTask(taskId, callback, manager, snapVideoUploadTask);
                            } catch (InvalidAuthInfoException e) {
                                LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--上传任务第二次初始化失败-not get sts token--taskid：" + taskId + "----------->");
                                callback.onUploadFailed("201", "获取阿里云上传鉴权信息失败2");
                            }
                            catch (Exception e) {
                                LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--本地错误:" + e.toString() + "---->");
                                callback.onUploadFailed("202", "获取阿里云上传鉴权信息失败3");
                            }
                        } else {
                            ToastUtils.toastSingle("获取阿里云上传鉴权信息失败");
                            callback.onUploadFailed("200", "获取阿里云上传鉴权信息失败");
                        }
                    }
                });
    }

    /**
     * Builds a fresh task on every call and uploads it directly with the caller's callback; it
     * never looks up, registers or releases a task in SnapVideoUploadManager. Failures use codes
     * 100 to 103, not the 200 range of the other upload methods.
     */
    public static void upload2(Context context, final String taskId, String imgPath, String videoPath, final SnapVideoUploadCallback callback) {
        ObjectRequest.getInstance().getAliCloudAuthInfo()
                .subscribe(new HttpSubscriber<AliyunSTSInfoResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The taskId parameter is not written into this message; an empty string
                        // is joined in its place.
                        LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--onError-获取阿里云上传鉴权信息失败--taskid：" + "" + "----------->");
                        callback.onUploadFailed("103", "SnapVideoUtil.upload--getAliCloudAuthInfo--onError-获取阿里云上传鉴权信息失败--taskid：" + "" + "----------->");
                    }

                    @Override
                    public void onNext(AliyunSTSInfoResponse bean) {
                        if (bean != null && bean.get_aliyun_sts_info_response != null
                                && bean.get_aliyun_sts_info_response.sts_info != null) {
                            AliyunSTSInfoResponse.GetAliyunStsInfoResponseBean.StsInfoBean stsInfoBean = bean.get_aliyun_sts_info_response.sts_info;
                            // Fields are copied exactly as in the other upload methods, but no
                            // check on the access key id is made here before init.
                            AuthInfo authInfo = new AuthInfo();
                            authInfo.accessKeyId = stsInfoBean.access_key_id;
                            authInfo.accessKeySecret = stsInfoBean.access_key_secret;
                            authInfo.expriedTime = stsInfoBean.expiration;
                            authInfo.securityToken = stsInfoBean.security_token;
                            try {
                                SnapVideoUploadApi mSnapVideoUploadTask = new SnapVideoUploadAliImp(imgPath, videoPath);
                                LogUtils.d("video", "SnapVideoUtil.upload--新建上传任务------->");
                                mSnapVideoUploadTask.setAuthInfo(authInfo);
                                try {
                                    // Initialised with the application instance instead of the
                                    // context argument, which this method does not use.
                                    mSnapVideoUploadTask.init(SosoliudaApp.getInstance());
                                } catch (InvalidAuthInfoException e) {
                                    e.printStackTrace();
                                    // An init failure is reported as code 101 and returns early,
                                    // so upload is never called on a task that failed init.
                                    callback.onUploadFailed("101", "InvalidAuthInfoException");
                                    return;
                                }
                                // The caller's callback is handed to the task unwrapped, so no
                                // logging or task release happens around its results.
                                mSnapVideoUploadTask.upload(callback);
                            } catch (Exception e) {
                                LogUtils.d("video", "SnapVideoUtil.upload--getAliCloudAuthInfo--本地错误:" + e.toString()+"---->");
                                callback.onUploadFailed("102", "SnapVideoUtil.upload--getAliCloudAuthInfo--本地错误:" + e.toString()+"---->");
                            }
                        } else {
                            // Unlike the other upload methods, this incomplete-response branch
                            // shows no toast.
                            callback.onUploadFailed("100", "获取阿里云上传鉴权信息失败");
                        }
                    }
                });
    }


    /**
     * SneakyThrows lets checked exceptions leave this method without a throws clause, so callers
     * get any setDataSource failure directly.
     */
    @SneakyThrows
    public static Bitmap getVideoFrame(String videoFilePath) {
        // The retriever holds native resources, so it is released in finally on the return path
        // and on the exception path alike.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoFilePath);
            // Called with no time argument, so the retriever itself picks which frame to return.
            Bitmap bitmap = mmr.getFrameAtTime();
            return bitmap;
        } finally {
            mmr.release();
        }
    }

    /**
     * Saves a frame of the video as a JPEG through ImageCropUtils and returns the path that
     * compressImage gives back. The file name is the current time in milliseconds plus ".jpg", so
     * two calls within the same millisecond produce the same name.
     */
    public static String getVideoFrameImgPath(String videoFilePath) {
        Bitmap bitmap = getVideoFrame(videoFilePath);

        return ImageCropUtils.compressImage(bitmap, String.valueOf(System.currentTimeMillis()) + ".jpg", true, 100);
    }

    /**
     * Registers a one-shot upload with the manager behind a wrapper callback. Success or failure
     * first releases the task under taskId, so a later call with the same id builds a new task,
     * and only then forwards to the caller; progress is just logged and forwarded.
     */
    private static void addUploadTask(final String taskId, final SnapVideoUploadCallback callback, final SnapVideoUploadManager manager, final SnapVideoUploadApi finalSnapVideoUploadTask) {
        manager.addUploadTask(taskId, finalSnapVideoUploadTask, new SnapVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                // Released before the caller is told, so the caller can start another upload under
                // the same taskId from inside its own callback.
                manager.releaseUploadTask(taskId);
                LogUtils.d("video", "<---SnapVideoUtils--onUploadSucceed--上传任务---taskid：" + taskId + "-----videoId:" + videoId + "---imageUrl:" + imageUrl);
                callback.onUploadSucceed(videoId, imageUrl);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                manager.releaseUploadTask(taskId);
                LogUtils.d("video", "<---SnapVideoUtils--onUploadFailed--上传任务---taskid：" + taskId + "------errcode:" + code + "---errmessage:" + message + "-->");
                callback.onUploadFailed(code, message);
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                LogUtils.d("snap-upload-progress", "SnapVideoUtils--onUploadProgress--上传任务---taskid：" + taskId + "---uploadsize:" + uploadedSize + "---totalSize:" + totalSize + "----->");
                callback.onUploadProgress(uploadedSize, totalSize);
            }
        });
    }


    /**
     * Like addUploadTask, but on success or failure it first asks the manager for the next task
     * with the caller's callback. The task is released and the caller told only when nextTask
     * returns null; otherwise this result is neither released nor forwarded.
     */
    private static void addUploadsTask(final String taskId, final SnapVideoUploadCallback callback, final SnapVideoUploadManager manager, final SnapVideoUploadApi finalSnapVideoUploadTask) {
        manager.addUploadsTask(taskId, finalSnapVideoUploadTask, new SnapVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                // A non-null nextTask means more queued work remains, so only the final completion
                // reaches the caller, carrying that upload's videoId and imageUrl.
                if (manager.nextTask(callback) == null) {
                    manager.releaseUploadTask(taskId);
                    LogUtils.d("video", "<---SnapVideoUtils--onUploadSucceed--上传任务---taskid：" + taskId + "-----videoId:" + videoId + "---imageUrl:" + imageUrl);
                    callback.onUploadSucceed(videoId, imageUrl);
                }
            }

            @Override
            public void onUploadFailed(String code, String message) {
                // A failure also moves the queue on; if more work remains, this failure's code and
                // message are dropped without reaching the caller.
                if (manager.nextTask(callback) == null) {
                    manager.releaseUploadTask(taskId);
                    LogUtils.d("video", "<---SnapVideoUtils--onUploadFailed--上传任务---taskid：" + taskId + "------errcode:" + code + "---errmessage:" + message + "-->");
                    callback.onUploadFailed(code, message);
                }
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Progress is forwarded for every task in the queue, so the sizes start again from
                // zero when the next task begins.
                LogUtils.d("snap-upload-progress", "SnapVideoUtils--onUploadProgress--上传任务---taskid：" + taskId + "---uploadsize:" + uploadedSize + "---totalSize:" + totalSize + "----->");
                callback.onUploadProgress(uploadedSize, totalSize);
            }
        });
    }

    /**
     * Asks for storage and phone-state permissions, then opens PlayerActivity with the video id
     * and title in a Bundle; if either permission is refused, only a toast is shown.
     */
    public static void playVedio(final Context context, final String title, final String video_id){
        Acp.getInstance(context).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_PHONE_STATE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Bundle bundle = new Bundle();
                        // PlayerActivity reads these two keys, so the key strings must match on
                        // both sides.
                        bundle.putString("PLAYER_ID", video_id);
                        bundle.putString("PLAYER_TITLE",title);
                        JumperUtils.JumpTo(context, PlayerActivity.class,bundle );
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法播放视频~");
                    }

                });
    }

    /**
     * Returns the video length in whole seconds, or 0 when the path is null, the metadata is
     * missing or any step throws.
     */
    @SneakyThrows
    public static int getVideoDuration(String videoFilePath) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // With a null path no data source is set; the metadata read that follows then either
            // throws or returns null, and either way the method returns 0.
            if (videoFilePath != null) {
                mmr.setDataSource(videoFilePath);
            }
            String strDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Integer.parseInt throws NumberFormatException on a null or non-numeric value; the
            // empty catch below turns that into 0.
            duration = Integer.parseInt(strDuration);
            // Milliseconds to seconds, rounding up only from 900 ms: 2950 gives 3050 / 1000 = 3,
            // while 2850 gives 2950 / 1000 = 2.
            duration = (duration + 100) / 1000;
        } catch (Exception e) {
        } finally {
            // Released even when parsing fails, because the catch swallows the exception and
            // finally still runs.
            mmr.release();
        }
        LogUtils.e("video-duration", "duration " + duration);
        return duration;
    }
}
