/*
 * Screen for writing a new topic or sub-topic, or for editing a stored one: title, emoji-capable
 * content, images (the picker is limited by maxSelectNum of nine), tags, a location and who may
 * see it. initData reads the intent to choose create or edit mode and to pre-fill the form from a
 * passed-in image, a chat partner or the stored topic (via getTopicalInfo). It then sets up
 * friends, emoji and the image grid. Picker screens report back through onActivityResult, and
 * images are uploaded as soon as they are chosen, each server path appended to imagePathList
 * together with its tile in finalList. On commit, onClick validates and calls formatData, and
 * saveData or updateData sends the result, posting an EventBus event and finishing on success.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.FileBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.UpdateSubjectBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GridImageDynamicAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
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

import io.rong.imkit.SubjectMsgInfo;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主题的发布，编辑
 */
public class SubjectPublishActivity1 extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_friend_open)
    ImageView mIvFriendOpen;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.al_friend_select)
    AutoLinearLayout mAlFriendSelect;
    @BindView(R.id.al_is_select)
    AutoLinearLayout al_is_select;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.al_no_friend)
    AutoLinearLayout al_no_friend;
    @BindView(R.id.ll_is_set_visible)
    AutoLinearLayout ll_is_set_visible;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerview_images)
    RecyclerView recyclerviewImages;
    @BindView(R.id.add_tag)
    TextView addTag;

    @BindView(R.id.choose_location)
    TextView chooseLocation;
    @BindView(R.id.button_commit)
    ImageView buttonCommit;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.iv_set_firendcycle_type)
    ImageView ivSetFirendcycleType;
    @BindView(R.id.tv_added)
    TextView tvAdded;
    @BindView(R.id.linear_tag)
    LinearLayout linearTag;

    /**
     * Holds the emoji pager built in setEmoji; onDestroy dismisses it if it is still showing.
     */
    private PopupWindow popupWindow;
    private View viewPager;
    /**
     * True means open to everyone: the friend row is hidden, commit skips the at-least-one-friend
     * check, and saveData and updateData send an empty user list with "1". False sends showUserIds
     * with "0".
     */
    private boolean isAll = true;
    private FriendSelectAdapter mSelectAdapter;
    /**
     * Avatars shown in the horizontal strip, and the source of showUserIds in formatData. It is
     * filled from the chat partner, the edited topic's relevant users and the friend picker
     * result.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList; //选中的好友
    /**
     * The friends the picker returned last time. They are kept so the next picker result can
     * replace them in mSelectList instead of adding to them, and so their id values can be passed
     * back to the picker as already chosen.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mChoosedFriends; //选中的好友
    private LinearLayoutManager mLayoutManager;
    private String title;
    private String content;
    /**
     * Comma-joined user ids such as "12,34". formatData rebuilds it from mSelectList before each
     * commit; values written earlier by getChatUserInfo or getTopicalInfo also feed the listid
     * sent to the friend picker.
     */
    private String showUserIds; //选中好友
    private String tagJson;
    private String mMPoiItemTitle;
    private String imageJson;
    private File mFile;
    private String chatId;
    private int chatType;
    private String mBgPath;
    private String chat_topic_result;
    private String themeTopicalId;
    private String themeContent;
    private String topictype;
    private String mobile;
    private boolean isImgSuccess = true;
    UserDialog mUserDialog;
    /**
     * Latest result from the picture picker, replaced on each return before its items are
     * uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> uploadList = new ArrayList<>();
    /**
     * Tiles shown in the image grid. Every add here also appends the matching path to
     * imagePathList, and drag moves swap both lists.
     */
    private List<LocalMedia> finalList = new ArrayList<>();
    /**
     * Server paths of the images in grid order. formatData serializes them into imageJson, and
     * saveData uses the first one as the chat card's background image.
     */
    private List<String> imagePathList = new ArrayList<>();
    private GridImageDynamicAdapter adapter;
    /**
     * 是否可见，默认不设置
     */
    private boolean isVisible = false;
    /**
     * Either 0 or 1, copied from isVisible in toAddSubject and editData just before sending.
     */
    private int showType = 0;
    private StringBuffer stringBuffer;
    private String edit;
    private StringBuffer tagbuffer;
    /**
     * Total image cap. The add-picture callback asks the picker only for what is left: with 3
     * tiles in finalList it allows at most 6.
     */
    private int maxSelectNum = 9;
    UserDialog photoDialog;
    private ArrayList<String> tags = new ArrayList<>();
    private GridImageDynamicAdapter.onAddPicClickListener onAddPicClickListener = new GridImageDynamicAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            ImageCropUtils.openSetImgDialog(SubjectPublishActivity1.this, maxSelectNum - finalList.size());
        }
    };
    private String childTopic;
    /**
     * Set by getFriends when the server reports at least one friend. It stays false until that
     * response arrives, so in create mode, switching off "everyone" before then shows the
     * no-friend layout.
     */
    private boolean isHaveFriend;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_theme_publish1);
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(this);
        mIvClose.setOnClickListener(this);
        mAlFriendSelect.setOnClickListener(this);
        mIvFriendOpen.setOnClickListener(this);
        tv_add_friend.setOnClickListener(this);
        addTag.setOnClickListener(this);
        chooseLocation.setOnClickListener(this);
        buttonCommit.setOnClickListener(this);
        ivSetFirendcycleType.setOnClickListener(this);
        linearTag.setOnClickListener(this);
        mSelectList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mSelectAdapter = new FriendSelectAdapter();
        mRecyclerview.setAdapter(mSelectAdapter);
        // An empty cached phone number makes commit show the bind-phone dialog instead of sending.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        String type = getIntent().getStringExtra("type");
        // A type of "1" hides the visibility row and turns isVisible on before anything else reads
        // it.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            ll_is_set_visible.setVisibility(View.GONE);
            isVisible = true;
        }
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                themeContent = getIntent().getExtras().getString("text");
                mBgPath = getIntent().getExtras().getString("img");
                themeTopicalId = getIntent().getExtras().getString("topicalid");
                topictype = getIntent().getExtras().getString("topictype");
                chatId = getIntent().getExtras().getString("ChatId");
                // Without a chat id, the topic starts open to everyone with the friend row hidden.
                if (TextUtils.isEmpty(chatId)) {
                    isAll = true;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                    al_is_select.setVisibility(View.GONE);
                }
                // getInt yields 0 when ChatType is absent. A value of 2 switches to friends-only
                // and pre-selects the chat partner, so ChatId must then be a numeric user id:
                // getChatUserInfo parses it with Integer.parseInt, which throws on anything else.
                chatType = getIntent().getExtras().getInt("ChatType");
                if (chatType == 2) {
                    isAll = false;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                    al_is_select.setVisibility(View.VISIBLE);
                    mAlFriendSelect.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    al_no_friend.setVisibility(View.GONE);
                    getChatUserInfo(chatId);
                }
                edit = getIntent().getExtras().getString("edit");
                // Non-empty incoming text is converted by getTextMessageContent before it is
                // shown.
                if (TextUtils.isEmpty(themeContent)) {
                    mEtContent.setText(themeContent);
                } else {
                    mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(themeContent));
                    mEtContent.setSelection(themeContent.length());
                }
                // A passed-in image becomes the first grid tile and the first server path. Its
                // path fields are set to non-empty strings, and onMove requires a non-empty path
                // before it lets a tile be dragged.
                if (!TextUtils.isEmpty(mBgPath)) {
                    LocalMedia media = new LocalMedia();
                    media.imgUrl = mBgPath;
                    media.setPath("null");
                    media.setCompressPath("null");
                    media.setCutPath("");
                    selectList.add(media);
                    uploadList.add(media);
                    finalList.add(media);
                    imagePathList.add(mBgPath);
                }
            }
        }

        // Edit mode loads the stored topic when an id was given and shows the progress view
        // meanwhile. Whether topictype is present only switches the title text between topic and
        // sub-topic wording.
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
            if (TextUtils.isEmpty(topictype)) {
                titleBar.setText("新建主题");
            } else {
                titleBar.setText("新建子主题");
            }
        }
        childTopic = getIntent().getStringExtra("childTopic"); //是否是子主题
        // These three run after all extras above are read. setImageView hands finalList, which may
        // already hold the passed-in image, to the grid adapter.
        getFriends();
        setEmoji();
        setImageView();

        String from_image = getIntent().getStringExtra("from_image");

        // from_image opens the camera, or the picker for up to 9 images, straight away; the
        // results come back through onActivityResult.
        if ("zhaoxiang".equals(from_image)) {
            ImageCropUtils.openCamera(this);
        } else if ("tupian".equals(from_image)) {
            ImageCropUtils.openImg(this, 9);
        }
    }

    /**
     * 创建好友缩略图
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SubjectPublishActivity1.this).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        /**
         * Picks one of two avatar views by sex: "F" or the Chinese female value shows the female
         * view, and anything else, null included, shows the male view. The other view is hidden
         * each time because holders are reused.
         */
        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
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

        /**
         * Reads mSelectList directly, so any change to that list needs notifyDataSetChanged
         * afterwards, as each writer in this class does.
         */
        @Override
        public int getItemCount() {
            return mSelectList.size();
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                // Fills mSvFemale and mSvMale through the row binder; both ids must exist in
                // item_theme_head.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 构建图片选择器
     */
    private void setImageView() {
        // Four-column grid whose layout manager refuses vertical scrolling.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SubjectPublishActivity1.this, 4, FullyGridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewImages.setLayoutManager(manager);
        // onAddPicClickListener handles the adapter's add-picture clicks. getTopicalInfo calls
        // setImageView again, which builds a new adapter around the grown finalList.
        adapter = new GridImageDynamicAdapter(SubjectPublishActivity1.this, onAddPicClickListener);
        adapter.setList(finalList);
        adapter.setSelectMax(maxSelectNum);
        recyclerviewImages.setAdapter(adapter);
        //查看大图
        adapter.setOnItemClickListener(new GridImageDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // pictureToVideo maps the tile's picture type to 1 for image, 2 for video or 3 for
                // audio, as the case comments say. Image previews get the whole finalList and the
                // tapped position.
                if (finalList.size() > 0) {
                    LocalMedia media = finalList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SubjectPublishActivity1.this).externalPicturePreview(position, finalList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SubjectPublishActivity1.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SubjectPublishActivity1.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // From Android M on, write-storage permission is requested at runtime, and the picker's
        // cache folder is cleared only when it is granted. Older versions grant it at install, so
        // the folder is cleared directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            PictureFileUtils.deleteCacheDirFile(SubjectPublishActivity1.this);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("读取内存权限被拒绝");
                        }
                    });
        } else {
            PictureFileUtils.deleteCacheDirFile(SubjectPublishActivity1.this);
        }
        setRecyclerviewTouch();
    }

    /**
     * recyclerview多图滑动
     */
    private void setRecyclerviewTouch() {
        // Drag is allowed in every direction; the swipe flags are 0, so no swipe is started and
        // onSwiped stays empty.
        ItemTouchHelper.Callback mainCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                boolean flag = false;
                // Position finalList.size() is just past the last image, so moves from it or onto
                // it are refused. A tile with an empty path cannot be dragged either.
                if (toPosition != finalList.size() && fromPosition != finalList.size()) {
                    if (!TextUtils.isEmpty(finalList.get(fromPosition).getPath())) {
                        // Swapping one step at a time keeps the other tiles in order: moving 0 to
                        // 2 on [A,B,C] swaps 0-1 then 1-2, giving [B,C,A]. imagePathList gets the
                        // same swaps, so the order sent matches the grid.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(finalList, i, i + 1);
                                Collections.swap(imagePathList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(finalList, i, i - 1);
                                Collections.swap(imagePathList, i, i - 1);
                            }
                        }
                        // Returning true only after the lists changed tells ItemTouchHelper the
                        // move happened; false leaves the tile where it was.
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        flag = true;
                    }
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
     * 根据userId获取用户信息
     *
     * @param userId
     */
    private void getChatUserInfo(String userId) {
        // Fetches the chat partner and adds them as a selected friend: a FriendInfoBean built from
        // the user goes into mSelectList, and showUserIds is set to their id alone. A null
        // get_user_response leaves the selection unchanged.
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId))
                .subscribe(new HttpSubscriber<UserResponse>() {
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
                            mTvSelectNum.setText(mSelectList.size() + "");
                        }
                    }
                });
    }

    /**
     * Connects the emoji tab to mEtContent and builds the popup that holds its pager. Picks are
     * inserted at the cursor, delete is sent as a key press, and a text watcher turns newly
     * entered emoji into spans.
     */
    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                int index = mEtContent.getSelectionStart();  //获取光标所在位置
                Editable editable = mEtContent.getText();  //获取EditText的文字
                editable.insert(index, emoji);  //光标所在位置插入文字
            }

            @Override
            public void onDeleteClick() {
                // A DEL key-down event makes the EditText delete before the cursor just as the
                // keyboard's delete key would.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mEtContent.dispatchKeyEvent(event);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the latest change began and how many characters it inserted, for
                // afterTextChanged to use.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the inserted slice is tested: inserting a two-character emoji at 5 checks
                // characters 5 to 6.
                String str = s.subSequence(start, start + count).toString();
                if (AndroidEmoji.isEmoji(str)) {
                    // setText would fire this watcher again, so the watcher is removed during the
                    // rebuild to stop it recursing. The cursor is then placed right after the
                    // insertion, at 7 in the example.
                    mEtContent.removeTextChangedListener(this);
                    mEtContent.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(start + count);
                    mEtContent.addTextChangedListener(this);
                }
            }
        });

        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // The popup is full width, 220dp tall and focusable. The empty ColorDrawable background
        // lets it close on outside touches and on back on older Android versions.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220.0F), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭当前界面
            case R.id.iv_close:
                // Only the dialog's confirm button finishes the page; cancel leaves it open.
                mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        mUserDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_add_friend:
                //添加好友
                JumperUtils.JumpTo(SubjectPublishActivity1.this, AddFriendActivity.class);
                // Opening the add-friend page also finishes this one, dropping whatever was typed.
                finish();
                break;
            //开关切换
            case R.id.iv_friend_open:
                // Toggles "everyone can see". Outside edit mode, turning it off shows the picker
                // row and avatars only when getFriends found friends, and the no-friend layout
                // otherwise. Edit mode always shows the picker row.
                if (isAll) {
                    isAll = false;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                    al_is_select.setVisibility(View.VISIBLE);
                    if (!"edit".equals(edit)) {
                        if (isHaveFriend) {
                            mAlFriendSelect.setVisibility(View.VISIBLE);//好友选择布局
                            mRecyclerview.setVisibility(View.VISIBLE); //头像列表显示
                            al_no_friend.setVisibility(View.GONE);//联系人布局
                        } else {
                            mAlFriendSelect.setVisibility(View.GONE);//好友选择布局
                            mRecyclerview.setVisibility(View.GONE); //头像列表显示
                            al_no_friend.setVisibility(View.VISIBLE);//联系人布局
                        }
                    } else {
                        mAlFriendSelect.setVisibility(View.VISIBLE);//好友选择布局
                        mRecyclerview.setVisibility(View.VISIBLE); //头像列表显示
                        al_no_friend.setVisibility(View.GONE);//联系人布局
                    }

                } else {
                    isAll = true;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                    al_is_select.setVisibility(View.GONE);
                }
                break;
            case R.id.al_friend_select:  //好友选择
                // Sends the picker two id lists. listid comes from showUserIds ("12,34" becomes
                // ["12","34"]) and is left out when that is empty; choosed_friends holds the id of
                // each bean the picker returned last time. The result comes back as request 111.
                Bundle friendBundle = new Bundle();
                friendBundle.putInt("AtyClazz", 7);
                ArrayList<String> listid = new ArrayList<>();
                if (!TextUtils.isEmpty(showUserIds)) {
                    String[] split = showUserIds.split(",");
                    for (int i = 0; i < split.length; i++) {
                        listid.add(split[i]);
                    }
                    friendBundle.putStringArrayList("listid", listid);
                }
                ArrayList<String> chooseId = new ArrayList<>();
                if (mChoosedFriends != null) {
                    for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean : mChoosedFriends) {
                        String friendId = bean.id;
                        chooseId.add(friendId);
                    }
                }

                friendBundle.putStringArrayList("choosed_friends", chooseId);
                JumperUtils.JumpToForResult(SubjectPublishActivity1.this, SoSoShareActivity.class, 111, friendBundle);
                break;
            case R.id.linear_tag:
                Bundle tagsBundle = new Bundle();
                // Sends the current tags; the edited list returns as request 222.
                tagsBundle.putSerializable("Tags", tags);
                JumperUtils.JumpToForResult(SubjectPublishActivity1.this, AddTagsActivity.class, 222, tagsBundle);
                break;
            case R.id.choose_location:
                // The result arrives as request 2000 and is used only with result code 2001.
                startActivityForResult(new Intent(this, LocationSeekActivity.class), 2000);
                break;
            case R.id.iv_set_firendcycle_type:
                // The icon is chosen from the old value before the flag is flipped, so it shows
                // the new state. saveData and updateData send the flag as "1" or "0".
                if (!isVisible) {
                    ivSetFirendcycleType.setImageResource(R.drawable.sz_icon_k);
                } else {
                    ivSetFirendcycleType.setImageResource(R.drawable.sz_icon_g);
                }
                isVisible = !isVisible;
                break;
            case R.id.button_commit:
                // Checks run in order: bound phone, then title, then content, then at least one
                // friend when not open to all. formatData runs first, so the values checked are
                // current. showUserIds is null whenever mSelectList is empty, which fails the
                // friend check.
                if (TextUtils.isEmpty(mobile)) {
                    mUserDialog.showDoubleDialog("您还未绑定手机号，无法发布主题", "稍后绑定", "前去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(SubjectPublishActivity1.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    });
                } else {
                    formatData();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.toastShort("请输入标题");
                    } else if (TextUtils.isEmpty(content)) {
                        ToastUtils.toastShort("请输入主题内容");
                    } else {
                        if (!isAll && TextUtils.isEmpty(showUserIds)) {
                            ToastUtils.toastShort("至少需要选择一位可见好友");
                        } else {
                            // Edit mode updates the topic whose id came in the intent; otherwise a
                            // new topic is created.
                            if ("edit".equals(edit)) {
                                updateData(themeTopicalId);
                            } else {
                                saveData();
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Only sets isHaveFriend: it becomes true when total_item is positive and the nested friend
     * list is non-empty, and the friends themselves are not kept.
     */
    public void getFriends() { //判断用户是否有好友关系
        subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse friendListResponse) {
                // Any successful response switches the loading view to its content, whatever the
                // friend count.
                mLoadingFv.setContainerShown(true, 0);
                if (friendListResponse.get_user_friends_response != null) {
                    if (friendListResponse.get_user_friends_response.total_item > 0) {
                        if (friendListResponse.get_user_friends_response.friends != null && friendListResponse.get_user_friends_response.friends.friend != null && friendListResponse.get_user_friends_response.friends.friend.size() > 0) {
                            isHaveFriend = true;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取主題消息
     */
    private void getTopicalInfo() {
        // Loads the stored topic and copies it into the form. A body with error_response shows the
        // error view, whose retry calls this method again. A body without chat_topic shows the
        // empty view with a not-found message.
        subscribe(StringRequest.getInstance().getTopicDetails(themeTopicalId), new HttpSubscriber<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                if (topicDetailBean != null && topicDetailBean.error_response != null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTopicalInfo();
                        }
                    });
                } else if (topicDetailBean != null && topicDetailBean.getGet_chat_topic_response() != null && topicDetailBean.getGet_chat_topic_response().getChat_topic() != null) {
                    TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean chat_topic = topicDetailBean.getGet_chat_topic_response().getChat_topic();

                    // A null or empty stored title or content becomes an empty field.
                    etTitle.setText(TextUtils.isEmpty(chat_topic.getTitle()) ? "" : chat_topic.getTitle());

                    mEtContent.setText(TextUtils.isEmpty(chat_topic.getContent()) ? "" : chat_topic.getContent());

                    //设置图片
                    if (chat_topic.getImages() != null && chat_topic.getImages().getImage() != null)
                        for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.ImagesBean.ImageBean imageBean : chat_topic.getImages().getImage()) {
                            // Each stored image is appended to selectList, uploadList and
                            // finalList with only imgUrl set, and its path to imagePathList.
                            // setImageView then rebuilds the grid around them.
                            imagePathList.add(imageBean.getData());
                            LocalMedia lm = new LocalMedia();
                            lm.imgUrl = imageBean.getData();
                            selectList.add(lm);
                            uploadList.add(lm);
                            finalList.add(lm);
                        }
                    setImageView();
                    //标签
                    if (chat_topic.getTags() != null && chat_topic.getTags().getTag() != null) {
                        // Stored tags replace the current list rather than being merged, and the
                        // added/not-added label is updated.
                        tags = new ArrayList<>();
                        for (TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.TagsBean.TagBean tagBean : chat_topic.getTags().getTag()) {
                            tags.add(tagBean.getTag_name());
                        }
                        setTag();
                    }
                    //位置
                    if (chat_topic.getLocation() != null) {
                        mMPoiItemTitle = chat_topic.getLocation();
                        chooseLocation.setText(mMPoiItemTitle);
                    }
                    //是否所有人可见
                    if ("true".equals(chat_topic.getIs_all_see())) {
                        // Reached only when is_all_see is the string "true"; any other value, null
                        // included, takes the friends-only branch below.
                        isAll = true;
                        mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                        al_is_select.setVisibility(View.GONE);

                    } else {
                        // Relevant users are appended to mSelectList and joined onto showUserIds,
                        // so ids 5 and 9 give "5,9" when it starts empty.
                        isAll = false;
                        mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                        al_is_select.setVisibility(View.VISIBLE);
                        //关联好友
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
                            mTvSelectNum.setText(mSelectList.size() + "");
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
     * 格式化数据
     */
    private void formatData() {
        // Copies the form into the fields that saveData and updateData send, and must run before
        // either. Empty fields give empty strings.
        title = "";
        if (!TextUtils.isEmpty(etTitle.getText().toString()))
            title = etTitle.getText().toString();
        content = "";
        if (!TextUtils.isEmpty(mEtContent.getText().toString()))
            content = mEtContent.getText().toString();
        // showUserIds is rebuilt from mSelectList: users 12 then 34 give "12,34", and an empty
        // list leaves it null.
        showUserIds = null;
        for (int i = 0; i < mSelectList.size(); i++) {
            if (TextUtils.isEmpty(showUserIds)) {
                showUserIds = mSelectList.get(i).user_id;
            } else {
                showUserIds = showUserIds + "," + mSelectList.get(i).user_id;
            }
        }
        Log.v("showUserIds", showUserIds + "");
        Gson gson = new Gson();

        // The tag list becomes a JSON array such as ["a","b"].
        tagJson = "";
        if (tags != null)
            tagJson = gson.toJson(tags);
        imageJson = "";
        FileBean fileBean = new FileBean();
        // The image list is set on FileBean only when there is at least one path; with none, the
        // FileBean is serialized with its list left unset.
        if (imagePathList != null && imagePathList.size() > 0) {
            fileBean.setImglist(imagePathList);
        }
        imageJson = gson.toJson(fileBean);
    }

    /**
     * 点击空白部分收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the keyboard when EditTextUtil judges the touch to be outside
        // the focused field. The event is still passed on, so taps behave as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(SubjectPublishActivity1.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // A popup left showing when its activity is destroyed leaks its window, so it is dismissed
        // before super.onDestroy.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. Only the location case checks resultCode; the others act on
        // whatever data comes back.
        switch (requestCode) {
            case 111://选择好友返回
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Friends from the previous pick are removed before the new pick is added, so
                    // picking again replaces them: [partner, A, B] with last pick [A, B] and new
                    // pick [B, C] becomes [partner, B, C]. removeAll matches by the bean's equals.
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {
                        mSelectList.removeAll(mChoosedFriends);
                    }
                    mChoosedFriends = (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) bundle.getSerializable("friends");
                    // An empty new result leaves only those other users. The list and the count
                    // are refreshed either way.
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {
                        mSelectList.addAll(mChoosedFriends);
                    }
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectNum.setText(mSelectList.size() + "");
                }
                break;
            case PictureConfig.CHOOSE_REQUEST://多图选择返回
                // selectList is replaced by the picker's result, and every item in it is then
                // uploaded.
                selectList = PictureSelector.obtainMultipleResult(data);
                onImageSelected();
                break;
            case 222://标签返回
                if (null != data) {
                    // The returned list replaces the tags, and the label is updated.
                    tags = (ArrayList<String>) data.getSerializableExtra("Tags");
                    setTag();
                }
                break;
            case 909://单张图片返回
                selectList = PictureSelector.obtainMultipleResult(data);
                // picked keeps the item for the callback. The compressed file is uploaded when the
                // picker compressed the image, otherwise the original. The tile and its path are
                // appended together only when the upload succeeds.
                if (selectList.size() > 0) {
                    final LocalMedia picked = selectList.get(0);
                    ObjectRequest.getInstance().uploadTopicImg(this, 0, selectList.get(0).isCompressed() ? new File(selectList.get(0).getCompressPath()) : new File(selectList.get(0).getPath()), new HttpSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            LogUtils.v("imagePathList", "" + s);
                            imagePathList.add(s);
                            finalList.add(picked);
                            LogUtils.e("positionsssss", finalList.size());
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
            case 2000://选取地图位置反回成功
                // 2001 is the success code from LocationSeekActivity. The point's title is stored
                // for sending, but the label changes only when the point has coordinates.
                if (resultCode == 2001) {
                    PoiItem mPoiItem = (PoiItem) data.getParcelableExtra("PoiItem");
                    mMPoiItemTitle = mPoiItem.getTitle();
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        chooseLocation.setText(mMPoiItemTitle);
                    }
                }
                break;
        }
    }

    private void setTag() {
        // A null list counts the same as an empty one.
        if (tags != null && tags.size() > 0) {
            tvAdded.setText("已添加");
        } else {
            tvAdded.setText("未添加");
        }
    }

    /**
     * 校验并上传图片
     */
    private void onImageSelected() {
        // Starts one upload per picked item. picked keeps each item for its callback.
        if (selectList.size() >= 1) {
            if (selectList != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    final LocalMedia picked = selectList.get(i);
                    // The compressed file is sent when the picker compressed the item, otherwise
                    // the original. Each success appends the tile and its path together, in the
                    // order the responses arrive; a failed upload only logs and adds nothing.
                    ObjectRequest.getInstance().uploadTopicImg(this, i, selectList.get(i).isCompressed() ? new File(selectList.get(i).getCompressPath()) : new File(selectList.get(i).getPath()), new HttpSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            imagePathList.add(s);
                            finalList.add(picked);
                            adapter.notifyDataSetChanged();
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
     * 图片上传回调
     */
    @Subscriber(tag = "avatar_group")
    public void uploadData(String result) {
        // Receives the EventBus event tagged avatar_group. It expects JSON shaped like
        // {"file_result_response":{"file_urls":{"file_url":[url,...]}}} and keeps the first url in
        // mBgPath. A null result, or any missing key, shows the retry toast and leaves mBgPath
        // unchanged.
        if (result != null) {
            try {
                mBgPath = new JSONObject(result).getJSONObject("file_result_response").getJSONObject("file_urls").getJSONArray("file_url").getString(0);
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Asks for confirmation before leaving on back; only the dialog's confirm button
            // finishes the page.
            mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    mUserDialog.dismiss();
                }
            });
            // Returning true consumes the back key, so the default handling, which would finish
            // the page, does not run; other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //绑定ButterKnife
    }

    /**
     * Creates the topic. formatData runs again here, so the values sent are read just before the
     * request. Open-to-all sends an empty user list with "1", friends-only sends showUserIds with
     * "0", and isVisible is sent as "1" or "0".
     */
    private void saveData() {
        unSubscribes();
        formatData();
        SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().addSubejectNew(themeTopicalId, title, content, mMPoiItemTitle, isAll ? "" : showUserIds, tagJson, imageJson, isAll ? "1" : "0", isVisible ? "1" : "0"), new HttpSubscriber<AddSubjectBean>(this, true) {
            @Override
            public void onNext(AddSubjectBean addSubjectBean) {
                if (addSubjectBean != null && addSubjectBean.number_result_response != null) {
                    // number_result is a string holding the new topic id, and a value above 0
                    // means success. Integer.valueOf throws on a non-numeric value.
                    if (Integer.valueOf(addSubjectBean.number_result_response.number_result) > 0) {
                        // A topic created from a chat, and not an edit, is also announced there as
                        // a card carrying its id, the first image path (or empty), and a short
                        // name and content.
                        if (!TextUtils.isEmpty(chatId)) {
                            if (!"edit".equals(edit)) {
                                SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                                subjectMsgInfo.subject_id = addSubjectBean.number_result_response.number_result;
                                if (imagePathList != null && imagePathList.size() > 0) {
                                    subjectMsgInfo.subject_bgImage = imagePathList.get(0);
                                } else {
                                    subjectMsgInfo.subject_bgImage = "";
                                }
                                String title = etTitle.getText().toString();
                                String content = mEtContent.getText().toString();
                                // The name falls back to the content when the title is empty.
                                // Content of 10 or more characters keeps its first 9 plus "...",
                                // so "abcdefghijkl" gives "abcdefghi..."; shorter content is used
                                // whole.
                                if (TextUtils.isEmpty(title)) {
                                    if (content.length() >= 10) {
                                        String s = content.substring(0, 9);
                                        subjectMsgInfo.subject_name = s + "...";
                                    } else {
                                        subjectMsgInfo.subject_name = content;
                                    }
                                } else {
                                    subjectMsgInfo.subject_name = title;
                                }
                                // Content of 30 or more characters is cut to its first 29.
                                if (content.length() >= 30) {
                                    subjectMsgInfo.subject_content = content.substring(0, 29);
                                } else {
                                    subjectMsgInfo.subject_content = content;
                                }
                                // ChatType 2 sends to a private conversation and any other value
                                // to a group. The send callbacks are empty, and the page finishes
                                // without waiting for them.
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
                        }
                        ToastUtils.toastShort("发布成功");
                        // Listeners on the tag publish_dynamic_topical_success hear of the new
                        // topic before this page closes.
                        EventBus.getDefault().post("themesuccess", "publish_dynamic_topical_success");
                        finish();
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
     * 创建主题
     */
    public void toAddSubject(String chat_topic_result) {
        //初始化一个长度初始值为0
        stringBuffer = new StringBuffer();
        tagbuffer = new StringBuffer();
        //拼接多张图片的字符串
        for (int i = 0; i < imagePathList.size(); i++) {
            // Each path is followed by a comma, so ["a","b"] gives "a,b,". Tags are joined the
            // same way, and user ids also get a trailing comma when sent.
            stringBuffer.append(imagePathList.get(i) + ",");
        }
        for (int i = 0; i < tags.size(); i++) {
            tagbuffer.append(tags.get(i) + ",");
        }

        //获取用户Id
        String userId = SosoliudaApp.getACache().getAsString("user_id");

        //根据isVisible设置showType
        if (!isVisible) {
            showType = 0;
        } else {
            showType = 1;
        }
        //所有人可见时不传好友
        if (isAll) {
            showUserIds = null;
        }

        //上传数据，调用创建主题方法
        subscribe(StringRequest.getInstance().addSubject(chat_topic_result, themeTopicalId, title, content, mMPoiItemTitle, userId, tagbuffer.toString(), stringBuffer.toString(), TextUtils.isEmpty(showUserIds) ? "" : showUserIds + ",", showType), new HttpSubscriber<PackResponse>(SubjectPublishActivity1.this, true) {
            @Override
            public void onNext(PackResponse addSubjectBean) {
                // On success this only posts the event tagged publish_dynamic_topical_success1;
                // the page stays open.
                EventBus.getDefault().post("themesuccess", "publish_dynamic_topical_success1");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 编辑
     */

    private void updateData(String topicid) {
        // Sends title, content, showUserIds, tagJson and imageJson as the formatData call in
        // onClick left them; this method does not call formatData, so that call must come first.
        // Visibility values are sent as in saveData.
        unSubscribes();
        subscribe(StringRequest.getInstance().updateSubjectNew(topicid, title, content, mMPoiItemTitle, isAll ? "" : showUserIds, tagJson, imageJson, isAll ? "1" : "0", isVisible ? "1" : "0"), new HttpSubscriber<UpdateSubjectBean>(this, true) {
            @Override
            public void onNext(UpdateSubjectBean addSubjectBean) {
                if (addSubjectBean != null && addSubjectBean.number_result_response != null) {
                    // Here number_result is already numeric. A value above 0 means saved, after
                    // which the same success event as saveData is posted and the page closes.
                    if (addSubjectBean.number_result_response.number_result > 0) {
                        ToastUtils.toastShort("发布成功");
                        EventBus.getDefault().post("themesuccess", "publish_dynamic_topical_success");
                        finish();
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
     * Updates a topic from the raw field text, the comma-terminated image and tag strings (built
     * as in toAddSubject), and showType from isVisible. Open-to-all clears showUserIds so an empty
     * string is sent, and the response is not examined.
     */
    private void editData(String id) {
        unSubscribes();
        String userId = SosoliudaApp.getACache().getAsString("user_id");

        //初始化一个长度初始值为0
        stringBuffer = new StringBuffer();
        tagbuffer = new StringBuffer();
        //拼接多张图片的字符串
        for (int i = 0; i < imagePathList.size(); i++) {
            stringBuffer.append(imagePathList.get(i) + ",");
        }
        for (int i = 0; i < tags.size(); i++) {
            tagbuffer.append(tags.get(i) + ",");
        }
        //根据isVisible设置showType
        if (!isVisible) {
            showType = 0;
        } else {
            showType = 1;
        }
        //所有人可见时不传好友
        if (isAll) {
            showUserIds = null;
        }
        subscribe(StringRequest.getInstance().
                updateSubject(id, userId, etTitle.getText().
                        toString(), mEtContent.getText().toString(), stringBuffer.
                        toString(), tagbuffer.toString(), TextUtils.isEmpty(showUserIds) ? "" : showUserIds + ",", showType), new HttpSubscriber<PackResponse>(this, true) {
            @Override
            public void onNext(PackResponse addSubjectBean) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //删除图片动作
    @Subscriber(tag = "image_delete_position")
    public void deleteImage(String path) {
        // The payload starts with the tile index before a comma, so "2,..." removes imagePathList
        // entry 2. index is an int, so remove(int) deletes by position, not by value. A
        // non-numeric head throws NumberFormatException, and an index out of range throws
        // IndexOutOfBoundsException.
        String s = path.split(",")[0];
        int index = Integer.valueOf(s);
        imagePathList.remove(index);
    }
}
