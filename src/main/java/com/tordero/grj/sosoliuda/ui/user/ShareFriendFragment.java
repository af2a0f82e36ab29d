/*
 * Shows the user's friends page by page and, on a tap, either shares content with that friend or
 * hands the friend back to the calling activity, depending on a mode read from the launching
 * intent's "AtyClazz" extra. loadData and getData fetch pages from getMyFriends and keep pageNum,
 * totalitem and the base class's isLoading flag in step. A tap stores the row index in pos, which
 * send reads afterwards. Mode 0 asks for storage permission before send, and mode 7 taps toggle
 * check marks. Image sharing compresses every URI staged in SosoliudaApp.imageUris on an IO
 * thread, sends them as image messages, then opens MainActivity and a private chat with the
 * friend.
 */
package com.tordero.grj.sosoliuda.ui.user;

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
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShareFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvBaseFragment;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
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

/**
 * 主要功能： 选择好友进行分享的好友列表页面
 */
public class ShareFriendFragment extends ContainRecvBaseFragment<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> {
    /**
     * Filled from the "msg" extra only in mode 1 and forwarded to the chosen friend as it is.
     */
    private MessageContent mMessage;
    /**
     * Values handled: 1 forwards mMessage; 3, 4, 5, 8 and 9 return the friend after confirmation;
     * 6 returns the friend at once; 7 is multi-select; any other value, 0 included, ends in image
     * compression.
     */
    private int type = 0;//0代表发送到聊天
    /**
     * Set from the clicked view's tag before send runs; initData resets it to -1, so send is only
     * meaningful after a tap.
     */
    private int pos;//点击的位置
    private UserDialog userDialog;//点击Item的时候弹出框
    /**
     * Server-reported friend count; loadData compares the adapter size with it to stop paging.
     */
    public int totalitem;//好友总数
    /**
     * Last page that returned friends; it is left unchanged on empty or failed pages, so the next
     * getMore asks for the same page again.
     */
    private int pageNum;
    /**
     * Created when an image send starts; both setUri callbacks dismiss it.
     */
    private MyProgressDialog mProgressDialog;

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity());
    }


    @Override
    protected AdapterItem<MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean> initItem(Integer viewType) {
        return new ShareFriendsItem(type, new ArrayList<>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must hold the row's index in list as a string.
                pos = Integer.parseInt(v.getTag().toString());
                if (type == 0) {//消息分享弹窗
                    // Mode 0 needs images already staged in SosoliudaApp.imageUris; with none the
                    // share fails and the activity closes.
                    if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                        // Rapid repeat taps are ignored so the permission request and send are not
                        // started twice.
                        if (!ToastUtils.isFastClick()) {
                            requestCameraRuntimePermissions();
                        }
                    } else {
                        ToastUtils.toastSingle("分享失败");
                        getActivity().finish();
                    }
                } else if (type == 7) {
                    // Mode 7 only flips the flag here; the checked rows are collected when send
                    // runs in mode 7.
                    list.get(pos).isCheck = !list.get(pos).isCheck;
                    adapter.getWrappedAdapter().notifyDataSetChanged();
                } else {
                    send();
                }
            }
        });
    }

    /**
     * 发送
     */
    private void send() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean bean = list.get(pos);
        // Mode 6 nests the friend fields in a "userInfo" bundle instead of flat extras.
        if (type == 6) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("targetId", bean.userid);//id
            bundle.putString("userNick", bean.nick);
            bundle.putString("userName", bean.realname);
            bundle.putString("userAvatar", bean.avatar);
            intent.putExtra("userInfo", bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (type == 7) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            String targetuserid = "";
            // Joins the ids of checked rows with commas, e.g. checked ids u1 and u3 give "u1,u3".
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck) {
                        if (TextUtils.isEmpty(targetuserid)) {
                            targetuserid = list.get(i).userid;
                        } else {
                            targetuserid = targetuserid + "," + list.get(i).userid;
                        }
                    }
                }
            }
            // With nothing checked the activity stays open and only a toast is shown.
            if (TextUtils.isEmpty(targetuserid)) {
                ToastUtils.toastSingle("选择好友不能为空");
            } else {
                bundle.putString("targetuserid", targetuserid);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            // The remaining modes confirm through a dialog; only the R.id.ok button continues.
            userDialog.showShareDialog(bean.realname, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            if (type == 1) {//信息分享不压缩图片直接发送
                                RongIMManager.getInstance().sendForMessage(bean.userid, mMessage, Conversation.ConversationType.PRIVATE);
                                getActivity().finish();
                            } else if (type == 3 || type == 4 || type == 5 || type == 8 || type == 9) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "friends");
                                intent.putExtra("targetId", bean.userid);//id
                                intent.putExtra("name", bean.realname);//好友名称
                                intent.putExtra("avatar", bean.avatar);//好友头像
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                //压缩图片
                                ToastUtils.toastSingle("正在发送图片");
                                // An already-showing dialog is reused, so repeated confirms do not
                                // stack dialogs.
                                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                                    mProgressDialog = new MyProgressDialog(getActivity(), true);
                                    mProgressDialog.show();
                                }
                                setUri(bean);
                            }
                            break;
                        default:
                            userDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 压缩
     */
    public void setUri(final MyFriendListResponse.GetFriendsListResponseBean.FriendsesBean.FriendsBean bean) {
        // Emits one list of compressed file URIs or an error; the source never calls onCompleted,
        // so all follow-up work lives in onNext and onError.
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {

                    List<Uri> list = new ArrayList<Uri>();
                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        // Each output name is prefixed with the current time in milliseconds; the
                        // returned path is wrapped as a file Uri.
                        String file = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i), "share_friends_" + System.currentTimeMillis(), -1);
                        list.add(Uri.fromFile(new File(file)));
                    }
                    // An empty imageUris list yields no files and is reported as an error.
                    if (list.size() <= 0) {
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(list);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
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
                        // Even on failure the user is taken to MainActivity and into the friend's
                        // private chat.
                        ToastUtils.toastSingle("图片发送失败");
                        mProgressDialog.dismiss();
                        JumperUtils.JumpTo(getActivity(), MainActivity.class);
                        RongIMManager.getInstance().startPrivateChat(getActivity(), bean.userid, bean.realname, bean.avatar);
                        getActivity().finish();
                    }

                    @Override
                    public void onNext(List<Uri> uris) {
                        RongIMManager.getInstance().setImageMessage(bean.userid, uris, Conversation.ConversationType.PRIVATE);
                        // Navigation waits 1000 ms after the send call; if the fragment has been
                        // detached by then, getActivity is null and nothing happens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                mProgressDialog.dismiss();
                                JumperUtils.JumpTo(activity, MainActivity.class);
                                RongIMManager.getInstance().startPrivateChat(activity, bean.userid, bean.realname, bean.avatar);
                                activity.finish();
                            }
                        }, 1000);
                    }
                });
    }

    public void requestCameraRuntimePermissions() {
        // When WRITE_EXTERNAL_STORAGE is granted, send runs; when it is denied, only a toast
        // appears and nothing is sent.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE").build(), new AcpListener() {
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
        // With no extras the mode is 0; getInt also yields 0 when the "AtyClazz" key is absent.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                mMessage = bundle.getParcelable("msg");
            }
        } else {
            type = 0;
        }

        // Connects to the IM service; both outcomes are ignored.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onError() {
            }
        });

        // No row is selected until the first tap.
        pos = -1;
        userDialog = new UserDialog(getActivity());

        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // The isLoading guard stops overlapping requests; the getData callbacks clear it.
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) { // 获取更多操作
                // With totalitem 45 and 45 rows loaded, paging stops; with 40 loaded, page pageNum
                // + 1 is requested.
                if (adapter != null && adapter.getItemCount() >= totalitem) {  //说明没有更多的了
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {//有数据
                    getData(pageNum + 1);
                }

            } else { // 刷新和初始化
                // Refresh and first load always restart from page 1 and switch the view to loading
                // state 1.
                setLoading(1);
                getData(1);
            }
        }
    }

    public void getData(final int num) {
        // Sends the page number as a string with a null second argument.
        subscribe(StringRequest.getInstance().getMyFriends("" + num, null), new HttpSubscriber<MyFriendListResponse>() {
            @Override
            public void onNext(MyFriendListResponse response) {
                isLoading = false;
                if (response.get_friends_list_response != null
                        && response.get_friends_list_response.friendses != null
                        && response.get_friends_list_response.friendses.friends != null && response.get_friends_list_response.friendses.friends.size() > 0
                        ) {
                    // totalitem and pageNum are updated only when the page actually contains
                    // friends.
                    totalitem = response.get_friends_list_response.totalitem;
                    pageNum = num;
                    setLoading(0);
                    // Hands the rows and the count 20 to the base class.
                    onDataSuccess(response.get_friends_list_response.friendses.friends, 20);
                } else {
                    // An empty response shows the no-friends state only when nothing is loaded
                    // yet; an empty later page changes nothing on screen.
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
                // If rows are already shown they stay and a toast reports the error; otherwise the
                // view switches to error state 2.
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
        // After the base class resets, the list reloads from page 1.
        super.refreshInitData();
        loadData(false);
    }
}
