/*
 * Shows a paged list of group attendance records for the group sign id passed in the intent.
 * initData builds the list and adapter, requests page one and then installs the refresh and scroll
 * listeners. Each getData reply appends its records to mList, and a page-one reply also recomputes
 * totalPage. pageNum, totalPage and isLoading are shared by the fetch callbacks and both
 * listeners. isLoading stops a second request while one is pending, pull-to-refresh goes back to
 * page one, and resting at the end of the list asks for the next page.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSignResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CircleSignAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleSignActivity extends SosoBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    /**
     * The adapter holds this same list. It is only appended to or cleared, never reassigned after
     * initData, so notifyDataSetChanged is enough to redraw.
     */
    private List<CircleSignResponse.GetGroupUserAttendanceResponseBean.GroupUserAttendancesBean.GroupUserAttendanceBean> mList;
    private CircleSignAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Numbering starts at 1. Scrolling increments it before checking it against totalPage, and
     * refresh resets it to 1.
     */
    private int pageNum = 1;
    private String mGroupsignid;
    /**
     * Set when a request starts and cleared in onNext or onError. Both listeners check it so
     * requests never overlap.
     */
    private boolean isLoading;
    /**
     * Only a page-one reply with a non-empty total sets this. Until then it stays 0, for example
     * after a failed first load.
     */
    private int totalPage;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_no_info)
    TextView tv_no_info;
    /**
     * When there is at most one page, the no-more-data toast is shown only once.
     */
    private boolean isFirst = true;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_sign);
    }

    @Override
    protected void initData() {
        mLoadingFv.setContainerShown(true,1000);
        // The launching intent must carry extras holding the id under "groupsignid".
        mGroupsignid = getIntent().getExtras().getString("groupsignid");
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.sign_group);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new CircleSignAdapter(this, mList);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // getData sets isLoading before the listeners below exist, so an early refresh or scroll
        // is ignored until the reply arrives.
        getData();
        updateData();
    }

    private void getData() {
        isLoading = true;
        // pageNum is read here when the request is built, so a later increment does not change a
        // request already in flight.
        subscribe(StringRequest.getInstance().getGroupSign(mGroupsignid, pageNum + ""), new HttpSubscriber<CircleSignResponse>() {
            @Override
            public void onNext(CircleSignResponse circleSignResponse) {
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mLoadingFv.setContainerShown(true,0);
                if(circleSignResponse!=null&&circleSignResponse.get_group_user_attendance_response!=null){
                    // A missing, empty or zero total hides the list and the refresh view and shows
                    // tv_no_info instead.
                    if(!TextUtils.isEmpty(circleSignResponse.get_group_user_attendance_response.total_item)&&Integer.valueOf(circleSignResponse.get_group_user_attendance_response.total_item)>0){
                        tv_no_info.setVisibility(View.GONE);
                        mRefreshView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_info.setVisibility(View.VISIBLE);
                        mRefreshView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // totalPage is derived only from page one, so later pages never change it.
                    if (pageNum == 1 && !TextUtils.isEmpty(circleSignResponse.get_group_user_attendance_response.total_item)) {
                        // 20 items per page
                        String total = circleSignResponse.get_group_user_attendance_response.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        // This is a ceiling division by 20. For 45 items, pages is 2 with
                        // remainder 5, giving totalPage 3. For 40 items totalPage is 2, and for 0
                        // items it is 1.
                        int pages = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = pages;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        }else if(totalNum > 0 && totalNum % 20 != 0){
                            totalPage = pages + 1;
                        }
                    }
                }
                if (circleSignResponse != null && circleSignResponse.get_group_user_attendance_response != null && circleSignResponse.get_group_user_attendance_response.group_user_attendances != null && circleSignResponse.get_group_user_attendance_response.group_user_attendances.group_user_attendance != null) {
                    List<CircleSignResponse.GetGroupUserAttendanceResponseBean.GroupUserAttendancesBean.GroupUserAttendanceBean> group_user_attendance = circleSignResponse.get_group_user_attendance_response.group_user_attendances.group_user_attendance;
                    // Records are added to the existing list, so the pages loaded so far
                    // accumulate. An empty page leaves the list unchanged.
                    if (group_user_attendance.size() > 0) {
                        mList.addAll(group_user_attendance);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the flag lets refresh or scrolling try again. The retry button
                // re-requests the current pageNum, which after a scroll is the page that failed.
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is pending is dropped, not queued, and the spinner is
                // stopped at once.
                if (isLoading) {
                    mRefreshView.setRefreshing(false);
                    return;
                }
                mRecyclerView.removeAllViews();
                // Emptying the list and notifying before resetting pageNum keeps the adapter in
                // step. The page-one reply then recomputes totalPage.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                mLoadingFv.setProgressShown(true);
                getData();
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
                // The last item is visible when its position plus one equals the item count, for
                // example position 19 of 20 items.
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Loads when the list comes to rest (IDLE) with the last item visible while no
                // request is pending.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // pageNum advances before the check. With totalPage 3, reaching the end on
                    // page 3 makes it 4, which fails the check and shows the toast instead of
                    // requesting.
                    pageNum++;
                    if(pageNum<=totalPage){
                        getData();
                    }else if(totalPage>1){
                        ToastUtils.toastShort("没有更多数据了");
                    }else if(totalPage<=1){
                        if(isFirst){
                            isFirst = false;
                            ToastUtils.toastShort("没有更多数据了");
                        }
                    }
                }
            }
        });
    }
}
