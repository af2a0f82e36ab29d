/*
 * Shows the members of one circle as a paged list of 20 per page, fetched with the group-users
 * request for the circle id taken from the launching intent. The first member of the first page
 * fills a header block, and the remaining members become MyCircleBean rows for the list. Paging
 * state lives in pageNum and totalPage: loadData(false) resets to page 1, and loadData(true)
 * advances one page until totalPage is reached. The base class's isLoading and hasMore flags gate
 * repeated calls. The error view's retry button and refreshInitData both restart from page 1, and
 * tapping the header opens the profile of the member it shows.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.model.bean.MyCircleBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MemberListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class MemberListActivity extends RefreshListActivity<MyCircleBean> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.ll_image_bg)
    LinearLayout mLlImageBg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.al_join_days)
    AutoLinearLayout mAlJoinDays;
    @BindView(R.id.ll_item)
    AutoLinearLayout mLlItem;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_member_list)
    AutoLinearLayout mActivityMemberList;
    @BindView(R.id.tv_join_days)
    TextView mTvJoinDays;
    private String mGroupId;
    /**
     * Holds the user_id of the member shown in the header, taken from the first page. It is null
     * until that page arrives and is passed as-is to the profile screen on click.
     */
    private String mUser_id;
    /**
     * Holds only the rows built from the most recent page, because getData replaces the list on
     * each response.
     */
    public List<MyCircleBean> myCircleList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry an extras Bundle containing circle_id, because
        // getExtras() is dereferenced directly.
        mGroupId = getIntent().getExtras().getString("circle_id");
        // The join-days row and the divider in the header are hidden on this screen.
        mAlJoinDays.setVisibility(View.GONE);
        mTvDivider.setVisibility(View.GONE);

        mLlBack.setOnClickListener(this);
        mLlItem.setOnClickListener(this);

        loadData(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_item:
                Bundle bundle = new Bundle();
                // mUser_id is still null if the header is tapped before page 1 has loaded, or if
                // that page was empty.
                bundle.putString("user_id", mUser_id);
                JumperUtils.JumpTo(MemberListActivity.this, OtherUserInfoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Stays 0 until the first response sets it, so a load-more before then ends at the pageNum >=
     * totalPage check.
     */
    private int totalPage;
    private int pageNum = 1;

    @Override
    public void loadData(boolean getMore) {
        // Drops the call while the base class reports a load in progress, so a refresh and a
        // load-more cannot both change pageNum.
        if(isLoading){
            return;
        }
        super.loadData(getMore);
        if(getMore){
            // Past the last page, the user gets a "no more data" toast and hasMore is switched
            // off. isLoading is reset here because no request is sent.
            if (pageNum >= totalPage) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
            }else {
                pageNum++;
                getData();
            }
        }else{
            // A fresh load shows the loading state and restarts at page 1, so the header is
            // refilled from the new first page.
            setLoading(1);
            pageNum = 1;
            getData();
        }
    }

    @Override
    protected AdapterItem<MyCircleBean> initItem(Integer type) {
        return new MemberListItem(this);
    }

    private void getData() {
        subscribe(StringRequest.getInstance().getGroupUsers(mGroupId, pageNum+""), new HttpSubscriber<GroupUserResponse>() {
            @Override
            public void onNext(GroupUserResponse groupUserResponse) {
                if (groupUserResponse != null && groupUserResponse.get_group_users_response != null) {
                    loadingFv.setContainerShown(true, 0);
                    if (pageNum == 1) {
                        // 20 members per page
                        String totalS = groupUserResponse.get_group_users_response.totalitem.trim();
                        // Integer.valueOf throws NumberFormatException if totalitem is not a plain
                        // integer after trimming.
                        int total = Integer.valueOf(totalS);
                        // This is ceiling division by 20. A total of 45 gives 45/20 = 2 with
                        // remainder 5, so 3 pages; a total of 40 gives exactly 2; a total of 0
                        // counts as a single page. A negative total matches no branch and leaves
                        // totalPage unchanged.
                        int yushu = total / 20;
                        if (total > 0 && total % 20 == 0) {
                            totalPage = yushu;
                        } else if(total == 0){
                            totalPage = 1;
                        }else if(total > 0 && total % 20 != 0){
                            totalPage = yushu + 1;
                        }
                    }
                    if (groupUserResponse.get_group_users_response.groupusers != null && groupUserResponse.get_group_users_response.groupusers.groupuser != null) {
                        List<GroupUserResponse.GetGroupUsersResponseBean.GroupusersBean.GroupuserBean> groupuser = groupUserResponse.get_group_users_response.groupusers.groupuser;
                        int i = 0;
                        // The first member of the first page is shown in the header, not in the list
                        if (pageNum == 1 && groupuser.size() > 0) {
                            FrescoUtils.loadImage(groupuser.get(0).avatar, mUserIcon);
                            mUserName.setText(groupuser.get(0).nick_name);
                            mTvJoinDays.setText(groupuser.get(0).join_days);
                            mUser_id = groupuser.get(0).user_id;
                            // Starting the loop at 1 keeps the header member out of the list rows.
                            // On later pages i stays 0, so every member on the page is listed.
                            i = 1;
                        }
                        // An empty page skips onDataSuccess entirely. A first page holding only
                        // the header member still reports an empty list.
                        if (groupuser.size() > 0) {
                            myCircleList = new ArrayList<>();
                            for (; i < groupuser.size(); i++) {
                                MyCircleBean myCircleBean = new MyCircleBean();
                                myCircleBean.headPath = groupuser.get(i).avatar;
                                myCircleBean.userName = groupuser.get(i).nick_name;
                                myCircleBean.joinDays = groupuser.get(i).join_days;
                                myCircleBean.userId = groupuser.get(i).user_id;
                                myCircleBean.sex = groupuser.get(i).sex;
                                myCircleList.add(myCircleBean);
                            }
                            onDataSuccess(myCircleList);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the error view is shown, and its retry reloads from page 1 rather
                // than repeating the page that failed.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }

    @Override
    public void refreshInitData() {
        // The superclass's refresh work runs first, and then page 1 is requested again.
        super.refreshInitData();
        loadData(false);
    }
}
