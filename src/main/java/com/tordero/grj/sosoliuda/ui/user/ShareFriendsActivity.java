/*
 * Shows the user's friends page by page and acts on a row tap according to the integer "AtyClazz"
 * extra read in initData: sharing stored images, forwarding a message, sending a card, a gift or
 * an agent-pay request through RongIMManager, or returning one or several chosen friends to the
 * caller with setResult. initData has to run before any tap, because it sets type, listid, groupid
 * and userDialog. The single click listener given to every ShareFriendsItem stores the tapped row
 * index in pos, and send, setUri and applyAgentPay read the friend back from the inherited list at
 * that index. Loading runs loadData, then getData, then onDataSuccess, and pageNum and totalitem
 * decide when paging stops.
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

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AgencyAddResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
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

import io.rong.imkit.AgentPayInfo;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.GiftInfo;
import io.rong.imkit.UserCard;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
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

public class ShareFriendsActivity extends RefreshListActivity<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> {

    /**
     * Assigned and cleared by ShareFriendsActivity$$ViewBinder; initData adds its text views and
     * listeners.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Created in initData, using the two-argument constructor when type is 11, and shared by every
     * branch that shows a confirm dialog.
     */
    private UserDialog userDialog;
    /**
     * Read from the "msg" extra only when type is 1, and forwarded to the tapped friend in send.
     */
    private MessageContent mMessage;

    /**
     * Index into list of the last tapped row, parsed from the view tag; initData resets it to 0,
     * and the single-friend branches of send use it.
     */
    private int pos;

    /**
     * Shown in send just before the images are compressed, and dismissed by either path of
     * setUri's observer.
     */
    private MyProgressDialog mProgressDialog;
    /**
     * Mode taken from the "AtyClazz" extra; it stays 0 when the intent has no extras, and every
     * branch of the click listener and of send switches on it.
     */
    private int type = 0;
    /**
     * For types 7 and 72 this is replaced by the caller's list. getData marks matching rows as
     * checked, and in type 7 those rows can't be unchecked.
     */
    private List<String> listid = new ArrayList<>();//已选中的好友id
    /**
     * Sent with every getMyFriends request; it stays null unless type is 7 or 72.
     */
    private String groupid;//群id
    /**
     * Total friend count from the last non-empty page; loadData stops paging once the adapter
     * holds this many items.
     */
    public int totalitem;
    /**
     * Last page that returned friends; the next "load more" asks for pageNum + 1.
     */
    private int pageNum;
    /**
     * Gift details from the "giftBean" extra, set only for type 12 and read when the gift is sent.
     */
    private ShareGiftBean mShareGiftBean;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> initItem(Integer viewType) {
        return new ShareFriendsItem(type, listid, new View.OnClickListener() {
            public void onClick(final View v) {
                // Rows carry their list index as the view tag; a non-numeric tag would make
                // parseInt throw.
                pos = Integer.parseInt(v.getTag().toString());
                if (type == 0) {//分享跳转
                    // Type 0 needs images in the shared SosoliudaApp.imageUris; with none, the
                    // page shows a toast and closes.
                    if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                        // A tap for which isFastClick returns true is ignored; otherwise storage
                        // permission is requested, and send runs only once it is granted.
                        if (!ToastUtils.isFastClick()) {
                            requestCameraRuntimePermissions();
                        }
                    } else {
                        ToastUtils.toastSingle("分享失败");
                        finish();
                    }

                } else if (type == 7 || type == 72) {
                    // Example: with listid ["a"], tapping the row whose userid is "a" does nothing
                    // in type 7, but in type 72 it flips isCheck like any other row.
                    if (listid.size() > 0) {
                        boolean isshow = false;
                        for (int i = 0; i < listid.size(); i++) {
                            if (listid.get(i).equals(list.get(pos).userid)) {
                                isshow = true;
                                break;
                            }
                        }
                        if (isshow && type != 72) {
                            return;
                        }
                        list.get(pos).isCheck = !list.get(pos).isCheck;
                        // Redraws every row so each item shows its current isCheck.
                        adapter.getWrappedAdapter().notifyDataSetChanged();

                    } else {
                        list.get(pos).isCheck = list.get(pos).isCheck ? false : true;
                        adapter.getWrappedAdapter().notifyDataSetChanged();
                    }

                } else if (type == 11) {
                    // Type 11 passes the launching intent's extras, which hold the order data, to
                    // the dialog together with the tapped friend under "friend_bean".
                    final Bundle bundle = getIntent().getExtras();
                    bundle.putParcelable("friend_bean", list.get(pos));
                    userDialog.showAgentPayMsgDialog(bundle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cancel:
                                    userDialog.dismiss();
                                    break;
                                case R.id.ok:
                                    String order_id = bundle.getString("order_id");
                                    List<String> goodsName = bundle.getStringArrayList("goodsName");
                                    String order_price = bundle.getString("order_price");

                                    // pName is the literal "null" when no goods names came in;
                                    // with two or more names, the first gets a suffix, so
                                    // ["A","B"] gives "A等".
                                    String pName = "null";
                                    if (goodsName != null && goodsName.size() > 0) {
                                        pName = goodsName.get(0);
                                        if (goodsName.size() > 1) {
                                            pName += "等";
                                        }
                                    }

                                    applyAgentPay(order_id, pName, order_price, list.get(pos));
                                    break;
                            }
                        }
                    });

                } else if (type == 12) {//分享礼物
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    // Type 12 closes any open dialog, then asks for confirmation with the tapped
                    // friend's real name.
                    userDialog.showShareDialog(list.get(pos).realname, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                // Any click other than R.id.ok only dismisses; placing default
                                // before the ok case doesn't change which case matches.
                                default:// 取消
                                    userDialog.dismiss();
                                    break;
                                case R.id.ok:// 确定
                                    // The gift fields come from mShareGiftBean, which initData
                                    // sets only for type 12.
                                    GiftInfo info = new GiftInfo();
                                    info.name = mShareGiftBean.getGiftName();
                                    info.price = mShareGiftBean.getGiftPrice();
                                    info.image = mShareGiftBean.getImgURL();
                                    info.gift_order_id = mShareGiftBean.getOrderId();
                                    info.gift_make_user_id = mShareGiftBean.getUserId();
                                    final MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean friend = list.get(pos);

                                    // On success, error and cancel alike, the private chat with
                                    // the friend opens and the page finishes, so the user reaches
                                    // the chat even when sending failed; onAttached and onProgress
                                    // do nothing.
                                    RongIMManager.getInstance().sendGiftMessage(friend.userid, info, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friend.userid, friend.realname, friend.avatar);
                                            finish();
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friend.userid, friend.realname, friend.avatar);
                                            finish();
                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {

                                        }

                                        @Override
                                        public void onCanceled(Message message) {
                                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friend.userid, friend.realname, friend.avatar);
                                            finish();
                                        }
                                    });
                                    break;
                            }
                        }
                    });

                } else {
                    // Every remaining type, including 1 to 6 and any unlisted value, goes through
                    // send.
                    send();
                }
            }
        });

    }

    /**
     * Posts the current user id (the "user_id" ACache entry), the order id and the friend id
     * through StringRequest.applyAgentPay. A positive paymentagencyid sends an agent-pay message
     * to the friend and then opens the chat. A zero id shows the server's status text. Any other
     * result, or a request error, shows a failure toast and closes the dialog.
     */
    private void applyAgentPay(final String orderId, String pName, final String price, final MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean friendBean) {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        final String friendId = friendBean.userid;
        subscribe(StringRequest.getInstance().applyAgentPay(userId, orderId, friendId), new HttpSubscriber<AgencyAddResponse>(this) {
            @Override
            public void onNext(AgencyAddResponse agencyAddResponse) {
                if (agencyAddResponse != null && agencyAddResponse.get_payment_agency_response != null
                        && agencyAddResponse.get_payment_agency_response.paymentagencyid > 0) {
                    AgentPayInfo info = new AgentPayInfo();
                    info.item_title = pName;
                    // An empty price gives an empty money string; otherwise the parsed float is
                    // formatted by DateUtil.getObjToString with the pattern "0.00".
                    info.money = TextUtils.isEmpty(price) ? "" : DateUtil.getObjToString(Float.parseFloat(price), "0.00");
                    info.orderId = orderId;
                    // The agency id from the server is sent as a string inside the message.
                    info.paymentAgencyId = String.valueOf(agencyAddResponse.get_payment_agency_response.paymentagencyid);
                    // As with gifts, success, error and cancel all open the chat with the friend
                    // and finish.
                    RongIMManager.getInstance().sendAgentPayMessage(friendId, info, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMediaMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friendId, friendBean.realname, friendBean.avatar);
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friendId, friendBean.realname, friendBean.avatar);
                            finish();
                        }

                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {
                            RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, friendId, friendBean.realname, friendBean.avatar);
                            finish();
                        }
                    });

                } else if (agencyAddResponse != null && agencyAddResponse.get_payment_agency_response != null
                        && agencyAddResponse.get_payment_agency_response.paymentagencyid == 0) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    String status = agencyAddResponse.get_payment_agency_response.status;
                    ToastUtils.toastSingle(status);
                } else {
                    ToastUtils.toastSingle("申请代付失败!");
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // HttpSubscriber's own error handling runs before the toast.
                super.onError(e);
                ToastUtils.toastSingle("申请代付失败了!");
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }


            }
        });
    }

    /**
     * Handles the modes that act on one tapped friend and the multi-select result. In types 7 and
     * 72 bean is null, because the result is built from every checked row; every other mode uses
     * list.get(pos), so pos must already point at the tapped row.
     */
    public void send() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        final MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean bean = (type == 7 || type == 72) ? null : list.get(pos);
        if (type == 2) {
            // Type 2 confirms with the caller's "title" extra; on ok it returns a CardUserInfo
            // that wraps a UserCard copy of the friend, bundled under "userCardBundle" with the
            // caller's "targetId".
            userDialog.showUserCardDialog(getIntent().getExtras().getString("title"), bean.realname, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        default:// 取消
                            userDialog.dismiss();
                            break;
                        case R.id.ok:// 确定
                            CardUserInfo info = new CardUserInfo();
                            UserCard userCard = new UserCard();
                            userCard.avatar = bean.avatar;
                            userCard.realname = bean.realname;
                            userCard.userid = bean.userid;
                            userCard.nick = bean.nick;
                            info.userinfor = userCard;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userCard", info);
                            bundle.putString("targetId", getIntent().getExtras().getString("targetId"));
                            intent.putExtra("userCardBundle", bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }
                }
            });
        } else if (type == 6) {
            // Type 6 returns without a dialog; the same bundle is both nested under "userInfo" and
            // copied as top-level extras, so either form can be read.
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
        } else if (type == 7 || type == 72) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Each checked row becomes a FriendInfoBean: userid maps to id, nick to username, and
            // mobile is left empty.
            List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> friends = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friendInfoBean = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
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
            // With nothing checked the page shows a toast and stays open, so the user can pick
            // again.
            if (friends.size() <= 0) {
                ToastUtils.toastSingle("选择好友不能为空");
            } else {
                // friends is an ArrayList, which is Serializable, so the cast holds.
                bundle.putSerializable("friends", (Serializable) friends);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            // The remaining types confirm with a share dialog naming the friend before acting.
            userDialog.showShareDialog(bean.realname, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        default:// 取消
                            userDialog.dismiss();
                            break;
                        case R.id.ok:// 确定
                            // Type 1 forwards the message from the "msg" extra to the friend as a
                            // private message and closes.
                            if (type == 1) {
                                RongIMManager.getInstance().sendForMessage(bean.userid, mMessage, io.rong.imlib.model.Conversation.ConversationType.PRIVATE);
                                finish();
                            } else if (type == 3 || type == 4 || type == 5) {
                                Intent intent = new Intent();
                                intent.putExtra("targetId", bean.userid);
                                intent.putExtra("userName", bean.realname);
                                intent.putExtra("userAvatar", bean.avatar);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {

                                // Type 0 and any unlisted type send the shared images; a new
                                // progress dialog is made only when none is showing, and setUri
                                // dismisses it later.
                                ToastUtils.toastSingle("正在发送图片");
                                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                                    mProgressDialog = new MyProgressDialog(ShareFriendsActivity.this, true);
                                    mProgressDialog.show();
                                }
                                setUri(bean);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Compresses each image in SosoliudaApp.imageUris on the io scheduler and delivers the
     * resulting file Uris on the main thread. onNext hands them to RongIMManager as image messages
     * and then, 1000 ms later, dismisses the progress dialog, opens MainActivity, then the
     * friend's private chat, and finishes. onError makes the same moves at once, after a failure
     * toast.
     */
    public void setUri(final MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean bean) {
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {
                    List<Uri> list = new ArrayList<>();

                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        // Each compressed file gets a name from the "share_friends_" prefix and
                        // the current time in milliseconds.
                        String file = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i), "share_friends_" + System.currentTimeMillis(), -1);
                        Uri uri = Uri.fromFile(new File(file));
                        list.add(uri);
                    }
                    // An empty list is reported through onError. The observer shows a toast.
                    if (list.size() <= 0) {
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception during compression, for example from a missing image, reaches
                    // the observer's onError and is not rethrown.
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
                        JumperUtils.JumpTo(ShareFriendsActivity.this, MainActivity.class);
                        RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, bean.userid, bean.realname, bean.avatar);
                        finish();
                    }

                    @Override
                    public void onNext(List<Uri> uris) {
                        RongIMManager.getInstance().setImageMessage(bean.userid, uris, io.rong.imlib.model.Conversation.ConversationType.PRIVATE);

                        // The Handler is created in onNext, which runs on the main thread, so the
                        // delayed navigation also runs there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                // MainActivity is started before the private chat, and the
                                // activity finishes only after both start calls.
                                JumperUtils.JumpTo(ShareFriendsActivity.this, MainActivity.class);
                                RongIMManager.getInstance().startPrivateChat(ShareFriendsActivity.this, bean.userid, bean.realname, bean.avatar);
                                finish();
                            }
                        }, 1000);
                    }
                });
    }


    /**
     * 动态申请存储权限
     */
    public void requestCameraRuntimePermissions() {
        // Requests WRITE_EXTERNAL_STORAGE through Acp. send runs only in onGranted; a denial shows
        // a toast and leaves the page open.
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


    /**
     * Reuses the activity_playrecord layout for this list page.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_playrecord;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            } else if (type == 7 || type == 72) {
                // A missing "listid" extra falls back to an empty list, so getData's contains call
                // and the click-listener loop never see null.
                listid = bundle.getStringArrayList("listid");
                if (listid == null) {
                    listid = new ArrayList<>();
                }
                groupid = bundle.getString("groupid");
                // Types 7 and 72 finish from this right-hand button, which calls send, rather than
                // from a row tap.
                actionBar.addRightTextView(R.string.ok);
                actionBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        send();
                    }
                });
            }else if (type == 12){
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
        // The connection result is not checked; both callbacks are empty.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userid) {

            }

            @Override
            public void onError() {

            }
        });
        pos = 0;
        // Only type 11 uses the two-argument UserDialog constructor; every other type uses the
        // one-argument one.
        if (type == 11) {
            userDialog = new UserDialog(this, 0);
        } else {
            userDialog = new UserDialog(this);
        }
        loadData(false);
    }

    /**
     * Does nothing while isLoading is set. On "load more", paging stops when the adapter already
     * holds totalitem items: with totalitem 25 and 20 rows shown, page pageNum + 1 is requested,
     * and once 25 rows are shown a toast appears and hasMore becomes false. A fresh load sets
     * loading state 1 and asks for page 1.
     */
    @Override
    public void loadData(boolean getMore) {
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    // Cleared here because no request follows that would clear it in getData.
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
     * Requests page num (as a string) for groupid. isLoading is cleared on both paths, so loadData
     * can run again.
     */
    public void getData(final int num) {
        subscribe(StringRequest.getInstance().getMyFriends(num + "", groupid), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse response) {
                isLoading = false;
                // Each level of the response is checked for null, and the page must hold at least
                // one friend before it counts as data.
                if (response.get_friends_list_response != null
                        && response.get_friends_list_response.friendses != null
                        && response.get_friends_list_response.friendses.friends != null
                        && response.get_friends_list_response.friendses.friends.size() > 0) {
                    // pageNum advances only when a page brings friends, so a later "load more"
                    // retries the same next page after an empty result.
                    totalitem = response.get_friends_list_response.totalitem;
                    pageNum = num;
                    setLoading(0);
                    List<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> friends = response.get_friends_list_response.friendses.friends;
                    for (MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean friendsBean : friends) {//已选中的好友
                        // Friends the caller passed in listid start checked, so they are included
                        // in the multi-select result and in type 7 stay locked.
                        if (listid.contains(friendsBean.userid)) {
                            friendsBean.isCheck = true;
                        }
                    }
                    onDataSuccess(friends);
                } else {
                    // An empty page shows the "no friends" message, icon and state 4 only when
                    // nothing is listed yet; an empty later page leaves the shown rows as they
                    // are.
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无好友，请开启嗖嗖溜达应用添加好友！");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // With rows already shown, only a toast appears; otherwise the whole page switches
                // to loading state 2.
                if (adapter != null && adapter.getItemCount() > 0) {
                    ToastUtils.toastSingle("加载失败");
                } else {
                    setLoading(2);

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
    protected void onDestroy() {
        // Clears the shared image list, so opening this page again in type 0 without new images
        // takes the failure branch of the click listener.
        SosoliudaApp.imageUris = null;
        // The dialog is closed before the activity is destroyed.
        if (userDialog != null && userDialog.isShowing())
            userDialog.dismiss();
        super.onDestroy();

    }
}
