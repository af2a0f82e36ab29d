// Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): the player's states and listeners.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completion, Error
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }
}
