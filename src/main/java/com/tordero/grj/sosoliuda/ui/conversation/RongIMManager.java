/*
 * Manages the app's connection to the RongCloud instant-messaging SDK and the messages sent
 * through it. connect either reuses a cached token or first fetches one from the app server, then
 * connect2 links to RongCloud and accepts the session only if the returned id matches the cached
 * "user_id". After a successful connect the current user's profile is loaded and any server-listed
 * chats that are missing locally get their remote history pulled. The chat-opening methods rely on
 * the isconnect flag that connect2 sets and disconnect clears, so connect has to succeed before a
 * chat can open. The send methods wrap typed payloads as Gson JSON inside custom message classes
 * and funnel them into sendMessage, getMessageContent rebuilds message objects from an object name
 * and raw content, and profile, group and member lookups are written into RongIM's caches and also
 * published on EventBus under string tags.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CustomerServiceOnlineResponseBean;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StorageUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.TeamHeadSynthesizer;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.AgentPayInfo;
import io.rong.imkit.AgentPayMessage;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.Emoji2Message;
import io.rong.imkit.GiftInfo;
import io.rong.imkit.GiftMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.GroupBuyMessage;
import io.rong.imkit.GroupBuyingInfo;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.PostInfo;
import io.rong.imkit.PostMessage;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketInfo;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleInfo;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.SubjectMessage;
import io.rong.imkit.SubjectMsgInfo;
import io.rong.imkit.TrajectoryMapInfo;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlInfo;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.XanaShareMessage;
import io.rong.imkit.XanaShareMsgInfo;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatusMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HandshakeMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.PublicServiceCommandMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.ReadReceiptRequestMessage;
import io.rong.message.ReadReceiptResponseMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SuspendMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;

/**
 * Process-wide singleton reached through getInstance. Its only mutable state is the isconnect
 * flag; the token and the current user id live in the app cache under "USER_RongToken" and
 * "user_id".
 */
public class RongIMManager {

    //是否连接融云
    private boolean isconnect;

    /**
     * Returns the instance built by RongIMManagerHolder. The holder class is initialised on the
     * first call, and the JVM makes that initialisation thread-safe without any locking here.
     */
    public static RongIMManager getInstance() {
        return RongIMManagerHolder.manager;
    }

    /**
     * 连接融云
     */
    public void connect(final RongIMManagerListener listener) {
        // The token is read from the app cache, so an earlier successful fetch skips the server
        // round trip. Clearing this key to "" forces the next call to fetch a fresh one.
        String token = SosoliudaApp.getACache().getAsString("USER_RongToken");
        // With no cached token, one is requested from the app server and cached, and then connect2
        // runs. A null response, a missing token field or a request failure all end in
        // listener.onError, so the caller gets exactly one outcome.
        if (TextUtils.isEmpty(token)) {
            StringRequest.getInstance().getImToken().subscribe(new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    if (userResponse != null && userResponse.get_token_response != null && !TextUtils.isEmpty(userResponse.get_token_response.token)) {
                        SosoliudaApp.getACache().put("USER_RongToken", userResponse.get_token_response.token);
                        connect2(listener);
                    } else {
                        listener.onError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    listener.onError();
                }
            });
        } else if (!RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            // Reached when a token is cached but the SDK reports any status other than CONNECTED,
            // such as a drop while the app was idle. The cached token is reused as is.
            connect2(listener);
        } else {
            // Already connected, so the listener hears success at once with the SDK's current user
            // id. Neither the profile refresh nor the history pull in connect2 runs again on this
            // path.
            listener.onSuccess(RongIMClient.getInstance().getCurrentUserId());
        }
    }

    /**
     * Performs the actual RongIM.connect with the cached token. Every outcome reaches the listener
     * exactly once: onTokenIncorrect and onError report failure, and onSuccess reports success
     * only after the user id check.
     */
    private void connect2(final RongIMManagerListener listener) {
        String token = SosoliudaApp.getACache().getAsString("USER_RongToken");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            // The SDK rejected the token. The cached token stays as it is here; only the user id
            // mismatch in onSuccess clears it.
            @Override
            public void onTokenIncorrect() {//无效token
                listener.onError();
                LogUtils.e("onTokenIncorrect", "onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userid) {
                // The id RongCloud assigns to the token must equal the cached "user_id". If it
                // does not, or if "user_id" is missing (equals then returns false), the session is
                // treated as belonging to someone else and the flag stays false.
                if (userid.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                    isconnect = true;
                    // The steps run in this order: mark connected, start the asynchronous profile
                    // load, notify the caller, then start the history sync. The caller therefore
                    // sees success before any profile or history data has arrived.
                    RongIMManager.getInstance().setCurrentUserInfo(userid);
                    listener.onSuccess(userid);
                    getRemoteHistoryMessages();
                } else {
                    listener.onError();
                    // The mismatched token is wiped, so the next connect call takes the
                    // server-fetch branch instead of reusing it.
                    SosoliudaApp.getACache().put("USER_RongToken", "");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failure is reported to the listener. The cached token is kept, so a retry goes
                // through the connect2 branch of connect again.
                listener.onError();
                LogUtils.e("onError", errorCode);
            }
        });
    }

    //跳到会话列表
    public void startConversationList() {
        // Navigation is done with an event rather than an Activity start. Whatever listens for the
        // "goback_home" tag receives the value 1 and decides what to show.
        EventBus.getDefault().post(1, "goback_home");
    }

    /**
     * 跳到聊天界面
     *
     * @param shopId
     * @param userid
     * @param name
     * @param avatar
     */
    public void startCustomerChat(final Context context, String shopId, final String userid, final String name, final String avatar) {
        // With no shop id this is a plain private chat with the given user. Otherwise the shop's
        // customer-service profile replaces userid, name and avatar.
        if (TextUtils.isEmpty(shopId)) {
            startPrivateChat(context, userid, name, avatar);
        } else {
            // The context is cast to Activity for the subscriber, so it must be an Activity
            // whenever shopId is non-empty.
            ObjectRequest.getInstance().getCustomerserviceOnlineInfo(shopId).subscribe(new HttpSubscriber<CustomerServiceOnlineResponseBean>((Activity) context) {
                @Override
                public void onNext(CustomerServiceOnlineResponseBean customerServiceOnlineResponseBean) {
                    if (customerServiceOnlineResponseBean != null && customerServiceOnlineResponseBean.getGet_shop_customer_service_info_response() != null) {
                        // The server picks one customer-service account per request, and the chat
                        // opens with that account's id, name and avatar. If either the response
                        // body or the profile is missing, the same toast is shown and no chat
                        // opens.
                        CustomerServiceOnlineResponseBean.GetShopCustomerServiceInfoResponseBean.RandomCustomerServiceProfileBean customerServiceProfileBean = customerServiceOnlineResponseBean.getGet_shop_customer_service_info_response().getRandom_customer_service_profile();
                        if (customerServiceProfileBean != null) {
                            String avatar = customerServiceProfileBean.getAvatar();
                            String userName = customerServiceProfileBean.getUsername();
                            String userId = customerServiceProfileBean.getUser_id();
                            startPrivateChat(context, userId, userName, avatar);
                        } else {
                            ToastUtils.toastShort("此商户暂未设置默认联系方式");
                        }
                    } else {
                        ToastUtils.toastShort("此商户暂未设置默认联系方式");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // When the lookup request fails, the chat falls back to the user originally
                    // passed in rather than giving up. This differs from the
                    // success-with-no-profile case, which only shows a toast.
                    startPrivateChat(context, userid, name, avatar);
                }
            });
        }
    }

    /**
     * 跳到聊天界面
     *
     * @param context
     * @param userid
     * @param avatar
     */
    public void startPrivateChat(Context context, final String userid, String name, String avatar) {
        // Empty or null name and avatar are normalised to "" before they are cached. getUserInfo
        // applies the same rule, so this guards the later RongIM.startPrivateChat title as well.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = "";
        }
        // When not connected, the toast is shown, the cached token is cleared and a fresh connect
        // starts with a no-op listener. No chat opens on this call; the user has to tap again once
        // connect2 has set the flag.
        if (!isconnect) {
            ToastUtils.toastSingle("连接服务器失败,请稍后重试");
            SosoliudaApp.getACache().put("USER_RongToken", "");
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String userid) {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            // Even when connected, connect runs again; with a token cached and the status
            // CONNECTED it only calls the empty onSuccess, but if the link has dropped it
            // reconnects in the background while the chat opens.
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String userid) {

                }

                @Override
                public void onError() {

                }
            });
            // The peer's name and avatar are put into the SDK's user cache before the chat screen
            // is started. A uid that is not a positive integer makes getUserInfo return null, and
            // that null is what gets passed to setUserInfo.
            RongUserInfoManager.getInstance().setUserInfo(getUserInfo(userid, name, avatar));
            RongIM.getInstance().startPrivateChat(context, userid, name);
        }
    }

    /**
     * 跳到聊天群聊
     *
     * @param context
     * @param groupid
     * @param name
     * @param avatar
     */
    public void startGroupChat(Context context, String groupid, String name, String avatar) {
        // Same flow as startPrivateChat, but for a group: the flag decides between a reconnect
        // attempt and opening the chat. Here it is group info built by getGroupInfo that is cached
        // before startGroupChat.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = "";
        }
        if (!isconnect) {
            ToastUtils.toastSingle("连接服务器失败,请稍后重试");
            SosoliudaApp.getACache().put("USER_RongToken", "");
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String userid) {

                }

                @Override
                public void onError() {

                }
            });
        } else {
            connect(new RongIMManagerListener() {
                @Override
                public void onSuccess(String userid) {

                }

                @Override
                public void onError() {

                }
            });
            // getGroupInfo returns null only for an empty groupid; any other id is cached with the
            // normalised name and avatar.
            RongUserInfoManager.getInstance().setGroupInfo(getGroupInfo(groupid, name, avatar));
            RongIM.getInstance().startGroupChat(context, groupid, name);
        }
    }


    //推送多张图片
    public void setImageMessage(String uid, List<Uri> list, Conversation.ConversationType type) {
        // The SDK's SendImageManager uploads and sends each Uri in the list to the target uid. The
        // final true is passed unchanged to its sendImages call.
        SendImageManager.getInstance().sendImages(type, uid, list, true);
    }

    //推送文本消息
    public void setTextMessage(String uid, String Message, String pushmsg, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // The typed text is passed to sendMessage twice: once as the message body and once as the
        // first of the two strings after it, with pushmsg as the second. Any exception is printed
        // and swallowed, so the callback may never fire.
        try {
            TextMessage textMessage = TextMessage.obtain(Message);
            sendMessage(uid, textMessage, conversationType, Message, pushmsg, iSendMessageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前用户信息
     *
     * @param userId
     */
    public void setCurrentUserInfo(String userId) {
        // The id has to be a non-empty decimal integer of at least zero; empty, negative or
        // non-numeric ids return silently. An id of 0 passes this check.
        try {
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            if (Integer.parseInt(userId) < 0) {
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // The profile is fetched from the app server. The id is parsed a second time here, which
        // cannot fail because the check above already parsed it.
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only get_user_response is checked for null; the nested user object is used
                // directly. The display name comes from StringUtils.getNickName using the mobile
                // number and real name.
                if (userResponse.get_user_response != null) {
                    UserDetailResponse.User user = userResponse.get_user_response.user;
                    UserInfo userInfo = getUserInfo(user.user_id, StringUtils.getNickName(user.mobile, user.real_name), user.avatar);
                    // The SDK's user cache is updated and the same UserInfo is broadcast under
                    // "UserinfoMessage", so open screens can refresh the name and avatar.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    EventBus.getDefault().post(userInfo, "UserinfoMessage");
                }
            }
        });
    }

    /**
     * 用户信息
     *
     * @param uid
     * @param nameStr
     * @param avatar
     * @return
     */
    public UserInfo getUserInfo(final String uid, String nameStr, String avatar) {
        // Returns null unless uid is non-empty and parses to an integer greater than zero; for
        // example "0" gives null. A non-numeric uid makes parseInt throw NumberFormatException,
        // which is not caught here.
        UserInfo info = null;
        if (!TextUtils.isEmpty(uid) && Integer.parseInt(uid) > 0) {
            String name = TextUtils.isEmpty(nameStr) ? "" : nameStr;
            // Empty name and avatar become "", so the UserInfo never holds null strings. An empty
            // avatar gives Uri.parse(""), an empty Uri rather than null.
            String ava = TextUtils.isEmpty(avatar) ? "" : avatar;
            info = new UserInfo(uid, name, Uri.parse(ava));
        }
        return info;
    }

    /**
     * 获取当前群聊信息
     *
     * @param groupId
     */
    public void setCurrentGroupInfo(final String groupId) {
        // An empty group id returns at once. Nothing in the guarded block can throw, so the catch
        // never runs.
        try {
            if (TextUtils.isEmpty(groupId)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The group is fetched from the app server, and one response feeds three consumers: a
        // UserInfo event for the title, the SDK's group cache, and the per-member user caches.
        StringRequest.getInstance().getGroupInfo(groupId).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // A response without im_group is treated as the user not belonging to the group,
                // and "NOGroupMessage" is posted with the id that was asked for.
                if (userResponse.get_im_group_response != null && userResponse.get_im_group_response.im_group != null) {
                    UserResponse.GetImGroupResponseBean.ImGroupBean imGroup = userResponse.get_im_group_response.im_group;
                    String name = imGroup.group_name;
                    // The member count is appended in parentheses only when the member list is
                    // non-empty; otherwise the title is the bare group name.
                    if (imGroup.group_users != null && imGroup.group_users.group_users_list != null && imGroup.group_users.group_users_list.size() > 0) {
                        String num = "(" + imGroup.group_users.group_users_list.size() + ")";
                        //名称加人数过长时截断并加省略号
                        if ((name + num).length() > 13) {
                            // The combined title is capped at 13 characters, three of them for
                            // "...". For example, name "ABCDEFGHIJKL" (12 characters) with 5
                            // members gives num "(5)"; 12 + 3 = 15 > 13, so the name is cut to 13
                            // − 3 − 3 = 7 characters, "ABCDEFG", and the title becomes
                            // "ABCDEFG...(5)", exactly 13.
                            name = name.substring(0, 13 - num.length() - 3);
                            name = name + "...";
                        }
                        name = name + num;
                    }

                    // The title event reuses getUserInfo with the group id as the id and sg_id as
                    // the avatar. A group id that is not a positive integer makes it null, and
                    // that null is what gets posted.
                    UserInfo userInfo = getUserInfo(imGroup.group_id, name, imGroup.sg_id);
                    // The SDK group cache gets the untruncated group_name without the count, while
                    // the posted title carries the count. The two can therefore differ.
                    Group group = getGroupInfo(imGroup.group_id, imGroup.group_name, imGroup.group_pic);
                    EventBus.getDefault().post(userInfo, "UserinfoMessage");
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    List<UserInfo> userInfos = new ArrayList();
                    List<String> userIdList = new ArrayList();
                    if (imGroup.group_users != null && imGroup.group_users.group_users_list != null && imGroup.group_users.group_users_list.size() > 0) {
                        //群成员加载到缓存
                        for (int i = 0; i < imGroup.group_users.group_users_list.size(); i++) {
                            UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean listBean = imGroup.group_users.group_users_list.get(i);
                            userIdList.add(listBean.user_id);
                            UserInfo user = getUserInfo(listBean.user_id, StringUtils.getNickName(listBean.user_phone, listBean.user_realname), listBean.user_pic);
                            userInfos.add(user);
                            RongIM.getInstance().refreshUserInfoCache(user);
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(imGroup.group_id, listBean.user_id, TextUtils.isEmpty(user.getName()) ? "" : user.getName()));
                        }
                        // Membership is decided by whether the cached "user_id" appears among the
                        // member ids. Not found posts "NOGroupMessage" with the group id; found
                        // posts the full member list under "userInfos". With an empty member list
                        // neither event is sent.
                        if (!userIdList.contains(SosoliudaApp.getACache().getAsString("user_id"))) {
                            EventBus.getDefault().post(groupId, "NOGroupMessage");
                        } else {
                            EventBus.getDefault().post(userInfos, "userInfos");
                        }
                    }
                } else {
                    EventBus.getDefault().post(groupId, "NOGroupMessage");
                }
            }
        });
    }

    //获取群聊信息，头像，名字
    public Group getGroupInfo(final String gid, String nameStr, String avatar) {
        // Returns null only for an empty gid. Unlike getUserInfo, any non-empty id is accepted,
        // numeric or not. Name and avatar are normalised to "" the same way.
        Group group = null;
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        String name = TextUtils.isEmpty(nameStr) ? "" : nameStr;
        String ava = TextUtils.isEmpty(avatar) ? "" : avatar;
        group = new Group(gid, name, Uri.parse(ava));
        return group;
    }

    /**
     * The flag is cleared before the SDK disconnects, so a chat-opening call made during the
     * disconnect already sees the not-connected state and triggers a reconnect.
     */
    public void disconnect() {
        isconnect = false;
        RongIM.getInstance().disconnect();
    }

    //发送消息
    public void sendMessage(String uid, MessageContent message, Conversation.ConversationType conversationType, String msg, String pushmsg, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Single funnel for every typed send in this class. The content is wrapped for the target
        // and type, and msg and pushmsg are passed unchanged as the two strings RongIM.sendMessage
        // takes after the message.
        Message message1 = Message.obtain(uid, conversationType, message);
        RongIM.getInstance().sendMessage(message1, msg, pushmsg, iSendMessageCallback);
    }

    //发送消息
    public void sendForMessage(String uid, MessageContent messageContent, Conversation.ConversationType conversationType) {
        // Sends with no notification strings and no callback, so the caller cannot learn the
        // outcome. The cast fixes which sendMessage overload a bare null binds to.
        Message message1 = Message.obtain(uid, conversationType, messageContent);
        RongIM.getInstance().sendMessage(message1, null, null, (IRongCallback.ISendMessageCallback) null);
    }

    /**
     * 推送自定义消息
     *
     * @param uid
     * @param Message
     */
    public void setCustomizeMessage(String uid, String Message, String pushmsg, Conversation.ConversationType conversationType) {
        // The raw string becomes the card body, and pushmsg fills both notification strings. A
        // null callback is passed, so delivery results are not reported.
        NLCardMessage cardMessage = NLCardMessage.obtain(Message);
        sendMessage(uid, cardMessage, conversationType, pushmsg, pushmsg, null);
    }

    /**
     * 发送商品
     *
     * @param uid
     * @param Message
     */
    public void shareGoodsMessage(String uid, String Message, String pushmsg, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Same shape as setCustomizeMessage but for goods: the raw string is the body and pushmsg
        // fills both notification strings; here the caller's callback is forwarded.
        GoodsMessage cardMessage = GoodsMessage.obtain(Message);
        sendMessage(uid, cardMessage, conversationType, pushmsg, pushmsg, iSendMessageCallback);
    }

    /**
     * 发送轨迹
     *
     * @param uid
     * @param mapInfo
     * @param conversationType
     */
    public void shareMapMessage(String uid, TrajectoryMapInfo mapInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // The card pattern used by the senders below: the payload goes into exactly one field of a
        // fresh CardUserInfo, that wrapper is serialised with Gson, and the JSON string becomes
        // the message body. This one uses the mapInfo field and the fixed label "[轨迹]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.mapInfo = mapInfo;
        TrajectoryMapMessage cardMessage = TrajectoryMapMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, cardMessage, conversationType, "[轨迹]", "[轨迹]", iSendMessageCallback);
    }


    /**
     * 发送红包
     *
     * @param uid
     * @param redPacketInfo
     * @param isspecial      1 专属 0 普通
     * @param conversationType
     */
    public void redMessage(String uid, RedPacketInfo redPacketInfo, int isspecial, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.redPacketInfo = redPacketInfo;
        // The isspecial code picks the message class: 1 sends a RedPacketMessage and 0 sends a
        // RedPacket2Message, both with the same JSON and the label "[红包]". Any other value sends
        // nothing and never calls the callback.
        if (isspecial == 1) {
            RedPacketMessage redPacketMessage = RedPacketMessage.obtain(new Gson().toJson(cardUserInfo));
            sendMessage(uid, redPacketMessage, conversationType, "[红包]", "[红包]", iSendMessageCallback);
        } else if (isspecial == 0) {
            RedPacket2Message redPacketMessage = RedPacket2Message.obtain(new Gson().toJson(cardUserInfo));
            sendMessage(uid, redPacketMessage, conversationType, "[红包]", "[红包]", iSendMessageCallback);
        }
    }

    /**
     * 发送溜达圈
     *
     * @param uid
     * @param circleInfo
     * @param conversationType
     */
    public void strollMessage(String uid, StrollCircleInfo circleInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.circleInfo and sends a StrollCircleMessage under the
        // label "[溜达圈]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.circleInfo = circleInfo;
        StrollCircleMessage strollCircleMessage = StrollCircleMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, strollCircleMessage, conversationType, "[溜达圈]", "[溜达圈]", iSendMessageCallback);
    }


    /**
     * 发送动态
     *
     * @param uid
     * @param dynamicInfo
     * @param conversationType
     */
    public void dynamicMessage(String uid, DynamicInfo dynamicInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.dynamicInfo and sends a DynamicMessage under the label
        // "[动态]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.dynamicInfo = dynamicInfo;
        DynamicMessage dynamicMessage = DynamicMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, dynamicMessage, conversationType, "[动态]", "[动态]", iSendMessageCallback);
    }

    /**
     * 链接
     *
     * @param uid
     * @param webUrlInfo
     * @param conversationType
     */
    public void weburlMessage(String uid, WebUrlInfo webUrlInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.webUrlInfo = webUrlInfo;
        WebUrlMessage dynamicMessage = WebUrlMessage.obtain(new Gson().toJson(cardUserInfo));
        // The notification label defaults to "[链接]". When msgType is set, the label becomes
        // msgType followed by the title, or msgType alone when the title is empty; for example,
        // msgType "X" with title "Y" gives "XY". webUrlInfo must be non-null, because its fields
        // are read after it has been serialised.
        String push = "[链接]";
        if(!TextUtils.isEmpty(webUrlInfo.msgType)){
            push = webUrlInfo.msgType+(TextUtils.isEmpty(webUrlInfo.title)?"":webUrlInfo.title);
        }
        sendMessage(uid, dynamicMessage, conversationType, push, push, iSendMessageCallback);
    }




    /**
     * 发送主题
     *
     * @param uid
     * @param dynamicInfo
     * @param conversationType
     */
    public void sendSubjectMessage(String uid, SubjectMsgInfo dynamicInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.subjectInfo and sends a SubjectMessage under the label
        // "[主题]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.subjectInfo = dynamicInfo;
        SubjectMessage dynamicMessage = SubjectMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, dynamicMessage, conversationType, "[主题]", "[主题]", iSendMessageCallback);
    }


    /**
     * 发送帖子
     *
     * @param uid
     * @param dynamicInfo
     * @param conversationType
     */
    public void sendMessageMessage(String uid, PostInfo dynamicInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Despite the name, this sends a post card: the payload goes into CardUserInfo.postInfo
        // and is sent as a PostMessage labelled "[帖子]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.postInfo = dynamicInfo;
        PostMessage dynamicMessage = PostMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, dynamicMessage, conversationType, "[帖子]", "[帖子]", iSendMessageCallback);
    }


    /**
     * 发送代付消息
     *
     * @param uid
     * @param dynamicInfo
     * @param conversationType
     */
    public void sendAgentPayMessage(String uid, AgentPayInfo dynamicInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.agentPayInfo and sends an AgentPayMessage labelled
        // "[代付消息]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.agentPayInfo = dynamicInfo;
        AgentPayMessage dynamicMessage = AgentPayMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, dynamicMessage, conversationType, "[代付消息]", "[代付消息]", iSendMessageCallback);
    }



    /**
     * 发送礼包消息
     *
     * @param uid
     * @param dynamicInfo
     * @param conversationType
     */
    public void sendGiftMessage(String uid, GiftInfo dynamicInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.giftInfo and sends a GiftMessage labelled "[礼包消息]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.giftInfo = dynamicInfo;
        GiftMessage dynamicMessage = GiftMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, dynamicMessage, conversationType, "[礼包消息]", "[礼包消息]", iSendMessageCallback);
    }
 

    /**
     * xana分享
     *
     * @param shareInfo
     * @param conversationType
     */
    public void sendXanaShareMessage(String uid, XanaShareMsgInfo shareInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.xanaInfo and sends a XanaShareMessage. It reuses the
        // fixed "[链接]" label and never derives one from the payload, unlike weburlMessage.
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.xanaInfo = shareInfo;
        XanaShareMessage xanaShareMessage = XanaShareMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, xanaShareMessage, conversationType, "[链接]", "[链接]", iSendMessageCallback);
    }

    


    /**
     * 发起拼团
     * @param uid
     * @param shareInfo
     * @param conversationType
     * @param iSendMessageCallback
     */
    public void sendGroupBuyingMessage(String uid, GroupBuyingInfo shareInfo, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Wraps the payload in CardUserInfo.groupBuyingInfo and sends a GroupBuyMessage labelled
        // "[商品分享|一起拼团]".
        CardUserInfo cardUserInfo = new CardUserInfo();
        cardUserInfo.groupBuyingInfo = shareInfo;
        GroupBuyMessage groupBuyMessage = GroupBuyMessage.obtain(new Gson().toJson(cardUserInfo));
        sendMessage(uid, groupBuyMessage, conversationType, "[商品分享|一起拼团]", "[商品分享|一起拼团]", iSendMessageCallback);
    }


    /**
     * 短视频消息
     * @param uid
     * @param snapVideoInfo
     * @param conversationType
     * @param iSendImageMessageWithUploadListenerCallback
     */
    public void sendSnapVideoMessage(String uid, SnapVideoInfo snapVideoInfo, Conversation.ConversationType conversationType,RongIMClient.SendImageMessageWithUploadListenerCallback iSendImageMessageWithUploadListenerCallback){
        // Unlike the card senders, the info object goes straight to SnapVideoMessage.obtain with
        // no Gson step. The message is sent through sendImageMessage, whose callback reports
        // upload progress as well as the send result.
        SnapVideoMessage snapVideoMessage = SnapVideoMessage.obtain(snapVideoInfo);
        Message message = Message.obtain(uid,conversationType, snapVideoMessage);
        RongIM.getInstance().sendImageMessage(message,"[短视频]","[短视频]",iSendImageMessageWithUploadListenerCallback);
    }


    /**
     * 设置通知
     *
     * @param groupid
     * @param conversationNotificationStatus
     */
    public void setConversationNotificationStatus(String groupid, Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // The public setter always targets a GROUP conversation; there is no variant here for
        // private chats.
        setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupid, conversationNotificationStatus);
    }

    /**
     * 获取通知
     *
     * @param groupid
     * @param resultCallback
     */
    public void isConversationNotificationStatus(String groupid, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
        // Also fixed to GROUP. The status arrives asynchronously through resultCallback, not as a
        // return value.
        isConversationNotificationStatus(Conversation.ConversationType.GROUP, groupid, resultCallback);
    }

    /**
     * Passes the type, id and callback straight to the SDK's status query.
     */
    private void isConversationNotificationStatus(Conversation.ConversationType conversationType, String uid, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
        RongIM.getInstance().getConversationNotificationStatus(conversationType, uid, resultCallback);
    }

    /**
     * @param conversationType
     * @param uid
     * @param conversationNotificationStatus
     */
    private void setConversationNotificationStatus(Conversation.ConversationType conversationType, String uid, Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // A null callback is passed, so the caller cannot learn whether the change was applied.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, uid, conversationNotificationStatus, null);
    }

    /**
     * Pulls recent remote history for chats the app server lists but the device has no local
     * conversation for. It runs after each successful connect2 and can also be called on its own.
     */
    public void getRemoteHistoryMessages(){
        StringRequest.getInstance().rongcloudchatlist().subscribe(new HttpSubscriber<RongyunResponse>() {
            @Override
            public void onNext(RongyunResponse rongyunResponse) {
               // Every level of the server response is null-checked, and an empty chat list ends
               // the sync without touching the SDK.
               if(rongyunResponse.get_user_chat_list_response!=null && rongyunResponse.get_user_chat_list_response.user_chats!=null && rongyunResponse.get_user_chat_list_response.user_chats.user_chat!=null && rongyunResponse.get_user_chat_list_response.user_chats.user_chat.size()>0){
                   List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> user_chat = rongyunResponse.get_user_chat_list_response.user_chats.user_chat;
                   // Local conversations are read asynchronously, and the server list is compared
                   // inside the callback.
                   RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                       @Override
                       public void onSuccess(List<Conversation> conversations) {
                           // With no local conversations at all, every server chat is fetched. The
                           // onError branch below does the same when the local list cannot be
                           // read.
                           if(conversations!=null && conversations.size()>0){
                               List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> userChat2 = new ArrayList<>();
                               // A server chat counts as present only when a local conversation
                               // has the same target id and a matching type: "PERSON" with
                               // PRIVATE, or "GROUP" with GROUP. For example, if the server lists
                               // PERSON A and GROUP B and the device holds only a private chat
                               // with A, only B is fetched.
                               for(int j=0; j<user_chat.size();j++){
                                   boolean exist = false;
                                   RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean2 = user_chat.get(j);
                                   for(int i=0; i<conversations.size(); i++){
                                       Conversation conversation = conversations.get(i);
                                       if(conversation.getTargetId().equals(chatBean2.target_id)){
                                           if("PERSON".equals(chatBean2.channel_type) && conversation.getConversationType() == Conversation.ConversationType.PRIVATE){
                                               LogUtils.e("chatBean2", "target_id:"+chatBean2.target_id+", type:"+chatBean2.channel_type);
                                               exist =true;
                                               break;
                                           }else if("GROUP".equals(chatBean2.channel_type) && conversation.getConversationType() == Conversation.ConversationType.GROUP){
                                               LogUtils.e("chatBean2", "target_id:"+chatBean2.target_id+", type:"+chatBean2.channel_type);
                                               exist = true;
                                               break;
                                           }
                                       }
                                   }

                                   // Any channel_type other than "PERSON" or "GROUP" never
                                   // matches, so such chats are always queued for a fetch.
                                   if(!exist){
                                       userChat2.add(chatBean2);
                                   }
                               }

                               // When every server chat already exists locally, the list is empty
                               // and no fetch is made.
                               if(userChat2!=null && userChat2.size()>0){
                                   getRemoteHistoryMessages(userChat2);
                               }
                           }else{
                               getRemoteHistoryMessages(user_chat);
                           }
                       }

                       @Override
                       public void onError(RongIMClient.ErrorCode errorCode) {
                           getRemoteHistoryMessages(user_chat);
                       }
                   });

               }
            }
        });
    }

    /**
     * Starts one independent history request per chat, with nothing throttling them. Each result
     * is only logged; the fetched messages are not handed to any caller here.
     */
    public void getRemoteHistoryMessages(List<RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> user_chat){
        if(user_chat!=null && user_chat.size()>0){
            for(int i=0; i<user_chat.size(); i++){
                final RongyunResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean userChatBean = user_chat.get(i);
                LogUtils.e("getRemoteHistoryMessages", "target_id:"+userChatBean.target_id+", type:"+userChatBean.channel_type);
                // Only the exact string "GROUP" maps to a group conversation; "PERSON" and any
                // other value fall back to PRIVATE.
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                if("GROUP".equals(userChatBean.channel_type)){
                    conversationType = Conversation.ConversationType.GROUP;
                }
                // Each request passes 0 as the time argument and asks for 20 messages. The
                // callback captures userChatBean, so every log line names the chat it belongs to.
                RongIM.getInstance().getRemoteHistoryMessages(conversationType,userChatBean.target_id,0, 20, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        LogUtils.e("onSuccess", "target_id:"+userChatBean.target_id+", type:"+userChatBean.channel_type + ", messages:"+(messages==null?"null":messages.size()));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtils.e("onError", "target_id:"+userChatBean.target_id+", type:"+userChatBean.channel_type + ", errorCode:"+errorCode.getValue());
                    }
                });
            }
        }
    }

    //根据消息类型获取实例对象
    public MessageContent getMessageContent(String content, String objectName, String uid) {
        // Builds a message object from the object name and content, trying the MessageTag value of
        // each known class in turn; the first match wins. For most types the content bytes go
        // straight to that class's byte-array constructor, and for many of them uid is stored as
        // the extra field.
        MessageContent message = null;
        // content must be non-null, because every branch calls getBytes on it. getBytes uses the
        // platform default charset, which is UTF-8 on Android.
        if (TextMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            TextMessage textMessage = new TextMessage(content.getBytes());
            textMessage.setExtra(uid);
            message = textMessage;
        } else if (VoiceMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            VoiceMessage voiceMessage = new VoiceMessage(content.getBytes());
            // A voice message that carries no Uri has its audio written from the embedded Base64
            // data to a new file in the cache directory, and that file becomes its Uri.
            if (EmptyUtils.isEmpty(voiceMessage.getUri())) {
                // The file name holds the current time in milliseconds and a random UUID. Any existing file with
                // that name is deleted and recreated so the decode writes into an empty file.
                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If decoding fails, the method returns null and no voice message is produced,
                // even though the empty file created above stays in the cache directory.
                boolean isOk = FileUtils.decoderBase64File(voiceMessage.getBase64(), file.getAbsolutePath());
                if (!isOk) {
                    return null;
                }
                voiceMessage.setUri(Uri.fromFile(file));
            }
            voiceMessage.setExtra(uid);
            message = voiceMessage;
        } else if (ImageMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ImageMessage imageMessage = new ImageMessage(content.getBytes());
            imageMessage.setExtra(uid);
            // Images follow the same decode-to-cache path as voice messages, but only when the
            // thumbnail Uri is empty, and extra is set before the decode rather than after it. A
            // failed decode again returns null.
            if (EmptyUtils.isEmpty(imageMessage.getThumUri())) {
                File file = new File(StorageUtil.getCacheDir(), "img_" + System.currentTimeMillis() + "_" + UUID.randomUUID());
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                boolean isOk = FileUtils.decoderBase64File(imageMessage.getBase64(), file.getAbsolutePath());
                if (!isOk) {
                    return null;
                }
                imageMessage.setThumUri(Uri.fromFile(file));
            }

            message = imageMessage;
        } else if (LocationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            LocationMessage locationMessage = new LocationMessage(content.getBytes());
            locationMessage.setExtra(uid);
            message = locationMessage;
        } else if (CommandNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            CommandNotificationMessage commandNotificationMessage = new CommandNotificationMessage(content.getBytes());
            message = commandNotificationMessage;
        } else if (ContactNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ContactNotificationMessage contactNotificationMessage = new ContactNotificationMessage(content.getBytes());
            contactNotificationMessage.setExtra(uid);
            message = contactNotificationMessage;
        } else if (RichContentMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            RichContentMessage richContentMessage = new RichContentMessage(content.getBytes());
            richContentMessage.setExtra(uid);
            message = richContentMessage;
        } else if (PublicServiceMultiRichContentMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            PublicServiceMultiRichContentMessage publicServiceMultiRichContentMessage = new PublicServiceMultiRichContentMessage(content.getBytes());
            message = publicServiceMultiRichContentMessage;
        } else if (PublicServiceRichContentMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            PublicServiceRichContentMessage publicServiceRichContentMessage = new PublicServiceRichContentMessage(content.getBytes());
            message = publicServiceRichContentMessage;
        } else if (PublicServiceCommandMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            PublicServiceCommandMessage publicServiceCommandMessage = new PublicServiceCommandMessage(content.getBytes());
            message = publicServiceCommandMessage;
        } else if (ProfileNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ProfileNotificationMessage profileNotificationMessage = new ProfileNotificationMessage(content.getBytes());
            message = profileNotificationMessage;
        } else if (HandshakeMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            HandshakeMessage handshakeMessage = new HandshakeMessage(content.getBytes());
            message = handshakeMessage;
        } else if (InformationNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            InformationNotificationMessage informationNotificationMessage = new InformationNotificationMessage(content.getBytes());
            informationNotificationMessage.setExtra(uid);
            message = informationNotificationMessage;
        } else if (DiscussionNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            DiscussionNotificationMessage discussionNotificationMessage = new DiscussionNotificationMessage(content.getBytes());
            message = discussionNotificationMessage;
        } else if (SuspendMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            SuspendMessage suspendMessage = new SuspendMessage(content.getBytes());
            message = suspendMessage;
        } else if (ReadReceiptMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ReadReceiptMessage readReceiptMessage = new ReadReceiptMessage(content.getBytes());
            message = readReceiptMessage;
        } else if (CommandMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            CommandMessage commandMessage = new CommandMessage(content.getBytes());
            message = commandMessage;
        } else if (TypingStatusMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            TypingStatusMessage typingStatusMessage = new TypingStatusMessage(content.getBytes());
            message = typingStatusMessage;
        } else if (RecallCommandMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            RecallCommandMessage recallMessage = new RecallCommandMessage(content.getBytes());
            recallMessage.setExtra(uid);
            message = recallMessage;
        } else if (RecallNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            RecallNotificationMessage recallMessage = new RecallNotificationMessage(content.getBytes());
            message = recallMessage;
        } else if (ReadReceiptRequestMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ReadReceiptRequestMessage readReceiptRequestMessage = new ReadReceiptRequestMessage(content.getBytes());
            message = readReceiptRequestMessage;
        } else if (ReadReceiptResponseMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            ReadReceiptResponseMessage readReceiptResponseMessage = new ReadReceiptResponseMessage(content.getBytes());
            message = readReceiptResponseMessage;
        } else if (Emoji2Message.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            Emoji2Message emoji2Message = new Emoji2Message(content.getBytes());
            emoji2Message.setExtra(uid);
            message = emoji2Message;
        } else if (GroupNotificationMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            GroupNotificationMessage groupNotificationMessage = new GroupNotificationMessage(content.getBytes());
            groupNotificationMessage.setExtra(uid);
            message = groupNotificationMessage;
        } else if (FileMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            FileMessage fileMessage = new FileMessage(content.getBytes());
            fileMessage.setExtra(uid);
            message = fileMessage;
        } else if (NLCardMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) {
            NLCardMessage nLCardMessage = new NLCardMessage(content.getBytes());
            nLCardMessage.setExtra(uid);
            message = nLCardMessage;
        } else if (GoodsMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //商品
            GoodsMessage goodsMessage = new GoodsMessage(content.getBytes());
            goodsMessage.setExtra(uid);
            message = goodsMessage;
        } else if (TrajectoryMapMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //地图
            TrajectoryMapMessage trajectoryMap = new TrajectoryMapMessage(content.getBytes());
            trajectoryMap.setExtra(uid);
            message = trajectoryMap;
        } else if (RedPacketMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //红包
            RedPacketMessage redPacket = new RedPacketMessage(content.getBytes());
            redPacket.setExtra(uid);
            message = redPacket;
        } else if (RedPacket2Message.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //普通红包
            RedPacket2Message redPacket= new RedPacket2Message(content.getBytes());
            redPacket.setExtra(uid);
            message = redPacket;
        } else if (StrollCircleMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //溜达圈
            StrollCircleMessage strollCircleMessage = new StrollCircleMessage(content.getBytes());
            strollCircleMessage.setExtra(uid);
            message = strollCircleMessage;
        } else if (DynamicMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //动态
            DynamicMessage dynamic = new DynamicMessage(content.getBytes());
            dynamic.setExtra(uid);
            message = dynamic;
        } else if (WebUrlMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //链接
            WebUrlMessage webUrlMessage = new WebUrlMessage(content.getBytes());
            webUrlMessage.setExtra(uid);
            message = webUrlMessage;
        } else if (SnapVideoMessage.class.getAnnotation(MessageTag.class).value().equals(objectName)) { //短视频
            SnapVideoMessage webUrlMessage = new SnapVideoMessage(content.getBytes());
            webUrlMessage.setExtra(uid);
            message = webUrlMessage;
        } else if ("RC:RLQuit".equals(objectName)) {
            //此类型不生成消息，返回 null
        } else {
            // The "RC:RLQuit" name above leaves message null on purpose. Any name not listed
            // yields an information notice with the text "暂不支持此消息", so callers get a displayable
            // message instead of null.
            InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("暂不支持此消息");
            informationNotificationMessage.setExtra(uid);
            message = informationNotificationMessage;
        }
        // The result is null in three cases: a failed voice or image decode, an "RC:RLQuit" name,
        // or, in principle, a matching branch that assigns nothing.
        return message;
    }


    /**
     * PRIVATE maps to "PERSON", and every other type, not only GROUP, maps to "GROUP". These are
     * the same strings the server's channel_type uses in the history sync.
     */
    public String getConversationType(Conversation.ConversationType conversationType) {
        return conversationType == Conversation.ConversationType.PRIVATE ? "PERSON" : "GROUP";
    }

    /**
     * AndroidEmoji.ensure works on the builder in place, so the returned builder holds the
     * original text with emoji spans applied.
     */
    public SpannableStringBuilder getTextMessageContent(String textMessageContent) {
        SpannableStringBuilder sb = new SpannableStringBuilder(textMessageContent);
        AndroidEmoji.ensure(sb);
        return sb;
    }

    /**
     * 合成头像
     *
     * @param mContext
     * @param userAvatarList
     */
    public void getGroupAvatar(Context mContext, final List<String> userAvatarList, final ObjectRequest.AvatarCallBack callBack) {
        // A null or empty avatar list returns without calling callBack, so the caller gets no
        // result at all.
        if (userAvatarList == null || userAvatarList.size() == 0) {
            return;
        }
        // The synthesizer merges the given avatar URLs into one image and uses wd_n as the default
        // image. load delivers the result through the Callback below.
        TeamHeadSynthesizer teamHeadSynthesizer = new TeamHeadSynthesizer(mContext);
        teamHeadSynthesizer.setImageUrlS(userAvatarList);
        teamHeadSynthesizer.setDefaultImage(R.drawable.wd_n);
        teamHeadSynthesizer.load(new TeamHeadSynthesizer.Callback() {
            @Override
            public void onCall(Object o, String cachePath, boolean isCache) {
                // The result object is cast to File and uploaded through ObjectRequest, which
                // reports to callBack. cachePath and isCache are not used.
                File file = (File) o;
                ObjectRequest.getInstance().getUploadGroupSynthesizerAvatar(file, callBack);
            }
        });
    }


    /**
     * Subclass that adds nothing: the constructor passes the message, both strings and the
     * uploader callback straight to IRongCallback.MediaMessageUploader.
     */
    public static class SnapVideUploader extends IRongCallback.MediaMessageUploader{
        public SnapVideUploader(io.rong.imlib.model.Message message, String s, String s1, IRongCallback.ISendMediaMessageCallbackWithUploader iSendMediaMessageCallbackWithUploader) {
            super(message, s, s1, iSendMediaMessageCallbackWithUploader);
        }
    }

    /**
     * Result of connect and connect2. Each path in them calls exactly one of these methods, and
     * onSuccess carries the user id.
     */
    public interface RongIMManagerListener {
        public void onSuccess(String userid);

        public void onError();
    }

    /**
     * Holder for the singleton; its single static field is created the first time getInstance
     * reads it.
     */
    private static class RongIMManagerHolder {
        static RongIMManager manager = new RongIMManager();
    }
}
