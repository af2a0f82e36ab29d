/*
 * Runs the friend-circle screen, which has two lists: a paged weekly ranking list, and a
 * dynamic-wall list that shows one post followed by its comments. initData reads cached user
 * values, wires both adapters and the listeners, then starts the notice, invite-reward and rank
 * requests. getData appends each rank page to mListBeen; on page 1 it also builds the wall post
 * row and calls getComment to append the comments. Event-bus handlers either change the shared
 * lists in place (praise, reward) or call update or updateDynamic to refetch from page 1. The two
 * scroll listeners share the isScroll and isScroll2 flags to grow and shrink the al_test and
 * al_test2 frames.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.tordero.grj.sosoliuda.model.bean.DaShangMaxResponse;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.GiveRewardUserBean;
import com.tordero.grj.sosoliuda.model.bean.RankBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.DynamicAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.RankAdapter1;
import com.tordero.grj.sosoliuda.ui.base.SosoFragment;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.PraisePopWindow;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 朋友圈
 *
 */

public class FriendCircleFragmentNew1 extends SosoFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.refresh_view_dynamic)
    SwipeRefreshLayout refresh_view_dynamic;
    @BindView(R.id.recyclerView_dynamic)
    RecyclerView mRecyclerViewDynamic;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.tv_invite_gold)
    TextView mTvInviteGold;
    @BindView(R.id.rl_friend_invite)
    AutoLinearLayout mRlFriendInvite;
    @BindView(R.id.iv_qr_scanner)
    ImageView iv_qr_scanner;
    @BindView(R.id.iv_invite)
    ImageView iv_invite;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.al_to_dynamic_list)
    AutoLinearLayout al_to_dynamic_list;
    @BindView(R.id.qjm_iv)
    ImageView mQjmIv;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.fl_notice)
    FrameLayout mFlNotice;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_add_comment)
    ImageView iv_add_comment;
    @BindView(R.id.total_num_tv)
    TextView mTvTotalNum;
    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.al_test)
    FrameLayout al_test;
    @BindView(R.id.al_test2)
    FrameLayout al_test2;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.al_no_dynamic)
    AutoLinearLayout al_no_dynamic;


    /**
     * mAdapter renders mListBeen and mDynamicAdapter renders mListDynamic; both lists are changed
     * in place and then the adapters are notified.
     */
    private RankAdapter1 mAdapter;
    private DynamicAdapter mDynamicAdapter;
    /**
     * pageNum is the 1-based rank page to request next; the scroll listener raises it before a
     * request and onError lowers it again.
     */
    private int pageNum = 1;
    /**
     * commentPageNum is never changed in the shown code, so getComment always asks for page 1.
     */
    private int commentPageNum = 1;
    /**
     * totalPage is computed only from page-1 responses and caps how far scrolling can page.
     */
    private int totalPage;//总页数
    private int commentTotalPage;//总页数
    /**
     * isLoading is true while a getData request is in flight, so reaching the list end again does
     * not start a second page request.
     */
    private boolean isLoading; // 是否正在加载？
    private List<RankBean> mListBeen;
    /**
     * The first element is the wall post converted to a comment row; the post's comments are
     * appended after it.
     */
    private List<DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean> mListDynamic;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManagerDynamic;

    /**
     * dynamicInfo receives the wall post's share fields in getData; until then dynamic_id is empty
     * and the share button does nothing.
     */
    private DynamicInfo dynamicInfo;

    /**
     * mUserHead holds up to three recent-group avatars joined by commas; update and updateDynamic
     * replace it so a page-1 reload does not append to the old string.
     */
    private StringBuilder mUserHead = new StringBuilder();
    private PopupWindow mPopupWindow;
    /**
     * isShow mirrors whether mPopupWindow is showing, so the more button can toggle it.
     */
    private boolean isShow;
    private String mUserId;
    private String mUserName;
    private String mUserSex;
    private String mUserAvatar;
    private boolean isReward;
    private String mNoticeId;
    /**
     * isNotice remembers whether the user collapsed the notice via its title, so a refreshed
     * notice respects that choice.
     */
    private boolean isNotice = true;
    private boolean isNeed = true;

    /**
     * circleNum is the pending-circle count drawn as a badge inside the popup each time
     * initPopupWindow rebuilds it.
     */
    private int circleNum = 0;
    private int priseType;
    /**
     * dynamicWallBean is the wall post from the latest page-1 response, or null when there is
     * none; getComment, the praise popup and updateShowPeople all read it.
     */
    FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamicWallBean;
    private int mRecyclerViewDynamicMaxHeight;
    private int mRecyclerViewMaxHeight;
    private int mAlTestMax;

    @Override
    protected int getContentViewId() {
        // Layout inflated by the base fragment before the @BindView fields can be used.
        return R.layout.fragment_friend_circle1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mLoadingFv.setProgressShown(true);
        // The comment box is made unfocusable so a tap reaches onClick and opens the publish
        // dialog instead of the keyboard.
        mEtComment.setFocusable(false);
        mEtComment.setFocusableInTouchMode(false);

        // These cache keys are written elsewhere; any of them may be null here, and mUserId is
        // later compared with equals in updateShowPeople.
        mUserId = SosoliudaApp.getACache().getAsString("user_id");
        mUserAvatar = SosoliudaApp.getACache().getAsString("user_avatar");
        mUserSex = SosoliudaApp.getACache().getAsString("user_sex");
        mUserName = SosoliudaApp.getACache().getAsString("user_name");
        // mNoticeId is the id of a notice already shown; getNoticeContent hides a notice whose id
        // matches it.
        mNoticeId = SosoliudaApp.getACache().getAsString("notice_id");

        dynamicInfo = new DynamicInfo();

        mListDynamic = new ArrayList<>();
        mListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerDynamic = new LinearLayoutManager(getActivity());
        // stackFromEnd anchors the dynamic list to its bottom, so the latest comments are visible
        // first.
        mLinearLayoutManagerDynamic.setStackFromEnd(true);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerViewDynamic.setLayoutManager(mLinearLayoutManagerDynamic);
        // The adapters receive the same list objects that later code clears and fills, so those
        // lists must never be replaced, only mutated.
        mAdapter = new RankAdapter1(getActivity(), mListBeen);
        mDynamicAdapter = new DynamicAdapter(getActivity(), mListDynamic);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerViewDynamic.setAdapter(mDynamicAdapter);

        // The popup is built here because iv_more's click handler assumes mPopupWindow is
        // non-null.
        initPopupWindow();

        ((MainActivity) getActivity()).setTebNum();

        // The refresh and scroll listeners are installed before the first request so a refresh or
        // scroll during loading is already handled.
        updateData();
        updateDataDynamic();
        // getData runs with pageNum still 1, so this first response also sets totalPage and builds
        // the wall post.
        getData();
        getInvateMaxNum();
        getNoticeContent();

        mEtComment.setOnClickListener(this);
        iv_add_comment.setOnClickListener(this);
        mRlFriendInvite.setOnClickListener(this);
        iv_qr_scanner.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_notice_title.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_invite.setOnClickListener(this);
    }

    /**
     * 获取最新公告
     */
    private void getNoticeContent() {
        // Fetches the current notice-board entry and sets the visibility of the notice title and
        // text from its id and from isNotice.
        subscribe(StringRequest.getInstance().getNoticeDetail(), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // Every nested level is null-checked; a missing or empty message hides both the
                // title and the text.
                if (dynamicResponseBean != null && dynamicResponseBean.get_notice_board_info != null && dynamicResponseBean.get_notice_board_info.notice_board_info != null &&
                        !TextUtils.isEmpty(dynamicResponseBean.get_notice_board_info.notice_board_info.message)) {
                    tv_notice_title.setVisibility(View.VISIBLE);
                    // A notice whose id equals the cached mNoticeId has been seen before: its text
                    // is set but stays hidden, and the visible title lets the user expand it.
                    if (!TextUtils.isEmpty(mNoticeId) && mNoticeId.equals(dynamicResponseBean.get_notice_board_info.notice_board_info.id)) {//不展示
                        if (mNoticeId.equals(dynamicResponseBean.get_notice_board_info.notice_board_info.id)) {
                            mTvNotice.setVisibility(View.GONE);
                            mTvNotice.setText(dynamicResponseBean.get_notice_board_info.notice_board_info.message);
                        }
                    } else {
                        // A new notice follows the user's last choice from the title toggle.
                        if (isNotice)
                            mTvNotice.setVisibility(View.VISIBLE);
                        else
                            mTvNotice.setVisibility(View.GONE);
                        mTvNotice.setText(dynamicResponseBean.get_notice_board_info.notice_board_info.message);

                        // Only the cache is updated here; the mNoticeId field keeps the value read
                        // in initData, so later refreshes in this fragment instance compare
                        // against that earlier id.
                        SosoliudaApp.getACache().put("notice_id", dynamicResponseBean.get_notice_board_info.notice_board_info.id);
                    }

                } else {
                    mTvNotice.setText("暂无公告");
                    mTvNotice.setVisibility(View.GONE);
                    tv_notice_title.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tv_notice_title.setVisibility(View.GONE);
                mTvNotice.setText("暂无公告");
                mTvNotice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取最大打赏金额
     */
    private void getInvateMaxNum() {
        // Requests the "invite" reward setting and shows it as "+value" on the invite row, falling
        // back to "+2".
        subscribe(StringRequest.getInstance().getDaShangSetting("invite"), new HttpSubscriber<DaShangMaxResponse>() {
            @Override
            public void onNext(DaShangMaxResponse daShangMaxResponse) {
                if (daShangMaxResponse != null) {

                    // Once the response is non-null, sys_settings_response and syssettingsmodel
                    // are dereferenced without checks.
                    String setvalue = daShangMaxResponse.sys_settings_response.syssettingsmodel.setvalue;
                    // An empty setting is treated as 2 and is still cached under invite_max.
                    if (TextUtils.isEmpty(setvalue))//为空也设置最大量
                        setvalue = "2";
                    SosoliudaApp.getACache().put("invite_max", setvalue);
                    mTvInviteGold.setText("+" + setvalue);
                } else {
                    mTvInviteGold.setText("+2");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvInviteGold.setText("+2");
            }
        });
    }

    /**
     * Estimates the rank list's scroll offset as position times the height of the first visible
     * item minus that item's top. For example, position 3, height 200 and top -50 give 650. The
     * result is exact only when every item above has that same height, and it needs at least one
     * laid-out item.
     */
    public int getScollYDistance() {
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 加载更多
     */
    private void updateData() {

        // 下拉刷新
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on the rank list reloads everything from page 1 and posts -1 under the
                // tag "mian_changed".
                update();
                //回传
                EventBus.getDefault().post(-1, "mian_changed");
            }
        });


        // While the rank list scrolls, al_test shrinks as the content moves up and grows back as
        // it moves down.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("onScrolled1", "dx:" + dx + ",dy:" + dy + ",c:" + mRecyclerView.canScrollVertically(-1) + ",loading_fv:" + mLoadingFv.getHeight());

                // isScroll is 1 only after the rank list's own scroll state changed, so frame
                // resizing follows whichever list the user last touched.
                if (isScroll == 1) {
                    // al_test2 is reset to height 0 with weight 1, so it falls back to sharing
                    // leftover space by weight.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    al_test2.setLayoutParams(params2);

                    // Once the rank list is at its top, al_test returns to the weighted layout
                    // instead of a fixed height.
                    if (!mRecyclerView.canScrollVertically(-1)) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                        al_test.setLayoutParams(params);
                    } else {
                        // isScroll2 locks the gesture's direction: 0 is undecided, 1 is shrinking
                        // and 2 is growing. It resets to 0 on every scroll-state change, so the
                        // opposite direction is ignored until then.
                        if (dy > 0 && (isScroll2 == 0 || isScroll2 == 1)) {
                            isScroll2 = 1;
                            if (al_test.getHeight() > 0) {
                                //向上
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Shrinks by dy and clamps at 0; for example, height 300 with
                                    // dy 40 gives 260, and dy 400 gives 0.
                                    if (al_test.getHeight() > dy)
                                        params.height = al_test.getHeight() - dy;
                                    else
                                        params.height = 0;
                                    al_test.setLayoutParams(params);
                            }

                        } else if (dy < 0 && (isScroll2 == 0 || isScroll2 == 2)) {
                            isScroll2 = 2;
                            //向下
                            int remainingHeight = mLoadingFv.getHeight() / 2 - al_test.getHeight();
                            if (remainingHeight < -dy) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                                al_test.setLayoutParams(params);

                            } else {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.height = al_test.getHeight() - dy;
                                al_test.setLayoutParams(params);
                            }

                        }
                    }

                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScroll = 1;
                isScroll2 = 0;
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // lastVisible + 1 equal to the item count means the final rank item is on screen,
                // which is the paging trigger.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    // 判断是否正在加载中，不重复加载数据
                    if (!isLoading) {
                        // Outstanding subscriptions are cancelled before the next page is
                        // requested.
                        unSubscribes(); // 取消订阅
                        // pageNum is raised even when no page remains; with totalPage 3, repeated
                        // end hits move it to 4, then 5, each time only showing the toast.
                        pageNum += 1;

                        if (pageNum <= totalPage) {
                            mProgressFlag.setVisibility(View.VISIBLE);
                            getData();
                        } else {
                            ToastUtils.toastShort("没有数据了~");
                        }
                    }
                }

            }
        });


    }

    /**
     * 加载更多
     */
    private void updateDataDynamic() {

        // 下拉刷新
        refresh_view_dynamic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the dynamic list performs the same full reload and event post as the
                // rank list.
                update();
                //回传
                EventBus.getDefault().post(-1, "mian_changed");
            }
        });


        // Mirror of the rank-list listener for al_test2. Because this list is anchored to the
        // bottom, the edge checks and the signs of dy are reversed.
        mRecyclerViewDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("onScrolled", "dx:" + dx + ",dy:" + dy + ",c:" + mRecyclerViewDynamic.canScrollVertically(1));
                // isScroll is 2 only after this list's own scroll state changed; al_test goes back
                // to weight 1 while al_test2 is adjusted.
                if (isScroll == 2) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    al_test.setLayoutParams(params2);

                    // canScrollVertically(1) is false at the bottom, which is where this list
                    // rests, so al_test2 returns to weight 1 there.
                    if (!mRecyclerViewDynamic.canScrollVertically(1)) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                        al_test2.setLayoutParams(params);
                    } else {
                        if (dy < 0 && (isScroll2 == 0 || isScroll2 == 1)) {
                            isScroll2 = 1;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            if (al_test2.getHeight() > 0) {
                                // Shrinks al_test2 by the upward step and clamps at 0; height 300
                                // with dy -40 gives 260.
                                if (al_test2.getHeight() > -dy)
                                    params.height = al_test2.getHeight() + dy;
                                else
                                    params.height = 0;
                                al_test2.setLayoutParams(params);
                            }

                        } else if (dy > 0 && (isScroll2 == 0 || isScroll2 == 2)) {
                            isScroll2 = 2;
                            // Same half-of-mLoadingFv limit as the rank list; when dy exceeds the
                            // remaining room, al_test2 goes back to weight 1 instead of growing.
                            int remainingHeight = mLoadingFv.getHeight() / 2 - al_test2.getHeight();
                            if (remainingHeight < dy) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                                al_test2.setLayoutParams(params);

                            } else {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.height = al_test2.getHeight() + dy;
                                al_test2.setLayoutParams(params);
                            }

                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This list takes control of frame resizing and resets the direction lock; it does
                // no paging.
                isScroll = 2;
                isScroll2 = 0;


                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 1) {
                }

            }
        });

    }

    /**
     * Animates the target's translationY to distance over 500 ms. When the animation ends, both
     * frames are reset to height 0 with weight 1.
     */
    public void setAnimator(Object target, int distance) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", distance);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restoring weight 1 on both frames lets the parent LinearLayout split the
                // leftover space between them again.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                al_test.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                al_test2.setLayoutParams(params2);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    //evenBus===================================================
    @Subscriber(tag = "publish_dynamic_topical_success")
    public void updateWhenDynamcPublish(String data) {
        // Publishing, deleting and praising posts, and binding a phone, all trigger a full reload
        // from page 1.
        update();
    }

    @Subscriber(tag = "delete_my_topical_success")
    public void updateWhenDynamcDelete(String data) {
        update();
    }

    @Subscriber(tag = "praise_success_dynamic_detail")
    private void updateWhenDetailPraise(String data) {
        update();
    }

    @Subscriber(tag = "praise_success_dynamic_list")
    private void updateWhenListPraise(String data) {
        update();
    }

    @Subscriber(tag = "BIND_PHONE")
    private void updateFromBind(String data) {
        update();
    }

    // {pos 集合的下标}    {iszan  1赞了，其他取消赞}  {mid 用户id}  {praiseid}
    @Subscriber(tag = "FriendCircleFragment2")
    public void setupdate_zan(String s) {
        // The payload is pos_iszan_friendId_praiseid; for example, "2_1_u9_17" marks friend u9 in
        // rank item 2 as praised with praise id 17. Fewer than four parts, or a non-numeric pos or
        // praiseid, makes this handler throw.
        String[] split = s.split("_");
        int pos = Integer.parseInt(split[0]);
        String iszan = split[1];
        String mid = split[2];
        String praiseid = split[3];
        List<SingleBean> list = mListBeen.get(pos).getSingleBeanList();
        // i advances only when there is no match, and the loop breaks on the first match, so only
        // one friend entry changes.
        for (int i = 0; i < list.size(); ) {
            if (mid.equals(list.get(i).getFriendId())) {
                // "1" means praised: praising is disabled, the count rises and the server praise
                // id is kept. Any other value reverses this and stores praise id 0.
                if ("1".equals(iszan)) {// 赞了
                    mListBeen.get(pos).getSingleBeanList().get(i).cangivepraise = false;
                    mListBeen.get(pos).getSingleBeanList().get(i).givepraiseuserscount++;
                    mListBeen.get(pos).getSingleBeanList().get(i).praiseid = Integer.parseInt(praiseid);
                } else {// 取消赞了
                    mListBeen.get(pos).getSingleBeanList().get(i).cangivepraise = true;
                    mListBeen.get(pos).getSingleBeanList().get(i).givepraiseuserscount--;
                    mListBeen.get(pos).getSingleBeanList().get(i).praiseid = 0;
                }
                mAdapter.notifyDataSetChanged();
                break;
            } else {
                i++;
            }
        }
    }
    //evenBus===================================================

    /**
     * 刷新
     */
    public void update() {
        // Cancels pending requests, empties both lists and notifies both adapters before the
        // reload, so no old rows stay visible while page 1 loads.
        unSubscribes(); // 取消订阅
        mRecyclerView.removeAllViews();
        mRecyclerViewDynamic.removeAllViews();
        mListDynamic.clear();
        mDynamicAdapter.notifyDataSetChanged();
        pageNum = 1;
        mUserHead = new StringBuilder();
        mLoadingFv.setProgressShown(true);
        mListBeen.clear();
        mAdapter.notifyDataSetChanged();
        // The notice is refetched here but the invite reward is not.
        getNoticeContent();

        getData();
    }

    /**
     * 刷新
     */
    public void updateDynamic() {
        // This clears the dynamic rows and the rank list and refetches from page 1, since getData
        // rebuilds the dynamic rows only while pageNum is 1.
        unSubscribes(); // 取消订阅
        // Unlike update, this reload does not refetch the notice.
        mRecyclerViewDynamic.removeAllViews();
        mLoadingFv.setProgressShown(true);
        mListDynamic.clear();
        mDynamicAdapter.notifyDataSetChanged();
        mListBeen.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        mUserHead = new StringBuilder();
        getData();
    }

    /**
     * 设置滚动 奖励 点赞后所用
     */
    @Subscriber(tag = "FriendCircleFragment")
    public void setupdate(String s) {
        // The payload is source_ids. FriendActivity as source is ignored, DayRankAcitivity1 and
        // FriendRankActivity mean rank item 0, and any other source must be a numeric index. For
        // example, "3_u1,u2" marks friends u1 and u2 in item 3 as rewarded.
        int pos = 0;
        String[] split = s.split("_");
        if (split[0].equals(FriendActivity.class.getSimpleName())) {
            return;
        } else if (split[0].equals(DayRankAcitivity1.class.getSimpleName()) || split[0].equals(FriendRankActivity.class.getSimpleName())) {
            pos = 0;
        } else {
            pos = Integer.parseInt(split[0]);
        }
        String[] ids = split[1].split(",");
        List<SingleBean> list = mListBeen.get(pos).getSingleBeanList();
        for (int j = 0; j < ids.length; j++) {
            // Clearing isSelect on the rank item deselects it once the reward is applied.
            mListBeen.get(pos).isSelect = false;
            for (int i = 0; i < list.size(); ) {
                if (ids[j].equals(list.get(i).getFriendId())) {
                    // The current user, read from the cache, is added at the front of the
                    // rewarders only if not already there. This keeps giverewarduserscount from
                    // counting the same user twice.
                    list.get(i).isgiverewarded = true;
                    GiveRewardUserBean giveRewardUserBean = new GiveRewardUserBean();
                    giveRewardUserBean.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                    giveRewardUserBean.giveuserid = SosoliudaApp.getACache().getAsString("user_id");
                    giveRewardUserBean.sex = SosoliudaApp.getACache().getAsString("user_sex");
                    if (list.get(i).mGiveRewardUserBeen == null)
                        list.get(i).mGiveRewardUserBeen = new ArrayList<>();
                    //判断打赏用户里面是否已经有自己
                    boolean isReward = false;
                    for (int k = 0; k < list.get(i).mGiveRewardUserBeen.size(); k++) {
                        if (list.get(i).mGiveRewardUserBeen.get(k).giveuserid.equals(giveRewardUserBean.giveuserid))
                            isReward = true;
                    }
                    if (!isReward) {
                        list.get(i).giverewarduserscount += 1;
                        list.get(i).mGiveRewardUserBeen.add(0, giveRewardUserBean);
                    }


                    break;
                } else {
                    i++;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * isScroll holds 0 before any scroll, 1 after the rank list changed state and 2 after the
     * dynamic list did; isScroll2 is the direction lock described in the scroll listeners.
     */
    private int isScroll;
    private int isScroll2;


    private void getData() {

        // isLoading stays true until onNext or onError clears it, blocking scroll-triggered paging
        // meanwhile.
        isLoading = true;
        subscribe(StringRequest.getInstance().getRankListAll(pageNum + "", "0"), new HttpSubscriber<FriendTotalRankResponse>() {
            @Override
            public void onNext(FriendTotalRankResponse friendsRankResponse) {
                mRefreshView.setRefreshing(false); // 下拉刷新 关闭
                refresh_view_dynamic.setRefreshing(false);
                isLoading = false;
                // If the bound field was cleared, the loading view is looked up again from
                // rootView before use.
                if (mLoadingFv == null) {
                    mLoadingFv = (LoadingFrameView) rootView.findViewById(R.id.loading_fv);
                }
                mProgressFlag.setVisibility(View.GONE);

                if (friendsRankResponse != null) {
                    // On page 1 the total page count assumes 5 items per page: 12 items give 3
                    // pages, 10 give 2, and 0 gives 1. A negative count leaves totalPage
                    // unchanged, and a non-numeric totalitem throws.
                    if (pageNum == 1) {
                        String total = friendsRankResponse.get_ranklist_list_response.totalitem.trim();
                        int totalNum = Integer.valueOf(total);
                        int num = totalNum / 5;
                        if (totalNum > 0 && totalNum % 5 == 0) {
                            totalPage = num;
                        } else if (totalNum == 0) {
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 5 != 0) {
                            totalPage = num + 1;
                        }
                        // At most the first three recent-group avatars are joined with commas; an
                        // empty list adds nothing.
                        if (friendsRankResponse.get_ranklist_list_response.recentlyjoinedgroups != null && friendsRankResponse.get_ranklist_list_response.recentlyjoinedgroups.recentlyjoinedgroup != null) {
                            List<FriendTotalRankResponse.GetRanklistListResponseBean.RecentlyJoinedGroupsBean.RecentlyJoinedGroupBean> recentlyJoinedGroupBeen = friendsRankResponse.get_ranklist_list_response.recentlyjoinedgroups.recentlyjoinedgroup;
                            if (recentlyJoinedGroupBeen.size() <= 0)
                                mUserHead.append("");
                            if (recentlyJoinedGroupBeen.size() == 1)
                                mUserHead.append(recentlyJoinedGroupBeen.get(0).avatar);
                            if (recentlyJoinedGroupBeen.size() == 2)
                                mUserHead.append(recentlyJoinedGroupBeen.get(0).avatar + ",").append(recentlyJoinedGroupBeen.get(1).avatar);
                            if (recentlyJoinedGroupBeen.size() >= 3)
                                mUserHead.append(recentlyJoinedGroupBeen.get(0).avatar + ",").append(recentlyJoinedGroupBeen.get(1).avatar + ",").append(recentlyJoinedGroupBeen.get(2).avatar);
                        }

                        dynamicWallBean = friendsRankResponse.get_ranklist_list_response.dynamic_wall;
                        // With no wall post, the empty-wall panel replaces al_test, and
                        // dynamicInfo and mListDynamic stay as they are.
                        if (dynamicWallBean == null) {
                            al_no_dynamic.setVisibility(View.VISIBLE);
                            al_test.setVisibility(View.GONE);
                        }else{
                            al_no_dynamic.setVisibility(View.GONE);
                            al_test.setVisibility(View.VISIBLE);

                            // The server time is in seconds; multiplying by 1000L does the math in
                            // long milliseconds so it does not overflow.
                            dynamicInfo.dynamic_date = DateUtil.getDateToString(dynamicWallBean.timestamp_create_time * 1000L, "yyyy-MM-dd");
                            dynamicInfo.dynamic_name = dynamicWallBean.real_name + "的动态";
                            dynamicInfo.dynamic_id = dynamicWallBean.id;
                            // Share text longer than 100 characters is cut to its first 100
                            // followed by "...".
                            if (!TextUtils.isEmpty(dynamicWallBean.detail) && dynamicWallBean.detail.length() > 100) {
                                dynamicInfo.dynamic_content = dynamicWallBean.detail.substring(0, 100) + "...";
                            } else {
                                dynamicInfo.dynamic_content = dynamicWallBean.detail;
                            }
                            dynamicInfo.dynamic_bgImage = dynamicWallBean.image_urls;

                            // The wall post is recast as a CommentBean so the dynamic adapter can
                            // render it as the first row. Its praise_info_list is the same object
                            // as dynamicWallBean's, so updateShowPeople's edits appear here.
                            DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean commentBean = new DynamicResponseBean.GetCommentsResponseBean.CommentsListBean.CommentBean();
                            commentBean.praise_info_list = dynamicWallBean.praise_info_list;
                            commentBean.author_avatar = dynamicWallBean.avatar;
                            commentBean.author_sex = dynamicWallBean.sex;
                            commentBean.author_name = dynamicWallBean.real_name;
                            commentBean.author_timestamp_create_time = dynamicWallBean.timestamp_create_time;
                            commentBean.author_image_urls = dynamicWallBean.image_urls;
                            commentBean.author_default_pic = dynamicWallBean.default_pic;
                            commentBean.author_detail = dynamicWallBean.detail;
                            commentBean.author_topical_type = dynamicWallBean.topical_type;
                            commentBean.tkid = dynamicWallBean.tkid;
                            commentBean.id = dynamicWallBean.id;
                            mListDynamic.add(commentBean);
                            // getComment reads dynamicWallBean.id, so it must run after the
                            // assignment above; its comments are appended after this row.
                            getComment();
                        }

                    }
                    // 显示内容布局
                    mLoadingFv.setContainerShown(true, 1000);

                    // RanklistList and its ranklist are dereferenced without null checks.
                    List<FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean> ranklist = friendsRankResponse.get_ranklist_list_response.RanklistList.ranklist;

                    for (int i = 0; i < ranklist.size(); i++) {
                        RankBean rankBean = new RankBean();
                        rankBean.myMobile = ranklist.get(i).mobile;
                        rankBean.praiseCount = ranklist.get(i).givepraiseuserscount;

                        //动态
                        rankBean.dynamic_wall = friendsRankResponse.get_ranklist_list_response.dynamic_wall;

                        List<SingleBean> singleBeanList = new ArrayList<>();
                        // An item without rankings is still added, but with an empty friend list
                        // and without date, name or step fields.
                        if (ranklist.get(i).rankings != null && ranklist.get(i).rankings.ranking != null) {
                            String currentWeek = DateUtil.getCurrentWeekFri(ranklist.get(i).createtime);
                            // circlePath captures mUserHead as it stands now; on later pages this
                            // is the string built on page 1.
                            rankBean.circlePath = mUserHead.toString();
                            rankBean.setDate(currentWeek);
                            rankBean.setWeek(ranklist.get(i).createtime);

                            FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean ranklistBean = ranklist.get(i);
                            rankBean.setHeadPath(ranklistBean.avatar);
                            rankBean.setRankNum(ranklistBean.rankingtop);
                            rankBean.setName(ranklistBean.realname);
                            rankBean.setSteps(ranklistBean.stepcount);
                            rankBean.setSex(ranklistBean.sex);
                            rankBean.setMobile(ranklistBean.mobile);
                            rankBean.ranklistid = ranklistBean.ranklistid;

                            List<FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean.RankingsBean.RankingBean> ranking = ranklist.get(i).rankings.ranking;
                            if (ranking.size() > 0) {
                                for (int j = 0; j < ranking.size(); j++) {
                                    SingleBean singleBean = new SingleBean();
                                    singleBean.setsNum(ranking.get(j).top);
                                    singleBean.setsHeadPath(ranking.get(j).avatar);
                                    singleBean.setsName(ranking.get(j).realname);
                                    singleBean.setsSteps(ranking.get(j).stepcount);
                                    singleBean.setFriendId(ranking.get(j).userid);
                                    singleBean.setSex(ranking.get(j).sex);
                                    singleBean.praiseid = ranking.get(j).praiseid;
                                    singleBean.setMobile(ranking.get(j).mobile);
                                    singleBean.givepraiseuserscount = ranking.get(j).givepraiseuserscount;
                                    singleBean.giverewarduserscount = ranking.get(j).giverewarduserscount;
                                    singleBean.isgiverewarded = ranking.get(j).isgiverewarded;
                                    singleBean.cangivepraise = ranking.get(j).cangivepraise;
                                    singleBean.isfriend = ranking.get(j).isfriend;

                                    // 打赏的用户
                                    List<FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean.RankingsBean.RankingBean.GiverewardusersBean.GiverewarduserBean> giverewarduser = ranking.get(j).giverewardusers.giverewarduser;
                                    List<GiveRewardUserBean> giverewardusersbean = new ArrayList<>();
                                    if (giverewarduser.size() > 0) {
                                        for (int k = 0; k < giverewarduser.size(); k++) {
                                            GiveRewardUserBean bean = new GiveRewardUserBean();
                                            bean.sex = giverewarduser.get(k).sex;
                                            bean.giveuserid = giverewarduser.get(k).giveuserid;
                                            bean.avatar = giverewarduser.get(k).avatar;
                                            giverewardusersbean.add(bean);
                                        }
                                    }
                                    singleBean.mGiveRewardUserBeen = giverewardusersbean;
                                    singleBeanList.add(singleBean);
                                }
                            }

                            rankBean.setSingleBeanList(singleBeanList);
                            mListBeen.add(rankBean);
                        } else {
                            rankBean.setSingleBeanList(singleBeanList);
                            mListBeen.add(rankBean);
                        }
                    }



                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed page puts pageNum back, so the next end-of-list scroll asks for the
                // same page again; for example, page 3 failing leaves pageNum 2.
                super.onError(e);
                mRefreshView.setRefreshing(false); // 下拉刷新 关闭
                refresh_view_dynamic.setRefreshing(false);
                isLoading = false;
                mProgressFlag.setVisibility(View.GONE);
                if (pageNum > 1)
                    pageNum -= 1;
                // The full-screen error view appears only when nothing is listed yet; its retry
                // calls getData with the current pageNum.
                if (mAdapter == null || mAdapter.getItemCount() <= 0) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                }
            }
        });
    }

    //设置消息数
    private void setApplyCount(TextView textview, int num) {
        // Counts of 0 or less hide the badge, 1 to 9 show the digit, and 10 or more show "9+".
        if (num <= 0) {
            textview.setVisibility(View.GONE);
        } else if (num > 0 && num < 10) {
            textview.setVisibility(View.VISIBLE);
            textview.setText("" + num);
        } else {
            textview.setVisibility(View.VISIBLE);
            textview.setText("9+");
        }
    }

    /**
     * Stores the count for the popup badge, updates the header badge, then rebuilds the popup so
     * its badge shows the new count.
     */
    public void setNum(int num) {
        circleNum = num;
        if (num > 0) {
            mTvTotalNum.setVisibility(View.VISIBLE);
            mTvTotalNum.setText("" + num);
        } else {
            mTvTotalNum.setVisibility(View.GONE);
        }

        initPopupWindow();
    }

    /**
     * 创建群弹框
     */
    public void initPopupWindow(){
        // Each call inflates a new view and replaces mPopupWindow, so the click handlers always
        // dismiss the latest popup.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_group_home1, null);

        LinearLayout ll_my_circle = (LinearLayout) view.findViewById(R.id.ll_my_circle);
        LinearLayout ll_apply_circle = (LinearLayout) view.findViewById(R.id.ll_apply_circle);
        LinearLayout ll_find_friend = (LinearLayout) view.findViewById(R.id.ll_find_friend);
        LinearLayout ll_find_cirle = (LinearLayout) view.findViewById(R.id.ll_find_cirle);
        LinearLayout ll_create_group = (LinearLayout) view.findViewById(R.id.ll_create_group);
        TextView circle_num_tv = (TextView) view.findViewById(R.id.circle_num_tv);
        // The badge is sized 30 by 30 and given a right margin of 10, all through AutoUtils'
        // percent width scaling.
        LinearLayout.LayoutParams imgeViewParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(30));
        imgeViewParams.setMargins(0, 0, AutoUtils.getPercentWidthSize(10), 0);
        circle_num_tv.setLayoutParams(imgeViewParams);
        setApplyCount(circle_num_tv, circleNum);
        ll_my_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), MyCircleActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_apply_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), GroupVerifyActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_find_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), AddFriendActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_find_cirle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(getActivity(), CircleFindActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creating a group needs a loaded rank list, because the user's own mobile number
                // is read from item 0.
                if (mListBeen.size() < 1) {
                    ToastUtils.toastSingle("请检查网络");
                    mPopupWindow.dismiss();
                    isShow = false;
                } else {//绑定手机号
                    // With no mobile on record, the user is sent to phone binding, marked as
                    // coming from the group flow, instead of to group creation.
                    if(TextUtils.isEmpty(mListBeen.get(0).myMobile)){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("from_group", "fromgroup");
                        mBundle.putBoolean("hasMobile", false);
                        JumperUtils.JumpTo(getActivity(), BindingPhoneActivity.class, mBundle);
                    }
                    else{
                        Bundle bundle = new Bundle();
                        bundle.putString("isNew", "isnew");
                        JumperUtils.JumpTo(getActivity(), CreateDetailActivity.class, bundle);
                    }
                    // 创建群
                    mPopupWindow.dismiss();
                    isShow = false;
                }
            }
        });

        // A focusable popup with outside touch enabled and a background drawable closes when the
        // user taps outside it, which fires onDismiss.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps isShow false when the popup closes by an outside tap or by the back key,
                // not only through the toggle.
                isShow = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                UserDialog userDialog = new UserDialog(getActivity());
                // The dialog offers two post types; each passes a dynamic_style of "hongbao" or
                // "normal" to the publish screen and then closes the dialog.
                userDialog.showDynamicPublishDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       Bundle bundle = new Bundle();
                        switch (view.getId()) {
                            case R.id.tv_dynamic_hong_bao:
                                bundle.putString("dynamic_style","hongbao");
                                JumperUtils.JumpTo(getActivity(), DynamicPublishActivity.class, bundle);
                                userDialog.dismiss();
                                break;
                            case R.id.tv_dynamic_normal:
                                bundle.putString("dynamic_style","normal");
                                JumperUtils.JumpTo(getActivity(), DynamicPublishActivity.class, bundle);
                                userDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.iv_more:
                // Toggles the menu below iv_more using isShow rather than querying the popup.
                if (isShow) {
                    mPopupWindow.dismiss();
                    isShow = false;
                } else {
                    mPopupWindow.showAsDropDown(iv_more);
                    isShow = true;
                }
                break;
            case R.id.iv_share:
                // Sharing needs a loaded wall post; before the first page-1 response, or with no
                // post, dynamic_id is empty and nothing happens.
                if (dynamicInfo != null && !TextUtils.isEmpty(dynamicInfo.dynamic_id)) {
                    ShareUtil.shareFromDynamic(getActivity(), dynamicInfo);
                    getActivity().overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);

                }
                break;
            case R.id.iv_add_comment:
                 // The praise popup receives dynamicWallBean, which is null when the last page-1
                 // response had no wall post.
                 PraisePopWindow popWindow = new PraisePopWindow(getActivity(), iv_add_comment, "0", dynamicWallBean);
                popWindow.initPop();
                break;
            case R.id.iv_invite://邀请朋友
                ShareUtil.shareFromSet(getActivity());
                break;
            case R.id.rl_friend_invite:
                ShareUtil.shareFromSet(getActivity());
                break;
            case R.id.iv_qr_scanner:
                // Camera and storage permissions are both requested before the scanner opens; any
                // denial only shows a toast.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //扫二维码
                                JumperUtils.JumpTo(getActivity(), CaptureActivity.class);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.toastShort("您已禁止权限，需要重新开启");
                            }
                        });

                break;
            case R.id.tv_notice_title:
                // Toggles the notice text and records the choice in isNotice; a text that is
                // INVISIBLE matches neither branch and is left unchanged.
                int visibility = mTvNotice.getVisibility();
                if (View.VISIBLE == visibility) {
                    mTvNotice.setVisibility(View.GONE);
                    isNotice = false;
                } else if (View.GONE == visibility) {
                    mTvNotice.setVisibility(View.VISIBLE);
                    isNotice = true;
                }
                break;
            default:
                break;

        }
    }

    @Subscriber(tag = "praise_success_for_show_people")
    private void updateShowPeople(String commentStr) {
        // user_has_praise decides the direction. On praise, the list is capped at five: with five
        // entries the fifth is removed and the current user is inserted first, keeping five.
        if (dynamicWallBean.user_has_praise) {
            if (dynamicWallBean.praise_info_list.praise_info.size() >= 5)
                dynamicWallBean.praise_info_list.praise_info.remove(4);
            FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean.PraiseInfoListBean.PraiseInfoBean praiseInfoBean = new FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean.PraiseInfoListBean.PraiseInfoBean();
            praiseInfoBean.avatar = mUserAvatar;
            praiseInfoBean.sex = mUserSex;
            praiseInfoBean.give_userid = mUserId;
            dynamicWallBean.praise_info_list.praise_info.add(0, praiseInfoBean);

        } else {
            // On unpraise, entries whose give_userid equals the current user id are removed.
            for (int i = 0; i < dynamicWallBean.praise_info_list.praise_info.size(); i++) {
                if (mUserId.equals(dynamicWallBean.praise_info_list.praise_info.get(i).give_userid)) {
                    dynamicWallBean.praise_info_list.praise_info.remove(i);
                }
            }
        }

        // The dynamic adapter is refreshed because its first row shares this praise list object.
        mDynamicAdapter.notifyDataSetChanged();

    }

    @Subscriber(tag = "add_dynamic_comment_success")
    private void updateComment(String commentStr) {
        // A new comment reloads the rank page and the wall post with its comments from page 1.
        updateDynamic();
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mLinearLayoutManagerDynamic.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLinearLayoutManagerDynamic.findLastVisibleItemPosition();
        // A position at or above the first visible row, or below the last, uses
        // smoothScrollToPosition. A position already on screen is scrolled by its child's top to
        // bring it to the top edge. For example, with rows 2 to 6 visible, position 4 is child 2.
        // Visibility is always read from the dynamic list's layout manager, whatever list is
        // passed in.
        if (position <= firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 滚动到指定位置
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }


    private void getComment() {
        // Requests up to 100 comments for the wall post, oldest first, so appending them keeps
        // chronological order under the post row.
        subscribe(StringRequest.getInstance().getDynamicComment(dynamicWallBean.id, commentPageNum + "", "100", "asc"), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                if (dynamicResponseBean != null && dynamicResponseBean.get_Comments_response != null && dynamicResponseBean.get_Comments_response.Comments_list != null
                        && dynamicResponseBean.get_Comments_response.Comments_list.Comment != null && dynamicResponseBean.get_Comments_response.Comments_list.Comment.size() >= 1) {

                    mListDynamic.addAll(dynamicResponseBean.get_Comments_response.Comments_list.Comment);
                    // The target is the adapter's last position, which is the newest comment.
                    smoothMoveToPosition(mRecyclerViewDynamic, mDynamicAdapter.getItemCount() - 1);
                    // 设置动态内容显示
                    mDynamicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A comment failure switches the whole container to the error view, and its retry
                // reloads everything.
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        update();
                    }
                });
            }
        });
    }


}
