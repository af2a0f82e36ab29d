/*
 * Shows one circle post with its replies, and gathers a new reply as text, emoji, picked images or
 * a recorded voice clip. initUI sets the layout, adds the emoji pager and sets up the recorder.
 * initData then reads the intent extras, wires the listeners and the reply list, and getData sends
 * the post request and the reply-list request one after the other without waiting. Their responses
 * fill chat_topic and listReply, which the like handlers change in place once the server confirms.
 * Picked images and recorded audio are uploaded first, and JumpToReplyActivity then passes text,
 * images, voice URL and duration to ReplyActivity through replyInfoBean.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.tordero.grj.sosoliuda.model.bean.AddReplyLikeBean;
import com.tordero.grj.sosoliuda.model.bean.CirSpaceGenBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceDetail;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceGenAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSpaceImagsAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.OnCircleSpaceOperationAdapter;
import com.tordero.grj.sosoliuda.ui.topic2.ReplyActivity;
import com.tordero.grj.sosoliuda.ui.view.CircleSpacePopWindow;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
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
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as the click listener for the composer toolbar, the cover text and the send button; onClick
 * tells them apart by view id.
 */
public class CircleSpaceDetailActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.cs_iv_back)
    ImageView csIvBack;
    /**
     * Reply kinds. onComment stores whatever kind the adapter reports into TYPE, and the send
     * button logs that value along with the reply text.
     */
    public static final int TYPE_GENTIE = 0;
    public static final int TYPE_COMMENT = 1;               //评论帖子
    public static final int TYPE_GEN_COMMENT = 2;
    /**
     * Result of the latest image pick, replaced as a whole on each pick. Each item's imgUrl is
     * filled in by its own upload callback.
     */
    private List<LocalMedia> localMedias;
    /**
     * Created once in initData and reused for every jump, so a voiceUrl set by an earlier
     * recording stays on it.
     */
    private ReplyActivity.ReplyInfoBean replyInfoBean;
    @BindView(R.id.cs_tv_title)
    TextView csTvTitle;
    @BindView(R.id.cs_iv_more)
    ImageView csIvMore;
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
    @BindView(R.id.space_video)
    SimpleDraweeView spaceVideo;
    @BindView(R.id.space_f_video)
    FrameLayout spaceFVideo;
    @BindView(R.id.space_iv_like)
    ImageView spaceIvLike;
    @BindView(R.id.space_tv_like)
    TextView spaceTvLike;
    @BindView(R.id.space_tv_data)
    TextView spaceTvData;
    @BindView(R.id.space_ll_content)
    LinearLayout spaceLlContent;
    @BindView(R.id.space_tv_title)
    TextView spaceTvTitle;

    /**
     * Post loaded by getTopData. It stays null until that response arrives, so the like handler
     * and the reply-list callback check it first.
     */
    private CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic;
    @BindView(R.id.space_devider)
    View spaceDevider;
    @BindView(R.id.cs_tv_count)
    TextView csTvCount;
    @BindView(R.id.cs_recy)
    NoScrollRecyclerView csRecy;
    private CircleSpaceGenAdapter adapterGen;
    @BindView(R.id.iv_keybored)
    ImageView iv_keybored;
    @BindView(R.id.iv_smile)
    ImageView iv_smile;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.cs_ll_gentie)
    LinearLayout csLLGenTie;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_keybored)
    RelativeLayout rlKeybored;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.linear_tool)
    LinearLayout linearTool;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.bt_voice_contanier)
    Button btVoiceContanier;
    @BindView(R.id.tv_voice_mind_info)
    TextView tvVoiceMindInfo;
    @BindView(R.id.frame_voice_contanier)
    FrameLayout frameVoiceContanier;
    @BindView(R.id.fl_face_contanier)
    FrameLayout flFaceContanier;
    @BindView(R.id.cs_tv_cover)
    TextView csTvCover;
    /**
     * Taken from the intent extras. When it is empty, getTopData sends no request, but
     * getBottomData still sends one with the empty id.
     */
    private String topic_id;
    private boolean isLoading;
    private String userName;
    private boolean isMySelf;
    private String user_id;
    private DisplayMetrics dm;

    /**
     * SOFT_INPUT_ADJUST_PAN makes the window pan so the focused reply box stays visible above the
     * keyboard, instead of the layout being resized. The emoji pager and the recorder set-up both
     * use views from the layout, so they run after setContentView.
     */
    @Override
    protected void initUI() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_circle_space_detail);

        initEmojView();
        initRecord();
    }

    private void onGenTieComment() {
    }

    private void onStreatComment() {
    }

    /**
     * Uses the bound views, so it runs from initData, after the layout is set.
     */
    private void initListener() {
        csTvCover.setOnClickListener(this);
        rlKeybored.setOnClickListener(this);
        rlSmile.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        rlPicture.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label takes one color while the box is empty and another otherwise. The
                // check runs after every edit, including emoji inserts and emoji-tab deletes.
                if (TextUtils.isEmpty(s.toString()))
                    tvSend.setTextColor(getResources().getColor(R.color.cb6b6b6));
                else
                    tvSend.setTextColor(getResources().getColor(R.color.c1a8be2));
            }
        });
        tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard, face and voice buttons keep the face and voice panels apart: face hides
        // voice, voice hides face, and keyboard hides both.
        switch (v.getId()) {
            case R.id.tv_send:
                // Send only writes the current text and TYPE to the log; no request is made from
                // here.
                Log.e(TAG, "onClick: ===" + etReply.getText().toString() + "==" + TYPE);
                break;
            case R.id.rl_keybored:
                EditTextUtil.showKeyBoarda(etReply);
                flFaceContanier.setVisibility(View.GONE);
                frameVoiceContanier.setVisibility(View.GONE);
                break;
            case R.id.rl_smile:
                frameVoiceContanier.setVisibility(View.GONE);
                flFaceContanier.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_picture:
                // The chosen images come back through onActivityResult and are uploaded from
                // there.
                ImageCropUtils.openImg(this, 8);
                break;
            case R.id.rl_photo:
                ImageCropUtils.openCamera(this);
                break;
            case R.id.rl_voice:
                flFaceContanier.setVisibility(View.GONE);
                frameVoiceContanier.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private final int softKeyboardHeight = 100;

    /**
     * Results that carry no data are ignored. The picker's request code and 909 both read the
     * chosen media list and start the uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMedias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    onImageSelected();
                    break;
                case 909:
                    localMedias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    onImageSelected();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads every selected item that has no imgUrl yet, sending the compressed file when one
     * exists. Each callback writes the URL back to its own item, even after a new pick.
     */
    private void onImageSelected() {
        // A null or empty pick list uploads nothing.
        if (localMedias != null && localMedias.size() >= 1) {
            for (int i = 0; i < localMedias.size(); i++) {
                // mid and picked are copied into final locals so the anonymous callback can
                // capture them. Each response writes to its own item through picked, not through
                // an index.
                final int mid = i;
                final LocalMedia picked = localMedias.get(i);
                if (TextUtils.isEmpty(localMedias.get(mid).imgUrl)) {
                    // When the picker produced a compressed file, that file is sent instead of the
                    // original path.
                    ObjectRequest.getInstance().uploadTopicImg(this, i, localMedias.get(i).isCompressed() ? new File
                            (localMedias.get(i).getCompressPath()) : new File(localMedias.get(i).getPath()), new
                            HttpSubscriber<String>(this) {
                                @Override
                                public void onNext(String s) {
                                    picked.imgUrl = s;
                                    // The jump is driven by the callback that finds every item
                                    // holding an imgUrl. If every item already had an imgUrl,
                                    // this loop starts no jump.
                                    if (allImagesUploaded()) {//说明已经获取了图片信息了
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
     * Scans the current localMedias and returns false as soon as one item lacks an imgUrl.
     * Example: with three picks where only two uploads have answered, it stays false until the
     * third callback sets its URL.
     */
    private boolean allImagesUploaded() {
        for (LocalMedia media : localMedias) {
            if (TextUtils.isEmpty(media.imgUrl)) return false;
        }
        return true;
    }

    /**
     * Copies the composer state into replyInfoBean: the text in the box, an empty voice path, the
     * current image list (null if nothing was picked) and totalTime, the last length the recorder
     * reported. The topic id travels under the key topicid. ReplyActivity opens with an enter
     * animation and no exit animation.
     */
    private void JumpToReplyActivity() {
        replyInfoBean.text = etReply.getText().toString();
        replyInfoBean.voicePath = "";
        replyInfoBean.localImages = localMedias;
        replyInfoBean.audio_duration = totalTime;  //音频长度
        Bundle bundle = new Bundle();
        bundle.putString("topicid", topic_id);
        bundle.putParcelable("topic_reply_detail", replyInfoBean);
        JumperUtils.JumpTo(this, ReplyActivity.class, bundle);
        overridePendingTransition(R.anim.sku_in_anim, 0);
    }

    /**
     * Reads topic_id, isMySelf, userName and user_id from the intent extras. The title shows a
     * fixed label when userName is empty, and otherwise the name followed by a suffix.
     */
    @Override
    protected void initData() {
        // The current user's id comes from the app cache under user_id and is given to the reply
        // adapter.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        Bundle bundle = getIntent().getExtras();
        topic_id = bundle.getString("topic_id");
        isMySelf = bundle.getBoolean("isMySelf", false);
        userName = bundle.getString("userName");
        user_id = bundle.getString("user_id");

        replyInfoBean = new ReplyActivity.ReplyInfoBean();
        if (TextUtils.isEmpty(userName))
            csTvTitle.setText("帖子");
        else
            csTvTitle.setText(userName + "的帖子");
        initListener();

        // Vertical scrolling is switched off on this manager, so the reply list does not scroll by
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        csRecy.setLayoutManager(manager);
        // listReply is still null at this point; rows arrive later through adapterGen.setData in
        // getBottomData.
        adapterGen = new CircleSpaceGenAdapter(this, listReply, myUserId);
        adapterGen.setOnCircleSpaceOperationListener(onCircleSpaceOperationAdapter);
        csRecy.setAdapter(adapterGen);
        getData();
    }

    private String TAG = "000000000=====";

    private String myUserId;
    /**
     * One guard shared by the post like and the reply like. While either request is in flight, any
     * other like tap is ignored, until onNext or onError clears the flag.
     */
    private boolean isOpearation = false;

    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> listReply = null;
    private OnCircleSpaceOperationAdapter onCircleSpaceOperationAdapter = new OnCircleSpaceOperationAdapter() {
        // A position is accepted only when it indexes listReply. With three replies, position 2
        // passes and position 3 is dropped.
        @Override
        public void onLike(int position) {
            super.onLike(position);
            //帖子内容回复点赞

            if (null != listReply && listReply.size() - 1 >= position)
                onOperationLike(listReply.get(position).id, position);
        }

        /**
         *
         * @param type
         * 评论的类型分为一级评论，已经二级评论 ,可以分配type来确认
         */
        @Override
        public void onComment(int type, int position) {
            // Only records the comment kind; the composer is not opened or focused here.
            super.onComment(type, position);
            TYPE = type;
        }

        @Override
        public void onDelete(int position) {
            super.onDelete(position);
        }
    };
    /**
     * Stays -1 until onComment first runs.
     */
    private int TYPE = -1;

    /**
     * 帖子回复点赞
     *
     * @param reply_id
     * @param position
     */
    private void onOperationLike(String reply_id, final int position) {
        // Toggles the like on one reply. The local count and flag change only when the server
        // answers with the string true; any other answer shows a retry toast and leaves the row
        // unchanged.
        if (isOpearation) {
            Log.e(TAG, "onOperationLike: ==" + isOpearation);
            return;
        }
        isOpearation = true;
        subscribe(StringRequest.getInstance().onCircleSpaceGenLike(reply_id), new HttpSubscriber<AddReplyLikeBean>() {
            @Override
            public void onNext(AddReplyLikeBean addLikeBean) {
                isOpearation = false;
                if (null != addLikeBean
                        && addLikeBean.add_chat_topic_reply_like_response != null
                        && addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result != null
                        ) {
                    if (!"true".equals(addLikeBean.add_chat_topic_reply_like_response.chat_topic_reply_like_result)) {
                        ToastUtils.toastShort("网络不好，请重试~");
                        return;
                    }
                    if (listReply != null && listReply.get(position) != null) {
                        CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean bean = listReply
                                .get(position);
                        if (bean.is_thumb_up) {
                            // Removing a like: a count of "5" becomes "4", and an empty count
                            // gives "0".
                            bean.like_count = ((TextUtils.isEmpty(bean.like_count) ? 0 : Integer.parseInt(bean.like_count) - 1) + "");
                        } else {
                            // Adding a like: a count of "5" becomes "6", and an empty count gives
                            // "1".
                            bean.like_count = ((TextUtils.isEmpty(bean.like_count) ? 0 : Integer.parseInt(bean.like_count)) + 1 + "");
                        }
                        bean.is_thumb_up = !bean.is_thumb_up;
                        // Passes the index of the changed row, whereas the list load passes -1.
                        adapterGen.setData(listReply, position);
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

    private Rect r = new Rect();

    /**
     * Two independent requests whose responses can arrive in either order. That is why both
     * callbacks write csTvCount.
     */
    private void getData() {
        getTopData();
        getBottomData();
    }

    private void getTopData() {
        isLoading = true;
        if (TextUtils.isEmpty(topic_id)) return;
        // A response missing get_chat_topic_response or chat_topic leaves the header as it was.
        subscribe(StringRequest.getInstance().getCircleSpaceDetail(topic_id), new HttpSubscriber<CircleSpaceDetail>
                () {
            @Override
            public void onNext(CircleSpaceDetail circleSpaceDetail) {
                isLoading = false;
                if (circleSpaceDetail.get_chat_topic_response != null && circleSpaceDetail.get_chat_topic_response
                        .chat_topic != null) {
                    chat_topic = circleSpaceDetail.get_chat_topic_response.chat_topic;
                    setTopData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
            }
        });
    }

    /**
     * Sent as the string "-1", because nothing in this class changes it.
     */
    private int pagenum = -1;

    private void getBottomData() {
        subscribe(StringRequest.getInstance().getCircleSpaceGenList(topic_id, "", "" + pagenum), new
                HttpSubscriber<CirSpaceGenBean>() {
                    @Override
                    public void onNext(CirSpaceGenBean circleSpaceDetail) {
                        // A missing level anywhere in the response hides the reply list.
                        if (circleSpaceDetail == null
                                || circleSpaceDetail.get_chat_topic_reply_list_response == null
                                || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys == null
                                || circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys.chat_topic_reply == null) {
                            csRecy.setVisibility(View.GONE);
                            return;
                        }
                        listReply = circleSpaceDetail.get_chat_topic_reply_list_response.chat_topic_replys
                                .chat_topic_reply;
                        int totalCount = 0;
                        if (!TextUtils.isEmpty(circleSpaceDetail.get_chat_topic_reply_list_response.total_item)) {
                            totalCount = Integer.parseInt(circleSpaceDetail.get_chat_topic_reply_list_response.total_item);
                        }
                        // The post may not have loaded yet. In that case setTopData sets the count
                        // later.
                        if (chat_topic != null)
                            csTvCount.setText(chat_topic.sub_count);
                        if (listReply.size() != 0) {
                            csRecy.setVisibility(View.VISIBLE);
                            // Passes -1 here, in the slot where the like handler passes a row
                            // index.
                            adapterGen.setData(listReply, -1);

                        } else {
                            csRecy.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        csRecy.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Fills the header from chat_topic. Only the two recognised gender values set an icon; any
     * other value leaves the image as it was. create_time must parse as a long and every file_type
     * as an int, otherwise this method throws.
     */
    private void setTopData() {
        if (chat_topic.from_user != null) {
            CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FromUserBean userBean = chat_topic.from_user;
            FrescoUtils.loadImage(userBean.avatar, spaceFrescoHead);
            spaceTvName.setText(userBean.real_name);
            if ("男".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_man);
            } else if ("女".equals(userBean.gender)) {
                spaceIvSex.setImageResource(R.drawable.sex_female);
            }

            spaceTvAge.setText(userBean.age);

        }
        csTvCount.setText(chat_topic.sub_count);
        spaceTvTitle.setText(chat_topic.title);
        spaceTvContent.setText(chat_topic.content);
        spaceTvData.setText(TimerUtils.getSimpleFormatedDateTime(Long.parseLong(chat_topic.create_time)));
        setLike();
        if (chat_topic.images != null && chat_topic.images.image != null && chat_topic.images.image.size() != 0) {
            //有图片
            spaceGrally.setVisibility(View.VISIBLE);
            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean>
                    imgLists = chat_topic.images.image;

            List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean>
                    useImgLists = new ArrayList<>();
            // The grid shows at most the first three images, and the full list is passed to the
            // adapter alongside them. With five images, items 0 to 2 are shown.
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

        if (chat_topic.files != null && chat_topic.files.file != null && chat_topic.files.file.size() != 0) {
            //有音频和视频, file_type 2 为音频, 3 为视频
            int HAVE_VOICE = -1;
            int HAVE_VIDEO = -1;
            final List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean>
                    files = chat_topic.files.file;
            // A later file of the same type replaces an earlier match. For example, file types [2,
            // 3, 2] give voice index 2 and video index 1.
            for (int i = 0; i < files.size(); i++) {
                int fileType = Integer.parseInt(files.get(i).file_type);
                if (fileType == 2) {
                    HAVE_VOICE = i;
                }
                if (fileType == 3) {
                    HAVE_VIDEO = i;
                }
            }
            if (HAVE_VOICE != -1) {
                //说明有音频
                final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean
                        fileBean = files.get(HAVE_VOICE);
                spaceLlVoice.setVisibility(View.VISIBLE);
                // A file_ext that cannot be parsed only skips the duration label; the voice row
                // stays visible and still gets its click handler.
                try {
                    String audio_duration = JsonStringUtil.getString(fileBean.file_ext, "audio_duration");
                    if (!TextUtils.isEmpty(audio_duration)) {
                        // audio_duration is treated as seconds and multiplied to milliseconds
                        // before formatting, so "65" becomes 65000.
                        String duration = DateUtil.formatTime2(Long.parseLong(audio_duration) * 1000L);
                        spaceTvDuration.setText(duration);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                spaceLlVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays through the app proxy's URL for file_uid, passing spaceIvVoice
                        // together with the animation drawable and a static icon drawable.
                        VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy
                                        (CircleSpaceDetailActivity.this)
                                        .getProxyUrl(fileBean.file_uid),
                                spaceIvVoice, (AnimationDrawable) getResources().getDrawable(R.drawable
                                        .animation_voice),
                                getResources().getDrawable(R.drawable.icon_246_93));
                    }
                });
            } else {
                spaceLlVoice.setVisibility(View.GONE);
            }
            if (HAVE_VIDEO != -1) {
                //说明有视频
                spaceFVideo.setVisibility(View.VISIBLE);
                final CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.FilesBean.FileBean
                        videoBean = files.get(HAVE_VIDEO);
                // If file_ext cannot be parsed, both the cover image and the click handler are
                // skipped, while the video frame stays visible.
                try {
                    String cover_url = JsonStringUtil.getString(videoBean.file_ext, "cover_url");
                    FrescoUtils.loadImage(cover_url, spaceVideo);
                    spaceVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SnapVideoUtils.playVedio(CircleSpaceDetailActivity.this, "视频播放",
                                    videoBean.file_uid);

                        }
                    });
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                spaceFVideo.setVisibility(View.GONE);
            }
        } else {
            spaceLlVoice.setVisibility(View.GONE);
            spaceFVideo.setVisibility(View.GONE);
        }

        // Each call replaces the earlier listener, so loading the post again does not stack
        // handlers.
        spaceIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOperationLike();
            }
        });

        csIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four menu actions only writes a log line.
                CircleSpacePopWindow popWindow = new CircleSpacePopWindow(CircleSpaceDetailActivity.this, true,
                        new CircleSpacePopWindow.OnPopWindowListener() {
                            @Override
                            public void onShare() {
                                Log.e(TAG, "onShare: onShare");
                            }

                            @Override
                            public void onDelete() {
                                Log.e(TAG, "onShare: onDelete");

                            }

                            @Override
                            public void onEdit() {
                                Log.e(TAG, "onShare: onEdit");

                            }

                            @Override
                            public void onSetting() {
                                Log.e(TAG, "onShare: onSetting");
                            }
                        });
                popWindow.show(csIvMore);
            }
        });

    }


    /**
     * Used both for the first fill and after a confirmed like, so the count text and icon always
     * come from chat_topic's current fields.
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
     * Same confirm-then-toggle flow as the reply like, applied to the post. Here like_count must
     * be numeric: "5" becomes "4" when removing a like and "6" when adding one.
     */
    private void onOperationLike() {
        if (isOpearation) return;
        isOpearation = true;
        subscribe(StringRequest.getInstance().onCircleSpaceLike(topic_id), new HttpSubscriber<AddLikeBean>() {
            @Override
            public void onNext(AddLikeBean addLikeBean) {
                isOpearation = false;
                if (null != addLikeBean
                        && addLikeBean.getAdd_chat_topic_like_response() != null
                        && addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result() != null
                        ) {
                    if (!"true".equals(addLikeBean.getAdd_chat_topic_like_response().getChat_topic_like_result())) {
                        ToastUtils.toastShort("网络不好，请重试~");
                        return;
                    }
                    if (chat_topic != null) {
                        if (chat_topic.is_thumb_up) {
                            chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) - 1 + "");
                        } else {
                            chat_topic.like_count = (Integer.parseInt(chat_topic.like_count) + 1 + "");
                        }
                        chat_topic.is_thumb_up = !chat_topic.is_thumb_up;
                        setLike();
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


    private MyMediaRecoder recoder;
    private String recordPath; // 音频路径

    /**
     * Recording follows the touch: pressing the button starts it and lifting stops it. Returning
     * false lets the button's own touch handling run as well.
     */
    public void initRecord() {
        recoder = new MyMediaRecoder(this);
        recoder.setOnAudioStatusUpdateListener(new MyMediaRecoder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {

                tvVoiceTime.setText(DateUtil.formatTime2(time));
                // totalTime keeps the latest length reported. onStop checks it, and the reply jump
                // sends it as the audio duration.
                totalTime = time;
            }

            @Override
            public void onStop(String filePath) {
                tvVoiceTime.setText("");
                // Clips shorter than 1000, in the recorder's time unit, are rejected with a toast
                // and not uploaded; recordPath keeps its old value.
                if (totalTime < 1000) {
                    ToastUtils.toastShort("时间太短");
                } else {
                    recordPath = filePath; // 记录录音路径，用于上传
                    upload();
                }
            }

            @Override
            public void onMaxLength(long length) {
                recoder.stopRecord();
                ToastUtils.toastShort("已达到最大录制时长（5分钟）");
            }
        });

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
                        recoder.startRecord(CircleSpaceDetailActivity.this);
                    }
                }
                return false;
            }
        });
    }

    private long totalTime;

    /**
     * Sends the recorded file. On success it stores the returned URL in replyInfoBean, deletes the
     * local file and opens the reply screen. On failure the local file is kept and a toast asks
     * the user to record again. Upload progress is ignored.
     */
    private void upload() {
        ObjectRequest.getInstance().uploadMedia(this, new File(recordPath), new HttpSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                replyInfoBean.voiceUrl = s;
                MyMediaRecoder.deleteFile(recordPath);
                JumpToReplyActivity();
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

    private void initEmojView() {

        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts at the selection start. When text is selected, the emoji goes in front
                // of it and the selected text stays.
                int start = etReply.getSelectionStart();
                etReply.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Sends a delete key-down event, so the EditText removes text before the cursor
                // the same way a keyboard backspace would.
                etReply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        View view = emojiTab.obtainTabPager(this);
        view.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // The emoji pager is added once here; onClick only shows and hides its container.
        flFaceContanier.addView(view);
    }
}
