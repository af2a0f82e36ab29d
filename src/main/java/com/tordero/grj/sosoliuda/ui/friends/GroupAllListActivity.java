/*
 * Shows all groups as a paged, refreshable list, fetched ten groups per request. initData wires
 * both back icons to close the screen, shows progress and loads page one. loadData either restarts
 * at page one or advances pageNum while it is below totalPage, and getData fetches that page and
 * passes its groups to onDataSuccess. totalPage is set only from page one's reply, so paging
 * forward depends on that reply having arrived.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyGroupListResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.GroupListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class GroupAllListActivity extends RefreshListActivity<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean>{

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_all_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;

    /**
     * Either back icon closes the screen; the progress view stays up until the first reply swaps
     * it for the list in getData.
     */
    private void initView(){
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvBigBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingFv.setProgressShown(true);
    }

    @Override
    protected void initData() {
        initView();
        loadData(false);
    }

    /**
     * totalPage is 0 until page one's reply arrives, so a load-more before then finds pageNum 1 >=
     * 0 and stops with the no-more notice.
     */
    private int pageNum = 1;
    private int totalPage;

    @Override
    public void loadData(boolean getMore) {
        // A load already marked in progress makes this call do nothing, so a second request is not
        // sent while one is pending.
        if (isLoading){
            return;
        }
        super.loadData(getMore);
        if (getMore) {
            // With totalPage 3, pageNum 2 moves to 3 and fetches; at pageNum 3 paging stops, and
            // isLoading is cleared here because no request follows to clear it.
            if (pageNum >= totalPage) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
                return;
            } else {
                pageNum++;
                getData();
            }

        } else {
            setLoading(1);
            // A refresh starts over at page one, which also makes the next reply recompute
            // totalPage.
            pageNum = 1;
            getData();
        }
    }

    @Override
    protected AdapterItem<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> initItem(Integer integer) {
        return new GroupListItem(GroupAllListActivity.this);
    }


    //获取群列表
    private void getData(){
        // The page number is sent as a string; the reply is handled in onNext or onError.
        subscribe(StringRequest.getInstance().getRongGroupList(""+pageNum),new HttpSubscriber<MyGroupListResponseBean>(){

            @Override
            public void onNext(MyGroupListResponseBean o) {
                loadingFv.setContainerShown(true,0);
                // A missing reply body is passed on as a success with a null list rather than as
                // an error.
                if (o == null || o.getGet_im_group_search_list_response() == null){
                    onDataSuccess(null);
                    return;
                }

                MyGroupListResponseBean.GetImGroupSearchListResponseBean getImGroupSearchListResponse = o.getGet_im_group_search_list_response();
                if (pageNum == 1){
                    // Only the first page's reply sets totalPage, at the 10 groups a page that are
                    // asked for: 20 groups give 2 pages, 25 give 2 + 1 = 3, and 0 still gives 1 page.
                    String totalNum = getImGroupSearchListResponse.getTotal_item().trim();
                    int total = Integer.valueOf(totalNum);
                    int devide = total/10;
                    // A negative total matches none of these branches and leaves totalPage
                    // unchanged.
                    if (total >0 && total%10 == 0){
                        totalPage = devide;
                    }else if(total == 0){
                        totalPage = 1;
                    }
                    else if (total >0 && total%10 !=0){
                        totalPage = devide+1;
                    }
                }

                // When the group list itself is absent, the method returns without calling
                // onDataSuccess.
                if (getImGroupSearchListResponse.getIm_groups() == null || getImGroupSearchListResponse.getIm_groups().getIm_group() == null){
                    return;
                }
                List<MyGroupListResponseBean.GetImGroupSearchListResponseBean.ImGroupsBean.ImGroupBean> imGroupss = getImGroupSearchListResponse.getIm_groups().getIm_group();
                onDataSuccess(imGroupss);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view replaces the list content and offers a retry.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts from the first page rather than the page that failed,
                        // through refreshInitData, which clears the failed load's isLoading first.
                        refreshInitData();
                    }
                });
            }
        });
    }



    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // loadData(false) runs after the parent's refresh work, resetting pageNum to 1 and
        // fetching again.
        loadData(false);
    }
}
