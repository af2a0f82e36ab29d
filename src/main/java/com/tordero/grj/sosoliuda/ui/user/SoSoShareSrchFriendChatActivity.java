/*
 * Lets the user search their chat list and pick a friend or group, then shares content to that
 * chat, forwards a message, or hands the row back to the calling screen. The "AtyClazz" extra read
 * in initData2 sets type, and type decides what a row tap does. It may send images, a gift, an
 * article card or a link card through RongIMManager, forward a message, or return data through
 * setResult. Typing schedules a search through mHandler after a 500 ms pause. loadData and setUrl
 * then fetch pages of up to 1000 rows and filter them for type 7. A tap stores the row index in
 * pos, and send and the other share paths read that row from list.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean;
import com.tordero.grj.sosoliuda.model.bean.ShareGiftBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareChatFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.Constant;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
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
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kale.adapter.item.AdapterItem;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索聊天好友页面
 */
public class SoSoShareSrchFriendChatActivity extends RefreshListActivity<UserChatBean> implements View.OnClickListener {

    /**
     * Set only when type is 1; it is forwarded as-is to the chosen conversation once the user
     * confirms.
     */
    private MessageContent mMessage;
    // 0为默认分享
    private int type = 0;
    /**
     * For type 7, these are the ids already chosen by the caller: a tapped row whose target_id is
     * here is refused. The list is also handed to each row item.
     */
    private List<String> listid = new ArrayList<>();
    /**
     * For type 7, rows whose target_id appears here are dropped from each search result in setUrl.
     */
    private ArrayList<String> selectedList= new ArrayList<>();// 新增群聊选择好友中过滤掉已选择好友
    /**
     * Message code for the debounced search; removeMessages with this code cancels a search that
     * is still pending.
     */
    private static final int SO_SEARCH = 10;
    private UserDialog userDialog;

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_bt)
    TextView searchBt;
    /**
     * Latest text of searchEt. It is set on every change and on the search button, and setUrl
     * sends it as the query.
     */
    private String search;

    /**
     * Page number of the last non-empty result; loadData(true) asks for mPage + 1.
     */
    public int mPage;
    /**
     * Server total from the last non-empty result; loadData(true) stops once the adapter holds
     * this many rows.
     */
    public int totalitem;
    /**
     * Gift details for type 12, read from the "giftBean" extra.
     */
    private ShareGiftBean mShareGiftBean;
    /**
     * Shown while images are compressed and sent, and dismissed in both of setUri's outcome
     * callbacks.
     */
    private MyProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * Index into list of the last tapped row, parsed from the view tag. It is -1 until a tap.
     * Every send path reads list.get(pos) when it runs; send callbacks use the row read when the
     * send started.
     */
    private int pos;

    /**
     * Builds each row item. The shared listener runs the share action chosen by type for the row
     * whose index is in the tapped view's tag.
     */
    @Override
    protected AdapterItem<UserChatBean> initItem(Integer integer) {
        return new ShareChatFriendsItem(71, listid,(View.OnClickListener) v -> {
            // The tag must hold the row index as a decimal string, or parseInt throws.
            pos = Integer.parseInt(v.getTag()
                    .toString());
            // Type 0 shares the images in SosoliudaApp.imageUris. With none there, it toasts a
            // failure and closes. Otherwise, unless isFastClick reports a repeated tap, it asks
            // for storage permission, and send then goes on to the image path.
            if (type == 0) {
                if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                    if (!ToastUtils.isFastClick()) {
                        requestCameraRuntimePermissions();
                    }
                } else {
                    ToastUtils.toastSingle("分享失败");
                    finish();
                }
            } else if (type == 7) {
                // Type 7 returns one friend. The row goes back as "selected_friend" only when its
                // target_id is not in listid. For example, with listid ["a","b"], tapping a row
                // whose target_id is "b" only shows a toast.
                boolean isshow = false;
                if (listid.size() > 0) {
                    for (int i = 0; i < listid.size(); i++) {
                        if (listid.get(i)
                                .equals(list.get(pos).target_id)) {
                            isshow = true;
                            break;
                        }
                    }
                }
                if (!isshow) {
                    Intent intent = new Intent();
                    intent.putExtra("selected_friend", list.get(pos));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.toastSingle("该好友已选择!");
                }
            } else if (type == 12) {
                // Type 12 shares a gift after the confirm dialog; userDialog was created in
                // initData2.
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                userDialog.showShareDialog(list.get(pos)
                        .real_name, v1 -> {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v1.getId()) {
                        case R.id.ok:
                            // Gift fields are copied from mShareGiftBean, so the caller must have
                            // passed the "giftBean" extra.
                            GiftInfo info = new GiftInfo();
                            info.name = mShareGiftBean.getGiftName();
                            info.price = mShareGiftBean.getGiftPrice();
                            info.image = mShareGiftBean.getImgURL();
                            info.gift_order_id = mShareGiftBean.getOrderId();
                            info.gift_make_user_id = mShareGiftBean.getUserId();
                            UserChatBean chatBean = list.get(pos);
                            // A "PERSON" row goes to a private chat named by real_name; any other
                            // channel type goes to a group chat named by group_name.
                            Conversation.ConversationType conversationType = "PERSON".equals(chatBean.channel_type) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
                            String name1 = conversationType == Conversation.ConversationType.PRIVATE ? chatBean.real_name : chatBean.group_name;
                            RongIMManager.getInstance().sendGiftMessage(chatBean.target_id, info, conversationType, new IRongCallback.ISendMediaMessageCallback() {

                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {

                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    // Success, error and cancel all open the same chat and close
                                    // this screen; attach and progress do nothing.
                                    if (conversationType == Conversation.ConversationType.PRIVATE)
                                        RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    else
                                        RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    finish();
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    if (conversationType == Conversation.ConversationType.PRIVATE)
                                        RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    else
                                        RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    finish();
                                }

                                @Override
                                public void onProgress(io.rong.imlib.model.Message message, int i) {

                                }

                                @Override
                                public void onCanceled(io.rong.imlib.model.Message message) {
                                    if (conversationType == Conversation.ConversationType.PRIVATE)
                                        RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    else
                                        RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name1, chatBean.avatar);
                                    finish();
                                }
                            });
                            break;
                        default:
                            userDialog.dismiss();
                            break;
                    }
                });
            } else if (type == 13) {
                // Type 13 sends an article card at once, with no confirm dialog, and needs the
                // "xanaInfo" extra. Both the big image and the article image take icon; the small
                // image takes icon1.
                XanaShareInfo info = (XanaShareInfo) getIntent().getExtras()
                        .get("xanaInfo");
                XanaShareMsgInfo msgInfo = new XanaShareMsgInfo();
                msgInfo.xana_type = info.type1;
                msgInfo.xana_maintitle = info.title;
                msgInfo.xana_subtitle = info.summary;
                msgInfo.xana_bigImageUrl = info.icon;
                msgInfo.xana_articleimage = info.icon;
                msgInfo.xana_samall = info.icon1;
                UserChatBean chatBean = list.get(pos);
                Conversation.ConversationType conversationType = "PERSON".equals(chatBean.channel_type) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
                String name1 = conversationType == Conversation.ConversationType.PRIVATE ? chatBean.real_name : chatBean.group_name;
                sendXanaShareMessage(msgInfo, chatBean, conversationType, name1);
            } else if (type == 15) {
                // Type 15 sends a link card at once, with no confirm dialog. content reuses the
                // title, and both url and extra carry downloadurl.
                XanaShareInfo info = (XanaShareInfo) getIntent().getExtras()
                        .get("xanaInfo");
                WebUrlInfo msgInfo = new WebUrlInfo();
                /** 标题 */
                msgInfo.title = info.title;
                /** 简述 */
                msgInfo.content = info.title;
                /** 链接 */
                msgInfo.url = info.downloadurl;
                /** logo */
                msgInfo.logo = info.icon;
                /** 第3方消息类型 */
                msgInfo.msgType = info.remark;
                msgInfo.extra = info.downloadurl;
                /** 消息类型 */
                msgInfo.type = "6";

                UserChatBean chatBean = list.get(pos);
                Conversation.ConversationType conversationType = "PERSON".equals(chatBean.channel_type) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
                String name1 = conversationType == Conversation.ConversationType.PRIVATE ? chatBean.real_name : chatBean.group_name;
                sendApp3rdShareMessage(msgInfo, chatBean, conversationType, name1);
            } else {
                // Every other type goes through send, which branches on type again.
                send();
            }
        });
    }

    /**
     * 申请存储写入权限，获得后发送
     */
    public void requestCameraRuntimePermissions() {
        // Asks for write-external-storage permission. Only onGranted continues to send; a denial
        // just shows a toast.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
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
        // Wires the three search-bar buttons to onClick, shows the loading container with its
        // no-result text, and disables the pull-to-refresh gesture.
        searchBack.setOnClickListener(this);
        searchBt.setOnClickListener(this);
        searchDelete.setOnClickListener(this);
        loadingFv.setContainerShown(true, 0);
        loadingFv.setNoInfo("无结果");
        mRefreshView.setEnabled(false);
        // 设置搜索内容改变事件
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    searchDelete.setVisibility(View.INVISIBLE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }

                // search is updated on each change, so the delayed search reads the newest text.
                // Each non-empty change cancels the pending search and schedules a new one 500 ms
                // later, so typing "abc" quickly runs one search, for "abc".
                search = s.toString();

                // 如果长度为0
                if (0 == s.length()) {
                    // Clearing the field cancels any pending search and shows the no-data state
                    // instead of querying.
                    mHandler.removeMessages(SO_SEARCH);
                    // 显示无数据状态
                    loadingFv.setNoShown(true);
                } else {
                    // removeMessages:删除任何待执行的Handler消息,task和runnable。
                    mHandler.removeMessages(SO_SEARCH);
                    // sendEmptyMessageDelayed:发送一条延迟消息
                    mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);// 500ms后发消息
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 设置搜索软键盘点击事件
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否按下了键盘Enter键
                boolean b = keyCode == KeyEvent.KEYCODE_ENTER;
                // Enter only hides the soft keyboard; the search itself still comes from the
                // debounce or the search button.
                if (b) {
                    // 隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
                }

                // Returning false leaves the key event unconsumed, so normal handling of the key
                // still takes place.
                return false;
            }
        });

        // initData2 runs here, so type and userDialog are set before any row can be tapped.
        initData2();
    }

    private void initData2() {
        // Missing extras or an empty bundle mean type 0; a bundle without "AtyClazz" also reads as
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            }else if(type==7){
                // getStringArrayList returns null for an absent key, and listid falls back to an
                // empty list for the match loop in the tap handler.
                listid = bundle.getStringArrayList("listid");
                if (listid == null) {
                    listid = new ArrayList<>();
                }
                selectedList = bundle.getStringArrayList("selectedList");
            }else if(type==12){//礼物的分享
                mShareGiftBean = (ShareGiftBean) bundle.getSerializable("giftBean");
            }
        } else {
            type = 0;
        }
        // Connects the IM client with listeners that ignore both outcomes; later sends go through
        // the same RongIMManager.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError() {

            }
        });
        // -1 means no tap yet; a row tap overwrites it before any send path reads list.get(pos).
        pos = -1;
        // userDialog must exist before type 12 and send call showShareDialog on it.
        userDialog = new UserDialog(this);
    }

    @Override
    public void loadData(boolean getMore) {
        // While a request is in flight, this call does nothing.
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {
                // More rows are fetched only while the adapter holds fewer than the server total.
                // For example, with totalitem 1000 and 1000 rows shown, it toasts, sets hasMore to
                // false and stops.
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                    return;
                }
                // 当内存中的数据条目小于服务器的总条目的时候，进行加载更多
                setUrl(mPage + 1);
            } else {
                // A fresh search shows the progress view and restarts at page 1.
                loadingFv.setProgressShown(true);
                setUrl(1);
            }
        }
    }

    //发送应用分享链接卡片
    private void sendApp3rdShareMessage(WebUrlInfo msgInfo, UserChatBean chatBean, Conversation.ConversationType conversationType, String name) {
        // Same pattern as the other send helpers: every outcome but progress opens the chat and
        // finishes. The name, target id and avatar come from the arguments.
        RongIMManager.getInstance().weburlMessage(chatBean.target_id, msgInfo, conversationType, new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE)
                    RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                else
                    RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                if (conversationType == Conversation.ConversationType.PRIVATE)
                    RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                else
                    RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                finish();
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
                if (conversationType == Conversation.ConversationType.PRIVATE)
                    RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                else
                    RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                finish();
            }
        });
    }

    /**
     * Sends the article card to the row's chat. As in the other send helpers, success, error and
     * cancel open that chat under the given name and close this screen.
     */
    private void sendXanaShareMessage(XanaShareMsgInfo msgInfo, UserChatBean chatBean, Conversation.ConversationType conversationType, String name) {
        RongIMManager.getInstance()
                .sendXanaShareMessage(chatBean.target_id, msgInfo, conversationType, new IRongCallback.ISendMediaMessageCallback() {

                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        if (conversationType == Conversation.ConversationType.PRIVATE)
                            RongIMManager.getInstance()
                                    .startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        else
                            RongIMManager.getInstance()
                                    .startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        finish();
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                        if (conversationType == Conversation.ConversationType.PRIVATE)
                            RongIMManager.getInstance()
                                    .startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        else
                            RongIMManager.getInstance()
                                    .startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        finish();
                    }

                    @Override
                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                    }

                    @Override
                    public void onCanceled(io.rong.imlib.model.Message message) {
                        if (conversationType == Conversation.ConversationType.PRIVATE)
                            RongIMManager.getInstance()
                                    .startPrivateChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        else
                            RongIMManager.getInstance()
                                    .startGroupChat(SoSoShareSrchFriendChatActivity.this, chatBean.target_id, name, chatBean.avatar);
                        finish();
                    }
                });
    }

    /**
     * Reached from a row tap for any type except 7, 12, 13 and 15, and for type 0 only after
     * storage permission is granted. It reads the row at pos and branches on type.
     */
    private void send() {
        // Closes any dialog still open before a new one may be shown.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        final UserChatBean bean = list.get(pos);
        // A "PERSON" row is named by real_name, any other row by group_name.
        final String name = "PERSON".equals(bean.channel_type)? bean.real_name : bean.group_name;
        // Type 6 returns the row straight away as a "userInfo" bundle, without the confirm dialog.
        if (type == 6) {//分享用户金名片
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("targetId", bean.target_id);
            bundle.putString("userNick", bean.nick);
            bundle.putString("userName", name);
            bundle.putString("userAvatar", bean.avatar);
            intent.putExtra("userInfo", bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else if (type == 7) {//批量选择好友
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Joins the user_id of every checked row with commas; for example, checked rows u1 and
            // u3 give "u1,u3". With none checked, it shows a toast and the screen stays open.
            String targetuserid = "";
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        if (TextUtils.isEmpty(targetuserid)) {
                            targetuserid = list.get(i).user_id;
                        } else {
                            targetuserid += "," + list.get(i).user_id;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(targetuserid)) {
                ToastUtils.toastSingle("选择好友不能为空");
            } else {
                bundle.putString("targetuserid", targetuserid);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // All remaining types ask for confirmation first. Only the ok button acts; any other
            // button just dismisses.
            userDialog.showShareDialog(name, v1 -> {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                switch (v1.getId()) {
                    case R.id.ok:
                        if (type == 1) {//普通文字分享
                            // Sent as PRIVATE to a "PERSON" row and as GROUP to any other. The
                            // success toast shows without waiting for the send result.
                            RongIMManager.getInstance().sendForMessage(bean.target_id, mMessage, "PERSON".equals(bean.channel_type) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP);
                            finish();
                            ToastUtils.toastSingle("转发成功");
                        } else if (type == 3 || type == 4 || type == 5 || type == 8 || type == 9||type==10||type==20||type==21) {
                            Intent intent = new Intent();
                            intent.putExtra("type","PERSON".equals(bean.channel_type)?"friends":"circle");
                            intent.putExtra("targetId", bean.target_id);
                            intent.putExtra("name", name);
                            intent.putExtra("avatar", bean.avatar);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {//分享图片
                            // Any other type, including type 0, sends the shared images. A
                            // progress dialog is created only if none is already showing.
                            ToastUtils.toastSingle("正在发送图片");
                            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                                mProgressDialog = new MyProgressDialog(this, true);
                                mProgressDialog.show();
                            }
                            setUri(bean);
                        }
                        break;
                    default:
                        userDialog.dismiss();
                        break;
                }
            });
        }
    }

    /**
     * Compresses each image in SosoliudaApp.imageUris on an io thread, then on the main thread
     * sends them as image messages to the row's chat. Both outcomes end by opening MainActivity,
     * then that chat, and then closing this screen.
     */
    public void setUri(final UserChatBean bean) {
        Observable.create((Observable.OnSubscribe<List<Uri>>) subscriber -> {
            try {
                List<Uri> imagesUri = new ArrayList<>();
                for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                    // Each image is compressed to a file whose name carries the current time, and
                    // its path becomes a file Uri.
                    String s = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i),
                            "share_friends_" + System.currentTimeMillis(), -1);
                    imagesUri.add(Uri.fromFile(new File(s)));
                }
                // An empty result signals an error.
                if (imagesUri.size() <= 0) {
                    subscriber.onError(new Exception("no image"));
                } else {
                    subscriber.onNext(imagesUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                // imageUris is cleared whether compression succeeds or fails. A later type 0 tap
                // in this process then finds no images and shows the failure toast.
                SosoliudaApp.imageUris = null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Uri>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastSingle("图片发送失败");
                        // send creates mProgressDialog before it calls setUri.
                        mProgressDialog.dismiss();
                        JumperUtils.JumpTo(SoSoShareSrchFriendChatActivity.this, MainActivity.class);
                        if ("PERSON".equals(bean.channel_type)) {
                            RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, bean.target_id, bean.real_name, bean.avatar);
                        } else {
                            RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, bean.target_id, bean.group_name, bean.avatar);
                        }
                        finish();
                    }

                    @Override
                    public void onNext(List<Uri> imagesUri) {
                        boolean isPrivate = "PERSON".equals(bean.channel_type);
                        // The send is started but not awaited; the navigation below runs 1000 ms
                        // later whatever the send's outcome.
                        RongIMManager.getInstance().setImageMessage(bean.target_id, imagesUri, isPrivate ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                JumperUtils.JumpTo(SoSoShareSrchFriendChatActivity.this, MainActivity.class);
                                if ("PERSON".equals(bean.channel_type)) {
                                    RongIMManager.getInstance().startPrivateChat(SoSoShareSrchFriendChatActivity.this, bean.target_id, bean.real_name, bean.avatar);
                                } else {
                                    RongIMManager.getInstance().startGroupChat(SoSoShareSrchFriendChatActivity.this, bean.target_id, bean.group_name, bean.avatar);
                                }
                                finish();
                            }
                        }, 1000);
                    }
                });

    }

    /**
     * Requests one page of up to 1000 chats matching search, after unSubscribes runs. Type 7
     * narrows the request to "PERSON" channels and passes the system account list.
     */
    private void setUrl(final int page) {
        unSubscribes();
        String channeltype = "";
        if (type == 7) {
            channeltype = "PERSON";
        }
        String sysAccountsStr = "";
        if (type == 7) {
            // Arrays.toString gives "[x, y]" for an array holding x and y, and stripping the
            // brackets leaves "x, y", with the space kept.
            sysAccountsStr = Arrays.toString(Constant.sysAccounts)
                    .replaceAll("[\\[\\]]", "");
        }
        subscribe(StringRequest.getInstance()
                           .searchChatList(page, 1000, search, channeltype, sysAccountsStr),
                new HttpSubscriber<ChatListOnServerResponse>() {
                    @Override
                    public void onNext(ChatListOnServerResponse response) {
                        // isLoading is cleared on every response, so the next loadData call or
                        // debounced search can run.
                        isLoading = false;
                        // Only a non-empty user_chat list counts as data, and only then are the
                        // page and total recorded.
                        if (response.get_user_chat_list_response != null && response.get_user_chat_list_response.user_chats != null && response.get_user_chat_list_response.user_chats.user_chat != null && response.get_user_chat_list_response.user_chats.user_chat.size() > 0) {
                            totalitem = response.get_user_chat_list_response.total_item;
                            mPage = page;
                            setLoading(0);
                            List<UserChatBean> user_chat = response.get_user_chat_list_response.user_chats.user_chat;
                            // For type 7, rows whose channel is not "PERSON" and rows whose
                            // target_id is in selectedList are removed before the page is passed
                            // on.
                            if (type == 7) {
                                //返回群聊好友
                                Iterator<UserChatBean> iter = user_chat.iterator();
                                while (iter.hasNext()) {
                                    UserChatBean userChatBean = iter.next();
                                    //过滤非个人会话
                                    if (!userChatBean.channel_type.equals("PERSON")) {
                                        iter.remove();
                                    }
                                    //过滤已选择好友
                                    if (selectedList.contains(userChatBean.target_id)) {
                                        iter.remove();
                                    }
                                }
                            }
                            // Passes 1000 along with the rows, the same page size the request
                            // used.
                            onDataSuccess(user_chat, 1000);
                        } else {
                            // An empty answer shows the no-result view only when nothing is listed
                            // yet; otherwise the rows already shown stay on screen.
                            if (list == null || list.size() <= 0) {
                                loadingFv.setNoInfo("无结果！");
                                loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                                setLoading(4);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        // The error view's retry shows progress and reloads the same page.
                        loadingFv.setErrorShown(true, v -> {
                            loadingFv.setProgressShown(true);
                            setUrl(page);
                        });
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down that EditTextUtil judges should hide the keyboard, the keyboard is
        // hidden; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // A refresh reruns the current search from page 1.
        loadData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_delete:
                // Setting empty text triggers onTextChanged, which cancels any pending search and
                // shows the empty state.
                searchEt.setText("");
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_bt:
                // The button searches at once with the current text, without waiting for the
                // debounce; empty text only shows a toast.
                if (TextUtils.isEmpty(searchEt.getText()
                        .toString())) {
                    ToastUtils.toastSingle("请输入搜索内容");
                } else {
                    search = searchEt.getText()
                            .toString();
                    loadData(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the debounced search on the main thread. While a request is still loading, it
     * reschedules itself every 500 ms. Once free, it empties list and loads page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SO_SEARCH:
                    if (isLoading) {
                        mHandler.sendEmptyMessageDelayed(SO_SEARCH, 500);
                        break;
                    }
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    loadData(false);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending search so that it cannot call loadData after the activity is destroyed.
        mHandler.removeMessages(SO_SEARCH);
        super.onDestroy();

    }
}
