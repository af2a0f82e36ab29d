/*
 * Shows one circle's home page: a group header, a paged step-ranking list, and join, settings or
 * menu actions that depend on the viewer's membership. initData reads the circle id and the back
 * flag, hides the action areas, builds the popup menu and a RecyclerView whose list starts with
 * one placeholder entry, then fetches the first page and attaches the refresh and scroll
 * listeners. getData sends groupId, pageNum and type, then from the response sets groupBean,
 * imGroup, memberRole and the visibility of the views, and appends rankings to mList. Joining,
 * leaving, inviting friends and three EventBus tags all end in refreshData, which resets to page 1
 * and fetches again.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.CircleDetailAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.StrollCircleInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CircleDetailActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    @BindView(R.id.tv_join_wait)
    TextView mTvJoinWait;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.al_bar)
    AutoLinearLayout mAlBar;
    @BindView(R.id.iv_group_chat)
    ImageView mIvGroupChat;
    @BindView(R.id.iv_group_dismiss)
    TextView mIvGroupDismiss;
    @BindView(R.id.fl_group_info)
    FrameLayout mFlGroupInfo;

    /**
     * Starts as the intent's circle_id and is replaced by the groupid of each response that
     * carries a group.
     */
    private String groupId;
    private LinearLayoutManager mLayoutManager;
    /**
     * Mirrors whether the popup menu is showing; the dismiss listener resets it when the popup
     * closes on its own.
     */
    private boolean isShow = false;
    private PopupWindow mPopupWindow;
    private CircleDetailAdapter mAdapter;
    /**
     * Backs the adapter: index 0 holds a placeholder bean added at start-up and after each
     * refresh, and ranking rows from each loaded page follow it.
     */
    List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean> mList;
    /**
     * isLoading is true while getData's request is in flight and blocks both load-more and
     * refreshData; isBack comes from the "back" extra.
     */
    private boolean isLoading, isBack;
    private UserDialog mDialog;
    /**
     * Stays null until a response returns a live, non-dismissed group; the join, settings and menu
     * handlers read it.
     */
    GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupBean groupBean;
    private GroupHomeInfoResponse.GetGroupHomePageResponseBean.ImGroup imGroup;

    /**
     * -1 until a member response arrives; 0 opens the circle settings screen and any other value
     * opens the role screen.
     */
    private int memberRole = -1;
    /**
     * 1-based page index; the scroll listener increments it before checking it against totalPage.
     */
    private int pageNum = 1;
    /**
     * Limits the "no more data" toast to one showing for single-page lists.
     */
    private boolean isFirst = true;
    /**
     * Set only when page 1 loads, from that response's total_item.
     */
    private int totalPage;
    /**
     * Request parameter for getData: 1 by default, 2 when opened with back=true, and set back to 1
     * by refreshData.
     */
    int type = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_circle_detail);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras; "back" defaults to false when absent.
        groupId = getIntent().getExtras().getString("circle_id");
        isBack = getIntent().getExtras().getBoolean("back", false);

        if (isBack) {
            type = 2;
        }

        // These action areas stay hidden until a response shows whether the viewer is a
        // non-member, a pending applicant or a member.
        mLlSetting.setVisibility(View.GONE);
        mLlJoin.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.GONE);
        mLoadingFv.setProgressShown(true);


        mLlBack.setOnClickListener(this);
        mLlMenu.setOnClickListener(this);
        mLlSetting.setOnClickListener(this);
        mIvJoin.setOnClickListener(this);

        // Alpha 0 makes the bar and title fully transparent at the top of the list; the scroll
        // listener raises the alpha as content scrolls up.
        mAlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTvTitle.setTextColor(Color.argb(0, 1, 24, 28));

        initPopupWindow();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The list starts with one empty RankingBean, so position 0 is taken before any ranking
        // arrives; refreshData restores this same state.
        mList = new ArrayList<>();
        GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean bean
                = new GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean();
        mList.add(bean);
        // groupBean is still null at this point; loaded group data reaches the adapter later
        // through setReward.
        mAdapter = new CircleDetailAdapter(this, groupBean, mList);
        mRecyclerView.setAdapter(mAdapter);

        // The first request starts before the refresh and scroll listeners are attached in
        // updateData.
        getData();

        updateData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_join:
                // Both counts are strings parsed as ints, so a non-numeric value throws. When they
                // are equal the join is blocked too: 50 members with a maximum of 50 shows the
                // full-circle dialog.
                if (Integer.parseInt(groupBean.group_user_count) >= Integer.parseInt(groupBean.maximum)) {
                    new UserDialog(this, 0).showSingleButtonDialog("本圈人数已达上限，暂时无法加入，请与群主联系", "好的");
                } else {
                    // Without a password, the join mode follows audit: 0 when joining needs
                    // approval, 2 when it does not.
                    if (TextUtils.isEmpty(groupBean.password)) {
                        if (groupBean.audit) {
                            joinGroup("", 0);//需要审核
                        } else {
                            joinGroup("", 2);//不需要审核
                        }
                    } else {
                        // Kept in a field because joinGroup dismisses this dialog after a
                        // successful password join.
                        mDialog = new UserDialog(this, 0);
                        mDialog.showPasswordDialog("本圈子设置了入圈密码", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText etPwd = (EditText) mDialog.findViewById(R.id.edit_pwd);
                                // The password is checked locally against groupBean.password using
                                // trimmed input; only a match sends the request, in mode 1.
                                if (groupBean.password.equals(etPwd.getText().toString().trim())) {
                                    joinGroup(groupBean.password, 1);//密码正确
                                } else {
                                    ToastUtils.toastShort("密码输入错误，请重新输入");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_setting:
                // imGroup is null when the last response had no chat group, and then the settings
                // screens are not opened.
                if (imGroup == null) {
                    ToastUtils.toastSingle("群不存在");
                    return;
                }
                Bundle bundle = new Bundle();
                StrollCircleInfo strollCircleInfo = new StrollCircleInfo();
                strollCircleInfo.avatar = groupBean.avatar;
                strollCircleInfo.groupid = groupBean.groupid;
                strollCircleInfo.location = groupBean.location;
                // The nickname comes from the cached user_phone and user_name values.
                strollCircleInfo.user_name = StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name"));
                strollCircleInfo.name = groupBean.name;
                strollCircleInfo.group_id = imGroup.group_id;

                bundle.putSerializable("circle_id", strollCircleInfo);

                // Role 0 opens CircleSettingActivity; roles 1, 2 and the initial -1 all open
                // RoleGroupActivity.
                if (memberRole == 0) {
                    JumperUtils.JumpTo(this, CircleSettingActivity.class, bundle);
                } else {
                    JumperUtils.JumpTo(this, RoleGroupActivity.class, bundle);
                }
                break;
            case R.id.ll_menu:
                // Toggles on isShow, which the dismiss listener also clears, so a tap after an
                // outside-touch dismissal opens the menu again.
                if (isShow) {
                    mPopupWindow.dismiss();
                    isShow = false;
                } else {
                    mPopupWindow.showAsDropDown(mIvMenu);
                    isShow = true;
                }
                break;
            // The ll_menu1 to ll_menu3 ids come from the popup layout; initPopupWindow points
            // their clicks at this same handler.
            case R.id.ll_menu1:
                //成员
                Bundle user = new Bundle();
                user.putString("circle_id", groupBean.groupid);
                JumperUtils.JumpTo(this, MemberListActivity.class, user);
                mPopupWindow.dismiss();
                isShow = false;
                break;
            case R.id.ll_menu2:
                // Builds the same info as the settings path but without the chat group_id, and
                // hands it to ShareUtil.
                StrollCircleInfo info = new StrollCircleInfo();
                info.avatar = groupBean.avatar;
                info.groupid = groupBean.groupid;
                info.location = groupBean.location;
                info.user_name = StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name"));
                info.name = groupBean.name;
                ShareUtil.shareFromCircle(this, info);
                // Sets custom enter and exit animations for the screen transition that the share
                // call starts.
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                mPopupWindow.dismiss();
                isShow = false;
                break;

            // The popup stays open here; exitGroup closes it only after a successful response.
            case R.id.ll_menu3:
                exitGroup();

                break;
        }
    }

    /**
     * 初始化菜单浮窗
     */
    public void initPopupWindow() {
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
        // passed below.
        View view = getLayoutInflater().inflate(R.layout.circle_menu_pop, null);
        LinearLayout item1 = (LinearLayout) view.findViewById(R.id.ll_menu1);
        LinearLayout item2 = (LinearLayout) view.findViewById(R.id.ll_menu2);
        LinearLayout item3 = (LinearLayout) view.findViewById(R.id.ll_menu3);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);

        // The final true makes the popup focusable, so it takes touch and key input while it is
        // showing.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);

        mPopupWindow.setOutsideTouchable(true);

        // 设置非PopupWindow区域可触摸
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Keeps isShow in step when the popup closes by an outside touch, not through the ll_menu
        // toggle.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });
    }

    /**
     * Estimates the scrolled pixels by treating every row above as the height of the first visible
     * row. For example, position 2, height 300 and top -120 give 2*300+120 = 720.
     */
    public int getScollYDistance() {

        // 获取第一条可见条目位置
        int position = mLayoutManager.findFirstVisibleItemPosition();
        // 根据位置找到对应的view
        View firstVisiableChildView = mLayoutManager.findViewByPosition(position);
        // 获取view高度
        int itemHeight = firstVisiableChildView.getHeight();
        // 滚出去的位置
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                Log.e("recyclerView", "getScollYDistance===" + getScollYDistance());

                // Distance 0 or less keeps the bar transparent, 0 to 360 fades it in linearly, and
                // beyond 360 it is opaque. For example, 180 gives scale 0.5 and alpha 127.5, cast
                // to 127.
                if (getScollYDistance() <= 0) {
                    mAlBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mTvTitle.setTextColor(Color.argb(0, 1, 24, 28));
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 360) {
                    float scale = (float) getScollYDistance() / 360;
                    float alpha = 255 * scale;
                    mTvTitle.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                    mAlBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    mAlBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mTvTitle.setTextColor(Color.argb(255, 1, 24, 28));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more runs only when the last visible position is the adapter's last item,
                // the scroll has come to rest and no request is running.
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                        // pageNum moves past totalPage on each idle stop at the end of the list;
                        // refreshData is what sets it back to 1.
                        pageNum++;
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
        });
    }

    /**
     * 获取圈子信息
     */
    private void getData() {
        // Set before subscribing and cleared in both onNext and onError, so refreshData and
        // load-more wait for this request to finish.
        isLoading = true;
        subscribe(StringRequest.getInstance().getGroupHomeInfo(groupId, pageNum + "", type), new HttpSubscriber<GroupHomeInfoResponse>() {
            @Override
            public void onNext(GroupHomeInfoResponse groupHomeInfoResponse) {
                isLoading = false;

                mRefreshView.setRefreshing(false);
                mProgressFlag.setVisibility(View.GONE);

                // A null response or a missing body shows the error view, whose retry button
                // repeats the same request.
                if (groupHomeInfoResponse != null && groupHomeInfoResponse.get_group_home_page_response != null) {
                    mLoadingFv.setContainerShown(true, 0);
                    /**
                     * 圈子已经不存在了
                     */
                    if (groupHomeInfoResponse.get_group_home_page_response.group == null) {
                        mIvGroupDismiss.setVisibility(View.VISIBLE);
                        mFlGroupInfo.setVisibility(View.GONE);
                        mLlSetting.setVisibility(View.GONE);
                        mLlJoin.setVisibility(View.GONE);
                        mLlMenu.setVisibility(View.GONE);

                        mAlBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        mTvTitle.setTextColor(Color.argb(255, 1, 24, 28));

                        return;
                    }

                    // Later requests use the server's groupid rather than the intent value.
                    groupId = groupHomeInfoResponse.get_group_home_page_response.group.groupid;

                    // 20 rankings per page, rounded up: 45 gives 2+1 = 3 pages, 40 gives 2, and 0
                    // gives 1. total_item must be a numeric string.
                    if (pageNum == 1) {
                        String total = groupHomeInfoResponse.get_group_home_page_response.total_item.trim();
                        int totalNum = Integer.valueOf(total);
                        int i = totalNum / 20;
                        if (totalNum > 0 && totalNum % 20 == 0) {
                            totalPage = i;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 20 != 0) {
                            totalPage = i + 1;
                        }
                    }

                    if (groupHomeInfoResponse.get_group_home_page_response.group != null) {
                        // A dismissed circle gets the same layout as a missing one, but its name
                        // still goes into the title.
                        if (groupHomeInfoResponse.get_group_home_page_response.group.isdismiss) {
                            mIvGroupDismiss.setVisibility(View.VISIBLE);
                            mFlGroupInfo.setVisibility(View.GONE);
                            mLlSetting.setVisibility(View.GONE);
                            mLlJoin.setVisibility(View.GONE);
                            mLlMenu.setVisibility(View.GONE);

                            mTvTitle.setText(groupHomeInfoResponse.get_group_home_page_response.group.name);

                            mAlBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            mTvTitle.setTextColor(Color.argb(255, 1, 24, 28));

                            return;
                        } else {
                            mIvGroupDismiss.setVisibility(View.GONE);
                            mFlGroupInfo.setVisibility(View.VISIBLE);

                        }
                        // groupBean and imGroup are only assigned for a live group, so a dismissed
                        // response leaves their earlier values in place.
                        groupBean = groupHomeInfoResponse.get_group_home_page_response.group;
                        imGroup = groupHomeInfoResponse.get_group_home_page_response.im_group;

                        // The listener is set again on every response, so it always reads the
                        // latest imGroup and groupBean; with isBack it only finishes this
                        // activity.
                        mIvGroupChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imGroup == null) {
                                    ToastUtils.toastSingle("群不存在");
                                } else {
                                    if (isBack) {
                                        finish();
                                    } else {
                                        RongIMManager.getInstance().startGroupChat(CircleDetailActivity.this,
                                                imGroup.group_id, imGroup.group_name, groupBean.avatar);
                                    }
                                }
                            }
                        });

                        // is_group_member is parsed from a string. 0 shows the join button, 1
                        // shows the waiting text and 2 shows settings; other values leave
                        // visibility as it was. The chat button is hidden in all three cases.
                        switch (Integer.valueOf(groupBean.is_group_member)) {
                            case 0://非圈子成员
                                mLlJoin.setVisibility(View.VISIBLE);
                                mIvJoin.setVisibility(View.VISIBLE);
                                mTvJoinWait.setVisibility(View.GONE);
                                mIvGroupChat.setVisibility(View.GONE);
                                break;
                            case 1://申请审核中
                                mLlJoin.setVisibility(View.VISIBLE);
                                mIvJoin.setVisibility(View.GONE);
                                mTvJoinWait.setVisibility(View.VISIBLE);
                                mIvGroupChat.setVisibility(View.GONE);
                                break;
                            case 2://圈子成员
                                mLlJoin.setVisibility(View.GONE);
                                mIvJoin.setVisibility(View.GONE);
                                mTvJoinWait.setVisibility(View.GONE);
                                mIvGroupChat.setVisibility(View.GONE);
                                mLlSetting.setVisibility(View.VISIBLE);
                                mLlMenu.setVisibility(View.GONE);

                                // member_role 0 also caches this groupid under my_circle_id;
                                // values outside 0 to 2 leave memberRole unchanged.
                                switch (Integer.valueOf(groupBean.member_role)) {
                                    case 0:
                                        memberRole = 0;
                                        SosoliudaApp.getACache().put("my_circle_id", groupBean.groupid);
                                        break;
                                    case 1:
                                        memberRole = 1;
                                        break;
                                    case 2:
                                        memberRole = 2;
                                        break;
                                }
                                break;
                        }

                        mTvTitle.setText(groupBean.name);

                        // Attached to groupBean for the adapter; group_id is filled in only when a
                        // chat group exists.
                        StrollCircleInfo strollCircleInfo = new StrollCircleInfo();
                        strollCircleInfo.avatar = groupBean.avatar;
                        strollCircleInfo.groupid = groupBean.groupid;
                        strollCircleInfo.location = groupBean.location;
                        strollCircleInfo.user_name = StringUtils.getNickName(SosoliudaApp.getACache().getAsString("user_phone"), SosoliudaApp.getACache().getAsString("user_name"));
                        strollCircleInfo.name = groupBean.name;
                        if (imGroup != null) {
                            strollCircleInfo.group_id = imGroup.group_id;
                        }
                        groupBean.strollCircleInfo = strollCircleInfo;
                        // Copies the page-level statistics onto groupBean, so setReward gives the
                        // adapter all of them through one object.
                        groupBean.per_day_step_count = groupHomeInfoResponse.get_group_home_page_response.per_day_step_count;//* 人均步数
                        groupBean.per_day_standard_step_count = groupHomeInfoResponse.get_group_home_page_response.per_day_standard_step_count;//* 人均标准达标步数
                        groupBean.attendance_rate = groupHomeInfoResponse.get_group_home_page_response.attendance_rate;// = *           达标人数/总人数
                        groupBean.today_trend = groupHomeInfoResponse.get_group_home_page_response.today_trend;// * 今日步数比昨日多少
                        groupBean.rankingtop = groupHomeInfoResponse.get_group_home_page_response.group_ranklist.rankingtop;//我的今日排名
                        groupBean.stepcount = groupHomeInfoResponse.get_group_home_page_response.group_ranklist.stepcount;//我的今日步数

                    }

                    // Rankings are appended rather than replaced, so each page lands after the
                    // earlier ones; only refreshData clears the list.
                    if (groupHomeInfoResponse.get_group_home_page_response.group_ranklist.rankings != null) {
                        List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean> ranking
                                = groupHomeInfoResponse.get_group_home_page_response.group_ranklist.rankings.ranking;

                        mList.addAll(ranking);
                    }

                    // This is the only adapter call on this path; a page that adds rankings
                    // reaches the adapter through this call as well.
                    mAdapter.setReward(groupBean);
                } else {
                    // Retry shows the progress view again and repeats getData with the current
                    // pageNum and type.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                mRefreshView.setRefreshing(false);

                // Any failure of the request shows the same retry view as an empty response.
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

    /**
     * 加入圈子
     *
     * @param password
     */
    private void joinGroup(String password, int type) {
        // The request only carries groupId and password. The type parameter hides the field of the
        // same name and decides only what happens after a successful response.
        subscribe(StringRequest.getInstance().groupRequest(groupId, password), new HttpSubscriber<FriendScoreResponse>(this) {
            @Override
            public void onNext(FriendScoreResponse friendScoreResponse) {
                // bool_result is compared with the string "true", so any other value, including
                // null, counts as a failed application.
                if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                    // Mode 0 (approval needed, no password) swaps the join button for the waiting
                    // text without fetching again.
                    if (type == 0) {
                        mIvJoin.setVisibility(View.GONE);
                        mTvJoinWait.setVisibility(View.VISIBLE);
                        ToastUtils.toastShort("等待群主审核");
                    } else if (type == 1) {
                        if (groupBean.audit) {
                            ToastUtils.toastShort("等待群主审核");
                        } else {
                            ToastUtils.toastShort("已加入溜达圈");
                        }

                        // Mode 1 always came from the password dialog, so mDialog is set here and
                        // gets dismissed.
                        mDialog.dismiss();
                        refreshData();
                        // Posts "joinGroup" to subscribers of the JOIN_GROUP tag.
                        EventBus.getDefault().post("joinGroup", "JOIN_GROUP");
                    } else if (type == 2) {
                        ToastUtils.toastShort("已加入溜达圈");
                        refreshData();
                        EventBus.getDefault().post("joinGroup", "JOIN_GROUP");
                    }
                } else {
                    ToastUtils.toastShort("申请失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("申请失败，请稍后重试");
            }
        });
    }

    /**
     * 退出圈子
     */
    private void exitGroup() {
        // Can only be reached from the popup menu, and uses the groupid of the last loaded group.
        subscribe(StringRequest.getInstance().groupExit(groupBean.groupid), new HttpSubscriber<FriendScoreResponse>(this) {
            @Override
            public void onNext(FriendScoreResponse friendScoreResponse) {
                // A null response or body shows nothing and leaves the popup open.
                if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {
                    if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                        mPopupWindow.dismiss();
                        isShow = false;
                        ToastUtils.toastShort("退出成功！");
                        // On success, listeners of EXIT_GROUP_HOME are told, and the page reloads
                        // to show the non-member state.
                        EventBus.getDefault().post("exitGroup", "EXIT_GROUP_HOME");
                        refreshData();
                    } else {
                        // Shows the server's sub_msg when it is present; otherwise a generic
                        // failure message.
                        if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                            ToastUtils.toastShort("退出失败！");
                        } else {
                            ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("退出失败，请稍后重试~");
            }
        });
    }

    private void refreshData() {
        // Returns while a request is in flight, so a pull-to-refresh or an event during loading
        // fetches nothing.
        if (isLoading) {
            return;
        }

        // Puts the list back to its start-up state, just the placeholder at index 0, before page 1
        // is fetched again.
        mRecyclerView.removeAllViews();
        mList.clear();
        GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean bean
                = new GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean();
        mList.add(bean);
        mAdapter.notifyDataSetChanged();

        pageNum = 1;
        // type goes back to 1 even when the screen was opened with back=true.
        type = 1;
        mProgressFlag.setVisibility(View.GONE);
        // These areas are hidden again until the new response decides which of them apply.
        mLlSetting.setVisibility(View.GONE);
        mLlJoin.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.GONE);
        mLoadingFv.setProgressShown(true);

        getData();
    }

    //踢人后刷新页面
    @Subscriber(tag = "KICK_OUT")
    public void updateUsers(String userIds) {
        // The posted user ids are not used; any KICK_OUT event reloads the whole page.
        refreshData();
    }

    /**
     * Reloads the page for any apply_circle event; the int argument is ignored.
     */
    @Subscriber(tag = "apply_circle")
    public void updateFromShenhe(int type) {
        refreshData();
    }

    /**
     * Reloads the page after the UPDATE_GROUP event; the source string is ignored.
     */
    @Subscriber(tag = "UPDATE_GROUP")
    public void updateFromUpdateGroup(String from) {
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; request code 99 carries a serializable "friends" list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> friends =
                            (List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean>) data.getExtras().getSerializable("friends");

                    // Joins the friend ids with commas: ids a, b and c give "a,b,c". An empty or
                    // missing list sends an empty string.
                    String targetuserid = "";
                    if (friends != null && friends.size() > 0) {
                        for (int i = 0; i < friends.size(); i++) {
                            if (TextUtils.isEmpty(targetuserid)) {
                                targetuserid = friends.get(i).id;
                            } else {
                                targetuserid = targetuserid + "," + friends.get(i).id;
                            }
                        }
                    }

                    // This call has no onError override here, so request failures go to
                    // HttpSubscriber's own handling.
                    subscribe(StringRequest.getInstance().addFriendToGroup(groupBean.groupid, targetuserid, "1")
                            , new HttpSubscriber<GroupHomeInfoResponse>() {
                        @Override
                        public void onNext(GroupHomeInfoResponse updategroupResponse) {
                            if (updategroupResponse != null && updategroupResponse.bool_result_response != null) {
                                // Here bool_result is a boolean field of GroupHomeInfoResponse. On
                                // success the page reloads and INVITE_FRIEND_SUCCESS is posted.
                                if (updategroupResponse.bool_result_response.bool_result) {
                                    ToastUtils.toastShort("邀请成功");
                                    EventBus.getDefault().post("invitefriend", "INVITE_FRIEND_SUCCESS");
                                    refreshData();
                                } else {
                                    ToastUtils.toastShort("邀请失败，请稍后重试");
                                }
                            } else {
                                ToastUtils.toastShort("邀请失败，请稍后重试");
                            }
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    }


}
