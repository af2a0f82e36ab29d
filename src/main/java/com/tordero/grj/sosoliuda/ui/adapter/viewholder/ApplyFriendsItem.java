/*
 * Renders one friend-request row and handles accepting or refusing it. handleData maps the invite
 * state to the view: state 0 shows the accept and refuse buttons, 1 shows the passed label and 2
 * the refused label. It loads the avatar into one of two image views chosen by the user's sex and
 * sets click actions. Refuse and accept call the backend. On success they overwrite
 * inviteInfo.state in place, so later clicks and rebinds of the same invite see the new state. A
 * successful accept also posts an "apply_friend" EventBus event, sends a chat message to the other
 * user, and then opens the private chat.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.simple.eventbus.EventBus;

public class ApplyFriendsItem extends SimpleItem<FriendsShipResponse.InviteInfo> {

    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.pass_tv)
    TextView passTv;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.passed_tv)
    TextView passedTv;
    @BindView(R.id.ll_item)
    AutoLinearLayout llItem;
    @BindView(R.id.al_accept_state)
    AutoLinearLayout al_accept_state;

    /**
     * Passed to the HTTP subscribers and used as the starting context for profile and chat
     * screens.
     */
    private Activity mActivuty;

    public ApplyFriendsItem(Activity activity) {
        mActivuty = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.apply_friends_item;
    }


    @Override
    public void handleData(final FriendsShipResponse.InviteInfo inviteInfo, int pos) {

        final UserDetailResponse.User user = inviteInfo.target_user_info;
        // If the invite has no target user, the row is cleared and its click handlers are removed.
        if (user != null) {
            // Any state other than 0, 1 or 2 hits the default branch, which leaves the accept
            // buttons and label as the previous bind of a recycled row left them.
            switch (inviteInfo.state) {
                case 0:
                    al_accept_state.setVisibility(View.VISIBLE);
                    passedTv.setVisibility(View.GONE);
                    break;
                case 1:

                    passedTv.setText(R.string.already_passed);
                    al_accept_state.setVisibility(View.GONE);
                    passedTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    passedTv.setText(R.string.already_refused);
                    al_accept_state.setVisibility(View.GONE);
                    passedTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Only the exact value "男" selects userIcon1; anything else selects userIcon. Exactly
            // one of the two is visible and loaded.
            if (user.sex.equals("男")) {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(user.avatar, userIcon1);
            } else {
                userIcon1.setVisibility(View.GONE);
                userIcon.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(user.avatar, userIcon);
            }

            userName.setText(StringUtils.getNickName(user.mobile,user.real_name));

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read at click time, so after an accept in this row, tapping the
                    // row opens the chat instead of the profile.
                    if (inviteInfo.state == 1) {
                        RongIMManager.getInstance().startPrivateChat(mActivuty, user.user_id, user.real_name, user.avatar);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", user.user_id);
                        JumperUtils.JumpTo(mActivuty, OtherUserInfoActivity.class, bundle);
                    }
                }
            });
            tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing sends both the invite id and the other user's id.
                    StringRequest.getInstance()
                            .refuseFriendInvite(inviteInfo.id, user.user_id)
                            .subscribe(new HttpSubscriber<UserResponse>(mActivuty, true) {
                                @Override
                                public void onNext(UserResponse userResponse) {
                                    // Success requires a number_result_response with number_result
                                    // above zero. A missing response object or a count of 0 is
                                    // reported as a failed refusal.
                                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                                        // Updating the bean keeps a later rebind in the refused
                                        // state, matching the labels set just below.
                                        inviteInfo.state = 2;
                                        passedTv.setText("已拒绝");
                                        al_accept_state.setVisibility(View.GONE);
                                        passedTv.setVisibility(View.VISIBLE);
                                        ToastUtils.toastShort("已拒绝好友添加");
                                    } else {
                                        ToastUtils.toastShort("拒绝失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The base subscriber's error handling runs first, then the
                                    // refusal-failed toast.
                                    super.onError(e);
                                    ToastUtils.toastShort("拒绝失败");
                                }
                            });
                }
            });
            passTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int targetusertype;
                    String targetuseruame;

                    // A non-empty real name is sent as the display name with type 0. Otherwise the
                    // mobile number is sent with type 1, for example no real name and mobile
                    // 138... gives type 1 and that number.
                    if (!TextUtils.isEmpty(user.real_name)) {

                        targetusertype = 0;
                        targetuseruame = user.real_name;
                    } else {
                        targetusertype = 1;
                        targetuseruame = user.mobile;
                    }

                    // user.user_id is parsed with Integer.parseInt, so it has to be a plain
                    // decimal integer string.
                    ObjectRequest.getInstance().bulidFriendShip(inviteInfo.target_user_id,
                            Integer.parseInt(user.user_id),
                            targetusertype,
                            targetuseruame
                    ).subscribe(new HttpSubscriber<UserResponse>(mActivuty,true) {
                        @Override
                        public void onNext(UserResponse userResponse) {

                            if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                                // Marks the invite as passed, so the row click now opens chat and
                                // a rebind shows the passed label.
                                inviteInfo.state = 1;
                                passedTv.setText(R.string.already_passed);
                                al_accept_state.setVisibility(View.GONE);
                                passedTv.setVisibility(View.VISIBLE);
                                ToastUtils.toastShort("已通过好友验证");
                                // Posts 0 under the "apply_friend" tag so subscribers elsewhere
                                // can react to the newly accepted friend.
                                EventBus.getDefault().post(0,"apply_friend");
                                // The chat is opened whether the message succeeds, fails or is
                                // canceled, so acceptance always ends in the conversation. Attach
                                // and progress events are ignored.
                                RongIMManager.getInstance().setTextMessage(user.user_id, "我已通过你的好友申请", "", Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        RongIMManager.getInstance().startPrivateChat(mActivuty, user.user_id, user.real_name, user.avatar);
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        RongIMManager.getInstance().startPrivateChat(mActivuty, user.user_id, user.real_name, user.avatar);
                                    }

                                    @Override
                                    public void onProgress(Message message, int i) {

                                    }

                                    @Override
                                    public void onCanceled(Message message) {
                                        RongIMManager.getInstance().startPrivateChat(mActivuty, user.user_id, user.real_name, user.avatar);
                                    }
                                });
                            } else if (userResponse.error_response != null && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                                ToastUtils.toastShort(userResponse.error_response.sub_msg);
                            } else {
                                ToastUtils.toastShort("验证失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the refuse handler, this one does not call super.onError and
                            // only shows a network-check toast.
                            ToastUtils.toastShort("请检查当前网络");
                        }
                    });

                }
            });
        } else {
            // Blanks the name and hides both avatar views so a recycled row shows nothing from a
            // previous invite.
            userName.setText("");
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.GONE);
            llItem.setOnClickListener(null);
            tv_refuse.setOnClickListener(null);
            passTv.setOnClickListener(null);
        }
    }
}
