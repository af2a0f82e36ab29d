/*
 * Lists the members of one group chat so the user can pick several of them. It then either creates
 * a new group from the picks, returns the picks to the calling screen, or shares a post with a
 * single member. initUI wires the clicks and a delayed search box, and initData reads the intent
 * extras, builds the adapter over shared lists and loads members page by page through getMyFriend.
 * Checking a row adds an avatar chip to a horizontal strip, and unchecking a row or tapping a chip
 * removes it, with updateIconViews keeping the confirm label in step. On confirm, initGroupAvatar
 * builds a combined avatar, createGroup sends the request and createSuccess posts a greeting and
 * opens the new group chat.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GroupCreateFromGroupAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.PostInfo;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GroupCreateFromGroupActivity extends SosoBaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.hsv_user_icon)
    MyHorizontalScrollView myHorizontalScrollView;
    @BindView(R.id.ll_userGroup)
    AutoLinearLayout mLlusers;
    @BindView(R.id.ll_search)
    AutoLinearLayout mLlsarch;

    @BindView(R.id.ll_load)
    AutoLinearLayout mProgress;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_look_my_group)
    AutoRelativeLayout mRlLookMyGroup;//查看我的群聊列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.friend_letter)
    LetterListView friendLetter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Rows currently shown. The adapter is built on this very list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> mListBeen;
    /**
     * Copy of the full member list from loads with no search term. It is used to restore the rows
     * when the search box is emptied.
     */
    private List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> savemListBeen;
    /**
     * User ids of checked members, kept index-aligned with mCheckListName and mChooseAvartMember.
     * The adapter receives these same three lists, and they feed createGroup and the
     * PostMessageActivity result.
     */
    private ArrayList<String> mCheckListBeen = new ArrayList<>();
    private List<String> mCheckListName = new ArrayList<>();
    /**
     * Avatar of the signed-in user. It is taken from the member list while loading, because that
     * user is left out of the rows, and it becomes the first entry of the group avatar list.
     */
    private String myAvatar = "";
    private ArrayList<String> mCheckListAvatar = new ArrayList<>();//头像缓存
    private GroupCreateFromGroupAdapter mAdapter;
    /**
     * Preselected ids from the already_choose_member extra, handed to the adapter once loading
     * finishes. Tapping any chip clears this list entirely.
     */
    private List<String> mChooseMember = new ArrayList<>();//已经勾选用户
    private ArrayList<String> mChooseAvartMember = new ArrayList<>();
    /**
     * Maps a user id to its chip in mLlusers so deleteIconView can find the view to remove. Adding
     * the same id again replaces the mapping.
     */
    private HashMap<String, View> choseUserMap = new HashMap<>();
    /**
     * Id of the group whose members are listed, read from the touserid extra.
     */
    private String mGroupId;
    /**
     * Id and name of the newly created group. They are set only after createGroup succeeds, and
     * updataInfo reads them.
     */
    private String groupId;
    private String groupName;
    private String fromClass = "";
    /**
     * Page of the member request, starting at 1. getMyFriend advances it while the reported total
     * exceeds pagerNum * 200.
     */
    private int pagerNum = 1;//页码

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_invite_friend);
        mIvBack.setOnClickListener(this);
        mIvBigBack.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mRlLookMyGroup.setOnClickListener(this);
        mLlsarch.setOnClickListener(this);

        // The letter index and the my-groups row are hidden on this screen even though the layout
        // has them.
        friendLetter.setVisibility(View.GONE);
        mRlLookMyGroup.setVisibility(View.GONE);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box restores the saved full list at once instead of querying. Any
                // delayed search message is removed first, and getMyFriend itself ignores search
                // replies that arrive once the box is empty.
                if (TextUtils.isEmpty(s)) {
                    mHandler.removeMessages(111);
                    unSubscribes();
                    mListBeen.clear();
                    mListBeen.addAll(savemListBeen);
                    mLoadingFv.setContainerShown(true,0);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Each keystroke replaces the pending 111 message, so the search runs only
                    // once typing pauses for 500 ms. For example, typing 'ab' quickly delivers one
                    // message carrying 'ab'. s + "" stores a String copy of the text, and the rows
                    // are emptied meanwhile so old matches are not shown.
                    Message msg = new Message();
                    msg.what = 111;
                    msg.obj = s + "";
                    mHandler.removeMessages(111);
                    unSubscribes();
                    mListBeen.clear();
                    mAdapter.notifyDataSetChanged();
                    mHandler.sendMessageDelayed(msg, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    protected void initData() {
        // Ids already picked on the calling screen. A missing extra leaves the preselection empty.
        ArrayList<String> memberList = getIntent().getStringArrayListExtra("already_choose_member");
        if (memberList != null) {
            mChooseMember.addAll(memberList);
        }
        mGroupId = getIntent().getStringExtra("touserid");
        fromClass = getIntent().getStringExtra("fromClass");
        // Only the MyShareActivity caller changes the title. Any other or missing fromClass keeps
        // the layout's title, and calling equals on the literal avoids a null check.
        if ("MyShareActivity".equals(fromClass)) {
            mTitle.setText("选择好友");
        }
        topicId = getIntent().getExtras().getString("UPDATE_MESSAGE_ID");
        mLoadingFv.setProgressShown(true);

        mListBeen = new ArrayList<>();
        savemListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same list instances that this activity clears and refills.
        // notifyDataSetChanged is therefore how row and check changes reach the screen.
        mAdapter = new GroupCreateFromGroupAdapter(this, mListBeen, mCheckListBeen, mCheckListName, mChooseAvartMember,
                new GroupCreateFromGroupAdapter.onClickCheckListener() {
            @Override
            public void onCheck(ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean imGroupUserBean, int position, boolean isAdd) {
                // Checking a member during a search clears the search text. Through the text
                // watcher, that restores the full saved list.
                if (isAdd) {
                    addIconView(imGroupUserBean.getUser_id(), imGroupUserBean.getAvatar(), imGroupUserBean.getReal_name());
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        mEtSearch.setText("");
                    }
                } else {
                    deleteIconView(imGroupUserBean.getUser_id());
                }
            }
        });
        mAdapter.setShareListener(new GroupCreateFromGroupAdapter.onClickShareListener() {
            @Override
            public void onshare(ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean imGroupUserBean, int position) {
                // Sharing first asks for confirmation, then sends the messageInfo extra as a
                // private message. Whatever the outcome (success, cancel or error), it opens the
                // private chat with that member and closes this screen. Without a messageInfo
                // extra, only the dialog closes.
                final UserDialog userDialog = new UserDialog(GroupCreateFromGroupActivity.this);
                userDialog.showDoubleDialog("确定分享给" + imGroupUserBean.getReal_name() + "吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        userDialog.dismiss();
                        PostInfo messageInfo = (PostInfo) getIntent().getSerializableExtra("messageInfo");
                        if (messageInfo != null) {
                            RongIMManager.getInstance().sendMessageMessage(imGroupUserBean.getUser_id(), messageInfo, Conversation.ConversationType.PRIVATE,
                                    new IRongCallback.ISendMediaMessageCallback() {
                                @Override
                                public void onProgress(io.rong.imlib.model.Message message, int i) {

                                }

                                @Override
                                public void onCanceled(io.rong.imlib.model.Message message) {
                                    RongIMManager.getInstance().startPrivateChat(GroupCreateFromGroupActivity.this, imGroupUserBean.getUser_id(), imGroupUserBean.getReal_name(), imGroupUserBean.getAvatar());
                                    finish();
                                }

                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {

                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    RongIMManager.getInstance().startPrivateChat(GroupCreateFromGroupActivity.this, imGroupUserBean.getUser_id(), imGroupUserBean.getReal_name(), imGroupUserBean.getAvatar());
                                    finish();
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    RongIMManager.getInstance().startPrivateChat(GroupCreateFromGroupActivity.this, imGroupUserBean.getUser_id(), imGroupUserBean.getReal_name(), imGroupUserBean.getAvatar());
                                    finish();
                                }
                            });
                        }
                    }
                });
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // initShare runs after the adapter exists because it configures the adapter. The first
        // load then asks for page 1 with no search term, which also fills the saved full list.
        initShare();
        getMyFriend(true, "");
    }


    private void initShare() {
        // Applies only to the share flow. A true isAllCanSee marks every row as visible to all;
        // otherwise the already_is_member ids go to the adapter. Boolean.parseBoolean gives false
        // for a missing value or any value other than "true", so that case takes the member-list
        // branch.
        if ("MyShareActivity".equals(fromClass)) {
            String isAllCanSee = getIntent().getExtras().getString("isAllCanSee");
            ArrayList<String> memberList = getIntent().getStringArrayListExtra("already_is_member");
            if (Boolean.parseBoolean(isAllCanSee)) {
                //所有人可见
                mAdapter.setIsAllCanSee(Boolean.parseBoolean(isAllCanSee));
            } else {
                //不允许谁谁看
                mAdapter.setIsMember(memberList);
            }
        }

    }

    /**
     * 获取群成员
     *
     * @param searchName
     */
    private void getMyFriend(final boolean clean, final String searchName) {
        // Requests one page of members of mGroupId, filtered by searchName when it is not empty.
        // clean says whether to empty the rows first, and only the first page of a load passes
        // true.
        subscribe(StringRequest.getInstance().getRongGroupUserListInfo(mGroupId, "" + pagerNum, searchName), new HttpSubscriber<ConversationGroupMemberListBean>() {
            @Override
            public void onNext(final ConversationGroupMemberListBean groupMemberListBean) {
                //判断返回数据是否为空
                if (groupMemberListBean == null || groupMemberListBean.getGet_im_group_users_search_list_response() == null) {
                    // A missing response body shows the error view. Its retry restarts from page 1
                    // with the same search term.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            pagerNum = 1;
                            getMyFriend(true, searchName);
                        }
                    });

                } else {
                    // The rows are used only when the reported total is positive and the member
                    // list is present and non-empty. Otherwise the no-data view is shown.
                    if (Integer.parseInt(groupMemberListBean.getGet_im_group_users_search_list_response().getTotal_item()) > 0 && groupMemberListBean.getGet_im_group_users_search_list_response().getIm_group_users() != null && groupMemberListBean.getGet_im_group_users_search_list_response().getIm_group_users().getIm_group_user() != null &&
                            groupMemberListBean.getGet_im_group_users_search_list_response().getIm_group_users().getIm_group_user().size() > 0) {
                        // Search replies are applied only while the search box still has text, so
                        // a reply landing after the box was cleared cannot replace the restored
                        // full list. Replies for an empty term are always applied.
                        if (TextUtils.isEmpty(searchName) || !TextUtils.isEmpty(mEtSearch.getText().toString())) {
                            if (clean) {
                                mListBeen.clear();
                            }
                            List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> mList = groupMemberListBean.getGet_im_group_users_search_list_response().getIm_group_users().getIm_group_user();
                            for (ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean bean : mList) {
                                // The signed-in user, matched by the cached user_id, is left out
                                // of the rows, and only their avatar is kept.
                                if (!SosoliudaApp.getACache().getAsString("user_id").equals(bean.getUser_id())) {
                                    mListBeen.add(bean);
                                } else {
                                    myAvatar = bean.getAvatar();
                                }
                            }
                            // Only unfiltered loads refresh the saved list. It is copied again
                            // after each page from the growing rows, so after the last page it
                            // holds every listed member.
                            if (TextUtils.isEmpty(searchName)) {
                                savemListBeen.clear();
                                savemListBeen.addAll(mListBeen);
                            }
                            int total = Integer.parseInt(groupMemberListBean.getGet_im_group_users_search_list_response().getTotal_item());
                            // Paging continues while the total exceeds what the pages so far can
                            // hold. With a total of 450, page 1 leads to page 2 (450 > 200) and
                            // page 2 leads to page 3 (450 > 400). Page 3 stops (450 <= 600) and
                            // shows the list.
                            if (total > pagerNum * 200) {
                                pagerNum = pagerNum + 1;
                                getMyFriend(false, searchName);
                            } else {
                                mLoadingFv.delayShowContainer(true);
                                // Preselected ids reach the adapter only once all pages are in.
                                mAdapter.setChooseMember(mChooseMember);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        mLoadingFv.setNoInfo("暂无好友");
                        mLoadingFv.setNoShown(true);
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
                        pagerNum = 1;
                        getMyFriend(true, searchName);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // When the caller is PostMessageActivity, leaving by either back icon still
                // returns the checked ids and their avatars with result code 1401. Other callers
                // get no result.
                if ("PostMessageActivity".equals(fromClass)) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("already_choose_member", mCheckListBeen);
                    intent.putStringArrayListExtra("CHOOSE_USER_AVART", mChooseAvartMember);
                    setResult(1401, intent);
                }
                finish();
                break;
            case R.id.iv_bigBack:
                if ("PostMessageActivity".equals(fromClass)) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("already_choose_member", mCheckListBeen);
                    intent.putStringArrayListExtra("CHOOSE_USER_AVART", mChooseAvartMember);
                    setResult(1401, intent);
                }
                finish();
                break;
            case R.id.tv_confirm:
                // isFastClick filters out rapid repeated taps. For PostMessageActivity, confirm
                // returns the picks the same way the back icons do.
                if (!ToastUtils.isFastClick()) {
                    if ("PostMessageActivity".equals(fromClass)) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("already_choose_member", mCheckListBeen);
                        intent.putStringArrayListExtra("CHOOSE_USER_AVART", mChooseAvartMember);
                        setResult(1401, intent);
                        finish();
                        return;
                    }
                    // A selection of exactly one member is refused with a dialog. With none, the
                    // flow continues, but createGroup sends nothing because the joined id string
                    // is empty.
                    if (mCheckListBeen.size() == 1) {
                        UserDialog userDialog = new UserDialog(this);
                        userDialog.showSingleButtonDialog("至少选择两个成员进行操作", "好的");
                        return;
                    }
                    initGroupAvatar();
                }

                break;
            case R.id.ll_search:
                // Tapping the search bar focuses the field and toggles the soft keyboard.
                mEtSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    /**
     * 创建群聊
     */
    private void createGroup(final List<String> nameList, final List<String> userIdList, final String avatar) {
        // holdParams joins the ids and names with commas. An empty id string means no request is
        // sent, and if no names came through, the ids are used as the group name.
        final String usersId = holdParams(userIdList);
        String names = holdParams(nameList);
        if (!TextUtils.isEmpty(usersId)) {
            if (TextUtils.isEmpty(names)) {
                names = usersId;
            }

            // Names longer than 10 characters are cut to their first 11 characters plus "...". For
            // example, a 15-character joined name becomes its first 11 characters followed by
            // "...".
            if (names.length() > 10) {
                names = names.substring(0, 11) + "...";
            }

            final String finalNames = names;
            showLoading();
            // The confirm button is hidden while the request runs, so it cannot be tapped again.
            // It is shown again on every reply or error.
            mTvConfirm.setVisibility(View.GONE);
            subscribe(StringRequest.getInstance().createGroup(names, usersId, avatar), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(final UserResponse userResponse) {
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                    // A positive number_result is the new group's id. It is stored with the
                    // shortened name for updataInfo, a CREATE_GROUP_SUCCESS event with an empty
                    // payload is posted, and the greeting flow starts.
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                        groupName = finalNames;
                        groupId = userResponse.number_result_response.number_result + "";
                        EventBus.getDefault().post("", "CREATE_GROUP_SUCCESS");
                        createSuccess(userResponse.number_result_response.number_result + "", finalNames);
                    } else {
                        // Server errors show sub_msg when present, otherwise msg. A reply with
                        // neither a result nor an error object shows a generic server-error toast.
                        if (userResponse.error_response != null) {
                            if (userResponse.error_response.sub_msg != null) {
                                ToastUtils.toastShort(userResponse.error_response.sub_msg);
                            } else if (userResponse.error_response.msg != null) {
                                ToastUtils.toastShort(userResponse.error_response.msg);
                            }
                        } else {
                            ToastUtils.toastShort("服务器异常");
                        }


                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoading();
                    mTvConfirm.setVisibility(View.VISIBLE);
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    /***
     * 拼接群头像后创建群聊
     */
    private void initGroupAvatar() {
        // The avatar list is rebuilt on every confirm. Slot 0 holds the current user's avatar, or
        // an empty string as a placeholder, followed by the checked members' avatars in order; two
        // checked members give three entries.
        mCheckListAvatar.clear();

        if (!TextUtils.isEmpty(myAvatar) ) {
            mCheckListAvatar.add( myAvatar);
        } else {
            mCheckListAvatar.add("");
        }
        mCheckListAvatar.addAll(mChooseAvartMember);

        RongIMManager.getInstance().getGroupAvatar(this, mCheckListAvatar, new ObjectRequest.AvatarCallBack() {
            @Override
            public void resultData(final String avatar) {
                Log.d("luobo", "拼图：" + avatar);
                // createGroup changes views, so the combined avatar result is handed to the UI
                // thread before createGroup runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createGroup(mCheckListName, mCheckListBeen, avatar);

                    }
                });
            }
        });

    }

    /**
     * 修改群聊人群头像 和群名称
     *
     * @param avart
     */
    private void updataInfo(String avart) {
        // Needs the groupId and groupName set by a successful createGroup. It sends the given
        // avatar with an empty last argument, and only a positive result refreshes RongIM's cached
        // group info with the new name and image.
        subscribe(StringRequest.getInstance().updateRongGroupInfo(groupId, avart, groupName,"" ), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    Group group = new Group(groupId, groupName, Uri.parse(avart));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 创建群聊成功
     *
     * @param groupid
     */
    private void createSuccess(final String groupid, final String name) {
        // Posts a greeting text to the new group. Cancel, success and error all open the group
        // chat under the given name and close this screen, so the flow ends the same way even if
        // the greeting fails.
        RongIMManager.getInstance().setTextMessage(groupid, "大家好，新群已组建", "", Conversation.ConversationType.GROUP, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
                RongIMManager.getInstance().startGroupChat(GroupCreateFromGroupActivity.this, groupid, name, "");

                finish();
            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                RongIMManager.getInstance().startGroupChat(GroupCreateFromGroupActivity.this, groupid, name, "");
                finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                RongIMManager.getInstance().startGroupChat(GroupCreateFromGroupActivity.this, groupid, name, "");
                finish();
            }
        });
    }

    /**
     * 拼接参数
     */
    private String holdParams(List<String> valueList) {
        // Joins the values with commas and no trailing comma: ["a","b","c"] gives "a,b,c". Null or
        // empty input gives an empty string.
        String param = "";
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
        return param;

    }

    private void addIconView(final String userId, final String avart, final String name) {
        // Each checked member gets a chip in mLlusers. The chip is recorded in choseUserMap and
        // made clickable for removal, and updateIconViews then refreshes the count.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_member_layout, null);
        SimpleDraweeView iv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        FrescoUtils.loadImage(avart, iv);
        mLlusers.addView(itemView);
        choseUserMap.put(userId, itemView);
        cardListene(userId, avart, name, itemView);
        updateIconViews();

        // The scroll to the end is delayed 200 ms so the strip can take in the new chip first,
        // which keeps the newest pick in view.
        myHorizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                myHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 200);
    }

    private void deleteIconView(final String userId) {
        // Unchecking looks up the chip by id. An id with no chip only refreshes the label.
        View view = choseUserMap.get(userId);
        if (view != null) {
            mLlusers.removeView(view);
        }
        updateIconViews();
    }

    private void cardListene(final String userId, final String avart, final String name, final View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a chip drops the member from the three parallel lists at its index
                    // in the id list, so they stay aligned when members share a name or avatar.
                    // Preselected members are cleared entirely so the adapter stops forcing them
                    // checked.
                    mLlusers.removeView(view);
                    updateIconViews();
                    int index = mCheckListBeen.indexOf(userId);
                    mCheckListBeen.remove(index);
                    mCheckListName.remove(index);
                    mChooseAvartMember.remove(index);
                    mChooseMember.clear();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void updateIconViews() {

        // The chip count alone drives the strip and the label. Any chip shows the strip, hides the
        // search icon and shows a label such as "确定(3)" in the active colour; no chips restore the
        // idle state.
        if (mLlusers.getChildCount() > 0) {
            myHorizontalScrollView.setVisibility(View.VISIBLE);
            mIvSearch.setVisibility(View.GONE);
            mTvConfirm.setTextColor(getResources().getColor(R.color.c1a8be2));
            mTvConfirm.setText("确定(" + mLlusers.getChildCount() + ")");
        } else {
            mIvSearch.setVisibility(View.VISIBLE);
            myHorizontalScrollView.setVisibility(View.GONE);
            mTvConfirm.setTextColor(getResources().getColor(R.color.ccfcfcf));
            mTvConfirm.setText("确定");
        }
    }

    private void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
        // The animation runs only when the image holds an AnimationDrawable. start is skipped if
        // it is already running, and stop is skipped if it is not.
        if (mLoading.getDrawable() != null && (mLoading.getDrawable() instanceof AnimationDrawable)) {
            AnimationDrawable drawable = (AnimationDrawable) mLoading.getDrawable();
            if (!drawable.isRunning()) {
                drawable.start();
            }
        }
    }

    private void dismissLoading() {
        if (mLoading.getDrawable() != null && (mLoading.getDrawable() instanceof AnimationDrawable)) {
            AnimationDrawable drawable = (AnimationDrawable) mLoading.getDrawable();
            if (drawable.isRunning()) {
                drawable.stop();
            }
        }
        mProgress.setVisibility(View.GONE);

    }

    // 搜索输入停顿后再发起查询
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 111:
                    // Blank text after trimming is ignored. Otherwise the search starts again from
                    // page 1 with the rows cleared.
                    if (!TextUtils.isEmpty(msg.obj.toString().trim())) {
                        pagerNum = 1;
                        getMyFriend(true, msg.obj.toString());
                    }
                    break;

            }
        }
    };

    /**
     * Read from the UPDATE_MESSAGE_ID extra in initData.
     */
    String topicId = "";


    @Override
    protected void onDestroy() {
        // Removes any pending search message so it cannot start a request after the screen is
        // gone.
        mHandler.removeMessages(111);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Unlike the back icons, the system back key returns no result to any caller. It only
        // stops the loading animation and closes the screen.
        dismissLoading();
        finish();
    }
}
