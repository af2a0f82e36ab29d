// Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer). There is no video
// cloud here: a video id is found among the videos the VOD upload stand-in uploaded in this process
// and played from that file with Android's MediaPlayer; an id it does not know reports an error.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;

import java.io.File;
import java.io.IOException;

/**
 * A video id is looked up only when prepareAsync runs. A missing id or file, or a MediaPlayer
 * error, sets the Error state and posts ERROR_LOADING to the main thread, so onError arrives after
 * prepareAsync has returned. The state field is kept by these methods, not read back from
 * MediaPlayer.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    /** The error code for a video that cannot be found or read. */
    public static final int ERROR_LOADING = 4003;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player = new MediaPlayer();
    private PlayerState state = PlayerState.Idle;
    private AliyunPlayAuth auth;
    private AliyunMediaInfo mediaInfo;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnLoadingListener onLoadingListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public AliyunVodPlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** A local file is never buffered, so this listener is not called. */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        onLoadingListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** The surface size is the view's business; the player needs nothing. */
    public void surfaceChanged() {
    }

    public void setAuthInfo(AliyunPlayAuth auth) {
        this.auth = auth;
    }

    public void prepareAsync() {
        // onLoadStart is called even when the lookup fails, and onLoadEnd is then never called.
        final File file = VODSVideoUploadClientImpl.videoFile(auth == null ? null : auth.getVid());
        if (onLoadingListener != null) {
            onLoadingListener.onLoadStart();
        }
        try {
            if (file == null) {
                throw new IOException("unknown video " + (auth == null ? null : auth.getVid()));
            }
            player.setDataSource(file.getAbsolutePath());
        } catch (IOException e) {
            fail();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state = PlayerState.Prepared;
                // The title the player reports is the file's name.
                mediaInfo = new AliyunMediaInfo(file.getName());
                if (onLoadingListener != null) {
                    onLoadingListener.onLoadEnd();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                return true;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = PlayerState.Completion;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
        player.prepareAsync();
    }

    private void fail() {
        state = PlayerState.Error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(ERROR_LOADING, 0);
                }
            }
        });
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public void start() {
        player.start();
        state = PlayerState.Started;
    }

    public void pause() {
        if (state == PlayerState.Started) {
            player.pause();
            state = PlayerState.Paused;
        }
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public long getCurrentPosition() {
        return state == PlayerState.Idle || state == PlayerState.Error ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return state == PlayerState.Idle || state == PlayerState.Error ? 0 : player.getDuration();
    }

    public void reset() {
        player.reset();
        state = PlayerState.Idle;
        mediaInfo = null;
    }

    public void release() {
        player.release();
        // A fresh MediaPlayer lets this object be prepared again after release; mediaInfo is kept.
        player = new MediaPlayer();
        state = PlayerState.Idle;
    }
}
