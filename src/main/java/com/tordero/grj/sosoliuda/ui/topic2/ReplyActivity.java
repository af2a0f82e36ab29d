/*
 * Lets the user compose a reply to a topic from text, up to nine images and one voice clip, and
 * restores a draft passed in the launching Intent. Picked or captured images are uploaded one by
 * one. Each success appends the LocalMedia to finalList, which feeds the grid, and the returned
 * URL to imagePathList; drag-reordering swaps both lists together. Holding the voice button
 * records a clip, which is uploaded and kept as recordUrl plus audioBean with its duration.
 * Leaving through back, an outside touch or send calls finish, which packs the current state into
 * a ReplyInfoBean and posts it on EventBus as "send_reply" after a send, or "topic_reply_detail"
 * otherwise.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.adapter.GridImageDynamicAdapter;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.XWEditText;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MyMediaRecoder;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity handles touches itself only for the text field, so a scrollable input can keep its
 * gestures from the parent; see onTouch.
 */
public class ReplyActivity extends FragmentActivity implements View.OnTouchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.linearr_actionbar)
    AutoRelativeLayout linearrActionbar;
    @BindView(R.id.et_content)
    XWEditText etContent;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.recyclerview_images)
    NoScrollRecyclerView recyclerviewImages;
    @BindView(R.id.lineat_content)
    AutoLinearLayout lineatContent;
    @BindView(R.id.cb_keybored)
    CheckBox cbKeybored;
    @BindView(R.id.rl_keybored)
    AutoRelativeLayout rlKeybored;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.rl_smile)
    AutoRelativeLayout rlSmile;
    @BindView(R.id.cb_picture)
    CheckBox cbPicture;
    @BindView(R.id.rl_picture)
    AutoRelativeLayout rlPicture;
    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;
    @BindView(R.id.rl_photo)
    AutoRelativeLayout rlPhoto;
    @BindView(R.id.cb_voice)
    CheckBox cbVoice;
    @BindView(R.id.rl_voice)
    AutoRelativeLayout rlVoice;
    @BindView(R.id.linear_tool)
    AutoLinearLayout linearTool;
    @BindView(R.id.fl_face_contanier)
    FrameLayout flFaceContanier;
    @BindView(R.id.linear_root)
    KeyboardAwareLinearLayout linearRoot;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.bt_voice_contanier)
    Button btVoiceContanier;
    @BindView(R.id.tv_voice_mind_info)
    TextView tvVoiceMindInfo;
    @BindView(R.id.frame_voice_contanier)
    FrameLayout frameVoiceContanier;
    @BindView(R.id.tv_voice_long)
    TextView tvVoiceLong;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.linear_voice)
    AutoLinearLayout linearVoice;

    /**
     * Built in initCustomKeyBoard. It shows one panel at a time by type, 1 for emoji and 2 for
     * voice, as bound there; it is null until then.
     */
    private KeyBoardDetector mDetector;
    /**
     * The image cap. Pickers are opened with the remaining room; for example, with 4 images
     * attached, 9 minus 4 asks for at most 5.
     */
    int maxSelectNum = 9;

    private GridImageDynamicAdapter adapter;
    /**
     * Holds the latest picker result, or the draft's images during getInfos; onImageSelected walks
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The images shown in the grid, in display order. This is the list handed to the adapter;
     * finish passes it out as localImages and rebuilds the image file entries from it.
     */
    private List<LocalMedia> finalList = new ArrayList<>();
    /**
     * Uploaded image URLs, kept index-aligned with finalList when items are restored, added or
     * dragged. finish passes it out as images.
     */
    private List<String> imagePathList = new ArrayList<>();
    private MyMediaRecoder recoder;
    /**
     * Duration of the current clip. It is updated while recording and taken from the draft on
     * restore; onStop rejects values under 1000, and the value is written into the audio entry's
     * file_ext.
     */
    private long totalTime;

    private VoicePlayer player;
    /**
     * Local file of the last accepted recording. upload deletes the file but leaves this path set,
     * and playback uses the path only while recordUrl is empty.
     */
    private String recordPath;

    private Gson gson;
    /**
     * File entry for the voice clip. finish includes it only when its file_uid is non-empty, and
     * deleting the clip replaces it with an empty bean.
     */
    private TopicFileBean audioBean;

    private AnimationDrawable frameAnim;

    private String topicid;
    /**
     * Uploaded clip URL. When it is non-empty, pressing the record button offers to delete the
     * clip instead of recording again.
     */
    private String recordUrl;
    /**
     * Set only by the send button, just before finish. It selects the event tag and turns on the
     * empty-reply check.
     */
    boolean isSend = false;

    /**
     * Attachment entries sent as JSON in all_files; finish clears and rebuilds this list.
     */
    List<TopicFileBean> fileList = new ArrayList<>();

    private GridImageDynamicAdapter.onAddPicClickListener onAddPicClickListener = new GridImageDynamicAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The adapter's add-picture callback opens the image dialog with the remaining room,
            // the same count the picture button uses.
            ImageCropUtils.openSetImgDialog(ReplyActivity.this, maxSelectNum - finalList.size());

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // Views are bound before any later step touches them; registering with EventBus is what
        // lets deleteImage receive events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // audioBean and gson must exist before getInfos, because restoring a voice draft through
        // setRecord writes to both.
        audioBean = new TopicFileBean();
        gson = new Gson();
        etContent.setOnTouchListener(this);
        // Order matters: initCustomKeyBoard creates mDetector and setImageView creates the
        // adapter, and getInfos uses both while restoring a draft.
        initCustomKeyBoard();
        setImageView();
        initRecord();
        getInfos();
        // The frame animation is shown on the voice icon while a clip plays; the static icon set
        // next is restored when playback ends.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_voice);
        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));
    }

    public void getInfos() {
        // Null when no draft is passed; then only topicid and the title flag are read and the
        // screen starts empty.
        replyInfoBean = getIntent().getParcelableExtra("topic_reply_detail");
        topicid = getIntent().getStringExtra("topicid");
        boolean isGen = getIntent().getBooleanExtra("isGen", false);
        if (isGen) {
            title.setText("跟帖");
        }
        if (replyInfoBean != null) {
            etContent.setText(TextUtils.isEmpty(replyInfoBean.text) ? "" : replyInfoBean.text);
            if (!TextUtils.isEmpty(replyInfoBean.voiceUrl)) {
                setRecord(replyInfoBean.voiceUrl);
            }
            // A stored panel type above 0 reopens that panel; otherwise, including the default -1,
            // the soft keyboard opens on the text field.
            if (replyInfoBean.keyBordeType > 0) {
                mDetector.showLayoutByType(replyInfoBean.keyBordeType);
            } else {
                EditTextUtil.openKeyboard2(this, etContent);
            }
            if (replyInfoBean.localImages != null) {
                selectList = replyInfoBean.localImages;
                if (selectList != null && selectList.size() > 0) {
                    recyclerviewImages.setVisibility(View.VISIBLE);
                    // Restored images already carry their uploaded imgUrl, so they are appended to
                    // both lists directly without being uploaded again.
                    for (LocalMedia localMedia : selectList) {
                        LogUtils.d("localMedialocalMedia", localMedia.getPath());
                        finalList.add(localMedia);
                        imagePathList.add(localMedia.imgUrl);
                        adapter.notifyDataSetChanged();

                    }
                } else {
                    recyclerviewImages.setVisibility(View.GONE);
                }
            } else {
                recyclerviewImages.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the voice state from a draft. The URL and the draft's audio_duration become
     * recordUrl and totalTime, so the clip can be played and resent without recording again.
     */
    private void setRecord(String path) {
        recordUrl = path;
        totalTime = replyInfoBean.audio_duration;

        audioBean.file_uid = recordUrl;
        audioBean.file_ext = gson.toJson(new TopicFileBean.FileExt(totalTime));
        tvVoiceLong.setText(DateUtil.formatTime2(totalTime));
        if (!TextUtils.isEmpty(recordUrl)) {
            linearVoice.setVisibility(View.VISIBLE);
            tvVoiceMindInfo.setText("点击重录");
            // formatData returns a new type-2 entry built from the same URL and totalTime, and
            // that entry replaces the audioBean filled in above.
            audioBean = formatData(recordUrl, 2);
        }

    }

    private void initCustomKeyBoard() {
        // The emoji fragment is placed in fl_face_contanier before the detector binds that
        // container as panel 1.
        initPageView();
        mDetector = KeyBoardDetector.with2(this)
                .bindToEditText(etContent)
                .bindToContent(lineatContent)
                .bindViews(new KeyBoardDetector.DetectorViewsBean(frameVoiceContanier, cbVoice, 2))
                .bindViews(new KeyBoardDetector.DetectorViewsBean(flFaceContanier, cbSmile, 1));
        linearRoot.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                // The tool bar is made visible when either the keyboard or a panel shows; neither
                // listener ever hides it.
                if (isKeyBoardShown || isEmotionBoardShown) {
                    LogUtils.d("onKeyBoardStateChanged", "VISIBLE");
                    linearTool.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.d("onKeyBoardStateChanged", "GONE");
                }
            }
        });
        mDetector.setOnonEmotionStateChangedListner(new KeyBoardDetector.OnEmotionStateChangedListner() {
            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;
                if (isKeyBoardShown || isEmotionBoardShown) {
                    LogUtils.d("onEmotionStateChanged", "VISIBLE");
                    linearTool.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.d("onEmotionStateChanged", "GONE");
                }
            }

            @Override
            public void type(int type) {

            }
        });
    }

    /**
     * Written only by the two listeners in initCustomKeyBoard; each listener checks both flags
     * before showing the tool bar.
     */
    boolean isKeyBoardShown;
    boolean isEmotionBoardShown;

    /**
     * Recording is driven by touches on the voice button: a press starts it, a release stops it,
     * and onStop accepts or rejects the clip.
     */
    public void initRecord() {
        recoder = new MyMediaRecoder(this);
        //设置音量波形监听
        recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {
            /**
             * 录音中...
             *
             * @param db   当前声音分贝
             * @param time 录音时长
             */
            @Override
            public void onUpdate(double db, long time) {
                tvVoiceTime.setText(DateUtil.formatTime2(time));
                // totalTime always holds the last reported time; onStop uses it for the length
                // check and upload uses it for the duration.
                totalTime = time;
            }

            /**
             * 录音结束
             * @param filePath 保存路径
             */
            @Override
            public void onStop(String filePath) {
                tvVoiceTime.setText("");
                // Clips shorter than 1000 are rejected with a toast and recordPath is left
                // unchanged, so no upload happens.
                if (totalTime < 1000) {
                    ToastUtils.toastShort("时间太短");
                } else {
                    recordPath = filePath;
                    if (!TextUtils.isEmpty(recordPath)) {
                        // Panels are hidden and the label shows upload text until upload's success
                        // callback resets it.
                        mDetector.hideAllViews();
                        tvVoiceMindInfo.setText("正在上传");
                        upload();
                    }
                }
            }

            @Override
            public void onMaxLength(long s) {
                ToastUtils.toastShort("已达到最大录制时长（" + "5分钟" + "）");
                // Reaching the recorder's maximum length stops recording, just as releasing the
                // button does.
                recoder.stopRecord();
            }
        });
        btVoiceContanier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == btVoiceContanier.getId()) {
                    switch (event.getAction()) {
                        // If a clip is already uploaded, a press only asks whether to delete it.
                        // Confirming clears the path, the URL and the audio entry, and hides the
                        // clip row.
                        case MotionEvent.ACTION_DOWN:
                            //录制音频
                            if (!TextUtils.isEmpty(recordUrl)) {
                                final UserDialog dialog = new UserDialog(ReplyActivity.this);
                                dialog.showDoubleDialog("确定删除已录制的语音吗？", "取消", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recordPath = null;
                                        recordUrl = null;
                                        audioBean = new TopicFileBean();
                                        linearVoice.setVisibility(View.GONE);
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                tvVoiceMindInfo.setText("松开完成");
                                recoder.startRecord(ReplyActivity.this);
                            }
                            break;
                        // stopRecord is called on every release, including after a press that only
                        // opened the delete dialog.
                        case MotionEvent.ACTION_UP:
                            if (!TextUtils.isEmpty(recordUrl)) {
                                tvVoiceMindInfo.setText("点击重录");
                            } else {
                                tvVoiceMindInfo.setText("长按录制");
                            }
                            recoder.stopRecord();

                            break;
                    }
                }

                // Returning false leaves the event to the button's own handling.
                return false;
            }
        });
    }

    /**
     * Uploads the local recording. On success the URL and duration go into audioBean as a type-2
     * entry and the local file is deleted; on failure a toast asks the user to record again.
     * Progress reports are ignored.
     */
    private void upload() {
        ObjectRequest.getInstance().uploadMedia(this, new File(recordPath), new HttpSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                tvVoiceLong.setText(DateUtil.formatTime2(totalTime));
                linearVoice.setVisibility(View.VISIBLE);
                tvVoiceMindInfo.setText("点击重录");

                recordUrl = s;
                audioBean.file_type = 2;
                audioBean.file_uid = recordUrl;
                TopicFileBean.FileExt fileExt = new TopicFileBean.FileExt();
                fileExt.audio_duration = totalTime;
                audioBean.file_ext = gson.toJson(fileExt);
                // The local file is removed only after the URL is stored, so playback then uses
                // the uploaded copy.
                MyMediaRecoder.deleteFile(recordPath);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("录音上传失败，请重新录制");
                LogUtils.e("onError", "onError");
            }

        }, new UploadUtil.ProgressUpdateListner() {
            @Override
            public void progressupdate(int progress) {

            }
        });

    }

    /**
     * Toggles playback. If something is playing, it stops it. Otherwise it plays the uploaded URL
     * through the app's proxy, or the local file while no URL exists; with neither, it does
     * nothing.
     */
    public void paly() {
        player = VoicePlayer.getInstance();
        if (!player.isPlaying()) {
            String palyPath;
            if (TextUtils.isEmpty(recordUrl)) {
                palyPath = recordPath;
            } else {
                palyPath = SosoliudaApp.getProxy(this).getProxyUrl(recordUrl);
            }
            if (!TextUtils.isEmpty(palyPath)) {
                player.play(palyPath, new VoicePlayer.PlayCallback() {
                    @Override
                    public void onPrepared() {
                    }

                    @Override
                    public void onStarted() {
                        // The animation replaces the static icon once playback starts; onComplete
                        // and onStop both stop it and put the static icon back.
                        if (frameAnim != null && !frameAnim.isRunning()) {
                            ivVoice.setBackgroundDrawable(frameAnim);
                            frameAnim.start();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));
                    }

                    @Override
                    public void onStop() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onError() {
                        ToastUtils.toastShort("语音播放失败");
                    }
                });
            }
        } else {
            player.stop();
        }
    }

    public EditText getEt_input_container() {
        return etContent;
    }

    private void initPageView() {

        // Adds the emoji picker with EmoJiType 0. commitAllowingStateLoss lets the commit go
        // through even after the activity state has been saved.
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction trx = fm.beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", 0);

        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_face_contanier, emoJiFragment);
        trx.commitAllowingStateLoss();
    }

    private void setImageView() {
        // Three columns with vertical scrolling turned off, so the grid does not scroll inside the
        // page.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewImages.setLayoutManager(manager);
        adapter = new GridImageDynamicAdapter(this, onAddPicClickListener);
        adapter.setList(finalList);
        // The adapter gets the same cap that is used for the picker counts.
        adapter.setSelectMax(maxSelectNum);
        recyclerviewImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (finalList.size() > 0) {
                    LocalMedia media = finalList.get(position);
                    String pictureType = media.getPictureType();
                    // PictureMimeType maps the media type to 1, 2 or 3, handled below as image,
                    // video and audio preview; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReplyActivity.this).externalPicturePreview(position, finalList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReplyActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReplyActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // From Android M on, storage access is granted at run time, so the picker's cache
        // directory is cleared only after the grant; older versions clear it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            PictureFileUtils.deleteCacheDirFile(ReplyActivity.this);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("读取内存权限被拒绝");
                        }
                    });
        } else {
            PictureFileUtils.deleteCacheDirFile(this);
        }
        setRecyclerviewTouch();
    }

    private void setRecyclerviewTouch() {
        // Drag is allowed in every direction; the swipe flags are 0, so onSwiped never fires.
        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                boolean move = false;
                // A position equal to finalList.size() lies past the last image and is excluded as
                // both source and target, so nothing moves into or out of that slot.
                if (toPos != finalList.size() && fromPos != finalList.size()) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (!TextUtils.isEmpty(finalList.get(fromPos).getPath())) {

                        // The item moves by adjacent swaps that shift the items in between.
                        // Example: dragging 0 to 2 swaps (0,1), then (1,2), turning A,B,C into
                        // B,C,A. imagePathList gets the same swaps so it stays aligned.
                        if (fromPos < toPos) {
                            for (int i = fromPos; i < toPos; i++) {
                                Collections.swap(finalList, i, i + 1);
                                Collections.swap(imagePathList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPos; i > toPos; i--) {
                                Collections.swap(finalList, i, i - 1);
                                Collections.swap(imagePathList, i, i - 1);
                            }
                        }
                        // Returning true only after the lists have changed tells the helper the
                        // move was applied.
                        adapter.notifyItemMoved(fromPos, toPos);
                        move = true;
                    }
                }
                return move;
            }
        };
        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(mainCallback);
        mainItemTouchHelper.attachToRecyclerView(recyclerviewImages);

    }


    /**
     * One handler serves every clickable id; each check box and its surrounding layout share a
     * case.
     */
    @OnClick({R.id.cb_keybored, R.id.rl_keybored, R.id.cb_smile, R.id.rl_smile, R.id.cb_picture, R.id.rl_picture,
            R.id.cb_photo, R.id.rl_photo, R.id.cb_voice, R.id.rl_voice, R.id.iv_back, R.id.tv_send, R.id.iv_voice
            , R.id.iv_delete_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_voice:
                paly();
                break;
            case R.id.iv_delete_voice:
                final UserDialog dialog = new UserDialog(ReplyActivity.this);
                dialog.showDoubleDialog("确定删除已录制的语音吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordPath = null;
                        recordUrl = null;
                        audioBean = new TopicFileBean();
                        linearVoice.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_send:
                // When isSend is set, finish checks for empty content; if the reply is empty, it
                // keeps the screen open and clears the flag.
                isSend = true;
                finish();
                break;

            case R.id.cb_keybored:
            case R.id.rl_keybored:
                mDetector.hideAllViews();
                // Hides the emoji and voice panels and shows the soft keyboard instead.
                EditTextUtil.openKeyboard(this, etContent);
                break;
            case R.id.cb_picture:
            case R.id.rl_picture:
                ImageCropUtils.openImg(this, maxSelectNum - finalList.size());
                break;
            case R.id.cb_photo:
            case R.id.rl_photo:
                ImageCropUtils.openCamera(this);
                break;
            default:
                break;
        }
    }

    /**
     * Results without data, such as a cancelled picker, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (null != data) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Both requests enforce the cap before adding.
                    if (finalList.size() == maxSelectNum) {
                        ToastUtils.toastShort("您最多只能选择" + maxSelectNum + "张图片");
                        return;
                    }
                    recyclerviewImages.setVisibility(View.VISIBLE);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    onImageSelected();
                    break;
                // Request code 909 is handled the same way as CHOOSE_REQUEST.
                case 909:
                    Log.e("TAG===", "onActivityResult: ====");
                    if (finalList.size() == maxSelectNum) {
                        ToastUtils.toastShort("您最多只能选择" + maxSelectNum + "张图片");
                        return;
                    }
                    selectList = PictureSelector.obtainMultipleResult(data);
                    recyclerviewImages.setVisibility(View.VISIBLE);
                    onImageSelected();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * A picked item with no imgUrl is uploaded, using the compressed file if it was compressed,
     * and added to both lists in onNext, so uploads land in the order they finish. Items that
     * already have a URL are added at once. A failed upload is only logged, and the item is not
     * shown.
     */
    private void onImageSelected() {
        if (selectList.size() >= 1 && selectList != null) {

            for (int i = 0; i < selectList.size(); i++) {
                final int mid = i;
                // picked is the entry itself, so the async callback writes to it even after a new pick.
                final LocalMedia picked = selectList.get(i);
                if (TextUtils.isEmpty(selectList.get(mid).imgUrl)) {
                    ObjectRequest.getInstance().uploadTopicImg(this, i, selectList.get(i).isCompressed() ? new File(selectList.get(i).getCompressPath()) : new File(selectList.get(i).getPath())
                            , new HttpSubscriber<String>(this) {
                                @Override
                                public void onNext(String s) {
                                    imagePathList.add(s);
                                    picked.imgUrl = s;
                                    finalList.add(picked);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtils.e("onError", "onError");
                                }
                            });
                } else {
                    // This path also adds a type-0 entry to fileList, which finish() rebuilds
                    // from finalList.
                    imagePathList.add(selectList.get(mid).imgUrl);
                    finalList.add(selectList.get(mid));
                    fileList.add(formatData(selectList.get(mid).imgUrl, 0));
                    adapter.notifyDataSetChanged();
                }

            }
        }

    }

    /**
     * Receives a comma-separated string whose first field is an index; for example, "2,..."
     * removes imagePathList[2]. A non-numeric first field throws NumberFormatException. The grid
     * is hidden once no URLs remain.
     */
    @Subscriber(tag = "image_delete_position")
    public void deleteImage(String path) {
        String[] split = path.split(",");
        int index = Integer.valueOf(split[0]);
        imagePathList.remove(index);
        if (imagePathList.size() < 1) {
            recyclerviewImages.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one attachment entry. Only type 2 gets a file_ext, which holds the current totalTime
     * as JSON, so totalTime must be set first; type 0 is used for images.
     */
    private TopicFileBean formatData(String url, int type) {
        TopicFileBean topicFileBean = new TopicFileBean();
        topicFileBean.file_uid = url;
        topicFileBean.file_type = type;
        if (type == 2) {
            TopicFileBean.FileExt fileExt = new TopicFileBean.FileExt();
            fileExt.audio_duration = totalTime;
            topicFileBean.file_ext = gson.toJson(fileExt);
        }

        return topicFileBean;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down that EditTextUtil judges should hide the keyboard, and that falls
        // outside the tool bar and both panels, the keyboard and panels are closed. The event is
        // still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            final int x = (int) ev.getRawX();
            final int y = (int) ev.getRawY();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                if (!(EditTextUtil.isTouchPointInView(linearTool, x, y)
                        || EditTextUtil.isTouchPointInView(frameVoiceContanier, x, y)
                        || EditTextUtil.isTouchPointInView(flFaceContanier, x, y))) {
                    EditTextUtil.hideKeyboard(this, v.getWindowToken());
                    if (mDetector != null) {
                        mDetector.hideAllViews();
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped on pause, and onResume asks the same player to resume.
        if (player != null) player.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from EventBus, ends any recording in progress, then stops and releases the
        // player.
        EventBus.getDefault().unregister(this);
        if (recoder != null) recoder.stopRecord();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * The draft read from the Intent in getInfos; finish builds its own separate bean.
     */
    private ReplyInfoBean replyInfoBean;

    /**
     * Builds the draft from the current screen and posts it. The early return below keeps the
     * screen open so content can still be entered.
     */
    @Override
    public void finish() {

        ReplyInfoBean replyInfoBean = new ReplyInfoBean();
        replyInfoBean.audio_duration = totalTime;
        // The lists are put into the bean as references, not copies.
        replyInfoBean.localImages = finalList;
        replyInfoBean.voiceUrl = recordUrl;
        replyInfoBean.images = imagePathList;
        replyInfoBean.text = etContent.getText().toString();
        replyInfoBean.text = etContent.getText().toString();
        String files = "";
        // The entries are rebuilt on each call: the voice clip first if it has a URL, then one
        // type-0 entry per image. Example: a clip and two images give three entries.
        fileList.clear();
        if (audioBean != null && !TextUtils.isEmpty(audioBean.file_uid)) {
            fileList.add(audioBean);
        }
        if (finalList != null && finalList.size() > 0) {
            for (LocalMedia localMedia : finalList) {
                fileList.add(formatData(localMedia.imgUrl, 0));
            }
        }
        // An empty reply is refused only when sending; leaving without sending always finishes and
        // posts the draft.
        if (isSend && TextUtils.isEmpty(replyInfoBean.text) && fileList.size() == 0) {
            ToastUtils.toastShort("请输入评论内容");
            isSend = false;
            return;
        }
        // The event is posted after super.finish; all_files stays null when there are no
        // attachments.
        super.finish();
        if (fileList != null && fileList.size() > 0) {
            files = gson.toJson(fileList);
            LogUtils.d("fileListall_files", files);
            replyInfoBean.all_files = files;

        }
        if (isSend) {
            EventBus.getDefault().post(replyInfoBean, "send_reply");
        } else {
            EventBus.getDefault().post(replyInfoBean, "topic_reply_detail");
        }

    }

    /**
     * The draft of a reply, passed through Intent extras and EventBus. writeToParcel and the
     * Parcel constructor must keep the same field order.
     */
    public static class ReplyInfoBean implements Parcelable {

        public List<String> images;
        public String text;
        public String voicePath;
        public String voiceUrl;
        public List<LocalMedia> localImages;
        public long audio_duration;
        public String all_files;
        /**
         * -1 means there is no panel to restore; getInfos reopens a panel only for values above 0.
         */
        public int keyBordeType = -1;

        public ReplyInfoBean() {
        }

        public ReplyInfoBean(String text, String voicePath, List<String> images) {
            this.text = text;
            this.voicePath = voicePath;
            // The cast requires an ArrayList or null; any other List implementation throws
            // ClassCastException.
            this.images = (ArrayList<String>) images;
        }

        public ReplyInfoBean(String text, String voicePath, List<String> images, int keyBordeType) {
            this.text = text;
            this.voicePath = voicePath;
            this.images = (ArrayList<String>) images;
            this.keyBordeType = keyBordeType;
        }


        public ReplyInfoBean(String text, String voicePath, List<String> images, int keyBordeType, List<LocalMedia> localImages) {
            this.text = text;
            this.voicePath = voicePath;
            this.images = (ArrayList<String>) images;
            this.keyBordeType = keyBordeType;
            this.localImages = (ArrayList<LocalMedia>) localImages;
        }


        public ReplyInfoBean(String text, String voicePath, List<String> images, int keyBordeType, List<LocalMedia> localImages, String all_files) {
            this.text = text;
            this.voicePath = voicePath;
            this.images = (ArrayList<String>) images;
            this.keyBordeType = keyBordeType;
            this.localImages = (ArrayList<LocalMedia>) localImages;
            this.all_files = all_files;
        }

        public ReplyInfoBean(String text, String voicePath, List<String> images, int keyBordeType, List<LocalMedia> localImages, String all_files, long audio_duration) {
            this.text = text;
            this.voicePath = voicePath;
            this.images = (ArrayList<String>) images;
            this.keyBordeType = keyBordeType;
            this.localImages = (ArrayList<LocalMedia>) localImages;
            this.all_files = all_files;
            this.audio_duration = audio_duration;
        }

        public ReplyInfoBean(String text, String voicePath, List<String> images, List<LocalMedia> localImages) {
            this.text = text;
            this.voicePath = voicePath;
            this.images = (ArrayList<String>) images;
            // This constructor keeps localImages without a cast and leaves keyBordeType at -1.
            this.localImages = localImages;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order text, voicePath, duration, images, localImages, all_files,
            // keyBordeType, voiceUrl; the reading constructor must follow it.
            dest.writeString(this.text);
            dest.writeString(this.voicePath);
            dest.writeLong(this.audio_duration);
            dest.writeStringList(this.images);
            dest.writeTypedList(this.localImages);
            dest.writeString(this.all_files);
            dest.writeInt(this.keyBordeType);
            dest.writeString(this.voiceUrl);
        }

        protected ReplyInfoBean(Parcel in) {
            this.text = in.readString();
            this.voicePath = in.readString();
            this.audio_duration = in.readLong();
            this.images = in.createStringArrayList();
            this.localImages = in.createTypedArrayList(LocalMedia.CREATOR);
            this.all_files = in.readString();
            this.keyBordeType = in.readInt();
            this.voiceUrl = in.readString();
        }

        public static final Creator<ReplyInfoBean> CREATOR = new Creator<ReplyInfoBean>() {
            @Override
            public ReplyInfoBean createFromParcel(Parcel source) {
                return new ReplyInfoBean(source);
            }

            @Override
            public ReplyInfoBean[] newArray(int size) {
                return new ReplyInfoBean[size];
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An ACTION_OUTSIDE touch closes the screen the same way Back does, so the draft is still
        // posted.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finishThis();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back also goes through finish, so the draft is posted rather than dropped.
        finishThis();
    }

    private void finishThis() {
        finish();
        // Only an exit animation is set; 0 means no enter animation.
        overridePendingTransition(0, R.anim.photo_dialog_out_anim2);
    }

    /**
     * 触摸焦点处于输入框且当前EditText可以上下滚动时，主动申请父容器不要拦截事件。
     * requestDisallowInterceptTouchEvent()传入true表示不允许父容器拦截，false表示允许拦截。
     * 手指抬起时取消申请，允许父容器重新拦截以及滚动。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.et_content) && canVerticalScroll(etContent)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        // Returning false lets the text field handle the touch as usual, after the parent has been
        // told whether it may intercept.
        return false;
    }

    /**
     * 当前EditText是否具备竖直滚动空间
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the content fits exactly, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: content 500 and visible 300 give a difference of 200, so scrollY 0 returns
        // true. Content 200 and visible 300 give -100, so scrollY 0 returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
