/*
 * Shows the join requests returned by the groups verify call and lets the user accept each one.
 * initData builds the empty list and adapter. getData then fetches requests through the base
 * class's subscribe and appends them to mList, which the adapter reads by position. A
 * pull-to-refresh clears mList and calls getData again. Each row shows the applicant's avatar,
 * name, date and group, and tapping the row opens the applicant's profile. Accepting sends an
 * audit request with the row's group and user ids, and the row switches to its accepted look only
 * after a "true" result.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupsVerifyResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GroupVerifyActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.iv_shenhe_no)
    ImageView mIvShenheNo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * mList is the adapter's only data source; getData appends to it and refreshData empties it,
     * so each change must be followed by notifyDataSetChanged.
     */
    public GroupVerifyAdapter mAdapter;
    public List<GroupsVerifyResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> mList;
    public LinearLayoutManager mLayoutManager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_verify);
    }

    @Override
    protected void initData() {
        // The loading frame starts in its progress state until a getData callback switches it to
        // content or error.
        mLoadingFv.setProgressShown(true);
        actionBar.addLeftImageView(R.drawable.back);
        actionBar.addTitleView(R.string.verify_group);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupVerifyActivity.this.finish();
            }
        });
        // The list must exist before the adapter is attached, because getItemCount reads
        // mList.size().
        mList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new GroupVerifyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        getData();
        setRefreshData();
    }

    private void getData() {
        // Results are appended, not swapped in, so a caller that wants a fresh list must clear
        // mList first, as refreshData does.
        subscribe(StringRequest.getInstance().groupsVerify("1"), new HttpSubscriber<GroupsVerifyResponse>() {
            @Override
            public void onNext(GroupsVerifyResponse requestGroupUserResponse) {
                // Stops the pull-to-refresh spinner on every response, including a null body.
                mSwipeRefresh.setRefreshing(false);
                if (requestGroupUserResponse != null && requestGroupUserResponse.get_request_group_users_response != null) {
                    // The content is revealed only when the body and its
                    // get_request_group_users_response are non-null; otherwise the loading frame
                    // keeps its current state.
                    mLoadingFv.setContainerShown(true,0);
                    if (requestGroupUserResponse.get_request_group_users_response.requestgroupusers != null &&
                            requestGroupUserResponse.get_request_group_users_response.requestgroupusers.requestgroupuser != null) {
                        List<GroupsVerifyResponse.GetRequestGroupUsersResponseBean.RequestgroupusersBean.RequestgroupuserBean> requestgroupuser = requestGroupUserResponse.get_request_group_users_response.requestgroupusers.requestgroupuser;
                        // An empty request list swaps the list and its swipe layout for the
                        // mIvShenheNo image; a null list under a non-null response changes
                        // neither.
                        if (requestgroupuser.size() > 0) {
                            mIvShenheNo.setVisibility(View.GONE);
                            mSwipeRefresh.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mList.addAll(requestgroupuser);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mIvShenheNo.setVisibility(View.VISIBLE);
                            mSwipeRefresh.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSwipeRefresh.setRefreshing(false);
                // The error state carries a retry listener that puts the frame back into progress
                // and repeats the same request.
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

    private void setRefreshData() {
        // Registered after the first getData call; from then on, each pull goes through
        // refreshData.
        mSwipeRefresh.setOnRefreshListener(() -> refreshData());
    }

    private void refreshData() {
        // Clearing mList and notifying before the reload keeps the adapter from indexing old rows
        // while the request is in flight, and keeps getData's append from duplicating them.
        mRecyclerView.removeAllViews();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mLoadingFv.setProgressShown(true);
        getData();
    }

    public class GroupVerifyAdapter extends RecyclerView.Adapter<GroupVerifyAdapter.GroupVerifyHolder> {

        @Override
        public GroupVerifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GroupVerifyActivity.this).inflate(R.layout.item_group_verify, parent, false);
            return new GroupVerifyHolder(view);
        }

        @Override
        public void onBindViewHolder(GroupVerifyHolder holder, int position) {
            // Holders are reused, so each bind resets the row to show the accept control; only a
            // successful audit response for that holder sets the accepted look.
            holder.mAlAcceptState.setVisibility(View.VISIBLE);
            holder.mTvAfterAccept.setVisibility(View.GONE);
            holder.mTvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audit request carries the group_id and user_id of the row at the
                    // position captured when this listener was created.
                    StringRequest.getInstance().groupUsersAudit(mList.get(position).group_id, mList.get(position).user_id).subscribe(new HttpSubscriber<FriendScoreResponse>() {
                        @Override
                        public void onNext(FriendScoreResponse friendScoreResponse) {
                            if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {
                                // Success is recognised only by the exact string "true"; any other
                                // value, null included, takes the failure branch.
                                if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                    ToastUtils.toastShort("已接受申请");
                                    // Posts 0 under the tag "apply_circle" on the default
                                    // EventBus, so any subscriber to that tag can react to the
                                    // accepted request.
                                    EventBus.getDefault().post(0, "apply_circle");
                                    holder.mAlAcceptState.setVisibility(View.GONE);
                                    holder.mTvAfterAccept.setVisibility(View.VISIBLE);
                                    holder.mTvAfterAccept.setText("已接受");
                                } else {
                                    // A failure shows the server's sub_msg when it has text, else
                                    // the generic retry prompt, which is the same prompt onError
                                    // shows.
                                    if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                                        ToastUtils.toastShort("审核失败，请重试~");
                                    } else {
                                        ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.toastShort("审核失败，请重试~");
                        }
                    });

                }
            });

            holder.mAlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The profile screen receives the applicant's id under the "user_id" key.
                    bundle.putString("user_id", mList.get(position).user_id);
                    JumperUtils.JumpTo(GroupVerifyActivity.this, OtherUserInfoActivity.class, bundle);
                }
            });
            // Rows whose sex is exactly "女" get the female head background; any other value, null
            // included, gets the male one.
            if ("女".equals(mList.get(position).sex)) {
                holder.mLlUserIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_head_female));
            } else {
                holder.mLlUserIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_head_male));
            }
            FrescoUtils.loadImage(mList.get(position).avatar, holder.mUserIcon);
            holder.mUserName.setText(mList.get(position).nick_name);
            // show only the date part of create_time, with '-' in place of '/'
            String[] split1 = mList.get(position).create_time.replace(" ", "s").split("s");
            // Example: "1/2/3 4:5:6" is cut at the space into "1/2/3" and the time, and then into
            // 1, 2 and 3, shown as "1-2-3". Any letter s in the text also cuts. Fewer than three
            // '/'-separated parts throws ArrayIndexOutOfBoundsException, and a null create_time
            // throws NullPointerException.
            String[] split = split1[0].split("/");
            holder.mTvStep.setText(split[0] + "-" + split[1] + "-" + split[2]);
            // Group_Info must be non-null for every row, or binding throws NullPointerException.
            holder.mTvGroupName.setText(mList.get(position).Group_Info.name);
            holder.mTvGroupId.setText(mList.get(position).Group_Info.groupid);

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class GroupVerifyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_icon)
            SimpleDraweeView mUserIcon;
            @BindView(R.id.ll_user_icon)
            LinearLayout mLlUserIcon;
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.tv_group_name)
            TextView mTvGroupName;
            @BindView(R.id.tv_group_id)
            TextView mTvGroupId;
            @BindView(R.id.tv_step)
            TextView mTvStep;
            @BindView(R.id.tv_join_time)
            TextView mTvJoinTime;
            @BindView(R.id.ll_item)
            AutoLinearLayout mLlItem;
            @BindView(R.id.tv_accept)
            TextView mTvAccept;
            @BindView(R.id.tv_after_accept)
            TextView mTvAfterAccept;
            @BindView(R.id.al_item)
            AutoLinearLayout mAlItem;
            @BindView(R.id.al_accept_state)
            AutoLinearLayout mAlAcceptState;

            public GroupVerifyHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the fields above from itemView through the generated
                // GroupVerifyHolder binder; every view is required, so all fields are set before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
