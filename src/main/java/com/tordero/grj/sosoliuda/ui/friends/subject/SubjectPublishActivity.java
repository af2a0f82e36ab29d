/*
 * Screen for composing a topic post made of text with emoji, an optional uploaded image, an
 * optional location and a visibility that is either everyone or a list of friends. initData reads
 * the intent extras and prefills from them, or in edit mode from the server's topic detail, then
 * loads the friend list and builds the emoji popup. An image comes from the camera or the album
 * and is uploaded. uploadData, on the avatar_group event, or the crop upload callback stores the
 * resulting URL in mBgPath, and the isSelectImg and isImgSuccess flags block saving while an
 * upload is pending. saveData posts the topic. When not editing, it also sends a topic message to
 * the current chat, then posts a success event on the event bus and closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.soundcloud.android.crop.Crop;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubjectPublishActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.sv_image)
    SimpleDraweeView mSvImage;
    @BindView(R.id.al_image)
    AutoLinearLayout mAlImage;
    @BindView(R.id.fl_up)
    AutoLinearLayout mFlUp;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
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
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    private LinearLayoutManager mLayoutManager;
    /**
     * Comma-separated user ids of preset visible friends, taken from the private chat partner or
     * the edited topic's users. It is passed to the friend picker as listid and counts toward the
     * save check, while saveData builds its ids from mSelectList instead.
     */
    private String themeUserIds;
    private FriendSelectAdapter mSelectAdapter;
    /**
     * Friends shown in the avatar strip and sent as visible users. It holds preset friends plus
     * the latest picker result, and FriendSelectAdapter reads it directly.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    UserDialog mUserDialog;
    /**
     * True means visible to everyone. saveData then sends empty user ids and count and "1" as the
     * visibility argument; false sends the ids, the count and "2".
     */
    private boolean isAll = true;
    private String themeTopicalId;
    private String chatId;//当前聊天人
    /**
     * 2 means a private chat: the partner is preselected and the topic message goes out as
     * PRIVATE. Any other value, including 0 when the extra is absent, sends it as GROUP.
     */
    private int chatType;//会话类型
    /**
     * Equals "edit" when an existing topic is being changed. It triggers the detail load and
     * suppresses the chat message after saving.
     */
    private String edit;
    private String themeContent;
    /**
     * Image URL sent with the topic. It starts from the img extra or the edited topic and is
     * replaced by each successful upload.
     */
    private String mBgPath;
    private File mFile;
    private PopupWindow popupWindow;
    private View viewPager;
    /**
     * Title of the location returned from LocationSeekActivity. It stays null until one is
     * returned and is sent as the topic's location.
     */
    private String mMPoiItemTitle;
    UserDialog photoDialog;
    /**
     * Friends from the last picker result, kept apart so that the next result can first remove
     * them from mSelectList while preset friends stay.
     */
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mChoosedFriends;
    /**
     * 是否有好友
     */
    private boolean isHaveFriend;
    /**
     * 是否选择图片
     */
    private boolean isSelectImg;
    /**
     * 是否图片上传成功
     */
    private boolean isImgSuccess = true;

    @Override
    protected void initUI() {
        // initData uses the bound fields, so this layout must contain every id the view binder
        // requires.
        setContentView(R.layout.activity_theme_publish);
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(this);
        // Each registered view routes to onClick, which switches on the view id.
        mIvClose.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mSvImage.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mAlFriendSelect.setOnClickListener(this);
        mIvFriendOpen.setOnClickListener(this);
        tv_add_friend.setOnClickListener(this);
        mAlImage.setOnClickListener(this);
        // mSelectList must exist before the adapter is attached and before either network callback
        // appends to it.
        mSelectList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the selected friends' avatars sit in one scrolling row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mSelectAdapter = new FriendSelectAdapter();
        mRecyclerview.setAdapter(mSelectAdapter);
        /**********************************话题数据*******************************************/
        if (getIntent() != null && getIntent().getExtras() != null) {
            // text and img prefill the content and the image, topicalid names the topic, and
            // ChatId and ChatType describe the conversation the topic is posted into.
            themeContent = getIntent().getExtras().getString("text");
            mBgPath = getIntent().getExtras().getString("img");
            themeTopicalId = getIntent().getExtras().getString("topicalid");
            // 发布话题
            chatId = getIntent().getExtras().getString("ChatId");
            chatType = getIntent().getExtras().getInt("ChatType");
            //用户
            if (chatType == 2) {
                // In a private chat, visibility starts restricted and the friend strip shows at
                // once; the chat partner is added when getChatUserInfo returns.
                isAll = false;
                mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                al_is_select.setVisibility(View.VISIBLE);
                mAlFriendSelect.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.VISIBLE);
                al_no_friend.setVisibility(View.GONE);
                getChatUserInfo(chatId);
            }
            /**********************************编辑话题数据*******************************************/
            edit = getIntent().getExtras().getString("edit");
            //表情包解析
            if (TextUtils.isEmpty(themeContent)) {
                mEtContent.setText(themeContent);
            } else {
                // Non-empty text is converted with getTextMessageContent for display, and the
                // cursor is placed at the raw text's length.
                mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(themeContent));
                mEtContent.setSelection(themeContent.length());
            }
            if (!TextUtils.isEmpty(mBgPath)) {
                FrescoUtils.loadImage(mBgPath, mSvImage);
                mSvImage.setVisibility(View.VISIBLE);
                mAlImage.setVisibility(View.GONE);
            }
        }
        // Edit mode with a topic id shows the progress state and loads the stored topic, whose
        // content then replaces what the extras filled in.
        if ("edit".equals(edit) && !TextUtils.isEmpty(themeTopicalId)) {
            mLoadingFv.setProgressShown(true);
            getTopicalInfo();
        }
        /**********************************话题数据*******************************************/
        getFriends();
        setEmoji();
    }

    /**
     * 获取用户信息
     */
    private void getChatUserInfo(String chatId) {
        // Integer.parseInt throws NumberFormatException when chatId is null or not numeric.
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(chatId)).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    UserDetailResponse.User mUserBean = userResponse.get_user_response.user;
                    // The user is copied into a FriendInfoBean so it can sit in mSelectList beside
                    // picked friends. Only sex, avatar and user_id are filled, which is what the
                    // adapter and saveData read.
                    MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                    friendInfoBean.sex = mUserBean.sex;
                    friendInfoBean.avatar = mUserBean.avatar;
                    friendInfoBean.user_id = mUserBean.user_id;
                    mSelectList.add(friendInfoBean);
                    // themeUserIds becomes this single id, which lets the save check pass in
                    // restricted mode.
                    themeUserIds = mUserBean.user_id;
                    mSelectAdapter.notifyDataSetChanged();
                    mTvSelectNum.setText("" + mSelectList.size());
                }
            }
        });
    }

    /**
     * 设置表情包数据
     */
    private void setEmoji() {
        // 表情面板View
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String s) {
                // Inserts the emoji text at the cursor; the text watcher below then converts it to
                // its displayed form.
                int index = mEtContent.getSelectionStart();
                Editable editable = mEtContent.getText(); // 获取EditText的文字
                editable.insert(index, s);
            }

            @Override
            public void onDeleteClick() {
                // Sends a delete key press so the field removes the character before the cursor as
                // if it were typed.
                mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {

            private int count;
            private int start;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                // Remembers the changed range for afterTextChanged: the start offset and the
                // number of inserted characters.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the freshly inserted slice is tested. For example, 2 characters inserted at
                // offset 5 give start 5 and count 2, so characters 5 to 7 are checked.
                CharSequence subSequence = editable.subSequence(this.start, this.start + this.count);
                if (AndroidEmoji.isEmoji(subSequence.toString())) {
                    // The watcher is removed while the text is replaced, so this setText does not
                    // call it again, and it is re-added afterward.
                    mEtContent.removeTextChangedListener(this);
                    // ensure rewrites the whole text with emoji spans, and the cursor then goes
                    // just after the insertion.
                    mEtContent.setText(AndroidEmoji.ensure(editable.toString()), TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(this.start + this.count);
                    mEtContent.addTextChangedListener(this);
                }
            }
        });

        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // Full width and 220 dp tall, converted to pixels, and focusable. It is created once here
        // and only shown or hidden later.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220.0F), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expression:
                // The keyboard is hidden first, and the popup opens only if it is not already
                // showing.
                EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_close:
                // Closing asks for confirmation, and only the confirm button finishes the screen.
                mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SubjectPublishActivity.this.finish();
                        mUserDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_add_friend:
                // Leaves this screen for the add-friend screen and finishes it, so the draft is
                // dropped.
                JumperUtils.JumpTo(this, AddFriendActivity.class);
                finish();
                break;
            case R.id.tv_address:
                Intent intent = new Intent(this, LocationSeekActivity.class);
                // Request code 2000 is handled in onActivityResult, where only result code 2001 is
                // accepted.
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_save:
                // Checks run in order: a picked image whose upload has not succeeded, then empty
                // text, then restricted visibility with nobody chosen. With isAll false, a
                // non-empty themeUserIds alone passes even if mSelectList is empty.
                if (isSelectImg && !isImgSuccess) {
                    ToastUtils.toastShort("图片上传失败，请稍后或重试");
                    return;
                }
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.toastShort("请输入你想说的话");
                    return;
                }
                if (isAll || !TextUtils.isEmpty(themeUserIds) || !mSelectList.isEmpty()) {
                    saveData();
                } else {
                    ToastUtils.toastShort("至少需要选择一位可见好友");
                }
                break;
            case R.id.sv_image:
                openSetImgDialog();
                break;
            case R.id.al_image:
                openSetImgDialog();
                break;
            case R.id.iv_friend_open:
                // Toggles visibility. Going restricted in edit mode always shows the friend strip.
                // Otherwise the strip shows only if getFriends found friends, and the add-friend
                // prompt shows instead when it found none or has not answered yet.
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
                    // Turning back to everyone keeps mSelectList, so switching again shows the
                    // same selection.
                    isAll = true;
                    mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                    al_is_select.setVisibility(View.GONE);
                }
                break;
            case R.id.al_friend_select:
                Bundle bundle = new Bundle();
                // The picker receives 7 under AtyClazz, the preset ids as listid (only when there
                // are any) and the last picked friends' ids as choosed_friends. Its result returns
                // under request code 111.
                bundle.putInt("AtyClazz", 7);
                ArrayList<String> listid = new ArrayList<>();
                if (!TextUtils.isEmpty(themeUserIds)) {
                    String[] split = themeUserIds.split(",");
                    for (int i = 0; i < split.length; i++) {
                        listid.add(split[i]);
                    }
                    bundle.putStringArrayList("listid", listid);
                }
                ArrayList<String> choosedIds = new ArrayList<>();
                if (mChoosedFriends != null) {
                    for (MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean : mChoosedFriends) {
                        // Reads the bean's id field, while the preset list above carries user_id
                        // values.
                        String chooseId = bean.id;
                        choosedIds.add(chooseId);
                    }
                }
                bundle.putStringArrayList("choosed_friends", choosedIds);
                JumperUtils.JumpToForResult(this, SoSoShareActivity.class, 111, bundle);
                break;
        }
    }

    /**
     * 查询好友
     */
    public void getFriends() {
        // The current user's id comes from the app cache.
        subscribe(StringRequest.getInstance().getMyFriends(SosoliudaApp.getACache().getAsString("user_id")),
                new HttpSubscriber<MyFriendListResponse>() {
                    @Override
                    public void onNext(MyFriendListResponse friendListResponse) {
                        // Outside edit mode this response ends the loading state. In edit mode
                        // getTopicalInfo does that, so the form is not shown before the stored
                        // topic fills it.
                        if (!("edit".equals(edit) && !TextUtils.isEmpty(themeTopicalId))) {
                            mLoadingFv.setContainerShown(true, 0);
                        }
                        // isHaveFriend is set only when every level of the response is present and
                        // both total_item and the list size are positive; nothing here sets it
                        // back to false.
                        if (friendListResponse.get_user_friends_response != null && friendListResponse.get_user_friends_response.total_item > 0 && friendListResponse.get_user_friends_response.friends != null
                                && friendListResponse.get_user_friends_response.friends.friend != null && friendListResponse.get_user_friends_response.friends.friend.size() > 0) {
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
     * 话题内容
     */
    private void getTopicalInfo() {
        subscribe(StringRequest.getInstance().getTopicalDetail(themeTopicalId), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A null body shows the error view, whose retry shows progress and calls this
                // method again. The same retry is offered on a network error.
                if (dynamicResponseBean == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getTopicalInfo();
                        }
                    });
                } else {
                    mLoadingFv.setContainerShown(true, 0);
                    if (dynamicResponseBean.get_topicals_detail != null && dynamicResponseBean.get_topicals_detail.topical_detail != null) {
                        DynamicResponseBean.GetTopicalsDetailBean.TopicalDetailBean topical_detail = dynamicResponseBean.get_topicals_detail.topical_detail;
                        // The stored image URL replaces mBgPath, so saving again keeps the image
                        // unless a new one is uploaded.
                        if (!TextUtils.isEmpty(topical_detail.image_urls)) {
                            FrescoUtils.loadImage(topical_detail.image_urls, mSvImage);
                            mSvImage.setVisibility(View.VISIBLE);
                            mBgPath = topical_detail.image_urls;
                            mAlImage.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(topical_detail.detail)) {
                            mEtContent.setText(topical_detail.detail);
                        } else {
                            mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(topical_detail.detail));
                            mEtContent.setSelection(topical_detail.detail.length());
                        }
                        if (!TextUtils.isEmpty(topical_detail.location_name)) {
                            mTvAddress.setText(topical_detail.location_name);
                        }
                        // showtype "1" means everyone. Any other value restricts visibility and,
                        // when showpeople is set, loads the stored users into the strip.
                        if ("1".equals(topical_detail.showtype)) {
                            isAll = true;
                            mIvFriendOpen.setImageResource(R.drawable.sz_icon_k);
                            al_is_select.setVisibility(View.GONE);
                        } else {
                            isAll = false;
                            mIvFriendOpen.setImageResource(R.drawable.sz_icon_g);
                            al_is_select.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(topical_detail.showpeople)) {
                                List<DynamicResponseBean.GetTopicalsDetailBean.UserDetailListBean.UserDetailBean> user_detail = dynamicResponseBean.get_topicals_detail.user_detail_list.user_detail;
                                // Each stored user is appended to mSelectList and themeUserIds.
                                // For users 11 and 12, themeUserIds becomes "11,12", or "5,11,12"
                                // if chat partner 5 was already there.
                                for (int i = 0; i < user_detail.size(); i++) {
                                    MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean bean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                                    bean.sex = user_detail.get(i).sex;
                                    bean.avatar = user_detail.get(i).avatar;
                                    bean.user_id = user_detail.get(i).user_id;
                                    mSelectList.add(bean);
                                    if (TextUtils.isEmpty(themeUserIds)) {
                                        themeUserIds = user_detail.get(i).user_id;
                                    } else {
                                        themeUserIds = themeUserIds + "," + user_detail.get(i).user_id;
                                    }
                                }
                                mSelectAdapter.notifyDataSetChanged();
                                mTvSelectNum.setText("" + mSelectList.size());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getTopicalInfo();
                    }
                });
            }
        });
    }

    /**
     * 保存话题
     */
    private void saveData() {
        unSubscribes();
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        String themeUserIds = null;
        // This local shadows the field and is rebuilt only from mSelectList. For user ids 3 and 8
        // it becomes "3,8"; with an empty list it stays null.
        for (int i = 0; i < mSelectList.size(); i++) {
            if (TextUtils.isEmpty(themeUserIds)) {
                themeUserIds = mSelectList.get(i).user_id;
            } else {
                themeUserIds = themeUserIds + "," + mSelectList.get(i).user_id;
            }
        }
        Log.v("themeUserIds", "" + themeUserIds);
        // The text is converted with getTextMessageContent before sending. When isAll is true, the
        // user ids and the count go as empty strings and the visibility argument is "1". Otherwise
        // the ids, the list size as text (empty for zero) and "2" are sent, together with
        // themeTopicalId.
        subscribe(StringRequest.getInstance().addDynamicWall(mBgPath, RongIMManager.getInstance().getTextMessageContent(mEtContent.getText().toString()).toString(), mMPoiItemTitle, userId, "0", "", "2", isAll ? "" : themeUserIds, isAll ? "" : (mSelectList.size() < 1 ? "" : "" + mSelectList.size()), isAll ? "1" : "2", themeTopicalId), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("发布失败，请检查网络");
                } else {
                    if (dynamicResponseBean.number_result_response != null) {
                        // A positive number_result is taken as the topic's id and counts as
                        // success. Zero or less, an error_response, or neither object shows a
                        // failure toast and keeps the screen open.
                        if (dynamicResponseBean.number_result_response.number_result > 0) {
                            ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg) ? "发布成功" : dynamicResponseBean.number_result_response.msg);
                            SubjectMsgInfo subjectMsgInfo = new SubjectMsgInfo();
                            subjectMsgInfo.subject_id = dynamicResponseBean.number_result_response.number_result + "";
                            subjectMsgInfo.subject_bgImage = mBgPath;
                            String content = mEtContent.getText().toString();
                            // Titles of 10 or more characters are cut to their first 9 plus "...",
                            // so a 12-character text gives 9 characters and the dots. Texts of 9
                            // or fewer characters are used as they are.
                            if (content.length() >= 10) {
                                String substring = content.substring(0, 9);
                                subjectMsgInfo.subject_name = substring + "...";
                            } else {
                                subjectMsgInfo.subject_name = content;
                            }
                            subjectMsgInfo.subject_content = content;
                            //发送话题会话消息
                            if (!"edit".equals(edit)) {
                                // Only new topics are announced in the chat: chatType 2 sends to a
                                // private conversation, other values to a group. The callbacks
                                // ignore every outcome, so the screen closes whether or not the
                                // send succeeds.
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
                            // Posts the success event under the publish_theme_topical_success tag,
                            // then closes the screen.
                            EventBus.getDefault().post("themesuccess", "publish_theme_topical_success");
                            SubjectPublishActivity.this.finish();
                        } else {
                            ToastUtils.toastShort("发布失败");
                        }
                    } else if (dynamicResponseBean.error_response != null) {
                        ToastUtils.toastShort("发布失败");
                    } else {
                        ToastUtils.toastShort("发布失败");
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when EditTextUtil judges the touch to be
        // outside the focused field. The event is always passed on, so the touch itself still
        // works.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //点击的是输入框区域，保留点击EditText的事件
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the emoji popup before destruction, so its window is not left attached to a
        // finished activity.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        super.onDestroy();
    }

    /**************************************************上传图片 start******************************************************************************/
    /**
     * 打开选择图片的dialog
     */
    private void openSetImgDialog() {
        photoDialog = new UserDialog(SubjectPublishActivity.this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                // Taking a photo needs both camera and storage-write permission; a refusal only
                // shows a toast.
                Acp.getInstance(SubjectPublishActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Both flags are reset before the camera opens. Saving stays allowed until
                        // a result sets isSelectImg, and isImgSuccess stays false until an upload
                        // succeeds.
                        isImgSuccess = false;
                        isSelectImg = false;
                        ImageCropUtils.openCameraImage(SubjectPublishActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法拍照");
                    }
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                // The album needs only storage-read permission; a refusal only shows a toast.
                Acp.getInstance(SubjectPublishActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        isImgSuccess = false;
                        isSelectImg = false;
                        ImageCropUtils.openLocalImage(SubjectPublishActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For album and camera results, isImgSuccess becomes true only in
        // uploadData. For crop results it becomes true only when getUpload returns a non-empty
        // url; an empty url or an error leaves saving blocked.
        switch (requestCode) {
            case ImageCropUtils.GET_IMAGE_FROM_PHONE:  //相册返回
                if (resultCode != RESULT_CANCELED) {
                    int width = UiUtil.getDisplayWidth(this);
                    int height = ((width / 16) * 9);
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    isSelectImg = true;
                    // The picked album image is shown at once from its file and uploaded
                    // uncropped. isSelectImg is now true while isImgSuccess is still false, so
                    // saving is blocked until uploadData runs.
                    mFile = ImageCropUtils.uri2File(data.getData(), this);
                    FrescoUtils.loadfile(mFile, mSvImage);
                    mSvImage.setVisibility(View.VISIBLE);
                    mAlImage.setVisibility(View.GONE);
                    ObjectRequest.getInstance().getUploadAvatar1(this, mFile, "create");
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:   //相机返回
                if (resultCode == RESULT_CANCELED) {
                    // A cancelled capture deletes the file that was prepared for the camera image.
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    isSelectImg = true;
                    // The camera wrote its image to imageUriFromCamera, so the file is read from
                    // that path.
                    mFile = new File(ImageCropUtils.imageUriFromCamera.getPath());
                    FrescoUtils.loadfile(mFile, mSvImage);
                    mSvImage.setVisibility(View.VISIBLE);
                    mAlImage.setVisibility(View.GONE);
                    ObjectRequest.getInstance().getUploadAvatar1(this, mFile, "create");
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case Crop.REQUEST_CROP:  //普通裁剪返回
                if (data != null) {
                    // The crop output is read from cropImageUri. This branch uploads through
                    // getUpload, and its callback sets mBgPath itself.
                    mFile = new File(ImageCropUtils.cropImageUri.getPath());
                    isSelectImg = true;
                    FrescoUtils.loadfile(mFile, mSvImage);
                    mAlImage.setVisibility(View.GONE);

                    ObjectRequest.getInstance().getUpload(mFile, new HttpSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (TextUtils.isEmpty(s)) {
                                ToastUtils.toastShort("添加图片失败，请重试");
                            } else {
                                isImgSuccess = true;
                                mBgPath = s;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.toastShort("添加图片失败，请重试");
                        }
                    });
                    Log.e("GET_IMAGE_BY_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case 2000:
                if (resultCode == 2001) {
                    // A missing PoiItem keeps the earlier title, and the address label changes
                    // only when the item has coordinates.
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    mMPoiItemTitle = mPoiItem != null ? mPoiItem.getTitle() : mMPoiItemTitle;
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        mTvAddress.setText(mMPoiItemTitle);
                    }
                }
                break;
            case 111:    // 好友选择返回
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Removes the previous pick before adding the new one, so repeated picks
                    // replace each other rather than pile up, while preset friends from the chat
                    // or the edited topic stay.
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {  // 去除上次的内容
                        mSelectList.removeAll(mChoosedFriends);
                    }
                    // 这是选择返回的好友
                    mChoosedFriends = (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) bundle.getSerializable("friends");
                    if (mChoosedFriends != null && mChoosedFriends.size() > 0) {
                        // Only a non-empty pick refreshes the strip and the count label.
                        mSelectList.addAll(mChoosedFriends);
                        mSelectAdapter.notifyDataSetChanged();
                        mTvSelectNum.setText("" + mSelectList.size());
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "avatar_group")
    public void uploadData(String data) {
        // Expects JSON shaped as file_result_response.file_urls.file_url[0]. That first URL
        // becomes mBgPath and unblocks saving. Null data, a missing level or an empty array shows
        // the timeout toast and leaves saving blocked.
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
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

    /**************************************************上传图片 end******************************************************************************/

    /**
     * 好友
     */
    class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {

        @Override
        public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, as RecyclerView requires; the holder's
            // constructor binds its views.
            View view = LayoutInflater.from(SubjectPublishActivity.this).inflate(R.layout.item_theme_head, parent, false);
            return new FriendSelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendSelectViewHolder holder, int position) {
            // A sex of "F" or the Chinese word for female selects the female frame; any other
            // value, including null, uses the male frame. Only one of the two avatar views is
            // visible in each row.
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
            // Reads mSelectList directly, so each change to the list needs notifyDataSetChanged,
            // as its callers do.
            return mSelectList.size();
        }

        class FriendSelectViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_male)
            SimpleDraweeView mSvMale;
            @BindView(R.id.sv_female)
            SimpleDraweeView mSvFemale;

            public FriendSelectViewHolder(View itemView) {
                super(itemView);
                // Fills mSvMale and mSvFemale through the holder's view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirm dialog as the close icon. Returning true consumes
        // the key, so the activity does not finish at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubjectPublishActivity.this.finish();
                    mUserDialog.dismiss();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
