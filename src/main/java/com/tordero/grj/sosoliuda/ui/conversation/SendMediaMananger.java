/*
 * Sends picked images and videos into a Rong IM conversation through one process-wide instance.
 * Each image is first inserted locally with status SENDING and posted on the Rong event bus.
 * UploadController then sends the images one at a time: it keeps a queue and an executing slot,
 * both guarded by one lock, and resubmits itself to the thread pool after each send finishes. Each
 * video is prepared on an RxJava io thread (cover frame and duration) and sent as a
 * SnapVideoMessage through the image upload hook. Its file is uploaded by the shared
 * VideoListUploader, whose results are written back into the message JSON. A per-call counter
 * holds video uploads back until every video in the batch is registered or has failed preparation.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.common.RLog;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SendMediaMananger {
    private static final String TAG = "SendMediaMananger";
    private static final String TAG_SEND_VIDEO_MSG = "send-video-msg";

    private ExecutorService executorService;
    private UploadController uploadController;
    private VideoUploadController videoUploadController;
    private VideoListUploader videoListUploader;

    /**
     * Returns the instance built by SingletonHolder; the JVM creates it once, on first call, and
     * class initialization makes that creation thread-safe.
     */
    public static SendMediaMananger getInstance() {
        return SendMediaMananger.SingletonHolder.sInstance;
    }

    private SendMediaMananger() {
        // executorService is still null here, so this call builds the pool rather than returning
        // an existing one.
        this.executorService = this.getExecutorService();
        this.uploadController = new UploadController();
        this.videoUploadController = new VideoUploadController();
        // Shared across every sendMedias call; a LocalMedia task is added to it once Rong attaches
        // each video message.
        this.videoListUploader = new VideoListUploader(SosoliudaApp.getInstance());
    }

    /**
     * Sorts each item by the prefix of getPictureType, e.g. "image/jpeg" versus "video/mp4"; items
     * matching neither prefix are skipped. Images are handed to sendImage at once, in list order.
     * Videos are prepared asynchronously, so their messages are not necessarily created in list
     * order. isFull is passed straight to ImageMessage.obtain.
     */
    public void sendMedias(final Conversation.ConversationType conversationType, final String targetId, List<LocalMedia> imageList, boolean isFull) {
        LogUtils.d(TAG, "sendImages " + imageList.size());
        // Videos are counted before anything is sent so the counter knows how many registrations
        // to wait for before uploads are allowed to start.
        int videoCount = 0;
        for (LocalMedia m : imageList) {
            if (m.getPictureType().startsWith("video")) {
                videoCount++;
            }
        }
        // Shared by every video callback from this call and also used as their lock; it starts at
        // the batch's video count and drops by one for each video whose preparation fails.
        final AtomicInteger pendingVideoCount = new AtomicInteger(videoCount);
        for (Iterator<LocalMedia> iter = imageList.iterator(); iter.hasNext(); ) {
            final LocalMedia localMedia = iter.next();
            if (localMedia.getPictureType().startsWith("image")) {
                String mediaPath;
                // Prefers the compressed copy when the picker produced one; otherwise the original
                // file is sent.
                if (localMedia.isCompressed()) {
                    mediaPath = localMedia.getCompressPath();
                } else {
                    mediaPath = localMedia.getPath();
                }
                Uri image = Uri.parse("file://" + mediaPath);
                ImageMessage content = ImageMessage.obtain(image, image, isFull);
                sendImage(conversationType, targetId, content);
            } else if (localMedia.getPictureType().startsWith("video")) {
                // File reads run on an io thread; with no observeOn, both consumers below also run
                // on that io thread.
                Observable.just(localMedia)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<LocalMedia, SnapVideoInfo>() {
                            @Override
                            public SnapVideoInfo apply(LocalMedia localMedia) throws Exception {
                                SnapVideoInfo snapVideoInfo = new SnapVideoInfo();
                                String mediaPath = localMedia.getPath();
                                // The cover is a frame extracted from the local video file; its
                                // path becomes the message's local cover.
                                snapVideoInfo.localCoverURL = SnapVideoUtils.getVideoFrameImgPath(mediaPath);
                                snapVideoInfo.localURL = mediaPath;
                                snapVideoInfo.time = SnapVideoUtils.getVideoDuration(mediaPath);
                                return snapVideoInfo;
                            }
                        }).subscribe(new Consumer<SnapVideoInfo>() {
                    @Override
                    public void accept(SnapVideoInfo info) throws Exception {
                        // Preparation succeeded, so the message is sent and the video is later
                        // registered with the uploader inside onAttached.
                        sendVideoMessage(conversationType, targetId, info, localMedia, pendingVideoCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(TAG_SEND_VIDEO_MSG, "prepare video failed: " + throwable);
                        // A video that fails preparation is never registered, so the target count
                        // shrinks. Example: three videos, two already registered, the third fails;
                        // remaining becomes 2, which equals the task count, so the held uploads
                        // are started here.
                        synchronized (pendingVideoCount) {
                            int remaining = pendingVideoCount.decrementAndGet();
                            if (remaining > 0 && videoListUploader.getTaskCount() == remaining) {
                                videoListUploader.next();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the SnapVideoMessage from the prepared info and sends it through Rong's image-upload
     * path. Rong stores the message and calls onAttached with a status listener; the file upload
     * is left to videoListUploader, which reports back through localMedia.callback.
     */
    private void sendVideoMessage(final Conversation.ConversationType conversationType, final String targetId, final SnapVideoInfo snapVideoInfo, final LocalMedia localMedia, final AtomicInteger videoCount) {
        SnapVideoMessage message = SnapVideoMessage.obtain(snapVideoInfo);
        Message message1 = Message.obtain(targetId, conversationType, message);
        // The same label string is passed as both push content and push data.
        RongIM.getInstance().sendImageMessage(message1, "[短视频]", "[短视频]", new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(final Message message, final RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                LogUtils.d(TAG_SEND_VIDEO_MSG,
                        "message-id:" + message.getMessageId() + "message-uid:" + message.getUId() + "video-info:" + snapVideoInfo.toString());
                // Stored on the LocalMedia so that whoever processes the uploader task can report
                // results for this specific message.
                localMedia.callback = new LocalMedia.SnapVideoUploadCallback() {
                    @Override
                    public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                        // Re-reads the message's JSON content, fills in the server cover URL and
                        // video id, and writes it back before calling success. If the JSON has no
                        // mediaInfo, only a log line is written and neither success nor error is
                        // called on the listener.
                        SnapVideoMessage sm = (SnapVideoMessage) message.getContent();
                        Gson gson = new Gson();
                        CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                        if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                            SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                            svInfo.coverURL = imageUrl;
                            svInfo.videoId = videoId;
                            svInfo.progress = 1;
                            String content = gson.toJson(cardUserInfo);
                            sm.setContent(content);
                            // The local path is kept as a file Uri so the sender can still play
                            // the video from disk.
                            sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                            uploadImageStatusListener.success(Uri.parse(imageUrl));
                            LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                        } else {
                            LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");
                        }
                    }

                    @Override
                    public void onUploadFailed(String code, String message, LocalMedia video) {
                        LogUtils.d("video-msg", "<--sendSnapVideoMessage--onAttached--onUploadFailed--code:" + code + "--message:" + message + "---");
                        uploadImageStatusListener.error();
                    }

                    @Override
                    public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                        // Converts bytes to a rounded percentage; e.g. 1234 of 5000 gives 0.2468,
                        // then 24.68, formatted with pattern "0" to "25", so 25 is reported.
                        double d = 1.0 * uploadedSize / totalSize;
                        int p = Integer.parseInt(new DecimalFormat("0").format(d * 100));
                        uploadImageStatusListener.update(p);
                        LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadProgress--p:" + p + "--->");
                    }
                };
                // Same lock as the failure path in sendMedias, so the add and count check cannot
                // interleave with a decrement.
                synchronized (videoCount) {
                    videoListUploader.addTask(localMedia);
                    // Uploads start only when every still-expected video of the batch is queued.
                    // Example: three videos, the first two attached give counts 1 and 2 against 3;
                    // the third gives 3 and calls next.
                    if (videoListUploader.getTaskCount() == videoCount.get()) {
                        videoListUploader.next();
                    }
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                LogUtils.d("video-msg", "--sendSnapVideoMessage--onProgress--i:" + i + "--->");
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onSuccess----");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onError--code:" + errorCode + "--");
            }
        });
    }

    /**
     * Inserts the image locally, marks it SENDING, then queues it on uploadController. If an
     * OnSendMessageListener is registered, it may replace the message; a null result drops the
     * image without inserting it.
     */
    private void sendImage(final Conversation.ConversationType conversationType, final String targetId, final ImageMessage content) {
        RongIM.OnSendMessageListener listener = RongContext.getInstance().getOnSendMessageListener();
        if (listener != null) {
            Message message = listener.onSend(Message.obtain(targetId, conversationType, content));
            if (message != null) {
                // Only the returned content is kept; the conversation type and target are still
                // taken from this method's arguments.
                RongIMClient.getInstance().insertMessage(conversationType, targetId, null, message.getContent(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // The status is set both on the object and in local storage so that the UI
                        // and a later reload agree.
                        message.setSentStatus(Message.SentStatus.SENDING);
                        RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENDING, null);
                        // The event bus post lets listeners show the new message before its upload
                        // finishes.
                        RongContext.getInstance().getEventBus().post(message);
                        // Queues the message; sends run one at a time in the order they were
                        // queued.
                        uploadController.execute(message);
                    }

                    // A failed insert is ignored: nothing is posted or queued for that image.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }
        } else {
            RongIMClient.getInstance().insertMessage(conversationType, targetId, (String) null, content, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    message.setSentStatus(Message.SentStatus.SENDING);
                    RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENDING, (RongIMClient.ResultCallback) null);
                    RongContext.getInstance().getEventBus().post(message);
                    uploadController.execute(message);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }
    }

    /**
     * Removes only queued image messages of this conversation; null arguments make the call a
     * no-op.
     */
    public void cancelSendingImages(Conversation.ConversationType conversationType, String targetId) {
        LogUtils.d(TAG, "cancelSendingImages");
        if (conversationType != null && targetId != null && this.uploadController != null) {
            this.uploadController.cancel(conversationType, targetId);
        }
    }

    public void cancelSendingImage(Conversation.ConversationType conversationType, String targetId, int messageId) {
        LogUtils.d(TAG, "cancelSendingImages");
        // A non-positive messageId is treated as invalid and does nothing.
        if (conversationType != null && targetId != null && this.uploadController != null && messageId > 0) {
            this.uploadController.cancel(conversationType, targetId, messageId);
        }
    }

    /**
     * Fails every queued or in-flight image and drops all queued video tasks, including those from
     * other conversations.
     */
    public void reset() {
        this.uploadController.reset();
        videoListUploader.clearTask();
    }

    private ExecutorService getExecutorService() {
        if (this.executorService == null) {
            // Keeps one core thread; with a SynchronousQueue, each submit goes to an idle thread
            // or starts a new one. Threads above the core count exit after 60 idle seconds.
            this.executorService = new ThreadPoolExecutor(1, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue(), this.threadFactory("Rong SendMediaManager", false));
        }

        return this.executorService;
    }

    /**
     * Every thread gets the same name and the given daemon flag.
     */
    private ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(@Nullable Runnable runnable) {
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    static class SingletonHolder {
        static SendMediaMananger sInstance = new SendMediaMananger();

    }

    /**
     * Serial image sender. pendingMessages is both the queue and the lock for executingMessage; a
     * null executingMessage means no run is submitted or in flight.
     */
    private class UploadController implements Runnable {
        final List<Message> pendingMessages;
        Message executingMessage;

        public UploadController() {
            this.pendingMessages = new ArrayList();
        }

        /**
         * If the controller is idle, the queue is empty before the add, so remove(0) takes the
         * message just added and starts it. Otherwise the message waits for polling.
         */
        public void execute(Message message) {
            List<Message> pendingMessages = this.pendingMessages;
            synchronized (this.pendingMessages) {
                this.pendingMessages.add(message);
                if (this.executingMessage == null) {
                    this.executingMessage = this.pendingMessages.remove(0);
                    SendMediaMananger.this.executorService.submit(this);
                }

            }
        }

        /**
         * Each dropped message is marked FAILED and posted so that the UI updates.
         * executingMessage is cleared, but a send already in progress still completes, and its
         * polling call picks up later work.
         */
        public void reset() {
            RLog.w("SendMediaMananger", "Rest Sending Images.");
            List<Message> pendingMessages = this.pendingMessages;
            synchronized (this.pendingMessages) {
                Iterator iterator = this.pendingMessages.iterator();

                while (iterator.hasNext()) {
                    Message message = (Message) iterator.next();
                    message.setSentStatus(Message.SentStatus.FAILED);
                    RongContext.getInstance().getEventBus().post(message);
                }

                this.pendingMessages.clear();

                if (this.executingMessage != null) {
                    this.executingMessage.setSentStatus(Message.SentStatus.FAILED);
                    RongContext.getInstance().getEventBus().post(this.executingMessage);
                    this.executingMessage = null;
                }
            }

        }

        public void cancel(Conversation.ConversationType conversationType, String targetId) {
            List<Message> pendingMessages = this.pendingMessages;
            synchronized (this.pendingMessages) {
                int count = this.pendingMessages.size();

                // Walk backwards so removals don't shift entries not yet visited
                for (int i = count - 1; i >= 0; --i) {
                    Message msg = this.pendingMessages.get(i);
                    if (msg.getConversationType().equals(conversationType) && msg.getTargetId().equals(targetId)) {
                        this.pendingMessages.remove(i);
                    }
                }
                // executingMessage stays set until polling() sees the in-flight send finish.
            }
        }

        /**
         * Removes at most the first queued message matching all three keys; the in-flight message
         * is not touched.
         */
        public void cancel(Conversation.ConversationType conversationType, String targetId, int messageId) {
            List<Message> pendingMessages = this.pendingMessages;
            synchronized (this.pendingMessages) {
                int count = this.pendingMessages.size();

                for (int i = 0; i < count; ++i) {
                    Message msg = this.pendingMessages.get(i);
                    if (msg.getConversationType().equals(conversationType) && msg.getTargetId().equals(targetId) && msg.getMessageId() == messageId) {
                        this.pendingMessages.remove(msg);
                        // The break is required: after a removal, count is stale and further
                        // get(i) calls could run past the end.
                        break;
                    }
                }
            }
        }

        /**
         * Called from the send callback of the message that just finished. It starts the next
         * queued message, or marks the controller idle so that the next execute starts a fresh
         * run.
         */
        protected void polling() {
            List<Message> pendingMessages = this.pendingMessages;
            synchronized (this.pendingMessages) {
                LogUtils.d(TAG, "polling " + this.pendingMessages.size());
                if (this.pendingMessages.size() > 0) {
                    this.executingMessage = this.pendingMessages.remove(0);
                    SendMediaMananger.this.executorService.submit(this);
                } else {
                    this.pendingMessages.clear();
                    this.executingMessage = null;
                }

            }
        }

        public void run() {
            // Sends whatever is in executingMessage when the task runs, or nothing if it was
            // cleared. Both success and error advance the queue.
            Message executing;
            // Read under the lock, but the send runs outside it, so completion callbacks that call
            // polling can take the lock without blocking.
            synchronized (this.pendingMessages) {
                executing = this.executingMessage;
            }
            // If reset cleared the slot first, returning without calling polling is safe, because
            // executingMessage is already null.
            if (executing == null) {
                return;
            }
            RongIM.getInstance().sendImageMessage(executing, (String) null, (String) null, new RongIMClient.SendImageMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode code) {
                    // Errors advance the queue just as successes do; the failed message is not
                    // retried here.
                    UploadController.this.polling();
                }

                @Override
                public void onSuccess(Message message) {
                    UploadController.this.polling();
                }

                @Override
                public void onProgress(Message message, int progress) {
                }
            });
        }
    }

    /**
     * Replaces the image send with a video file upload. Only UploadVideoMessage instances may be
     * queued here, because run casts executingMessage to that type.
     */
    private class VideoUploadController extends SendMediaMananger.UploadController {
        private VideoUploadController() {
            super();
        }

        public void run() {
            // Reads executingMessage without taking the lock; it is expected to hold the value set
            // just before this run was submitted.
            SendMediaMananger.UploadVideoMessage uvm = (SendMediaMananger.UploadVideoMessage) this.executingMessage;
            final SnapVideoInfo snapVideoInfo = uvm.snapVideoInfo;
            final RongIMClient.UploadImageStatusListener uploadImageStatusListener = uvm.uploadImageStatusListener;
            final Message message = uvm.message;
            // The message id, as a string, is passed alongside the local cover and video paths to
            // identify this upload.
            SnapVideoUtils.upload2(SosoliudaApp.getInstance(), String.valueOf(message.getMessageId()),
                    snapVideoInfo.localCoverURL, snapVideoInfo.localURL, new SnapVideoUploadCallback() {
                        @Override
                        public void onUploadSucceed(String videoId, String imageUrl) {
                            SnapVideoMessage sm = (SnapVideoMessage) message.getContent();
                            Gson gson = new Gson();
                            CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                            if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                                SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                                svInfo.coverURL = imageUrl;
                                svInfo.videoId = videoId;
                                svInfo.progress = 1;
                                String content = gson.toJson(cardUserInfo);
                                sm.setContent(content);
                                sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                                uploadImageStatusListener.success(Uri.parse(imageUrl));
                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                            } else {
                                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");
                            }
                        }

                        @Override
                        public void onUploadFailed(String code, String message) {
                            LogUtils.d("video-msg", "<--sendSnapVideoMessage--onAttached--onUploadFailed--code:" + code + "--message:" + message + "---");
                            uploadImageStatusListener.error();
                        }

                        @Override
                        public void onUploadProgress(long uploadedSize, long totalSize) {
                            // Same rounding as in sendVideoMessage; e.g. 3 of 8 gives 37.5, and
                            // pattern "0" rounds it half-even to "38".
                            double d = 1.0 * uploadedSize / totalSize;
                            int p = Integer.parseInt(new DecimalFormat("0").format(d * 100));
                            uploadImageStatusListener.update(p);
                            LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadProgress--p:" + p + "--->");
                        }
                    });
        }
    }

    /**
     * Wraps a real message together with its upload listener and video info, so it can be queued
     * as a Message.
     */
    static class UploadVideoMessage extends Message {
        Message message;
        RongIMClient.UploadImageStatusListener uploadImageStatusListener;
        SnapVideoInfo snapVideoInfo;

        UploadVideoMessage() {
        }

        /**
         * Delegates to the wrapped message so that the conversation and target matching in cancel
         * sees the real values.
         */
        @Override
        public Conversation.ConversationType getConversationType() {
            return message.getConversationType();
        }

        @Override
        public String getTargetId() {
            return message.getTargetId();
        }

    }
}
