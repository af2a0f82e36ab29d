/*
 * Settings screen for a circle: it shows the member count, toggles do-not-disturb on the circle's
 * IM conversation, opens the edit, member, verification and QR code screens, shares the circle,
 * and dissolves it after confirmation. initData picks the circle from the intent or the cache,
 * wires one click handler for every row, asks RongIMManager for the current notification status,
 * and then loads the member count through getData. Two ids are kept apart: groupId for the IM
 * conversation and the QR code, and mGroupId for HTTP requests. getData runs again whenever an
 * event tagged KICK_OUT or apply_circle is delivered.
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
import com.tordero.grj.sosoliuda.SosoliudaApp;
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
import org.simple.eventbus.Subscriber;

/**
 * 圈子设置界面
 */
public class CircleSettingActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.al_info_revise)
    AutoLinearLayout mAlInfoRevise;
    @BindView(R.id.tv_member_list)
    TextView mTvMemberList;
    @BindView(R.id.al_member_list)
    AutoLinearLayout mAlMemberList;
    @BindView(R.id.al_group_share)
    AutoLinearLayout mAlGroupShare;
    @BindView(R.id.al_group_qrcode)
    AutoLinearLayout al_group_qrcode;
    @BindView(R.id.al_member_shenhe)
    AutoLinearLayout mAlMemberShenhe;
    @BindView(R.id.activity_circle_setting)
    AutoLinearLayout mActivityCircleSetting;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_msg_open)
    ImageView mIvMsgOpen;
    @BindView(R.id.btn_dissolve)
    Button mBtnDissolve;
    //分享使用的数据对象
    private StrollCircleInfo strollCircleInfo;
    //会话及二维码使用的群组ID
    private String groupId;
    //接口请求使用的圈子ID，默认取缓存
    private String mGroupId;
    private String mAvatar;
    private String mGroupName;
    /**
     * True means the conversation notifies and shows sz_icon_k; false means do-not-disturb and
     * shows sz_icon_g. It starts true until the status query answers.
     */
    private boolean isGet = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_setting);
    }

    @Override
    protected void initData() {
        // The cached id is used only when the intent has no extras; otherwise it is replaced by
        // the circle's groupid below.
        mGroupId = SosoliudaApp.getACache().getAsString("my_circle_id");
        if (getIntent() != null && getIntent().getExtras() != null) {
            strollCircleInfo = (StrollCircleInfo) getIntent().getExtras().getSerializable("circle_id");
            groupId = strollCircleInfo.group_id;
            mGroupId = strollCircleInfo.groupid;

            mAvatar = strollCircleInfo.avatar;
            mGroupName = strollCircleInfo.name;
        }

        // Stays hidden until getData gets a response that has member data.
        mTvMemberList.setVisibility(View.GONE);

        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.setting_group);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAlInfoRevise.setOnClickListener(this);
        mAlMemberList.setOnClickListener(this);
        mAlGroupShare.setOnClickListener(this);
        al_group_qrcode.setOnClickListener(this);
        mAlMemberShenhe.setOnClickListener(this);
        mIvMsgOpen.setOnClickListener(this);
        mBtnDissolve.setOnClickListener(this);

        // With no conversation id the query is skipped, so isGet stays true and the icon keeps its
        // layout default.
        if (!TextUtils.isEmpty(groupId)) {
            //查询免打扰状态
            RongIMManager.getInstance().isConversationNotificationStatus(groupId, new RongIMClient.ResultCallback<Conversation
                    .ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    // A status other than these two leaves both isGet and the icon unchanged.
                    if (conversationNotificationStatus == Conversation
                            .ConversationNotificationStatus.DO_NOT_DISTURB) {
                        isGet = false;
                        mIvMsgOpen.setImageResource(R.drawable.sz_icon_g);
                    } else if (conversationNotificationStatus == Conversation
                            .ConversationNotificationStatus.NOTIFY) {
                        isGet = true;
                        mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // If the query fails, the toggle is shown as notifying, so the next tap
                    // switches to do-not-disturb.
                    isGet = true;
                    mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                }
            });
        }

        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改信息
            case R.id.al_info_revise:
                // This bundle carries only the isNew flag, set to notnew; no circle id is passed.
                Bundle bundle = new Bundle();
                bundle.putString("isNew", "notnew");
                JumperUtils.JumpTo(CircleSettingActivity.this, CreateDetailActivity.class,
                        bundle);
                break;
            //圈子成员
            case R.id.al_member_list:
                JumperUtils.JumpTo(CircleSettingActivity.this, CircleListActivity.class);
                break;
            //成员申核
            case R.id.al_member_shenhe:
                JumperUtils.JumpTo(CircleSettingActivity.this, MemberVerifyActivity.class);
                break;
            //分享通道
            case R.id.al_group_share:
                //直接分享出去
                ShareUtil.shareFromCircle(CircleSettingActivity.this, strollCircleInfo);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            //二维码
            case R.id.al_group_qrcode:
                Bundle qrcodeBundle = new Bundle();
                qrcodeBundle.putString("groupId", groupId);
                qrcodeBundle.putString("groupAvatar", mAvatar);
                qrcodeBundle.putString("groupName", mGroupName);
                JumperUtils.JumpTo(CircleSettingActivity.this, QrCodeActivity.class, qrcodeBundle);
                break;

            case R.id.iv_msg_open:
                // Taps that ToastUtils.isFastClick flags are ignored, so a quick double tap cannot
                // flip the state twice.
                if (!ToastUtils.isFastClick()) {
                    // The new status is sent without a callback, so isGet and the icon change
                    // right away whether or not the IM call succeeds.
                    if (isGet) {
                        if (!TextUtils.isEmpty(groupId)) {
                            RongIMManager.getInstance().setConversationNotificationStatus(groupId,
                                    Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                            isGet = false;
                            mIvMsgOpen.setImageResource(R.drawable.sz_icon_g);
                        } else {
                            // Without a conversation id nothing is changed and only the failure
                            // toast is shown.
                            ToastUtils.toastShort("操作失败，请稍后重试");
                        }
                    } else {
                        if (!TextUtils.isEmpty(groupId)) {
                            RongIMManager.getInstance().setConversationNotificationStatus(groupId,
                                    Conversation.ConversationNotificationStatus.NOTIFY);
                            isGet = true;
                            mIvMsgOpen.setImageResource(R.drawable.sz_icon_k);
                        } else {
                            ToastUtils.toastShort("操作失败，请稍后重试");
                        }
                    }

                }
                break;

            case R.id.btn_dissolve:
                // The dialog only confirms. The actual delete happens in its listener and uses
                // mGroupId, not the IM groupId.
                final UserDialog dialog = new UserDialog(this, 0);
                dialog.showGroupDissolveDialog("您是圈主哦，请问您是\n要将该圈解散吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subscribe(StringRequest.getInstance().deleteGroup(mGroupId), new HttpSubscriber<FriendScoreResponse>(CircleSettingActivity.this, true) {
                            @Override
                            public void onNext(FriendScoreResponse friendScoreResponse) {
                                // Success requires bool_result to be the exact string "true". A
                                // null response or any other value shows the failure toast and
                                // leaves the dialog open.
                                if (friendScoreResponse == null) {
                                    ToastUtils.toastShort("操作失败，请稍后重试");
                                } else if (friendScoreResponse.bool_result_response != null && "true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                    //发送EventBus告诉首页做相应处理
                                    EventBus.getDefault().post("dissolve", "EXIT_GROUP_HOME");
                                    //返回首页
                                    EventBus.getDefault().post(2, "goback_home");
                                    //启动首页
                                    Intent intent = new Intent(CircleSettingActivity.this, MainActivity.class);
                                    // If MainActivity is already in the task, CLEAR_TOP finishes
                                    // every activity above it, including this one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    ToastUtils.toastShort("操作成功，圈子已解散");
                                    dialog.dismiss();
                                } else {
                                    ToastUtils.toastShort("操作失败，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base HttpSubscriber handling runs first, and then the
                                // failure toast is shown on top of it.
                                super.onError(e);
                                ToastUtils.toastShort("操作失败，请稍后重试");
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Fetches the group users for mGroupId and shows the count as totalitem/maximum. For example,
     * 12 members with a limit of 200 displays "12/200".
     */
    private void getData() {
        subscribe(StringRequest.getInstance().getGroupUsers(mGroupId, "1"), new
                HttpSubscriber<GroupUserResponse>(this) {

                    @Override
                    public void onNext(GroupUserResponse groupUserResponse) {
                        if (groupUserResponse != null && groupUserResponse.get_group_users_response != null) {
                            mTvMemberList.setVisibility(View.VISIBLE);
                            mTvMemberList.setText(groupUserResponse.get_group_users_response.totalitem + "/" +
                                    groupUserResponse.get_group_users_response.maximum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the label keeps its previous text, or
                        // stays hidden on the first load.
                        super.onError(e);
                    }
                });
    }

    /**
     * The user ids in the event are not used; the whole member count is simply reloaded.
     */
    @Subscriber(tag = "KICK_OUT")
    public void updateUsers(String userIds) {
        getData();
    }

    /**
     * The type argument is ignored; any apply_circle event triggers a reload.
     */
    @Subscriber(tag = "apply_circle")
    public void updateFromShenhe(int type) {
        getData();
    }
}
