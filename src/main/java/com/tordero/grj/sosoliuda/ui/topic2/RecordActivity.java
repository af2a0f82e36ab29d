/*
 * Records an audio clip in segments, plays it back and uploads it, then returns the upload result
 * to the caller. The button listeners set up in initUI turn each press into a state code for
 * clickevent. clickevent sets every button's checked flag, clickability and label, records the new
 * state, and starts, pauses or stops the recorder or player. Each pause stops the recorder, whose
 * onStop callback stores the segment path and adds its time to the running total. Finishing merges
 * the stored segments into finalPath, which playback, upload and onDestroy all use, and a Timer
 * drives the elapsed-time text during playback.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.CircleTextProgressbar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MyMediaRecoder;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordActivity extends SosoBaseActivity {

    public static final int RECORD = 10086;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.linearr_actionbar)
    AutoRelativeLayout linearrActionbar;
    @BindView(R.id.progressBar)
    CircleTextProgressbar progressBar;
    @BindView(R.id.cb_play)
    CheckBox cbPlay;
    @BindView(R.id.cb_pause)
    CheckBox cbPause;
    @BindView(R.id.cb_finish)
    CheckBox cbFinish;
    @BindView(R.id.tv_is_saving)
    TextView tvIsSaving;
    @BindView(R.id.tv_zhegaiwu_1)
    TextView tvZhegaiwu1;
    @BindView(R.id.tv_zhegaiwu_2)
    TextView tvZhegaiwu2;
    @BindView(R.id.tv_zhegaiwu_3)
    TextView tvZhegaiwu3;
    @BindView(R.id.tv_save)
    TextView tvSave;
    int progress = 0;
    private MyMediaRecoder recoder;
    private VoicePlayer player;
    /**
     * Segment files of the current take, appended by the recorder's onStop and emptied once
     * RECORDINGFINISH merges them.
     */
    List<String> paths;
    private Timer mTimer;
    private HttpProxyCacheServer proxy;

    /**
     * State codes passed to clickevent. The state field keeps the last one applied, and both the
     * finish button and onResume branch on it.
     */
    private final int INITSTATE = 0;
    private final int RECORDING = 1;
    private final int RECORDINGPAUSE = 2;
    private final int RECORDINGFINISH = 3;
    private final int PLAYING = 4;
    private final int PLAYINGPAUSE = 5;
    private final int PLAYINGFINISH = 6;
    private int state;
    /**
     * recordTime is the length of the segment in progress, as last reported by onUpdate.
     * totalRecordTime sums the finished segments, so the two together give the take's elapsed
     * length, and both reset when the pause button shows the re-record label.
     */
    private long recordTime = 0;
    private long totalRecordTime = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_record);

        progressBar.setInCircleColor(Color.RED);
        progressBar.setOutLineWidth(3);
        progressBar.setOutLineColor(Color.parseColor("#dcdcdc"));
        progressBar.setProgressColor(Color.BLUE);
        progressBar.setProgressLineWidth(10);
        progressBar.setMarginWidth(30);
        progressBar.setInnerTextSize(36.4f);
        progressBar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Puts the buttons in their start state before the listeners are attached.
        clickevent(INITSTATE);
        cbPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause button shows the re-record label after a finished take or after
                // playback, so this press starts a new take from zero time. The box was unchecked
                // and toggles on, so the branch below starts recording.
                if (cbPause.getText().equals("重新录制")) {
                    recordTime = 0;
                    totalRecordTime = 0;
                }
                // The checkbox has already toggled when onClick runs, so checked means the user
                // asked to record and unchecked means pause.
                if (cbPause.isChecked()) {
                    clickevent(RECORDING);
                } else {
                    clickevent(RECORDINGPAUSE);
                }
            }
        });
        cbPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked after the toggle means play or resume, and unchecked means pause.
                if (cbPlay.isChecked()) {
                    if (TextUtils.isEmpty(finalPath))
                        MyMediaRecoder.deleteFile(finalPath);
                    clickevent(PLAYING);
                } else {
                    clickevent(PLAYINGPAUSE);
                }
            }
        });
        cbFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only applies while a take is recording or paused, or while playback is
                // running or paused. In the start and finished states the press is ignored.
                switch (state) {
                    case RECORDING:
                        clickevent(RECORDINGFINISH);
                        break;
                    case RECORDINGPAUSE:
                        clickevent(RECORDINGFINISH);
                        break;
                    case PLAYING:
                        clickevent(PLAYINGFINISH);
                        break;
                    case PLAYINGPAUSE:
                        clickevent(PLAYINGFINISH);
                        break;
                    default:
                        break;
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload needs a merged file, which only exists after RECORDINGFINISH has set
                // finalPath.
                if (TextUtils.isEmpty(finalPath)){
                    ToastUtils.toastShort("请先完成录制");
                }else{
                    upload();
                }
            }
        });
    }

    private String audioPath;

    /**
     * Uploads the merged file and shows tvIsSaving until the request ends. The progress listener
     * feeds each reported value to progressBar.
     */
    private void upload() {
        tvIsSaving.setVisibility(View.VISIBLE);
        ObjectRequest.getInstance().uploadMedia(this, new File(finalPath),
                new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // On success the returned string is kept and also set as imgUrl of the LocalMedia.
                // That object goes back to the caller under the "audio_bean" extra with result
                // code 100, and the local file is deleted before the activity closes.
                audioPath = s;
                // media type 3 is audio
                LocalMedia audiobean = new LocalMedia(finalPath,
                        totalRecordTime, 3, "audio/amr");
                Log.d("luobo", "RA:" + finalPath + "时间：" + totalRecordTime + "返回路径：" + s);
                audiobean.imgUrl = s;
                Intent intent = new Intent();
                intent.putExtra("audio_bean", audiobean);
                setResult(100, intent);
                tvIsSaving.setVisibility(View.GONE);
                MyMediaRecoder.deleteFile(finalPath);
                finish();

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the saving indicator is hidden and finalPath is kept, so save
                // can be pressed again.
                super.onError(e);
                tvIsSaving.setVisibility(View.GONE);
                LogUtils.e("onError", "onError");
            }
        }, new UploadUtil.ProgressUpdateListner() {
                    @Override
                    public void progressupdate(int i) {
                        progressBar.setProgress(i);
                    }
                }
        );
    }

    @Override
    protected void initData() {
        // The list must exist before recording starts, since the recorder's onStop appends to it.
        paths = new ArrayList<>();
        proxy = SosoliudaApp.getProxy(this);
        initRecord();

    }

    /**
     * Creates the recorder and hooks its callbacks into the time fields and the state machine.
     */
    public void initRecord() {
        recoder = new MyMediaRecoder(this);
        recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {// 录音实时回调
                LogUtils.d("onUpdate", "" + time);
                // time is the length of the current segment. Adding the finished total gives the
                // elapsed take length shown on the progress bar.
                recordTime = time;
                if (progressBar != null) {
                    progressBar.setTexts(DateUtil.formatTime3(totalRecordTime + recordTime));
                }
                // The cap is 5 * 60 * 1000 + 500 = 300500 ms across all segments. For example,
                // 240000 ms already finished plus 60500 ms in this segment ends the take.
                if (totalRecordTime + recordTime >= 5 * 60 * 1000 + 500) {
                    ToastUtils.toastShort("已达到最大录制时长（5分钟");
                    clickevent(RECORDINGFINISH);
                }
            }

            @Override
            public void onStop(String filePath) { //录音停止之后毁回调
                LogUtils.d("onUpdate", "stop");
                // Each stop, whether a pause or the finish, yields one segment file and folds that
                // segment's last reported length into the total.
                paths.add(filePath);
                totalRecordTime = totalRecordTime + recordTime;
            }

            @Override
            public void onMaxLength(long time) {// 到达录制最大时间回调（5分钟）
                ToastUtils.toastShort("已达到最大录制时长（5分钟");
                clickevent(RECORDINGFINISH);
            }
        });
    }

    /**
     * Merged file of the finished take. It is set in RECORDINGFINISH and read by playback, upload
     * and onDestroy.
     */
    private String finalPath;

    /**
     * Plays path through the VoicePlayer instance from getInstance. Starting or resuming starts
     * the time-display timer, and pausing cancels it. Completion or stop also cancels it and moves
     * to PLAYINGFINISH, which drops player so the next play press starts over instead of resuming.
     */
    public void play(String path) {
        player = VoicePlayer.getInstance();
        player.play(path, new VoicePlayer.PlayCallback() {
            @Override
            public void onPrepared() { //播放前准备之后会回调的方法
                LogUtils.d("player", "onPrepared");
            }

            @Override
            public void onStarted() {
                LogUtils.d("player", "onStarted");
                playTime();
            }

            @Override
            public void onComplete() {
                LogUtils.d("player", "onComplete");
                LogUtils.d("player", "onComplete111");
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                clickevent(PLAYINGFINISH);
            }

            @Override
            public void onStop() {
                LogUtils.d("player", "onStop");
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                clickevent(PLAYINGFINISH);
            }

            @Override
            public void onPause() {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }

            @Override
            public void onResume() {
                playTime();
            }

            @Override
            public void onError() {
                ToastUtils.toastShort("语音播放失败");
            }
        });
    }

    /**
     * Refreshes the time text from the player's position every 10 ms with no initial delay.
     * java.util.Timer runs the task on its own background thread.
     */
    private void playTime() {
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (progressBar != null && player != null) {
                    progressBar.setTexts(DateUtil.formatTime3(player.playTime()));
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 10);
    }

    /**
     * Applies one state code: it sets each button's checked flag, clickability and label, records
     * the code in state, and then drives the recorder or player. tvZhegaiwu1 is shown exactly
     * where cbPlay is made unclickable, tvZhegaiwu2 exactly where cbPause is, and tvZhegaiwu3 only
     * in INITSTATE.
     */
    private void clickevent(int what) {
        switch (what) {
            case INITSTATE:
                tvZhegaiwu1.setVisibility(View.VISIBLE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(false);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.GONE);
                cbPause.setChecked(false);
                cbPause.setClickable(true);
                cbPause.setText("开始录制");
                tvZhegaiwu3.setVisibility(View.VISIBLE);
                cbFinish.setClickable(false);
                // Shows the accumulated time, which is zero when the screen first opens.
                progressBar.setTexts(DateUtil.formatTime3(totalRecordTime));
                state = INITSTATE;
                break;
            case RECORDING:
                tvZhegaiwu1.setVisibility(View.VISIBLE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(false);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.GONE);
                cbPause.setChecked(true);
                cbPause.setClickable(true);
                cbPause.setText("暂停录制");
                state = RECORDING;
                tvZhegaiwu3.setVisibility(View.GONE);
                // Each start begins a new segment. Earlier segments stay in paths until the take
                // is finished.
                recoder.startRecord(this);
                break;
            case RECORDINGPAUSE:
                tvZhegaiwu1.setVisibility(View.VISIBLE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(false);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.GONE);
                cbPause.setChecked(false);
                cbPause.setClickable(true);
                cbPause.setText("继续录制");
                state = RECORDINGPAUSE;
                tvZhegaiwu3.setVisibility(View.GONE);
                // Pausing stops the recorder, so its onStop stores this segment and adds its
                // length to the total.
                recoder.stopRecord();
                break;
            case RECORDINGFINISH:
                tvZhegaiwu1.setVisibility(View.GONE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(true);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.GONE);
                cbPause.setChecked(false);
                cbPause.setClickable(true);
                cbPause.setText("重新录制");
                state = RECORDINGFINISH;
                tvZhegaiwu3.setVisibility(View.GONE);
                if (recoder != null) {
                    recoder.stopRecord();
                }
                // Merges every stored segment into one file, then empties paths so the next take
                // starts with no segments.
                finalPath = recoder.getInputCollection(paths, false);
                paths.clear();
                break;
            case PLAYING:
                tvZhegaiwu1.setVisibility(View.GONE);
                cbPlay.setChecked(true);
                cbPlay.setClickable(true);
                tvZhegaiwu2.setVisibility(View.VISIBLE);
                cbPause.setChecked(false);
                cbPause.setClickable(false);
                cbPause.setText("重新录制");
                cbPlay.setText("暂停");
                state = PLAYING;
                tvZhegaiwu3.setVisibility(View.GONE);
                // A null player means no playback is in progress, so play starts finalPath from
                // the beginning. Otherwise the paused playback resumes.
                if (player == null) {
                    play(finalPath);
                } else {
                    player.resume();
                }
                break;
            case PLAYINGPAUSE:
                tvZhegaiwu1.setVisibility(View.GONE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(true);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.VISIBLE);
                cbPause.setChecked(false);
                cbPause.setClickable(false);
                cbPause.setText("重新录制");
                state = PLAYINGPAUSE;
                tvZhegaiwu3.setVisibility(View.GONE);
                if (player != null) {
                    player.pause();
                }
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                break;
            case PLAYINGFINISH:
                tvZhegaiwu1.setVisibility(View.GONE);
                cbPlay.setChecked(false);
                cbPlay.setClickable(true);
                cbPlay.setText("播放");
                tvZhegaiwu2.setVisibility(View.GONE);
                cbPause.setChecked(false);
                cbPause.setClickable(true);
                cbPause.setText("重新录制");
                state = PLAYINGFINISH;
                tvZhegaiwu3.setVisibility(View.GONE);
                // Dropping the player makes the next PLAYING press call play again from the start.
                player.stop();
                player = null;
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases everything the screen holds and deletes the merged local file.
        if (recoder != null) {
            recoder.stopRecord();
            recoder = null;
        }
        if (player != null) {
            player.stop();
            player.release();
        }
        if (!TextUtils.isEmpty(finalPath)) {
            MyMediaRecoder.deleteFile(finalPath);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only playback that was running, so playback the user paused stays paused.
        if (player != null && state == PLAYING) {
            player.resume();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate. The layout must be set by then, since
        // each field is a required view.
        ButterKnife.bind(this);
    }

}
