/*
 * Shows one circle topic post with its author header, images, voice and video attachments and a
 * paged list of top-level replies, and lets the user like, delete, share, edit or reply. initData
 * reads topic_id from the intent, builds the reply adapter and calls getData, which starts the
 * header request (getTopData) and the first reply page (getBottomData) side by side; reaching the
 * bottom of the scroll view loads further pages by advancing pagenum. Replying has two modes that
 * share one input bar: a top-level reply whose text lives in content and whose media travel
 * through ReplyActivity in replyInfoBean and come back over EventBus tags, and a child reply
 * (ischildReply) whose drafts are kept per reply id in replyMap and sent with tvSend2. The
 * keyboard listener and the emoji/voice panel listener share two visibility flags and decide which
 * send button, tool row and hint are showing. Successful likes, deletes and replies post
 * "circle_update" so other subscribers can refresh.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddLikeBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyLikeBean;
import com.tordero.grj.sosoliuda.model.bean.CirSpaceGenBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupInfoBean;
import com.tordero.grj.sosoliuda.model.bean.DeleteSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceGenAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceImagsAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.MessageSetActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.OnCircleSpaceOperationAdapter;
import com.tordero.grj.sosoliuda.ui.friends.card.PostMessageActivity;
import com.tordero.grj.sosoliuda.ui.topic2.ReplyActivity;
import com.tordero.grj.sosoliuda.ui.user.MyShareActivity;
import com.tordero.grj.sosoliuda.ui.view.CircleSpacePopWindow;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyScrollView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.editortext.RichTextEditor;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JsonStringUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MyMediaRecoder;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.PostInfo;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is its own click listener; send buttons, the picture and camera entries, the
 * keyboard toggle and the back arrow all route through onClick, with each CheckBox and its
 * surrounding layout sharing one case.
 */
public class CircleSpaceDetaiAFlActivity extends SosoBaseActivity implements View.OnClickListener {

    private static final String TAG = "Detail==";
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.cs_iv_more)
    ImageView csIvMore;
    @BindView(R.id.cs_iv_back)
    ImageView csIvBack;
    @BindView(R.id.cs_tv_title)
    TextView csTvTitle;
    @BindView(R.id.cs_tv_count)
    TextView csTvCount;
    @BindView(R.id.cs_recy)
    NoScrollRecyclerView csRecy;
    @BindView(R.id.cs_rl_null)
    RelativeLayout csRlNull;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.cs_ll_gentie)
    LinearLayout csLlGentie;
    @BindView(R.id.linear_add_reply)
    LinearLayout linearAddReply;
    @BindView(R.id.scrollview)
    MyScrollView scrollView;
    @BindView(R.id.tv_send2)
    TextView tvSend2;

    /**
     * 1-based page index sent with each reply-list request. Refresh paths reset it to 1 so
     * getBottomData clears listReply first; the bottom-scroll listener increments it and a failed
     * load steps it back down.
     */
    private int pagenum = 1;
    /**
     * Draft of the top-level reply as exchanged with ReplyActivity; a non-empty all_files means
     * the draft already carries uploaded files. It is replaced by the bean received over EventBus
     * and recreated empty by refreshData.
     */
    private ReplyActivity.ReplyInfoBean replyInfoBean;
    /**
     * Text of the top-level reply draft. Child reply text is stored in replyMap instead, so
     * switching between the two modes does not overwrite this draft.
     */
    private String content;
    /**
     * Which input panel was last active, as reported by the detector's type callback; set to -1
     * whenever both the keyboard and the emotion panel are hidden. It is forwarded to
     * ReplyActivity in replyInfoBean.
     */
    private int keyBoardType;
    /**
     * Media chosen in the picker; each entry gets imgUrl filled in when its upload succeeds.
     * refreshData sets it to null after a reply is sent.
     */
    private List<LocalMedia> localMedias;
    /**
     * Local path of the last finished voice recording, handed to upload() and then to
     * ReplyActivity as voicePath.
     */
    private String recordPath;
    /**
     * Elapsed recording time from the recorder's last onUpdate, used in onStop to reject short
     * clips and forwarded as the audio duration.
     */
    private long totalTime;
    private MyMediaRecoder recoder;
    @BindView(R.id.space_devider)
    View spaceDevider;
    @BindView(R.id.space_fresco_head)
    SimpleDraweeView spaceFrescoHead;
    @BindView(R.id.space_tv_name)
    TextView spaceTvName;
    @BindView(R.id.space_iv_sex)
    ImageView spaceIvSex;
    @BindView(R.id.space_tv_age)
    TextView spaceTvAge;
    @BindView(R.id.space_tv_title)
    TextView spaceTvTitle;
    @BindView(R.id.space_tv_like)
    TextView spaceTvLike;
    @BindView(R.id.space_tv_data)
    TextView spaceTvData;
    @BindView(R.id.space_iv_voice)
    ImageView spaceIvVoice;
    @BindView(R.id.space_tv_duration)
    TextView spaceTvDuration;
    @BindView(R.id.space_ll_voice)
    LinearLayout spaceLlVoice;
    @BindView(R.id.space_video)
    SimpleDraweeView spaceVideo;
    @BindView(R.id.space_f_video)
    FrameLayout spaceFVideo;
    @BindView(R.id.space_grally)
    NoScrollRecyclerView spaceGrally;
    @BindView(R.id.space_ll_content)
    LinearLayout spaceLlContent;
    @BindView(R.id.space_iv_like)
    ImageView spaceIvLike;
    @BindView(R.id.space_tv_null)
    TextView spaceTvNull;
    @BindView(R.id.et_content)
    RichTextEditor mEtContent;


    @Override
    protected void initUI() {
        // The layout is set before initCustomKeyBoard, which reads and wires the reply bar's views
        // and panels.
        setContentView(R.layout.activity_circle_space_detai_afl);
        initCustomKeyBoard();
    }

    /**
     * Accumulated replies across all loaded pages. The adapter is given this same list instance,
     * so pages are cleared and appended in place rather than by assigning a new list.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply;

    /**
     * Holds only the most recently fetched page, which is appended to listReply.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> lists;

    private CircleSpaceGenAdapter adapterGen;
    private LinearLayoutManager manager;
    private String myUserId;

    /**
     * Set to true by onComment and addReply when answering a specific reply, and cleared by
     * tapping tvReply; it decides whether typed text goes to replyMap or content and which send
     * button and tool entries are shown.
     */
    private boolean ischildReply; // 判断是否为子回复

    @Override
    protected void initData() {
        // Current user's id from the app cache; setTopData compares it with the author's id to set
        // isMySelf, and the adapter receives it too.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        // The launching intent must carry extras: topic_id keys every request here, while userName
        // only sets a provisional title that setTopData later replaces with the author's name.
        Bundle extras = getIntent().getExtras();
        topic_id = extras.getString("topic_id");
        userName = extras.getString("userName");
        replyInfoBean = new ReplyActivity.ReplyInfoBean();
        replyMap = new HashMap<>();
        listReply = new ArrayList<>();
        lists = new ArrayList<>();
        if (TextUtils.isEmpty(userName)) {
            csTvTitle.setText("帖子");
        } else {
            csTvTitle.setText(userName + "的帖子");
        }
        // A layout manager that refuses vertical scrolling, so the reply rows move with the outer
        // MyScrollView, whose bottom callback drives paging.
        manager = new LinearLayoutManager(CircleSpaceDetaiAFlActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        csRecy.setLayoutManager(manager);
        // The adapter is built around listReply and gets the operation callbacks for like, comment
        // and delete on each row.
        adapterGen = new CircleSpaceGenAdapter(CircleSpaceDetaiAFlActivity.this, listReply, myUserId);
        adapterGen.setOnCircleSpaceOperationListener(onCircleSpaceOperationAdapter);
        csRecy.setAdapter(adapterGen);
        // Listeners are wired and the paging listener installed before the first data request
        // starts.
        initListener();
        updateData();
        getData();
    }

    /**
     * Installs paging: when the scroll view reaches its bottom and no load is running, the next
     * page is requested unless every reply is already loaded. Example: with totalItem 25 and 20
     * replies loaded, reaching the bottom sets pagenum to the next page and fetches it; once
     * listReply holds 25, further bottom events do nothing.
     */
    private void updateData() {
        scrollView.setOnScrollTopBottomListener(new MyScrollView.OnScrollTopBottomListener() {
            @Override
            public void onScrollToTop() {
            }

            @Override
            public void onScrollToBottom() {
                // isLoading stops repeated bottom events from starting overlapping requests for
                // the same page.
                if (!isLoading) {
                    if (listReply.size() != totalItem) {
                        Log.e(TAG, "onScrollToBottom: ====size==" + listReply.size() + "total==" + totalItem);
                        pagenum++;
                        getBottomData();
                    }
                }
            }
        });

    }

    private void initListener() {
        // The recorder and the hold-to-record button are set up before the click listeners.
        initRecord();

        csIvBack.setOnClickListener(this);
        cbPicture.setOnClickListener(this);
        rlPicture.setOnClickListener(this);
        cbPhoto.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvSend2.setOnClickListener(this);
        rlKeybored.setOnClickListener(this);
        cbKeybored.setOnClickListener(this);

    }


    /**
     * Only results that come back with an Intent are handled; a result without data, such as a
     * cancelled pick, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // Both request codes are handled the same way: the picker result is read as the
                // list of chosen media and handed to onImageSelected for upload.
                case PictureConfig.CHOOSE_REQUEST://裁图回调
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    onImageSelected();
                    break;
                case 909://相机启动
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    onImageSelected();
                    break;
            }
        }
    }


    /**
     * The all_files value received from ReplyActivity, sent as the attachment field of a top-level
     * reply in toSendReply and cleared by refreshData.
     */
    private String all_file_order;

    /**
     * Starts one upload per picked item that has no imgUrl yet, all running at once, and each
     * success re-checks the whole list so ReplyActivity opens after the last outstanding upload
     * lands. Example: three picks, one already uploaded, start two requests and jump after the
     * second of them succeeds. A failed upload only logs, leaving its item empty so the jump does
     * not happen; if every item already has a URL, no request is made and nothing opens here.
     */
    private void onImageSelected() {
        if ((localMedias.size() >= 1 && localMedias != null)) {
            for (int i = 0; i < localMedias.size(); i++) {
                // picked is the item itself, so each response writes its URL into it even after a
                // new pick, and the jump to ReplyActivity follows the response
                // that leaves no item without a URL.
                final int mid = i;
                final LocalMedia picked = localMedias.get(i);
                if (TextUtils.isEmpty(localMedias.get(mid).imgUrl)) {
                    // The compressed copy is uploaded when the picker produced one, otherwise the
                    // original file at getPath().
                    ObjectRequest.getInstance().uploadTopicImg(CircleSpaceDetaiAFlActivity.this, i,
                            localMedias.get(i).isCompressed() ? new File(localMedias.get(i).getCompressPath()) : new File(localMedias.get(i).getPath()),
                            new HttpSubscriber<String>(CircleSpaceDetaiAFlActivity.this) {
                                @Override
                                public void onNext(String s) {
                                    picked.imgUrl = s;
                                    if (allImagesUploaded()) {
                                        JumpToReplyActivity();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtils.e("onError", "onError");
                                }
                            });
                }
            }
        }
    }

    /**
     * True only when every item has a non-empty imgUrl; an empty list counts as fully uploaded.
     */
    private boolean allImagesUploaded() {
        for (LocalMedia media : localMedias) {
            if (TextUtils.isEmpty(media.imgUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up voice replies: the recorder reports elapsed time while recording, onStop accepts
     * only clips of at least 1000 ms and then uploads them, and onMaxLength stops the recorder
     * when it hits its limit.
     */
    public void initRecord() {
        recoder = new MyMediaRecoder(CircleSpaceDetaiAFlActivity.this);
        recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // The label shows the running time and totalTime keeps the latest value so onStop
                // can judge the clip's length.
                tvVoiceTime.setText(DateUtil.formatTime2(time));
                totalTime = time;
            }

            @Override
            public void onStop(String filePath) {
                tvVoiceTime.setText("");
                // Example: releasing after 800 ms shows the too-short toast and discards the clip;
                // releasing after 1500 ms hides the panels, stores the path and starts the upload.
                if (totalTime < 1000) {
                    ToastUtils.toastShort("时间太短");
                } else {
                    mDetector.hideAllViews();
                    recordPath = filePath;
                    upload();
                }
            }

            @Override
            public void onMaxLength(long length) {
                recoder.stopRecord();
                ToastUtils.toastShort("已达到最大录制时长（5分钟）");
            }
        });


        // Press-and-hold recording: finger down starts the recorder and changes the hint, finger
        // up stops it, which leads to onStop above. Returning false leaves the event unconsumed so
        // the button's own touch handling still runs.
        btVoiceContanier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == btVoiceContanier.getId()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        tvVoiceMindInfo.setText("长按录制");
                        recoder.stopRecord();
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tvVoiceMindInfo.setText("松开完成");
                        recoder.startRecord(CircleSpaceDetaiAFlActivity.this);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Uploads the recorded file; on success the returned URL is stored as voiceUrl in the draft,
     * the local file is deleted and ReplyActivity is opened with the draft. Upload progress is not
     * shown.
     */
    private void upload() {
        ObjectRequest.getInstance().uploadMedia(CircleSpaceDetaiAFlActivity.this, new File(recordPath), new HttpSubscriber<String>(CircleSpaceDetaiAFlActivity.this) {
            @Override
            public void onNext(String s) {
                replyInfoBean.voiceUrl = s;
                MyMediaRecoder.deleteFile(recordPath);
                JumpToReplyActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the user is asked to record again; recordPath keeps the old path.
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
     * Child reply drafts keyed by the id of the reply being answered; the text watcher writes the
     * entry on every change in child mode and toSendReply2 removes it after a successful send.
     */
    private Map<String, String> replyMap;
    /**
     * Coordinates the soft keyboard with the emoji panel (bound with 1) and the voice panel (bound
     * with 2), both tied to their CheckBoxes and to etReply.
     */
    private KeyBoardDetector mDetector;
    @BindView(R.id.root_layout)
    KeyboardAwareLinearLayout rootLayout;
    @BindView(R.id.cb_picture)
    CheckBox cbPicture;
    @BindView(R.id.rl_picture)
    AutoRelativeLayout rlPicture;
    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_photo)
    AutoRelativeLayout rlPhoto;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.fl_face_contanier_1)
    AutoFrameLayout flFaceContanier;
    @BindView(R.id.rl_smile)
    AutoRelativeLayout rlSmile;
    @BindView(R.id.tv_voice_mind_info)
    TextView tvVoiceMindInfo;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.cb_voice)
    CheckBox cbVoice;
    @BindView(R.id.bt_voice_contanier)
    Button btVoiceContanier;
    @BindView(R.id.frame_voice_contanier)
    AutoFrameLayout frameVoiceContanier;
    @BindView(R.id.rl_voice)
    AutoRelativeLayout rlVoice;
    @BindView(R.id.cb_keybored)
    CheckBox cbKeybored;
    @BindView(R.id.rl_keybored)
    AutoRelativeLayout rlKeybored;
    @BindView(R.id.linear_tool)
    AutoLinearLayout linearTool;

    /**
     * Builds the emoji grid first, then the detector that switches between keyboard and panels,
     * then the listeners that expand or collapse the reply bar and keep the send button in step
     * with the draft.
     */
    private void initCustomKeyBoard() {
        initEmojView();

        mDetector = KeyBoardDetector.with2(this)
                .bindToEditText(etReply)
                .setLock(true)
                .bindViews(new KeyBoardDetector.DetectorViewsBean(flFaceContanier, cbSmile, 1))
                .bindViews(new KeyBoardDetector.DetectorViewsBean(frameVoiceContanier, cbVoice, 2));
        // Each listener updates its own flag and then checks both, so the bar collapses only when
        // neither the keyboard nor an emotion panel is showing; switching from keyboard to a panel
        // keeps it expanded.
        rootLayout.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                // Collapsed state: the placeholder tvReply replaces the input, the tool row hides,
                // keyBoardType resets to -1 and the placeholder text is refreshed from the
                // top-level draft.
                if (!isKeyBoardShown && !isEmotionBoardShown) {
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend2.setVisibility(View.GONE);
                    keyBoardType = -1;
                    linearTool.setVisibility(View.GONE);
                    etReply.setVisibility(View.GONE);
                    tvReply.setVisibility(View.VISIBLE);
                    setSendAble();

                } else {
                    LogUtils.d("onKeyBoardStateChanged2", "VISIBLE");
                    LogUtils.d("onKeyBoardStateChanged2", ischildReply);
                    // Child replies go through toSendReply2, which sends no files, so the photo,
                    // picture and voice entries are hidden and tvSend2 replaces tvSend.
                    if (ischildReply) {
                        tvSend.setVisibility(View.GONE);
                        tvSend2.setVisibility(View.VISIBLE);
                        rlPhoto.setVisibility(View.INVISIBLE);
                        rlPicture.setVisibility(View.INVISIBLE);
                        rlVoice.setVisibility(View.INVISIBLE);
                        // Both the layouts and their CheckBoxes are made unclickable because each
                        // of them is wired to onClick separately.
                        rlPhoto.setClickable(false);
                        rlPicture.setClickable(false);
                        rlVoice.setClickable(false);
                        cbPhoto.setClickable(false);
                        cbPicture.setClickable(false);
                        cbVoice.setClickable(false);

                    } else {
                        tvSend.setVisibility(View.VISIBLE);
                        tvSend2.setVisibility(View.GONE);
                        rlPhoto.setVisibility(View.VISIBLE);
                        rlPicture.setVisibility(View.VISIBLE);
                        rlVoice.setVisibility(View.VISIBLE);
                        rlPhoto.setClickable(true);
                        rlPicture.setClickable(true);
                        rlVoice.setClickable(true);
                        cbPhoto.setClickable(true);
                        cbPicture.setClickable(true);
                        cbVoice.setClickable(true);

                    }
                    // Expanded state: the tool row shows and the input takes focus so typing goes
                    // straight into etReply.
                    linearTool.setVisibility(View.VISIBLE);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    setSendAble();
                }
            }
        });
        // Mirrors the keyboard listener for the emoji and voice panels; the two must stay in step
        // because they share isKeyBoardShown and isEmotionBoardShown.
        mDetector.setOnonEmotionStateChangedListner(new KeyBoardDetector.OnEmotionStateChangedListner() {
            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;
                if (!isKeyBoardShown && !isEmotionBoardShown) {
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend2.setVisibility(View.GONE);
                    LogUtils.d("onKeyBoardStateChanged3", "VISIBLE");
                    LogUtils.d("onKeyBoardStateChanged3", ischildReply);

                    linearTool.setVisibility(View.GONE);
                    tvReply.setVisibility(View.VISIBLE);
                    etReply.setVisibility(View.GONE);
                    keyBoardType = -1;
                    setSendAble();
                } else {
                    if (ischildReply) {
                        tvSend.setVisibility(View.GONE);
                        tvSend2.setVisibility(View.VISIBLE);
                        rlPhoto.setVisibility(View.INVISIBLE);
                        rlPicture.setVisibility(View.INVISIBLE);
                        rlVoice.setVisibility(View.INVISIBLE);
                        rlPhoto.setClickable(false);
                        rlPicture.setClickable(false);
                        rlVoice.setClickable(false);
                        cbPhoto.setClickable(false);
                        cbPicture.setClickable(false);
                        cbVoice.setClickable(false);

                    } else {
                        tvSend.setVisibility(View.VISIBLE);
                        tvSend2.setVisibility(View.GONE);
                        rlPhoto.setVisibility(View.VISIBLE);
                        rlPicture.setVisibility(View.VISIBLE);
                        rlVoice.setVisibility(View.VISIBLE);
                        rlPhoto.setClickable(true);
                        rlPicture.setClickable(true);
                        rlVoice.setClickable(true);
                        cbPhoto.setClickable(true);
                        cbPicture.setClickable(true);
                        cbVoice.setClickable(true);

                    }
                    linearTool.setVisibility(View.VISIBLE);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    setSendAble();
                }
            }

            @Override
            public void type(int type) {
                // Records which panel the detector reports as active; the collapse branches set it
                // back to -1.
                keyBoardType = type;
            }
        });
        // Tapping the placeholder switches to top-level reply mode. When the draft already has
        // uploaded files it goes straight to ReplyActivity to continue editing there; otherwise
        // the saved text is restored into etReply and the keyboard opens.
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischildReply = false;
                // tvSend2 is shown here, but once the keyboard appears its listener shows tvSend
                // again because ischildReply is now false.
                tvSend.setVisibility(View.GONE);
                tvSend2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(replyInfoBean.all_files)) {
                    //直接跳转回复
                    JumpToReplyActivity();

                } else {
                    //直接展示键盘
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    etReply.setHint("请输入您要评论的内容");
                    // The saved top-level text is put back and the cursor moved to its end; the
                    // null check keeps setSelection from reading a null draft.
                    etReply.setText(TextUtils.isEmpty(content) ? "" : content);

                    if (content != null) {
                        etReply.setSelection(content.length());
                    }
                    EditTextUtil.openKeyboard(CircleSpaceDetaiAFlActivity.this, etReply);
                }
            }
        });

        // Saves each edit to the draft of the current mode, then updates the active send button:
        // the #b6b6b6 colour goes with unclickable and #3092ff with clickable.
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ischildReply) {
                    // In child mode text is only saved when a reply target is set, so it cannot
                    // end up under an empty key.
                    if (!TextUtils.isEmpty(replyId)) {
                        replyMap.put(replyId, s.toString());
                    }

                } else {
                    content = s.toString();
                }
                if (TextUtils.isEmpty(s.toString())) {
                    if (ischildReply) {
                        tvSend2.setTextColor(Color.parseColor("#b6b6b6"));
                        tvSend2.setClickable(false);
                    } else {
                        // An empty top-level text still leaves tvSend enabled when the draft has
                        // files. Example: text cleared while all_files is non-empty keeps tvSend
                        // clickable and blue.
                        if (TextUtils.isEmpty(replyInfoBean.all_files)) {
                            tvSend.setTextColor(Color.parseColor("#b6b6b6"));
                            tvSend.setClickable(false);
                        } else {
                            tvSend.setTextColor(Color.parseColor("#3092ff"));
                            tvSend.setClickable(true);
                        }
                    }
                } else {
                    if (ischildReply) {
                        tvSend2.setTextColor(Color.parseColor("#3092ff"));
                        tvSend2.setClickable(true);
                    } else {
                        tvSend.setTextColor(Color.parseColor("#3092ff"));
                        tvSend.setClickable(true);
                    }
                }

            }
        });
    }

    /**
     * Copies the current text, voice path, panel type, images and duration into replyInfoBean and
     * opens ReplyActivity with the topic id, isGen set to true and the draft as a Parcelable.
     * updateText and sendReply below accept a ReplyInfoBean posted under the "topic_reply_detail"
     * and "send_reply" tags.
     */
    private void JumpToReplyActivity() {
        replyInfoBean.text = content;
        replyInfoBean.voicePath = recordPath;
        replyInfoBean.keyBordeType = keyBoardType;
        replyInfoBean.localImages = localMedias;
        replyInfoBean.audio_duration = totalTime;
        Bundle bundle = new Bundle();
        bundle.putString("topicid", topic_id);
        bundle.putBoolean("isGen", true);
        bundle.putParcelable("topic_reply_detail", replyInfoBean);
        JumperUtils.JumpTo(CircleSpaceDetaiAFlActivity.this, ReplyActivity.class, bundle);
        overridePendingTransition(R.anim.sku_in_anim, 0);
    }

    //到子回复里面去
    private void addReply(SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean.FromUserBean fromUserBean) {

        // Rejects a null user, an empty or non-positive user id, or a missing name;
        // Integer.parseInt throws NumberFormatException if the id is not numeric.
        if (fromUserBean == null || TextUtils.isEmpty(fromUserBean.getUser_id()) || Integer.parseInt(fromUserBean.getUser_id()) <= 0 || TextUtils.isEmpty(fromUserBean.getReal_name())) {
            return;
        }
        // Enters child mode addressed to this user, restoring any draft saved under the reply id
        // or clearing the input when there is none.
        ischildReply = true;
        tvSend.setVisibility(View.GONE);
        tvSend2.setVisibility(View.VISIBLE);
        etReply.setHint("回复" + fromUserBean.getReal_name() + ":");
        replyId = fromUserBean.getReplyId();
        toUserId = fromUserBean.getUser_id();
        if (replyMap.containsKey(replyId)) {
            etReply.setText(replyMap.get(replyId));
            etReply.setSelection(replyMap.get(replyId).length());
        } else {
            etReply.setText("");
        }
        if (!TextUtils.isEmpty(etReply.getText().toString())) {
            tvSend.setTextColor(Color.parseColor("#3092ff"));
            tvSend.setClickable(true);
        } else {
            tvSend.setTextColor(Color.parseColor("#b6b6b6"));
            tvSend.setClickable(false);
        }
        tvReply.setVisibility(View.GONE);
        // The keyboard opens 200 ms later, after the input bar has been rearranged.
        etReply.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditTextUtil.openKeyboard2(CircleSpaceDetaiAFlActivity.this, etReply);
            }
        }, 200);
    }

    /**
     * Restores the top-level draft edited in ReplyActivity without sending it; panels are closed
     * first and setSendAble updates the placeholder and tvSend from the restored text and files.
     */
    @Subscriber(tag = "topic_reply_detail")
    public void updateText(ReplyActivity.ReplyInfoBean infoBean) {
        mDetector.hideAllViews();
        replyInfoBean = infoBean;
        recordPath = replyInfoBean.voicePath;
        keyBoardType = replyInfoBean.keyBordeType;
        localMedias = replyInfoBean.localImages;
        totalTime = replyInfoBean.audio_duration;
        voiceUrl = replyInfoBean.voiceUrl;
        LogUtils.d("fileListall_files", infoBean.all_files);
        content = TextUtils.isEmpty(infoBean.text) ? "" : infoBean.text;
        all_file_order = replyInfoBean.all_files;
        setSendAble();
    }

    /**
     * Restores the draft exactly as updateText does and then posts it at once as a top-level reply
     * through toSendReply.
     */
    @Subscriber(tag = "send_reply")
    public void sendReply(ReplyActivity.ReplyInfoBean infoBean) {
        mDetector.hideAllViews();
        replyInfoBean = infoBean;
        recordPath = replyInfoBean.voicePath;
        keyBoardType = replyInfoBean.keyBordeType;
        localMedias = replyInfoBean.localImages;
        totalTime = replyInfoBean.audio_duration;
        LogUtils.d("fileListall_files", infoBean.all_files);
        content = TextUtils.isEmpty(infoBean.text) ? "" : infoBean.text;
        all_file_order = replyInfoBean.all_files;
        setSendAble();
        // 发送图文评论
        toSendReply();
    }

    /**
     * Type 1 reloads only the post header; type 2 reloads the replies from page 1. Other values,
     * including the -1 this activity posts after its own changes, do nothing here.
     */
    @Subscriber(tag = "circle_update")
    public void circleUpdate(int type) {
        Log.e(TAG, "circleUpdate: update=======");
        if (type == 1) {
            getTopData();
        } else if (type == 2) {
            pagenum = 1;
            getBottomData();
        }
    }

    /**
     * Resets paging and reloads both the post header and the first reply page.
     */
    @Subscriber(tag = "refreshData")
    public void deleteImage(String data) {
        pagenum = 1;
        getData();
    }

    //隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                if (!EditTextUtil.isTouchPointInView(tvSend, x, y) && !EditTextUtil.isTouchPointInView(linearTool, x, y)
                        && !EditTextUtil.isTouchPointInView(frameVoiceContanier, x, y) && !EditTextUtil.isTouchPointInView(flFaceContanier, x, y)) {
                    EditTextUtil.hideKeyboard(this, v.getWindowToken());
                    if (mDetector != null) {
                        mDetector.hideAllViews();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Visibility flags written by the keyboard and emotion listeners; the bar collapses only when
     * both are false.
     */
    private boolean isEmotionBoardShown;
    private boolean isKeyBoardShown;

    /**
     * Reflects whether any top-level draft exists, text or uploaded files, in the placeholder text
     * and in tvSend. Example: empty content with all_files set shows the draft hint and enables
     * tvSend; both empty shows the prompt and disables it.
     */
    private void setSendAble() {
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(replyInfoBean.all_files)) {
            tvReply.setText("请输入您要评论的内容");
            tvSend.setTextColor(Color.parseColor("#b6b6b6"));
            tvSend.setClickable(false);
        } else {
            tvReply.setText("您有正在编辑的草稿");
            tvSend.setTextColor(Color.parseColor("#3092ff"));
            tvSend.setClickable(true);
        }
    }

    private void initPageView() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", 0);
        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_face_contanier_1, emoJiFragment).commitAllowingStateLoss();
    }

    /**
     * Emoji taps are inserted at the cursor; the delete key is sent to etReply as a DEL key-down
     * event so removal follows the EditText's own backspace handling.
     */
    private void initEmojView() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                int start = etReply.getSelectionStart();
                etReply.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                etReply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // 初始化2级页面控件
        View viewPager = emojiTab.obtainTabPager(CircleSpaceDetaiAFlActivity.this);
        // 设置背景色
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));

        // The emoji pager is added straight into the face container that the detector shows and
        // hides.
        flFaceContanier.addView(viewPager);
    }


    //删除点击事件
    private void deleteGenTie(final int position) {
        // Out-of-range positions are ignored, since the list may have been reloaded after the row
        // was drawn.
        if (listReply == null || listReply.size() <= position) {
            return;
        }
        String reply_id = listReply.get(position).id;
        subscribe(StringRequest.getInstance().deleteCircleGen(reply_id), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse responseBean) {
                // A null response or missing result object counts as a failed delete.
                if (responseBean == null || responseBean.delete_chat_topic_reply_response == null) {
                    ToastUtils.toastShort("删除失败");
                    return;
                }
                // Only a result of 1 counts as success: other screens are notified and the replies
                // reload from page 1. Integer.parseInt throws on a non-numeric result.
                if (Integer.parseInt(responseBean.delete_chat_topic_reply_response.chat_topic_reply_result) == 1) {
                    EventBus.getDefault().post(-1, "circle_update");
                    ToastUtils.toastShort("删除成功");
                    pagenum = 1;

                    getBottomData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("删除失败");

            }
        });


    }

    /**
     * Shared by the post like and the reply like, so while either request is pending another like
     * tap of either kind is ignored; every callback clears it.
     */
    private boolean isOpearation;

    /**
     * Likes or unlikes a reply; the count and state change locally only after the server answers
     * "true". Example: like_count "5" and not thumbed up becomes "6" and thumbed up; unliking "5"
     * gives "4"; an empty count becomes 0 on unlike and 1 on like.
     */
    private void onOperationLike(String reply_id, final int position) {
        if (isOpearation) {
            Log.e(TAG, "onOperationLike: ==" + isOpearation);
            return;
        }
        isOpearation = true;
        subscribe(StringRequest.getInstance().onCircleSpaceGenLike(reply_id), new HttpSubscriber<AddReplyLikeBean>() {
            @Override
            public void onNext(AddReplyLikeBean addLikeBean) {
                isOpearation = false;
                if (addLikeBean != null && addLikeBean.add_chat_topic_reply_like_response != null && addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result != null) {
                    if (!"true".equals(addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result)) {
                        ToastUtils.toastShort("网络不好，请重试~");
                    } else {
                        if (listReply != null && listReply.get(position) != null) {
                            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = listReply.get(position);

                            if (bean.is_thumb_up) {
                                bean.like_count = (TextUtils.isEmpty(bean.like_count) ? 0 : Integer.parseInt(bean.like_count) - 1) + "";
                            } else {
                                bean.like_count = ((TextUtils.isEmpty(bean.like_count) ? 0 : Integer.parseInt(bean.like_count)) + 1) + "";
                            }
                            bean.is_thumb_up = !bean.is_thumb_up;
                            // Passing the position tells the adapter which row changed.
                            adapterGen.setData(listReply, position);
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isOpearation = false;

            }
        });

    }

    private UserDialog dialog;

    /**
     * Shows the loading view and starts the header and reply requests together; the header's
     * response or error is what replaces the loading view.
     */
    private void getData() {
        mLoadingFv.setProgressShown(true);
        getTopData();
        getBottomData();
    }

    private String topic_id;
    private String userName;
    /**
     * True while a reply page request is in flight; cleared in both callbacks so paging can
     * resume.
     */
    private boolean isLoading;

    private void getBottomData() {
        isLoading = true;
        // Requests the page given by pagenum for topic_id.
        subscribe(StringRequest.getInstance().getCircleSpaceGenList(topic_id, "0", String.valueOf(pagenum)), new HttpSubscriber<CirSpaceGenBean>() {
            @Override
            public void onNext(CirSpaceGenBean circleSpaceDetail) {
                // A response without a reply array hides the list and shows the empty text;
                // totalItem and the list keep their previous values.
                if (circleSpaceDetail == null || circleSpaceDetail.get_chat_topic_reply_list_response == null || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys == null || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys.chat_topic_reply == null) {
                    csRecy.setVisibility(View.GONE);
                    spaceTvNull.setVisibility(View.VISIBLE);
                } else {
                    // An empty total_item is treated as 0; the count label shows the server total
                    // rather than the number loaded.
                    if (TextUtils.isEmpty(circleSpaceDetail.get_chat_topic_reply_list_response.total_item)) {
                        totalItem = 0;
                    } else {
                        totalItem = Integer.parseInt(circleSpaceDetail.get_chat_topic_reply_list_response.total_item);
                    }
                    csTvCount.setText(String.valueOf(totalItem));
                    lists = circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys.chat_topic_reply;

                    // Page 1 replaces the list and later pages append to it, which is why every
                    // refresh path sets pagenum to 1 before calling here.
                    if (pagenum == 1) {
                        listReply.clear();
                    }
                    listReply.addAll(lists);
                    if (listReply.size() == 0) {
                        csRecy.setVisibility(View.GONE);
                        spaceTvNull.setVisibility(View.VISIBLE);
                    } else {
                        csRecy.setVisibility(View.VISIBLE);
                        spaceTvNull.setVisibility(View.GONE);
                        // -1 as position asks the adapter to redraw the whole list rather than one
                        // row.
                        adapterGen.setData(listReply, -1);
                    }
                }
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                csRecy.setVisibility(View.GONE);
                // A failed page is rolled back so the next bottom scroll asks for it again.
                // Example: pagenum 3 fails, drops to 2, and the next bottom event raises it to 3
                // once more.
                if (pagenum > 1) {
                    pagenum--;
                }
                isLoading = false;
            }
        });
    }

    /**
     * Loads the post itself; nothing is requested when topic_id is empty. A response without a
     * topic shows the not-found layout with the server's sub_msg and hides the more button;
     * otherwise the topic is stored, its out_id passed to the adapter and the header drawn.
     */
    private void getTopData() {
        if (!TextUtils.isEmpty(topic_id)) {
            subscribe(StringRequest.getInstance().getCircleSpaceDetail(topic_id), new HttpSubscriber<CircleSpaceDetail>() {
                @Override
                public void onNext(CircleSpaceDetail circleSpaceDetail) {
                    mCircleSpaceDetail = circleSpaceDetail;
                    if (circleSpaceDetail.get_chat_topic_response == null || circleSpaceDetail.get_chat_topic_response.chat_topic == null) {
                        csRlNull.setVisibility(View.VISIBLE);
                        csIvMore.setVisibility(View.GONE);
                        tvNull.setText(circleSpaceDetail.error_response.sub_msg);
                        mLoadingFv.setContainerShown(true, 0);
                    } else {
                        chat_topic = circleSpaceDetail.get_chat_topic_response.chat_topic;
                        outId = chat_topic.out_id;
                        adapterGen.setOutid(outId);
                        setTopData();
                        mLoadingFv.setContainerShown(true, 0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error view's retry calls getData, so both the header and the replies
                    // load again.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            });
        }

    }

    /**
     * Last header response, kept for building the share card.
     */
    private CircleSpaceDetail mCircleSpaceDetail = null;
    private CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic;
    /**
     * Text produced from the post's rich content in setTopData and used as the share card's
     * content.
     */
    private String etContent;
    /**
     * The topic's out_id, sent with replies, share, edit and settings requests.
     */
    private String outId;
    private int totalItem = 0;

    /**
     * Fills the header from chat_topic: avatar, name, age, gender icon, title, time, like state,
     * images, voice and video, then wires the like and more buttons. isMySelf is set here when the
     * author's id equals myUserId and is passed to the menu.
     */
    private void setTopData() {
        if (chat_topic.from_user != null) {
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean userBean = chat_topic.from_user;
            FrescoUtils.loadImage(userBean.avatar, spaceFrescoHead);
            spaceTvName.setText(userBean.real_name);
            // Only the two gender values compared here change the icon; any other value leaves the
            // layout's default.
            if ("男".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_man);
            } else if ("女".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_female);
            }
            spaceTvAge.setText(userBean.age);
            if (TextUtils.isEmpty(userBean.real_name)) {
                csTvTitle.setText("帖子");
            } else {
                csTvTitle.setText(userBean.real_name + "的帖子");
            }
            if (myUserId.equals(userBean.user_id)) {
                isMySelf = true;
            } else {
                isMySelf = false;
            }
        }
        spaceTvTitle.setText(chat_topic.title);
        Log.e(TAG, "setTopData: content==" + chat_topic.content);
        // The stored content string is split into rich-editor blocks, and the string
        // createTextData returns for them is kept for sharing.
        List<RichTextEditor.EditData> editDataList = StringUtils.pullContent(chat_topic.content);
        etContent = mEtContent.createTextData(editDataList);
        if (!TextUtils.isEmpty(chat_topic.sub_count)) {
            Integer.parseInt(chat_topic.sub_count);

        }

        // create_time must be a numeric string; Long.parseLong throws otherwise.
        spaceTvData.setText(TimerUtils.getSimpleFormatedDateTime(Long.parseLong(chat_topic.create_time)));
        setLike();
        if (chat_topic.images != null && chat_topic.images.image != null && chat_topic.images.image.size() != 0) {
            spaceGrally.setVisibility(View.VISIBLE);
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> imgLists = chat_topic.images.image;
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImgLists = new ArrayList<>();
            // At most three thumbnails are shown in a three-column grid while the full list is
            // handed to the adapter as well. Example: five images show the first three, with all
            // five passed as the second list.
            if (imgLists.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    useImgLists.add(imgLists.get(i));
                }
            } else {
                useImgLists.addAll(imgLists);
            }
            GridLayoutManager manager = new GridLayoutManager(CircleSpaceDetaiAFlActivity.this, 3);
            spaceGrally.setLayoutManager(manager);
            CircleSpaceImagsAdapter adapter = new CircleSpaceImagsAdapter(CircleSpaceDetaiAFlActivity.this, useImgLists, imgLists);
            spaceGrally.setAdapter(adapter);
        } else {
            spaceGrally.setVisibility(View.GONE);
        }
        if (chat_topic.files != null && chat_topic.files.file != null && chat_topic.files.file.size() != 0) {
            int HAVE_VOICE = -1;
            int HAVE_VIDEO = -1;
            final List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> files = chat_topic.files.file;


            // Each file's numeric type is checked: 2 marks voice and 3 marks video, and a later
            // file of the same type overrides an earlier one. Example: types [2, 3, 2] pick the
            // voice at index 2 and the video at index 1.
            for (int i = 0; i < files.size(); i++) {
                int fileType = Integer.parseInt(files.get(i).file_type);
                if (fileType == 2) HAVE_VOICE = i;

                if (fileType == 3) HAVE_VIDEO = i;
            }

            if (HAVE_VOICE != -1) {
                final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean fileBean = files.get(HAVE_VOICE);
                spaceLlVoice.setVisibility(View.VISIBLE);
                try {
                    // The duration is read from the audio_duration key of the file's JSON file_ext
                    // and formatted; a JSON error is only printed and the voice row stays visible
                    // with no duration.
                    String audio_duration = JsonStringUtil.getString(fileBean.file_ext, "audio_duration");
                    if (!TextUtils.isEmpty(audio_duration)) {
                        String duration = DateUtil.formatTime2(Long.parseLong(audio_duration));
                        spaceTvDuration.setText(duration);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                spaceLlVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback goes through the app's proxy URL for file_uid, animating
                        // spaceIvVoice while playing and showing the static drawable afterwards.
                        VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy(CircleSpaceDetaiAFlActivity.this).getProxyUrl(fileBean.file_uid), spaceIvVoice, (AnimationDrawable) getResources().getDrawable(R.drawable.animation_voice), getResources().getDrawable(R.drawable.icon_246_93));
                    }
                });
            } else {
                spaceLlVoice.setVisibility(View.GONE);
            }


            if (HAVE_VIDEO != -1) {
                spaceFVideo.setVisibility(View.VISIBLE);
                final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean videoBean = files.get(HAVE_VIDEO);
                try {
                    // The cover URL comes from the video's file_ext; if reading it throws, the
                    // click listener below is never set, so the cover shows but does not play.
                    String cover_url = JsonStringUtil.getString(videoBean.file_ext, "cover_url");
                    FrescoUtils.loadImage(cover_url, spaceVideo);
                    spaceVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SnapVideoUtils.playVedio(CircleSpaceDetaiAFlActivity.this, "视频播放", videoBean.file_uid);

                        }
                    });

                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

            } else {
                spaceFVideo.setVisibility(View.GONE);
            }
        } else {
            spaceLlVoice.setVisibility(View.GONE);
            spaceFVideo.setVisibility(View.GONE);
        }

        // The like button toggles the post's own like, not a reply's.
        spaceIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperationLike();

            }
        });
        csIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup receives isMySelf; share first fetches the group's name and avatar,
                // delete asks for confirmation, and edit and settings open their screens with the
                // topic id and outId.
                CircleSpacePopWindow popWindow = new CircleSpacePopWindow(CircleSpaceDetaiAFlActivity.this, isMySelf, new CircleSpacePopWindow.OnPopWindowListener() {
                    @Override
                    public void onShare() {
                        if (!TextUtils.isEmpty(topic_id)) {
                            getGroupDetail();
                        }
                    }

                    @Override
                    public void onDelete() {
                        dialog = new UserDialog(CircleSpaceDetaiAFlActivity.this);
                        dialog.showDoubleDialog("确定删除该帖？", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is dismissed only when a topic id exists to delete.
                                if (!TextUtils.isEmpty(topic_id)) {
                                    deleteMessage(topic_id);
                                    dialog.dismiss();
                                }

                            }
                        });

                    }

                    @Override
                    public void onEdit() {
                        if (!TextUtils.isEmpty(topic_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("UPDATE_MESSAGE_ID", topic_id);
                            bundle.putString("touserid", outId);
                            JumperUtils.JumpTo(CircleSpaceDetaiAFlActivity.this, PostMessageActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onSetting() {
                        if (!TextUtils.isEmpty(topic_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("UPDATE_MESSAGE_ID", topic_id);
                            bundle.putString("touserid", outId);
                            JumperUtils.JumpTo(CircleSpaceDetaiAFlActivity.this, MessageSetActivity.class, bundle);
                        }
                    }
                });
                popWindow.show(csIvMore);
            }
        });

    }

    private boolean isMySelf = false;

    private void deleteMessage(String topId) {
        // Subscribes on the request directly with a HttpSubscriber built with this activity and
        // false, instead of going through subscribe().
        StringRequest.getInstance().deleteNewTopical(topId).subscribe(new HttpSubscriber<DeleteSubjectBean>(this, false) {
            @Override
            public void onNext(DeleteSubjectBean responseBean) {

                if (responseBean == null || responseBean.getDelete_chat_topic_response() == null) {
                    ToastUtils.toastShort("删除失败");
                    return;
                }
                // Any positive result counts as deleted: other screens are notified and the
                // activity closes; zero or negative shows the failure toast.
                if (Integer.parseInt(responseBean.getDelete_chat_topic_response().getChat_topic_result()) > 0) {
                    EventBus.getDefault().post(-1, "circle_update");
                    ToastUtils.toastShort("删除成功");
                    finish();
                } else {
                    ToastUtils.toastShort("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("删除失败");
            }
        });
    }

    //群组分享
    private void getGroupDetail() {
        // Nothing happens without outId; the group's name and avatar are fetched and passed on to
        // build the share card, and a failed or empty response shows nothing.
        if (!TextUtils.isEmpty(outId)) {
            subscribe(StringRequest.getInstance().getRongGroupInfo(outId), new HttpSubscriber<ConversationGroupInfoBean>() {
                @Override
                public void onNext(ConversationGroupInfoBean conversationGroupInfoBean) {
                    if (conversationGroupInfoBean != null && conversationGroupInfoBean.getGet_im_group_response() != null && conversationGroupInfoBean.getGet_im_group_response().getIm_group() != null) {

                        ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean imGroupBean = conversationGroupInfoBean.getGet_im_group_response().getIm_group();
                        initMessageShare(imGroupBean.getGroup_name(), imGroupBean.getAvatar());

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

        }
    }

    private ArrayList<String> mIsMember = new ArrayList<>();

    /**
     * Builds a share card from the stored header: first image, content text, creation time, id,
     * visibility and title, plus the ids of users who may see it, and opens MyShareActivity with
     * it and the group details. No card is built if the header has not loaded.
     */
    private void initMessageShare(String groupName, String groupAvart) {

        if (mCircleSpaceDetail != null && mCircleSpaceDetail.get_chat_topic_response != null && mCircleSpaceDetail.get_chat_topic_response.chat_topic != null) {
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic = mCircleSpaceDetail.get_chat_topic_response.chat_topic;

            // Boolean.parseBoolean is true only for "true" ignoring case, so a null or other value
            // treats the post as not visible to all.
            boolean isAllSee = Boolean.parseBoolean(chat_topic.is_all_see);

            ArrayList<String> mIsMember = new ArrayList<>();
            // 支持局部隐藏
            if (!isAllSee && chat_topic.relevant_users != null && chat_topic.relevant_users.relevant_user != null && chat_topic.relevant_users.relevant_user.size() > 0) {
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevantUserBeanList = chat_topic.relevant_users.relevant_user;
                mIsMember.clear();
                for (int i = 0; i < relevantUserBeanList.size(); i++) {
                    CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean user = relevantUserBeanList.get(i);
                    mIsMember.add(user.user_id);
                }
            }
            PostInfo messageInfo = new PostInfo();

            if (chat_topic.images != null && chat_topic.images.image != null && chat_topic.images.image.size() > 0) {
                // The card's background is the data of the post's first image, when there is one.
                messageInfo.post_bgImage = chat_topic.images.image.get(0).data;
            }
            messageInfo.post_content = etContent;
            messageInfo.post_data = chat_topic.create_time;
            messageInfo.post_ID = chat_topic.id;
            messageInfo.post_is_all_see = chat_topic.is_all_see;
            messageInfo.post_name = chat_topic.title;
            messageInfo.post_see_ids = holdUser(mIsMember, Boolean.parseBoolean(chat_topic.is_all_see));

            Bundle bundle = new Bundle();
            bundle.putInt("type", 13);
            bundle.putString("touserid", outId);
            bundle.putString("groupName", groupName);
            bundle.putString("groupAvart", groupAvart);
            bundle.putSerializable("messageInfo", messageInfo);
            bundle.putStringArrayList("already_is_member", mIsMember);
            bundle.putString("isAllCanSee", chat_topic.is_all_see);
            JumperUtils.JumpTo(CircleSpaceDetaiAFlActivity.this, MyShareActivity.class, bundle);
            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);

        }
    }

    /**
     * Joins user ids with commas and no trailing comma, or returns an empty string when everyone
     * can see or the list is empty or null. Example: ["7", "9"] becomes "7,9"; ["7"] becomes "7".
     */
    private String holdUser(List<String> valueList, boolean allCanSee) {
        String param = "";
        if (allCanSee) {
            param = "";
        } else {
            if (valueList != null && valueList.size() > 0) {
                for (int i = 0; i < valueList.size(); i++) {
                    String userId = valueList.get(i);
                    if (i == valueList.size() - 1) {
                        param = param + userId;
                    } else {
                        param = param + userId + ",";

                    }
                }
            }
        }

        return param;
    }

    /**
     * Likes or unlikes the post; after the server answers "true" other screens are notified and
     * the count and icon flip locally. Example: "5" liked becomes "6"; "5" unliked becomes "4"; an
     * empty count becomes "1" on like or "0" on unlike.
     */
    private void onOperationLike() {
        if (isOpearation) return;

        isOpearation = true;
        subscribe(StringRequest.getInstance().onCircleSpaceLike(topic_id), new HttpSubscriber<AddLikeBean>() {
            @Override
            public void onNext(AddLikeBean addLikeBean) {
                isOpearation = false;
                if (addLikeBean != null && addLikeBean.getAdd_chat_topic_like_response() != null && addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() != null) {
                    if (!"true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                        ToastUtils.toastShort("网络不好，请重试~");
                    } else {
                        EventBus.getDefault().post(-1, "circle_update");

                        if (chat_topic != null) {
                            if (chat_topic.is_thumb_up) {
                                if (TextUtils.isEmpty(chat_topic.like_count)) {
                                    chat_topic.like_count = "0";
                                } else {
                                    chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) - 1) + "";
                                }
                            } else {
                                if (TextUtils.isEmpty(chat_topic.like_count)) {
                                    chat_topic.like_count = "1";
                                } else {
                                    chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) + 1) + "";
                                }
                            }
                            chat_topic.is_thumb_up = !chat_topic.is_thumb_up;
                            setLike();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isOpearation = false;
            }
        });
    }

    /**
     * An empty count is displayed as 0; the icon follows is_thumb_up.
     */
    private void setLike() {
        if (TextUtils.isEmpty(chat_topic.like_count)) {
            spaceTvLike.setText("0");
        } else {
            spaceTvLike.setText(String.valueOf(chat_topic.like_count));
        }

        if (chat_topic.is_thumb_up) {
            spaceIvLike.setImageResource(R.drawable.ldqnew3);
        } else {
            spaceIvLike.setImageResource(R.drawable.ldqnew2);
        }
    }

    /**
     * Id of the top-level reply being answered: the key into replyMap and the parent id sent by
     * toSendReply2.
     */
    private String replyId;
    /**
     * Id of the user the child reply is addressed to, which may be a sub-reply's author rather
     * than the parent reply's.
     */
    private String toUserId;

    /**
     * Set from the returned draft in updateText.
     */
    private String voiceUrl;

    //直接展示键盘
    OnCircleSpaceOperationAdapter onCircleSpaceOperationAdapter = new OnCircleSpaceOperationAdapter() {
        // Checks that the row still exists before liking its reply.
        @Override
        public void onLike(int position) {
            super.onLike(position);
            if (listReply != null && listReply.size() - 1 >= position) {
                onOperationLike(listReply.get(position).id, position);
            }
        }

        @Override
        public void onComment(int type, final int position) {
            super.onComment(type, position);
            // Type -1 answers the top-level reply's author; a type of 0 or more indexes into that
            // reply's sub-replies and addresses their author. Either way the draft is keyed by the
            // parent reply id, so all answers under one reply share one draft. Example: type 0
            // addresses the first sub-reply's author with replyId still the parent's id.
            if (type == -1) {
                if (listReply == null || listReply.size() <= position) {
                    return;
                }
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean = listReply.get(position);
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean from_user = chatTopicBean.from_user;
                if (chatTopicBean == null || from_user == null) {
                    return;
                }
                ischildReply = true;
                tvSend.setVisibility(View.GONE);
                tvSend2.setVisibility(View.VISIBLE);
                etReply.setHint("回复" + from_user.real_name + ":");
                replyId = chatTopicBean.id;
                toUserId = from_user.user_id;
                if (replyMap.containsKey(replyId)) {
                    etReply.setText(replyMap.get(replyId));
                    etReply.setSelection(replyMap.get(replyId).length());
                } else {
                    etReply.setText("");
                }
                if (!TextUtils.isEmpty(etReply.getText().toString())) {
                    tvSend.setTextColor(Color.parseColor("#3092ff"));
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(Color.parseColor("#b6b6b6"));
                    tvSend.setClickable(false);
                }
                tvReply.setVisibility(View.GONE);
                // The keyboard opens 200 ms later, after the placeholder has been hidden.
                etReply.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditTextUtil.openKeyboard2(CircleSpaceDetaiAFlActivity.this, etReply);
                    }
                }, 200);

            } else if (type > -1) {
                if (listReply == null || listReply.size() <= position) {
                    return;
                }
                // Rows without sub-replies ignore a sub-reply tap.
                if (listReply.get(position).subs == null || listReply.get(position).subs.sub == null) {
                    return;
                }
                List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean> subLists = listReply.get(position).subs.sub;
                if (subLists.size() < type) {
                    return;
                }
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.SubsBean.SubBean subBean = subLists.get(type);
                ischildReply = true;
                tvSend.setVisibility(View.GONE);
                tvSend2.setVisibility(View.VISIBLE);
                etReply.setHint("回复" + subBean.from_user.real_name + ":");
                replyId = listReply.get(position).id;
                toUserId = subBean.from_user.user_id;
                if (replyMap.containsKey(replyId)) {
                    etReply.setText(replyMap.get(replyId));
                    etReply.setSelection(replyMap.get(replyId).length());
                } else {
                    etReply.setText("");
                }
                if (!TextUtils.isEmpty(etReply.getText().toString())) {
                    tvSend.setTextColor(Color.parseColor("#3092ff"));
                    tvSend.setClickable(true);
                } else {
                    tvSend.setTextColor(Color.parseColor("#b6b6b6"));
                    tvSend.setClickable(false);
                }
                tvReply.setVisibility(View.GONE);
                etReply.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditTextUtil.openKeyboard2(CircleSpaceDetaiAFlActivity.this, etReply);
                    }
                }, 200);
            }
        }

        @Override
        public void onDelete(int position) {
            // The row's delete is passed on with its position, which deleteGenTie re-checks
            // against the list.
            super.onDelete(position);
            deleteGenTie(position);
        }
    };

    /**
     * Posts a top-level reply with the draft text, the attachment field from ReplyActivity and
     * outId. A server sub_msg is shown as is; a positive number_result counts as success, notifies
     * other screens, clears the draft and reloads the replies from page 1.
     */
    private void toSendReply() {
        LogUtils.d("tv_send", content + "-----" + all_file_order);
        subscribe(
                StringRequest.getInstance()
                        .nowNewAddReply(topic_id, content, "", "1", "", "", "", all_file_order, outId),
                new HttpSubscriber<AddReplyBean>(this) {
                    @Override
                    public void onNext(AddReplyBean addReplyBean) {
                        if (addReplyBean != null) {

                            if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
                                ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
                            } else {
                                if (addReplyBean != null && addReplyBean.number_result_response != null && addReplyBean.number_result_response.number_result != null) {
                                    if (Integer.parseInt(addReplyBean.number_result_response.number_result) > 0) {
                                        EventBus.getDefault().post(-1, "circle_update");
                                        ToastUtils.toastShort("评论成功");
                                        // The draft is cleared before reloading so the placeholder
                                        // and tvSend reflect the empty draft.
                                        refreshData();
                                        pagenum = 1;
                                        getBottomData();
                                    } else {
                                        ToastUtils.toastShort("评论失败");
                                    }
                                } else {
                                    ToastUtils.toastShort("评论失败");
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("评论失败");
                    }
                });
    }

    /**
     * Resets every part of the top-level draft, closes the panels and keyboard, and refreshes the
     * placeholder and tvSend.
     */
    private void refreshData() {
        replyInfoBean = new ReplyActivity.ReplyInfoBean();
        etReply.setText("");
        content = "";
        recordPath = "";
        keyBoardType = -1;
        localMedias = null;
        totalTime = 0;
        all_file_order = "";
        mDetector.hideAllViews();
        setSendAble();
        EditTextUtil.hideKeyboard(this, etReply.getWindowToken());
    }

    /**
     * Posts a child reply using the draft saved under replyId, the parent reply id and toUserId,
     * with an empty attachment field. On success other screens are notified, including an
     * "add_child_reply_success" event, the replies reload from page 1 and this reply's draft is
     * removed.
     */
    private void toSendReply2() {
        LogUtils.d("tv_send", replyMap.get(replyId) + "-----" + replyId);
        subscribe(
                StringRequest.getInstance()
                        .nowNewAddReply(topic_id, replyMap.get(replyId), replyId, "1", "1", toUserId, "", "", outId),
                new HttpSubscriber<AddReplyBean>(this) {
                    @Override
                    public void onNext(AddReplyBean addReplyBean) {

                        if (addReplyBean != null) {

                            if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
                                ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
                            } else {
                                if (addReplyBean != null && addReplyBean.number_result_response != null && addReplyBean.number_result_response.number_result != null) {
                                    if (Integer.parseInt(addReplyBean.number_result_response.number_result) > 0) {
                                        ToastUtils.toastShort("评论成功");
                                        EventBus.getDefault().post(-1, "circle_update");
                                        EventBus.getDefault().post("success", "add_child_reply_success");
                                        pagenum = 1;

                                        getBottomData();
                                        mDetector.hideAllViews();
                                        // The draft is removed only after success, so a failed
                                        // send keeps the text for another try.
                                        replyMap.remove(replyId);
                                        EditTextUtil.hideKeyboard(CircleSpaceDetaiAFlActivity.this, etReply.getWindowToken());
                                    } else {
                                        ToastUtils.toastShort("评论失败");
                                    }
                                } else {
                                    ToastUtils.toastShort("评论失败");
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("评论失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Panels and keyboard close before the top-level reply is sent.
                mDetector.hideAllViews();
                EditTextUtil.hideKeyboard(this, etReply.getWindowToken());
                toSendReply();
                break;
            case R.id.tv_send2:
                // Same as above, but sends the child reply for the current replyId.
                mDetector.hideAllViews();
                EditTextUtil.hideKeyboard(this, etReply.getWindowToken());
                toSendReply2();
                break;
            case R.id.rl_keybored:
            case R.id.cb_keybored:
                // Closes the emoji or voice panel and brings back the keyboard on etReply.
                mDetector.hideAllViews();
                EditTextUtil.openKeyboard2(CircleSpaceDetaiAFlActivity.this, etReply);
                break;
            case R.id.rl_picture:
            case R.id.cb_picture:
                EditTextUtil.hideKeyboard(CircleSpaceDetaiAFlActivity.this, etReply.getWindowToken());
                // Opens the image picker; its result comes back in onActivityResult and is
                // uploaded by onImageSelected.
                ImageCropUtils.openImg(CircleSpaceDetaiAFlActivity.this, 8);
                break;
            case R.id.rl_photo:
            case R.id.cb_photo:
                EditTextUtil.hideKeyboard(CircleSpaceDetaiAFlActivity.this, etReply.getWindowToken());
                // Opens the camera; its result is handled in onActivityResult like a picker
                // result.
                ImageCropUtils.openCamera(CircleSpaceDetaiAFlActivity.this);

                break;
            case R.id.cs_iv_back:
                finish();
                break;
        }
    }
}
