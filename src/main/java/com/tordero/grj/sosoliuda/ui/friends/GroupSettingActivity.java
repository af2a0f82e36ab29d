/*
 * Screen showing settings for one chat group, identified by the intent's "touserid" extra, and
 * routing the user to related screens. Each onResume fetches the group record and the latest
 * circle topic. The group callback stores the record, fills the header, switches the layout
 * between plain group and group bound to a circle (sg_id above 0), then fills member icons. The
 * quit button picks one of four confirmations from bound state and ownership, and leaves or
 * dissolves the group or circle through server calls. After a successful leave or dissolve it
 * removes the RongIM conversation and posts an EventBus event.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupInfoBean;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.conversation.SearchListActivity;
import com.tordero.grj.sosoliuda.ui.friends.card.CircleDynamicActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.CommonDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Handles every click on this screen itself; the listeners are attached in initData, and onClick
 * dispatches on the clicked view's id.
 */
public class GroupSettingActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mivBack;
    @BindView(R.id.iv_bigBack)
    ImageView mivBigBack;
    @BindView(R.id.iv_end)
    ImageView mivEnd;
    @BindView(R.id.ll_bind_circle)
    AutoLinearLayout mAllBindCircleNotice;
    @BindView(R.id.rl_user_info)
    AutoRelativeLayout mArlUserInfo;
    @BindView(R.id.sdv_head)
    SimpleDraweeView mSdvHead;
    @BindView(R.id.tv_user_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_say)
    TextView mTvGroupSay;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.rl_check_all_member)
    AutoRelativeLayout mArlCheckAllMember;
    @BindView(R.id.ll_group_icon)
    AutoLinearLayout mAllGroupMemberIcon;
    @BindView(R.id.tv_invite_line)
    TextView mTvinviteLine;
    @BindView(R.id.all_invite_member)
    AutoLinearLayout mAllInviteMember;
    @BindView(R.id.all_find_chatting_records)
    AutoLinearLayout mAllFindChattingRecords;
    @BindView(R.id.all_create_group_chat)
    AutoLinearLayout mAllCreateGroupChat;
    @BindView(R.id.all_report)
    AutoLinearLayout mAllReport;
    @BindView(R.id.tv_quit)
    TextView mTvQuit;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.tv_quan_line)
    TextView mTvquanLine;
    @BindView(R.id.circle_ll_quan)
    AutoLinearLayout mllquan;
    @BindView(R.id.ll_message_data)
    AutoLinearLayout mllMessageData;
    @BindView(R.id.circle_fresco_quan)
    SimpleDraweeView mMessageAvart;
    @BindView(R.id.tv_accessory_num)
    TextView mAccessNum;
    @BindView(R.id.tv_message_title)
    TextView mMessagetitle;
    @BindView(R.id.circle_quan_member)
    TextView mMessageMember;
    @BindView(R.id.circle_quan_count)
    TextView mMessageMemberCount;
    @BindView(R.id.tv_noMessage)
    TextView mNoMessage;
    /**
     * Group id read from the intent; it serves as the RongIM conversation target, as the group id
     * in server calls, and as circle_id when opening circle detail.
     */
    private String targetId;
    /**
     * Only forwarded unchanged to the chat-record search screen.
     */
    private String channeltype;
    /**
     * Set by initBindCircle from the fetched record and read by clicks and initUserInfo; false
     * until the first fetch succeeds.
     */
    private boolean hasBindCircle = false;
    /**
     * Last fetched group record; null until getData succeeds, so isOwner returns false and several
     * clicks skip member data before then.
     */
    private ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean mImGroupBean;
    private CommonDialog commonDialog;
    /**
     * Member count from the last fetch; -1 means no member list has been loaded yet.
     */
    private int memberNum = -1;
    /**
     * Circle id, set only when the fetched sg_id parses above 0; exitCircle and dismissCircle do
     * nothing while it is empty.
     */
    private String sg_id;

    @Override
    protected void initUI() {
        // Only the layout is set here; the bound view fields are first used in initData, so they
        // must be bound by the time it runs.
        setContentView(R.layout.activity_group_setting);
    }

    @Override
    protected void initData() {
        // Both extras may be absent, leaving the fields null; nothing here checks them before the
        // first fetch.
        targetId = getIntent().getStringExtra("touserid");
        channeltype = getIntent().getStringExtra("channeltype");
        // mivEnd is not given a listener, so only the views listed here reach onClick.
        mivBack.setOnClickListener(this);
        mivBigBack.setOnClickListener(this);
        mAllBindCircleNotice.setOnClickListener(this);
        mArlUserInfo.setOnClickListener(this);
        mArlCheckAllMember.setOnClickListener(this);
        mAllInviteMember.setOnClickListener(this);
        mAllFindChattingRecords.setOnClickListener(this);
        mAllCreateGroupChat.setOnClickListener(this);
        mAllReport.setOnClickListener(this);
        mTvQuit.setOnClickListener(this);
        mllquan.setOnClickListener(this);
    }

    /**
     * Switches the visible rows between the two group modes. A bound circle shows the circle
     * notice and circle row, hides the invite row, and puts the bind_circle drawable after the
     * name. An unbound group does the reverse and clears that drawable.
     */
    private void initBindCircle(boolean hasBind) {
        if (hasBind) {
            hasBindCircle = true;
            mivEnd.setVisibility(View.GONE);
            mAllBindCircleNotice.setVisibility(View.VISIBLE);
            mTvinviteLine.setVisibility(View.GONE);
            mAllInviteMember.setVisibility(View.GONE);
            mTvquanLine.setVisibility(View.VISIBLE);
            mllquan.setVisibility(View.VISIBLE);
            mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.bind_circle), null);

            // isOwner reads mImGroupBean, which getData assigns before calling this method;
            // non-owners keep the quit label from the layout.
            if (isOwner()) {
                mTvQuit.setText("解散溜达圈");

            }

        } else {
            hasBindCircle = false;
            mivEnd.setVisibility(View.VISIBLE);
            mAllBindCircleNotice.setVisibility(View.GONE);
            mTvinviteLine.setVisibility(View.VISIBLE);
            mAllInviteMember.setVisibility(View.VISIBLE);
            mTvquanLine.setVisibility(View.GONE);
            mllquan.setVisibility(View.GONE);
            mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            if (isOwner()) {
                mTvQuit.setText("解散群组");

            }
        }
    }

    /**
     * 获取消息列表信息
     */
    private void getMessageList() {
        // Requests topic page "1" for this group. The first topic fills the message row; an empty
        // or missing topic list, or a failed request, shows the no-message text instead. A null
        // response body changes nothing.
        subscribe(StringRequest.getInstance().getCircleSpace(targetId, "1", ""), new HttpSubscriber<CircleSpaceBean>() {
            @Override
            public void onNext(CircleSpaceBean circlespaceBean) {
                if (circlespaceBean != null && circlespaceBean.get_chat_topic_list_response != null) {
                    CircleSpaceBean.GetChatTopicListResponseBean chatTopicListResponseBean = circlespaceBean.get_chat_topic_list_response;
                    if (chatTopicListResponseBean.chat_topics != null && chatTopicListResponseBean.chat_topics.chat_topic != null) {
                        List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> list
                                = chatTopicListResponseBean.chat_topics.chat_topic;
                        if (list.size() > 0) {
                            initMessageView(list.get(0));
                        } else {
                            mllMessageData.setVisibility(View.GONE);
                            mNoMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mllMessageData.setVisibility(View.GONE);
                        mNoMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mllMessageData.setVisibility(View.GONE);
                mNoMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 初始化消息栏
     *
     * @param chatTopicBean
     */
    private void initMessageView(CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chatTopicBean) {
        // Makes the message row visible and hides the no-message text before filling the row,
        // since an earlier fetch may have left them the other way round.
        mllMessageData.setVisibility(View.VISIBLE);
        mNoMessage.setVisibility(View.GONE);
        // The topic's first image becomes the thumbnail; with no images, the bundled message_icon
        // is loaded so the row is never left blank.
        if (chatTopicBean.images != null && chatTopicBean.images.image != null && chatTopicBean.images.image.size() > 0) {
            String avart = chatTopicBean.images.image.get(0).data;
            FrescoUtils.loadImage(avart, mMessageAvart);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.message_icon, mMessageAvart);
        }
        // The attachment count appears only when files exist, for example three files show "3";
        // with no files the view's visibility is not touched here.
        if (chatTopicBean.files != null && chatTopicBean.files.file != null && chatTopicBean.files.file.size() > 0) {
            int num = chatTopicBean.files.file.size();
            mAccessNum.setVisibility(View.VISIBLE);
            mAccessNum.setText(num + "");
        }
        mMessagetitle.setText(chatTopicBean.title);
        if (chatTopicBean.participator != null) {
            if (chatTopicBean.participator.getUsers() != null) {
                if (chatTopicBean.participator.getUsers().getUser() != null) {
                    List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean>
                            userBeanList = chatTopicBean.participator.getUsers().getUser();
                    String s = "";
                    // Joins participant real names with " | " and no trailing separator, for
                    // example A, B, C gives "A | B | C".
                    for (int i = 0; i < userBeanList.size(); i++) {
                        CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ParticipatorBean.UsersBean.UserBean
                                bean = userBeanList.get(i);
                        s += bean.getReal_name();
                        if (i != userBeanList.size() - 1) {
                            s += " | ";
                        }
                    }
                    mMessageMember.setText(s);
                }
            }
            // The count label is appended with its suffix, for example a count of 5 becomes "5"
            // plus the suffix, and it is hidden when the count is null.
            if (chatTopicBean.participator.getCount() != null) {
                mMessageMemberCount.setVisibility(View.VISIBLE);
                mMessageMemberCount.setText(chatTopicBean.participator.getCount() + "人参与");
            }else {
                mMessageMemberCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading state, then refetches both the group record and the topic list on
        // every resume, so returning from a sub-screen reflects changes made there.
        mLoadingFv.setProgressShown(true);
        getData();
        getMessageList();
    }

    /**
     * True only when the group record is loaded and the cached "user_id" equals the record's
     * creator id; it returns false before the first fetch succeeds.
     */
    private boolean isOwner() {
        boolean owner = false;
        if (mImGroupBean != null) {
            String groupOwner = mImGroupBean.getCreator_id();
            String userId = SosoliudaApp.getACache().getAsString("user_id");
            if (userId.equals(groupOwner)) {
                owner = true;
            }

        }
        return owner;
    }

    /**
     * Shows the check-all-members row and at most six avatars, for example ten URLs give six icon
     * views; an empty or null list hides the row.
     */
    private void initMemberIcon(List<String> listUrl) {
        if (listUrl != null && listUrl.size() != 0) {
            mArlCheckAllMember.setVisibility(View.VISIBLE);
            List<View> viewList = new ArrayList<>();
            for (int i = 0; i < listUrl.size(); i++) {
                if (i < 6) {
                    View itemView = LayoutInflater.from(this).inflate(R.layout.item_member_icon_layout, null);
                    SimpleDraweeView iv = itemView.findViewById(R.id.sdv_icon);
                    FrescoUtils.loadImage(listUrl.get(i), iv);
                    viewList.add(itemView);
                }
            }
            addIconView(viewList);
        } else {
            mArlCheckAllMember.setVisibility(View.GONE);
        }

    }

    /**
     * Existing icons are removed first, so each resume replaces the icons instead of appending
     * another set; the six-item cap is applied again here.
     */
    private void addIconView(List<View> viewList) {
        if (viewList != null && viewList.size() != 0) {
            mAllGroupMemberIcon.removeAllViews();
            for (int i = 0; i < viewList.size(); i++) {
                if (i < 6) {
                    View view = viewList.get(i);
                    mAllGroupMemberIcon.addView(view);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the circle feed with the group id, circle id, name and avatar, on pager page 1
            // with role 2; mImGroupBean is dereferenced without a null check.
            case R.id.circle_ll_quan:
                Bundle circleBundle = new Bundle();
                circleBundle.putString("touserid", targetId);
                circleBundle.putString("sgId", sg_id);
                circleBundle.putString("groupName", mImGroupBean.getGroup_name());
                circleBundle.putString("groupAvart", mImGroupBean.getAvatar());
                circleBundle.putInt("PagerNum", 1);
                circleBundle.putInt("myRole", 2);
                JumperUtils.JumpTo(this, CircleDynamicActivity.class, circleBundle);
                break;
            case R.id.iv_bigBack:
                finish();
                break;
            // This screen is finished before circle detail opens with the group id as circle_id
            // and back set true, so it is not kept on the stack.
            case R.id.ll_bind_circle:
                finish();
                Bundle bindCircleBundle = new Bundle();
                bindCircleBundle.putString("circle_id", targetId);
                bindCircleBundle.putBoolean("back", true);
                JumperUtils.JumpTo(this, CircleDetailAFActivity.class, bindCircleBundle);
                break;
            case R.id.rl_user_info:

                // In a bound group the header opens circle detail just as the notice row does;
                // otherwise it opens group info with the whole record, which is passed as a
                // Serializable.
                if (hasBindCircle) {
                    finish();
                    Bundle circleInfoBundle = new Bundle();
                    circleInfoBundle.putString("circle_id", targetId);
                    circleInfoBundle.putBoolean("back", true);
                    JumperUtils.JumpTo(this, CircleDetailAFActivity.class, circleInfoBundle);
                } else {
                    Bundle groupInfoBundle = new Bundle();
                    groupInfoBundle.putSerializable("groupInfo", mImGroupBean);
                    groupInfoBundle.putString("targetId", targetId);
                    JumperUtils.JumpTo(this, GroupInfoActivity.class, groupInfoBundle);
                }
                break;
            case R.id.rl_check_all_member:
                lookAllMember();
                break;
            case R.id.all_invite_member:
                Bundle inviteBundle = new Bundle();
                ArrayList<String> userIdList = new ArrayList<>();
                // Collects every current member id so the invite screen receives the existing
                // members; with no record loaded, an empty list is sent.
                if (mImGroupBean != null && mImGroupBean.getGroup_users() != null) {
                    if (mImGroupBean.getGroup_users().getGroup_user() != null) {
                        List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> list = mImGroupBean
                                .getGroup_users().getGroup_user();
                        for (ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean bean : list) {
                            userIdList.add(bean.getUser_id());
                        }
                    }
                }
                inviteBundle.putStringArrayList("invite_friend_group_member", userIdList);
                inviteBundle.putString("groupId", targetId);
                inviteBundle.putString("typeId", "2");
                JumperUtils.JumpTo(this, GroupInviteMoreFriendActivity.class, inviteBundle);
                break;
            case R.id.all_find_chatting_records:
                Bundle recordsBundle = new Bundle();
                recordsBundle.putString("touserid", targetId);
                recordsBundle.putString("channeltype", channeltype);
                JumperUtils.JumpTo(this, SearchListActivity.class, recordsBundle);
                break;
            case R.id.all_create_group_chat:
                // isFastClick guards against opening the create screen twice from repeated taps.
                if (!ToastUtils.isFastClick()) {
                    Bundle createBundle = new Bundle();
                    createBundle.putString("touserid", targetId);
                    createBundle.putString("fromClass", "GroupSettingActivity");
                    JumperUtils.JumpTo(this, GroupCreateFromGroupActivity.class, createBundle);
                }
                break;
            case R.id.all_report:
                // Only shows a toast; no report request is sent.
                ToastUtils.toastShort("举报");
                break;
            case R.id.tv_quit:
                commonDialog = new CommonDialog.CommonDialogBuilder(this).create();
                // Chooses among four confirmations: a circle owner dissolves the circle, a circle
                // member leaves the circle, a group owner dissolves the group, and a group member
                // leaves the group. Every action runs only when the user confirms.
                if (hasBindCircle) {
                    if (isOwner()) {
                        new CommonDialog.CommonDialogBuilder(this)
                                .title("解散提醒")
                                .content("您是圈主哦，请问您是\n要将该圈解散吗？")
                                .confrim("是")
                                .cancle("否")
                                .create()
                                .show(new CommonDialog.OnDialogChoseListener() {
                                    @Override
                                    public void isConfirm(boolean isConfirm) {
                                        if (isConfirm) {
                                            dismissCircle();
                                        }
                                    }
                                });
                    } else {
                        new CommonDialog.CommonDialogBuilder(this)
                                .title("退出提醒")
                                .content("该群组已关联溜达圈，退出群组后,相应的溜达圈也将退出")
                                .confrim("是")
                                .cancle("否")
                                .create()
                                .show(new CommonDialog.OnDialogChoseListener() {
                                    @Override
                                    public void isConfirm(boolean isConfirm) {
                                        if (isConfirm) {
                                            exitCircle();
                                        }
                                    }
                                });
                    }


                } else {
                    if (isOwner()) {
                        new CommonDialog.CommonDialogBuilder(this)
                                .title("解散提醒")
                                .content("您是群主哦，请问您是\n要将该群解散吗？")
                                .confrim("是")
                                .cancle("否")
                                .create()
                                .show(new CommonDialog.OnDialogChoseListener() {
                                    @Override
                                    public void isConfirm(boolean isConfirm) {
                                        if (isConfirm) {
                                            dismissGroup();
                                        }
                                    }
                                });
                    } else {
                        new CommonDialog.CommonDialogBuilder(this)
                                .title("退出提醒")
                                .content("确定退出该群组吗？")
                                .confrim("是")
                                .cancle("否")
                                .create()
                                .show(new CommonDialog.OnDialogChoseListener() {
                                    @Override
                                    public void isConfirm(boolean isConfirm) {
                                        if (isConfirm) {
                                            // A member leaving a group whose loaded count is three
                                            // or fewer also triggers dissolution after leaving,
                                            // for example memberNum 3 calls exitGroup(true). A
                                            // larger count, or -1 when no member list is loaded,
                                            // only leaves.
                                            if (memberNum != -1) {
                                                if (memberNum <= 3) {
                                                    exitGroup(true);
                                                } else {
                                                    exitGroup(false);
                                                }
                                            } else {
                                                exitGroup(false);
                                            }

                                        }
                                    }
                                });
                    }

                }

                break;
        }
    }

    /**
     * 退组用户
     *
     * @param dissmiss if true 解散，else 退出群
     */
    private void exitGroup(final boolean dissmiss) {
        // Removes the cached user from the group on the server; an empty targetId sends nothing.
        if (!TextUtils.isEmpty(targetId)) {
            subscribe(StringRequest.getInstance().quiteGroupUser(targetId, SosoliudaApp.getACache().getAsString("user_id")), new HttpSubscriber<UserResponse>(this, true) {
                @Override
                public void onNext(UserResponse userResponse) {
                    // A number_result above 0 means success. Otherwise the error's sub_msg is
                    // preferred over msg, and a response with neither result nor error shows a
                    // generic server message.
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {

                        // With dissmiss set, the success path goes straight to dismissGroup, which
                        // does its own conversation removal, event post and navigation.
                        if (dissmiss) {
                            dismissGroup();
                        } else {
                            // The RongIM conversation is removed and the "EXIT_OR_DISMISS" tagged
                            // event is posted before finishing, so listeners can refresh their
                            // lists.
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, null);
                            EventBus.getDefault().post("exitOrDissmiss", "EXIT_OR_DISMISS");
                            ToastUtils.toastShort("操作成功，已退出");
                            finish();
                        }

                    } else if (userResponse.error_response != null) {
                        if (userResponse.error_response.sub_msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.sub_msg);
                        } else if (userResponse.error_response.msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.msg);
                        }
                    } else {
                        ToastUtils.toastShort("服务器异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    /**
     * 解散群组
     */
    private void dismissGroup() {
        if (!TextUtils.isEmpty(targetId)) {
            // Dissolves the group on the server, using the same success and error reading as
            // exitGroup.
            subscribe(StringRequest.getInstance().dismissGroupUser(targetId), new HttpSubscriber<UserResponse>(this, true) {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                        EventBus.getDefault().post("exitOrDissmiss", "EXIT_OR_DISMISS");
                        ToastUtils.toastShort("操作成功，群组已解散");
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, null);
                        // SINGLE_TOP with CLEAR_TOP returns to an existing MainActivity in the
                        // task and closes every screen above it, then this one finishes too.
                        Intent intent = new Intent(GroupSettingActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (userResponse.error_response != null) {
                        if (userResponse.error_response.sub_msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.sub_msg);
                        } else if (userResponse.error_response.msg != null) {
                            ToastUtils.toastShort(userResponse.error_response.msg);
                        }
                    } else {
                        ToastUtils.toastShort("服务器异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    private void exitCircle() {
        // Leaves the bound circle by its sg_id; the server result counts as success only when
        // bool_result is the string "true", and any other outcome shows the same failure toast.
        if (!TextUtils.isEmpty(sg_id)) {
            subscribe(StringRequest.getInstance().groupExit(sg_id), new HttpSubscriber<FriendScoreResponse>(this, true) {
                @Override
                public void onNext(FriendScoreResponse friendScoreResponse) {
                    if (friendScoreResponse == null) {
                        ToastUtils.toastShort("操作失败，请稍后重试");
                    } else if (friendScoreResponse.bool_result_response != null && "true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                        // Leaving the circle also removes the group conversation locally and posts
                        // the same exit event as leaving a plain group.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, null);
                        EventBus.getDefault().post("exitOrDissmiss", "EXIT_OR_DISMISS");
                        ToastUtils.toastShort("操作成功，已退出");
                        finish();
                    } else {
                        ToastUtils.toastShort("操作失败，请稍后重试");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastShort("操作失败，请稍后重试");
                }
            });
        }
    }


    private void dismissCircle() {
        // Dissolves the bound circle by sg_id with the same "true" check as exitCircle, then
        // removes the group conversation and posts the exit event.
        if (!TextUtils.isEmpty(sg_id)) {
            subscribe(StringRequest.getInstance().deleteGroup(sg_id), new HttpSubscriber<FriendScoreResponse>(this, true) {
                @Override
                public void onNext(FriendScoreResponse friendScoreResponse) {
                    if (friendScoreResponse == null) {
                        ToastUtils.toastShort("操作失败，请稍后重试");
                    } else if (friendScoreResponse.bool_result_response != null && "true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                        Log.d("luobo","发送群解散消息");
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, null);
                        EventBus.getDefault().post("exitOrDissmiss", "EXIT_OR_DISMISS");
                        ToastUtils.toastShort("操作成功，圈子已解散");
                        finish();
                    } else {
                        ToastUtils.toastShort("操作失败，请稍后重试");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastShort("操作失败，请稍后重试");
                }
            });
        }
    }

    /**
     * 查看所有成员
     */
    private void lookAllMember() {
        // A bound circle lists members by sg_id through the circle member screen, and only once
        // the record is loaded. A plain group opens the group member list in look mode, adding the
        // owner id when it is known.
        if (hasBindCircle) {//绑定了圈子
            if (mImGroupBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("circle_id", mImGroupBean.getSg_id());
                JumperUtils.JumpTo(this, MemberListActivity.class, bundle);
            }
        } else { //没绑定圈子
            Bundle bundle = new Bundle();
            bundle.putString("touserid", targetId);
            bundle.putString("group_member_list_type", "group_member_list_type_look");
            if (mImGroupBean != null) {
                if (!TextUtils.isEmpty(mImGroupBean.getCreator_id())) {
                    bundle.putString("group_owner_id", mImGroupBean.getCreator_id());
                }
            }
            JumperUtils.JumpTo(this, GroupMemberListActivity.class, bundle);
        }

    }

    private void getData() {
        // Loads the group record. A present record shows the content. A response carrying
        // error_response shows its sub_msg as the empty state. Any other response, or a failed
        // request, shows the error view, whose retry shows progress and calls getData again.
        subscribe(StringRequest.getInstance().getRongGroupInfo(targetId),
                new HttpSubscriber<ConversationGroupInfoBean>() {
                    @Override
                    public void onNext(ConversationGroupInfoBean conversationGroupInfoBean) {
                        if (conversationGroupInfoBean != null && conversationGroupInfoBean.getGet_im_group_response() != null &&
                                conversationGroupInfoBean.getGet_im_group_response().getIm_group() != null) {
                            mLoadingFv.setContainerShown(true, View.VISIBLE);
                            ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean imGroupBean = conversationGroupInfoBean
                                    .getGet_im_group_response().getIm_group();
                            // The record is stored before initBindCircle, because its isOwner
                            // check reads mImGroupBean.
                            mImGroupBean = imGroupBean;
                            ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean groupUsersBean = imGroupBean.getGroup_users();
                            initGroupInfo(imGroupBean);
                            // sg_id above 0 marks a bound circle, for example "12" binds and "0"
                            // does not. This must run before initUserInfo, which reads
                            // hasBindCircle.
                            if (Integer.parseInt(imGroupBean.getSg_id()) > 0) {
                                initBindCircle(true);
                                sg_id = imGroupBean.getSg_id();
                            } else {
                                initBindCircle(false);
                            }
                            if (groupUsersBean != null) {
                                initUserInfo(groupUsersBean);
                            }
                        } else if (conversationGroupInfoBean != null && conversationGroupInfoBean.error_response != null) {
                            String errorMessage = conversationGroupInfoBean.error_response.sub_msg;
                            mLoadingFv.setNoInfo(errorMessage);
                            mLoadingFv.setNoShown(true);
                        } else {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingFv.setProgressShown(true);
                                    getData();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingFv.setProgressShown(true);
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * Fills the header from the record; an empty notice is shown as an empty string so a notice
     * from an earlier fetch does not remain.
     */
    private void initGroupInfo(ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean imGroupBean) {
        FrescoUtils.loadImage(imGroupBean.getAvatar(), mSdvHead);
        mTvGroupName.setText(imGroupBean.getGroup_name());
        if (!TextUtils.isEmpty(imGroupBean.getNotice())) {
            mTvGroupSay.setText(imGroupBean.getNotice());
        } else {
            mTvGroupSay.setText("");
        }

    }


    /**
     * With no member list it returns early, leaving memberNum unchanged. Otherwise the count is
     * shown out of 200, for example 37 members show "37/200".
     */
    private void initUserInfo(ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean groupUsersBean) {
        if (groupUsersBean.getGroup_user() == null) {
            return;
        }
        mTvMemberNum.setText(groupUsersBean.getGroup_user().size() + "/200");
        memberNum = groupUsersBean.getGroup_user().size();
        //设置群成员头像
        List<ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUserBean> userBeanList = groupUsersBean.getGroup_user();
        if (userBeanList != null) {
            List<String> stringList = new ArrayList<>();
            ArrayList<String> userIdList = new ArrayList<>();
            for (int i = 0; i < userBeanList.size(); i++) {
                stringList.add(groupUsersBean.getGroup_user().get(i).getAvatar());
                userIdList.add(groupUsersBean.getGroup_user().get(i).getUser_id());
            }
            // Every member avatar is collected, but initMemberIcon shows only the first six.
            initMemberIcon(stringList);
            // Only an unbound group rebuilds its combined avatar from member avatars, so this runs
            // on each successful fetch for such a group.
            if (!hasBindCircle) {
                initGroupAvatar(stringList);
            }
            // The circle row set visible by initBindCircle stays visible only when the cached user
            // is among the members; otherwise it is hidden again.
            if (hasBindCircle && userIdList.contains(SosoliudaApp.getACache().getAsString("user_id"))) {
                mTvquanLine.setVisibility(View.VISIBLE);
                mllquan.setVisibility(View.VISIBLE);
            } else {
                mTvquanLine.setVisibility(View.GONE);
                mllquan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取群头像组合头像
     * @param avatarList
     */
    private void initGroupAvatar(List<String> avatarList) {
        if (avatarList != null && avatarList.size() != 0) {
            // RongIMManager composes one avatar from the member list and hands back its address,
            // which updataInfo then saves; an empty list skips both steps.
            RongIMManager.getInstance().getGroupAvatar(this, avatarList, new ObjectRequest.AvatarCallBack() {
                @Override
                public void resultData(String avatar) {
                    updataInfo(avatar);
                }
            });
        }

    }


    /**
     * 更新群头像
     * @param avart
     */
    private void updataInfo(final String avart) {
        // Saves the new avatar together with the current name and notice, with an empty notice
        // sent as an empty string. It relies on mImGroupBean, which getData sets before this path
        // runs.
        subscribe(StringRequest.getInstance().
                        updateRongGroupInfo(targetId, avart, mImGroupBean.getGroup_name(), TextUtils.isEmpty(mImGroupBean.getNotice()) ? ""
                                : mImGroupBean.getNotice()),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {

                            // Only after the server accepts the update are RongIM's cached group
                            // info and this screen's header refreshed with the new avatar.
                            Group group = new Group(targetId, mImGroupBean.getGroup_name(), Uri.parse(avart));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                            FrescoUtils.loadImage(avart, mSdvHead);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Closes this screen when an event tagged "CREATE_GROUP_SUCCESS" is delivered to this object
     * through EventBus.
     */
    @Subscriber(tag = "CREATE_GROUP_SUCCESS")
    public void createGroup(String string) {
        finish();
    }
}
