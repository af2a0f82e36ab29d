/*
 * Hosts one RongIM chat, private or group, whose target id, title and type come from the launching
 * Intent's data URI. initUI reads that URI and sets up the title bar. initData wires the header
 * buttons, adds the ConversationFragment, and installs process-wide typing and
 * conversation-behavior listeners that route taps and long presses on each message type to other
 * screens or to option menus. Results come back through EventBus subscribers keyed by tag and
 * through onActivityResult, which send cards, locations and recorded videos into the same chat.
 * onResume reinstalls the global listeners, and onDestroy removes them only while this instance
 * still owns them.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.bean.TopicAuthorizeBean;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleDetailAFActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleSpaceDetaiAFlActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity1;
import com.tordero.grj.sosoliuda.ui.friends.GroupSettingActivity;
import com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity;
import com.tordero.grj.sosoliuda.ui.mall.AgentPayDetailActivity;
import com.tordero.grj.sosoliuda.ui.mall.GiftWebViewActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.GoodWebViewActivity;
import com.tordero.grj.sosoliuda.ui.map.BaiDuMapMsgActivity;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.topic.Subject1Activity;
import com.tordero.grj.sosoliuda.ui.topic.TopicChildDetailActivity;
import com.tordero.grj.sosoliuda.ui.topic.TopicDetailActivity;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.tordero.grj.sosoliuda.utils.Constant;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.RedPacketUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.AgentPayMessage;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.GiftMessage;
import io.rong.imkit.GoodsInfo;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.GroupBuyMessage;
import io.rong.imkit.MsgInterface;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.PictureActivity;
import io.rong.imkit.PostInfo;
import io.rong.imkit.PostMessage;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.SubjectCmtNotifyMessage1;
import io.rong.imkit.SubjectCmtNtfMsgInfo1;
import io.rong.imkit.SubjectMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.XanaShareMessage;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Desction:会话界面
 */
public class ConversationActivity extends SosoBaseActivity implements MsgInterface,RedPacketUtils.DialogRedShowInterface {
    /**
     * Set in initUI when the target is one of Constant.sysAccounts. The header's add, search and
     * group-detail buttons are then hidden.
     */
    public boolean isHideInput;
    public static final String SOSOlIUDA_SYS_ACCOUNT = "61680";
    @BindView(R.id.con_left)
    TextView con_left;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.iv_bigBack)
    ImageView ivBigBack;
    @BindView(R.id.con_search)
    ImageView con_search;
    @BindView(R.id.con_add)
    ImageView con_add;
    @BindView(R.id.con_group_detail)
    ImageView con_group_detail;
    /**
     * Peer user id in a private chat or group id in a group chat, read from the URI's targetId
     * query parameter. It is the destination of every message sent here and the key passed to most
     * screen jumps.
     */
    private String targetId;
    /**
     * True from the moment the search screen is opened until the next onResume. While it is true,
     * long presses on messages are consumed without showing a menu.
     */
    private boolean isSearch;
    /**
     * Found by container id or created in initData. Also read for its list adapter and its
     * location-sharing participants.
     */
    ConversationFragment conversationFragment;
    /**
     * Header text that is restored when the typing indicator clears. It is replaced by the URI
     * title, by a matching UserInfo event and by any non-indicator MessageTag post.
     */
    private String title;
    /**
     * Derived from the URI's last path segment. Many branches test only PRIVATE or GROUP and do
     * nothing, or fall to the non-group default, for other types.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * For group chats, the portrait URI string delivered with the group's UserInfo event. It stays
     * null until that event arrives and is appended to the group red-packet attachment text.
     */
    private String circle_id;
    @BindView(R.id.con_good_sdv)
    SimpleDraweeView conGoodSdv;
    @BindView(R.id.con_good_name)
    TextView conGoodName;
    @BindView(R.id.con_good_price)
    TextView conGoodPrice;
    @BindView(R.id.con_good_bt)
    TextView conGoodBt;
    @BindView(R.id.con_good_close)
    ImageView conGoodClose;
    @BindView(R.id.con_good_ll)
    LinearLayout conGoodLl;
    /**
     * Confirmation dialog for long recorded videos, kept in a field so its confirm handler can
     * dismiss it.
     */
    private UserDialog mUserDialog;
    /**
     * Last red-packet dialog opened by showRedDialog, kept so the score event can close it.
     */
    private DialogRed dialogRed;
    /**
     * Snapshot of group members from the userInfos event. The mention provider registered by
     * regGroupAt reads this field on every request, so it answers with the latest snapshot.
     */
    private List<UserInfo> groupUsersInfo;
    /**
     * Both listeners are kept in fields because RongIM holds them globally. onResume reinstalls
     * them, and onDestroy compares by identity before clearing them.
     */
    private RongIMClient.TypingStatusListener typingStatusListener;
    private RongIM.ConversationBehaviorListener conversationBehaviorListener;

    /**
     * Reads the target id, title and conversation type from the Intent data URI. A missing URI or
     * an unknown type ends in an exception.
     */
    @Override
    protected void initUI() {
        targetId = getIntent().getData().getQueryParameter("targetId");
        // Membership uses equals on each entry, so the id must match a system account exactly.
        if (Arrays.asList(Constant.sysAccounts).contains(targetId)) {
            isHideInput=true;
        }
        setContentView(R.layout.activity_conversation);
        con_left.setText(R.string.conve_title);
        title = getIntent().getData().getQueryParameter("title");
        // Uppercased with Locale.US so that a segment such as 'private' becomes 'PRIVATE' on any
        // device. Under a Turkish default locale the 'i' would become a dotted capital and valueOf
        // would throw.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));
        con_left.setText(title);
        // Tells RongIMManager which user or group is current. Group info is refreshed again in
        // each onResume.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            RongIMManager.getInstance().setCurrentUserInfo(targetId);
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            RongIMManager.getInstance().setCurrentGroupInfo(targetId);
        }

        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            con_group_detail.setVisibility(View.GONE);
        }

        // Runs after the PRIVATE check, so for a system account all three header actions end up
        // hidden whatever the type.
        if (isHideInput) {
            con_add.setVisibility(View.GONE);
            con_search.setVisibility(View.GONE);
            con_group_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the header, attaches the message fragment, installs the global typing and behavior
     * listeners, and shows the goods banner when a product is waiting.
     */
    @Override
    protected void initData() {
        // Both the small and the large back icons simply finish the activity.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivBigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Groups start with search and add hidden and the group-settings icon shown. The add icon
        // can reappear later, with the circle icon, when the group's UserInfo event brings a
        // circle id other than '0'.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            con_search.setVisibility(View.GONE);
            con_add.setVisibility(View.GONE);
            con_group_detail.setVisibility(View.VISIBLE);
        } else {
            con_search.setVisibility(View.VISIBLE);
            con_add.setImageResource(R.drawable.conversation_right);
            con_group_detail.setVisibility(View.GONE);
        }
        // Opens the peer's profile in private chats or the circle detail in group chats, both with
        // back=true. Other conversation types do nothing, and taps that isFastClick reports as too
        // quick are ignored.
        con_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    if (mConversationType == Conversation.ConversationType.PRIVATE) {
                        bundle.putString("user_id", targetId);
                        bundle.putBoolean("back", true);
                        JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                    } else if (mConversationType == Conversation.ConversationType.GROUP) {
                        bundle.putString("circle_id", targetId);
                        bundle.putBoolean("back", true);
                        JumperUtils.JumpTo(ConversationActivity.this, CircleDetailAFActivity.class, bundle);
                    }
                }
            }
        });
        // Sets isSearch before leaving, so long presses stay disabled until onResume clears the
        // flag. channeltype is GROUP for groups and PERSON for every other type.
        con_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtils.isFastClick()) {
                    isSearch = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("touserid", targetId);
                    bundle.putString("channeltype", (mConversationType == Conversation.ConversationType.GROUP) ? "GROUP" : "PERSON");
                    JumperUtils.JumpTo(ConversationActivity.this, SearchListActivity.class, bundle);
                }
            }
        });

        // Group settings receive the target id under both circle_id and touserid.
        con_group_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("circle_id", targetId);
                    bundle.putString("touserid", targetId);
                    bundle.putString("channeltype", (mConversationType == Conversation.ConversationType.GROUP) ? "GROUP" : "PERSON");
                    bundle.putBoolean("back", true);
                    JumperUtils.JumpTo(ConversationActivity.this, GroupSettingActivity.class, bundle);
                }
            }
        });
        // Reusing a fragment already in the container avoids adding a second copy when the
        // activity is recreated from saved state.
        FragmentManager fm = getSupportFragmentManager();
        conversationFragment = (ConversationFragment) fm.findFragmentById(R.id.conversation);
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();

            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the transaction being absent from that saved state.
            fm.beginTransaction().add(R.id.conversation, conversationFragment).commitAllowingStateLoss();
        }

        // The listener is global, so it checks the callback's target id against this chat. It
        // turns typing changes into MessageTag posts, which showMsgInputStatus shows as header
        // text.
        RongIMClient.setTypingStatusListener(typingStatusListener = new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                // 当输入状态的targetID与当前会话一致时，才需要显示
                if (targetId.equals(ConversationActivity.this.targetId)) {
                    // Only the first status in the set is examined. Its content type is matched
                    // against the MessageTag value declared on TextMessage and VoiceMessage: text
                    // posts a typing notice, voice posts a speaking notice, and any other type
                    // posts nothing. An empty set posts the saved title to restore the header.
                    int count = typingStatusSet.size();
                    // 当前会话中有用户正在输入内容
                    if (count > 0) {
                        Iterator iterator = typingStatusSet.iterator();
                        TypingStatus status = (TypingStatus) iterator.next();
                        String objectName = status.getTypingContentType();

                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                        if (objectName.equals(textTag.value())) {
                            EventBus.getDefault().post("对方正在输入", "MessageTag");
                        } else if (objectName.equals(voiceTag.value())) {
                            EventBus.getDefault().post("对方正在讲话", "MessageTag");
                        }
                    } else {
                        // 当前会话没有用户正在输入
                        EventBus.getDefault().post(title, "MessageTag");
                    }
                }
            }
        });
        RongIM.getInstance();
        // Replaces the global receive-message listener with a new MyMessageListener.
        RongIM.setOnReceiveMessageListener(new MyMessageListener());
        RongIM.getInstance();
        // In these callbacks, returning true tells RongIM the event was handled here, and
        // returning false lets the library's own handling run.
        RongIM.setConversationBehaviorListener(conversationBehaviorListener = new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // Tapping any avatar opens that user's profile screen.
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userInfo.getUserId());
                JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // Long presses on avatars are left to RongIM.
                return false;
            }

            @Override
            public boolean onMessageClick(final Context context, View view, final Message message) {
                // A tap flagged as too fast is consumed with no action, so the library does not
                // handle it either.
                if (ToastUtils.isFastClick()) {
                    return true;
                }
                // Checks run by content type in order, and the first matching branch returns.
                // Images open PictureActivity with the whole Message as an extra.
                if (message.getContent() instanceof ImageMessage) {
                    Intent intent = new Intent(ConversationActivity.this, PictureActivity.class);
                    intent.putExtra("message", message);
                    context.startActivity(intent);
                    return true;
                }
                // Card, goods and most later types keep a JSON payload in getContent(), which Gson
                // parses into CardUserInfo. Only the sub-object for that type is read, and a null
                // payload or sub-object consumes the tap silently.
                if (message.getContent() instanceof NLCardMessage) {
                    NLCardMessage cardMessage = (NLCardMessage) message.getContent();
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(), CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    if (userCard != null && userCard.userinfor != null) {
                        bundle.putString("user_id", userCard.userinfor.userid);
                        // When the card shows the chat partner, back=true is passed, the same flag
                        // the header's profile button sets.
                        if (TextUtils.equals(userCard.userinfor.userid, targetId)) {
                            bundle.putBoolean("back", true);
                        }
                        JumperUtils.JumpTo(ConversationActivity.this, OtherUserInfoActivity.class, bundle);
                    }
                    return true;
                }
                // Goods cards open the product detail by itemId.
                if (message.getContent() instanceof GoodsMessage) {
                    GoodsMessage cardMessage = (GoodsMessage) message.getContent();
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(), CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    if (userCard != null && userCard.mGoodsInfo != null) {
                        bundle.putString("good_id", userCard.mGoodsInfo.itemId);
                        JumperUtils.JumpTo(ConversationActivity.this, GoodDetailActivity1.class, bundle);
                    }
                    return true;
                }
                // Location and storage permissions are requested through Acp before the track map
                // opens. A refusal shows a toast instead.
                if (message.getContent() instanceof TrajectoryMapMessage) {
                    String content = ((TrajectoryMapMessage) message.getContent()).getContent();
                    final CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.mapInfo != null) {
                        Acp.getInstance(ConversationActivity.this).request(
                                new AcpOptions.Builder()
                                        .setPermissions(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // maptype '1' selects map type 1, and any other value,
                                        // including null, selects 2.
                                        int type = 2;
                                        if ("1".equals(userCard.mapInfo.maptype)) {
                                            type = 1;

                                        }
                                        BaiDuMapMsgActivity.actionStar(ConversationActivity.this, userCard.mapInfo.map_id + "", -2, type, userCard.mapInfo.nick_name, userCard.mapInfo.avatar);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                                    }
                                });
                    }
                    return true;
                }
                // Circle cards open the circle detail by groupid.
                if (message.getContent() instanceof StrollCircleMessage) {
                    String content = ((StrollCircleMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.circleInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id", userCard.circleInfo.groupid);
                        JumperUtils.JumpTo(ConversationActivity.this, CircleDetailAFActivity.class, bundle);
                    }
                    return true;
                }
                // Dynamic cards whose name ends with 的主题 are treated as chat topics and checked
                // with the server. Any other dynamic card that has dynamicInfo opens the dynamic
                // detail directly.
                if (message.getContent() instanceof DynamicMessage) {
                    String content = ((DynamicMessage) message.getContent()).getContent();
                    final CardUserInfo cardUserInfo = new Gson().fromJson(content, CardUserInfo.class);
                    if (cardUserInfo != null && cardUserInfo.dynamicInfo != null && cardUserInfo.dynamicInfo.dynamic_name != null
                            && cardUserInfo.dynamicInfo.dynamic_name.endsWith("的主题")) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("topicalid", cardUserInfo.dynamicInfo.dynamic_id);
                        // Two chained requests. The authorization check must return the exact
                        // string 'true' before the topic details are fetched. Any other result
                        // shows a no-permission toast, and a missing field or a request error
                        // shows the network toast.
                        subscribe(StringRequest.getInstance().getTopicAuthorized(cardUserInfo.dynamicInfo.dynamic_id), new HttpSubscriber<TopicAuthorizeBean>() {
                            @Override
                            public void onNext(TopicAuthorizeBean bean) {
                                if (bean != null && bean.getIs_chat_topic_reply_authorized_response() != null && bean.getIs_chat_topic_reply_authorized_response().getAuthorized_result() != null) {
                                    if ("true".equals(bean.getIs_chat_topic_reply_authorized_response().getAuthorized_result())) {
                                        subscribe(StringRequest.getInstance().getTopicDetails(cardUserInfo.dynamicInfo.dynamic_id), new HttpSubscriber<TopicDetailBean>() {
                                            @Override
                                            public void onNext(TopicDetailBean topicDetailBean) {
                                                if (topicDetailBean != null && topicDetailBean.getGet_chat_topic_response() != null) {
                                                    // A details response without chat_topic means the
                                                    // topic no longer exists.
                                                    if (topicDetailBean.getGet_chat_topic_response().getChat_topic() == null) {
                                                        ToastUtils.toastShort("该主题已失效");
                                                    } else {
                                                        // A numeric parent_id above 0 marks a child topic.
                                                        // For example, '12' opens TopicChildDetailActivity,
                                                        // while '0' or an empty value opens
                                                        // TopicDetailActivity. Both receive the topicalid
                                                        // bundle built above.
                                                        if (!TextUtils.isEmpty(topicDetailBean.getGet_chat_topic_response().getChat_topic().getParent_id()) && Integer.parseInt(topicDetailBean.getGet_chat_topic_response().getChat_topic().getParent_id()) > 0) {
                                                            JumperUtils.JumpTo(ConversationActivity.this, TopicChildDetailActivity.class, bundle);
                                                        } else {
                                                            JumperUtils.JumpTo(ConversationActivity.this, TopicDetailActivity.class, bundle);
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.toastShort("网络不顺畅~");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.toastShort("网络不顺畅~");
                                            }
                                        });
                                    } else {
                                        ToastUtils.toastSingle("你没有权限查看此主题!");
                                    }
                                } else {
                                    ToastUtils.toastShort("网络不顺畅~");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.toastShort("网络不顺畅~");
                            }
                        });
                    } else {
                        if (cardUserInfo != null && cardUserInfo.dynamicInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicalId", cardUserInfo.dynamicInfo.dynamic_id);
                            JumperUtils.JumpTo(ConversationActivity.this, DynamicDetailActivity1.class, bundle);
                        }
                    }
                    return true;

                }
                // Subject cards follow the same authorize-then-fetch chain as dynamic topics,
                // keyed by subject_id.
                if (message.getContent() instanceof SubjectMessage) {
                    String content = ((SubjectMessage) message.getContent()).getContent();
                    final CardUserInfo cardUserInfo = new Gson().fromJson(content, CardUserInfo.class);
                    if (cardUserInfo != null && cardUserInfo.subjectInfo != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("topicalid", cardUserInfo.subjectInfo.subject_id);
                        subscribe(StringRequest.getInstance().getTopicAuthorized(cardUserInfo.subjectInfo.subject_id), new HttpSubscriber<TopicAuthorizeBean>() {
                            @Override
                            public void onNext(TopicAuthorizeBean bean) {
                                if (bean != null && bean.getIs_chat_topic_reply_authorized_response() != null && bean.getIs_chat_topic_reply_authorized_response().getAuthorized_result() != null) {
                                    if ("true".equals(bean.getIs_chat_topic_reply_authorized_response().getAuthorized_result())) {
                                        subscribe(StringRequest.getInstance().getTopicDetails(cardUserInfo.subjectInfo.subject_id), new HttpSubscriber<TopicDetailBean>() {
                                            @Override
                                            public void onNext(TopicDetailBean topicDetailBean) {
                                                if (topicDetailBean != null && topicDetailBean.getGet_chat_topic_response() != null) {
                                                    if (topicDetailBean.getGet_chat_topic_response().getChat_topic() == null) {
                                                        ToastUtils.toastShort("该主题已失效");
                                                    } else {
                                                        // Both parent_id outcomes open TopicDetailActivity3
                                                        // with the same topicalid bundle.
                                                        if (!TextUtils.isEmpty(topicDetailBean.getGet_chat_topic_response().getChat_topic().getParent_id()) && Integer.parseInt(topicDetailBean.getGet_chat_topic_response().getChat_topic().getParent_id()) > 0) {
                                                            JumperUtils.JumpTo(ConversationActivity.this, TopicDetailActivity3.class, bundle);
                                                        } else {
                                                            JumperUtils.JumpTo(ConversationActivity.this, TopicDetailActivity3.class, bundle);
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.toastShort("网络不顺畅~");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.toastShort("网络不顺畅~");
                                            }
                                        });
                                    } else {
                                        ToastUtils.toastSingle("你没有权限查看此主题!");
                                    }
                                } else {
                                    ToastUtils.toastShort("网络不顺畅~");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.toastShort("网络不顺畅~");
                            }
                        });
                    }
                    return true;
                }
                 // Comment notifications parse into SubjectCmtNtfMsgInfo1 instead of CardUserInfo.
                 if (message.getContent() instanceof SubjectCmtNotifyMessage1) {
                    String content = ((SubjectCmtNotifyMessage1) message.getContent()).getContent();
                    SubjectCmtNtfMsgInfo1 cmtNtfMsgInfo1 = new Gson().fromJson(content, SubjectCmtNtfMsgInfo1.class);
                    if (cmtNtfMsgInfo1 != null) {
                        // A numeric groupid above 0, such as '8', opens the circle post by
                        // topic_id. A null groupid, or one of 0 or below, opens
                        // TopicDetailActivity3 by topicalid. A non-numeric groupid makes parseInt
                        // throw.
                        if (cmtNtfMsgInfo1.groupid != null &&Integer.parseInt(cmtNtfMsgInfo1.groupid) > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topic_id", cmtNtfMsgInfo1.topicalid);
                            JumperUtils.JumpTo(context, CircleSpaceDetaiAFlActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicalid", cmtNtfMsgInfo1.topicalid);
                            JumperUtils.JumpTo(ConversationActivity.this, TopicDetailActivity3.class, bundle);
                        }

                    }
                    return true;
                }
                // Web links carry a title and url plus a type that picks the viewer.
                if (message.getContent() instanceof WebUrlMessage) {
                    String content = ((WebUrlMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.webUrlInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title_string", userCard.webUrlInfo.title);
                        bundle.putString("show_close", "1");
                        bundle.putString("url", userCard.webUrlInfo.url);
                        // '2' opens GoodWebViewActivity with show_close '1'. '1' and '4' open it
                        // with '0'. '5' opens GiftWebViewActivity with '0'. '3' and any other
                        // value open WebViewActivity, keeping '1'.
                        if ("2".equals(userCard.webUrlInfo.type)) {
                            JumperUtils.JumpTo(ConversationActivity.this, GoodWebViewActivity.class, bundle);
                        } else if ("3".equals(userCard.webUrlInfo.type)) {
                            JumperUtils.JumpTo(ConversationActivity.this, WebViewActivity.class, bundle);
                        }else if ("1".equals(userCard.webUrlInfo.type)) {
                            bundle.putString("show_close", "0");
                            JumperUtils.JumpTo(ConversationActivity.this, GoodWebViewActivity.class, bundle);
                        } else if ("4".equals(userCard.webUrlInfo.type)) {
                            bundle.putString("show_close", "0");
                            JumperUtils.JumpTo(ConversationActivity.this, GoodWebViewActivity.class, bundle);
                        } else if ("5".equals(userCard.webUrlInfo.type)) {
                            bundle.putString("show_close", "0");
                            JumperUtils.JumpTo(ConversationActivity.this, GiftWebViewActivity.class, bundle);
                        } else {
                            JumperUtils.JumpTo(ConversationActivity.this, WebViewActivity.class, bundle);
                        }
                    }
                    return true;
                }
                // Native location messages open the map at the stored coordinates in 'show_poi'
                // mode.
                if (message.getContent() instanceof LocationMessage) {
                    LocationMessage lm = (LocationMessage) message.getContent();
                    MapUtils.jumpToPoi(view.getContext(), "show_poi", lm.getLat(), lm.getLng());
                    return true;
                }
                if (message.getContent() instanceof AgentPayMessage) {
                    String content = ((AgentPayMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    if (userCard != null && userCard.agentPayInfo != null) {
                        // The sender is compared with the locally cached user_id. The sender's own
                        // message passes isMyfaqi=true with df_id '-1', and anyone else's passes
                        // false with the payment agency id. order_id is passed in both cases.
                        if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            bundle.putBoolean("isMyfaqi", true);
                            bundle.putString("df_id", "-1");
                        } else {
                            bundle.putBoolean("isMyfaqi", false);
                            bundle.putString("df_id", userCard.agentPayInfo.paymentAgencyId);
                        }
                        bundle.putString("order_id", userCard.agentPayInfo.orderId);
                        JumperUtils.JumpTo(ConversationActivity.this, AgentPayDetailActivity.class, bundle);
                    }
                    return true;
                }
                if (message.getContent() instanceof GiftMessage) {
                    String content = ((GiftMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.giftInfo != null) {
                        boolean isMine = false;
                        // isMine is true when the cached user id equals gift_make_user_id, which
                        // opens GiftDetailsActivity in mode 0 instead of -1.
                        String userId = SosoliudaApp.getACache().getAsString("user_id");
                        if (userId.equals(userCard.giftInfo.gift_make_user_id)) {
                            isMine = true;
                        } else {
                            isMine = false;
                        }
                        GiftDetailsActivity.actionStart(ConversationActivity.this, userCard.giftInfo.gift_order_id, isMine ? 0 : -1);
                        LogUtils.e("chiq", "礼包userId=" + userCard.giftInfo.gift_make_user_id + ";oderid=" + userCard.giftInfo.gift_order_id);
                    }
                    return true;
                }
                // Shares open in the generic web view under the share's main title.
                if (message.getContent() instanceof XanaShareMessage) {
                    String content = ((XanaShareMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.xanaInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title_string", userCard.xanaInfo.xana_maintitle);
                        bundle.putString("url", userCard.xanaInfo.xana_url);
                        JumperUtils.JumpTo(ConversationActivity.this, WebViewActivity.class, bundle);
                    }
                    return true;
                }
                // Group-buy cards open GoodWebViewActivity on shareUrl under the fixed 拼团详情 title.
                if (message.getContent() instanceof GroupBuyMessage) {
                    String content = ((GroupBuyMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);
                    if (userCard != null && userCard.groupBuyingInfo != null) {
                        GoodWebViewActivity.actionStart(ConversationActivity.this, "拼团详情", userCard.groupBuyingInfo.shareUrl);
                    }
                    return true;
                }
                // Video cards play by the videoId stored in mediaInfo, which sendSnapVideoMessage
                // fills in after the upload.
                if (message.getContent() instanceof SnapVideoMessage) {
                    String content = ((SnapVideoMessage) message.getContent()).getContent();
                    CardUserInfo userCard = new Gson().fromJson(content, CardUserInfo.class);

                    if (userCard != null && userCard.mediaInfo != null) {
                        SnapVideoUtils.playVedio(ConversationActivity.this, "视频播放", userCard.mediaInfo.videoId);
                    }
                    return true;
                }
                // Posts visible to everyone open directly. Otherwise the current user id must
                // appear in post_see_ids.
                if (message.getContent() instanceof PostMessage) {
                    PostMessage postMessage = (PostMessage) message.getContent();
                    CardUserInfo cardUserInfo = new Gson().fromJson(postMessage.getContent(), CardUserInfo.class);
                    if (cardUserInfo == null || cardUserInfo.postInfo == null) {
                        return true;
                    }
                    PostInfo postInfo = cardUserInfo.postInfo;
                    String topicId = postInfo.post_ID;
                    // Boolean.parseBoolean is true only for 'true' in any letter case, so a null
                    // or any other value marks the post as restricted.
                    if (!Boolean.parseBoolean(postInfo.post_is_all_see)) {
                        String users = postInfo.post_see_ids;
                        // The id list is split on bare commas without trimming. With '12,34', user
                        // 34 gets in, but with '12, 34' the entry is ' 34' and does not match. A
                        // null list matches nobody and shows the no-permission toast.
                        String[] userArray = users == null ? new String[0] : users.split(",");
                        for (int i = 0; i < userArray.length; i++) {
                            if (SosoliudaApp.getACache().getAsString("user_id").equals(userArray[i])) {
                                Bundle bundle = new Bundle();
                                bundle.putString("topic_id", topicId);
                                JumperUtils.JumpTo(context, CircleSpaceDetaiAFlActivity.class, bundle);
                                return true;
                            }
                        }
                        ToastUtils.toastShort("抱歉，您没有权限查看此贴子");
                        return true;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("topic_id", topicId);
                        JumperUtils.JumpTo(context, CircleSpaceDetaiAFlActivity.class, bundle);
                        return true;
                    }
                }
                // Types without a branch, such as plain text or voice, fall through to RongIM's
                // default handling.
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                boolean handled = false;
                if (!TextUtils.isEmpty(s) && (s.toLowerCase().startsWith("http://") || s.toLowerCase().startsWith("https://"))) {
                    Bundle bundle = new Bundle();
                    // The trade-item marker is searched in the link as typed. On a match the gift
                    // viewer receives the link lowercased, and every other web link opens the
                    // generic viewer with show_close '1'.
                    if (s.indexOf(SosoHttp.SHARE_URL + "Home/Tradeitem?id=") > -1) {
                        bundle.putString("title_string", "礼物详情");
                        bundle.putString("url", s.toLowerCase());
                        bundle.putString("show_close", "0");
                        JumperUtils.JumpTo(ConversationActivity.this, GiftWebViewActivity.class, bundle);
                        handled = true;
                    } else {
                        bundle.putString("title_string", "网页");
                        bundle.putString("url", s);
                        bundle.putString("show_close", "1");
                        JumperUtils.JumpTo(ConversationActivity.this, WebViewActivity.class, bundle);
                        handled = true;
                    }
                }
                return handled;
            }

            @Override
            public boolean onMessageLongClick(final Context context, final View view, final Message message) {
                // Stays true, consuming the press, while isSearch is set or a menu is shown. Only
                // types outside the list reset it to false, leaving the press to the library.
                boolean handled = true;
                LogUtils.e("onMessageLongClick", message.getContent().getClass().getSimpleName());
                if (!isSearch) {
                    if (message.getContent() instanceof TextMessage
                            || message.getContent() instanceof VoiceMessage
                            || message.getContent() instanceof ImageMessage
                            || message.getContent() instanceof LocationMessage
                            || message.getContent() instanceof FileMessage
                            || message.getContent() instanceof NLCardMessage
                            || message.getContent() instanceof DynamicMessage
                            || message.getContent() instanceof WebUrlMessage
                            || message.getContent() instanceof GoodsMessage
                            || message.getContent() instanceof TrajectoryMapMessage
                            || message.getContent() instanceof SubjectMessage
                            || message.getContent() instanceof XanaShareMessage
                            || message.getContent() instanceof GroupBuyMessage
                            || message.getContent() instanceof StrollCircleMessage
                            || message.getContent() instanceof SnapVideoMessage) {
                        String[] arrys;
                        // Text, image and voice get the full menu: 0 copy, 1 send to friend, 2
                        // favorite, 3 topic, 4 delete, 5 recall (only for own recent messages),
                        // and the last item more.
                        if (message.getContent() instanceof TextMessage || message.getContent() instanceof ImageMessage || message.getContent() instanceof VoiceMessage) {
                            // Recall is offered for the user's own message while the current time
                            // minus the sent time is at most 600000 ms, that is ten minutes. A
                            // message sent 9 minutes ago qualifies; one sent 11 minutes ago does
                            // not.
                            if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id")) && System.currentTimeMillis() - message.getSentTime() <= 600000) {
                                arrys = new String[]{"复制", "发送给朋友", "收藏", "主题", "删除", "撤回", "更多"};
                            } else {
                                arrys = new String[]{"复制", "发送给朋友", "收藏", "主题", "删除", "更多"};
                            }
                            final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(context, arrys);
                            dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                public void onOptionsItemClicked(int which) {
                                    // For red-packet contents the menu actions are skipped, and
                                    // any choice deletes the message.
                                    if (!(message.getContent() instanceof RedPacketMessage)
                                            && !(message.getContent() instanceof RedPacket2Message)) {
                                        // Recall at index 5 checks the sender and the ten-minute
                                        // window again at tap time, since the menu can stay open
                                        // past the limit.
                                        if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id"))
                                                && (System.currentTimeMillis() - message.getSentTime() <= 600000) && (which == 5)) {
                                            RongIM.getInstance().recallMessage(message, "消息撤回");
                                        }
                                        if (which == 0) {//复制
                                            if (message.getContent() instanceof TextMessage) {
                                                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                TextMessage msg = (TextMessage) message.getContent();
                                                clipboard.setText(msg.getContent());
                                            } else {
                                                ToastUtils.toastSingle("此消息暂不支持复制");
                                            }
                                        } else if (which == 2) {//收藏
                                            // Favorites need an id: the message UId when present,
                                            // otherwise its extra field. If both are empty,
                                            // failure -1 is shown. The server reply counts as
                                            // success only when number_result is above 0; any
                                            // other reply shows -2, and a request error shows -3.
                                            if (TextUtils.isEmpty(message.getUId()) && TextUtils.isEmpty(message.getExtra())) {
                                                ToastUtils.toastSingle("收藏失败-1");
                                            } else {
                                                String s;
                                                if (TextUtils.isEmpty(message.getUId())) {
                                                    s = message.getExtra();
                                                } else {
                                                    s = message.getUId();
                                                }
                                                subscribe(StringRequest.getInstance().rongcloudchatcollectAdd(s), new HttpSubscriber<RongyunResponse>(ConversationActivity.this) {
                                                    @Override
                                                    public void onNext(RongyunResponse o) {
                                                        if (o != null && o.number_result_response != null && o.number_result_response.number_result > 0) {
                                                            ToastUtils.toastSingle("已收藏");
                                                        } else {
                                                            ToastUtils.toastSingle("收藏失败-2");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        ToastUtils.toastSingle("收藏失败-3");
                                                    }
                                                });
                                            }
                                        } else if (which == 3) {//主题
                                            // Topic publishing is prefilled with the text, with
                                            // the image's remote URI, or with the voice file's
                                            // local path, depending on the type.
                                            Bundle bundle = new Bundle();
                                            if (message.getContent() instanceof TextMessage) {
                                                bundle.putString("text", ((TextMessage) message.getContent()).getContent());
                                            } else if (message.getContent() instanceof ImageMessage) {
                                                ImageMessage msg = (ImageMessage) message.getContent();
                                                if (EmptyUtils.isNotEmpty(msg.getRemoteUri())) {
                                                    bundle.putString("img", msg.getRemoteUri().toString());
                                                }
                                            } else if (message.getContent() instanceof VoiceMessage) {
                                                VoiceMessage msg = (VoiceMessage) message.getContent();
                                                if (EmptyUtils.isNotEmpty(msg.getUri()) && !TextUtils.isEmpty(msg.getUri().getPath())) {
                                                    bundle.putString("voice", msg.getUri().getPath());
                                                }
                                            }
                                            bundle.putString("ChatId", targetId);
                                            // ChatType is 2 for private chats and 1 for every
                                            // other type.
                                            bundle.putInt("ChatType", mConversationType == Conversation.ConversationType.PRIVATE ? 2 : 1);
                                            JumperUtils.JumpTo(ConversationActivity.this, SubjectPublishActivity2.class, bundle);
                                        } else if (which == 4) {//删除
                                            // Deletes by message id with a null callback, so the
                                            // outcome is not reported here.
                                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                        } else if (which == 1) {//发送给朋友
                                            Bundle bundle = new Bundle();
                                            // The whole message content goes to the share screen
                                            // as a Parcelable, with AtyClazz 1.
                                            bundle.putParcelable("msg", message.getContent());
                                            bundle.putInt("AtyClazz", 1);
                                            JumperUtils.JumpTo(ConversationActivity.this, SoSoShareActivity.class, bundle);
                                        }
                                    } else {
                                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                    }
                                }
                            });
                            dialog.show();
                        } else if (message.getContent() instanceof SnapVideoMessage) {
                            // A video gets 0 send, 1 favorite, 2 topic, 3 delete and 4 recall when
                            // it is the user's own, in SENT state and under ten minutes old. Any
                            // other sent or received video gets the first four items. Any other
                            // send status offers delete alone, at index 0.
                            if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id")) && System.currentTimeMillis() - message.getSentTime() <= 600000 && message.getSentStatus() == Message.SentStatus.SENT) {
                                arrys = new String[]{"发送给朋友", "收藏", "主题", "删除", "撤回"};
                            } else if (message.getSentStatus() == Message.SentStatus.SENT || message.getSentStatus() == Message.SentStatus.RECEIVED) {
                                arrys = new String[]{"发送给朋友", "收藏", "主题", "删除"};
                            } else {
                                arrys = new String[]{"删除"};
                            }
                            final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(context, arrys);
                            // Copied into a final local so the click handler can tell how many
                            // items this menu had.
                            final String[] finalArrys = arrys;
                            dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                public void onOptionsItemClicked(int which) {
                                    // Recall fires only at index 4, which only the five-item menu
                                    // has.
                                    if ((System.currentTimeMillis() - message.getSentTime() <= 600000) && (which == 4)) {
                                        RongIM.getInstance().recallMessage(message, "消息撤回");
                                    }
                                    //收藏
                                    if (which == 1) {
                                        if (TextUtils.isEmpty(message.getUId()) && TextUtils.isEmpty(message.getExtra())) {
                                            ToastUtils.toastSingle("收藏失败-1");
                                        } else {
                                            String s;
                                            if (TextUtils.isEmpty(message.getUId())) {
                                                s = message.getExtra();
                                            } else {
                                                s = message.getUId();
                                            }
                                            subscribe(StringRequest.getInstance().rongcloudchatcollectAdd(s), new HttpSubscriber<RongyunResponse>(ConversationActivity.this) {


                                                @Override
                                                public void onNext(RongyunResponse o) {
                                                    if (o != null && o.number_result_response != null && o.number_result_response.number_result > 0) {
                                                        ToastUtils.toastSingle("已收藏");
                                                    } else {
                                                        ToastUtils.toastSingle("收藏失败-2");
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    ToastUtils.toastSingle("收藏失败-3");
                                                }
                                            });
                                        }
                                    } else if (which == 2) {//主题
                                        // Topic publishing from a video passes its remote cover
                                        // URL and video id. A card without mediaInfo opens
                                        // nothing.
                                        Bundle bundle_eorrr = new Bundle();
                                        SnapVideoMessage msg = (SnapVideoMessage) message.getContent();
                                        CardUserInfo info = new Gson().fromJson(msg.getContent(), CardUserInfo.class);
                                        if (info != null && info.mediaInfo != null) {
                                            String cover_img = info.mediaInfo.coverURL;
                                            String video_id = info.mediaInfo.videoId;
                                            bundle_eorrr.putString("snap_video_cover_img", cover_img);
                                            bundle_eorrr.putString("snap_video_id", video_id);
                                            bundle_eorrr.putString("ChatId", targetId);
                                            bundle_eorrr.putInt("ChatType", mConversationType == Conversation.ConversationType.PRIVATE ? 2 : 1);
                                            JumperUtils.JumpTo(ConversationActivity.this, SubjectPublishActivity2.class, bundle_eorrr);
                                        }
                                    } else if (which == 3) {//删除
                                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                    } else if (which == 0) {//发送给朋友，只有"删除"一项时为删除
                                        if (finalArrys.length == 1) {
                                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("msg", message.getContent());
                                            bundle.putInt("AtyClazz", 1);
                                            JumperUtils.JumpTo(ConversationActivity.this, SoSoShareActivity.class, bundle);
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        } else if (!(message.getContent() instanceof SubjectMessage) && !(message.getContent() instanceof GroupBuyMessage) && !(message.getContent() instanceof XanaShareMessage)) {
                            if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id")) && System.currentTimeMillis() - message.getSentTime() <= 600000) {

                                arrys = new String[]{"复制", "发送给朋友", "收藏", "删除", "撤回"};
                            } else {
                                arrys = new String[]{"复制", "发送给朋友", "收藏", "删除"};
                            }
                            final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(context, arrys);
                            dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                public void onOptionsItemClicked(int which) {
                                    if (!(message.getContent() instanceof RedPacketMessage)
                                            && !(message.getContent() instanceof RedPacket2Message)) {
                                        // Recall at index 4 exists only in the own-message version
                                        // of this menu.
                                        if ((System.currentTimeMillis() - message.getSentTime() <= 600000) && (which == 4)) {
                                            RongIM.getInstance().recallMessage(message, "消息撤回");
                                        }
                                        if (which == 0) {//复制
                                            if (message.getContent() instanceof TextMessage) {
                                                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                TextMessage msg = (TextMessage) message.getContent();
                                                clipboard.setText(msg.getContent());
                                            } else {
                                                ToastUtils.toastSingle("此消息暂不支持复制");
                                            }
                                        } else if (which == 2) {//收藏
                                            if (TextUtils.isEmpty(message.getUId()) && TextUtils.isEmpty(message.getExtra())) {
                                                ToastUtils.toastSingle("收藏失败-1");
                                            } else {
                                                String s;
                                                if (TextUtils.isEmpty(message.getUId())) {
                                                    s = message.getExtra();
                                                } else {
                                                    s = message.getUId();
                                                }
                                                subscribe(StringRequest.getInstance().rongcloudchatcollectAdd(s), new HttpSubscriber<RongyunResponse>(ConversationActivity.this) {
                                                    @Override
                                                    public void onNext(RongyunResponse o) {
                                                        if (o != null && o.number_result_response != null && o.number_result_response.number_result > 0) {
                                                            ToastUtils.toastSingle("已收藏");
                                                        } else {
                                                            ToastUtils.toastSingle("收藏失败-2");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        ToastUtils.toastSingle("收藏失败-3");
                                                    }
                                                });
                                            }
                                        } else if (which == 3) {//删除
                                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                        } else if (which == 1) {//发送给朋友
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("msg", message.getContent());
                                            bundle.putInt("AtyClazz", 1);
                                            JumperUtils.JumpTo(ConversationActivity.this, SoSoShareActivity.class, bundle);
                                        }
                                    } else {
                                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // Subject, group-buy and share messages get 0 send and 1 delete, plus
                            // 2 recall for own messages under ten minutes old.
                            if (message.getSenderUserId().equals(SosoliudaApp.getACache().getAsString("user_id")) && System.currentTimeMillis() - message.getSentTime() <= 600000) {
                                arrys = new String[]{"发送给朋友", "删除", "撤回"};
                            } else {
                                arrys = new String[]{"发送给朋友", "删除"};
                            }
                            final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(context, arrys);
                            dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                public void onOptionsItemClicked(int which) {
                                    if ((System.currentTimeMillis() - message.getSentTime() <= 600000) && (which == 2)) {
                                        RongIM.getInstance().recallMessage(message, "消息撤回");
                                    }
                                    if (which == 1) {//删除
                                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                    } else if (which == 0) {//发送给朋友
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("msg", message.getContent());
                                        bundle.putInt("AtyClazz", 1);
                                        JumperUtils.JumpTo(ConversationActivity.this, SoSoShareActivity.class, bundle);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // Types outside the list, red packets among them, go back to RongIM.
                        handled = false;
                    }
                }
                return handled;
            }
        });
        // When a product is waiting in the shared goodInfo field, the goods banner is filled.
        // onDestroy clears that field.
        if (SosoliudaApp.goodInfo != null) {
            setShop();
        }
    }

    /**
     * With an empty adapter the source list is returned as is. Otherwise each source message is
     * added once, in source order, if its id differs from the id of at least one adapter item. For
     * example, adapter ids {1,2} and source ids {2,3} yield 2 and 3, while adapter {2} with source
     * {2,3} yields only 3.
     */
    private List<UIMessage> filterMessage(List<UIMessage> srcList) {
        List<UIMessage> list = null;
        if (conversationFragment.mListAdapter.getCount() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < conversationFragment.mListAdapter.getCount(); i++) {
                for (UIMessage msg : srcList) {
                    if (!list.contains(msg)
                            && msg.getMessageId() != conversationFragment.mListAdapter.getItem(i).getMessageId()) {
                        list.add(msg);
                    }
                }
            }
        } else {
            list = srcList;
        }
        return list;
    }

    /**
     * Receives posts from the typing listener. The two indicator strings change only the header;
     * any other string also becomes the new title, which is how the listener's title post restores
     * the header.
     */
    @Subscriber(tag = "MessageTag")
    public void showMsgInputStatus(String msg) {
        if ("对方正在输入".equals(msg) || "对方正在讲话".equals(msg)) {
            con_left.setText(msg);
        } else {
            title = msg;
            con_left.setText(msg);
        }
    }

    @Subscriber(tag = "UserinfoMessage")
    public void getUser(UserInfo userInfo) {
        // The header takes the name only when this UserInfo belongs to the chat's target.
        if (targetId.equals(userInfo.getUserId())) {
            title = userInfo.getName();
            con_left.setText(userInfo.getName());
        }
        // For groups the event's portrait URI is read as the circle id. '0' hides the add button;
        // any other value shows it with the circle icon, which the add click then uses to open the
        // circle detail.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            circle_id = userInfo.getPortraitUri().toString();
            if (!"0".equals(circle_id)) {
                con_add.setVisibility(View.VISIBLE);
                con_add.setImageResource(R.drawable.circle);
            } else {
                con_add.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes this chat once a group has been created.
     */
    @Subscriber(tag = "CREATE_GROUP_SUCCESS")
    public void createGroup(String s) {
        finish();
    }

    /**
     * Handles the user no longer being in a group: the group conversation whose id arrives in the
     * event is removed, and the screen closes.
     */
    @Subscriber(tag = "NOGroupMessage")
    public void refreshNoMessage(String s) {
        con_left.setText("(null)(0)");
        ToastUtils.toastShort("您已经不在本群");
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, s, null);
        finish();
    }

    @Subscriber(tag = "userInfos")
    public void getGoupUserInfos(List<UserInfo> userInfos) {
        // Copies the delivered members into a fresh ArrayList, so later changes to the sender's
        // list do not reach the provider. The mention provider is registered only when more than
        // one member is present.
        groupUsersInfo = new ArrayList<>();
        groupUsersInfo.clear();
        groupUsersInfo.addAll(userInfos);
        if (groupUsersInfo.size() > 1) {
            regGroupAt();
        }
    }

    /**
     * Acts only when isback is the string 'true'. It removes the private conversation for the
     * bundle's userid, a local that shadows the field of the same name, and then closes.
     */
    @Subscriber(tag = "delete_friend_success")
    private void delUserListener(Bundle bundle) {
        LogUtils.e("delUserLis", "delUserListener");
        String isBack = bundle.getString("isback");
        final String targetId = bundle.getString("userid");
        if ("true".equals(isBack)) {
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, null);
            finish();
        }
    }

    /**
     * Entry point for the input extension panel, with types 1 to 8. Other values, and taps flagged
     * by isFastClick, do nothing.
     */
    @Override
    public void userCardJumper(int type) {
        if (!ToastUtils.isFastClick()) {
            if (type == 1) {//名片
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 2);
                bundle.putString("title", title);
                // Request code 11 pairs with the branch in onActivityResult that sends the chosen
                // card.
                JumperUtils.JumpToForResult(ConversationActivity.this, ShareFriendsActivity.class, 11, bundle);
            } else if (type == 2) {//红包
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INPUT_TYPE", 0);
                    bundle.putString("INPUT_ID", targetId);
                    bundle.putString("INPUT_USERID", targetId);
                    // Private red packets carry an attachment label built from the cached phone,
                    // name and nickname, in the form name(nick).
                    bundle.putString("paymentattach", StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name")) + "(" + SosoliudaApp.getACache().getAsString("user_nick") + ")");
                    JumperUtils.JumpTo(ConversationActivity.this, SendRedActivity.class, bundle);
                } else if (mConversationType == Conversation.ConversationType.GROUP) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INPUT_ID", targetId);
                    // Group red packets label the attachment as title(circle_id). Before the group
                    // UserInfo event circle_id is null, giving a label such as 'MyGroup(null)'.
                    bundle.putString("paymentattach", title + "(" + circle_id + ")");
                    JumperUtils.JumpTo(ConversationActivity.this, RedTypeActivity.class, bundle);
                }
            } else if (type == 3) {//位置
                if (conversationFragment != null) {
                    // The picked point comes back through the baidumap_poi subscriber, matched by
                    // the 'conversation_pos_msg' tag.
                    MapUtils.jumpToPoi(ConversationActivity.this, "conversation_pos_msg");
                }
            } else if (type == 4) {//收藏
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("conversationType", mConversationType.getName().toLowerCase());
                bundle.putString("targetId", targetId);
                bundle.putString("title", title);
                JumperUtils.JumpTo(ConversationActivity.this, CollectionActivity.class, bundle);
            } else if (type == 5) {//实时位置共享
                // joinLocationSharing returns 0 to proceed, 1 for a network error and 2 when the
                // participant limit is reached. Other values are ignored.
                int result = LocationManager.getInstance().joinLocationSharing();
                if (result == 0) {
                    Bundle bundle = new Bundle();
                    if (conversationFragment.mLocationShareParticipants != null) {
                        // The fragment's current sharers are passed along when known.
                        bundle.putStringArrayList("participants", (ArrayList) conversationFragment.mLocationShareParticipants);
                    }
                    JumperUtils.JumpTo(ConversationActivity.this, BaiduMapRealTimeActivity.class, bundle);
                } else if (result == 1) {
                    ToastUtils.toastSingle(R.string.rc_network_exception);
                } else if (result == 2) {
                    ToastUtils.toastSingle(R.string.rc_location_sharing_exceed_max);
                }

            } else if (type == 6) {//主题
                Bundle bundle = new Bundle();
                bundle.putString("ChatId", targetId);
                bundle.putInt("ChatType", mConversationType == Conversation.ConversationType.PRIVATE ? 2 : 1);
                JumperUtils.JumpTo(ConversationActivity.this, SubjectPublishActivity2.class, bundle);
            } else if (type == 7) {
                JumperUtils.JumpTo(ConversationActivity.this, Subject1Activity.class);
            } else if (type == 8) {//录制小视频
                // The recording comes back to onActivityResult under
                // SnapVideoUtils.REQUEST_RECORD.
                SnapVideoUtils.startRecordForResult(this, new Bundle());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // super runs first, so fragments also receive the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the picker must supply userCardBundle holding a serializable
                // userCard. The card is sent as a JSON custom message with the 个人名片 digest.
                Bundle bundle = data.getBundleExtra("userCardBundle");
                CardUserInfo userCard = (CardUserInfo) bundle.getSerializable("userCard");
                String userCardStr = new Gson().toJson(userCard);
                RongIMManager.getInstance().setCustomizeMessage(targetId, userCardStr, "[个人名片]", mConversationType);
            }
        } else if (requestCode == SnapVideoUtils.REQUEST_RECORD) {
            if ((resultCode == RESULT_OK)) {
                if (data != null) {
                    int type = data.getIntExtra("result_type", 0);
                    // Only result_type 4002 is handled. It carries the output path, from which a
                    // cover frame path and a duration are derived.
                    if (type == 4002) {
                        String videoPath = data.getStringExtra("output_path");
                        String videoCoverPath = SnapVideoUtils.getVideoFrameImgPath(videoPath);
                        LogUtils.d("video", "videoPath--" + videoPath + "---videoCoverPath--" + videoCoverPath + "-->");

                        final SnapVideoInfo snapVideoInfo = new SnapVideoInfo();
                        snapVideoInfo.localCoverURL = videoCoverPath;
                        snapVideoInfo.localURL = videoPath;
                        snapVideoInfo.time = SnapVideoUtils.getVideoDuration(videoPath);
                        // A duration under 30 is sent at once. At 30 or more, the user is first
                        // asked to confirm, and only the confirm button sends the video and
                        // dismisses the dialog.
                        if (snapVideoInfo.time < 30) {
                            sendSnapVideoMessage(snapVideoInfo);
                        } else {
                            mUserDialog = new UserDialog(this);
                            mUserDialog.showDoubleDialog("是否发送视频？", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sendSnapVideoMessage(snapVideoInfo);
                                    mUserDialog.dismiss();
                                }
                            });
                        }
                    }
                }

            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "用户取消录制", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends a video in two stages. RongIMManager attaches the message, then this code uploads the
     * files, writes the hosted ids into the message JSON, and reports success, error or progress
     * to the library's uploader.
     */
    public void sendSnapVideoMessage(final SnapVideoInfo snapVideoInfo) {

        RongIMManager.getInstance().sendSnapVideoMessage(targetId, snapVideoInfo, mConversationType, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(final Message message, final RongIMClient.UploadImageStatusListener mediaMessageUploader) {

                LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--messageId:" + message.getMessageId() + "--->");
                // The attached message's id keys the upload, so its progress and result stay tied
                // to this message.
                SnapVideoUtils.upload(getApplication(), String.valueOf(message.getMessageId()), snapVideoInfo.localCoverURL, snapVideoInfo.localURL, new SnapVideoUploadCallback() {
                    @Override
                    public void onUploadSucceed(String videoId, String imageUrl) {

                        // The message content is updated in place: cover URL, video id and
                        // progress 1 go into mediaInfo, and the local file URI is set. Then
                        // success hands the cover URL to RongIM so the send can finish.
                        SnapVideoMessage sm = (SnapVideoMessage) message.getContent();
                        Gson gson = new Gson();
                        CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                        if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                            SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                            svInfo.coverURL = imageUrl;
                            svInfo.videoId = videoId;
                            svInfo.progress = 1;
                            String content = gson.toJson(cardUserInfo);
                            sm.setContent(content);
                            sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                            mediaMessageUploader.success(Uri.parse(imageUrl));
                            LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                        } else {
                            LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");
                        }


                    }

                    @Override
                    public void onUploadFailed(String code, String message) {
                        LogUtils.d("video-msg", "<--sendSnapVideoMessage--onAttached--onUploadFailed--code:" + code + "--message:" + message + "---");
                        // An upload failure marks the media message as failed through the
                        // uploader.
                        mediaMessageUploader.error();
                    }

                    @Override
                    public void onUploadProgress(long uploadedSize, long totalSize) {
                        // Progress is a rounded percentage. 512 of 1024 bytes gives 0.5 and then
                        // '50'; 2 of 3 gives 66.67 and then '67'.
                        double d = (uploadedSize * 1.0) / totalSize;
                        int p = Integer.parseInt(new DecimalFormat("0").format(d * 100));
                        mediaMessageUploader.update(p);
                        LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadProgress--p:" + p + "--->");
                    }
                });
            }

            // The remaining send callbacks only log.
            @Override
            public void onProgress(Message message, int i) {
                LogUtils.d("video-msg", "--sendSnapVideoMessage--onProgress--i:" + i + "--->");
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onSuccess----");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("video-msg", "<--sendSnapVideoMessage--onError--code:" + errorCode + "--");

            }
        });
    }

    @Override
    protected void onResume() {
        // Re-registers the global listeners, since another conversation screen may have replaced
        // them. It also reconnects through RongIMManager with empty callbacks and, for groups,
        // refreshes the current group info.
        super.onResume();
        // Returning from search re-enables message long presses.
        isSearch = false;
        RongIMClient.setTypingStatusListener(typingStatusListener);
        RongIM.setConversationBehaviorListener(conversationBehaviorListener);
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String userid) {
            }
        });
        if (mConversationType == Conversation.ConversationType.GROUP) {
            RongIMManager.getInstance().setCurrentGroupInfo(targetId);
        }
    }

    /**
     * Fills the goods banner from the shared goodInfo.
     */
    private void setShop() {
        conGoodLl.setVisibility(View.VISIBLE);
        conGoodName.setText(SosoliudaApp.goodInfo.item_title);
        // Post-paid lease items show a per-day rent price. Other items show their price, or ***
        // when customer_visible_status is 'Invisible'.
        if ("LEASE_POSTPAID".equals(SosoliudaApp.goodInfo.type)) {
            conGoodPrice.setText("¥" + SosoliudaApp.goodInfo.price + "元/租(每天)");
        } else {
            String price_string = SosoliudaApp.goodInfo.price;
            if ("Invisible".equals(SosoliudaApp.goodInfo.customer_visible_status)) {
                price_string = "***";
            }
            conGoodPrice.setText("¥" + price_string);
        }
        FrescoUtils.loadImage(SosoliudaApp.goodInfo.picture, conGoodSdv);
    }

    /**
     * Shared by the consult button and the close icon. Both need goodInfo to be present and the
     * tap not to be flagged as too fast.
     */
    @OnClick({R.id.con_good_bt, R.id.con_good_close})
    public void onClick(View view) {
        if (!ToastUtils.isFastClick() && SosoliudaApp.goodInfo != null) {
            switch (view.getId()) {
                case R.id.con_good_bt://咨询商品

                    // Consulting hides the banner and sends the product as a goods card with the
                    // 商品详情 digest, masking a hidden price as ***.
                    conGoodLl.setVisibility(View.GONE);
                    CardUserInfo userInfo = new CardUserInfo();
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.itemId = SosoliudaApp.goodInfo.id;
                    goodsInfo.item_title = SosoliudaApp.goodInfo.item_title;
                    String price_string = SosoliudaApp.goodInfo.price;
                    if ("Invisible".equals(SosoliudaApp.goodInfo.customer_visible_status)) {
                        price_string = "***";
                    }
                    goodsInfo.price = price_string;
                    goodsInfo.picture = SosoliudaApp.goodInfo.picture;
                    goodsInfo.type = SosoliudaApp.goodInfo.type;
                    userInfo.mGoodsInfo = goodsInfo;
                    String goodsInfoStr = new Gson().toJson(userInfo);
                    RongIMManager.getInstance().shareGoodsMessage(targetId, goodsInfoStr, "[商品详情]", mConversationType, null);

                    break;
                case R.id.con_good_close:
                    conGoodLl.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing goodInfo keeps the banner from appearing in the next conversation.
        SosoliudaApp.goodInfo = null;
        // Identity check: if a newer conversation screen has already installed its own listener,
        // both global listeners are left alone.
        if (RongIM.getConversationBehaviorListener() == conversationBehaviorListener) {
            RongIMClient.setTypingStatusListener(null);
            RongIM.setConversationBehaviorListener(null);
        }
        super.onDestroy();
    }

    /**
     * Closes the red-packet dialog when the score event arrives and the dialog is showing.
     */
    @Subscriber(tag = "score")
    public void setDismiss(String s) {
        if (dialogRed != null && dialogRed.isShowing()) {
            dialogRed.dismiss();
        }
    }


    /**
     * Receives the map pick started by userCardJumper type 3. Other poi types are ignored.
     */
    @Subscriber(tag = "baidumap_poi")
    private void locMsgResult(PoiInfoBean mpoi) {
        if (mpoi != null) {
            if (mpoi.type.equals("conversation_pos_msg")) {
                PoiInfo poiInfo = mpoi.mPoiInfo;
                if (poiInfo != null && poiInfo.location != null) {
                    String poiItemTitle = poiInfo.name;
                    double lon = poiInfo.location.longitude;
                    double lat = poiInfo.location.latitude;
                    // Builds a location message for the picked point, with a static map thumbnail
                    // URL.
                    Uri thumb = Uri.parse(MapUtils.getMapUrl(lat, lon));
                    LogUtils.d("map_thum_uri", thumb.toString());
                    LocationMessage locationMessage = LocationMessage.obtain(lat, lon, poiItemTitle, thumb);
                    Message message = Message.obtain(targetId, mConversationType, locationMessage);
                    RongIM.getInstance().sendLocationMessage(message, null, null, null);
                    if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                        // In private chats a typing status of RC:LBSMsg is also sent to the peer.
                        RongIMClient.getInstance().sendTypingStatus(mConversationType, targetId, "RC:LBSMsg");
                    }
                }
            }
        }
    }

    /**
     * Closes when the group is exited or dismissed.
     */
    @Subscriber(tag = "EXIT_OR_DISMISS")
    public void dismissOrExit(String s) {
        finish();
    }


    @Override
    public void showRedDialog(UserResponse.GetRedEnvelopeInfoResponseBean get_red_envelope_info_response) {
        // Kept in dialogRed so setDismiss can close it later.
        dialogRed = new DialogRed(ConversationActivity.this, get_red_envelope_info_response);
        dialogRed.show();
    }

    /**
     * Installs a global group-member provider for mentions that answers any group id with
     * groupUsersInfo.
     */
    public void regGroupAt() {
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                iGroupMemberCallback.onGetGroupMembersResult(groupUsersInfo);
            }
        });
    }

    /**
     * On a touch-down while the focused EditText holds text, dispatch goes straight to the window
     * and then onTouchEvent, the same steps as Activity's default, so any override of
     * dispatchTouchEvent in the base class chain is skipped. All other events take the normal
     * chain.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                if (!TextUtils.isEmpty(et.getText())) {
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        onUserInteraction();
                    }
                    return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
