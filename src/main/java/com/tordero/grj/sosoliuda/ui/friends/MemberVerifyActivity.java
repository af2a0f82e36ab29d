/*
 * Lists the pending join requests for the user's own circle in pages of 20 and hands them to
 * MemberVerifyItem rows. The circle id is read from the app cache under my_circle_id. loadData
 * uses pageNum and totalPage as the member list does: false restarts at page 1, and true fetches
 * the next page until totalPage is reached. Each response passes its entries straight to
 * onDataSuccess, and an empty first page swaps the list for the iv_shenhe_no image. A failed
 * request shows the error view, and both its retry and refreshInitData reload page 1.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RequestGroupUserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MemberVerifyItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class MemberVerifyActivity extends RefreshListActivity<RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_member_verify)
    AutoLinearLayout mActivityMemberVerify;
    @BindView(R.id.iv_shenhe_no)
    ImageView mIvShenheNo;
    /**
     * Holds only the entries of the most recent page, because getData builds a new list for each
     * response.
     */
    public List<RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> mList;
    private String mGroupId;
    /**
     * Stays 0 until the first response arrives, so a load-more before then stops at the totalPage
     * check.
     */
    private int totalPage;
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_verify;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> initItem(Integer type) {
        return new MemberVerifyItem(this);
    }

    @Override
    protected void initData() {
        // Shows the content container at start-up with 1000 as the second argument. The response
        // later calls it again with 0.
        loadingFv.setContainerShown(true, 1000);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.verify_group);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The circle comes from the cache rather than the intent, so this screen always reviews
        // the circle stored under my_circle_id.
        mGroupId = SosoliudaApp.getACache().getAsString("my_circle_id");
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // Past the last page, the user gets a "no more data" toast and hasMore is switched
            // off. isLoading is reset here because no request is sent.
            if (pageNum >= totalPage) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
            } else {
                pageNum++;
                getData();
            }
        } else {
            // A fresh load shows the loading state and restarts at page 1.
            setLoading(1);
            pageNum = 1;
            getData();
        }
    }

    private void getData() {
        subscribe(StringRequest.getInstance().requestGroupUsers(mGroupId, pageNum + ""), new HttpSubscriber<RequestGroupUserResponse>() {
            @Override
            public void onNext(RequestGroupUserResponse requestGroupUserResponse) {
                if (requestGroupUserResponse != null && requestGroupUserResponse.get_request_group_users_response != null) {
                    loadingFv.setContainerShown(true, 0);
                    if (pageNum == 1) {
                        // 20 requests per page
                        String totalS = requestGroupUserResponse.get_request_group_users_response.totalitem.trim();
                        int total = Integer.valueOf(totalS);
                        // This is the same ceiling division as the member list. A total of 21
                        // gives 21/20 = 1 with remainder 1, so 2 pages; a total of 20 gives 1; a
                        // total of 0 still counts as one page. Integer.valueOf throws on a
                        // non-numeric totalitem.
                        int yushu = total / 20;
                        if (total > 0 && total % 20 == 0) {
                            totalPage = yushu;
                        } else if (total == 0) {
                            totalPage = 1;
                        } else if (total > 0 && total % 20 != 0) {
                            totalPage = yushu + 1;
                        }
                    }
                    if (requestGroupUserResponse.get_request_group_users_response.requestgroupusers != null && requestGroupUserResponse.get_request_group_users_response.requestgroupusers.requestgroupuser != null) {
                        mList = new ArrayList<>();
                        List<RequestGroupUserResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> requestgroupuser = requestGroupUserResponse.get_request_group_users_response.requestgroupusers.requestgroupuser;
                        // An empty result swaps the list for the placeholder only on the
                        // first page, and onDataSuccess is not called.
                        if (requestgroupuser.size() > 0) {
                            // A non-empty page reverses the placeholder state, so a refresh that
                            // finds requests after an empty result shows the list again.
                            mIvShenheNo.setVisibility(View.GONE);
                            mRefreshView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(requestgroupuser);
                            onDataSuccess(mList);
                        } else if (pageNum == 1) {
                            mIvShenheNo.setVisibility(View.VISIBLE);
                            mRefreshView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry reloads from page 1, not from the page that failed.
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
        // Reloads page 1 only; the superclass's refreshInitData is not called.
        loadData(false);
    }
}
