// Stand-in for the RongCloud IM client library (io.rong.imlib): the send callbacks and the media uploader.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    interface ISendMediaMessageCallbackWithUploader {
    }

    /** The uploader of a media message's file; the app only subclasses it. */
    class MediaMessageUploader {
        protected final Message message;
        protected final ISendMediaMessageCallbackWithUploader callback;

        public MediaMessageUploader(Message message, String pushContent, String pushData, ISendMediaMessageCallbackWithUploader callback) {
            this.message = message;
            this.callback = callback;
        }
    }
}
