/*
 * Shows the user's chat list from the server and then sends to, or returns, a chosen chat,
 * according to a mode number read from the launching intent's "AtyClazz" extra. initData sets the
 * mode and any payload that belongs to it, builds the title bar and the dialog, then starts
 * loading. Rows reach the parent's list and adapter through loadData and getData. A row tap goes
 * through the listener built in initItem, which either toggles a check, sends a gift, Xana or
 * web-url message directly, or hands off to send and its confirmation dialog. Most paths end by
 * opening the chat or returning a result Intent, and then finishing the activity.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.ShareGiftBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareChatFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.Constant;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.GiftInfo;
import io.rong.imkit.WebUrlInfo;
import io.rong.imkit.XanaShareInfo;
import io.rong.imkit.XanaShareMsgInfo;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kale.adapter.item.AdapterItem;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 转发--聊天列表
 */

public class ShareChatFriendFragment extends ContainRecvBaseFragment<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> {

    @BindView(R.id.btn_back)
    LinearLayout mBackBtnView;
    @BindView(R.id.con_search)
    ImageView mSearchView;
    @BindView(R.id.btn_ok)
    TextView mBtnOkView;
    /**
     * Created in initData before the first load. Every confirming tap path reuses this one dialog,
     * dismissing it if it is showing before showing it again.
     */
    private UserDialog userDialog;
    /**
     * Message to forward in mode 1, read from the "msg" parcelable extra and sent unchanged to the
     * chosen conversation.
     */
    private MessageContent mMessage;
    /**
     * Mode number from the "AtyClazz" extra, left at 0 when the extras are missing or empty. It
     * selects the tap behavior, the title-bar ok button, the search screen flow and the server
     * filter in getData.
     */
    private int type = 0;
    /**
     * Row index of the last tap; -1 until a row is tapped. Send callbacks use the row read when the
     * send started.
     */
    private int pos;
    /**
     * Last page number that returned rows; a load-more request asks for pageNum + 1.
     */
    private int pageNum;
    /**
     * Target ids whose check state a tap can't change in mode 7. Filled from the "listid" extra
     * and never null after initSelectedData.
     */
    private List<String> listid = new ArrayList<>();
    private ShareGiftBean mShareGiftBean;
    /**
     * Ids from the "choosed_friends" extra; rows with these target ids arrive already checked in
     * mode 7. Only assigned in mode 7, and null when that extra is absent.
     */
    private List<String> choosedIds;
    /**
     * Target ids checked by taps in mode 7, kept free of duplicates, and passed to the search
     * screen as "selectedList".
     */
    private ArrayList<String> selectedList = new ArrayList<String>();
    /**
     * Created only when image sending starts and dismissed by the observer callbacks in setUri.
     */
    private MyProgressDialog mProgressDialog;
    /**
     * Item count reported by the last non-empty response; loading more stops once the adapter
     * holds at least this many rows.
     */
    public int totalitem;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_chat_list_layout;
    }

    /**
     * Builds each row with the current mode, the locked ids and the pre-chosen ids, plus one click
     * listener shared by all rows. The listener takes the tapped row index from the view tag and
     * branches on the mode.
     */
    @Override
    protected AdapterItem<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> initItem(Integer t) {


        return new ShareChatFriendsItem(type, listid, choosedIds, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the row index as text. For example, tag "3" sets pos to 3, and
                // every branch below then reads list.get(3).
                pos = Integer.parseInt(view.getTag().toString());

                // Mode 0 sends the images held in SosoliudaApp.imageUris. With no images left, it
                // shows a toast and closes the activity instead of sending.
                if (type == 0) {
                    if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                        // isFastClick filters rapid repeat taps, so only one permission request
                        // and send starts per burst of taps.
                        if (!ToastUtils.isFastClick()) {
                            requestCameraRuntimePermissions();
                        }
                    } else {
                        ToastUtils.toastSingle("分享失败");
                        getActivity().finish();
                    }

                } else if (type == 7) {

                    // A row whose target id is in listid keeps its check state. For example, with
                    // listid ["A"], tapping row A changes nothing, while tapping any other row
                    // toggles isCheck.
                    if (listid.size() > 0) {
                        boolean isshow = false;
                        for (int k = 0; k < listid.size(); k++) {
                            if (listid.get(k).equals(list.get(pos).target_id)) {
                                isshow = true;
                                break;
                            }
                        }
                        if (!isshow) {
                            // notifyDataSetChanged on the wrapped adapter redraws every row so the
                            // new check mark shows.
                            list.get(pos).isCheck = !list.get(pos).isCheck;
                            adapter.getWrappedAdapter().notifyDataSetChanged();
                        }
                    } else {
                        list.get(pos).isCheck = !list.get(pos).isCheck;
                        adapter.getWrappedAdapter().notifyDataSetChanged();

                    }

                    // selectedList follows the row's check state after the tap. A locked row that
                    // is already checked is still added, and a locked unchecked row is removed.
                    if (list.get(pos).isCheck) {
                        if (!selectedList.contains(list.get(pos).target_id)) {
                            selectedList.add(list.get(pos).target_id);
                        }
                    } else {
                        selectedList.remove(list.get(pos).target_id);
                    }

                } else if (type == 12) {//礼物赠送转发到聊天列表
                    // The dialog is closed first so that showShareDialog starts from a closed
                    // dialog.
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    userDialog.showShareDialog(list.get(pos).real_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    // The gift message is filled from the ShareGiftBean read from
                                    // the "giftBean" extra in initData.
                                    GiftInfo info = new GiftInfo();
                                    info.name = mShareGiftBean.getGiftName();
                                    info.price = mShareGiftBean.getGiftPrice();
                                    info.image = mShareGiftBean.getImgURL();
                                    info.gift_order_id = mShareGiftBean.getOrderId();
                                    info.gift_make_user_id = mShareGiftBean.getUserId();
                                    final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean = list.get(pos);
                                    Conversation.ConversationType type;
                                    // Any channel_type other than "PERSON" is sent as a group
                                    // conversation, and the chat title then comes from group_name
                                    // instead of real_name.
                                    if ("PERSON".equals(chatBean.channel_type)) {
                                        type = Conversation.ConversationType.PRIVATE;
                                    } else {
                                        type = Conversation.ConversationType.GROUP;
                                    }
                                    final String chatName = (type == Conversation.ConversationType.PRIVATE)
                                            ? chatBean.real_name : chatBean.group_name;
                                    // Copied into a final local because the callback can't capture
                                    // the type variable, which is assigned in two branches.
                                    final Conversation.ConversationType finalType = type;
                                    // Success, error and cancel all open the same chat and finish
                                    // the activity, so the user lands in the conversation whatever
                                    // the send result is. Attach and progress do nothing.
                                    RongIMManager.getInstance().sendGiftMessage(chatBean.target_id, info, type, new IRongCallback.ISendMediaMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            if (finalType == Conversation.ConversationType.PRIVATE) {
                                                RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            } else {
                                                RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            }
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            if (finalType == Conversation.ConversationType.PRIVATE) {
                                                RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            } else {
                                                RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            }
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {

                                        }

                                        @Override
                                        public void onCanceled(Message message) {
                                            if (finalType == Conversation.ConversationType.PRIVATE) {
                                                RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            } else {
                                                RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                                            }
                                            getActivity().finish();
                                        }
                                    });
                                    break;
                                default:
                                    userDialog.dismiss();
                                    break;
                            }
                        }
                    });

                } else if (type == 13) {
                    // Mode 13 copies the "xanaInfo" extra into a XanaShareMsgInfo. icon fills both
                    // the big image and the article image, and icon1 fills xana_samall.
                    XanaShareInfo info = (XanaShareInfo) getActivity().getIntent().getExtras().get("xanaInfo");
                    XanaShareMsgInfo msgInfo = new XanaShareMsgInfo();
                    msgInfo.xana_type = info.type1;
                    msgInfo.xana_maintitle = info.title;
                    msgInfo.xana_subtitle = info.summary;
                    msgInfo.xana_bigImageUrl = info.icon;
                    msgInfo.xana_articleimage = info.icon;
                    msgInfo.xana_url = info.downloadurl;
                    msgInfo.xana_samall = info.icon1;
                    msgInfo.xana_appname = info.remark;
                    final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean = list.get(pos);
                    Conversation.ConversationType type;
                    if ("PERSON".equals(chatBean.channel_type)) {
                        type = Conversation.ConversationType.PRIVATE;
                    } else {
                        type = Conversation.ConversationType.GROUP;
                    }
                    String chatName;
                    if (type == Conversation.ConversationType.PRIVATE) {
                        chatName = chatBean.real_name;
                    } else {
                        chatName = chatBean.group_name;
                    }
                    sendXanaShareMessage(msgInfo, chatBean, type, chatName);
                } else if (type == 15) {
                    // Mode 15 sends the same "xanaInfo" extra as a web-url message. downloadurl
                    // goes into both url and extra, title into both title and content, and type is
                    // fixed to "6".
                    XanaShareInfo info = (XanaShareInfo) getActivity().getIntent().getExtras().get("xanaInfo");
                    WebUrlInfo msgInfo = new WebUrlInfo();
                    msgInfo.title = info.title;
                    msgInfo.content = info.title;
                    msgInfo.url = info.downloadurl;
                    msgInfo.logo = info.icon;
                    msgInfo.msgType = info.remark;//应用名称
                    msgInfo.extra = info.downloadurl;
                    msgInfo.type = "6";
                    final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean = list.get(pos);
                    Conversation.ConversationType type;
                    if ("PERSON".equals(chatBean.channel_type)) {
                        type = Conversation.ConversationType.PRIVATE;
                    } else {
                        type = Conversation.ConversationType.GROUP;
                    }
                    String chatName = (type == Conversation.ConversationType.PRIVATE)
                            ? chatBean.real_name : chatBean.group_name;

                    sendApp3rdShareMessage(msgInfo, chatBean, type, chatName);
                } else {
                    // Every other mode goes straight to send, which returns results for some modes
                    // and shows the confirmation dialog for the rest.
                    send();
                }

            }
        });
    }

    /**
     * Sends msgInfo to the chat's target id with the given conversation type. Every terminal
     * callback opens that chat with chatName and the row avatar, then finishes the activity;
     * attach and progress are ignored.
     */
    private void sendApp3rdShareMessage(WebUrlInfo msgInfo, final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean, final Conversation.ConversationType conversationType, final String chatName) {
        RongIMManager.getInstance().weburlMessage(chatBean.target_id, msgInfo, conversationType, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }

            @Override
            public void onProgress(Message message, int i) {

            }


            @Override
            public void onCanceled(Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }
        });
    }

    /**
     * Follows the same flow as sendApp3rdShareMessage but sends a Xana share message. The send
     * result never changes the next step, which is opening the chosen chat and finishing.
     */
    private void sendXanaShareMessage(XanaShareMsgInfo msgInfo, final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean chatBean, final Conversation.ConversationType conversationType, final String chatName) {
        RongIMManager.getInstance().sendXanaShareMessage(chatBean.target_id, msgInfo, conversationType, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    RongIMManager.getInstance().startPrivateChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                } else {
                    RongIMManager.getInstance().startGroupChat(getActivity(), chatBean.target_id, chatName, chatBean.avatar);
                }
                getActivity().finish();
            }
        });
    }

    /**
     * Acts on the row at pos, so pos must already hold a valid index. It is reached from a row
     * tap, or from the permission grant in mode 0.
     */
    private void send() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }

        final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean bean = list.get(pos);
        // Throughout this method, a private chat is named by real_name and any other chat by
        // group_name.
        final boolean isPrivate = "PERSON".equals(bean.channel_type);

        // Mode 6 returns the chosen chat to the caller at once as a "userInfo" Bundle, with no
        // confirmation.
        if (type == 6) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("targetId", bean.target_id);
            bundle.putString("userNick", bean.nick);
            bundle.putString("userName", isPrivate ? bean.real_name : bean.group_name);
            bundle.putString("userAvatar", bean.avatar);
            intent.putExtra("userInfo", bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (type == 7) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            String targetuserid = "";
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        if (TextUtils.isEmpty(targetuserid)) {
                            targetuserid = list.get(i).target_id;
                        } else {
                            targetuserid = targetuserid + "," + list.get(i).target_id;
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(targetuserid)) {
                ToastUtils.toastSingle("选择好友不能为空");
            } else {
                bundle.putString("targetuserid", targetuserid);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        } else {
            // The remaining modes ask for confirmation, showing the chat name. Only the ok button
            // acts; any other click just closes the dialog.
            userDialog.showShareDialog(isPrivate ? bean.real_name : bean.group_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            // Mode 1 forwards mMessage to the chat, then finishes and shows a
                            // toast without waiting for any send result.
                            if (type == 1) {
                                if ("PERSON".equals(bean.channel_type)) {
                                    RongIMManager.getInstance().sendForMessage(bean.target_id, mMessage, Conversation.ConversationType.PRIVATE);
                                } else {
                                    RongIMManager.getInstance().sendForMessage(bean.target_id, mMessage, Conversation.ConversationType.GROUP);
                                }
                                getActivity().finish();
                                ToastUtils.toastSingle("转发成功");
                            } else if (type == 3 || type == 4 || type == 5 || type == 8 || type == 9 || type == 10 || type == 20 || type == 21) {
                                Intent intent = new Intent();
                                intent.putExtra("type", isPrivate ? "friends" : "circle");
                                intent.putExtra("targetId", bean.target_id);
                                intent.putExtra("name", isPrivate ? bean.real_name : bean.group_name);
                                intent.putExtra("avatar", bean.avatar);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                // Every other mode, mode 0 among them, sends the shared images. A
                                // progress dialog is created only when none is showing, so
                                // repeated confirmations don't stack dialogs.
                                ToastUtils.toastSingle("正在发送图片");
                                if (mProgressDialog == null || !(mProgressDialog.isShowing())) {
                                    mProgressDialog = new MyProgressDialog(getActivity(), true);
                                    mProgressDialog.show();
                                }
                                setUri(bean);
                            }

                            break;
                        default:
                            userDialog.dismiss();
                            break;
                    }
                }
            });
        }

    }

    /**
     * 耗时较长的内容放在子线程
     */

    public void setUri(final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean bean) {
        // Compression runs on an io thread and the results arrive on the main thread, so the
        // Observer below can touch views and start activities.
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {
                    List<Uri> list = new ArrayList<Uri>();
                    // Each image is compressed to a new file whose name carries the current time.
                    // The returned path is wrapped as a file Uri, keeping the order of the source
                    // list.
                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        String event = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i),
                                "share_friends_" + System.currentTimeMillis(), -1);
                        Uri imgUri = Uri.fromFile(new File(event));
                        list.add(imgUri);
                    }
                    // With no images, onError is called.
                    if (list.size() <= 0) {
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any compression or file failure also reaches onError, which still opens the
                    // chat.
                    subscriber.onError(e);
                } finally {
                    // Runs after success, error and exception alike, so the shared image list is
                    // used only once. A later tap in mode 0 finds it null and takes the
                    // toast-and-finish branch.
                    SosoliudaApp.imageUris = null;
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Uri>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the app still goes to MainActivity and opens the chosen chat,
                        // so the user ends up in the conversation even though nothing was sent.
                        ToastUtils.toastSingle("图片发送失败");
                        mProgressDialog.dismiss();
                        JumperUtils.JumpTo(getActivity(), MainActivity.class);
                        if ("PERSON".equals(bean.channel_type)) {
                            RongIMManager.getInstance().startPrivateChat(getActivity(), bean.target_id, bean.real_name, bean.avatar);
                        } else {
                            RongIMManager.getInstance().startGroupChat(getActivity(), bean.target_id, bean.group_name, bean.avatar);
                        }
                        getActivity().finish();
                    }

                    @Override
                    public void onNext(List<Uri> list) {
                        if ("PERSON".equals(bean.channel_type)) {
                            // setImageMessage receives the whole Uri list at once for the chat's
                            // target id.
                            RongIMManager.getInstance().setImageMessage(bean.target_id, list, Conversation.ConversationType.PRIVATE);
                        } else {
                            RongIMManager.getInstance().setImageMessage(bean.target_id, list, Conversation.ConversationType.GROUP);
                        }

                        // Waits 1000 ms on the main thread before leaving this screen. The
                        // getActivity null check covers the fragment having been detached during
                        // that wait.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                mProgressDialog.dismiss();
                                JumperUtils.JumpTo(getActivity(), MainActivity.class);
                                if ("PERSON".equals(bean.channel_type)) {
                                    RongIMManager.getInstance().startPrivateChat(getActivity(), bean.target_id, bean.real_name, bean.avatar);
                                } else {
                                    RongIMManager.getInstance().startGroupChat(getActivity(), bean.target_id, bean.group_name, bean.avatar);
                                }
                                getActivity().finish();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 使用Acp对6.0进行动态申请权限
     */
    public void requestCameraRuntimePermissions() {
        // Requests write-external-storage access through Acp. Only a grant goes on to send; a
        // denial shows a toast and leaves the screen as it is.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        send();

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                    }
                });
    }

    @Override
    protected void initData() {
        // Missing or empty extras keep mode 0. If other extras exist but "AtyClazz" does not,
        // getInt also yields 0.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            } else if (type == 7) {
                initSelectedData(bundle);
            } else if (type == 12) {
                mShareGiftBean = (ShareGiftBean) bundle.getSerializable("giftBean");
            }
        } else {
            type = 0;
        }

        // initTitleBar must run after type is set, because it reads type to decide the ok button
        // and the search behavior.
        initTitleBar();
        // Connects the IM client before any send can start; the connect result is ignored here.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userId) {

            }

            @Override
            public void onError() {

            }
        });
        // pos starts at -1, so no row counts as tapped until a listener sets it.
        pos = -1;
        // The dialog must exist before loadData shows rows, because taps can reach showShareDialog
        // as soon as rows appear.
        userDialog = new UserDialog(getActivity());
        loadData(false);
    }

    private void initTitleBar() {
        // The ok button is hidden in every mode and shown again below only in mode 7.
        mBtnOkView.setVisibility(View.GONE);
        mBackBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching extras are passed on, so the search screen sees the same mode and
                // payload.
                Bundle bundle = getActivity().getIntent().getExtras();
                if (type == 7) { // multi-select
                    LogUtils.e("typetypetypetypetype", "7");
                    // In mode 7 the bundle is non-null, because initData read the mode from these
                    // same extras. The current selection is added to it.
                    bundle.putStringArrayList("selectedList", selectedList);
                    Intent intent = new Intent(getActivity(), SoSoShareSrchFriendChatActivity.class);
                    intent.putExtras(bundle);
                    // Request code 111 comes back to onActivityResult, which checks the returned
                    // friend in the list.
                    startActivityForResult(intent, 111);
                } else if (type == 3 || type == 4 || type == 5
                        || type == 8 || type == 9 || type == 10 || type == 20 || type == 21) {
                    LogUtils.e("typetypetypetypetype", "20");
                    // Reuses this activity's own intent with a new target class, so all its extras
                    // travel along. The result for request code 100 is passed straight back to
                    // this screen's caller.
                    Intent intent = getActivity().getIntent();
                    intent.setClass(getActivity(), SoSoShareSrchFriendChatActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    LogUtils.e("typetypetypetypetype", "else1");
                    if (bundle != null) {
                        LogUtils.e("typetypetypetypetype", "if");
                        JumperUtils.JumpTo(getActivity(), SoSoShareSrchFriendChatActivity.class, bundle);

                    } else {
                        LogUtils.e("typetypetypetypetype", "else2");
                        JumperUtils.JumpTo(getActivity(), SoSoShareSrchFriendChatActivity.class);
                    }
                    // Other modes replace this screen with the search screen instead of waiting
                    // for a result.
                    getActivity().finish();
                }
            }
        });

        if (type == 7) {
            mBtnOkView.setVisibility(View.VISIBLE);
            mBtnOkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    multiSelectOK();
                }
            });
        }

    }

    /**
     * Builds a friend record from each checked row, copying target_id into both id and user_id,
     * nick into username and real_name into realname, and leaving mobile empty. With no checked
     * rows it shows a toast and stays open; otherwise it returns the list as the "friends" extra.
     */
    private void multiSelectOK() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>
                friends = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck) {
                    MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean =
                            new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();

                    friendInfoBean.avatar = list.get(i).avatar;
                    friendInfoBean.id = list.get(i).target_id;
                    friendInfoBean.user_id = list.get(i).target_id;
                    friendInfoBean.mobile = "";
                    friendInfoBean.realname = list.get(i).real_name;
                    friendInfoBean.sex = list.get(i).sex;
                    friendInfoBean.username = list.get(i).nick;

                    friends.add(friendInfoBean);
                }
            }
        }

        if (friends.size() <= 0) {
            ToastUtils.toastSingle("选择好友不能为空");
        } else {
            bundle.putSerializable("friends", (Serializable) friends);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * listid falls back to an empty list so the tap loop can read its size safely, while
     * choosedIds keeps whatever the extra holds, null included.
     */
    private void initSelectedData(Bundle bundle) {
        listid = bundle.getStringArrayList("listid");
        if (listid == null) {
            listid = new ArrayList<>();
        }
        choosedIds = bundle.getStringArrayList("choosed_friends");
    }

    @Override
    public void loadData(boolean getMore) {
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    // hasMore false keeps later scroll loads from asking again, and isLoading is
                    // cleared because no request follows.
                    isLoading = false;
                } else {
                    getData(pageNum + 1);
                }
            } else {
                setLoading(1);
                getData(1);
            }
        }
    }

    /**
     * Asks for page num with a page size of 1000 and an empty third argument. Mode 7 limits the
     * search to "PERSON" channels and passes the system accounts as a filter.
     */
    public void getData(final int num) {
        String channeltype = "";
        if (type == 7) {
            channeltype = "PERSON";
        }

        String sysAccount = "";
        if (type == 7) {
            // Arrays.toString gives "[a, b]", and the regex strips the brackets, leaving the
            // comma-and-space list "a, b" that is sent to the server.
            sysAccount = Arrays.toString(Constant.sysAccounts).replaceAll("[\\[\\]]", "");
        }

        subscribe(StringRequest.getInstance().searchChatList(num, 1000, "", channeltype, sysAccount), new HttpSubscriber<ChatListOnServerResponse>() {
            // A failure after rows are already shown only shows a toast and keeps the current
            // list. With no rows, it switches the loading view to a different state instead.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                if (adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle("加载失败");
                } else {
                    setLoading(2);
                }

            }

            @Override
            public void onNext(ChatListOnServerResponse response) {
                isLoading = false;
                // Rows are used only when every level of the response is present and the row list
                // is non-empty. Otherwise an empty screen gets the no-chat message and icon, while
                // any rows already shown stay as they are.
                if (response.get_user_chat_list_response != null && response.get_user_chat_list_response.user_chats != null
                        && response.get_user_chat_list_response.user_chats.user_chat != null && response.get_user_chat_list_response.user_chats.user_chat.size() > 0) {
                    totalitem = response.get_user_chat_list_response.total_item;
                    // pageNum and totalitem change only on a non-empty page, so an empty later
                    // page doesn't move paging forward.
                    pageNum = num;
                    setLoading(0);
                    List<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> user_chat = response.get_user_chat_list_response.user_chats.user_chat;
                    if (type == 7) {
                        // The iterator allows removing group rows during the walk; removing
                        // through user_chat inside a for-each would throw
                        // ConcurrentModificationException.
                        Iterator<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> iter = user_chat.iterator();
                        while (iter.hasNext()) {
                            ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean userChatBean = iter.next();
                            if (!userChatBean.channel_type.equals("PERSON")) {
                                iter.remove();
                            } else {
                                // Marks a row as checked when its target id appears in choosedIds,
                                // stopping at the first match.
                                for (int j = 0; j < choosedIds.size(); j++) {
                                    if (choosedIds.get(j).equals(userChatBean.target_id)) {
                                        userChatBean.isCheck = true;
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    // Hands the filtered rows to the parent with the same page size of 1000 used
                    // in the request.
                    onDataSuccess(user_chat, 1000);

                } else {
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无聊天好友！");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                }
            }
        });
    }


    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A friend picked on the search screen is marked checked in every list row with the same
        // target_id, and then the adapter redraws.
        if (requestCode == 111) {// multi selection back
            if (resultCode == Activity.RESULT_OK) {
                ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean
                        userChatBean = (ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean)
                        data.getSerializableExtra("selected_friend");
                for (ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean userChat : list) {
                    if (userChat != null && userChat.target_id.equals(userChatBean.target_id)) {
                        userChat.isCheck = true;
                    }
                }
                adapter.getWrappedAdapter().notifyDataSetChanged();
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The search screen's result Intent is returned unchanged to this screen's caller
                // before the activity finishes.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }
}
