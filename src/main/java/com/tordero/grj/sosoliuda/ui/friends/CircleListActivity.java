/*
 * Shows the members of one group in a paged list and lets the user select members and remove them
 * from the group. initData chooses the group id, wires up the list and requests page 1 through
 * getData. getData appends each page's users to mList and, on page 1 only, derives totalPage at 20
 * users per page. A swipe refresh or a successful removal clears the list and starts again from
 * page 1, while stopping at the end of the list requests the next page. Confirming a selection
 * turns cached row positions into user ids and sends them to the kick request.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CircleListAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.CommonDialog;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * <p>描述：溜达圈列表</p>
 */

public class CircleListActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.ll_reward)
    LinearLayout mLlReward;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.ll_is_reward)
    AutoLinearLayout mLlIsReward;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * Id of the group whose members are listed and from which members are kicked. It is set in
     * initData.
     */
    private String mGroupId;
    private LinearLayoutManager mLayoutManager;
    private CircleListAdapter mAdapter;
    /**
     * Rows given to the adapter. The kickout positions read in onClick index into this list, so
     * they match only the rows loaded when they were chosen.
     */
    private List<GroupUserResponse.GetGroupUsersResponseBean.GroupusersBean.GroupuserBean> mList;
    /**
     * True while a getData request is in flight. The scroll listener starts no further load until
     * it is cleared.
     */
    private boolean isLoading;
    /**
     * 1-based page number. The scroll listener increments it before checking the bound, so it can
     * run past totalPage.
     */
    private int pageNum = 1;
    /**
     * Computed only from the page 1 response and stays 0 until that response arrives.
     */
    private int totalPage;
    /**
     * True while selection mode is shown.
     */
    private boolean isReward = false;
    /**
     * Makes the "no more members" toast for a one-page list appear only once per activity
     * instance, because nothing sets it back to true.
     */
    private boolean isFirst = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_list);
    }

    @Override
    protected void initData() {
        mLoadingFv.setProgressShown(true);
        mLlBack.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvReward.setOnClickListener(this);
        //获取群ID
        mGroupId = SosoliudaApp.getACache().getAsString("my_circle_id");
        if (getIntent() != null) {
            String groupId = getIntent().getStringExtra("circle_id");
            if (!TextUtils.isEmpty(groupId)) {
                mGroupId = groupId;
            }
        }
        //隐藏数量
        mTvMemberNum.setVisibility(View.GONE);
        mList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new CircleListAdapter(this, mList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //获取群成员信息
        getData();

        updateData();
    }

    private void getData() {
        // Set before subscribing, so a scroll stop during the request cannot start a second load
        // of the same page.
        isLoading = true;
        // The page is sent as a string; page 2 is sent as "2".
        subscribe(StringRequest.getInstance().getGroupUsers(mGroupId, "" + pageNum), new HttpSubscriber<GroupUserResponse>() {
            @Override
            public void onNext(GroupUserResponse groupUserResponse) {
                isLoading = false;
                mRefreshView.setRefreshing(false);
                mTvMemberNum.setVisibility(View.VISIBLE);
                if (groupUserResponse != null && groupUserResponse.get_group_users_response != null) {
                    mLoadingFv.setContainerShown(true, 0);
                    //计算总页数，每页20条
                    if (pageNum == 1) {
                        // totalitem is trimmed and parsed as an integer. Text that is not a number
                        // makes Integer.valueOf throw NumberFormatException.
                        String total = groupUserResponse.get_group_users_response.totalitem.trim();
                        Integer totalNum = Integer.valueOf(total);
                        // totalPage is totalNum / 20 rounded up. For 45 users, result is 2 and the
                        // remainder is 5, so totalPage is 3. For 40 users, totalPage is exactly 2.
                        // For 0 users, totalPage is 1, so an empty group still counts as one page.
                        int result = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = result;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = result + 1;
                        }
                    }
                    //显示成员个数
                    mTvMemberNum.setText(groupUserResponse.get_group_users_response.totalitem + "/" + groupUserResponse.get_group_users_response.maximum);
                    //添加数据
                    if (groupUserResponse.get_group_users_response.groupusers != null && groupUserResponse.get_group_users_response.groupusers.groupuser != null) {
                        // Rows are appended, so page 2 lands after page 1. Only a refresh or a
                        // successful kick clears the list first.
                        mList.addAll(groupUserResponse.get_group_users_response.groupusers.groupuser);
                        // This setReward call, passing the current mode, is the only adapter call
                        // made after the append.
                        mAdapter.setReward(isReward);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // pageNum is not rolled back on failure, so the retry below requests the same page
                // again.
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

    //刷新数据，上拉下拉加载
    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and leaves selection mode before reloading, so totalPage is
                // recomputed from the fresh first response.
                mRecyclerView.removeAllViews();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                isReward = false;
                mTvReward.setVisibility(View.VISIBLE);
                mLlReward.setVisibility(View.GONE);
                mTvMemberNum.setVisibility(View.GONE);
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
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Loads more only when the last adapter item is visible and the list has come to
                // rest after a drag or a fling, not while it is still moving.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // While a request is in flight, reaching the end does nothing and pageNum
                        // is left unchanged.
                        if (!isLoading) {
                            // Example with totalPage 3: at pageNum 3 this makes 4, which fails the
                            // check and shows the toast. Each later stop at the end increments it
                            // and toasts again, until a refresh or a kick resets it to 1.
                            pageNum++;
                            if (pageNum <= totalPage) {
                                getData();
                            } else if (totalPage <= 1) {
                                if (isFirst) {
                                    isFirst = false;
                                    ToastUtils.toastShort("没有更多成员了");
                                }
                            } else if (pageNum > totalPage) {
                                ToastUtils.toastShort("没有更多成员了");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Leaves selection mode and clears isSelect on every loaded row, so a later selection
            // starts empty.
            case R.id.tv_cancel:
                mTvReward.setVisibility(View.VISIBLE);
                mTvMemberNum.setVisibility(View.VISIBLE);
                mLlReward.setVisibility(View.GONE);
                isReward = false;
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isSelect = false;
                }
                mAdapter.setReward(isReward);
                break;
            case R.id.tv_sure:
                // The "kickout" cache entry holds mList positions separated by the letter s. When
                // it is null or empty, only a notice dialog is shown and no request is sent.
                String mlist = SosoliudaApp.getACache().getAsString("kickout");
                if (mlist == null || "".equals(mlist)) {
                    new CommonDialog.CommonDialogBuilder(this).title("删除提醒").content("至少选择一个成员进行操作").confrim("好的").type(1).create().show(new CommonDialog.OnDialogChoseListener() {
                        @Override
                        public void isConfirm(boolean confirm) {

                        }
                    });
                    return;
                }
                // Example: "0s2s" splits to ["0","2"] because String.split drops trailing empty
                // pieces, and rows 0 and 2 give "idA,idB". Leading empty pieces, as in "s0s2", are
                // skipped.
                String[] split = mlist.split("s");
                // Final so that the confirm listener below can read it after the dialog closes.
                final StringBuilder sbId = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (!"".equals(split[i])) {
                        Log.e("===pos===", "" + split[i]);
                        // Each non-empty piece must be a decimal index within mList's current
                        // size.
                        String id = mList.get(Integer.valueOf(split[i])).user_id;
                        if (i != split.length - 1) {
                            sbId.append(id).append(",");
                        } else {
                            sbId.append(id);
                        }
                    }
                }
                // The kick happens only on confirm. Cancelling leaves selection mode on and the
                // cached positions unchanged.
                new CommonDialog.CommonDialogBuilder(this).title("删除提醒").content("确定将该批用户踢出本溜达圈吗？").confrim("确定踢出").type(1).create().show(new CommonDialog.OnDialogChoseListener() {
                    @Override
                    public void isConfirm(boolean confirm) {
                        if (confirm) {
                            deleteMember(sbId.toString());
                        }
                    }
                });

                break;
            case R.id.tv_reward:
                // Entering selection mode is skipped whenever ToastUtils.isFastClick returns true.
                if (!ToastUtils.isFastClick()) {
                    mTvReward.setVisibility(View.GONE);
                    mTvMemberNum.setVisibility(View.GONE);
                    mLlReward.setVisibility(View.VISIBLE);
                    isReward = true;
                    mAdapter.setReward(isReward);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 踢出群成员
     */
    private void deleteMember(final String userID) {
        // Sends the comma-joined ids to groupUsersKick for mGroupId. Success is only the exact
        // text "true" in bool_result.
        subscribe(StringRequest.getInstance().groupUsersKick(mGroupId, userID), new HttpSubscriber<FriendScoreResponse>(this) {
            @Override
            public void onNext(FriendScoreResponse friendScoreResponse) {
                if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {
                    if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                        // On success, the list is rebuilt from page 1 the same way as a swipe
                        // refresh, so removed members disappear and the count is fetched again.
                        mRecyclerView.removeAllViews();
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        pageNum = 1;
                        isReward = false;
                        mTvReward.setVisibility(View.VISIBLE);
                        mLlReward.setVisibility(View.GONE);
                        mTvMemberNum.setVisibility(View.GONE);
                        mLoadingFv.setProgressShown(true);
                        getData();
                        ToastUtils.toastShort("踢出成功！");
                        // Posts the same comma-joined id string under the KICK_OUT tag, so
                        // subscribers to that tag learn which users were removed.
                        EventBus.getDefault().post(userID, "KICK_OUT");
                    } else {
                        // A refusal shows the server's sub_msg when it is present, or a generic
                        // retry message otherwise. A null response or a null bool_result_response
                        // shows nothing.
                        if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                            ToastUtils.toastShort("操作失败，请重试！");
                        } else {
                            ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parsing failures show the generic message after the base class's own
                // error handling, and the list is left as it was.
                ToastUtils.toastShort("操作失败，请重试！");
            }
        });
    }
}
