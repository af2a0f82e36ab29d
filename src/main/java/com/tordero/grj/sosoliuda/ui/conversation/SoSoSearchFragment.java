/*
 * Loads the user's chats from the server in pages of 20 into a list, and acts on a tapped row
 * according to the launching Intent's "AtyClazz" value, which is kept in type. initData must run
 * first: it sets type and mMessage, creates userDialog and starts the first load, and send()
 * depends on all of these. A tap stores the row index in pos, and send() reads that shared index.
 * Depending on type, send() hands the chosen target back to the caller through setResult and
 * finishes, forwards a parceled message through RongIMManager, or compresses the pending shared
 * images and sends them before opening the chat.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ChatListOnServerResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareChatFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoSoSearchFragment extends ContainRecvBaseFragment<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> {

    /**
     * Shown while shared images are compressed and sent; setUri dismisses it on both success and
     * failure, so it must exist before setUri runs.
     */
    private MyProgressDialog mProgressDialog;
    /**
     * Created in initData; the confirm branch of send() calls it without a null check.
     */
    private UserDialog userDialog;
    /**
     * Index into list of the last tapped row, parsed from the row view's tag; initData resets it
     * to -1, and list.get(pos) in send() throws if no row was tapped since.
     */
    private int pos;
    /**
     * 用于跳转类型判断
     */
    private int type = 0;
    /**
     * Only filled when type is 1, and only the type 1 confirm branch sends it.
     */
    private MessageContent mMessage;
    /**
     * Server-reported total chat count, updated only by a non-empty page; loadData compares the
     * adapter count with it to decide whether more pages exist.
     */
    public int totalitem;
    /**
     * Last page that returned rows; a load-more request asks for pageNum + 1.
     */
    private int pageNum;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity());
    }

    @Override
    protected AdapterItem<ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean> initItem(Integer o) {
        // Every row gets the current type, an empty list and one shared listener that routes the
        // tap by type.
        return new ShareChatFriendsItem(type, new ArrayList(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag holds the row position as text; a non-numeric tag makes parseInt throw
                // NumberFormatException.
                pos = Integer.parseInt(v.getTag().toString());
                if (type==0) {
                    // Sharing needs pending image URIs in the app object; without them the share
                    // fails and the whole activity closes.
                    if (SosoliudaApp.imageUris!=null&&SosoliudaApp.imageUris.size()>0) {
                        // A fast repeated tap is dropped, so the permission request and send() run
                        // only once.
                        if (!ToastUtils.isFastClick())
                        requestCameraRuntimePermissions();
                    }else {
                        ToastUtils.toastSingle("分享失败");
                        getActivity().finish();
                    }
                } else if(type==7){
                    // Only redraws the rows; the selection itself is read later from each bean's
                    // isCheck flag in send().
                    adapter.getWrappedAdapter().notifyDataSetChanged();
                }else {
                    send();
                }
            }
        });
    }

    /**
     * Dispatches on type for the row at pos: 6 and 7 return a result at once, and any other type
     * first asks for confirmation in userDialog.
     */
    private void send(){
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean bean = list.get(pos);
        // Anything other than "PERSON", including a null channel_type, is handled as a group, so
        // group_name is used instead of real_name.
        boolean isPrivate = ("PERSON".equals(bean.channel_type)) ? true : false;
        // Returns a single contact to the caller, nested as a Bundle under the "userInfo" extra.
        if (type == 6) {
            Intent data = new Intent();
            Bundle b = new Bundle();
            b.putString("targetId", bean.target_id);
            b.putString("userNick", bean.nick);
            b.putString("userName", isPrivate ? bean.real_name : bean.group_name);
            b.putString("userAvatar", bean.avatar);
            data.putExtra("userInfo", b);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();

        }else if(type==7){
            // Joins the target_id of every checked row with commas, e.g. checked rows "a" and "b"
            // give "a,b"; with nothing checked a toast appears and the screen stays open.
            Intent data = new Intent();
            Bundle b = new Bundle();
            String targetuserid = "";
            if (list!=null&&list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck){
                        if (TextUtils.isEmpty(targetuserid)){
                            targetuserid = list.get(i).target_id;
                        }else {
                            targetuserid = targetuserid+","+list.get(i).target_id;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(targetuserid)){
                ToastUtils.toastSingle("选择好友不能为空");
            }else {
                b.putString("targetuserid", targetuserid);
                data.putExtras(b);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } else {
            // The confirm dialog shows the chosen name; only a click on R.id.ok does any work.
            userDialog.showShareDialog(isPrivate ? bean.real_name : bean.group_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            // Forwards the message received in initData to the chat type matching
                            // the row, then closes.
                            if (type == 1) {
                                if ("PERSON".equals(bean.channel_type)) {
                                    RongIMManager.getInstance().sendForMessage(bean.target_id, mMessage, Conversation.ConversationType.PRIVATE);
                                } else {
                                    RongIMManager.getInstance().sendForMessage(bean.target_id, mMessage, Conversation.ConversationType.GROUP);
                                }

                                getActivity().finish();
                                ToastUtils.toastSingle("转发成功");
                            } else if (type == 3 || type == 4 || type == 5 || type == 8 || type == 9 || type == 10) {
                                Intent data = new Intent();
                                data.putExtra("type", isPrivate ? "friends" : "circle");
                                data.putExtra("targetId", bean.target_id);
                                data.putExtra("name", isPrivate ? bean.real_name : bean.group_name);
                                data.putExtra("avatar", bean.avatar);
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                            } else {
                                // Any other type, including 0, compresses and sends the shared
                                // images.
                                ToastUtils.toastSingle("正在发送图片");
                                // A new progress dialog is created only when none is showing, so
                                // repeated confirms don't stack dialogs.
                                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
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

    public void setUri(final ChatListOnServerResponse.GetUserChatListResponseBean.UserChatsBean.UserChatBean bean) {
        // Compression runs on the io scheduler and results are delivered on the main thread, where
        // the dialog and navigation calls are made.
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {
                    List<Uri> list = new ArrayList<>();
                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        // Each image is written under a name built from a fixed prefix and the
                        // current milliseconds.
                        String file = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i), "share_friends_" + System.currentTimeMillis(), -1);
                        list.add(Uri.fromFile(new File(file)));
                    }
                    // With no images the failure path is taken.
                    if (list.size() <= 0) {
                        // An empty URI list becomes an error, so the failure toast and navigation
                        // below run instead of sending nothing.
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    // Runs on both success and failure, so a later share in this process finds no
                    // images and a type 0 tap ends with the failure toast.
                    SosoliudaApp.imageUris = null;
                }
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
                        // Even when compression fails, the user is taken to MainActivity and then
                        // into the chosen chat before this screen closes.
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
                    public void onNext(List<Uri> uris) {
                        if ("PERSON".equals(bean.channel_type)) {
                            RongIMManager.getInstance().setImageMessage(bean.target_id, uris, Conversation.ConversationType.PRIVATE);
                        } else {
                            RongIMManager.getInstance().setImageMessage(bean.target_id, uris, Conversation.ConversationType.GROUP);
                        }
                        // Waits 1000 ms after handing the URIs to setImageMessage, then dismisses
                        // the dialog, opens MainActivity and the chat, and finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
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
    public void requestCameraRuntimePermissions() {
        // Asks for external storage write permission; send() runs only once it is granted, and a
        // denial only shows a toast.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE").build(), new AcpListener() {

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
        // The launching Intent decides the mode; if the "AtyClazz" key is missing, Bundle.getInt
        // returns 0, the share mode.
        Bundle mBundle = getActivity().getIntent().getExtras();
        if (mBundle != null && mBundle.size() > 0) {
            type = mBundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = mBundle.getParcelable("msg");
            }

        } else {
            type = 0;
        }
        // The connection result is ignored; both callbacks are empty.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError() {

            }
        });
        pos = -1;
        // Must be created before any tap reaches send(), which uses it in the confirm branch.
        userDialog = new UserDialog(getActivity());
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadmore) {
        // isLoading blocks a second request while one is in flight; both callbacks of getData
        // clear it.
        if (!isLoading) {
            super.loadData(isLoadmore);
            //单次请求数量20
            if (isLoadmore) {
                //有本地申请数据超出服务器数据数量时
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {
                    getData(pageNum + 1);
                }
            } else {
                // A fresh load always restarts at page 1, whatever pageNum holds.
                setLoading(1);
                getData(1);
            }
        }
    }

    public void getData(final int num) {
        // Requests page num with a page size of 20, matching the size passed to onDataSuccess.
        subscribe(StringRequest.getInstance().getServerChatList(num, 20, "", ""), new HttpSubscriber<ChatListOnServerResponse>() {
            @Override
            public void onNext(ChatListOnServerResponse response) {
                isLoading = false;
                // Only a non-empty page updates totalitem and pageNum, so an empty response leaves
                // paging state unchanged.
                if (response.get_user_chat_list_response != null &&
                        response.get_user_chat_list_response.user_chats != null &&
                        response.get_user_chat_list_response.user_chats.user_chat != null &&
                        response.get_user_chat_list_response.user_chats.user_chat.size() > 0) {
                    totalitem = response.get_user_chat_list_response.total_item;
                    pageNum = num;
                    setLoading(0);
                    onDataSuccess(response.get_user_chat_list_response.user_chats.user_chat, 20);
                } else if (adapter == null || adapter.getItemCount() <= 0) {
                    loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n" +
                            "您目前还暂无聊天好友！");
                    loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // With rows already shown, a failure only toasts; otherwise the list shows the
                // error state.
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
        // Reloads from page 1 after the base class's own refresh work.
        super.refreshInitData();
        loadData(false);
    }
}
