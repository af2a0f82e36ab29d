/*
 * Shows a paged list of total-ranking entries, each carrying a list of per-person rankings, and
 * keeps their praise and reward state in step with event-bus messages. initData sets up the action
 * bar and the adapter over mListBeen, registers the refresh and scroll listeners, then requests
 * page 1. getData's subscriber converts each response entry into a RankBean and appends it to that
 * shared list. Scrolling to the last row raises pageNum and loads more while pageNum stays within
 * totalPage, which is computed from the first page at five items per page. Pull-to-refresh resets
 * everything through update, and isLoading keeps a second page request from starting while one is
 * pending.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.GiveRewardUserBean;
import com.tordero.grj.sosoliuda.model.bean.RankBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.RankAdapter1;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TotalRankActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    /**
     * This is the same list instance the adapter was given. Code here changes it in place and then
     * calls notifyDataSetChanged, so it must not be reassigned after initData.
     */
    private List<RankBean> mListBeen;
    private RankAdapter1 mAdapter;
    /**
     * The page number is 1-based. The scroll listener raises it before checking totalPage, onError
     * lowers it again, and update resets it to 1.
     */
    private int pageNum = 1;
    /**
     * It is true from the start of getData until onNext or onError runs. While it is set, reaching
     * the bottom of the list starts no new request.
     */
    private boolean isLoading;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Its text is copied into circlePath on each ranked bean. update replaces it with an empty
     * builder.
     */
    private StringBuilder mUserHead = new StringBuilder();
    /**
     * It is set only when a page-1 response arrives. The scroll listener compares pageNum against
     * it to decide whether another request is made.
     */
    private int totalPage;
    private int circleNum = 0;
@BindView(R.id.action_bar)
ActionBar action_bar;

    @Override
    protected void initUI() {
        // The layout must contain all five ids that the binder looks up.
        setContentView(R.layout.activity_total_rank);
    }

    @Override
    protected void initData() {
        action_bar.addLeftTextView(R.string.total_rank,R.drawable.back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //网络加载时候的效果

        mLoadingFv.setProgressShown(true);
        // The adapter receives this exact list, so every later add or clear shows up once the
        // adapter is notified.
        mListBeen = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RankAdapter1(this,mListBeen);
        mRecyclerView.setAdapter(mAdapter);

        // The listeners are registered before the first request starts.
        updateData();
        getData();
    }

    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // update reloads from page 1. Afterwards -1 is posted under the tag "mian_changed"
                // for any subscriber listening on it.
                update();
                EventBus.getDefault().post(-1,"mian_changed");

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
                //判断是否滑动到最底部
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // The last visible index plus one equals the item count only when the final row is
                // on screen. For example, with 10 items the last visible index must be 9.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (!isLoading) {

                        // unSubscribes runs before every new request made here and in update.
                        unSubscribes();
                        // pageNum is raised before the check. Past totalPage, only the toast is
                        // shown and no request is made, and each further scroll to the end raises
                        // it again.
                        pageNum++;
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
     * The message has the form pos_iszan_mid_praiseid. For example, "2_1_77_305" marks friend 77
     * in entry 2 as praised, adds 1 to its count and stores praiseid 305. Any other iszan value
     * undoes the praise and resets praiseid to 0. pos must be a valid index into mListBeen.
     */
    @Subscriber(tag = "FriendCircleFragment2")
    public void setupdate_zan(String string) {
        String[] strings = string.split("_");
        int pos = Integer.parseInt(strings[0]);

        String iszan = strings[1];
        String mid = strings[2];

        String praiseid = strings[3];
        List<SingleBean> singleBeanList = mListBeen.get(pos).getSingleBeanList();
        for (int j = 0; j < singleBeanList.size(); j++) {
            // Only the first single bean whose friend id matches is changed, because the loop
            // breaks after that match.
            if (mid.equals(singleBeanList.get(j).getFriendId())) {
                //判断是取消赞还是点赞
                if ("1".equals(iszan)) {
                    mListBeen.get(pos).getSingleBeanList().get(j).cangivepraise = false;
                    mListBeen.get(pos).getSingleBeanList().get(j).givepraiseuserscount++;
                    mListBeen.get(pos).getSingleBeanList().get(j).praiseid=Integer.parseInt(praiseid);
                } else {
                    mListBeen.get(pos).getSingleBeanList().get(j).cangivepraise = true;
                    mListBeen.get(pos).getSingleBeanList().get(j).givepraiseuserscount--;
                    mListBeen.get(pos).getSingleBeanList().get(j).praiseid=0;
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Clearing the list and notifying the adapter before getData keeps old rows from showing while
     * page 1 loads.
     */
    public void update() {
        unSubscribes();
        mRecyclerView.removeAllViews();
        pageNum = 1;
        mUserHead = new StringBuilder();
        mLoadingFv.setProgressShown(true);
        mListBeen.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * The message has the form source_ids. source is an activity's simple name or a numeric
     * position, and ids is a comma-separated list of friend ids. Messages from FriendActivity are
     * ignored. DayRankAcitivity1 and FriendRankActivity both map to entry 0.
     */
    @Subscriber(tag = "FriendCircleFragment")
    public void setupdate(String str) {
        String[] strings = str.split("_");
        if (!strings[0].equals(FriendActivity.class.getSimpleName())) {
            //判断是否是日排行
            int pos;
            if (strings[0].equals(DayRankAcitivity1.class.getSimpleName()) || strings[0].equals(FriendRankActivity.class.getSimpleName())) {
                pos = 0;
            } else {
                pos = Integer.parseInt(strings[0]);


            }

            String[] strings1 = strings[1].split(",");
            List<SingleBean> singleBeanList = mListBeen.get(pos).getSingleBeanList();
            for (int i = 0; i < strings1.length; i++) {
                // The entry's isSelect flag is cleared once for each id, whether or not that id
                // matches a friend.
                mListBeen.get(pos).isSelect = false;
                for (int j = 0; j < singleBeanList.size(); j++) {
                    if (strings1[i].equals(singleBeanList.get(j).getFriendId())) {
                        singleBeanList.get(j).isgiverewarded = true;
                        GiveRewardUserBean mGiveRewardUserBean = new GiveRewardUserBean();
                        // The giver record is built from the current user's avatar, id and sex,
                        // all read from the app cache.
                        mGiveRewardUserBean.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                        mGiveRewardUserBean.giveuserid = SosoliudaApp.getACache().getAsString("user_id");
                        mGiveRewardUserBean.sex = SosoliudaApp.getACache().getAsString("user_sex");

                        if (singleBeanList.get(j).mGiveRewardUserBeen == null) {
                            singleBeanList.get(j).mGiveRewardUserBeen = new ArrayList<>();
                        }

                        //存入奖励人的id头像，如果该好友已经奖励过，不再存入
                        boolean isExit = false;
                        // This scans for a giver with the current user's id. For example, if
                        // givers already hold "12" and the current user is "12", only
                        // isgiverewarded changes: the count is not raised and no record is
                        // inserted.
                        for (int k = 0; k < singleBeanList.get(j).mGiveRewardUserBeen.size(); k++) {
                            if (singleBeanList.get(j).mGiveRewardUserBeen.get(k).giveuserid.equals(mGiveRewardUserBean.giveuserid)) {
                                isExit = true;
                            }
                        }
                        if (!isExit) {
                            singleBeanList.get(j).giverewarduserscount++;
                            // A new giver is inserted at the front of the list, so the latest
                            // giver comes first.
                            singleBeanList.get(j).mGiveRewardUserBeen.add(0, mGiveRewardUserBean);
                        }
                        break;
                    }
                }

            }

            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * isLoading is set before subscribing, so scroll events during the request start no second
     * load. The second request argument is always "0".
     */
    private void getData() {
        isLoading = true;
        subscribe(StringRequest.getInstance().getRankListAll(pageNum + "", "0"), new HttpSubscriber<FriendTotalRankResponse>() {
            @Override
            public void onNext(FriendTotalRankResponse friendsTotalRankResponse) {
                mRefreshView.setRefreshing(false);
                isLoading = false;
                // If the field has been nulled (the unbinder clears it), the view is looked up
                // again by id before it is used.
                if (mLoadingFv == null) {
                    mLoadingFv = (LoadingFrameView) findViewById(R.id.loading_fv);
                }
                mProgressFlag.setVisibility(View.GONE);
                if (friendsTotalRankResponse != null) {

                    int temp;
                    //总页数，确定滑动到底的位置
                    if (pageNum == 1) {
                        String totalitem = friendsTotalRankResponse.get_ranklist_list_response.totalitem;
                        // The item total is trimmed and then parsed. A value that is not an
                        // integer throws here.
                        String trim = totalitem.trim();
                        int tempInt = Integer.valueOf(trim);

                        // Pages hold five items. For example, 23 items give temp 4 with remainder
                        // 3, so totalPage is 5. 20 items give exactly 4, and 0 items still give 1
                        // page. A negative total leaves totalPage unchanged.
                        temp = tempInt / 5;

                        //总页数
                        if (tempInt > 0 && tempInt % 5 == 0) {
                            totalPage = temp;
                        } else if (tempInt == 0) {
                            totalPage = 1;
                        } else if (tempInt > 0 && tempInt % 5 != 0) {
                            totalPage = temp + 1;
                        }
                    }
                    // The container is shown on every successful response, not only for page 1.
                    mLoadingFv.setContainerShown(true, 1000);

                    List<FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean> ranklist = friendsTotalRankResponse.get_ranklist_list_response.RanklistList.ranklist;
                    for (int i = 0; i < ranklist.size(); i++) {
                        RankBean rankBean = new RankBean();
                        rankBean.myMobile = ranklist.get(i).mobile;
                        rankBean.praiseCount = ranklist.get(i).givepraiseuserscount;
                        // Every bean gets the same dynamic_wall value taken from the response
                        // level.
                        rankBean.dynamic_wall = friendsTotalRankResponse.get_ranklist_list_response.dynamic_wall;
                        //单人排行
                        List<SingleBean> singleBeanList = new ArrayList<>();
                        //判断这周有没有排行
                        if (ranklist.get(i).rankings != null && ranklist.get(i).rankings.ranking != null) {
                            // Only entries that have rankings get a date, week, head image, rank
                            // number, name, steps, sex and id. Other entries are still added, with
                            // an empty single list and only mobile, praiseCount and dynamic_wall
                            // set.
                            String currentWeekFri = DateUtil.getCurrentWeekFri(ranklist.get(i).createtime);
                            rankBean.circlePath = mUserHead.toString();
                            rankBean.setDate(currentWeekFri);
                            rankBean.setWeek(ranklist.get(i).createtime);

                            //赋值日排行头像
                            FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean bean = ranklist.get(i);
                            rankBean.setHeadPath(bean.avatar);
                            rankBean.setRankNum(bean.rankingtop);
                            rankBean.setName(bean.realname);
                            rankBean.setSteps(bean.stepcount);
                            rankBean.setSex(bean.sex);//设置性别
                            rankBean.setMobile(bean.mobile);
                            rankBean.ranklistid = bean.ranklistid;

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
                                    singleBean.praiseid = (ranking.get(j).praiseid);
                                    singleBean.setMobile(ranking.get(j).mobile);
                                    singleBean.givepraiseuserscount = (ranking.get(j).givepraiseuserscount);
                                    singleBean.giverewarduserscount = (ranking.get(j).giverewarduserscount);
                                    singleBean.isgiverewarded = ranking.get(j).isgiverewarded;
                                    singleBean.cangivepraise = ranking.get(j).cangivepraise;
                                    singleBean.isfriend = ranking.get(j).isfriend;
                                    // giverewardusers is read without a null check, so each
                                    // ranking in the response must carry it.
                                    List<FriendTotalRankResponse.GetRanklistListResponseBean.RanklistListBean.RanklistBean.RankingsBean.RankingBean.GiverewardusersBean.GiverewarduserBean> giverewarduser = ranking.get(j).giverewardusers.giverewarduser;
                                    List<GiveRewardUserBean> list = new ArrayList<>();
                                    if (giverewarduser.size() > 0) {
                                        for (int k = 0; k < giverewarduser.size(); k++) {
                                            GiveRewardUserBean giveRewardUserBean = new GiveRewardUserBean();
                                            giveRewardUserBean.sex = giverewarduser.get(k).sex;
                                            giveRewardUserBean.giveuserid = giverewarduser.get(k).giveuserid;
                                            giveRewardUserBean.avatar = giverewarduser.get(k).avatar;
                                            list.add(giveRewardUserBean);
                                        }
                                    }
                                    singleBean.mGiveRewardUserBeen = list;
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
                    // The adapter is notified once, after the whole page has been appended.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.setRefreshing(false);
                isLoading = false;
                // Rolling back keeps a failed page from being skipped. For example, if page 3
                // fails, pageNum returns to 2 and the next scroll to the end asks for page 3
                // again.
                if (pageNum > 1) {
                    pageNum--;
                }
                mProgressFlag.setVisibility(View.GONE);
                // The error view replaces the list only when nothing has loaded yet. Its retry
                // click shows the progress view again and re-requests the current pageNum.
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

    /**
     * A number of 0 or less hides the badge, 1 to 9 shows the digit, and 10 or more shows "9+".
     */
    private void setApplyCount(TextView newFriend, int number) {
        if ((number) <= 0) {
            newFriend.setVisibility(View.GONE);
        } else if (number > 0 && number < 10) {
            newFriend.setVisibility(View.VISIBLE);
            newFriend.setText(number + "");
        } else {
            newFriend.setVisibility(View.VISIBLE);
            newFriend.setText(9 + "+");
        }
    }

    @Override
    public void onClick(View v) {

    }

}
