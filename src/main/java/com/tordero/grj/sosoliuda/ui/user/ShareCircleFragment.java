/*
 * Lists the user's joined circles from the server and, when one is tapped, shares content into it
 * according to an integer mode read from the launching intent. initData reads the mode from the
 * "AtyClazz" extra, starts the chat manager connection, creates the dialog and calls getData,
 * which maps each joined_group entry to a MyCircleBean row. A row tap stores its index in pos.
 * Mode 0 needs pending images in SosoliudaApp.imageUris and a granted storage permission before
 * send runs; other modes call send directly. send asks for confirmation and then forwards a
 * message, returns the circle to the caller, or compresses and sends the images before opening the
 * group chat.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupListResponse;
import com.tordero.grj.sosoliuda.model.bean.MyCircleBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MyCircleItem;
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

public class ShareCircleFragment extends ContainRecvBaseFragment<MyCircleBean> {

    /**
     * Share mode from the "AtyClazz" extra, 0 when the intent has no extras; 1 forwards mMessage,
     * 3, 4, 5, 8 and 9 return the chosen circle as a result, and any other value sends the pending
     * images.
     */
    private int type;
    private MyProgressDialog mProgressDialog;
    private UserDialog userDialog;
    /**
     * Index into list of the last tapped row, -1 until a tap; send reads it, so a row click must
     * set it first.
     */
    private int pos;
    private MessageContent mMessage;//分享消息

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(getActivity());
    }

    @Override
    protected AdapterItem<MyCircleBean> initItem(Integer integer) {
        return new MyCircleItem(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row view's tag must hold the row index as decimal text, for example "2",
                // which gives pos 2.
                pos = Integer.parseInt(view.getTag().toString());//获取点击条目下标
                // In mode 0 with images pending, isFastClick filters repeated taps, and the
                // permission request reaches send through onGranted.
                if (type == 0) {
                    if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                        if (!ToastUtils.isFastClick()) {
                            requestCameraRuntimePermissions();
                        }
                    } else {
                        // With no pending images there is nothing to share, so the host activity
                        // closes.
                        ToastUtils.toastSingle("分享失败");
                        getActivity().finish();
                    }
                } else {
                    send();
                }
            }
        });
    }

    /**
     * 分享确认提示框
     */
    private void send() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
        // The row is captured as a final local, so the confirm callback shares into the row that
        // was tapped when the dialog opened.
        final MyCircleBean bean = list.get(pos);
        userDialog.showShareDialog(bean.groupName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok://确认分享
                        if (type == 1) {//分享消息
                            RongIMManager.getInstance().sendForMessage(bean.rongyun_groupid, mMessage, Conversation.ConversationType.GROUP);
                            getActivity().finish();
                        } else if (type == 3 || type == 4 || type == 5 || type == 8 || type == 9) {//将选中的圈子返回给调用页
                            Intent intent = new Intent();
                            intent.putExtra("type", "circle");
                            intent.putExtra("targetId", bean.rongyun_groupid);
                            intent.putExtra("name", bean.groupName);
                            intent.putExtra("avatar", bean.headPath);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            ToastUtils.toastSingle("正在发送图片");
                            // A new progress dialog is made only when none is showing, so
                            // confirming twice does not stack dialogs.
                            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                                mProgressDialog = new MyProgressDialog(getActivity(), true);
                                mProgressDialog.show();
                            }
                            //需要发送图片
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

    /**
     * 分享图片
     */
    public void setUri(final MyCircleBean bean) {
        // Compression runs on the io scheduler and results are observed on the main thread, where
        // the dialog and navigation calls below run.
        Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                try {
                    List<Uri> filesName = new ArrayList<>();
                    String fileUri;
                    for (int i = 0; i < SosoliudaApp.imageUris.size(); i++) {
                        // The path returned by compressImage for each pending image is wrapped as
                        // a file Uri, keeping the order of SosoliudaApp.imageUris.
                        fileUri = ImageCropUtils.compressImage(SosoliudaApp.imageUris.get(i), "share_friends_" + System.currentTimeMillis(), -1);//获取本地压缩图片地址
                        filesName.add(Uri.fromFile(new File(fileUri)));//转Uri
                    }

                    // An empty result is sent as an error, so the onError branch opens the chat
                    // without sending images.
                    if (filesName.size() <= 0) {
                        subscriber.onError(new Exception("no image"));
                    } else {
                        subscriber.onNext(filesName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Uri>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.toastSingle("图片发送失败");
                mProgressDialog.dismiss();
                JumperUtils.JumpTo(getActivity(), MainActivity.class);
                RongIMManager.getInstance().startGroupChat(getActivity(), bean.rongyun_groupid, bean.groupName, bean.headPath);//跳转聊天界面
                getActivity().finish();
            }

            @Override
            public void onNext(List<Uri> filesNames) {
                // After the images are handed to the chat manager, navigation waits one second;
                // the null check skips it if the fragment has lost its activity in the meantime.
                RongIMManager.getInstance().setImageMessage(bean.rongyun_groupid, filesNames, Conversation.ConversationType.GROUP);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        mProgressDialog.dismiss();
                        JumperUtils.JumpTo(getActivity(), MainActivity.class);
                        RongIMManager.getInstance().startGroupChat(getActivity(), bean.rongyun_groupid, bean.groupName, bean.headPath);//跳转聊天界面
                        getActivity().finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 申请存储权限
     */
    public void requestCameraRuntimePermissions() {
        // Only external storage write permission is requested; if it is denied, a toast is shown
        // and the list stays open.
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
        // Any non-empty extras bundle sets the mode; getInt gives 0 when "AtyClazz" is absent,
        // which is the same as having no extras.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getInt("AtyClazz");
            if (type == 1) {
                // The message to forward is read only in mode 1, so mMessage stays null in other
                // modes.
                mMessage = (MessageContent) bundle.getParcelable("msg");
            }
        } else {
            type = 0;
        }
        // Both connection callbacks are empty, so rows can be shared before the connection
        // finishes.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userid) {

            }

            @Override
            public void onError() {

            }
        });
        pos = -1;//点击的某一条目下标
        // The dialog is created before the first fetch, so send can use it once rows appear.
        userDialog = new UserDialog(getActivity());
        getData();
    }

    /**
     * 获取当前分享圈列表
     */
    public void getData() {
        // The list request passes an empty string argument as it stands.
        subscribe(StringRequest.getInstance().getGroupList(""), new HttpSubscriber<GroupListResponse>() {
            @Override
            public void onNext(GroupListResponse bean) {
                // A null response or a null my_groups_response leaves the list unchanged, because
                // onDataSuccess is not called.
                if (bean != null && bean.my_groups_response != null) {
                    List<MyCircleBean> updateList = new ArrayList<>();
                    GroupListResponse.MyGroupsResponseBean my_groups_response = bean.my_groups_response;
                    if (my_groups_response.joined_groups != null && my_groups_response.joined_groups.joined_group != null) {
                        if (my_groups_response.joined_groups.joined_group.size() > 0) {
                            // With at least one group the loading view gets state 0; an empty or
                            // missing group list shows the no-circle message with state 4, and
                            // onDataSuccess still gets an empty list.
                            setLoading(0);
                            MyCircleBean data;
                            List<GroupListResponse.MyGroupsResponseBean.JoinedGroupsBean.JoinedGroupBean> joined_group = my_groups_response.joined_groups.joined_group;
                            for (int i = 0; i < joined_group.size(); i++) {
                                data = new MyCircleBean();
                                data.Group_Master_User_Id = joined_group.get(i).Group_Master_User_Id;
                                data.is_master = joined_group.get(i).is_master;
                                data.headPath = joined_group.get(i).avatar;
                                data.groupName = joined_group.get(i).name;
                                data.members = joined_group.get(i).group_user_count;
                                data.groupAddr = joined_group.get(i).location;
                                data.groupId = joined_group.get(i).groupid;
                                data.rongyun_groupid = joined_group.get(i).rongyun_groupid;
                                updateList.add(data);
                            }
                        } else {
                            loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无溜达圈，赶快去加入吧！");
                            loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                            setLoading(4);
                        }
                    } else {
                        loadingFv.setNoInfo("欢迎使用嗖嗖溜达客户端\n您目前还暂无溜达圈，赶快去加入吧！");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                    onDataSuccess(updateList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When rows are already shown, a failure only shows a toast and keeps them;
                // otherwise the loading view gets state 2.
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
        setLoading(1);
        getData();//请求服务器
    }
}
