/*
 * Shows one reply of a circle topic with the replies made under it, and lets the user like it,
 * delete sub-replies and post new ones with an emoji panel. initData reads the ids from the intent
 * extras, builds the list and input panel, then getData shows the loading frame and fires two
 * requests. getTopData fills the header from chat_topic, while getBottomData loads pages of
 * sub-replies into listReply. Paging runs on pagenum, totalItem and isLoading through the scroll
 * view's bottom callback. A successful post, delete or like posts 2 under the "circle_update"
 * EventBus tag.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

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
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.bean.AddReplyLikeBean;
import com.tordero.grj.sosoliuda.model.bean.CirSpaceGenBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceGenDetail;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceGenDetailAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceImagsAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyScrollView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JsonStringUtil;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

public class CircleSpaceGenDetailActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.cs_iv_back)
    ImageView csIvBack;
    /**
     * reply_id is the reply shown in the header, topic_id the topic it belongs to, and user_id the
     * header reply's author. All three come from the intent extras and are sent with the detail,
     * list, like and post requests.
     */
    private String reply_id, topic_id, user_id;
    @BindView(R.id.space_fresco_head)
    SimpleDraweeView spaceFrescoHead;
    @BindView(R.id.space_tv_name)
    TextView spaceTvName;
    @BindView(R.id.space_iv_sex)
    ImageView spaceIvSex;
    @BindView(R.id.space_tv_age)
    TextView spaceTvAge;
    @BindView(R.id.space_tv_content)
    TextView spaceTvContent;
    @BindView(R.id.space_iv_voice)
    ImageView spaceIvVoice;
    @BindView(R.id.space_tv_duration)
    TextView spaceTvDuration;
    @BindView(R.id.space_ll_voice)
    LinearLayout spaceLlVoice;
    @BindView(R.id.space_grally)
    NoScrollRecyclerView spaceGrally;
    @BindView(R.id.space_iv_like)
    ImageView spaceIvLike;
    @BindView(R.id.space_tv_like)
    TextView spaceTvLike;
    @BindView(R.id.space_ll_content)
    LinearLayout spaceLlContent;
    @BindView(R.id.space_devider)
    View spaceDevider;
    @BindView(R.id.cs_recy)
    NoScrollRecyclerView csRecy;
    @BindView(R.id.space_tv_null)
    TextView spaceTvNull;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.linear_add_reply)
    LinearLayout linearAddReply;
    @BindView(R.id.cb_keybored)
    CheckBox cbKeybored;
    @BindView(R.id.rl_keybored)
    AutoRelativeLayout rlKeybored;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.rl_smile)
    AutoRelativeLayout rlSmile;
    @BindView(R.id.linear_tool)
    AutoLinearLayout linearTool;
    @BindView(R.id.fl_face_contanier)
    AutoFrameLayout flFaceContanier;
    @BindView(R.id.root_layout)
    KeyboardAwareLinearLayout rootLayout;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.scrollview)
    MyScrollView scrollView;
    /**
     * 1-based page of sub-replies to request next. It is reset to 1 after a post or delete, so the
     * list reloads from the start.
     */
    private int pagenum = 1;
    /**
     * True while a page request is in flight. It keeps the bottom-scroll callback from starting a
     * second one.
     */
    private boolean isLoading;
    /**
     * Guards onOperationLike so a second tap is ignored until the first like request answers.
     */
    private boolean isOpearation = false;
    private String TAG = "CircleSpaceGenDetailActivity==";
    /**
     * listReply is the full list of pages loaded so far, and it is the list given to adapterGen.
     * lists holds only the page most recently received.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply, lists;//回复列表
    private CircleSpaceGenDetailAdapter adapterGen;
    /**
     * Set from the adapter's onComment. While it stays -1, toSendReply2 sends the reply to
     * user_id.
     */
    private int COMMENT_TYPE = -1;//评论类型，-1为默认
    /**
     * Header reply from the detail request. setTopData and setLike read it, and the like handler
     * changes its count and flag in place.
     */
    public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic;
    /**
     * User the next posted reply is addressed to. onComment sets it and init resets it to user_id.
     */
    private String toUserId;//被回复的用户id
    /**
     * Total number of sub-replies the server reports. Paging stops once listReply holds this many.
     */
    private int totalItem = 0;
    private String out_id;

    @Override
    protected void initUI() {
        // Only inflates the layout. The view fields are read first in initData, which must run
        // after this.
        setContentView(R.layout.activity_circle_space_gen_detail);
    }

    /**
     * Current user's id from the app cache, passed to the adapter together with the header
     * author's id.
     */
    private String myUserId;

    @Override
    protected void initData() {

        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        Bundle bundle = getIntent().getExtras();
        reply_id = bundle.getString("reply_id");
        topic_id = bundle.getString("topic_id");
        user_id = bundle.getString("user_id");
        out_id = bundle.getString("out_id");
        Log.e(TAG, "initData: topic_id==" + topic_id + "...reply_id==" + reply_id + "...user_id" + user_id);
        listReply = new ArrayList<>();
        lists = new ArrayList<>();

        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        csRecy.setLayoutManager(manager);
        // The adapter is given listReply itself, so appending to it and calling setData later
        // refreshes the same list object.
        adapterGen = new CircleSpaceGenDetailAdapter(this, listReply, myUserId, user_id);
        adapterGen.setOnCircleSpaceOperationListener(onCircleSpaceOperationAdapter);
        csRecy.setAdapter(adapterGen);

        // Listeners and the emoji panel are set up before the first requests, so results can
        // arrive while the input area is already wired.
        initListener();
        initCustomKeyBoard();
        getData();
        updateData();
    }

    /**
     * Loads the next page when the page is scrolled to its bottom.
     */
    private void updateData() {
        scrollView.setOnScrollTopBottomListener(new MyScrollView.OnScrollTopBottomListener() {
            @Override
            public void onScrollToTop() {
            }

            @Override
            public void onScrollToBottom() {
                // Example: totalItem 25 with 20 loaded and no request running moves pagenum from 1
                // to 2 and fetches it. Once 25 are held, nothing more is fetched.
                if (!isLoading && listReply.size() != totalItem) {
                    Log.e(TAG, "onScrollToBottom: ====size==" + listReply.size() + "total==" + totalItem);
                    pagenum++;
                    getBottomData();
                }
            }
        });
    }

    /**
     * The loading frame shown here stays up until getTopData succeeds, or is replaced by its error
     * view. The list request runs alongside it.
     */
    public void getData() {
        mLoadingFv.setProgressShown(true);
        getTopData();
        getBottomData();
    }

    /**
     * Deletes the sub-reply at position in listReply. A position past the end is ignored.
     */
    private void deleteGenTie(int position) {
        if (listReply == null || listReply.size() <= position)
            return;

        String reply_id = listReply.get(position).id;

        subscribe(StringRequest.getInstance().deleteCircleGen(reply_id), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse responseBean) {
                if (responseBean == null || responseBean.delete_chat_topic_reply_response == null) {
                    ToastUtils.toastShort("删除失败");
                } else {
                    if (Integer.parseInt(responseBean.delete_chat_topic_reply_response.chat_topic_reply_result) == 1) {
                        //删除成功
                        ToastUtils.toastShort("删除成功");
                        // Tells other screens listening on "circle_update" that the circle data
                        // changed, then reloads page one so the removed item disappears.
                        EventBus.getDefault().post(Integer.valueOf(2), "circle_update");
                        pagenum = 1;
                        getBottomData();
                    }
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
     * Receives delete and comment taps from rows of the sub-reply list.
     */
    OnCircleSpaceOperationAdapter onCircleSpaceOperationAdapter = new OnCircleSpaceOperationAdapter() {
        @Override
        public void onDelete(int position) {
            super.onDelete(position);
            deleteGenTie(position);
        }

        /**
         * 评论点击
         * @param type 评论类型
         * @param position 被回复项的位置
         */
        @Override
        public void onComment(int type, int position) {
            super.onComment(type, position);
            // Remembering the type stops toSendReply2 from falling back to user_id, so the reply
            // goes to the tapped row's author.
            COMMENT_TYPE = type;
            if (listReply.size() >= position) {
                etReply.setHint("回复" + listReply.get(position).from_user.real_name + ":");
                toUserId = listReply.get(position).from_user.user_id;
                // The keyboard is opened after a 200 ms delay rather than at once, giving the tap
                // and the new hint time to take effect first.
                etReply.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditTextUtil.openKeyboard2(CircleSpaceGenDetailActivity.this, etReply);
                    }
                }, 200);
            }
        }
    };

    /**
     * Posts the text in etReply as a reply under reply_id, addressed to toUserId. Empty text only
     * shows a toast.
     */
    private void toSendReply2() {

        if (TextUtils.isEmpty(etReply.getText().toString())) {
            ToastUtils.toastShort("评论内容不能为空");
            return;
        }
        // With no row chosen, the reply is addressed to the header reply's author.
        if (COMMENT_TYPE == -1) {
            toUserId = user_id;
        }

        subscribe(StringRequest.getInstance().nowNewAddReply(
                topic_id, etReply.getText().toString(), reply_id,
                "1",
                "1",
                toUserId,
                "",
                "",
                out_id
        ), new HttpSubscriber<AddReplyBean>(this) {
            @Override
            public void onNext(AddReplyBean responseBean) {
                if (responseBean == null) {
                    return;
                }
                // A server error message is shown as it is, and the input is reset without
                // reloading the list.
                if (responseBean.error_response != null && responseBean.error_response.sub_msg != null) {
                    ToastUtils.toastShort(responseBean.error_response.sub_msg);
                    init();
                    return;
                }
                if (responseBean == null || responseBean.number_result_response == null || responseBean.number_result_response.number_result == null) {
                    ToastUtils.toastShort("评论失败");
                } else {
                    // A positive number_result counts as success. The list reloads from page one,
                    // and both the emoji panel and the keyboard are closed.
                    if (Integer.parseInt(responseBean.number_result_response.number_result) > 0) {
                        EventBus.getDefault().post(Integer.valueOf(2), "circle_update");
                        ToastUtils.toastShort("评论成功");
                        pagenum = 1;
                        getBottomData();
                        mDetector.hideAllViews();
                        EditTextUtil.hideKeyboard(CircleSpaceGenDetailActivity.this, etReply.getWindowToken());
                    } else {
                        ToastUtils.toastShort("评论失败");
                    }
                }
                // Runs after success and after a failed result alike, so the text, hint and target
                // are reset whatever the outcome.
                init();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("评论失败");
                init();
            }
        });
    }

    /**
     * Clears the input and puts the reply target back to the header author, ready for a new
     * top-level reply.
     */
    public void init() {

        etReply.setText("");
        etReply.setHint("请输入您要评论的内容");
        COMMENT_TYPE = -1;
        toUserId = user_id;
    }

    /**
     * The like icon registered here is handled later: setTopData gives it its own listener, and
     * onClick has no case for its id.
     */
    private void initListener() {
        tvSend.setOnClickListener(this);
        spaceIvLike.setOnClickListener(this);
        rlKeybored.setOnClickListener(this);
        cbKeybored.setOnClickListener(this);
        csIvBack.setOnClickListener(this);
    }

    /**
     * Keyboard taps first close the emoji panel, then open the system keyboard on etReply, so only
     * one of the two shows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                toSendReply2();
                break;
            case R.id.rl_keybored:
            case R.id.cb_keybored:
                mDetector.hideAllViews();
                EditTextUtil.openKeyboard2(CircleSpaceGenDetailActivity.this, etReply);
                break;
            case R.id.cs_iv_back:
                finish();
                break;
        }
    }

    private KeyBoardDetector mDetector;

    /**
     * 初始化自定义键盘的操作类
     */
    private void initCustomKeyBoard() {
        // The emoji pager is added to flFaceContanier before the detector is bound to that
        // container together with cbSmile.
        initEmojView();
        mDetector = KeyBoardDetector.with2(this)
                .bindToEditText(etReply)
                .setLock(true)
                .bindViews(new KeyBoardDetector.DetectorViewsBean(flFaceContanier, cbSmile, 1));
        // linearTool stays visible while either the keyboard or the emoji panel is open. Each
        // listener stores its own flag and then checks both.
        rootLayout.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                if (isKeyBoardShown || isEmotionBoardShown)
                    linearTool.setVisibility(View.VISIBLE);
                else
                    linearTool.setVisibility(View.GONE);
            }
        });
        //表情面板显示状态变化
        mDetector.setOnonEmotionStateChangedListner(new KeyBoardDetector.OnEmotionStateChangedListner() {
            @Override
            public void type(int type) {
            }

            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;
                //键盘或者表情是否是开着的
                if (isKeyBoardShown || isEmotionBoardShown)
                    linearTool.setVisibility(View.VISIBLE);
                else
                    linearTool.setVisibility(View.GONE);
            }
        });

        // Each text change picks the send button's color and clickable state: one state when
        // etReply is empty, another when it has text.
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setTextColor(Color.parseColor("#b6b6b6"));
                    tvSend.setClickable(false);
                } else {
                    tvSend.setTextColor(Color.parseColor("#3092ff"));
                    tvSend.setClickable(true);
                }
            }
        });

    }

    //键盘是否打开了
    private boolean isKeyBoardShown, isEmotionBoardShown;

    /**
     * Loads the header reply. On an empty response or an error, the loading frame shows its error
     * view, and tapping it runs getData again, which reloads both parts.
     */
    private void getTopData() {

        subscribe(StringRequest.getInstance().getCircleSpaceGenDetail(reply_id), new HttpSubscriber<CircleSpaceGenDetail>() {
            @Override
            public void onNext(CircleSpaceGenDetail circleSpaceDetail) {
                if (circleSpaceDetail.get_chat_topic_reply_response == null || circleSpaceDetail.get_chat_topic_reply_response.chat_topic_reply == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                    return;
                }
                // Stored before setTopData because that method and later likes all read
                // chat_topic.
                chat_topic = circleSpaceDetail.get_chat_topic_reply_response.chat_topic_reply;
                setTopData();
                mLoadingFv.setContainerShown(true, 0);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }
        });
    }

    /**
     * Fills the header from chat_topic, which must be set: author details, text, like state, up to
     * three images and an optional voice clip.
     */
    private void setTopData() {

        if (chat_topic.from_user != null) {
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean userBean = chat_topic.from_user;
            FrescoUtils.loadImage(userBean.avatar, spaceFrescoHead);
            spaceTvName.setText(userBean.real_name);
            // Only these two gender values change the icon. Any other value leaves the image as it
            // was.
            if ("男".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_man);
            } else if ("女".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_female);
            }
            spaceTvAge.setText(userBean.age);

        }
        spaceTvContent.setText(chat_topic.content);
        setLike();

        // The grid shows at most three images, but the adapter also gets the full list. For
        // example, 5 images give a 3-item grid with all 5 passed along.
        if (chat_topic.images != null && chat_topic.images.image != null && chat_topic.images.image.size() != 0) {
            spaceGrally.setVisibility(View.VISIBLE);
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> imgLists
                    = chat_topic.images.image;
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImgLists = new ArrayList<>();
            if (imgLists.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    useImgLists.add(imgLists.get(i));
                }
            } else {
                useImgLists.addAll(imgLists);
            }
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            spaceGrally.setLayoutManager(manager);
            CircleSpaceImagsAdapter adapter = new CircleSpaceImagsAdapter(this, useImgLists, imgLists);
            spaceGrally.setAdapter(adapter);
        } else {
            spaceGrally.setVisibility(View.GONE);

        }
        // Index of the first file whose file_type parses to 2, or -1 when there is none. That file
        // is treated as the voice clip.
        int HAVE_VOICE = -1;
        if (chat_topic.files != null && chat_topic.files.file != null && chat_topic.files.file.size() != 0) {
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean> files
                    = chat_topic.files.file;
            for (int i = 0; i < files.size(); i++) {
                if (Integer.parseInt(files.get(i).file_type) == 2) {
                    HAVE_VOICE = i;
                    break;
                }
            }
            if (HAVE_VOICE != -1) {
                CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean
                        fileBean = files.get(HAVE_VOICE);
                spaceLlVoice.setVisibility(View.VISIBLE);
                try {
                    String audio_duration = JsonStringUtil.getString(fileBean.file_ext, "audio_duration");
                    if (!TextUtils.isEmpty(audio_duration)) {
                        // audio_duration is read in seconds and converted to milliseconds. For
                        // example, "65" becomes 65000 before formatting. An empty value leaves the
                        // duration text unchanged.
                        String duration = DateUtil.formatTime2(Long.parseLong(audio_duration) * 1000);
                        spaceTvDuration.setText(duration);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spaceLlVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback streams the file's uid through the app proxy URL and animates
                        // spaceIvVoice while it plays.
                        VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy(CircleSpaceGenDetailActivity.this).
                                        getProxyUrl(fileBean.file_uid),
                                spaceIvVoice, (AnimationDrawable) getResources().getDrawable(R.drawable.animation_voice),
                                getResources().getDrawable(R.drawable.icon_246_93));
                    }
                });
            } else {
                spaceLlVoice.setVisibility(View.GONE);
            }
        } else {
            spaceLlVoice.setVisibility(View.GONE);
        }


        spaceIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperationLike();
            }
        });

    }

    /**
     * Toggles the like on the header reply. The server result does not say which way it went, so
     * the local count and flag are flipped.
     */
    private void onOperationLike() {
        if (!isOpearation) {
            isOpearation = true;
            subscribe(StringRequest.getInstance().onCircleSpaceGenLike(reply_id), new HttpSubscriber<AddReplyLikeBean>() {
                @Override
                public void onNext(AddReplyLikeBean addLikeBean) {
                    isOpearation = false;
                    if (addLikeBean == null || addLikeBean.add_chat_topic_reply_like_response == null
                            || addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result == null)
                        return;
                    if (!"true".equals(addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result)) {
                        ToastUtils.toastShort("网络不好，请重试~");
                    } else {
                        //点赞成功
                        if (chat_topic != null) {
                            if (chat_topic.is_thumb_up) {
                                // Example: like_count "7" with is_thumb_up false becomes "8" and
                                // true. A second success brings it back to "7" and false.
                                chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) - 1) + "";
                            } else {
                                chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) + 1) + "";
                            }
                            chat_topic.is_thumb_up = !chat_topic.is_thumb_up;
                            setLike();
                            EventBus.getDefault().post(Integer.valueOf(2), "circle_update");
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

    }

    /**
     * Needs chat_topic to be set. It shows the count string as it is and picks the icon from
     * is_thumb_up.
     */
    private void setLike() {
        spaceTvLike.setText(chat_topic.like_count);
        if (chat_topic.is_thumb_up) {
            spaceIvLike.setImageResource(R.drawable.ldqnew3);
        } else {
            spaceIvLike.setImageResource(R.drawable.ldqnew2);
        }
    }

    /**
     * Requests page pagenum of sub-replies. Page 1 replaces listReply, and any later page is
     * appended to it.
     */
    private void getBottomData() {
        isLoading = true;
        subscribe(StringRequest.getInstance().getCircleSpaceGenList(topic_id, reply_id, String.valueOf(pagenum)), new HttpSubscriber<CirSpaceGenBean>() {
            @Override
            public void onNext(CirSpaceGenBean circleSpaceDetail) {
                if (circleSpaceDetail == null || circleSpaceDetail.get_chat_topic_reply_list_response == null
                        || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys == null
                        || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys.chat_topic_reply == null) {
                    csRecy.setVisibility(View.GONE);
                    spaceTvNull.setVisibility(View.VISIBLE);
                } else {
                    // An empty total_item is read as 0. That equals an empty list, so no further
                    // page is requested.
                    if (TextUtils.isEmpty(circleSpaceDetail.get_chat_topic_reply_list_response.total_item)) {
                        totalItem = 0;
                    } else {
                        totalItem = Integer.parseInt(circleSpaceDetail.get_chat_topic_reply_list_response.total_item);
                    }
                    lists = circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys.chat_topic_reply;

                    if (pagenum == 1)
                        listReply.clear();
                    listReply.addAll(lists);
                    if (listReply.size() != 0) {
                        spaceTvNull.setVisibility(View.GONE);
                        csRecy.setVisibility(View.VISIBLE);
                        // The adapter gets the whole accumulated list each time. The second
                        // argument, -1, is passed through unchanged.
                        adapterGen.setData(listReply, -1);
                    } else {
                        csRecy.setVisibility(View.GONE);
                        spaceTvNull.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared after every response, including empty ones, so the next bottom scroll
                // can request again.
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list is hidden and the empty text shown, whatever pages were
                // loaded before.
                csRecy.setVisibility(View.GONE);
                spaceTvNull.setVisibility(View.VISIBLE);
                // Steps the page back so the next bottom scroll asks for the same page again. For
                // example, failing on 3 returns pagenum to 2, and the next scroll raises it to 3.
                if (pagenum > 1)
                    pagenum--;
                isLoading = false;
            }
        });

    }

    //===表情相关====//
    private void initPageView() {
        // Puts an EmoJiFragment into fl_face_contanier. commitAllowingStateLoss lets the commit go
        // through even after the activity state has been saved.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", 0);
        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_face_contanier, emoJiFragment).commitAllowingStateLoss();
    }
    //表情

    private void initEmojView() {
        // Builds the emoji pager that fills flFaceContanier. Clicking an emoji or the delete key
        // edits etReply.
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts the emoji at the cursor start rather than appending it, so text after
                // the cursor stays in place.
                int start = etReply.getSelectionStart();
                etReply.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Delete is sent as a key-down event, so the EditText removes the character before
                // the cursor just as the keyboard's delete key would.
                etReply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // The pager's background color is set before it is added, so the container shows it over
        // the panel area.
        View viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        flFaceContanier.addView(viewPager);
    }
//表情相关结束

}
