/*
 * Shows a paged list of replies under one parent reply of a topic and lets the user delete a
 * reply, answer the parent, or answer one listed user. The input bar switches between the soft
 * keyboard, an emoji panel and a voice recorder. initData reads the topic, parent and user ids
 * from the intent, sets up the panels and recorder, then fetches page 1. Pull-down resets pNum and
 * mDatas, pull-up increments pNum, and both end in getTopicDetail, which appends to mDatas for
 * ReplyAdapter. Text drafts live in content for the parent and in replyMap per user id;
 * ischildReply picks which one is used and which send button shows. Voice, images or an existing
 * rich draft go to ReplyActivity via replyInfoBean and come back through the "topic_reply_detail"
 * event.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.DelReplyBean;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MyMediaRecoder;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kale.adapter.RcvAdapterWrapper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人中心评论列表
 */

public class PersonalReplyListActivity extends SosoBaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linearr_actionbar)
    AutoRelativeLayout linearrActionbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.linear_add_reply)
    LinearLayout linearAddReply;
    @BindView(R.id.cb_keybored)
    CheckBox cbKeybored;
    @BindView(R.id.rl_keybored)
    AutoRelativeLayout rlKeybored;
    @BindView(R.id.cb_sm)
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
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.bt_voice_contanier)
    Button btVoiceContanier;
    @BindView(R.id.tv_voice_mind_info)
    TextView tvVoiceMindInfo;
    @BindView(R.id.frame_voice_contanier)
    AutoFrameLayout frameVoiceContanier;
    @BindView(R.id.fl_face_contanier)
    AutoFrameLayout flFaceContanier;
    @BindView(R.id.linear_root)
    KeyboardAwareLinearLayout rootLayout;    //这个是整个输入框　最外层Layout
    @BindView(R.id.loadingview)
    LoadingFrameView loadingview;
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout ptrClassicHeaderRotateView;
    @BindView(R.id.tv_send2)
    TextView tvSend2;

    /**
     * Wraps ReplyAdapter so that a footer view can follow the reply rows; all notify calls go
     * through this wrapper.
     */
    private RcvAdapterWrapper rcvAdapterWrapper;
    /**
     * Accumulates every page loaded since the last reset. When nothing has loaded at all, it holds
     * one placeholder bean whose type is 2.
     */
    private List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> mDatas = new ArrayList<>();
    private String userid;
    private String parentid;
    private String topicid;
    /**
     * One-based page number of the most recent request.
     */
    private int pNum = 1;
    /**
     * Together with isKeyBoardShown, this decides whether the input bar collapses: it folds only
     * when both flags are false.
     */
    private boolean isEmotionBoardShown;
    private boolean isKeyBoardShown;
    /**
     * True while the user is answering a user picked from the list. It routes typed text to
     * replyMap and shows tvSend2 instead of tvSend.
     */
    private boolean ischildReply = false;
    private KeyBoardDetector mDetector;
    private ReplyActivity.ReplyInfoBean replyInfoBean;
    /**
     * Text draft for the reply to the parent. It drives the draft prompt on tvReply and is the
     * text tvSend posts.
     */
    private String content;
    private String recordPath;
    /**
     * Last panel type reported by the detector, passed on to ReplyActivity. refreshData resets it
     * to -1.
     */
    private int keyBoardType;
    private List<LocalMedia> localMedias;
    private MyMediaRecoder recoder;
    /**
     * Latest elapsed value reported by the recorder. onStop compares it with 2000, and it becomes
     * audio_duration in the draft.
     */
    private long totalTime;
    private int isShouldChange = 0;
    /**
     * User id of the row author being answered. It stays empty until a row is tapped, and while
     * empty no child draft is stored.
     */
    private String tempUserId;
    /**
     * Keeps one text draft per answered user id, so switching between rows restores what was typed
     * for each.
     */
    private Map<String, String> replyMap;
    private UserDialog mUserDialog;
    /**
     * Bean of the row most recently tapped for an answer.
     */
    private SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean toReply;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_personal_reply_list);
    }

    @Override
    protected void initData() {
        // These are set before any listener is attached, so afterTextChanged never sees a null map
        // or id.
        replyMap = new HashMap<>();
        tempUserId = "";
        userid = getIntent().getStringExtra("reply_user_id");
        parentid = getIntent().getStringExtra("reply_parent_id");
        topicid = getIntent().getStringExtra("reply_topic_id");
        replyInfoBean = new ReplyActivity.ReplyInfoBean();

        // This must run before the list setup because it attaches the emoji fragment and the
        // etReply listeners; initRecord then wires the press-to-talk button.
        initCustomKeyBoard();
        initRecord();


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The wrapper receives the layout manager along with ReplyAdapter, and the inflated
        // empty_view2 layout is set as its footer.
        rcvAdapterWrapper = new RcvAdapterWrapper(new ReplyAdapter(), recyclerview.getLayoutManager());
        View view = View.inflate(this, R.layout.empty_view2, null);
        rcvAdapterWrapper.setFooterView(view);
        recyclerview.setAdapter(rcvAdapterWrapper);

        loadingview.setContainerShown(true, 0);
        getTopicDetail(pNum);
        
        // PtrDefaultHandler2 handles both pull-down refresh and pull-up load more on the same
        // frame.
        ptrClassicHeaderRotateView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // refreshComplete is called at once, so the header retracts before the request
                // returns; the list changes later, when onNext runs.
                ptrClassicHeaderRotateView.refreshComplete();
                // Example: with page 1 loaded, pNum becomes 2, and page 2's items are appended
                // after page 1's items in mDatas.
                pNum++;
                getTopicDetail(pNum);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrClassicHeaderRotateView.refreshComplete();
                pNum = 1;
                // The list is cleared and the adapter notified before the new request, so no stale
                // rows stay on screen while page 1 loads.
                mDatas.clear();
                rcvAdapterWrapper.notifyDataSetChanged();
                getTopicDetail(pNum);
            }
        });
    }

    /**
     * 获取评论详情信息
     */
    private void getTopicDetail(int pagenum) {

        // The page number is sent as a string together with topicid and parentid; userid is not
        // part of this query.
        StringRequest.getInstance().getTopicReplyDetail(String.valueOf(pagenum), topicid, parentid)
                .subscribe(new HttpSubscriber<SubjectReplyListBean>() {
                    @Override
                    public void onNext(SubjectReplyListBean getSubjectListBean) {
                        if (getSubjectListBean != null) {

                            // Every level of the response is null-checked before the list is read,
                            // and an empty list counts the same as no data.
                            if (getSubjectListBean.getGet_chat_topic_reply_list_response() != null
                                    && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys() != null
                                    && getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply() != null &&
                                    getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply().size() > 0) {

                                List<SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean> chat_topic_reply = getSubjectListBean.getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply();
                                mDatas.addAll(chat_topic_reply);
                                // The title counts the rows loaded so far, not a server total. For
                                // example, two pages of 10 give "20条回复".
                                tvTitle.setText(mDatas.size() + "条回复");
                                rcvAdapterWrapper.notifyDataSetChanged();

                            } else if (mDatas.size() > 0) {
                                ToastUtils.toastShort("暂无更多");
                            }
                            // If nothing has loaded at all, one bean with type 2 is added, so the
                            // list shows a single row instead of being empty.
                            if (mDatas.size() == 0) {
                                SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean chatTopicReplyBean = new SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean();
                                chatTopicReplyBean.type = 2;
                                mDatas.add(chatTopicReplyBean);
                                rcvAdapterWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initPageView() {
        // Any fragment already in fl_face_contanier is replaced with a new EmoJiFragment given
        // EmoJiType 0. commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", 0);
        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_face_contanier, emoJiFragment).commitAllowingStateLoss();
    }

    public EditText getEt_input_container() {
        return etReply;
    }

    private void initCustomKeyBoard() {
        initPageView();
        // The detector controls etReply and two panels. Each DetectorViewsBean pairs a panel with
        // the checkbox that toggles it and a tag: 1 for the emoji panel and 2 for the voice panel.
        mDetector = KeyBoardDetector.with2(this)
                .bindToEditText(etReply)
                .setLock(true)
                .bindViews(new KeyBoardDetector.DetectorViewsBean(flFaceContanier, cbSmile, 1)) //　添加表情页面
                .bindViews(new KeyBoardDetector.DetectorViewsBean(frameVoiceContanier, cbVoice, 2)) //　添加录音要显示的view
        ;
        // The root layout reports soft keyboard visibility. This listener and the emotion listener
        // below share both visibility flags, so the bar collapses only when neither the keyboard
        // nor a panel is up.
        rootLayout.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                // In the collapsed state the edit box hides and tvReply shows a prompt. The prompt
                // reads "您有正在编辑的草稿" if the parent draft in content has text, otherwise "说说你的看法".
                if (!isKeyBoardShown && !isEmotionBoardShown) {
                    LogUtils.d("onKeyBoardStateChanged", "GONE");
                    LogUtils.d("onKeyBoardStateChanged", ischildReply);
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend2.setVisibility(View.GONE);
                    linearTool.setVisibility(View.GONE);
                    etReply.setVisibility(View.GONE);
                    tvReply.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(content)) {
                        tvReply.setText("您有正在编辑的草稿");
                    } else {
                        tvReply.setText("说说你的看法");
                    }

                } else {
                    // In the expanded state ischildReply picks the send button: tvSend2 for
                    // answering a user, tvSend for the parent.
                    if (ischildReply) {
                        tvSend.setVisibility(View.GONE);
                        tvSend2.setVisibility(View.VISIBLE);
                    } else {
                        tvSend.setVisibility(View.VISIBLE);
                        tvSend2.setVisibility(View.GONE);
                    }
                    LogUtils.d("onKeyBoardStateChanged", "VISIBLE");
                    linearTool.setVisibility(View.VISIBLE);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                }
            }
        });

        mDetector.setOnonEmotionStateChangedListner(new KeyBoardDetector.OnEmotionStateChangedListner() {
            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;
                if (!isKeyBoardShown && !isEmotionBoardShown) {
                    LogUtils.d("onEmotionStateChanged", "Gone");
                    tvSend.setVisibility(View.VISIBLE);
                    tvSend2.setVisibility(View.GONE);
                    LogUtils.d("onEmotionStateChanged", ischildReply);
                    linearTool.setVisibility(View.GONE);
                    tvReply.setVisibility(View.VISIBLE);
                    etReply.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(content)) {
                        tvReply.setText("您有正在编辑的草稿");
                    } else {
                        tvReply.setText("说说你的看法");
                    }
                } else {
                    LogUtils.d("onEmotionStateChanged", "VISIBLE");
                    if (ischildReply) {
                        tvSend.setVisibility(View.GONE);
                        tvSend2.setVisibility(View.VISIBLE);
                    } else {
                        tvSend.setVisibility(View.VISIBLE);
                        tvSend2.setVisibility(View.GONE);
                    }
                    linearTool.setVisibility(View.VISIBLE);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    // The prompt is refreshed here even though tvReply is hidden, so it is already
                    // correct when the bar next collapses.
                    if (!TextUtils.isEmpty(content)) {
                        tvReply.setText("您有正在编辑的草稿");

                    } else {
                        tvReply.setText("说说你的看法");
                    }

                }
            }

            @Override
            public void type(int type) {
                // The reported panel type is kept so JumpToReplyActivity can pass it on in
                // replyInfoBean.
                keyBoardType = type;
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the prompt always starts a reply to the parent, so later typing goes to
                // content.
                ischildReply = false;
                //　判断草稿箱内还有没有数据　　进入二次编辑页面
                if (!TextUtils.isEmpty(replyInfoBean.voicePath)
                        || (replyInfoBean.images != null && replyInfoBean.images.size() > 0)) {
                    JumpToReplyActivity();
                } else {
                    etReply.setHint("说说你的看法");
                    etReply.setText(content);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    EditTextUtil.openKeyboard(PersonalReplyListActivity.this, etReply);
                }
            }
        });
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the setText calls made
                // elsewhere in this class.
                etReply.setSelection(s.length());
                if (ischildReply) {
                    // While a user is being answered, the text is saved under tempUserId; with an
                    // empty id it is not saved anywhere.
                    if (!TextUtils.isEmpty(tempUserId)) replyMap.put(tempUserId, s.toString());
                } else {
                    content = s.toString();
                }
                if (TextUtils.isEmpty(s.toString())) {
                    if (ischildReply) {
                        tvSend2.setTextColor(Color.parseColor("#b6b6b6"));
                        tvSend2.setClickable(false);
                    } else {
                        // For the parent, tvSend stays enabled with empty text whenever
                        // replyInfoBean.all_files is non-empty; otherwise it is greyed out and
                        // made unclickable.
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

    public void initRecord() {
        // The recorder is created once per activity and shared by the touch listener and the
        // status callbacks below.
        recoder = new MyMediaRecoder(this);
        //普通会话录制回调
        recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {

            public void onUpdate(double db, long time) {
                // The text label and totalTime follow each update, so totalTime holds the last
                // elapsed value when recording stops.
                tvVoiceTime.setText(DateUtil.formatTime2(time));
                totalTime = time;
            }

            public void onStop(String filePath) {
                tvVoiceTime.setText("");
                // Recordings shorter than 2000 get a "too short" toast, and recordPath stays
                // unchanged. Longer ones close the panels and open ReplyActivity with the new
                // file.
                if (totalTime < 2000) {
                    ToastUtils.toastShort("时间太短");
                } else {
                    mDetector.hideAllViews();
                    recordPath = filePath;
                    JumpToReplyActivity();
                }

            }

            @Override
            public void onMaxLength(long length) {
                // The toast names a five-minute limit, and recording is stopped from here.
                ToastUtils.toastShort("已达到最大录制时长（5分钟）");
                recoder.stopRecord();
            }
        });
        btVoiceContanier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing starts a recording and releasing stops it; the hint text switches to
                // match. Returning false lets the button's own touch handling continue.
                if (v.getId() == btVoiceContanier.getId()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        tvVoiceMindInfo.setText("长按录制");
                        recoder.stopRecord();
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tvVoiceMindInfo.setText("松开完成");
                        recoder.startRecord(PersonalReplyListActivity.this);
                    }
                }
                return false;

            }
        });
    }

    private void JumpToReplyActivity() {
        // Copies the current text, recording, panel type, images and duration into replyInfoBean,
        // then parcels it under "topic_reply_detail". The edited draft comes back to updateText
        // under the same tag.
        replyInfoBean.text = etReply.getText().toString();
        replyInfoBean.voicePath = recordPath;
        replyInfoBean.keyBordeType = keyBoardType;
        replyInfoBean.localImages = localMedias;
        replyInfoBean.audio_duration = totalTime;
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic_reply_detail", replyInfoBean);
        JumperUtils.JumpTo(this, ReplyActivity.class, bundle);
    }

    /**
     * Receives the edited draft from ReplyActivity and restores each per-field value from it.
     * Setting etReply's text fires afterTextChanged, which writes the text to content or replyMap
     * depending on ischildReply.
     */
    @Subscriber(tag = "topic_reply_detail")
    public void updateText(ReplyActivity.ReplyInfoBean infoBean) {
        mDetector.hideAllViews();
        replyInfoBean = infoBean;
        recordPath = replyInfoBean.voicePath;
        keyBoardType = replyInfoBean.keyBordeType;
        localMedias = replyInfoBean.localImages;
        totalTime = replyInfoBean.audio_duration;
        etReply.setText(TextUtils.isEmpty(infoBean.text) ? "" : infoBean.text);
        // The prompt shows the draft notice if any of text, voice or images remain in the draft.
        if (!TextUtils.isEmpty(etReply.getText().toString()) || !TextUtils.isEmpty(replyInfoBean.voicePath)
                || (replyInfoBean.images != null && replyInfoBean.images.size() > 0)) {
            tvReply.setText("您有正在编辑的草稿");
        } else {
            tvReply.setText("说说你的看法");
        }


    }

    /**
     * 点击输入区域之外时隐藏软键盘及表情、录音等面板
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. The keyboard and panels close when the touch leaves the
        // focused input, as judged by isShouldHideKeyboard, and also lands outside the send
        // button, tool bar, voice panel and emoji panel.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            /**
             * 点击EditText之外的区域,点击其他控件和tap事件处理
             */
            int x = (int) ev.getRawX();
            // Raw screen coordinates are used for the in-view checks below.
            int y = (int) ev.getRawY();

            // 发送按钮,工具栏,表情布局,录音布局等区域的点击不隐藏
            if (EditTextUtil.isShouldHideKeyboard(v, ev) &&
                    !EditTextUtil.isTouchPointInView(tvSend, x, y)
                    && !EditTextUtil.isTouchPointInView(linearTool, x, y)
                    && !EditTextUtil.isTouchPointInView(frameVoiceContanier, x, y)
                    && !EditTextUtil.isTouchPointInView(flFaceContanier, x, y)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());   //隐藏软键盘

                if (mDetector != null) {
                    mDetector.hideAllViews();
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is ignored. For both CHOOSE_REQUEST and 909, the selected media are
        // read and ReplyActivity opens with them.
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    JumpToReplyActivity();
                    break;
                case 909:
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    JumpToReplyActivity();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the current content view, so this must follow
        // setContentView; it runs after super.onCreate returns.
        ButterKnife.bind(this);
    }

    public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so layout params are set by hand to full width
            // and wrap-content height.
            View view = View.inflate(PersonalReplyListActivity.this, R.layout.item_topic_reply_detail, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean bean = mDatas.get(position);
            // A row's content is filled only when subs and sub are non-null. With a from_user and
            // a named to_user, the text reads "回复 Li: ok", and styling runs from index 2 to the
            // colon at index 5, framing the name.
            if (bean.getSubs() != null && bean.getSubs().getSub() != null) {
                if (bean.getFrom_user() != null) {
                    if (bean.getTo_user() != null && !TextUtils.isEmpty(bean.getTo_user().real_name)) {
                        String conInfo = "回复 " + bean.getTo_user().real_name + ": " + bean.getContent();
                        StringUtils.setTextContentStyle(PersonalReplyListActivity.this, holder.tvContent, conInfo, R.color.c1a8be2, 2, conInfo.indexOf(":"));
                    } else {
                        holder.tvContent.setText(bean.getContent());
                    }
                    holder.tvDynamicName.setText(bean.getFrom_user().getReal_name());
                    FrescoUtils.loadAvatar(Uri.parse(bean.getFrom_user().getAvatar().toString()), holder.svDynamicMale);
                    // create_time is in seconds and is multiplied by 1000 for milliseconds; the
                    // floor label uses position + 1, so the first row is "第1楼".
                    String dateToString = DateUtil.getDateToString(Long.parseLong(bean.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                    holder.tvSubjectDate.setText("第" + (position + 1) + "楼 | " + DateUtil.getTimeFormatText(dateToString));
                } else {
                    holder.tvContent.setText(bean.getContent());
                }

            }
            // The listeners are rebuilt on every bind and capture position. Delete asks for
            // confirmation in a dialog, then sends that row's id to deleteReply.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUserDialog = new UserDialog(PersonalReplyListActivity.this);
                    mUserDialog.showDoubleDialog("您确定删除此条评论吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteReply(mDatas.get(position).getId());
                            mUserDialog.dismiss();
                        }
                    });
                }
            });
            // Tapping a row starts an answer to its author; rows without a from_user are ignored.
            // ischildReply and tempUserId are set before setText, so the text watcher files the
            // restored draft under the new id.
            holder.alAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas.get(position).getFrom_user() == null) {
                        return;
                    }
                    ischildReply = true;
                    tempUserId = mDatas.get(position).getFrom_user().getUser_id();
                    // A draft saved earlier for this user is restored; otherwise the box is
                    // cleared.
                    if (replyMap != null && replyMap.containsKey(tempUserId)) {
                        etReply.setText(replyMap.get(tempUserId));
                    } else {
                        etReply.setText("");
                    }

                    if (!TextUtils.isEmpty(mDatas.get(position).getFrom_user().getReal_name())) {
                        etReply.setHint("回复" + mDatas.get(position).getFrom_user().getReal_name());
                    }
                    toReply = mDatas.get(position);
                    tvReply.setVisibility(View.GONE);
                    etReply.setVisibility(View.VISIBLE);
                    etReply.setFocusable(true);
                    etReply.setFocusableInTouchMode(true);
                    etReply.requestFocus();
                    EditTextUtil.openKeyboard(PersonalReplyListActivity.this, etReply);

                }
            });

        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_dynamic_male)
            SimpleDraweeView svDynamicMale;
            @BindView(R.id.tv_dynamic_name)
            TextView tvDynamicName;
            @BindView(R.id.tv_subject_date)
            TextView tvSubjectDate;
            @BindView(R.id.iv_delete)
            ImageView ivDelete;
            @BindView(R.id.al_user_info)
            AutoLinearLayout alUserInfo;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.linear)
            AutoLinearLayout linear;
            @BindView(R.id.al_all)
            AutoLinearLayout alAll;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the type-2 placeholder row when it is present.
            return mDatas.size();
        }
    }


    @OnClick({R.id.tv_send, R.id.iv_back, R.id.cb_keybored, R.id.rl_keybored, R.id.tv_send2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send://发表回复
                // The panels and keyboard close before posting, which collapses the input bar
                // through the state listeners.
                mDetector.hideAllViews();
                EditTextUtil.hideKeyboard(PersonalReplyListActivity.this, etReply.getWindowToken());
                // The parent reply sends content with istouser "1", using the userid from the
                // intent as the target user.
                toSendReply(parentid, "1", userid, content);
                break;
            case R.id.tv_send2://发表回复
                mDetector.hideAllViews();
                EditTextUtil.hideKeyboard(PersonalReplyListActivity.this, etReply.getWindowToken());
                // An answer to a user sends the draft saved under tempUserId, with that id as the
                // target user.
                toSendReply(parentid, "1", tempUserId, replyMap.get(tempUserId));
                break;
            case R.id.rl_keybored:
            case R.id.cb_keybored:
                // The keyboard toggle closes any open panel, then opens the soft keyboard on
                // etReply.
                mDetector.hideAllViews();
                EditTextUtil.openKeyboard(PersonalReplyListActivity.this, etReply);
                break;
        }
    }

    /**
     * 评论
     *
     * @param parentid
     * @param istouser
     * @param touserid
     * @param con
     */
    private void toSendReply(String parentid, String istouser, String touserid, String con) {
        // The request carries topicid, the text, parentid, the fixed value "1", istouser, touserid
        // and three empty strings, and runs through the base class's subscribe.
        subscribe(StringRequest.getInstance().nowNewAddReply(topicid, con, parentid, "1", istouser, touserid, "", "", ""), new HttpSubscriber<AddReplyBean>(this) {
            @Override
            public void onNext(AddReplyBean addReplyBean) {
                if (addReplyBean != null) {
                    // A server error with a sub_msg is shown as a toast. Otherwise, a positive
                    // number_result counts as success.
                    if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
                        ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
                    } else if (addReplyBean != null && addReplyBean.number_result_response != null && addReplyBean.number_result_response.number_result != null && Integer.parseInt(addReplyBean.number_result_response.number_result) > 0) {
                        ToastUtils.toastShort("评论成功");
                        // Other subscribers listening on "add_child_reply_success" are told that a
                        // reply was added.
                        EventBus.getDefault().post("success", "add_child_reply_success");

                        // refreshData clears the parent draft and the ReplyActivity draft, but
                        // replyMap is left as is; the list then reloads from page 1.
                        refreshData();
                        pNum = 1;
                        mDatas.clear();
                        rcvAdapterWrapper.notifyDataSetChanged();
                        getTopicDetail(pNum);
                    }
                }

            }
        });
    }

    /**
     * 删除评论
     *
     * @param id 评论id
     */
    private void deleteReply(String id) {
        // A positive chat_topic_reply_result means the reply was deleted, and the list reloads
        // from page 1. Any other answer, or a request error, shows the failure toast.
        subscribe(StringRequest.getInstance().turnDeleteReply(id), new HttpSubscriber<DelReplyBean>() {
            @Override
            public void onNext(DelReplyBean delReplyBean) {
                if (delReplyBean != null && delReplyBean.getDelete_chat_topic_reply_response() != null
                        && delReplyBean.getDelete_chat_topic_reply_response().getChat_topic_reply_result() != null &&
                        Integer.parseInt(delReplyBean.getDelete_chat_topic_reply_response().getChat_topic_reply_result()) > 0) {
                    ToastUtils.toastShort("删除成功");
                    pNum = 1;
                    mDatas.clear();
                    rcvAdapterWrapper.notifyDataSetChanged();
                    getTopicDetail(pNum);
                } else {
                    ToastUtils.toastShort("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the failure toast is shown.
                super.onError(e);
                ToastUtils.toastShort("删除失败");
            }
        });
    }

    /**
     * 评论成功后清空草稿和输入状态
     */
    private void refreshData() {
        // A fresh ReplyInfoBean drops images, files and voice. Clearing etReply fires the text
        // watcher before content is reset explicitly, and keyBoardType goes back to -1.
        this.replyInfoBean = new ReplyActivity.ReplyInfoBean();
        etReply.setText("");
        content = "";
        recordPath = "";
        keyBoardType = -1;
        localMedias = null;
        totalTime = 0;
        mDetector.hideAllViews();
        EditTextUtil.hideKeyboard(PersonalReplyListActivity.this, etReply.getWindowToken());

    }

}
