/*
 * Shows a screen of recommended circles and nearby circles from a single group-find request, with
 * empty-state panels when no nearby circle exists. getData fills two shared lists, recommendedList
 * and groupList, which the two adapters read directly. The request is issued when the screen
 * opens, on swipe refresh, after SetCityActivity returns OK, on the "create_success" event and on
 * the error retry. The response decides which of three panels shows: the nearby list, the
 * no-circle panel or the no-address panel. Tapping a row opens a group chat if the user is a
 * member; otherwise it opens the circle's detail page.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
import android.content.Intent;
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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupFindReponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.SetCityActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CircleFindActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.search_ll)
    AutoRelativeLayout mSearchLl;
    /**
     * Used only by the recommended list. The nearby list gets its own manager in initData because
     * a RecyclerView LayoutManager can be attached to one RecyclerView at a time.
     */
    LinearLayoutManager mLayoutManager;
    NearAdapter mNearAdapter;
    RecommendAdapter mRecommendAdapter;
    /**
     * The two adapters read these lists by position, so every change to either list must be
     * followed by that adapter's notifyDataSetChanged.
     */
    public List<GroupFindReponse.FindGroupsResponseBean.GroupsBean.GroupBean> recommendedList;
    public List<GroupFindReponse.FindGroupsResponseBean.GroupsBean.GroupBean> groupList;
    @BindView(R.id.recyclerViewR)
    NoScrollRecyclerView mRecyclerViewR;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.no_circle_btn)
    TextView mNoCircleBtn;
    @BindView(R.id.no_circle_addr)
    LinearLayout mNoCircleAddr;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.iv_no_circle)
    ImageView mIvNoCircle;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_near)
    TextView mTvNear;
    @BindView(R.id.activity_friend_find)
    AutoLinearLayout mActivityFriendFind;
    @BindView(R.id.no_add_btn)
    TextView mNoAddBtn;
    @BindView(R.id.no_address_rl)
    LinearLayout mNoAddressRl;
    /**
     * Filled from the user-info response in getUserData; when it is empty, the create-circle
     * button sends the user to phone binding instead.
     */
    private String mMobile;

    /**
     * All four clickable views share this activity as their listener, and onClick tells them apart
     * by view id.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_find);
        mLlBack.setOnClickListener(this);
        mSearchLl.setOnClickListener(this);
        mNoCircleBtn.setOnClickListener(this);
        mNoAddBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading view stays in progress until getData's response switches it to the content
        // or the error state.
        mLoadingFv.setProgressShown(true);
        mRecyclerView.setNoTouchEvent(true, true);
        mRecyclerViewR.setNoTouchEvent(true, true);
        // Lists and adapters are built before getData because the response callbacks clear and
        // fill them.
        mLayoutManager = new LinearLayoutManager(this);
        recommendedList = new ArrayList<>();
        mRecommendAdapter = new RecommendAdapter();
        mRecyclerViewR.setLayoutManager(mLayoutManager);
        mRecyclerViewR.setAdapter(mRecommendAdapter);
        mRecyclerViewR.setNoTouchEvent(true, true);
        groupList = new ArrayList<>();
        mNearAdapter = new NearAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mNearAdapter);
        mRecyclerView.setNoTouchEvent(true, true);
        getData();
        setRefreshData();

    }

    /**
     * Both lists are emptied and their adapters notified before refetching, so no stale rows
     * remain while the request is pending.
     */
    private void refreshData() {
        mRecyclerViewR.removeAllViews();
        mRecyclerView.removeAllViews();
        recommendedList.clear();
        groupList.clear();
        mRecommendAdapter.notifyDataSetChanged();
        mNearAdapter.notifyDataSetChanged();
        // The spinner shown here is replaced by the content in onNext or by the retry view in
        // onError.
        mLoadingFv.setProgressShown(true);
        getData();
    }

    /**
     * A swipe runs refreshData; the refreshing indicator is turned off in both callbacks of
     * getData.
     */
    private void setRefreshData() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Request code 3 is the one onClick passes when opening SetCityActivity. Only
            // RESULT_OK reloads, so backing out of city selection leaves the current content on
            // screen.
            case 3:
                if (resultCode == Activity.RESULT_OK){
                    refreshData();
                }
                break;
        }
    }

    private void getData() {
        subscribe(StringRequest.getInstance().getGroupFind("1"), new HttpSubscriber<GroupFindReponse>() {
            @Override
            public void onNext(GroupFindReponse groupFindReponse) {
                // The indicator is stopped and the content shown before the null check, so even a
                // null response leaves the screen out of its loading state.
                mSwipeRefresh.setRefreshing(false);
                mLoadingFv.setContainerShown(true, 0);
                if (groupFindReponse != null && groupFindReponse.find_groups_response != null) {
                    // Clearing on arrival makes the response replace both lists, including on the
                    // error-retry path, which calls getData without clearing first.
                    recommendedList.clear();
                    groupList.clear();
                    mRecommendAdapter.notifyDataSetChanged();
                    mNearAdapter.notifyDataSetChanged();
                    // A positive total_item shows the nearby list and hides both empty panels. For
                    // example, with total_item 0, has_setting_address true and has_created_group
                    // false, the no-circle panel shows the create button and the "be the first"
                    // text.
                    if (Integer.valueOf(groupFindReponse.find_groups_response.total_item) > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mNoCircleAddr.setVisibility(View.GONE);
                        mNoAddressRl.setVisibility(View.GONE);
                    } else {
                        // With an address set but no nearby circle, the no-circle panel shows. Its
                        // image, text and button then depend on has_created_group.
                        if (groupFindReponse.find_groups_response.has_setting_address){
                            mRecyclerView.setVisibility(View.GONE);
                            mNoCircleAddr.setVisibility(View.VISIBLE);
                            mNoAddressRl.setVisibility(View.GONE);

                            if (groupFindReponse.find_groups_response.has_created_group) {
                                // A user who already created a group gets no create button, only
                                // the notice built from user_address.
                                mNoCircleBtn.setVisibility(View.GONE);
                                mIvNoCircle.setImageResource(R.drawable.kb_ldq);
                                mTvInfo.setText(groupFindReponse.find_groups_response.user_address + "还没有溜友创建圈子哦~");
                            } else {
                                mNoCircleBtn.setVisibility(View.VISIBLE);
                                mIvNoCircle.setImageResource(R.drawable.fxldq_icon_empty);
                                mTvInfo.setText(groupFindReponse.find_groups_response.user_address + "还没有溜友创建圈子哦,\n快来当第一个吧！");
                            }
                        }else {
                            // Without an address, only the no-address panel shows; its button
                            // leads to SetCityActivity.
                            mRecyclerView.setVisibility(View.GONE);
                            mNoCircleAddr.setVisibility(View.GONE);
                            mNoAddressRl.setVisibility(View.VISIBLE);
                        }

                    }
                    // The recommended section does not depend on total_item. Its header shows only
                    // when the list is non-empty, and it keeps its old visibility when
                    // recommended_groups is null.
                    if (groupFindReponse.find_groups_response.recommended_groups != null) {
                        List<GroupFindReponse.FindGroupsResponseBean.GroupsBean.GroupBean> recommended_group = groupFindReponse.find_groups_response.recommended_groups.recommended_group;
                        if (recommended_group.size() > 0) {
                            mTvRecommend.setVisibility(View.VISIBLE);
                            recommendedList.addAll(recommended_group);
                            mRecommendAdapter.notifyDataSetChanged();
                        } else {
                            mTvRecommend.setVisibility(View.GONE);
                        }
                    }
                    if (groupFindReponse.find_groups_response.groups != null) {
                        List<GroupFindReponse.FindGroupsResponseBean.GroupsBean.GroupBean> group = groupFindReponse.find_groups_response.groups.group;
                        // Nearby groups are appended only when present. The list was cleared
                        // when this response arrived.
                        if (group.size() > 0) {
                            groupList.addAll(group);
                            mNearAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the swipe indicator so the user can pull to refresh again after a failure.
                mSwipeRefresh.setRefreshing(false);
                // Retry calls getData again, whose response replaces both lists.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches back to the spinner while the retried request is pending.
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.search_ll:
                JumperUtils.JumpTo(this, CircleSearchActivity.class);
                break;
            case R.id.no_circle_btn:
                getUserData();// 判断是否绑定手机
                break;
            case R.id.no_add_btn:
                // Sends isUserInfo as true. The request code 3 routes the result to
                // onActivityResult, which reloads on RESULT_OK.
                Bundle useBundle = new Bundle();
                useBundle.putBoolean("isUserInfo", true);
                JumperUtils.JumpToForResult(this, SetCityActivity.class,3,useBundle);
                break;
        }
    }


    /**
     * Checks whether the current user has a phone bound before creating a circle. A missing or
     * empty user_id in the cache does nothing. Otherwise the id is parsed as an int, and the
     * user-info response picks BindingPhoneActivity or CreateDetailActivity.
     */
    private void getUserData() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        if (!TextUtils.isEmpty(userId)){
            subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {

                    // A null or empty mobile counts as not bound, because TextUtils.isEmpty treats
                    // both as empty.
                    mMobile = userResponse.get_user_response.user.mobile;

                    if (TextUtils.isEmpty(mMobile)){//没有绑定手机，先去绑定手机
                        Bundle bundle = new Bundle();
                        bundle.putString("from_group","fromgroup");
                        bundle.putBoolean("hasMobile", false);
                        JumperUtils.JumpTo(CircleFindActivity.this, BindingPhoneActivity.class,bundle);
                    }else {//绑定了手机去创建圈子

                        Bundle bundle = new Bundle();
                        bundle.putString("isNew","isnew");
                        JumperUtils.JumpTo(CircleFindActivity.this,CreateDetailActivity.class,bundle);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    ToastUtils.toastShort("请检查网络");
                }
            });
        }
    }

    /**
     * Reloads both lists when a "create_success" event arrives, so a newly created circle appears
     * on this screen. The string payload is not used.
     */
    @Subscriber(tag = "create_success")
    public void updateFromCreate(String data){
        refreshData();
    }

    /**
     * Binds recommendedList rows into the item_circle layout. Its row count is the list size, so
     * it shows nothing until getData fills the list.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {

        @Override
        public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(CircleFindActivity.this).inflate(R.layout.item_circle, parent, false);
            return new RecommendHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendHolder holder, final int position) {

            // Each row shows the avatar, the name, the member count and the first two
            // comma-separated parts of location.
            FrescoUtils.loadImage(recommendedList.get(position).avatar, holder.mUserIcon);
            holder.mUserName.setText(recommendedList.get(position).name);
            holder.mTvCircleNum.setText(recommendedList.get(position).group_user_count);
            // location must contain at least one comma, because split[1] is read. For example,
            // "a,b,c" splits into three parts and displays "a b".
            String[] split = recommendedList.get(position).location.split(",");
            holder.mTvCircleAddr.setText(split[0] + " " + split[1]);

            // The listener captures the row's position at bind time. An is_group_member value of
            // "2" opens the group chat by rongyun_groupid, name and avatar; any other value opens
            // CircleDetailAFActivity with groupid under "circle_id".
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(recommendedList.get(position).is_group_member)){
                        RongIMManager.getInstance().startGroupChat(CircleFindActivity.this,
                                recommendedList.get(position).rongyun_groupid,
                                recommendedList.get(position).name,
                                recommendedList.get(position).avatar);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id",recommendedList.get(position).groupid);
                        JumperUtils.JumpTo(CircleFindActivity.this,CircleDetailAFActivity.class,bundle);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return recommendedList.size();
        }

        class RecommendHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_icon)
            SimpleDraweeView mUserIcon;
            @BindView(R.id.ll_image_bg)
            LinearLayout mLlImageBg;
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.tv_circle_num)
            TextView mTvCircleNum;
            @BindView(R.id.tv_circle_addr)
            TextView mTvCircleAddr;
            @BindView(R.id.ll_item)
            AutoLinearLayout mLlItem;
            @BindView(R.id.tv_divider)
            TextView mTvDivider;
            @BindView(R.id.al_have_circle)
            AutoLinearLayout mAlHaveCircle;

            /**
             * ButterKnife.bind fills the holder's fields through the matching ViewBinder, which
             * fails if item_circle lacks any of the eight ids.
             */
            public RecommendHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows groupList in the same row layout and binding as RecommendAdapter, so changes to
     * item_circle affect both lists alike.
     */
    class NearAdapter extends RecyclerView.Adapter<NearAdapter.NearHolder> {

        @Override
        public NearHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(CircleFindActivity.this).inflate(R.layout.item_circle, parent, false);
            return new NearHolder(view);
        }

        @Override
        public void onBindViewHolder(NearHolder holder, final int position) {

            FrescoUtils.loadImage(groupList.get(position).avatar, holder.mUserIcon);
            holder.mUserName.setText(groupList.get(position).name);
            holder.mTvCircleNum.setText(groupList.get(position).group_user_count);

            // The same rule as in the recommended rows: location needs at least one comma, and
            // only its first two parts are shown, separated by a space.
            String[] split = groupList.get(position).location.split(",");
            holder.mTvCircleAddr.setText(split[0] + " " + split[1]);

            // A member ("2") opens the group chat directly. Anyone else gets the detail page,
            // keyed by groupid under "circle_id".
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(groupList.get(position).is_group_member)) {// 已加入
                        RongIMManager.getInstance().startGroupChat(CircleFindActivity.this,
                                groupList.get(position).rongyun_groupid,
                                groupList.get(position).name,
                                groupList.get(position).avatar);
                    }else {//未加入，点击进入圈子详情页
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id",groupList.get(position).groupid);
                        JumperUtils.JumpTo(CircleFindActivity.this,CircleDetailAFActivity.class,bundle);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        class NearHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.user_icon)
            SimpleDraweeView mUserIcon;
            @BindView(R.id.ll_image_bg)
            LinearLayout mLlImageBg;
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.tv_circle_num)
            TextView mTvCircleNum;
            @BindView(R.id.tv_circle_addr)
            TextView mTvCircleAddr;
            @BindView(R.id.ll_item)
            AutoLinearLayout mLlItem;
            @BindView(R.id.tv_divider)
            TextView mTvDivider;
            @BindView(R.id.al_have_circle)
            AutoLinearLayout mAlHaveCircle;


            /**
             * Binding happens once per holder, when RecyclerView creates it; rebinding a row only
             * updates the contents of these fields.
             */
            public NearHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
