/*
 * A friend picker that pages the user's friend list from the server and turns a tap on a friend
 * into one of several actions, chosen by the integer "AtyClazz" extra read in initData. The
 * actions are: sharing the images held in SosoliudaApp.imageUris into a private chat, forwarding
 * an IM message, returning a card or contact to the caller through setResult, multi-selecting
 * friends for a group, sending a gift, or applying for an agent payment. A single row listener
 * built in initItem records the tapped index in pos. It then either acts at once or calls send(),
 * and every confirm dialog goes through the single shared userDialog. initData must run before any
 * tap, because it fills type, listid, groupid and userDialog. loadData and getData page the list
 * using pageNum and totalitem.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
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
import com.tordero.grj.sosoliuda.model.bean.AgencyAddResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse.GetFriendsListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse.GetUserFriendsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShareGiftBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.AgentPayInfo;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.GiftInfo;
import io.rong.imkit.UserCard;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFriendsActivity2 extends RefreshListActivity<GetFriendsListResponseBean.FriendsesBean.FriendsBean> {

    /**
     * Request code for opening the friend search in agent-pay mode; onActivityResult reacts only
     * to a result carrying this code.
     */
    private static int REQUEST_CODE_HELP_YOU_FIND = 1;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.title_layout)
    AutoLinearLayout mTitleLayout;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.con_search)
    ImageView mBtnSrch;
    @BindView(R.id.btn_ok)
    TextView mBtnOk;

    /**
     * Where the screen was opened from, read from the "SEARCH_FRIEND_FROM" extra with a default of
     * 0. It decides what the search button does and hides the OK button in agent-pay mode.
     */
    private int from;

    /**
     * Mode selector read from "AtyClazz", and 0 when the intent has no extras. The row listener
     * and send() branch on its value each time they run, while ShareFriendsItem gets the value
     * current when initItem is called.
     */
    private int type = 0;
    private MessageContent mMessage;//融云消息
    private ShareGiftBean mShareGiftBean;//礼物
    private MyProgressDialog mProgressDialog;
    private UserDialog userDialog;
    /**
     * Index into list of the row last tapped. send(), the dialogs and setUri read it later, so it
     * must still point at the same row when they run.
     */
    private int pos;
    /**
     * Total friend count reported by the server; loadData stops paging once the adapter holds at
     * least this many items.
     */
    public int totalitem;
    /**
     * Last page that returned friends. It is updated only on a non-empty response, so a failed or
     * empty page leaves it unchanged.
     */
    private int pageNum;
    /**
     * User ids that count as already selected, used in modes 7 and 72. getData pre-checks rows
     * with these ids, and initItem hands this same reference to each ShareFriendsItem.
     */
    private List<String> listid = new ArrayList<String>();
    /**
     * Group id passed to the friend-list request; it stays null unless the mode is 7 or 72.
     */
    private String groupid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playrecord;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<GetFriendsListResponseBean.FriendsesBean.FriendsBean> initItem(Integer type) {
        // Every row shares this listener and dispatches on type. Any mode not handled here (1 to 6
        // and others) falls through to send().
        return new ShareFriendsItem(this.type, listid, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row view carries its list position as its tag. parseInt throws if the tag
                // is not a plain integer.
                pos = Integer.parseInt(v.getTag().toString());
                if (ShareFriendsActivity2.this.type == 0) {

                    // Mode 0 shares images. With no pending images it shows a failure toast and
                    // closes. Otherwise, after the fast-click guard, it asks for storage
                    // permission, and a granted request calls send().
                    if (null == SosoliudaApp.imageUris || SosoliudaApp.imageUris.size() <= 0) {
                        ToastUtils.toastSingle("分享失败");
                        finish();
                    } else if (!ToastUtils.isFastClick()) {
                        requestCameraRuntimePermissions();
                    }

                } else if (ShareFriendsActivity2.this.type == 7 || ShareFriendsActivity2.this.type == 72) {

                    // Modes 7 and 72 toggle a row's check mark. In mode 7 a row whose id is
                    // already in listid cannot be toggled, while mode 72 lets it be toggled.
                    // Example: listid ["a"] and a tap on row "a" returns unchanged in mode 7 but
                    // flips isCheck in mode 72.
                    if (listid.size() > 0) {
                        boolean isshow = false;
                        for (int i = 0; i < listid.size(); i++) {
                            if (listid.get(i).equals(list.get(pos).userid)) {
                                isshow = true;
                                break;
                            }
                        }
                        if (isshow && ShareFriendsActivity2.this.type != 72) {
                            return;
                        }

                    }

                    list.get(pos).isCheck = !list.get(pos).isCheck;
                    // The whole wrapped adapter is refreshed so the changed check mark is redrawn.
                    adapter.getWrappedAdapter().notifyDataSetChanged();
                } else if (ShareFriendsActivity2.this.type == 11) {
                    // Mode 11 (agent pay) puts the tapped friend into the bundle from the
                    // activity's extras under "friend_bean", then opens the agent-pay dialog with
                    // it.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putParcelable("friend_bean", list.get(pos));
                    showAgentPayDialog(bundle);
                } else if (ShareFriendsActivity2.this.type == 12) {
                    // Mode 12 sends a gift. On confirm, a GiftInfo is built from mShareGiftBean
                    // (the "giftBean" extra) and sent to the tapped friend.
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }

                    userDialog.showShareDialog(list.get(pos).realname,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (userDialog != null && userDialog.isShowing()) {
                                        userDialog.dismiss();
                                    }

                                    switch (v.getId()) {
                                        // 确定
                                        case R.id.ok:

                                            GiftInfo giftInfo = new GiftInfo();
                                            giftInfo.name = mShareGiftBean.getGiftName();
                                            giftInfo.price = mShareGiftBean.getGiftPrice();
                                            giftInfo.image = mShareGiftBean.getImgURL();
                                            giftInfo.gift_order_id = mShareGiftBean.getOrderId();
                                            giftInfo.gift_make_user_id = mShareGiftBean.getUserId();
                                            final FriendsBean friend = list.get(pos);

                                            // Success, error and cancel all end the same way: a
                                            // private chat with the friend opens and this screen
                                            // closes. onAttached and onProgress do nothing.
                                            RongIMManager.getInstance().sendGiftMessage(friend.userid,giftInfo, Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {

                                                @Override
                                                public void onAttached(Message message) {
                                                }

                                                @Override
                                                public void onSuccess(Message message) {
                                                    RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this,friend.userid, friend.realname, friend.avatar);
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Message message, RongIMClient.ErrorCode e) {
                                                    RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this,friend.userid, friend.realname, friend.avatar);
                                                    finish();
                                                }

                                                @Override
                                                public void onProgress(Message message, int i) {

                                                }

                                                @Override
                                                public void onCanceled(Message message) {
                                                    RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this,friend.userid, friend.realname, friend.avatar);
                                                    finish();
                                                }
                                            });

                                            break;
                                        // 取消
                                        case R.id.cancel:
                                        // The cancel id and any other id both only dismiss the
                                        // dialog.
                                        default:
                                            userDialog.dismiss();
                                            break;
                                    }

                                }
                            });
                } else {
                    send();
                }
            }
        });
    }

    /**
     * Expects the bundle to hold "order_id", "goodsName", "order_price" and "friend_bean". It is
     * reached from a mode-11 row tap and from onActivityResult after a search.
     */
    protected void showAgentPayDialog(Bundle bundle) {
        userDialog.showAgentPayMsgDialog(bundle,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ok:
                        String orderid = bundle.getString("order_id");
                        List<String> goodsNameList = bundle.getStringArrayList("goodsName");
                        // The goods label is the first goods name, with a fixed suffix added when
                        // there are two or more. It falls back to the literal text "null" when the
                        // list is missing or empty. Example: ["A","B"] gives "A" followed by the
                        // suffix.
                        String goodsNameStr = "null";
                        if(goodsNameList != null && goodsNameList.size() > 0) {
                            goodsNameStr = goodsNameList.get(0);
                            if(goodsNameList.size() > 1) goodsNameStr += "等";
                        }
                        String order_price = bundle.getString("order_price");
                        FriendsBean friendBean = bundle.getParcelable("friend_bean");
                        applyAgentPay(orderid, goodsNameStr, order_price, friendBean);
                        break;
                    // Only cancel dismisses the dialog here. On confirm, applyAgentPay dismisses
                    // it on its failure paths, and its success path finishes the activity.
                    case R.id.cancel:
                        userDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //申请代付
    private void applyAgentPay(String order_id, String goodsNameStr,String order_price,final FriendsBean friendBean) {
        // The requesting user's id is read from the app cache under "user_id".
        String user_id = SosoliudaApp.getACache().getAsString("user_id");
        final String friend_id = friendBean.userid;
        subscribe(StringRequest.getInstance().applyAgentPay(user_id, order_id, friend_id), new HttpSubscriber<AgencyAddResponse>(ShareFriendsActivity2.this) {
            @Override
            public void onNext(AgencyAddResponse agencyAddResponse) {
                // There are three outcomes. A positive paymentagencyid means the request was
                // accepted, and an agent-pay message is sent. A zero id shows the server's status
                // text. Anything else (a null response, a null inner object or a negative id)
                // shows a generic failure toast.
                if(null != agencyAddResponse && null != agencyAddResponse.get_payment_agency_response && agencyAddResponse.get_payment_agency_response.paymentagencyid > 0){
                    AgentPayInfo agentPayInfo = new AgentPayInfo();
                    agentPayInfo.item_title = goodsNameStr;
                    // An empty price gives an empty money string. Otherwise the price is parsed as
                    // a float and formatted with the "0.00" pattern. A price that is not numeric
                    // throws NumberFormatException inside onNext.
                    agentPayInfo.money = TextUtils.isEmpty(order_price) ? "" : DateUtil.getObjToString(Float.parseFloat(order_price), "0.00");
                    agentPayInfo.orderId = order_id;
                    agentPayInfo.paymentAgencyId = String.valueOf(agencyAddResponse.get_payment_agency_response.paymentagencyid);

                    // As with gifts, success, error and cancel all open the private chat with the
                    // friend and close this screen.
                    RongIMManager.getInstance().sendAgentPayMessage(friend_id,agentPayInfo, Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {

                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this, friend_id,friendBean.realname, friendBean.avatar);
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this, friend_id,friendBean.realname, friendBean.avatar);
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this, friend_id,friendBean.realname, friendBean.avatar);
                            finish();
                        }
                    });
                }else if(null != agencyAddResponse && null != agencyAddResponse.get_payment_agency_response && agencyAddResponse.get_payment_agency_response.paymentagencyid == 0){
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    String status = agencyAddResponse.get_payment_agency_response.status;
                    ToastUtils.toastSingle(status);
                }else{
                    ToastUtils.toastSingle("申请代付失败!");
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.toastSingle("申请代付失败了!");
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
            }
        });
    }

    /**
     * Works on list.get(pos), except types 7/72, which use every checked row. Types 2, 6 and 7/72
     * return before the generic confirm dialog; all other types share it.
     */
    public void send() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        // Modes 7 and 72 work on every checked row, so no single row is taken. Every other mode
        // needs pos to be a valid index into list.
        final FriendsBean bean = (type == 7 || type == 72) ? null : list.get(pos);
        // Mode 2 shows a card dialog titled with the "title" extra. On confirm, a CardUserInfo for
        // the friend is returned under "userCard", together with the caller's "targetId", inside
        // the "userCardBundle" extra.
        if (type == 2) {
            //显示自定义对话框
            userDialog.showUserCardDialog(getIntent().getExtras().getString("title"), bean.realname,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }

                            switch (v.getId()) {
                                // 确定
                                case R.id.ok:

                                    CardUserInfo cardUserInfo = new CardUserInfo();
                                    UserCard user = new UserCard();
                                    user.avatar = bean.avatar;
                                    user.realname = bean.realname;
                                    user.userid = bean.userid;
                                    user.nick = bean.nick;
                                    cardUserInfo.userinfor = user;

                                    Intent intent = new Intent();
                                    Bundle b = new Bundle();
                                    b.putSerializable("userCard", cardUserInfo);
                                    b.putString("targetId", getIntent().getExtras().getString("targetId"));
                                    intent.putExtra("userCardBundle", b);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                    break;
                                // 取消
                                case R.id.cancel:
                                default:
                                    userDialog.dismiss();
                                    break;
                            }

                        }
                    });
            return;
        } else if (type == 6) {
            // Mode 6 returns the friend's id, nick, name and avatar without a dialog. They are put
            // both as a nested "userInfo" bundle and as flat extras, so the caller can read either
            // form.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("targetId", bean.userid);
            bundle.putString("userNick", bean.nick);
            bundle.putString("userName", bean.realname);
            bundle.putString("userAvatar", bean.avatar);
            intent.putExtra("userInfo", bundle);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else if (type == 7 || type == 72) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            // Each checked row becomes a FriendInfoBean with a blank mobile. This includes rows
            // pre-checked from listid, but only those on pages already loaded.
            List<GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> friends = new ArrayList<>();
            if (null != list && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = new GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
                        friendInfoBean.avatar = list.get(i).avatar;
                        friendInfoBean.id = list.get(i).userid;
                        friendInfoBean.mobile = "";
                        friendInfoBean.realname = list.get(i).realname;
                        friendInfoBean.sex = list.get(i).sex;
                        friendInfoBean.username = list.get(i).nick;
                        friends.add(friendInfoBean);
                    }
                }
            }

            // An empty selection shows a toast and keeps the screen open. Otherwise the list is
            // returned under "friends" and the screen closes.
            if (friends.size() <= 0) {
                ToastUtils.toastSingle("选择好友不能为空");
            } else {
                b.putSerializable("friends", (Serializable) friends);
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
            }
            return;
        }
        // The remaining modes (0, 1, 3, 4, 5 and any other value) share this confirm dialog, which
        // names the friend.
        userDialog.showShareDialog(bean.realname,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }

                        switch (v.getId()) {
                            // 确定
                            case R.id.ok:

                                // Mode 1 forwards mMessage (the "msg" extra) to the friend and
                                // closes at once, without waiting for a send result.
                                if (type == 1) {
                                    RongIMManager.getInstance().sendForMessage(bean.userid, mMessage, Conversation.ConversationType.PRIVATE);
                                    finish();
                                } else {
                                    // Modes 3, 4 and 5 return the chosen friend's id, name and
                                    // avatar as flat extras. The break leaves the switch before
                                    // any image work starts.
                                    if (type == 3 || type == 4 || type == 5) {
                                        Intent intent = new Intent();
                                        intent.putExtra("targetId", bean.userid);
                                        intent.putExtra("userName", bean.realname);
                                        intent.putExtra("userAvatar", bean.avatar);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    }

                                    // Every other mode shares images. A progress dialog is created
                                    // only when none is showing, and setUri then compresses and
                                    // sends the images.
                                    ToastUtils.toastSingle("正在发送图片");
                                    if (null == mProgressDialog || !mProgressDialog.isShowing()) {
                                        mProgressDialog = new MyProgressDialog(ShareFriendsActivity2.this, true);
                                        mProgressDialog.show();
                                    }
                                    setUri(bean);
                                }

                                break;
                            // 取消
                            case R.id.cancel:
                            default:
                                userDialog.dismiss();
                                break;
                        }

                    }
                });
    }

    /**
     * Compresses every image in SosoliudaApp.imageUris on an IO thread and delivers the resulting
     * file URIs on the main thread. Both success and failure end with the same navigation to the
     * friend's chat.
     */
    public void setUri(final FriendsBean bean) {
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {
                    List<Uri> uris = new ArrayList<Uri>();
                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        // Each compressed copy is named with a prefix plus the current time in
                        // milliseconds.
                        String newPath = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i), "share_friends_" + System.currentTimeMillis(), -1);
                        uris.add(Uri.fromFile(new File(newPath)));
                    }

                    // An empty result is reported as an error.
                    if (uris.size() <= 0) {
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(uris);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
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
                        ToastUtils.toastSingle("图片发送失败");
                        mProgressDialog.dismiss();
                        JumperUtils.JumpTo(ShareFriendsActivity2.this, MainActivity.class);
                        RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this, bean.userid, bean.realname, bean.avatar);
                        finish();
                    }

                    @Override
                    public void onNext(List<Uri> uris) {
                        // The images are handed to the IM manager. The progress dialog stays up
                        // for a fixed 1000 ms before it is dismissed and the same navigation as on
                        // failure runs.
                        RongIMManager.getInstance().setImageMessage(bean.userid, uris, Conversation.ConversationType.PRIVATE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                JumperUtils.JumpTo(ShareFriendsActivity2.this, MainActivity.class);
                                RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity2.this, bean.userid, bean.realname, bean.avatar);
                                finish();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Asks for external storage write permission. A grant continues with send(); a denial shows a
     * toast and leaves the screen open.
     */
    public void requestCameraRuntimePermissions() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
        // The action bar is hidden and the custom title layout is used instead, so mBtnOk is the
        // visible confirm button in modes 7 and 72.
        actionBar.setVisibility(View.GONE);
        mTitleLayout.setVisibility(View.VISIBLE);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search button checks from when it is clicked. Invite-to-group opens the search
        // screen directly, agent pay opens it for a result under REQUEST_CODE_HELP_YOU_FIND, and
        // any other value does nothing.
        mBtnSrch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getIntent().getExtras();
                switch(from){
                    case ShareFriendSrchActivity.SEARCH_FRIEND_FROM_INVIT_FRIEND_JOIN_GROUP:
                        JumperUtils.JumpTo(ShareFriendsActivity2.this, ShareFriendSrchActivity.class, bundle);
                        break;
                    case ShareFriendSrchActivity.SEARCH_FRIEND_FROM_AGENT_PAY:
                        JumperUtils.JumpToForResult(ShareFriendsActivity2.this, ShareFriendSrchActivity.class, REQUEST_CODE_HELP_YOU_FIND, bundle);
                        break;
                    default:
                        break;
                }
            }
        });

        from = getIntent().getIntExtra("SEARCH_FRIEND_FROM",0);
        // In agent-pay mode a friend is chosen by tapping a row, so the OK button is hidden.
        if(from == ShareFriendSrchActivity.SEARCH_FRIEND_FROM_AGENT_PAY) mBtnOk.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // With any extras present the mode comes from "AtyClazz". A missing "AtyClazz" key also
        // reads as 0.
        if (null != bundle && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            } else if (type == 7 || type == 72) {
                // A missing "listid" becomes an empty list, so the contains and size checks
                // elsewhere never see null.
                listid = bundle.getStringArrayList("listid");
                if (listid == null) {
                    listid = new ArrayList<>();
                }
                groupid = bundle.getString("groupid");
                actionBar.addRightTextView(R.string.ok);
                actionBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send();
                    }
                });
                mBtnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send();
                    }
                });
            } else if (type == 12) {
                mShareGiftBean = (ShareGiftBean) bundle.getSerializable("giftBean");
            }
        } else {
            type = 0;
        }
        actionBar.addLeftTextView(R.string.friend_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        // Starts the IM connection; both callbacks do nothing.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userId) {

            }

            @Override
            public void onError() {
            }
        });
        this.pos = 0;
        // Mode 11 builds the dialog with the two-argument constructor; every other mode uses the
        // default one.
        if(type == 11) userDialog = new UserDialog(this, 0);
        else userDialog = new UserDialog(this);
        // Loads the first page once the mode, groupid and listid are set.
        loadData(false);
    }

    @Override
    public void loadData(boolean mo) {
        // Returns early while a request is still in progress, so scrolling and refreshing cannot
        // start overlapping loads.
        if (isLoading) {
            return;
        }
        super.loadData(mo);

        if (mo) {
            // 判断是否还有更多
            if (null != adapter && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            }

            getData(pageNum + 1);
        } else {
            // A refresh shows loading state 1 and always starts again at page 1.
            setLoading(1);
            getData(1);
        }
    }

    public void getData(final int pn) {
        // The page number is sent as a string along with groupid, which is null except in modes 7
        // and 72.
        subscribe(StringRequest.getInstance().getMyFriends(pn + "", groupid), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse myFriendListResponse) {
                // isLoading is cleared before the content check, so an empty response also allows
                // the next load.
                isLoading = false;
                if (null != myFriendListResponse.get_friends_list_response && null != myFriendListResponse.get_friends_list_response.friendses
                        && null != myFriendListResponse.get_friends_list_response.friendses.friends && myFriendListResponse.get_friends_list_response.friendses.friends.size() > 0) {
                    // totalitem and pageNum change only on a page that has friends.
                    totalitem = myFriendListResponse.get_friends_list_response.totalitem;

                    pageNum = pn;
                    setLoading(0);

                    List<FriendsBean> userList = myFriendListResponse.get_friends_list_response.friendses.friends;
                    // Rows whose userid appears in listid arrive already checked, so earlier
                    // selections show on every loaded page.
                    for (FriendsBean bean : userList) {
                        if (listid.contains(bean.userid)) {
                            bean.isCheck = true;
                        }
                    }

                    onDataSuccess(userList);
                } else if (null == adapter || adapter.getItemCount() <= 0) {
                    loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无好友，请开启嗖嗖溜达应用添加好友！");
                    loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request shows error state 2 when the list is empty, and otherwise only
                // a toast, keeping the rows already shown.
                super.onError(throwable);
                ShareFriendsActivity2.this.isLoading = false;
                if (null == adapter || adapter.getItemCount() <= 0) {
                    setLoading(2);
                } else {
                    ToastUtils.toastSingle("加载失败");
                }
            }
        });
    }

    @Override
    public void refreshInitData() {
        // Pull-to-refresh reloads from page 1.
        super.refreshInitData();
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // The app-wide pending images are cleared when this screen is destroyed, so a later share
        // does not pick up these images. The dialog is closed before the base teardown.
        SosoliudaApp.imageUris = null;
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        super.onDestroy();
    }

    @org.simple.eventbus.Subscriber(tag = "UPDATE_GROUP")
    public void updateFromUpdateGroup(String msg) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A search result in agent-pay mode adds the chosen "friend_bean" to the activity's extras
        // and opens the agent-pay dialog for that friend. data must be non-null when the codes
        // match.
        if(requestCode == REQUEST_CODE_HELP_YOU_FIND && resultCode == RESULT_OK && (data.getExtras() != null) ){
            FriendsBean friendBean = data.getExtras().getParcelable("friend_bean");
            Bundle bundle = getIntent().getExtras();
            bundle.putParcelable("friend_bean",friendBean);
            showAgentPayDialog(bundle);
        }
    }
}
