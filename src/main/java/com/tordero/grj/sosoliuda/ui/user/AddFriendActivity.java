/*
 * Shows a list of users who can be added as friends, a panel asking the user to set a location
 * when the server reports none, and buttons that share an invitation through the Umeng share SDK.
 * initUI wires the buttons to onClick and creates the progress dialog and the share API. initData
 * requests users and chooses between the list and the location panel. It runs again on a
 * non-paging loadData, on the error view's retry and on the modify_info event. A share tap checks
 * that the target app is installed, then either shares the cached shareInfo at once or has
 * getInviteUrl fetch and cache it first.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoBean;
import com.tordero.grj.sosoliuda.model.bean.ShareInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SearchFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 描述:添加好友
 */
public class AddFriendActivity extends RefreshListActivity<UserDetailResponse.User> implements View.OnClickListener{
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.search_ll)
    AutoRelativeLayout searchll;//进入到查找好友页面
    @BindView(R.id.share_weixin)
    LinearLayout shareWeixin;//分享到微信
    @BindView(R.id.share_friends)   //分享到微信好友
            LinearLayout shareFriends;
    @BindView(R.id.share_qq)        //分享到QQ好友
            LinearLayout shareQQ;
    @BindView(R.id.share_qq_space)  //分享到QQ空间
            LinearLayout shareQQSpace;
    @BindView(R.id.share_sina)      //分享到新浪微博
            LinearLayout shareSina;
    @BindView(R.id.recyclerView)
    RecyclerView friendRv;//查找的好友集合
    @BindView(R.id.no_add_btn)
    TextView noAddBtn;//去添加位置
    /**
     * Panel shown in place of friendRv and refreshView when the server reports emptytype 1 or the
     * response carries no user data.
     */
    @BindView(R.id.no_address_rl)
    LinearLayout noAddressRl;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    /**
     * Created in initUI and used only for the isInstall checks in onClick.
     */
    private UMShareAPI mUmShareApi;
    private MyProgressDialog myProgressDialog;//等待框
    /**
     * Stays null until getInviteUrl gets a response with shareinfo, then is kept for the
     * activity's lifetime so later share taps skip the request.
     */
    private ShareInfoResponse.ShareInfo shareInfo;//分享信息的bean类


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    /**
     * The view-type argument is ignored, so every row is a SearchFriendsItem.
     */
    @Override
    protected AdapterItem initItem(Integer integer) {
        return new SearchFriendsItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.add_friend, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchll.setOnClickListener(this);
        noAddBtn.setOnClickListener(this);
        shareWeixin.setOnClickListener(this);
        shareFriends.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareQQSpace.setOnClickListener(this);
        shareSina.setOnClickListener(this);
        // onClick, getInviteUrl, myUMShareListener and onResume all dereference myProgressDialog,
        // so they rely on initUI having run first.
        myProgressDialog = new MyProgressDialog(this);
        mUmShareApi = UMShareAPI.get(this);
    }

    @Override
    protected void initData() {
        subscribe(ObjectRequest.getInstance().searchUsers(0,30,""), new HttpSubscriber<FriendsShipResponse>() {
            @Override
            public void onNext(FriendsShipResponse friendsShipResponse) {
                // The content is shown before the response is inspected, so even a null or empty
                // response replaces the loading state.
                loadingFv.delayShowContainer(true);
                if(friendsShipResponse!=null&&friendsShipResponse.get_users_response!=null&&friendsShipResponse.get_users_response.users!=null){
                    List<UserDetailResponse.User> userList = friendsShipResponse.get_users_response.users.user;
                    // emptytype 1 hides the list and shows the location panel no matter what the
                    // user list holds.
                    if(friendsShipResponse.get_users_response.emptytype==1){//没有添加位置
                        noAddressRl.setVisibility(View.VISIBLE);
                        friendRv.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                    }else{//有地址，附近有人时显示列表
                        // When emptytype is not 1 and the list is null or empty, no visibility
                        // changes. Whatever the previous load showed stays on screen; for example,
                        // a location panel from an earlier emptytype 1 result stays visible.
                        if(userList!=null&& userList.size()>0) {
                            noAddressRl.setVisibility(View.GONE);
                            friendRv.setVisibility(View.VISIBLE);
                            refreshView.setVisibility(View.VISIBLE);
                            onDataSuccess(userList, 10);
                        }
                    }
                }else{//连接的服务器有问题，数据有问题
                    friendRv.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    noAddressRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry handler switches back to the progress state and calls initData again,
                // so each failure returns to this same error view.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Only a refresh (getMore false) reloads. It empties the list and drops the adapter before
        // initData, so onDataSuccess starts from no rows.
        if (!getMore) {
            setLoading(1);
            list.clear();
            adapter = null;
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped, so one burst of taps cannot show the dialog or start
        // getInviteUrl more than once.
        if(!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.search_ll:
                    JumperUtils.JumpTo(this,FindFriendActivity.class);//跳转到查找好友界面
                    break;
                case R.id.share_weixin:
                    // share_weixin and share_friends both check the WEIXIN app; share_qq and
                    // share_qq_space both check QQ.
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        // The dialog stays up until myUMShareListener, a failed share-info request
                        // or onResume dismisses it.
                        myProgressDialog.show();
                        if(shareInfo==null){
                            // Button-to-code mapping: share_weixin 0, share_friends 1,
                            // share_qq_space 2, share_qq 3, share_sina 4. These codes must match
                            // the switch in getInviteUrl, which performs the share once the info
                            // arrives.
                            getInviteUrl(0);//还没有分享信息，先获取再分享
                        }else {
                            // share2Weixin and share2QQ send title and description, while the
                            // other three targets send otherdescription and no title.
                            ShareUtil.share2Weixin(this, shareInfo.logourl,
                                    shareInfo.inviteurl, shareInfo.title, shareInfo.description, myUMShareListener);
                        }
                    } else {
                        ToastUtils.toastShort("请安装微信客户端");
                    }
                    break;
                case R.id.share_friends:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        myProgressDialog.show();
                        if(shareInfo==null){//还没有分享信息，先获取再分享
                            getInviteUrl(1);
                        }else {
                            ShareUtil.share2WeChat(this, shareInfo.logourl,
                                    shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                        }
                    } else {
                        ToastUtils.toastShort("请安装微信客户端");
                    }
                    break;

                case R.id.share_qq_space:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                        myProgressDialog.show();
                        if(shareInfo==null){//还没有分享信息，先获取再分享
                            getInviteUrl(2);
                        }else {
                            ShareUtil.share2Qzone(this, shareInfo.logourl,
                                    shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                        }
                    } else {
                        ToastUtils.toastShort("请安装QQ客户端");
                    }
                    break;
                case R.id.share_sina:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                        myProgressDialog.show();
                        if(shareInfo==null){//还没有分享信息，先获取再分享
                            getInviteUrl(4);
                        }else{
                            ShareUtil.share2weibo(this, shareInfo.logourl,
                                    shareInfo.inviteurl, shareInfo.otherdescription, myUMShareListener);
                        }
                    } else {
                        ToastUtils.toastShort("请安装新浪微博客户端");
                    }
                    break;
                case R.id.share_qq:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                        myProgressDialog.show();
                        if(shareInfo==null){//还没有分享信息，先获取再分享
                            getInviteUrl(3);
                        }else{
                            // share2QQ takes inviteurl first and logourl third, unlike the other
                            // helpers, which start with logourl.
                            ShareUtil.share2QQ(this, shareInfo.inviteurl,
                                    shareInfo.title, shareInfo.logourl, shareInfo.description,myUMShareListener);
                        }
                    } else {
                        ToastUtils.toastShort("请安装QQ客户端");
                    }
                    break;
                case R.id.no_add_btn:
                    Bundle useBundle = new Bundle();
                    useBundle.putBoolean("isUserInfo", true);
                    // Opens SetCityActivity with request code 3 and isUserInfo true. This screen
                    // reloads through the modify_info event, not through a result check in
                    // onActivityResult.
                    JumperUtils.JumpToForResult(this,SetCityActivity.class,3,useBundle);//跳转到添加位置界面
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a ShareInfoBean from the cached user_name and user_id, serialises it with Gson and
     * requests share info with type "friend". On success it caches the info and shares to the
     * target given by sharePlatform. A code outside 0 to 4 shares nothing and leaves the dialog
     * showing.
     */
    private void getInviteUrl(final int sharePlatform) {
        Gson gson = new Gson();
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.username = SosoliudaApp.getACache().getAsString("user_name");
        shareInfoBean.userid = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().getShareInfo("friend",gson.toJson(shareInfoBean)), new HttpSubscriber<ShareInfoResponse>() {
            @Override
            public void onNext(ShareInfoResponse shareInfoResponse) {
                // A null response or null shareinfo leaves shareInfo null, so the next share tap
                // requests it again.
                if(shareInfoResponse!=null&&shareInfoResponse.shareinfo!=null){
                    shareInfo=shareInfoResponse.shareinfo;
                    switch (sharePlatform) {
                        case 1:
                            ShareUtil.share2WeChat(AddFriendActivity.this, shareInfo.logourl,shareInfo.inviteurl
                                    , shareInfo.otherdescription, myUMShareListener);
                            break;
                        case 2:
                            ShareUtil.share2Qzone(AddFriendActivity.this, shareInfo.logourl,shareInfo.inviteurl
                                    , shareInfo.otherdescription, myUMShareListener);
                            break;
                        case 3:
                            ShareUtil.share2QQ(AddFriendActivity.this,shareInfo.inviteurl,shareInfo.title
                                    ,shareInfo.logourl,shareInfo.description, myUMShareListener);
                            break;
                        case 4:
                            ShareUtil.share2weibo(AddFriendActivity.this, shareInfo.logourl,shareInfo.inviteurl
                                    , shareInfo.otherdescription, myUMShareListener);
                            break;
                        case 0:
                            ShareUtil.share2Weixin(AddFriendActivity.this, shareInfo.logourl,
                                    shareInfo.inviteurl, shareInfo.title, shareInfo.description, myUMShareListener);
                            break;
                        default:
                            break;
                    }
                }else{
                    myProgressDialog.dismiss();
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the users request in initData, this handler does not call super.onError;
                // it only dismisses the dialog and shows a network toast.
                myProgressDialog.dismiss();
                ToastUtils.toastShort("请检查当前网络");
            }
        });

    }


    /**
     * One listener serves every share call. Success, failure and cancel each dismiss the dialog
     * before showing their toast.
     */
    private UMShareListener myUMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            myProgressDialog.dismiss();
            ToastUtils.toastShort("分享取消");
        }
    };

    /**
     * Runs when an event tagged modify_info arrives. The int value is ignored; the handler shows
     * the progress state and reloads the list.
     */
    @Subscriber(tag = "modify_info")
    public void upload(int type){
        loadingFv.setProgressShown(true);
        initData();//设置好城市信息后返回，刷新当前界面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK can finish share flows that return
        // through an activity result and reach myUMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers a return from the share target when no listener callback has dismissed the
        // dialog. It dismisses a dialog whose getInviteUrl request is still pending, too.
        myProgressDialog.dismiss();//取消正在分享的进度条
    }
}
