/*
 * Builds a video player widget that fetches a play-auth token for a video id, feeds it to an
 * AliyunVodPlayer drawing onto a SurfaceView, and runs the controls around it. setPlayer starts
 * each load; its network result either prepares the player or calls error, and the player's
 * callbacks then drive the loading overlay, seek bar and play button. A Handler message repeats
 * every second while playing, refreshing the time labels and counting up video_index, which hides
 * the action bar and bottom box after six ticks. The host must call onResume, onStop and onDestroy
 * in step with its activity; onDestroy releases the player and unregisters the network receiver.
 */
package com.tordero.grj.sosoliuda.ui.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.NetUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class PlayerView extends RelativeLayout {

    private static final String TAG = PlayerView.class.getSimpleName();
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_currentTime)
    TextView appVideoCurrentTime;
    @BindView(R.id.app_video_seekBar)
    SeekBar appVideoSeekBar;
    @BindView(R.id.app_video_endTime)
    TextView appVideoEndTime;
    @BindView(R.id.app_video_bottom_box)
    LinearLayout appVideoBottomBox;
    @BindView(R.id.app_video_fl)
    FrameLayout app_video_fl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.app_video_bottom)
    ImageView app_video_bottom;
    @BindView(R.id.player_suofang)
    ImageView player_suofang;

    /**
     * Taken from the constructor's context, so this view can only be created with an Activity; any
     * other Context fails the cast.
     */
    private Activity activity;
    private View contentView;

    private AliyunVodPlayer aliyunVodPlayer;
    /**
     * Player state saved by onStop and replayed by onResume; null until the first onStop, in which
     * case onResume does nothing.
     */
    private IAliyunVodPlayer.PlayerState mPlayerState;
    /**
     * Video id, title and isPlayer are kept so that reset can repeat the same setPlayer call.
     */
    String player_id;
    private View playIconView;
    private String player_title;
    private NetChangeReceiver netChangeReceiver;
    /**
     * When true, onPrepared starts playback at once; otherwise the video waits for the play
     * button.
     */
    boolean isPlayer;


    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initView();
    }


    /**
     * Inflates the layout into this view, binds the annotated fields, then wires every listener;
     * the fields are used from here on, so the bind must come first.
     */
    private void initView() {
        contentView = View.inflate(activity, R.layout.playerview, this);
        playIconView = View.inflate(activity, R.layout.layout_video_play_icon, null);
        AutoUtils.auto(contentView);
        ButterKnife.bind(this, contentView);

        actionBar.addLeftTextView(0, R.drawable.dbx);
        actionBar.setLeftViewListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // In portrait the back button closes the activity; in landscape it only rotates
                // back to portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.finish();
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        actionBar.getLeftView().setTextColor(Color.WHITE);
        actionBar.setBackground(R.color.c00000000);
        // One player instance serves every reload: reset calls its reset and setPlayer prepares it
        // again instead of creating a new one.
        aliyunVodPlayer = new AliyunVodPlayer(getContext());
        aliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.e("Player_onPrepared", "准备成功之后可以调用start方法开始播放");
                app_video_fl.setVisibility(VISIBLE);
                // Preparation always shows the video frame and progress, but playback only begins
                // when setPlayer was called with isPlayer true.
                if (isPlayer) {
                    start();
                }
                loadingFv.setContainerShown(true, 0);
                LogUtils.e("aliyunVodPlayer.getMediaInfo()", "aliyunVodPlayer.getMediaInfo()===" + aliyunVodPlayer.getMediaInfo().getTitle());
                if (EmptyUtils.isNotEmpty(aliyunVodPlayer.getMediaInfo().getTitle())) {
                    actionBar.setLeftViewText(aliyunVodPlayer.getMediaInfo().getTitle());
                }
                // Fills the time labels and seek bar and starts the one-second refresh loop;
                // showVideoBottomBox(0) then shows the bars and restarts the hide count.
                showVideoProgressInfo();
                showVideoBottomBox(0);
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1) {
                LogUtils.e("Player_onError", "失败！！！！原因：" + i);
                error();
            }
        });
        aliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("Player_onCompletion", "播放结束--- ");

                // The play icon overlay becomes a replay button: tapping it reloads the same video
                // through reset.
                playIconView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reset();
                    }
                });
                loadingFv.setCustomView(playIconView);
                loadingFv.setCustomShown(true);
                stopUpdateTimer();
                // Stops the refresh loop, then marks the whole track as buffered.
                updateBufferingProgress(100);
                showVideoBottomBox(0);
                // Hiding the video frame also stops its taps from toggling the bars until the next
                // onPrepared shows it again.
                app_video_fl.setVisibility(GONE);
            }
        });
        aliyunVodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int progress) {
                LogUtils.e("Player_onBufferingUpdate", "缓冲进度更新--- " + progress);
                updateBufferingProgress(progress);
            }
        });
        aliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                LogUtils.e("Player_onLoadStart", "缓冲开始--- ");
                loadingFv.setProgressShown(true);
                // Starts the overlay at zero percent; onLoadProgress then replaces the text with
                // each new value until onLoadEnd.
                loadingFv.setEmptyInfo("正在缓冲" + "0" + "%");
            }

            @Override
            public void onLoadEnd() {
                LogUtils.e("Player_onLoadEnd", "缓冲结束--- ");
                loadingFv.setContainerShown(true, 0);
            }

            @Override
            public void onLoadProgress(int progress) {
                LogUtils.e("Player_onLoadProgress", "缓冲--- " + progress);
                loadingFv.setProgressShown(true);
                loadingFv.setEmptyInfo("正在缓冲" + progress + "%");
            }
        });
        // Set once here and again in surfaceCreated, because the holder's surface may not exist
        // yet when this runs and is recreated after being destroyed.
        aliyunVodPlayer.setDisplay(surfaceView.getHolder());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                LogUtils.e(TAG, "surfaceCreated");
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                LogUtils.e(TAG, "surfaceChanged");
                aliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtils.e(TAG, "surfaceDestroyed");
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogUtils.e("onSeekComplete", "onSeekComplete" + aliyunVodPlayer.getCurrentPosition());
            }
        });
        appVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar's max is the player duration and its progress the current position,
                // so progress is already in the units seekTo expects.
                LogUtils.e("onProgressChanged", fromUser + "====" + progress + "====" + aliyunVodPlayer.getDuration());
                if (fromUser) {
                    // Only user drags seek; the setProgress calls from the refresh loop also come
                    // here, with fromUser false.
                    aliyunVodPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        app_video_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the play button shows the bars and restarts their hide count before
                // changing playback.
                showVideoBottomBox(0);
                // A playing, paused or prepared player toggles between start and pause. Any other
                // state reloads through reset().
                if (aliyunVodPlayer.isPlaying() || aliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                        || aliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                    if (aliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused || aliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared) {
                        start();
                    } else {
                        pause();
                    }
                } else {
                    reset();
                }
            }
        });
        app_video_fl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // video_index above 5 means the bars are hidden: a tap shows them with count 0,
                // otherwise it hides them at once by jumping the count to 6.
                if (video_index > 5) {
                    showVideoBottomBox(0);
                } else {
                    showVideoBottomBox(6);
                }
            }
        });
        player_suofang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the new orientation; the icon and fullscreen flags change later in
                // onConfigurationChanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
        // Registered here and unregistered only in onDestroy, so every PlayerView must reach
        // onDestroy.
        registerNetReceiver();

    }

    /**
     * Starts or restarts loading a video: it shows the loading overlay, requests a play-auth token
     * for vid, and on success hands it to the player and prepares it, which leads to onPrepared;
     * any failure shows the replay overlay through error.
     */
    public void setPlayer(String vid, String title, boolean isPlayer) {
        // Network types 2 and 4 get the same toast as the receiver gives for them on a network
        // change.
        if (NetUtils.getNetworkType(activity) == 2 || NetUtils.getNetworkType(activity) == 4) {
            ToastUtils.toastSingle("当前使用的是4G流量~！");
        }
        player_id = vid;
        this.isPlayer = isPlayer;
        player_title = title;
        if (EmptyUtils.isNotEmpty(title)) {
            actionBar.setLeftViewText(title);
        }
        loadingFv.setEmptyInfo("正在加载中...");
        loadingFv.setProgressShown(true);
        // The result arrives later, so the view may already be destroyed when onNext runs.
        StringRequest.getInstance()
                .getVideoId(player_id)
                .subscribe(new HttpSubscriber<StepResponse>() {
                    @Override
                    public void onNext(StepResponse response) {
                        // The player is gone once onDestroy has run.
                        if (aliyunVodPlayer == null) {
                            return;
                        }
                        // Each level of the response is checked, so a missing auth block or an
                        // empty token goes to error rather than throwing.
                        if (null != response && null != response.get_video_play_auth_response
                                && null != response.get_video_play_auth_response.video_play_auth
                                && EmptyUtils.isNotEmpty(response.get_video_play_auth_response.video_play_auth.play_auth)) {
                            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new
                                    AliyunPlayAuth.AliyunPlayAuthBuilder();
                            aliyunPlayAuthBuilder.setVid(player_id);
                            // Quality, video id and token are all set on the builder before build;
                            // prepareAsync then returns at once and reports through onPrepared or
                            // onError.
                            aliyunPlayAuthBuilder.setQuality("OD");
                            aliyunPlayAuthBuilder.setPlayAuth(response.get_video_play_auth_response.video_play_auth.play_auth);
                            aliyunVodPlayer.setAuthInfo(aliyunPlayAuthBuilder.build());
                            aliyunVodPlayer.prepareAsync();
                        } else {
                            error();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error();
                    }
                });
    }


    /**
     * The button image follows every start and pause call, including those made by
     * resumePlayerState.
     */
    public void start() {
        aliyunVodPlayer.start();
        app_video_bottom.setImageResource(R.drawable.player_bofang);
    }

    public void pause() {
        aliyunVodPlayer.pause();
        app_video_bottom.setImageResource(R.drawable.player_zanting);
    }

    /**
     * Clears the player and repeats the last setPlayer call, so retry, replay and reload all fetch
     * a fresh token.
     */
    public void reset() {
        aliyunVodPlayer.reset();
        setPlayer(player_id, player_title, isPlayer);
    }

    /**
     * Shows the play icon over the video as a retry button; it does not stop the refresh loop or
     * reset the player.
     */
    public void error() {

        playIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        loadingFv.setCustomView(playIconView);
        loadingFv.setCustomShown(true);
    }

    /**
     * Restores what onStop saved: a player paused by onStop was in Started state then, so it
     * starts again here.
     */
    public void onResume() {
        resumePlayerState();
    }

    /**
     * Must come before a matching onResume, since resumePlayerState only acts on the state saved
     * here.
     */
    public void onStop() {

        savePlayerState();
    }

    private void resumePlayerState() {
        if (mPlayerState == IAliyunVodPlayer.PlayerState.Paused) {
            pause();
        } else if (mPlayerState == IAliyunVodPlayer.PlayerState.Started) {
            start();
        }
    }

    private void savePlayerState() {
        // The state is saved before pausing, so a playing video is remembered as Started and not
        // as Paused.
        mPlayerState = aliyunVodPlayer.getPlayerState();
        if (aliyunVodPlayer.isPlaying()) {
            pause();
        }
    }

    /**
     * After this the view can't play again: start, pause, reset and the refresh loop all use the
     * cleared player or handler, so call it last.
     */
    public void onDestroy() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.release();
        }
        // onNext checks this null to ignore a token request that finishes after destruction.
        aliyunVodPlayer = null;
        unregisterNetReceiver();
        stopUpdateTimer();
        progressUpdateTimer = null;
    }

    private void showVideoProgressInfo() {
        // Both values are truncated to int so they fit the seek bar and the time formatter.
        int curPosition = (int) aliyunVodPlayer.getCurrentPosition();
        appVideoCurrentTime.setText(DateUtil.formatTime(curPosition));

        int duration = (int) aliyunVodPlayer.getDuration();
        appVideoEndTime.setText(DateUtil.formatTime(duration));

        appVideoSeekBar.setMax(duration);
        appVideoSeekBar.setProgress(curPosition);

        startUpdateTimer();
    }

    /**
     * Each message refreshes progress and advances the hide count by one; showVideoProgressInfo
     * then posts the next message, so one tick leads to the next until stopUpdateTimer removes it.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
            showVideoBottomBox(video_index + 1);
        }
    };

    private void startUpdateTimer() {
        // Removing first keeps at most one pending tick, so calling this twice doesn't double the
        // refresh rate.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }

    private void updateBufferingProgress(int progress) {
        int duration = (int) aliyunVodPlayer.getDuration();
        // Converts a buffering percentage to a seek bar position, for example duration 120000 and
        // progress 50 give 6000000 * 1.0f / 100 = 60000.
        int buffPostion = (int) (duration * progress * 1.0f / 100);
        appVideoSeekBar.setSecondaryProgress(buffPostion);
    }

    /**
     * Seconds since the bars were last shown; 0 shows them, each timer tick adds one, and any
     * value above 5 hides them.
     */
    private int video_index;

    /**
     * With ticks one second apart, showVideoBottomBox(0) leaves the bars up until the sixth tick
     * sets the count to 6 and hides them.
     */
    public void showVideoBottomBox(final int index) {
        video_index = index;
        actionBar.setVisibility(index > 5 ? GONE : VISIBLE);
        appVideoBottomBox.setVisibility(index > 5 ? GONE : VISIBLE);
    }

    /**
     * Shows the bars again after a rotation and sets the zoom icon, window fullscreen flag and
     * system UI visibility to match the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showVideoBottomBox(0);

        // Read from the resources rather than newConfig; orientations other than portrait and
        // landscape leave the icon and flags unchanged.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            player_suofang.setImageResource(R.drawable.player_fangda);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            surfaceView.setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            player_suofang.setImageResource(R.drawable.player_suoxiao);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            surfaceView.setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    //检测网络变化
    private void registerNetReceiver() {
        // The null check keeps the receiver from being registered twice for one view.
        if (netChangeReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            activity.registerReceiver(netChangeReceiver, filter);
        }
    }

    //监听网络状态广播接收者
    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every branch asks NetUtils again instead of storing the type once, so each branch
            // tests the type as read at that moment.
            if (NetUtils.getNetworkType(activity) == 3) {
                // Wi-Fi: no notice
            } else if (NetUtils.getNetworkType(activity) == 2 || NetUtils.getNetworkType(activity) == 4) {
                ToastUtils.toastSingle("当前使用的是4G流量~！");
            } else if (NetUtils.getNetworkType(activity) == 1) {
                ToastUtils.toastSingle("网络连接已断开！");
            } else {
                ToastUtils.toastSingle("无网络连接！");
            }
        }
    }

    /**
     * Sets the field back to null so a second call does not unregister an already unregistered
     * receiver.
     */
    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            activity.unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }
}
