/*
 * Runs the settings screen of a role group and handles its actions. initData reads the group's
 * details from a serialized circle object passed in the intent and wires the click handlers. It
 * then asks the RongIM manager for the conversation's notification status to set the mute icon,
 * and requests the member count. onClick opens the member list or the QR screen, starts a share,
 * toggles do-not-disturb, or, after confirmation, calls the exit service and returns to
 * MainActivity. Two ids from the circle object are kept apart: groupId addresses the chat
 * conversation, and mGroupId is used for the HTTP calls and the other screens.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.StrollCircleInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.simple.eventbus.EventBus;

/**
 * 功能描述：角色群设置
 */

public class RoleGroupActivity extends SosoBaseActivity implements View.OnClickListener {

    /**
     * These fields are filled and nulled by RoleGroupActivity$$ViewBinder, which refers to them by
     * name, so renaming or retyping one needs the same change there.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_member_list)
    TextView mTvMemberList;
    @BindView(R.id.al_member_list)
    AutoLinearLayout mAlMemberList;
    @BindView(R.id.al_group_share)
    AutoLinearLayout mAlGroupShare;
    @BindView(R.id.al_group_qrcode)
    AutoLinearLayout mAlGroupQRCode;
    @BindView(R.id.iv_msg_open)
    ImageView mIvMsgOpen;
    @BindView(R.id.btn_dissolve)
    Button mBtnDissolve;
    /**
     * Chat conversation id taken from group_id; when it is null or empty, the notification lookup
     * is skipped and the mute toggle only shows a failure toast.
     */
    private String groupId;

    private StrollCircleInfo strollCircleInfo;

    /**
     * Group id taken from groupid; it is sent with the member and exit requests and passed on to
     * the member list and QR screens.
     */
    private String mGroupId;
    private String mAvatar;
    private String mGroupName;
    /**
     * True pairs with NOTIFY and icon sz_icon_k, false with DO_NOT_DISTURB and sz_icon_g; it
     * starts true and stays so if the status lookup never runs.
     */
    private boolean isGet = true;//群消息

    public RoleGroupActivity() {
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_role_group);
    }

    @Override
    protected void initData() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The extra is read under the key circle_id and cast to StrollCircleInfo; the four
            // fields below are copied from it once and used for the rest of the screen.
            strollCircleInfo = (StrollCircleInfo) getIntent().getExtras().getSerializable("circle_id");
            groupId = strollCircleInfo.group_id;
            mGroupId = strollCircleInfo.groupid;
            mAvatar = strollCircleInfo.avatar;
            mGroupName = strollCircleInfo.name;
        }

        // The count stays hidden until getData receives a usable response, so nothing shows before
        // it is known.
        mTvMemberList.setVisibility(View.GONE);

        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.setting_group);

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAlMemberList.setOnClickListener(this);
        mAlGroupShare.setOnClickListener(this);
        mAlGroupQRCode.setOnClickListener(this);
        mIvMsgOpen.setOnClickListener(this);
        mBtnDissolve.setOnClickListener(this);

        // Runs only when a conversation id is present; otherwise isGet and the icon keep their
        // defaults.
        if (!TextUtils.isEmpty(groupId)) {
            // 获取当前会话的消息提醒状态
            RongIMManager.getInstance().isConversationNotificationStatus(groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    // Any status other than these two leaves isGet and the icon unchanged.
                    if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        isGet = false;
                        mIvMsgOpen.setImageResource(R.drawable.sz_icon_g);
                    } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                        isGet = true;
                        mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // On a failed lookup the screen assumes notifications are on.
                    isGet = true;
                    mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                }
            });
        }

        getData();
    }

    private void getData() {

        // Requests the group's users for mGroupId; only the totals are used here.
        subscribe(StringRequest.getInstance().getGroupUsers(mGroupId, "1"), new HttpSubscriber<GroupUserResponse>(this) {
            @Override
            public void onNext(GroupUserResponse responseResponse) {

                if (responseResponse != null && responseResponse.get_group_users_response != null) {
                    mTvMemberList.setVisibility(View.VISIBLE);
                    // Shows members over capacity; for example, totalitem 12 and maximum 50 give
                    // 12/50. A null response or inner object leaves the text hidden.
                    mTvMemberList.setText(responseResponse.get_group_users_response.totalitem + "/" + responseResponse.get_group_users_response.maximum);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al_member_list:// 查看成员
                Bundle bundle = new Bundle();
                bundle.putString("circle_id", mGroupId);
                JumperUtils.JumpTo(RoleGroupActivity.this, MemberListActivity.class, bundle);
                break;
            case R.id.al_group_share:// 群分享
                ShareUtil.shareFromCircle(this, strollCircleInfo);
                // Applies these enter and exit animations to the transition started by the share
                // call just before.
                this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            case R.id.al_group_qrcode:// 群二维码
                Bundle bd = new Bundle();
                bd.putString("groupId", mGroupId);
                bd.putString("groupAvatar", mAvatar);
                bd.putString("groupName", mGroupName);
                JumperUtils.JumpTo(RoleGroupActivity.this, QrCodeActivity.class, bd);
                break;
            case R.id.iv_msg_open:// 群消息免打扰
                // Taps that ToastUtils.isFastClick reports as too quick are ignored, so a double
                // tap cannot flip the state twice.
                if (!ToastUtils.isFastClick()) {
                    if (isGet) {
                        if (!TextUtils.isEmpty(groupId)) {
                            // The flag and icon are flipped right after this call, without waiting
                            // for any result from the manager.
                            RongIMManager.getInstance().setConversationNotificationStatus(groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                            isGet = false;
                            mIvMsgOpen.setImageResource(R.drawable.sz_icon_g);
                        } else {
                            ToastUtils.toastShort("操作失败，请稍后重试");
                        }
                    } else {
                        if (!TextUtils.isEmpty(groupId)) {
                            RongIMManager.getInstance().setConversationNotificationStatus(groupId, Conversation.ConversationNotificationStatus.NOTIFY);
                            isGet = true;
                            mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                        } else {
                            ToastUtils.toastShort("操作失败，请稍后重试");
                        }
                    }
                }
                break;
            case R.id.btn_dissolve:// 退出

                // The exit request is sent only when the dialog's listener fires, not when the
                // button itself is tapped.
                final UserDialog dialog = new UserDialog(this, 0);
                dialog.showGroupDissolveDialog("您确定要退出此溜达圈吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subscribe(StringRequest.getInstance().groupExit(mGroupId), new HttpSubscriber<FriendScoreResponse>(RoleGroupActivity.this, true) {
                            @Override
                            public void onNext(FriendScoreResponse friendScoreResponse) {
                                // A null response, a missing bool_result_response, or a
                                // bool_result other than the string true all count as failure; in
                                // each case the dialog stays shown.
                                if (friendScoreResponse == null) {
                                    ToastUtils.toastShort("操作失败，请稍后重试");
                                } else {
                                    if (friendScoreResponse.bool_result_response != null && "true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                        // Posts to EventBus subscribers under the tags
                                        // EXIT_GROUP_HOME and goback_home before navigating, so
                                        // listening screens can react to the exit.
                                        EventBus.getDefault().post("exitgroup", "EXIT_GROUP_HOME");
                                        EventBus.getDefault().post(Integer.valueOf(2), "goback_home");
                                        Intent intent = new Intent(RoleGroupActivity.this, MainActivity.class);
                                        // If MainActivity is already in the task, CLEAR_TOP closes
                                        // the activities above it, this one included, instead of
                                        // stacking a new copy.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        ToastUtils.toastShort("操作成功，已退出");
                                        dialog.dismiss();
                                    } else {
                                        ToastUtils.toastShort("操作失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base handler runs first, then a failure toast is shown; the
                                // dialog is not dismissed.
                                super.onError(t);
                                ToastUtils.toastShort("操作失败，请稍后重试");
                            }
                        });
                    }
                });
                break;
        }
    }
}
