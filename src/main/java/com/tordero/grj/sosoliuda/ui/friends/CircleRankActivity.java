/*
 * Shows a paged ranking list for one group, taken from the intent extras "grouprankid" and
 * "memberrole", with a choice of four ranking periods. initData wires the views and adapter, then
 * getData requests page pageNum through subscribe, and its onNext appends rows to mList, derives
 * totalPage from the first page's total or shows an empty-period message. Pull-to-refresh, a new
 * period chosen in RankItemSelectActivity and reaching the bottom of the list all reset or advance
 * pageNum and call getData again. isLoading is true from each request until its onNext or onError,
 * and it keeps refresh and load-more from starting a second request meanwhile.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupRanklistResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CircleRankAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleRankActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_rank_select)
    LinearLayout mLlRankSelect;
    @BindView(R.id.tv_rank_type)
    TextView mTvRankType;
    @BindView(R.id.iv_expande)
    ImageView mIvExpande;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_circle_rank)
    AutoLinearLayout mActivityCircleRank;
    @BindView(R.id.tv_no_info)
    TextView mTvNoInfo;
    @BindView(R.id.al_no_info_all)
    AutoLinearLayout mAlNoInfoAll;
    @BindView(R.id.fl_list)
    FrameLayout mFlList;
    private boolean isShow = false;
    /**
     * Ranking period from 0 to 3 (today, week, month, total); it is sent to the server as a string
     * and picks both the title and the empty-list message.
     */
    private int rankType = 0;
    /**
     * The same list instance is handed to CircleRankAdapter, so it is only cleared and appended in
     * place, never replaced.
     */
    private List<GroupRanklistResponse.GetGroupRanklistResponseBean.GroupRanklistBean.RankingsBean.RankingBean> mList;
    private CircleRankAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoading;
    /**
     * One-based page sent with each request; load-more increments it before comparing with
     * totalPage.
     */
    private int pageNum = 1;
    /**
     * Never set back to true, so the single-page "no more data" toast appears at most once per
     * activity instance, even across refreshes.
     */
    private boolean isFirst = true;
    private String mGrouprankid;
    /**
     * Value of the "memberrole" extra, copied onto the first row of every loaded page.
     */
    private String is_group_member;
    /**
     * Derived only from the first page's total_item, at 20 rows per page.
     */
    private int totalPage;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_rank);
    }

    @Override
    protected void initData() {
        // The full-screen progress covers the first load; mProgressFlag is the small indicator
        // used only while loading further pages.
        mLoadingFv.setProgressShown(true);
        mProgressFlag.setVisibility(View.GONE);

        // Both extras are read as strings and the intent must carry an extras bundle, since
        // getExtras() is dereferenced directly.
        mGrouprankid = getIntent().getExtras().getString("grouprankid");
        is_group_member = getIntent().getExtras().getString("memberrole");

        mLlBack.setOnClickListener(this);
        mLlRankSelect.setOnClickListener(this);

        // The title is set before any data arrives, from the default rankType 0.
        setListName(rankType);
        mList = new ArrayList<>();
        //创建并配置LinearLayoutManager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter holds mList itself, so later mList.addAll followed by notifyDataSetChanged
        // is enough to update the screen.
        mAdapter = new CircleRankAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        //获取数据
        getData();
        //刷新 下拉加载更多
        updateData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_rank_select:
                Bundle bundle = new Bundle();
                bundle.putInt("rankType", rankType);
                // Request code 10000 is the one onActivityResult checks; the current rankType is
                // passed so the selector knows the present choice.
                JumperUtils.JumpToForResult(this, RankItemSelectActivity.class, 10000, bundle);
                overridePendingTransition(R.anim.photo_dialog_in_anim, R.anim.photo_dialog_out_anim);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection keeps the current rank type.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            //设置回调后使用回传的参数
            rankType = data.getIntExtra("rank_type", 0);
            setListName(rankType);
            // A request still pending is for the old rank type, so it is dropped before the
            // reload, and pageNum and mList never change under its response.
            unSubscribes();
            mRecyclerView.removeAllViews();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            // Returning to page 1 makes the next onNext recompute totalPage for the newly chosen
            // period.
            pageNum = 1;
            mProgressFlag.setVisibility(View.GONE);
            mLoadingFv.setProgressShown(true);
            getData();
        }
    }

    /**
     * 设置榜单
     *
     * @param rankType 榜单类型
     */
    public void setListName(int rankType) {
        // A value outside 0 to 3 leaves the title text unchanged.
        switch (rankType) {
            case 0://今日榜单
                mTvRankType.setText("今日榜单");
                break;
            case 1://周榜单
                mTvRankType.setText("周榜单");
                break;
            case 2://月榜单
                mTvRankType.setText("月榜单");
                break;
            case 3://总榜单
                mTvRankType.setText("总榜单");
                break;
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a pending request does nothing here; that request's onNext or
                // onError stops the refresh spinner.
                if (!isLoading) {
                    mRecyclerView.removeAllViews();
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    mProgressFlag.setVisibility(View.GONE);
                    mLoadingFv.setProgressShown(true);
                    getData();
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Load-more fires only when the last row is visible and the list has come to rest
                // after a drag or a fling.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!isLoading) {
                            // The increment is never undone, so once the last page is reached,
                            // each further bottom scroll pushes pageNum past totalPage and lands
                            // in a no-more-data branch; with totalPage 3 and pageNum 3, pageNum
                            // becomes 4 and only a toast results.
                            pageNum = pageNum + 1;
                            if (pageNum <= totalPage) {
                                mProgressFlag.setVisibility(View.VISIBLE);
                                getData();
                            } else if (totalPage <= 1) {
                                if (mList.size() > 3 && isFirst) {
                                    isFirst = false;
                                    ToastUtils.toastShort("没有更多数据了哦");
                                }
                            } else {
                                ToastUtils.toastShort("没有更多数据了哦");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // Set before the request starts so scroll and refresh events arriving meanwhile are
        // ignored.
        isLoading = true;
        subscribe(StringRequest.getInstance().getGroupRankList("" + rankType, mGrouprankid, "" + pageNum), new HttpSubscriber<GroupRanklistResponse>() {
            @Override
            public void onNext(GroupRanklistResponse groupRanklistResponse) {
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mProgressFlag.setVisibility(View.GONE);
                // The loading frame switches to content on every response, including one with no
                // rows.
                mLoadingFv.setContainerShown(true, 0);
                if (groupRanklistResponse != null && groupRanklistResponse.get_group_ranklist_response != null) {
                    // Later pages reuse the totalPage from page 1 and never recompute it.
                    if (pageNum == 1) {
                        String total = groupRanklistResponse.get_group_ranklist_response.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        // Example: total 45 gives i = 2 and a remainder of 5, so totalPage is 3;
                        // total 40 gives 2; total 0 gives 1; a negative total leaves totalPage
                        // unchanged.
                        int i = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = i;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = i + 1;
                        }
                    }
                    // Rows are used only when every level of the response down to a non-empty
                    // ranking list is present; otherwise the else branch runs, and it acts only if
                    // nothing is loaded yet.
                    if (groupRanklistResponse.get_group_ranklist_response.group_ranklist != null && groupRanklistResponse.get_group_ranklist_response.group_ranklist.rankings != null && groupRanklistResponse.get_group_ranklist_response.group_ranklist.rankings.ranking != null && groupRanklistResponse.get_group_ranklist_response.group_ranklist.rankings.ranking.size() > 0) {
                        mAlNoInfoAll.setVisibility(View.GONE);
                        mFlList.setVisibility(View.VISIBLE);
                        List<GroupRanklistResponse.GetGroupRanklistResponseBean.GroupRanklistBean.RankingsBean.RankingBean> ranking = groupRanklistResponse.get_group_ranklist_response.group_ranklist.rankings.ranking;
                        //把个人的榜单排名額外添加到list中，把是否入群参数添加到list中
                        ranking.get(0).rankingtopself = groupRanklistResponse.get_group_ranklist_response.group_ranklist.rankingtop;
                        ranking.get(0).stepcountself = groupRanklistResponse.get_group_ranklist_response.group_ranklist.stepcount;
                        ranking.get(0).ismember = is_group_member;
                        // Appending keeps pages in request order beneath what is already shown.
                        mList.addAll(ranking);
                        mAdapter.notifyDataSetChanged();
                    } else if (mList.isEmpty()) {
                        // An empty page replaces the list area only when no rows are loaded yet.
                        mAlNoInfoAll.setVisibility(View.VISIBLE);
                        mFlList.setVisibility(View.GONE);
                        //type 0今日 1周 2月 3总
                        switch (rankType) {
                            case 0:
                                mTvNoInfo.setText("本日榜单未生成，请稍后查看~");
                                break;
                            case 1:
                                mTvNoInfo.setText("本周榜单未生成，请稍后查看~");
                                break;
                            case 2:
                                mTvNoInfo.setText("本月榜单未生成，请稍后查看~");
                                break;
                            case 3:
                                mTvNoInfo.setText("总榜单未生成，请稍后查看~");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves mList and pageNum as they were, so after a failed
                // load-more, pageNum already points at the page that did not arrive.
                super.onError(e);
                isLoading = false;
                mRefreshView.setRefreshing(false);
                // The error view replaces the loading frame's content, and tapping it retries
                // without clearing anything.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        // The retry resends the current rankType and pageNum, so it asks again for
                        // the same page that failed.
                        getData();
                    }
                });
            }
        });
    }
}
