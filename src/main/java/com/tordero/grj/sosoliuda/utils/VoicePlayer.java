/*
 * Plays one audio source at a time through a single shared MediaPlayer and routes sound to the
 * speaker, a wired headset or the earpiece through AudioManager. play registers the headset
 * receiver once, rebuilds the player if release has cleared it, asks for storage and
 * audio-settings permissions, then requests audio focus and prepares asynchronously, starting
 * playback when preparation finishes. The focus listener and HeadsetReceiver then pause, resume,
 * stop or switch the output as focus and headset state change, sharing isPause, callback and the
 * mode with the public methods. release undoes the setup (audio mode back to normal, player freed,
 * receiver unregistered) and a later play sets it up again.
 */
package com.tordero.grj.sosoliuda.utils;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.luck.picture.lib.tools.VoiceUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reached only through getInstance; the private constructor runs once.
 */
public class VoicePlayer {

    /**
     * Stored in currentMode and reported by getCurrentMode; the audio routing itself is done by
     * the changeTo methods.
     */
    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_EARPIECE = 2;

    /**
     * onPrepared and onStarted come from the prepared listener, onPause and onResume from pause
     * and resume, onStop from stop or a permanent focus loss, onComplete at the end of playback,
     * and onError only when setting the data source throws.
     */
    public interface PlayCallback {
        void onPrepared();

        void onStarted();

        void onPause();

        void onResume();

        void onStop();

        void onComplete();

        void onError();
    }

    /**
     * Null after release until the next play creates a new one.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Replaced by each play; pause, resume and stop call it with no null check, so they expect a
     * play to have set it.
     */
    private PlayCallback callback;

    /**
     * Set only by pause and cleared by resume and play; while true, a focus regain does not
     * restart playback.
     */
    private boolean isPause = false;
    /**
     * Starts as MODE_SPEAKER even if initAudioManager turned the speaker off because a headset was
     * present.
     */
    private int currentMode = 0;
    private Context context;

    /**
     * Uses the application context, so the singleton never holds an activity; the audio mode is
     * set on the first getInstance.
     */
    private VoicePlayer() {
        context = SosoliudaApp.context;
        initMediaPlayer();
        initAudioManager();
        initReceiver();
    }

    //耳机广播接受器和intent过滤器
    private HeadsetReceiver receiver;
    private IntentFilter filter;

    /**
     * Only builds the receiver and filter; registration happens in play and removal in release.
     */
    public void initReceiver() {
        receiver = new HeadsetReceiver();
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);//接收耳机插拔
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);//接收耳机拔出
    }

    /**
     * The holder class is loaded on the first getInstance, so the instance is created lazily and
     * only once.
     */
    private static class Singleton {
        public static VoicePlayer instance = new VoicePlayer();
    }

    public static VoicePlayer getInstance() {
        return Singleton.instance;
    }

    /**
     * Set only by play(String); stopOrNewPlay compares against it to tell the same clip from a new
     * one.
     */
    public String tempPath;
    private boolean isRegisterReceiver = false;

    /**
     * Position in milliseconds of the current player.
     */
    public long playTime() {
        return mediaPlayer.getCurrentPosition();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @SuppressWarnings("deprecation")
    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }else{
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        // Speakerphone is turned off only when VoiceUtils reports a headset, and on otherwise.
        if (!VoiceUtils.isHeadsetExists())
            audioManager.setSpeakerphoneOn(true);
        else
            audioManager.setSpeakerphoneOn(false);
    }

    public void play(String path, PlayCallback callback) {
        this.tempPath = path;
        play(Uri.parse(path), callback);
    }

    public void play(File file, PlayCallback callback) {
        play(Uri.fromFile(file), callback);
    }

    private void play(final Uri uri, final PlayCallback callback) {
        this.callback = callback;
        // A new play is not paused, so a focus regain may restart it.
        isPause = false;
        // Registered once per setup; release clears the flag so the next play registers again.
        if (!isRegisterReceiver) {
            context.registerReceiver(receiver, filter);
            isRegisterReceiver = true;
        }

        // release() sets the player to null; playing again after that creates a new one and
        // sets the audio mode again.
        if (mediaPlayer == null) {
            initMediaPlayer();
            initAudioManager();
        }

        // Playback goes ahead only if all three permissions are granted; on denial only a toast
        // appears and no callback is called.
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS).build();
        Acp.getInstance(context).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                try {
                    // If focus is not granted nothing plays and no callback is called.
                    int result = audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        // reset returns the reused player to its idle state, which setDataSource
                        // requires after an earlier clip.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(context, uri);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (callback != null)
                                    callback.onPrepared();
                                VoicePlayer.this.mediaPlayer.start();
                                if (callback != null)
                                    callback.onStarted();
                            }
                        });

                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // Returning false makes MediaPlayer call the completion listener
                                // after an error, so errors also end in onComplete and the focus
                                // cleanup.
                                return false;
                            }
                        });

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (callback != null)
                                    callback.onComplete();
                                // Focus is given back and the output is set to headset or speaker,
                                // whichever is present now.
                                audioManager.abandonAudioFocus(afChangeListener);
                                resetPlayMode();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Focus taken above is given back because nothing will play.
                    audioManager.abandonAudioFocus(afChangeListener);
                    if (callback != null)
                        callback.onError();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限，无法发送");
            }
        });

    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Does nothing unless playing; isPause marks a pause the user chose, unlike a focus-loss
     * pause.
     */
    public void pause() {
        if (isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
            callback.onPause();
        }
    }

    /**
     * Only undoes pause(); a pause caused by transient focus loss is resumed by the focus listener
     * instead.
     */
    public void resume() {
        if (isPause) {
            isPause = false;
            mediaPlayer.start();
            callback.onResume();
        }
    }

    /**
     * 获取当前播放模式
     */
    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 切换成听筒模式
     */
    @SuppressWarnings("deprecation")
    public void changeToEarpieceMode() {
        // The speaker is turned off and the music stream is set to the maximum, read from the
        // music stream on Honeycomb and later and from the ring stream before that.
        currentMode = MODE_EARPIECE;
        audioManager.setSpeakerphoneOn(false);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
           audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        else
           audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
    }

    /**
     * 切换成耳机模式
     */
    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 切换成扬声器模式
     */
    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * @describe 重置播放模式
     */
    public void resetPlayMode() {
        // Depends only on isWiredHeadsetOn, so Bluetooth output falls to speaker mode.
        if (audioManager.isWiredHeadsetOn()) {
            changeToHeadsetMode();
        } else {
            changeToSpeakerMode();
        }
    }

    /**
     * 音量升高
     */
    public void raiseVolume() {
        // Raises one step with the system volume UI, and only below the maximum.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume < maxVolume) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 音量降低
     */
    public void lowerVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Lowers one step only while above 0.
        if (currentVolume > 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void stop() {

        // Focus is given up even when nothing is playing; onStop is called only if something was.
        audioManager.abandonAudioFocus(afChangeListener);
        if (isPlaying()) {
            try {
                mediaPlayer.stop();
                callback.onStop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when nothing is playing; the same path stops it, another path stops and plays
     * the new one with the previous callback.
     */
    public void stopOrNewPlay(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (isPlaying()) {
                if (url.equals(tempPath)) {
                    stop();
                } else {
                    stop();
                    play(url, callback);
                }
            }
        }

    }

    public void release() {
        stop();
        // MODE_NORMAL undoes the communication mode set in initAudioManager.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } finally {
            // In finally, so the receiver is unregistered even if releasing the player throws.
            if (isRegisterReceiver) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isRegisterReceiver = false;
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Duration in milliseconds, or 0 when no player exists.
     */
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 音频焦点监听
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // A transient loss pauses without setting isPause, so the matching GAIN below restarts
            // playback.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 需要暂停或者降低音量
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // 重新获得焦点,可做恢复播放，恢复后台音量的操作
                if (mediaPlayer != null) {
                    if (null != mediaPlayer && !mediaPlayer.isPlaying() && !isPause) {
                        mediaPlayer.start();
                    }
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // 永久丢失焦点，如被其他播放器抢占
                if (mediaPlayer.isPlaying()) {
                    // After a permanent loss the player is stopped and focus given up; only a new
                    // play starts sound again.
                    mediaPlayer.stop();
                    if (callback != null)
                        callback.onStop();
                }
                audioManager.abandonAudioFocus(afChangeListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } else if (focusChange == 0) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        }
    };

    /**
     * Registered only while a setup from play is active.
     */
    public class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // For ACTION_HEADSET_PLUG, state 1 means plugged in and 0 unplugged;
                    // unplugging calls resume, which acts only after a pause().
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        LogUtils.e("voiceplayer", "耳机已插入");
                        changeToHeadsetMode();
                    } else if (state == 0) {
                        LogUtils.e("voiceplayer", "音乐恢复播放");
                        resume();
                    }
                    break;
                // Sent when output is about to move off the headset; playback pauses first and the
                // speaker is switched on.
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    pause();
                    LogUtils.e("voiceplayer", "耳机已拔出");
                    if (isPause()) {
                        LogUtils.e("voiceplayer", "音乐已暂停");
                    }
                    changeToSpeakerMode();
                    break;
            }
        }
    }
}
