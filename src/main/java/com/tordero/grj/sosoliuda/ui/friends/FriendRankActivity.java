/*
 * Shows the friend ranking for one of four periods chosen by itemType (0 day, 1 week, 2 month, 3
 * total), with the user's own row, their dashang givers and a paged list. initUI wires the clicks,
 * and initData builds the adapter over mBeanList and makes the first getData call. getData
 * requests one page, and its onNext fills the header views, works out totalPage on page 1 and
 * appends rows. Pull-to-refresh, tab switches through changeItem and changeState, and coming to
 * rest on the last row all go back through getData, with isLoading guarding overlap. Reward mode
 * turns on row selection; tv_sure turns the chosen row indexes from a cache entry into a reward
 * screen, and an EventBus event afterwards adds the current user as giver on the matching rows.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.RankAllAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 关注-好友榜-列表页
 */

public class FriendRankActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    AutoLinearLayout mLlBack;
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
    @BindView(R.id.tv_no_friend_gold)
    TextView mTvNoFriendGold;
    @BindView(R.id.no_info_invite)
    AutoLinearLayout mNoInfoInvite;
    @BindView(R.id.ll_no_info)
    LinearLayout mLlNoInfo;
    @BindView(R.id.iv_rank_today)
    ImageView mIvRankToday;
    @BindView(R.id.ll_rank_today)
    LinearLayout mLlRankToday;
    @BindView(R.id.iv_rank_week)
    ImageView mIvRankWeek;
    @BindView(R.id.ll_rank_week)
    LinearLayout mLlRankWeek;
    @BindView(R.id.iv_rank_month)
    ImageView mIvRankMonth;
    @BindView(R.id.ll_rank_month)
    LinearLayout mLlRankMonth;
    @BindView(R.id.iv_rank_total)
    ImageView mIvRankTotal;
    @BindView(R.id.ll_rank_total)
    LinearLayout mLlRankTotal;
    @BindView(R.id.icon_day_self)
    SimpleDraweeView mIconDaySelf;
    @BindView(R.id.icon_day_self1)
    SimpleDraweeView mIconDaySelf1;
    @BindView(R.id.number_day_self)
    TextView mNumberDaySelf;
    @BindView(R.id.name_day_self)
    TextView mNameDaySelf;
    @BindView(R.id.step_day_self)
    TextView mStepDaySelf;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.ll_have_friend)
    LinearLayout mLlHaveFriend;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.activity_friend)
    AutoLinearLayout mActivityFriend;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.al_item_list)
    AutoLinearLayout mAlItemList;
    @BindView(R.id.tv_no_info)
    TextView mTvNoInfo;
    @BindView(R.id.al_no_info_all)
    AutoLinearLayout mAlNoInfoAll;
    @BindView(R.id.circle_one)
    SimpleDraweeView mCircleOne;
    @BindView(R.id.ll_circle_one)
    LinearLayout mLlCircleOne;
    @BindView(R.id.circle_two)
    SimpleDraweeView mCircleTwo;
    @BindView(R.id.ll_circle_two)
    LinearLayout mLlCircleTwo;
    @BindView(R.id.circle_three)
    SimpleDraweeView mCircleThree;
    @BindView(R.id.ll_circle_three)
    LinearLayout mLlCircleThree;
    @BindView(R.id.tv_num_dashang)
    TextView mTvNumDashang;
    @BindView(R.id.al_dashang)
    AutoLinearLayout mAlDashang;
    @BindView(R.id.have_info_all)
    LinearLayout mHaveInfoAll;
    @BindView(R.id.tv_notice_forward)
    TextView mTvNoticeForward;
    @BindView(R.id.tv_notice_next)
    TextView mTvNoticeNext;
    @BindView(R.id.al_rank_notice)
    AutoLinearLayout mAlRankNotice;
    @BindView(R.id.dianzan_day_self)
    TextView mDianzanDaySelf;
    @BindView(R.id.al_dianzan_count)
    AutoLinearLayout mAlDianzanCount;


    /**
     * Rows for the current period. The list is cleared before page 1 is reloaded and appended to
     * per page, and tv_sure and setupdate index into it, so its order must match what the adapter
     * shows.
     */
    private List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> mBeanList;
    private LinearLayoutManager mLinearLayoutManager;
    private RankAllAdapter mAdapter;
    /**
     * The 1-based page that getData requests. It rises by one each time the list comes to rest on
     * the last row and is reset to 1 on refresh and on a tab switch.
     */
    private int pageNum = 1;
    /**
     * True while reward selection mode is on. It reaches the adapter only through setReward.
     */
    private boolean isReward = false;
    /**
     * Only the very first day-list response delays revealing the content through the 2-second
     * timer in onNext; the timer then clears this flag.
     */
    private boolean isFirst = true;        //是否第一次打开
    /**
     * Limits the end-of-list prompt to a single toast when the list has only one page.
     */
    private boolean isFirstTip = true;
    private int itemType = 0;                //0日周月总
    /**
     * Set at the start of each request and cleared in onNext (after the timer on the first load)
     * or in onError. While it is true, refresh, paging, entering reward mode and the day tab do
     * nothing.
     */
    private boolean isLoading;              // 是否在刷新
    /**
     * End-of-list message taken from each response and shown as a toast when paging runs past
     * totalPage.
     */
    private String prompt;
    /**
     * Ranklist id from the latest response, sent as LISTID when a reward is confirmed.
     */
    private String request_id;
    /**
     * Page count derived only from page 1's totalitem at 20 rows per page.
     */
    private int totalPage;
    /**
     * Read from the intent extras key "mpostion" (default 0) and passed to the adapter unchanged.
     */
    private int mpostion;       //由上一页传入的位置
    /**
     * True only for the day list, where the adapter gets a different praise text. changeState sets
     * it on each tab switch.
     */
    private boolean isPraise = true;       //是否执行点赞

    /**
     * Reads mpostion only when the intent carries extras, so it otherwise stays 0. It then routes
     * back, reward, confirm, cancel and the four period tabs to onClick.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_friend_rank);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mpostion = getIntent().getExtras().getInt("mpostion", 0);
        }

        mLlBack.setOnClickListener(this);
        mTvReward.setOnClickListener(this);

        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        mLlRankToday.setOnClickListener(this);
        mLlRankWeek.setOnClickListener(this);
        mLlRankMonth.setOnClickListener(this);
        mLlRankTotal.setOnClickListener(this);
    }

    /**
     * Shows the loading progress and builds the adapter with reward mode off and request type "0".
     * It then fires the page-1 request before installing the refresh and scroll listeners.
     */
    @Override
    protected void initData() {
        mLoadingFv.setProgressShown(true);
        mProgressFlag.setVisibility(View.GONE);

        mBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RankAllAdapter(this, mBeanList, isReward, "0", mpostion, isPraise);
        mRecyclerView.setAdapter(mAdapter);
        getData();

        updateData();
    }

    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request is ignored. Otherwise it clears the rows,
                // leaves reward mode and reloads page 1 of the current itemType.
                if (!isLoading) {
                    mRecyclerView.removeAllViews();
                    mBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    isReward = false;
                    mTvReward.setVisibility(View.VISIBLE);
                    mLlReward.setVisibility(View.GONE);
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
                // The next page loads only when the list comes to rest on the last row, after a
                // drag or a fling.
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // A last visible index one below the item count means the final row is on screen;
                // for example, with 20 rows the last visible index is 19. The idle check stops a
                // fling still in motion from triggering a load.
                if ((lastVisibleItemPosition + 1) == mAdapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // pageNum is raised before the range check. Once it passes totalPage, each
                    // later rest at the bottom raises it again and only shows the prompt.
                    pageNum++;
                    if (pageNum <= totalPage) {
                        mProgressFlag.setVisibility(View.VISIBLE);
                        getData();
                    } else {
                        if (!TextUtils.isEmpty(prompt)) {
                            // With more than one page, the prompt toasts every time the end is
                            // reached; with a single page it toasts only once, through isFirstTip.
                            if (totalPage > 1) {
                                ToastUtils.toastShort("" + prompt);
                            } else {
                                if (isFirstTip) {
                                    isFirstTip = false;
                                    ToastUtils.toastShort("" + prompt);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * request_type  0=日;1=周;2=月;3=总排行榜
     */
    private void getData() {
        // A request still running is cancelled through unSubscribes before the new one starts, so
        // only the latest itemType and page update the views.
        if (isLoading) {
            unSubscribes();
        }
        isLoading = true;
        // The adapter's request_type is kept equal to the list type being fetched.
        mAdapter.request_type = "" + itemType;

        // Requests page pageNum of list type itemType, with the third argument fixed at "0". The
        // response and any error arrive in the subscriber below.
        subscribe(StringRequest.getInstance().getRankList("" + pageNum, "" + itemType, "0"),
                new HttpSubscriber<FriendRankListResponse>() {
                    @Override
                    public void onNext(final FriendRankListResponse friendsRankListResponse) {
                        mProgressFlag.setVisibility(View.GONE);
                        mRefreshView.setRefreshing(false);

                        // On the first day-list load, the content is revealed and isLoading
                        // cleared only when a 2000 ms timer ends. Until then, refresh, paging and
                        // reward mode stay blocked; later loads reveal at once.
                        if (itemType == 0 && isFirst) {
                            new CountDownTimer(2000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    // If the field has been nulled by the time the timer ends, the
                                    // view is looked up again by id before use.
                                    if (mLoadingFv == null) {
                                        mLoadingFv = (LoadingFrameView) findViewById(R.id.loading_fv);
                                    }
                                    mLoadingFv.setContainerShown(true, 0);
                                    isFirst = false;
                                    isLoading = false;
                                }
                            }.start();
                        } else {
                            mLoadingFv.setContainerShown(true, 0);
                            isLoading = false;
                        }

                        if (friendsRankListResponse.get_ranklist_response != null && null != friendsRankListResponse.get_ranklist_response.totalitem) {
                            // A totalitem of zero or less swaps to the empty page with a message
                            // for the period and returns. Nothing below runs for that response: no
                            // totalPage, header or rows are updated.
                            if (Integer.parseInt(friendsRankListResponse.get_ranklist_response.totalitem) <= 0) {
                                    /*
                                     * 榜单无数据时显示无排行榜页面
                                     * */
                                mAlNoInfoAll.setVisibility(View.VISIBLE);
                                mHaveInfoAll.setVisibility(View.GONE);

                                switch (itemType) {
                                    case 0:
                                        mTvNoInfo.setText("本日榜单未生成，请稍后查看~");
                                        return;
                                    case 1:
                                        mTvNoInfo.setText("本周榜单未生成，请稍后查看~");
                                        return;
                                    case 2:
                                        mTvNoInfo.setText("本月榜单未生成，请稍后查看~");
                                        return;
                                    case 3:
                                        mTvNoInfo.setText("总榜单未生成，请稍后查看~");
                                        return;
                                    default:
                                        return;
                                }

                            } else {
                                mAlNoInfoAll.setVisibility(View.GONE);
                                mHaveInfoAll.setVisibility(View.VISIBLE);

                                // The week and month lists show the note that their counts are
                                // summed from daily counts. The day list shows only the praise
                                // count, and the total list hides both.
                                switch (itemType) {
                                    case 0:
                                        mAlRankNotice.setVisibility(View.GONE);
                                        mAlDianzanCount.setVisibility(View.VISIBLE);

                                        break;
                                    case 1:
                                        mAlRankNotice.setVisibility(View.VISIBLE);
                                        mAlDianzanCount.setVisibility(View.VISIBLE);

                                        mTvNoticeForward.setText("本周的周榜单人气数，由");
                                        mTvNoticeNext.setText("日榜单人气数累加而成");

                                        break;
                                    case 2:
                                        mAlRankNotice.setVisibility(View.VISIBLE);
                                        mAlDianzanCount.setVisibility(View.VISIBLE);

                                        mTvNoticeForward.setText("本月的月榜单人气数，由");
                                        mTvNoticeNext.setText("日榜单人气数累加而成");

                                        break;
                                    case 3:
                                        mAlRankNotice.setVisibility(View.GONE);
                                        mAlDianzanCount.setVisibility(View.GONE);

                                        break;
                                }
                            }
                        }

                        FriendRankListResponse.GetRanklistResponseBean get_ranklist_response = friendsRankListResponse.get_ranklist_response;
                        // The same ranklist id goes to request_id for the confirm screen and to
                        // the adapter.
                        request_id = get_ranklist_response.ranklist.ranklistid;
                        mAdapter.request_id = get_ranklist_response.ranklist.ranklistid;

                        prompt = friendsRankListResponse.get_ranklist_response.prompt;

                        // totalPage is set only from page 1, at 20 rows per page. For example, 40
                        // items give 40/20 = 2 pages, 41 give 2 + 1 = 3 pages, and 0 gives 1 page.
                        if (pageNum == 1) {
                            String total = get_ranklist_response.totalitem.trim();

                            int total1 = Integer.valueOf(total);
                            int dv = total1 / 20;
                            if (total1 > 0 && total1 % 20 == 0) {
                                totalPage = dv;
                            } else if (total1 == 0) {
                                totalPage = 1;
                            } else if (total1 > 0 && total1 % 20 != 0) {
                                totalPage = dv + 1;
                            }
                        }


                        String sex = get_ranklist_response.ranklist.sex;

                        String avatar = get_ranklist_response.ranklist.avatar;

                        // An empty avatar shows the default image in mIconDaySelf. Otherwise a sex
                        // of "女" loads it into mIconDaySelf and any other sex into mIconDaySelf1,
                        // so exactly one of the two is visible.
                        if (TextUtils.isEmpty(avatar)) {
                            mIconDaySelf.setVisibility(View.VISIBLE);
                            mIconDaySelf1.setVisibility(View.GONE);
                            mIconDaySelf.setImageResource(R.drawable.wd_n);
                        } else {
                            if ("女".equals(sex)) {
                                mIconDaySelf.setVisibility(View.VISIBLE);
                                mIconDaySelf1.setVisibility(View.GONE);

                                FrescoUtils.loadImage(avatar, mIconDaySelf);
                            } else {
                                mIconDaySelf.setVisibility(View.GONE);
                                mIconDaySelf1.setVisibility(View.VISIBLE);

                                FrescoUtils.loadImage(avatar, mIconDaySelf1);
                            }
                        }

                        String rankingtop = get_ranklist_response.ranklist.rankingtop;
                        // A rankingtop of "0" is shown as beyond 100th place; any other value is
                        // shown as the rank itself.
                        if ("0".equals(rankingtop)) {
                            mNumberDaySelf.setText("第>100名");
                        } else {
                            mNumberDaySelf.setText("第" + rankingtop + "名");
                        }

                        String realname = get_ranklist_response.ranklist.realname;
                        String mobile = get_ranklist_response.ranklist.mobile;

                        mNameDaySelf.setText(StringUtils.getNickName(mobile, realname));
                        mDianzanDaySelf.setText(StringUtils.getSteps("" + get_ranklist_response.ranklist.givepraiseuserscount));      //获得赞数
                        mStepDaySelf.setText(StringUtils.getSteps(get_ranklist_response.ranklist.stepcount));

                        //赞赏
                        final FriendRankListResponse.GetRanklistResponseBean.RanklistBean ranklist = get_ranklist_response.ranklist;

                        // Shows one slot per giver entry, up to three, and hides slots that have
                        // no entry. The count shows the full giver total even when it is above
                        // three; for example, 5 givers show three avatars and "5".
                        if (ranklist.giverewarduserscount > 0) {
                            mAlDashang.setVisibility(View.VISIBLE);

                            List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.GiveRewardUsersBean.Giverewarduser> giverewarduserList = ranklist.giverewardusers.giverewarduser;
                            if (giverewarduserList.size() > 0) {
                                FrescoUtils.loadImage(giverewarduserList.get(0).avatar, mCircleOne);
                                mLlCircleOne.setVisibility(View.VISIBLE);

                                setSex(mLlCircleOne, giverewarduserList.get(0).sex);
                            } else {
                                mLlCircleOne.setVisibility(View.GONE);
                            }
                            if (giverewarduserList.size() > 1) {
                                FrescoUtils.loadImage(giverewarduserList.get(1).avatar, mCircleTwo);
                                mLlCircleTwo.setVisibility(View.VISIBLE);
                                setSex(mLlCircleTwo, giverewarduserList.get(1).sex);
                            } else {
                                mLlCircleTwo.setVisibility(View.GONE);
                            }

                            if (giverewarduserList.size() > 2) {
                                FrescoUtils.loadImage(giverewarduserList.get(2).avatar, mCircleThree);
                                mLlCircleThree.setVisibility(View.VISIBLE);
                                setSex(mLlCircleThree, giverewarduserList.get(2).sex);
                            } else {
                                mLlCircleThree.setVisibility(View.GONE);
                            }

                            mTvNumDashang.setText("" + ranklist.giverewarduserscount);
                        } else {
                            mAlDashang.setVisibility(View.GONE);
                        }

                        // The listener is replaced on every response, so it opens the record page
                        // for the latest ranklist's user and id, with reward_type "1". itemType is
                        // read when the user clicks.
                        mAlDashang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle b = new Bundle();
                                b.putString("TargetUserId", ranklist.userid);
                                b.putString("ranklist_id", ranklist.ranklistid);
                                b.putString("reward_type", "1");
                                b.putString("ranklist_type", "" + itemType);
                                JumperUtils.JumpTo(FriendRankActivity.this, PlayRecordActivity.class, b);
                            }
                        });


                        List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> ranking = get_ranklist_response.ranklist.rankings.ranking;
                        // Rows are appended, so page 2 follows page 1. Every path that reloads
                        // page 1 clears mBeanList first.
                        if (ranking.size() > 0) {
                            mBeanList.addAll(ranking);
                        }

                        //会有分页
                        mAdapter.setReward(isReward, "" + itemType, isPraise);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefreshView.setRefreshing(false);
                        isLoading = false;

                        if (!"请求取消".equals(e.getMessage())) {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: {
                finish();
            }
            break;
            case R.id.tv_cancel: {
                // isFastClick filters repeated taps, so a rapid second tap does not run setCancel
                // twice.
                if (!ToastUtils.isFastClick()) {
                    //取消时要执行的操作
                    setCancel();
                }
            }
            break;
            case R.id.tv_sure: {
                //解析好友ID，请求
                String mlist = SosoliudaApp.getACache().getAsString("ALLLIST");
                if (mlist == null || mlist.equals("")) {
                    //弹出提示框，至少选择一个好友进行打赏
                    final UserDialog dialog = new UserDialog(FriendRankActivity.this, 0);
                    dialog.showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                } else {
                    // Splitting drops trailing empty pieces, and empty pieces inside are skipped
                    // below. For example, "s0s3" gives "", "0" and "3", so rows 0 and 3 are used.
                    String[] split = mlist.split("s");

                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<String> listSex = new ArrayList<>();

                    StringBuilder sbId = new StringBuilder();
                    // Builds three outputs per chosen row: the avatar or an empty string, the sex
                    // or "男" when empty, and the user ids comma-joined with no comma after the
                    // last piece. For example, "0s3" gives "id0,id3".
                    for (int i = 0; i < split.length; i++) {
                        if (!split[i].equals("")) {
                            String headPath = mBeanList.get(Integer.valueOf(split[i])).avatar;
                            if (TextUtils.isEmpty(headPath)) {
                                list.add("");
                            } else {
                                list.add(headPath);
                            }
                            String sex = mBeanList.get(Integer.valueOf(split[i])).sex;
                            if (TextUtils.isEmpty(sex)) {
                                listSex.add("男");
                            } else {
                                listSex.add(sex);
                            }

                            String id = mBeanList.get(Integer.valueOf(split[i])).userid;
                            if (i != split.length - 1) {
                                sbId.append(id + ",");
                            } else {
                                sbId.append(id);
                            }
                        }
                    }

                    // Everything the reward screen needs: the target ids, source "1", the list
                    // type and id, the parallel avatar and sex lists, and this class's simple name
                    // as index.
                    Bundle bundle = new Bundle();
                    bundle.putString("DASHANGID", sbId.toString());
                    bundle.putString("DASHANGLAIYUAN", "1");
                    bundle.putString("LISTTYPE", "" + itemType);
                    bundle.putString("LISTID", request_id);
                    bundle.putStringArrayList("HEADPATH", list);
                    bundle.putStringArrayList("SEX", listSex);
                    bundle.putString("index", FriendRankActivity.class.getSimpleName());

                    JumperUtils.JumpTo(FriendRankActivity.this, RewardNewActivity2.class, bundle);
                }
            }
            break;
            case R.id.tv_reward: {
                if (!ToastUtils.isFastClick()) {
                    // Reward mode is entered only when no request is running. It hides the reward
                    // button, shows the confirm and cancel bar and tells the adapter to allow
                    // selection.
                    if (!isLoading) {
                        mTvReward.setVisibility(View.GONE);
                        mLlReward.setVisibility(View.VISIBLE);
                        isReward = true;
                        mAdapter.setReward(isReward, "" + itemType, isPraise);
                    }
                }
            }
            break;
            case R.id.ll_rank_today: {
                //0日 1周 2月 3总
                if (!isLoading) {
                    itemType = 0;
                    changeItem(itemType);
                    changeState();
                }
            }
            break;
            case R.id.ll_rank_week: {
                itemType = 1;
                changeItem(itemType);
                changeState();
            }
            break;
            case R.id.ll_rank_month: {
                itemType = 2;
                changeItem(itemType);
                changeState();
            }
            break;
            case R.id.ll_rank_total: {
                itemType = 3;
                changeItem(itemType);
                changeState();
            }
            break;
        }
    }

    /**
     * Leaves reward mode and sets isPraise to true only for the day list. It then clears the rows
     * and reloads page 1 with the progress shown. It must run after itemType is set, because
     * getData reads it.
     */
    private void changeState() {
        mTvReward.setVisibility(View.VISIBLE);
        mLlReward.setVisibility(View.GONE);
        isReward = false;

        //0与1 点赞文案不一样
        if (itemType == 0) {
            isPraise = true;
        } else {
            isPraise = false;
        }

        mRecyclerView.removeAllViews();
        mBeanList.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        mLoadingFv.setProgressShown(true);
        getData();       //切换榜单时刷新
    }


    /**
     * Marks the given tab as current by showing its indicator and making it unclickable, so a
     * repeat tap does nothing. The other three indicators go INVISIBLE, keeping their space, and
     * their tabs become clickable. Any value outside 0 to 3 changes only the reward bar.
     */
    private void changeItem(int item) {
        switch (item) {
            case 0:
                mLlRankToday.setClickable(false);

                mLlRankWeek.setClickable(true);
                mLlRankMonth.setClickable(true);
                mLlRankTotal.setClickable(true);

                mIvRankToday.setVisibility(View.VISIBLE);

                mIvRankWeek.setVisibility(View.INVISIBLE);
                mIvRankMonth.setVisibility(View.INVISIBLE);
                mIvRankTotal.setVisibility(View.INVISIBLE);

                break;
            case 1:
                mLlRankWeek.setClickable(false);

                mLlRankToday.setClickable(true);
                mLlRankMonth.setClickable(true);
                mLlRankTotal.setClickable(true);

                mIvRankWeek.setVisibility(View.VISIBLE);

                mIvRankToday.setVisibility(View.INVISIBLE);
                mIvRankMonth.setVisibility(View.INVISIBLE);
                mIvRankTotal.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mLlRankMonth.setClickable(false);

                mLlRankToday.setClickable(true);
                mLlRankWeek.setClickable(true);
                mLlRankTotal.setClickable(true);

                mIvRankMonth.setVisibility(View.VISIBLE);

                mIvRankToday.setVisibility(View.INVISIBLE);
                mIvRankWeek.setVisibility(View.INVISIBLE);
                mIvRankTotal.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mLlRankTotal.setClickable(false);

                mLlRankToday.setClickable(true);
                mLlRankWeek.setClickable(true);
                mLlRankMonth.setClickable(true);

                mIvRankTotal.setVisibility(View.VISIBLE);

                mIvRankToday.setVisibility(View.INVISIBLE);
                mIvRankWeek.setVisibility(View.INVISIBLE);
                mIvRankMonth.setVisibility(View.INVISIBLE);
                break;
        }

        mTvReward.setVisibility(View.VISIBLE);
        mLlReward.setVisibility(View.GONE);
    }

    //判断打赏用户的性别来显示边框
    public void setSex(View view, String sex) {
        // Any sex other than "女", including null, gets the male border.
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }


    /**
     * Leaves reward mode and clears isSelect on every row before passing the mode, type and praise
     * flag to the adapter. It also runs after the reward event below.
     */
    public void setCancel() {
        mTvReward.setVisibility(View.VISIBLE);
        mLlReward.setVisibility(View.GONE);
        isReward = false;

        for (int i = 0; i < mBeanList.size(); i++) {
            mBeanList.get(i).isSelect = false;
        }

        mAdapter.setReward(isReward, "" + itemType, isPraise);
    }

    //EventBus
    @Subscriber(tag = "FriendCircleFragment")
    public void setupdate(String s) {
        String[] split = s.split("_");

        if (split[0].equals(FriendRankActivity.class.getSimpleName())) {
            String[] split_id = split[1].split(",");

            for (int i = 0; i < split_id.length; i++) {
                boolean isAdd = true;

                for (int j = 0; j < mBeanList.size(); j++) {
                    if (split_id[i].equals(mBeanList.get(j).userid)) {
                        FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser giverewarduser = new FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser();

                        giverewarduser.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                        giverewarduser.giveuserid = SosoliudaApp.getACache().getAsString("user_id");
                        giverewarduser.sex = SosoliudaApp.getACache().getAsString("user_sex");

                        // A missing giver list is created first, so the duplicate check and the
                        // insert below always have a list to work on.
                        if (mBeanList.get(j).giverewardusers.giverewarduser == null) {
                            mBeanList.get(j).giverewardusers.giverewarduser = new ArrayList<>();
                        }
                        for (int k = 0; k < mBeanList.get(j).giverewardusers.giverewarduser.size(); k++) {
                            if (mBeanList.get(j).giverewardusers.giverewarduser.get(k).giveuserid.equals(giverewarduser.giveuserid)) {
                                isAdd = false;
                            }
                        }

                        if (isAdd) {
                            mBeanList.get(j).giverewarduserscount++;
                            mBeanList.get(j).giverewardusers.giverewarduser.add(0, giverewarduser);
                        }
                        // Stops at the first matching row, so any later row with the same userid
                        // is left unchanged.
                        break;
                    }
                }
            }
            setCancel();        //点击确认赠送之后刷新页面
        }
    }
}
