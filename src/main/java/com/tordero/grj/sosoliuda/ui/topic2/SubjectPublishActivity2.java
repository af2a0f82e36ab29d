/*
 * Screen for composing a new topic or sub-topic, or editing one loaded from the server. The topic
 * has a title, emoji-capable text, a grid of media items (images, videos and audio), tags, a
 * location and a visibility setting, and is submitted through StringRequest. Media live in two
 * index-aligned lists: finalList feeds the grid adapter and topicFileList is serialized as the
 * file JSON, so every insert, drag, delete and failed upload must change both at the same index.
 * Images and audio enter the grid only after their upload returns a URL. Videos enter at once with
 * a placeholder file entry that the VideoListUploader callback fills in later, so commit is
 * refused until that uploader reports completion. Results from the friend picker, tag editor,
 * camera, recorder and location pickers arrive through onActivityResult or EventBus subscribers;
 * they update shared fields that formatData turns into request parameters.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vod.common.utils.ToastUtil;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.UploadUtil;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.topic.AddTagsActivity;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.tordero.grj.sosoliuda.utils.BlurBuilder;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MoveView;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureBaseActivity;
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

import io.rong.imkit.SubjectMsgInfo;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is its own click and touch listener. One onClick switch handles the toolbar and
 * panel buttons, and onTouch only manages scrolling inside the content field.
 */
public class SubjectPublishActivity2 extends SosoBaseActivity implements View.OnClickListener, View.OnTouchListener {
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.choose_location)
    TextView chooseLocation;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_vedio)
    TextView tvVedio;
    @BindView(R.id.tv_pictrue)
    TextView tvPictrue;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    @BindView(R.id.linear_select_media)
    AutoLinearLayout linearSelectMedia;
    @BindView(R.id.recyclerview_images)
    RecyclerView recyclerviewImages;
    @BindView(R.id.linear_tag)
    LinearLayout linearTag;
    @BindView(R.id.iv_set_firendcycle_type)
    ImageView ivSetFirendcycleType;
    @BindView(R.id.rl_select_media)
    AutoRelativeLayout rlSelectMedia;
    @BindView(R.id.iv_close_window)
    ImageView ivCloseWindow;
    @BindView(R.id.ll_is_set_visible)
    AutoLinearLayout ll_is_set_visible;
    @BindView(R.id.button_commit)
    ImageView buttonCommit;
    @BindView(R.id.tv_added)
    TextView tvAdded;
    @BindView(R.id.add_tag)
    TextView addTag;
    @BindView(R.id.iv_pictrue)
    SimpleDraweeView ivPictrue;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_upload_vedio)
    AutoRelativeLayout rlUploadVedio;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_friend_open)
    ImageView mIvFriendOpen;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.al_friend_select)
    AutoLinearLayout mAlFriendSelect;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.al_is_select)
    AutoLinearLayout al_is_select;
    @BindView(R.id.al_no_friend)
    AutoLinearLayout al_no_friend;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.move_iv)
    MoveView move_iv;
    @BindView(R.id.short_cut_ly)
    TextView mShortCutLy;
    @BindView(R.id.short_cut_px)
    TextView mShortCutPx;
    @BindView(R.id.short_cut_xc)
    TextView mShortCutXc;
    @BindView(R.id.short_cut_pz)
    TextView mShortCutPz;
    @BindView(R.id.short_cut_pad)
    FrameLayout mShortCutPad;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * True means the topic is visible to everyone: it is sent with flag "1" and an empty user
     * list. False limits it to the users in showUserIds. The friend-open icon shows sz_icon_k
     * while this is true and sz_icon_g while it is false.
     */
    private boolean isAll = true;
    /**
     * Sent as "1" or "0" with each save or update and flipped by the friend-circle switch. An
     * intent type of "1" forces it true and hides that switch.
     */
    private boolean isVisible = false;
    private String themeContent;
    private String voicePath;
    private View viewPager;
    private PopupWindow popupWindow;
    private TopicChooseMediaAdapter adapter;
    private VideoListUploader videoListUploader;
    private String vedioId;
    private String vedioImageUrl;
    private String mobile;
    private String chat_topic_result;
    private int pos;

    private String title;
    private String content;
    private StringBuffer stringBuffer;
    private String mMPoiItemTitle;
    /**
     * Only editData sets it: 1 when isVisible is true, otherwise 0.
     */
    private int showType = 0;
    /**
     * Set true by getFriends once the response lists at least one friend, and never reset. It
     * stays false until that request returns, and decides whether the visibility panel shows the
     * friend row or the no-friend hint.
     */
    private boolean isHaveFriend;


    private LinearLayoutManager mLayoutManager;
    private FriendSelectAdapter mSelectAdapter;
    /**
     * Friends shown in the horizontal avatar row. formatData joins their user_id values into
     * showUserIds, so at commit this list, not the earlier value of showUserIds, decides who can
     * see the topic.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    /**
     * Tag names edited in AddTagsActivity. Gson turns them into tagJson, and getTopicalInfo
     * replaces the whole list when editing.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private String tagJson;
    private String fileJson;
    private Gson gson;
    private boolean isSelectImg;
    private boolean isImgSuccess = true;
    /**
     * Comma-joined user ids such as "12,34". formatData rebuilds it from mSelectList before every
     * commit, so values written by getChatUserInfo or getTopicalInfo only last until then.
     */
    private String showUserIds;
    /**
     * An image URL taken from the "img" extra or the avatar_group event. When it comes from the
     * intent it is added as a ready image item.
     */
    private String mBgPath;
    private File mFile;
    private StringBuffer tagbuffer;
    private int chatType;
    private String chatId;
    /**
     * The friends returned by the last picker result. They are kept so the next result can remove
     * exactly these from mSelectList before adding the new set.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mChoosedFriends;
    UserDialog mUserDialog;

    private String themeTopicalId;
    private String topictype;
    /**
     * Holds "edit" when the existing topic themeTopicalId is being changed. In that case commit
     * calls updateData instead of saveData and no chat message is sent.
     */
    private String edit;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_theme_publish2);
        gson = new Gson();
        // Created here so the commit check and onDestroy can use it even if no video is ever
        // added; setImageView also hands it to the grid adapter.
        videoListUploader=new VideoListUploader(SosoliudaApp.getInstance());
    }


    @Override
    protected void initData() {
        mUserDialog = new UserDialog(SubjectPublishActivity2.this);
        // Each view registered here is routed through onClick. The shortcut pad buttons use the
        // @OnClick method further down instead.
        mIvClose.setOnClickListener(this);
        tvPictrue.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        ivCloseWindow.setOnClickListener(this);
        rlSelectMedia.setOnClickListener(this);
        tvVedio.setOnClickListener(this);
        linearSelectMedia.setOnClickListener(this);
        mAlFriendSelect.setOnClickListener(this);
        mIvFriendOpen.setOnClickListener(this);
        tv_add_friend.setOnClickListener(this);
        addTag.setOnClickListener(this);
        chooseLocation.setOnClickListener(this);
        buttonCommit.setOnClickListener(this);
        ivSetFirendcycleType.setOnClickListener(this);
        linearTag.setOnClickListener(this);

        // Both fields get the touch listener, but onTouch acts only on et_content, letting it
        // scroll inside the scrolling page.
        mEtContent.setOnTouchListener(this);
        etTitle.setOnTouchListener(this);
        move_iv.setOnClickListener(this);

        mSelectList = new ArrayList();
        mLayoutManager = new LinearLayoutManager(SubjectPublishActivity2.this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mSelectAdapter = new FriendSelectAdapter();
        mRecyclerview.setAdapter(mSelectAdapter);
        // An empty cached phone number blocks publishing in onClick until the user binds one.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        // Asynchronous. Its response sets isHaveFriend and reveals the loading container.
        getFriends();
        setEmoji();
        String type = getIntent().getStringExtra("type");
        // A type of "1" hides the visibility switch and forces isVisible on.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                ll_is_set_visible.setVisibility(View.GONE);
                isVisible = true;
            }
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            themeContent = getIntent().getExtras().getString("text");
            mBgPath = getIntent().getExtras().getString("img");
            themeTopicalId = getIntent().getExtras().getString("topicalid");
            topictype = getIntent().getExtras().getString("topictype");// set when the topic is a sub-topic
            vedioId = getIntent().getExtras().getString("snap_video_id");
            vedioImageUrl = getIntent().getExtras().getString("snap_video_cover_img");
            voicePath = getIntent().getExtras().getString("voice");
            chatId = getIntent().getExtras().getString("ChatId");
            // With no chat id the topic starts visible to everyone; the ChatType check below
            // applies the same defaults or overrides them.
            if (TextUtils.isEmpty(chatId)) {
                isAll = true;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                al_is_select.setVisibility(View.GONE);
            }
            chatType = getIntent().getExtras().getInt("ChatType");
            // ChatType 2 starts the topic restricted to the chat partner, whose profile
            // getChatUserInfo adds to mSelectList. chatId must then parse as an int. The same
            // value later picks a private conversation when the topic card is sent.
            if (chatType == 2) {
                isAll = false;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                al_is_select.setVisibility(View.VISIBLE);
                mAlFriendSelect.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.VISIBLE);
                al_no_friend.setVisibility(View.GONE);
                getChatUserInfo(chatId);
            } else {
                isAll = true;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                al_is_select.setVisibility(View.GONE);
            }
            edit = getIntent().getExtras().getString("edit");
            // The grid and its adapter are created only in setImageView. In edit mode
            // getTopicalInfo calls it once the server data has arrived; in create mode it is
            // called just below.
            if ("edit".equals(edit)) {
                if (!TextUtils.isEmpty(themeTopicalId)) {
                    mLoadingFv.setProgressShown(true);
                    getTopicalInfo();
                }
                if (TextUtils.isEmpty(topictype)) {
                    titleBar.setText("编辑主题");
                } else {
                    titleBar.setText("编辑子主题");
                }
            } else {
                setImageView();
                if (TextUtils.isEmpty(topictype)) {
                    titleBar.setText("新建主题");
                } else {
                    titleBar.setText("新建子主题");
                }
            }
            // Non-empty text is converted by RongIMManager before display. The cursor is then
            // placed at the length of the original extra.
            if (TextUtils.isEmpty(themeContent))
                mEtContent.setText(themeContent);
            else {
                mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(themeContent));
                mEtContent.setSelection(themeContent.length());
            }

            // An image passed as a URL is already on the server, so it goes in directly as file
            // type 0. finalList and topicFileList receive it at the same index, the adapter's
            // current size, to keep them aligned.
            if (!TextUtils.isEmpty(mBgPath)) {
                LocalMedia media = new LocalMedia();
                media.imgUrl = mBgPath;
                media.setPath("null");
                media.setCompressPath("null");
                media.setCutPath("");
                selectList.add(media);
                uploadList.add(media);
                int index = adapter.getListSize();
                finalList.add(index, media);
                topicFileList.add(index, new TopicFileBean(0, mBgPath));
                imagePathList.add(mBgPath);
            }
            // A video recorded elsewhere arrives already uploaded. It becomes file type 3, with
            // the video id in file_uid and the cover URL wrapped as FileExt JSON in file_ext.
            if (!TextUtils.isEmpty(vedioId)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.imgUrl = vedioImageUrl;
                localMedia.setMimeType(2);
                localMedia.setPictureType("vedio/mp4");
                localMedia.setVedioUrl(vedioId);
                int index = adapter.getListSize();
                finalList.add(index, localMedia);
                adapter.notifyDataSetChanged();
                topicFileList.add(index, new TopicFileBean(3, vedioId, gson.toJson(new TopicFileBean.FileExt(vedioImageUrl))));
            }
            // The voice file is uploaded first; upload() adds it to the grid only after the server
            // returns its URL.
            if (!TextUtils.isEmpty(voicePath)) {
                upload(voicePath);
            }
        }
        // from_image opens one capture or picker as soon as the screen starts, the same actions
        // the shortcut pad offers.
        String from_image = getIntent().getStringExtra("from_image");
        if ("zhaoxiang".equals(from_image)) {
            takePhoto();
        } else if ("tupian".equals(from_image)) {
            ImageCropUtils.openImg(this, 9);
        } else if ("vedio".equals(from_image)) {
            shoot();
        } else if ("voice".equals(from_image)) {
            takeRecord();
        }
    }

    /**
     * Builds the three-column media grid over finalList, wires item preview, clears the picture
     * library's cache directory and enables drag reordering. It must run before any code that uses
     * adapter. getTopicalInfo calls it after filling the lists, so the grid starts with the loaded
     * files.
     */
    private void setImageView() {
        // Vertical scrolling is turned off so the grid does not scroll by itself inside the page.
        FullyGridLayoutManager manager = new
                FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerviewImages.setLayoutManager(manager);
        adapter = new TopicChooseMediaAdapter(this, onAddPicClickListener);
        // The observer shows or hides the floating add button around nine items; onDestroy
        // unregisters it.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        adapter.setList(finalList);
        adapter.setSelectMax(maxSelectNum);
        adapter.setVideoListUploader(videoListUploader);
        recyclerviewImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new TopicChooseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (finalList.size() > 0) {
                    LocalMedia media = finalList.get(position);
                    String pictureType = media.getPictureType();
                    List<LocalMedia> localMedias = new ArrayList();
                    localMedias.add(finalList.get(position));
                    // The preview kind comes from PictureMimeType.pictureToVideo on the item's
                    // picture type: 1 image, 2 video, 3 audio, as the case comments mark. Any
                    // other value does nothing.
                    switch (PictureMimeType.pictureToVideo(pictureType)) {
                        case 1:
                            // preview image
                            PictureSelector.create(SubjectPublishActivity2.this).externalPicturePreview(position, localMedias);
                            break;
                        case 2:
                            // preview video
                            PictureSelector.create(SubjectPublishActivity2.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // preview audio
                            PictureSelector.create(SubjectPublishActivity2.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        // On Android 6.0 and later the cache is cleared only once the runtime storage permission
        // is granted. Earlier versions grant it at install, so the cache is cleared directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(SubjectPublishActivity2.this).
                    request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
                    , new AcpListener() {
                        @Override
                        public void onGranted() {
                            PictureFileUtils.deleteCacheDirFile(SubjectPublishActivity2.this);

                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("读取内存权限被拒绝");
                        }
                    });
        } else {
            PictureFileUtils.deleteCacheDirFile(SubjectPublishActivity2.this);
        }
        setRecyclerviewTouch();
    }

    /**
     * Drag to reorder the media items.
     */
    private void setRecyclerviewTouch() {
        // All drag directions are allowed and swipe flags are 0, so items can be moved anywhere in
        // the grid but never swiped away.
        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                boolean flag = false;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // A position equal to finalList.size() lies past the last media item, so moves
                // onto or from it are refused. Returning false tells ItemTouchHelper the move did
                // not happen.
                if (toPosition == finalList.size() || fromPosition == finalList.size()) {

                } else if (finalList.get(fromPosition) != null) {
                    flag = true;
                    // Adjacent swaps shift every item between the two positions by one, in both
                    // lists together, so file order in fileJson matches the grid. For example,
                    // moving 0 to 2 in [A,B,C] swaps 0 with 1 and then 1 with 2, giving [B,C,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(finalList, i, i + 1);
                            Collections.swap(topicFileList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(finalList, i, i - 1);
                            Collections.swap(topicFileList, i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                return flag;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(mainCallback);
        mainItemTouchHelper.attachToRecyclerView(recyclerviewImages);
    }

    /**
     * Fetches the chat partner's profile and turns it into a friend entry, so a private-chat topic
     * starts visible only to that user. It appends to mSelectList, sets showUserIds to that single
     * id and refreshes the count label.
     */
    private void getChatUserInfo(String oppositeId) {
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(oppositeId)).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    UserDetailResponse.User user = userResponse.get_user_response.user;
                    MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                    friendInfoBean.sex = user.sex;
                    friendInfoBean.avatar = user.avatar;
                    friendInfoBean.user_id = user.user_id;
                    mSelectList.add(friendInfoBean);
                    showUserIds = user.user_id;
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectNum.setText("" + mSelectList.size());
                }
            }
        });

    }

    /**
     * Builds the emoji pager inside a popup and keeps emoji in mEtContent rendered. A click
     * inserts the emoji at the cursor. Delete sends a DEL key event, so the field removes a
     * character the way the keyboard would. A watcher re-renders the text after an emoji is typed
     * or pasted.
     */
    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                int start = mEtContent.getSelectionStart();
                mEtContent.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Records where the last change started and how many characters it inserted, for
            // afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the inserted slice is tested. For example, an emoji stored as two chars at
                // index 5 gives start 5 and count 2, so chars 5 to 6 are checked.
                if (AndroidEmoji.isEmoji(s.subSequence(start, start + count).toString())) {
                    // The watcher is detached while setText runs, because setText would fire it
                    // again and loop. The cursor is then put back just after the inserted text.
                    mEtContent.removeTextChangedListener(this);
                    mEtContent.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(start + count);
                    mEtContent.addTextChangedListener(this);
                }
            }
        });
        viewPager = emojiTab.obtainTabPager(SubjectPublishActivity2.this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // A focusable, full-width popup 220dp tall that holds the emoji pager.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(SubjectPublishActivity2.this, 220), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Close first hides the media overlay if it is open. Only otherwise does it ask to
            // leave, and only the dialog's confirm button finishes the activity.
            case R.id.iv_close:
                if (rlSelectMedia.isShown()) {
                    rlSelectMedia.setVisibility(View.GONE);
                } else {
                    mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubjectPublishActivity2.this.finish();
                            mUserDialog.dismiss();
                        }
                    });
                }
                break;
            // This screen finishes right after opening the add-friend screen, so the draft is not
            // kept.
            case R.id.tv_add_friend:
                JumperUtils.JumpTo(SubjectPublishActivity2.this, AddFriendActivity.class);
                SubjectPublishActivity2.this.finish();
                break;
            case R.id.move_iv:
                // The floating button toggles the shortcut pad, using scale animations in both
                // directions.
                if (mShortCutPad.getVisibility() == View.GONE) {
                    showPad(mShortCutPad);
                } else {
                    hidePad(mShortCutPad);
                }
                break;
            case R.id.rl_select_media:
                rlSelectMedia.setVisibility(View.GONE);
                break;
            case R.id.tv_pictrue:
                chooseFromAlbum();
                break;
            case R.id.tv_photo:
                takePhoto();
                break;
            case R.id.tv_vedio:
                shoot();
                break;
            case R.id.iv_close_window:
                rlSelectMedia.setVisibility(View.GONE);
                break;
            case R.id.iv_friend_open:
                // Toggles between everyone and chosen friends. In edit mode the friend row always
                // shows. Otherwise it depends on isHaveFriend, which stays false until getFriends
                // returns.
                if (isAll) {
                    isAll = false;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                    al_is_select.setVisibility(View.VISIBLE);
                    if ("edit".equals(edit)) {
                        mAlFriendSelect.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        al_no_friend.setVisibility(View.GONE);
                    } else {
                        if (isHaveFriend) {
                            mAlFriendSelect.setVisibility(View.VISIBLE);
                            mRecyclerview.setVisibility(View.VISIBLE);
                            al_no_friend.setVisibility(View.GONE);
                        } else {
                            mAlFriendSelect.setVisibility(View.GONE);
                            mRecyclerview.setVisibility(View.GONE);
                            al_no_friend.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    isAll = true;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                    al_is_select.setVisibility(View.GONE);
                }
                break;
            case R.id.al_friend_select: {
                // Opens the share picker under request 111. It passes the current showUserIds
                // split into listid and, as choosed_friends, the id field of each friend from the
                // last pick.
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 7);
                ArrayList<String> listid = new ArrayList<>();
                if (!TextUtils.isEmpty(showUserIds)) {
                    String[] split = showUserIds.split(",");
                    for (int i = 0; i < split.length; i++) {
                        listid.add(split[i]);
                    }
                    bundle.putStringArrayList("listid", listid);
                }
                ArrayList<String> choosedIds = new ArrayList<>();
                if (mChoosedFriends != null) {
                    for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean : mChoosedFriends) {
                        String chooseId = bean.id;
                        choosedIds.add(chooseId);
                    }
                }
                bundle.putStringArrayList("choosed_friends", choosedIds);
                JumperUtils.JumpToForResult(SubjectPublishActivity2.this, SoSoShareActivity.class, 111, bundle);
                break;
            }
            case R.id.linear_tag: {
                // Opens the tag editor under request 222 with the current tag list; the edited
                // list comes back in onActivityResult.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Tags", tags);
                JumperUtils.JumpToForResult(SubjectPublishActivity2.this, AddTagsActivity.class, 222, bundle1);
                break;
            }
            case R.id.choose_location:
                // result() handles the pick when it arrives as an EventBus event of type
                // "subjectpublish". onActivityResult also accepts a POI under request 2000.
                MapUtils.jumpToPoi(SubjectPublishActivity2.this, "subjectpublish");
                break;
            case R.id.iv_set_firendcycle_type:
                // Flips isVisible. The icon shows sz_icon_k when it becomes true and sz_icon_g
                // when it becomes false.
                if (!isVisible) {
                    ivSetFirendcycleType.setImageResource(R.drawable.sz_icon_k);
                } else {
                    ivSetFirendcycleType.setImageResource(R.drawable.sz_icon_g);
                }
                isVisible = !isVisible;
                break;
            case R.id.button_commit:
                // Checks run in order: every queued video upload has finished, a phone number is
                // bound, the content is not empty, and at least one user is chosen when visibility
                // is restricted. Only then does it update or save.
                if(!videoListUploader.isTaskCompleted()){
                    ToastUtil.showToast(SubjectPublishActivity2.this,"未上传完！");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    mUserDialog.showDoubleDialog("您还未绑定手机号，无法发布主题", "稍后绑定", "前去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(SubjectPublishActivity2.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    });
                } else {
                    // Must run before the checks, because content and showUserIds are rebuilt here
                    // from the views and mSelectList. updateData relies on this call; saveData
                    // repeats it.
                    formatData();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.toastShort("请输入主题内容");
                    } else if (!isAll && TextUtils.isEmpty(showUserIds)) {
                        ToastUtils.toastShort("至少需要选择一位可见好友");
                    } else {
                        if ("edit".equals(edit)) {
                            updateData(themeTopicalId);
                        } else {
                            saveData();
                        }
                    }

                }

                break;
            case R.id.tv_record:
                takeRecord();
                break;
            default:
                break;
        }
    }


    /**
     * The result comes back in onActivityResult under RecordActivity.RECORD.
     */
    protected void takeRecord() {
        JumperUtils.JumpToForResult(this, RecordActivity.class, RecordActivity.RECORD);
    }

    /**
     * The result comes back in onActivityResult under SnapVideoUtils.REQUEST_RECORD.
     */
    protected void shoot() {

        SnapVideoUtils.startRecordForResult(this, null);

    }

    protected void takePhoto() {
        ImageCropUtils.openCamera(this);
    }

    /**
     * Tells the picker how many items are already present and asks for the rest of the nine; with
     * 4 items it allows 5 more. It does nothing while the adapter does not exist yet.
     * mediaSelectedCount is static, so onDestroy resets it.
     */
    protected void chooseFromAlbum() {
        if (adapter == null) return;
        PictureBaseActivity.mediaSelectedCount = adapter.getListSize();
        ImageCropUtils.openImgAndVidoeLibDialog(this, maxSelectNum - PictureBaseActivity.mediaSelectedCount);
    }


    /**
     * Only checks whether the user has any friend at all, requiring a positive total and a
     * non-empty friend list. The response also ends the loading state through setContainerShown.
     */
    public void getFriends() {

        subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")),
                new HttpSubscriber<MyFriendListResponse>() {
                    @Override
                    public void onNext(MyFriendListResponse friendListResponse) {
                        mLoadingFv.setContainerShown(true, 0);
                        if (friendListResponse.get_user_friends_response != null &&
                                friendListResponse.get_user_friends_response.total_item > 0 &&
                                friendListResponse.get_user_friends_response.friends != null &&
                                friendListResponse.get_user_friends_response.friends.friend != null &&
                                friendListResponse.get_user_friends_response.friends.friend.size() > 0) {
                            isHaveFriend = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Loads an existing topic and rebuilds the form from it: text fields, media lists, tags,
     * location and visibility. An error response shows a retry view that calls this method again,
     * and a missing topic shows an empty message. Files are appended to every media list in server
     * order, and only then does setImageView build the grid.
     */
    private void getTopicalInfo() {
        subscribe(StringRequest.getInstance().getTopicDetails(themeTopicalId)
                , new HttpSubscriber<TopicDetailBean>() {
                    @Override
                    public void onNext(TopicDetailBean topicDetailBean) {
                        if (topicDetailBean != null && topicDetailBean.error_response != null) {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getTopicalInfo();
                                }
                            });
                        } else if (topicDetailBean != null && topicDetailBean.getGet_chat_topic_response() != null && topicDetailBean.getGet_chat_topic_response().getChat_topic() != null) {
                            TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic = topicDetailBean.getGet_chat_topic_response().getChat_topic();
                            etTitle.setText(TextUtils.isEmpty(chat_topic.getTitle()) ? "" : chat_topic.getTitle());
                            mEtContent.setText(TextUtils.isEmpty(chat_topic.getContent()) ? "" : chat_topic.getContent());

                            if (chat_topic.getFiles() != null && chat_topic.getFiles().getFile() != null && chat_topic.getFiles().getFile().size() > 0) {
                                for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean fileBean : chat_topic.getFiles().getFile()) {
                                    // File type "0" is an image stored by URL and "2" is audio.
                                    // "3" is a video whose file_ext JSON holds the cover URL, read
                                    // through FileExt. Entries of type "1" are skipped, and each
                                    // other entry goes into topicFileList and finalList together.
                                    switch (fileBean.getFile_type()) {
                                        case "0":
                                            LocalMedia lm = new LocalMedia();
                                            topicFileList.add(new TopicFileBean(0, fileBean.getFile_uid(), null));
                                            lm.imgUrl = fileBean.getFile_uid();
                                            lm.setMimeType(1);
                                            selectList.add(lm);
                                            uploadList.add(lm);
                                            finalList.add(lm);
                                            break;
                                        case "1":
                                            break;
                                        case "2":
                                            topicFileList.add(new TopicFileBean(2, fileBean.getFile_uid()));
                                            LocalMedia lm1 = new LocalMedia();
                                            lm1.imgUrl = fileBean.getFile_uid();
                                            lm1.setMimeType(3);
                                            selectList.add(lm1);
                                            uploadList.add(lm1);
                                            finalList.add(lm1);
                                            break;
                                        case "3":
                                            topicFileList.add(new TopicFileBean(3, fileBean.getFile_uid(), fileBean.getFile_ext()));

                                            LocalMedia lm2 = new LocalMedia();
                                            if (gson == null) gson = new Gson();
                                            lm2.imgUrl = gson.fromJson(fileBean.getFile_ext(), TopicFileBean.FileExt.class).cover_url;
                                            lm2.setVedioUrl(fileBean.getFile_uid());
                                            lm2.setMimeType(2);
                                            selectList.add(lm2);
                                            uploadList.add(lm2);
                                            finalList.add(lm2);
                                            break;
                                    }
                                }


                            }

                            setImageView();
                            if (chat_topic.getTags() != null && chat_topic.getTags().getTag() != null) {
                                // Tags are replaced rather than merged, then the added/not-added
                                // label is refreshed.
                                tags = new ArrayList<>();
                                for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean.TagBean tagBean : chat_topic.getTags().getTag()) {
                                    tags.add(tagBean.getTag_name());
                                }
                                setTag();
                            }
                            if (chat_topic.getLocation() != null) {
                                mMPoiItemTitle = chat_topic.getLocation();
                                chooseLocation.setText(mMPoiItemTitle);
                            }

                            // is_all_see must be exactly "true". Any other value restricts
                            // visibility and loads the relevant users into mSelectList and into
                            // showUserIds as a comma list; users 7 and 9 give "7,9".
                            if ("true".equals(chat_topic.getIs_all_see())) {
                                isAll = true;
                                mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                                al_is_select.setVisibility(View.GONE);
                            } else {
                                isAll = false;
                                mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                                al_is_select.setVisibility(View.VISIBLE);

                                if (chat_topic.getRelevant_users() != null && chat_topic.getRelevant_users().getRelevant_user() != null) {
                                    List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> relevant_user = chat_topic.getRelevant_users().getRelevant_user();
                                    for (int i = 0; i < relevant_user.size(); i++) {
                                        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                                        bean.sex = relevant_user.get(i).getGender();
                                        bean.avatar = relevant_user.get(i).getAvatar();
                                        bean.user_id = relevant_user.get(i).getUser_id();
                                        mSelectList.add(bean);
                                        if (TextUtils.isEmpty(showUserIds)) {
                                            showUserIds = relevant_user.get(i).getUser_id();
                                        } else {
                                            showUserIds = showUserIds + "," + relevant_user.get(i).getUser_id();
                                        }
                                    }
                                    mSelectAdapter.notifyDataSetChanged();
                                    mTvSelectNum.setText("" + mSelectList.size());
                                }

                            }
                        } else {
                            mLoadingFv.setNoShown(true);
                            mLoadingFv.setNoInfo("主题不存在或已失效");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Copies the form into the request fields. Friends with user_id 12 and 34 give showUserIds
     * "12,34", and no friends leave it null. Tags [a,b] give tagJson ["a","b"]. fileJson is
     * topicFileList as a JSON array in grid order.
     */
    private void formatData() {
        title = "";
        if (!TextUtils.isEmpty(etTitle.getText().toString()))
            title = etTitle.getText().toString();

        content = "";
        if (!TextUtils.isEmpty(mEtContent.getText().toString()))
            content = mEtContent.getText().toString();

        showUserIds = null;
        for (int i = 0; i < mSelectList.size(); i++) {
            if (TextUtils.isEmpty(showUserIds)) {
                showUserIds = mSelectList.get(i).user_id;
            } else {
                showUserIds = showUserIds + "," + mSelectList.get(i).user_id;
            }
        }
        Log.v("showUserIds", "" + showUserIds);
        tagJson = "";
        if (tags != null) {
            tagJson = gson.toJson(tags);
        }
        fileJson = "";

        fileJson = gson.toJson(topicFileList);

    }

    /**
     * On each touch-down the soft keyboard is hidden when EditTextUtil judges the touch to be
     * outside the focused view. The event is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(SubjectPublishActivity2.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Releases state that outlives the screen: the blur cache, the static picker count and the
     * queued video uploads. It also stops adapter playback and unregisters the grid observer.
     */
    @Override
    protected void onDestroy() {
        BlurBuilder.recycle();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (adapter != null) {
            adapter.stopPlay();
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        PictureBaseActivity.mediaSelectedCount = 0;
        videoListUploader.clearTask();
        super.onDestroy();
    }


    /**
     * Stops media playback and hides the shortcut pad at once, without the exit animation.
     */
    @Override
    protected void onPause() {

        if (adapter != null) {
            adapter.stopPlay();
        }
        super.onPause();
        if (mShortCutPad.getVisibility() != View.GONE) {
            mShortCutPad.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // The media overlay is always closed on return, for example after a picker.
        rlSelectMedia.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // friend selection result
            case 111:
                // Removing the previous pick first makes a new pick replace it instead of piling
                // up. Entries added by getChatUserInfo or the edit load stay. removeAll matches
                // entries with the bean's equals. showUserIds is not rebuilt here; formatData does
                // that at commit.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {
                        mSelectList.removeAll(mChoosedFriends);
                    }
                    mChoosedFriends = (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) bundle.getSerializable("friends");
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {
                        mSelectList.addAll(mChoosedFriends);
                    }
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectNum.setText("" + mSelectList.size());
                }
                break;

            case PictureConfig.CHOOSE_REQUEST:
                // A picker result replaces selectList entirely; onImageSelected then uploads or
                // queues each item.
                selectList = PictureSelector.obtainMultipleResult(data);
                onImageSelected();
                break;
            case 222:
                if (data != null) {
                    tags = (ArrayList<String>) data.getSerializableExtra("Tags");
                    setTag();
                }
                break;
            case 909:
                // Handles a single picked image: only the first entry is uploaded, and it is
                // appended once its URL returns, using the compressed file when there is one.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    final LocalMedia picked = selectList.get(0);
                    ObjectRequest.getInstance().uploadTopicImg(SubjectPublishActivity2.this, 0, selectList.get(0).isCompressed() ? new File(selectList.get(0).getCompressPath())
                            : new File(selectList.get(0).getPath()), new HttpSubscriber<String>(SubjectPublishActivity2.this) {
                        @Override
                        public void onNext(String s) {

                            int index = adapter.getListSize();
                            imagePathList.add(s);
                            topicFileList.add(index, new TopicFileBean(0, s, null));
                            picked.imgUrl = s;
                            finalList.add(index, picked);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtils.e("onError", "onError");
                        }
                    });
                }
                break;
            case 2000:
                // The location applies only with result code 2001. The title is stored for any
                // POI, but the label changes only when the POI has coordinates.
                if (resultCode == 2001) {
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    if (mPoiItem != null) {
                        mMPoiItemTitle = mPoiItem.getTitle();
                    }
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        chooseLocation.setText(mMPoiItemTitle);
                    }
                }
                break;
            case SnapVideoUtils.REQUEST_RECORD://录制成功或取消后回调
                if (resultCode == RESULT_OK && data != null) {
                    // Only result_type 4002 is handled. The video appears at once with an empty
                    // type-3 entry, which onUploadSucceed fills through the captured bean, so its
                    // place in the file list is fixed when it appears, not when the upload ends.
                    if (data.getIntExtra("result_type", 0) == 4002) {
                        //录制
                        String videoPath = data.getStringExtra("output_path");
                        imagePathList.add(videoPath);
                        LocalMedia localMedia2 = new LocalMedia();
                        localMedia2.setPictureType("video/mp4");
                        localMedia2.setPath(videoPath);
                        localMedia2.imgUrl = videoPath;
                        int index = adapter.getListSize();
                        finalList.add(index, localMedia2);
                        TopicFileBean bean = new TopicFileBean(3, "", "");
                        topicFileList.add(index, bean);
                        adapter.notifyDataSetChanged();
                        String taskId = videoPath;
                        localMedia2.callback = new LocalMedia.SnapVideoUploadCallback() {
                            @Override
                            public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                                localMedia2.coverUrl = imageUrl;
                                localMedia2.videoId = videoId;
                                bean.file_uid = videoId;
                                bean.file_ext = gson.toJson(new TopicFileBean.FileExt(imageUrl));
                            }

                            @Override
                            public void onUploadFailed(String code, String message, LocalMedia video) {
                                onVideoUploadFailed(localMedia2);
                            }

                            @Override
                            public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                                // The row index is looked up on every update, so it follows
                                // any drag or delete made during the upload.
                                int pos = finalList.indexOf(localMedia2);
                                // The percentage is rounded by DecimalFormat "0": 512 of 2048
                                // bytes gives 25, and 1023 of 2048 gives 49.95, printed as 50.
                                double d = uploadedSize * 1.0 / totalSize;
                                int p=Integer.parseInt(new DecimalFormat("0").format(d * 100));
                                localMedia2.progress = p;
                                LogUtils.d("dypublish-upload-prgress:","taskid-"+taskId+"---pos-"+pos+"---progress:"+p);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(pos);
                                    }
                                });
                            }
                        };
                        // next() starts the queue. isTaskCompleted blocks commit until this task
                        // finishes, and a failure removes the item through onVideoUploadFailed.
                        videoListUploader.addTask(localMedia2);
                        videoListUploader.next();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "用户取消录制", Toast.LENGTH_SHORT).show();
                }
                break;
            case RecordActivity.RECORD://音频选择
                if (data != null) {

                    LocalMedia localMedia = data.getParcelableExtra("audio_bean");
                    // The recorder returns a LocalMedia whose imgUrl becomes the type-2 file_uid.
                    // An empty imgUrl adds nothing.
                    if (!TextUtils.isEmpty(localMedia.imgUrl)) {
                        int index = adapter.getListSize();
                        finalList.add(index, localMedia);
                        topicFileList.add(index, new TopicFileBean(2, localMedia.imgUrl));
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
        }
    }


    //地址选择
    @Subscriber(tag = "baidumap_poi")
    private void result(PoiInfoBean mpoi) {
        // EventBus subscriber for map POI picks. Other screens share the tag, so only events of
        // type "subjectpublish" that carry a location change the stored title and label.
        if (mpoi != null && mpoi.type.equals("subjectpublish")) {
            PoiInfo poiInfo = mpoi.mPoiInfo;
            if (poiInfo != null && poiInfo.location != null) {
                mMPoiItemTitle = poiInfo.name;
                chooseLocation.setText(mMPoiItemTitle);
            }

        }

    }

    /**
     * Uploads a local video while showing its first-frame thumbnail and a progress overlay. The
     * upload is keyed by the MD5 of the path. Only on success is the item appended, with its video
     * id and cover URL.
     */
    private void uploadVedio(final String path) {
        String videoFrameImgPath = SnapVideoUtils.getVideoFrameImgPath(path);
        FrescoUtils.loadfile(new File(videoFrameImgPath), ivPictrue);
        rlUploadVedio.setVisibility(View.VISIBLE);

        SnapVideoUtils.upload(this, HttpHelp.md5(path), videoFrameImgPath, path, new SnapVideoUploadCallback() {
            @Override
            public void onUploadSucceed(final String videoId, final String imageUrl) {

                // Moves to the UI thread before touching the lists and the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index = adapter.getListSize();

                        rlUploadVedio.setVisibility(View.GONE);
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.imgUrl = imageUrl;
                        localMedia.setMimeType(2);
                        localMedia.setPictureType("vedio/mp4");
                        localMedia.setVedioUrl(videoId);
                        finalList.add(index, localMedia);
                        adapter.notifyDataSetChanged();
                        topicFileList.add(index, new TopicFileBean(3, videoId, gson.toJson(new TopicFileBean.FileExt(imageUrl))));
                    }
                });

                LogUtils.d("sssssssss", videoId + ":" + imageUrl);

            }

            @Override
            public void onUploadFailed(String code, String message) {
                rlUploadVedio.setVisibility(View.GONE);
                ToastUtils.toastShort("上传失败");
                tvProgress.setText("上传失败，请重试");
            }

            @Override
            public void onUploadProgress(final long uploadedSize, final long totalSize) {
                tvProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast truncates, so 1023 of 2048 bytes shows 49%.
                        tvProgress.setText("正在保存视频，请不要退出(" + (int) (uploadedSize * 100.0 / totalSize) + "%)");
                    }
                });
                // The last logged value uses long division, so it reads 0 until the whole file is
                // uploaded.
                LogUtils.d("myprogress", uploadedSize + ":" + totalSize + ":" + uploadedSize * 100.0 / totalSize + ":" + uploadedSize / totalSize * 100);

            }
        });

    }

    /**
     * Uploads an audio file, then appends it as a type-2 entry with the returned URL and deletes
     * the local file. On error nothing is added and the file stays.
     */
    private void upload(String path) {
        ObjectRequest.getInstance().uploadMedia(SubjectPublishActivity2.this, new File(path), new HttpSubscriber<String>(SubjectPublishActivity2.this) {
            @Override
            public void onNext(String s) {

                LocalMedia media = new LocalMedia(path, 0, 3, "audio/amr");
                media.imgUrl = s;
                int index = adapter.getListSize();
                finalList.add(index, media);
                topicFileList.add(index, new TopicFileBean(2, s));
                adapter.notifyDataSetChanged();
                FileUtils.deleteFile(new File(path));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("onError", "onError");
            }
        }, new UploadUtil.ProgressUpdateListner() {
            @Override
            public void progressupdate(int progress) {

            }
        });
    }

    /**
     * The label only reflects whether at least one tag exists.
     */
    private void setTag() {
        if (tags != null && tags.size() > 0) {
            tvAdded.setText("已添加");
        } else {
            tvAdded.setText("未添加");
        }
    }

    /**
     * The grid adapter's add-picture callback opens the blurred media chooser overlay.
     */
    private TopicChooseMediaAdapter.onAddPicClickListener onAddPicClickListener = new TopicChooseMediaAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            backgroundBlur();
        }
    };

    /**
     * The cap given to the adapter and used by chooseFromAlbum; the observer below compares
     * against the literal 9.
     */
    private int maxSelectNum = 9;
    /**
     * selectList holds the latest picker result and uploadList is filled alongside it. finalList
     * is what the grid shows. topicFileList is sent as fileJson and must stay index-aligned with
     * finalList. imagePathList collects uploaded URLs and local video paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> uploadList = new ArrayList<>();
    private List<LocalMedia> finalList = new ArrayList<>();
    private List<String> imagePathList = new ArrayList<>();
    private List<TopicFileBean> topicFileList = new ArrayList<>();

    /**
     * Blurs a screenshot into the overlay's background. The overlay appears only if BlurBuilder
     * reports that blurring worked.
     */
    private void backgroundBlur() {
        //绘图缓存
        BlurBuilder.snapShotWithoutStatusBar(this);// 获取屏幕截图
        // 绘制背景到布局
        rlSelectMedia.setBackgroundDrawable(new BitmapDrawable(BlurBuilder.blur(rlSelectMedia)));
        // 显示布局
        if (BlurBuilder.isBlurFlag())
            rlSelectMedia.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the floating shortcut button once the adapter holds nine items. Only a removal that
     * brings the count below nine shows it again; onChanged, fired by notifyDataSetChanged, can
     * only hide it.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapter.getListSize() >= 9) {
                move_iv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (adapter.getListSize() >= 9)
                move_iv.setVisibility(View.GONE);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (adapter.getListSize() < 9 && move_iv.getVisibility() == View.GONE)
                move_iv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter.getListSize() >= 9)
                move_iv.setVisibility(View.GONE);
        }
    };

    /**
     * 图片选择完成
     */
    private void onImageSelected() {
        // Each image is uploaded on its own and appended when its URL returns, so grid order
        // follows upload completion, not pick order. Each video is appended at once with an empty
        // type-3 entry and queued. next() is called once after the loop starts the queue.
        if (selectList.size() < 1 || selectList == null) return;
        for (int i = 0; i < selectList.size(); i++) {
            final LocalMedia picked = selectList.get(i);
            if (selectList.get(i).getPictureType().startsWith("image")) {
                ObjectRequest.getInstance().uploadTopicImg(SubjectPublishActivity2.this, i, selectList.get(i).isCompressed() ? new File(selectList.get(i).getCompressPath())
                        : new File(selectList.get(i).getPath()), new HttpSubscriber<String>(SubjectPublishActivity2.this) {
                    @Override
                    public void onNext(String s) {
                        imagePathList.add(s);
                        int index = adapter.getListSize();

                        topicFileList.add(index, new TopicFileBean(0, s, null));
                        picked.imgUrl = s;
                        finalList.add(index, picked);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError", "onError");
                    }
                });

            } else if (selectList.get(i).getPictureType().startsWith("video")) {

                String videoPath = selectList.get(i).getPath();
                imagePathList.add(videoPath);
                selectList.get(i).imgUrl = videoPath;
                LocalMedia localMedia = selectList.get(i);
                int index = adapter.getListSize();
                finalList.add(index, localMedia);
                TopicFileBean bean = new TopicFileBean(3, "", "");
                topicFileList.add(index, bean);
                adapter.notifyDataSetChanged();
                String taskId = videoPath;
                localMedia.callback = new LocalMedia.SnapVideoUploadCallback() {
                    @Override
                    public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                        bean.file_uid = videoId;
                        bean.file_ext = gson.toJson(new TopicFileBean.FileExt(imageUrl));
                    }

                    @Override
                    public void onUploadFailed(String code, String message, LocalMedia video) {
                        onVideoUploadFailed(localMedia);
                    }

                    @Override
                    public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                        // The index is looked up on the uploader's callback and captured by the UI
                        // runnable, so it follows any reordering made before this update.
                        int pos=finalList.indexOf(localMedia);
                        double d = uploadedSize * 1.0 / totalSize;
                        int p=Integer.parseInt(new DecimalFormat("0").format(d * 100));
                        localMedia.progress = p;
                        LogUtils.d("dypublish-upload-prgress:","taskid-"+taskId+"---pos-"+pos+"---progress:"+p);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(pos);
                            }
                        });
                    }
                };
                videoListUploader.addTask(localMedia);

            }

        }

        videoListUploader.next();
    }


    /**
     * Finds the video by identity in finalList and removes that index from both lists, keeping
     * them aligned, on the UI thread. If it is no longer present, only the toast shows.
     */
    private void onVideoUploadFailed(final LocalMedia video) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int index = finalList.indexOf(video);
                if (index >= 0) {
                    finalList.remove(index);
                    topicFileList.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, finalList.size());
                }
                ToastUtils.toastShort("上传失败");
            }
        });
    }

    @Subscriber(tag = "avatar_group")
    public void uploadData(String result) {
        if (result != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                mBgPath = jsonObject.getJSONObject("file_result_response").getJSONObject("file_urls").getJSONArray("file_url").getString(0);
                LogUtils.v("mBgPath", "" + mBgPath);
                isImgSuccess = true;
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.toastShort("图片上传超时，请重试。");
            }
        } else {
            ToastUtils.toastShort("图片上传超时，请重试。");

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (rlSelectMedia.isShown()) {
                    rlSelectMedia.setVisibility(View.GONE);
                } else {
                    mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubjectPublishActivity2.this.finish();
                            mUserDialog.dismiss();
                        }
                    });
                }
                // super.onKeyDown is skipped for back, so the default back handling never runs;
                // leaving always goes through the dialog or the overlay close.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.et_content) {
            if (canVerticalScroll(mEtContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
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

        // Example: layout height 600 and view height 400 with 20 padding on top and bottom give an
        // extent of 360 and a difference of 240. Content that fits exactly gives 0 here.
        if (scrollDifference == 0) {
            return false;
        }

        // At scrollY 0 with difference 240, 0 < 239 is true. When content is shorter than the view
        // the difference is negative, so scrollY 0 returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * Creates the topic with the fields formatData just set. On success, when the screen was
     * opened from a chat and is not editing, it sends a topic card to that chat. It then posts the
     * success event and finishes.
     */
    private void saveData() {
        unSubscribes();
        formatData();
        SosoliudaApp.getACache().getAsString("user_id");
        // With isAll the user list is sent empty with flag "1"; otherwise the ids are sent with
        // "0". isVisible becomes "1" or "0".
        subscribe(StringRequest.getInstance().addNewDynamicWall(themeTopicalId, title,
                content,
                mMPoiItemTitle,
                isAll ? "" : showUserIds,
                tagJson,
                fileJson,
                isAll ? "1" : "0",
                isVisible ? "1" : "0"), new HttpSubscriber<AddSubjectBean>(this, true) {
            @Override
            public void onNext(AddSubjectBean addSubjectBean) {
                if (addSubjectBean != null && addSubjectBean.number_result_response != null && addSubjectBean.number_result_response.number_result != null) {
                    // Success needs number_result to be a positive number; that value also becomes
                    // the card's subject_id.
                    if (Integer.valueOf(addSubjectBean.number_result_response.number_result) > 0) {
                        if (!TextUtils.isEmpty(chatId) && !"edit".equals(edit)) {
                            //编辑主题的时候不发消息
                            SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                            subjectMsgInfo.subject_id = addSubjectBean.number_result_response.number_result;
                            subjectMsgInfo.subject_bgImage = "";
                            // The cover is the first image file or the cover of the first video
                            // that has file_ext, whichever comes first in grid order; otherwise it
                            // is empty.
                            if (topicFileList != null && topicFileList.size() > 0) {
                                for (TopicFileBean topicFileBean : topicFileList) {
                                    if (topicFileBean.file_type == 0) {//图片路径
                                        subjectMsgInfo.subject_bgImage = TextUtils.isEmpty(topicFileBean.file_uid) ? "" : topicFileBean.file_uid;
                                        break;
                                    } else if (topicFileBean.file_type == 3) {
                                        if (topicFileBean.file_ext != null) {
                                            TopicFileBean.FileExt fileExt = gson.fromJson(topicFileBean.file_ext, TopicFileBean.FileExt.class);
                                            subjectMsgInfo.subject_bgImage = TextUtils.isEmpty(fileExt.cover_url) ? "" : fileExt.cover_url;
                                            break;
                                        }
                                    }
                                }
                            }
                            String title = etTitle.getText().toString();
                            String content = mEtContent.getText().toString();
                            // Without a title, content of 10 or more chars is cut to 9 plus "...",
                            // so "abcdefghijkl" becomes "abcdefghi...". Shorter content is used as
                            // is.
                            if (TextUtils.isEmpty(title)) {
                                if (content.length() >= 10) {
                                    String substring = content.substring(0, 9);
                                    subjectMsgInfo.subject_name = substring + "...";
                                } else {
                                    subjectMsgInfo.subject_name = content;
                                }
                            } else {
                                subjectMsgInfo.subject_name = title;
                            }
                            // Content of 30 or more chars is cut to its first 29.
                            if (content.length() >= 30) {
                                content = content.substring(0, 29);
                            }
                            subjectMsgInfo.subject_content = content;
                            // ChatType 2 sends to a private conversation and any other value to a
                            // group; the send callbacks ignore the outcome.
                            RongIMManager.getInstance().sendSubjectMessage(chatId, subjectMsgInfo, chatType == 2 ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                        ToastUtils.toastShort("发布成功");
                        // Notifies other screens through the publish_dynamic_topical_success tag
                        // before closing.
                        EventBus.getDefault().post("themesuccess", "publish_dynamic_topical_success");
                        SubjectPublishActivity2.this.finish();
                    } else {
                        ToastUtils.toastShort("发布失败");
                    }
                } else {
                    ToastUtils.toastShort("发布失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("发布失败，请检查网络");
            }
        });
    }

    /**
     * Sends the edited fields for an existing topic, using the values formatData set in onClick
     * just before. Success posts the same event as saveData and finishes. A zero result shows a
     * failure toast, and a missing result body shows nothing.
     */
    private void updateData(String topicid) {
        unSubscribes();
        subscribe(StringRequest.getInstance().UpdateDynamicWall(topicid, title,
                content,
                mMPoiItemTitle,
                isAll ? "" : showUserIds,
                tagJson,
                fileJson,
                isAll ? "1" : "0",
                isVisible ? "1" : "0"), new HttpSubscriber<PackResponse>(this, true) {
            @Override
            public void onNext(PackResponse packages) {
                if (packages != null && packages.number_result_response != null && packages.number_result_response.number_result != null) {
                    if (Integer.parseInt(packages.number_result_response.number_result) > 0) {
                        ToastUtils.toastShort("更新成功");
                        EventBus.getDefault().post("themesuccess", "publish_dynamic_topical_success");
                        SubjectPublishActivity2.this.finish();
                    } else {
                        ToastUtils.toastShort("更新失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("发布失败，请检查网络");
            }
        });
    }


    /**
     * Sends an update built from comma-terminated lists. Image paths [a,b] give "a,b," and tags
     * are built the same way. User ids get a trailing comma, as in "12,34,", or are sent empty.
     * showType follows isVisible, isAll clears showUserIds, and the response is not read.
     */
    private void editData(String id) {
        unSubscribes();
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        String title = etTitle.getText().toString();
        String content = mEtContent.getText().toString();
        stringBuffer = new StringBuffer();
        tagbuffer = new StringBuffer();
        for (int i = 0; i < imagePathList.size(); i++) {
            stringBuffer.append(imagePathList.get(i) + ",");
        }


        for (int i = 0; i < tags.size(); i++) {
            tagbuffer.append(tags.get(i) + ",");
        }

        if (!isVisible) {
            showType = 0;
        } else {
            showType = 1;
        }

        if (isAll) {
            showUserIds = null;
        }
        subscribe(StringRequest.getInstance().updateSubject(id, userId, title, content, stringBuffer.toString(), tagbuffer.toString(), TextUtils.isEmpty(showUserIds) ? "" : showUserIds + ",", showType), new HttpSubscriber<PackResponse>(this, true) {
            @Override
            public void onNext(PackResponse addSubjectBean) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Subscriber(tag = "image_delete_position")
    public void deleteImage(String path) {
        int integer = Integer.valueOf(path.split(",")[0]);
        if (integer < topicFileList.size()) {
            if (topicFileList.get(integer).file_type == 2) {
                if (VoicePlayer.getInstance().isPlaying())
                    VoicePlayer.getInstance().stop();
            }

            topicFileList.remove(integer);
            finalList.remove(integer);
            adapter.notifyItemRemoved(integer);
            adapter.notifyItemRangeChanged(integer, finalList.size());
            // audio items are not tracked in imagePathList
            if (integer < imagePathList.size()) {
                imagePathList.remove(integer);
            }
        }

    }

    @OnClick({R.id.short_cut_pad, R.id.short_cut_xc, R.id.short_cut_pz, R.id.short_cut_px, R.id.short_cut_ly})
    public void onShortcutPadClick(View view) {
        switch (view.getId()) {
            case R.id.short_cut_pad:
                hidePad(mShortCutPad);
                break;
            case R.id.short_cut_xc://相册
                chooseFromAlbum();
                break;
            case R.id.short_cut_pz://拍照
                takePhoto();
                break;
            case R.id.short_cut_px://录制视频
                shoot();
                break;
            case R.id.short_cut_ly://录制语音
                takeRecord();
                break;
        }
    }

    /**
     * Made visible first, then grown from zero to full size over 500 ms with a decelerating curve.
     */
    private void showPad(View pad) {
        pad.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pad, "scaleX", new float[]{0.0f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pad, "scaleY", new float[]{0.0f, 1.0f});
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Shrinks over 300 ms and only sets GONE when the animation ends, so the pad stays drawn
     * throughout. It does nothing when mShortCutPad is already gone.
     */
    private void hidePad(final View pad) {
        if (mShortCutPad.getVisibility() != View.GONE) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(pad, "scaleX", new float[]{1.0f, 0.0f});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(pad, "scaleY", new float[]{1.0f, 0.0f});
            animatorSet.setDuration(300);
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    pad.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    /**
     * One avatar per entry of mSelectList. The list is shared with the activity, so any code that
     * changes it must notify this adapter, as the callers here do.
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectPublishActivity2.this).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // "F" or the female label selects the female view. Any other value, null included,
            // uses the male view, and Fresco loads the avatar URL into whichever view is shown.
            if ("F".equals(mSelectList.get(position).sex) || "女".equals(mSelectList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
            }
        }

        @Override
        public int getItemCount() {
            return mSelectList.size();
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
