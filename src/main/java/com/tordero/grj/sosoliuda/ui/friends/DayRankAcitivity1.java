/*
 * Shows one period's ranking list with the current user's own rank, steps, praise count and up to
 * three avatars of users who rewarded them. initData reads the period text and ranklist id from
 * the intent, builds a RankAllAdapter that shares mBeanList, and starts the first request. getData
 * fills the header and appends each page of rows, and the page count assumes twenty rows per page.
 * Pull-to-refresh restarts at page one, and coming to rest at the list end loads the next page.
 * Reward mode lets rows be selected and sent to RewardNewActivity2, and a later
 * "FriendCircleFragment" event marks the current user as a rewarder on those rows.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse.GetRanklistResponseBean;
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse.GetRanklistResponseBean.RanklistBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.RankAllAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the click listener for the back, reward, sure and cancel views, which are registered in
 * initUI.
 */
public class DayRankAcitivity1 extends SosoBaseActivity implements View.OnClickListener {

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
    @BindView(R.id.al_item_list)
    AutoLinearLayout mAlItemList;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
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
    @BindView(R.id.have_info_all)
    LinearLayout mHaveInfoAll;

    /**
     * True while a request is in flight. It blocks refresh, loading the next page and entering
     * reward mode, and it is cleared in both onNext and onError.
     */
    private boolean isLoading;
    /**
     * True while rows can be selected for a reward. It is passed to the adapter through setReward
     * and reset by setCancel and by a refresh.
     */
    private boolean isReward=false;

    /**
     * Message from the last response, shown as a toast when scrolling past the last page.
     */
    private String prompt;
    /**
     * Period text from the intent. It becomes the title and decides isPraise.
     */
    private String mStrDate;

    /**
     * Rows shown by the adapter. This same list object is handed to RankAllAdapter, so adding to
     * it or clearing it changes what the adapter sees.
     */
    private List<GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> mBeanList;
    private RankAllAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page to request next, starting at one. A later page is decremented again when its request
     * fails.
     */
    private int pageNum = 1;
    /**
     * Starts as the intent extra "ISACTUALTIME". After each response it is replaced by the
     * server's ranklistid, so later pages and the reward screen use the server's id.
     */
    private String request_Id;
    /**
     * Computed only from the first page's totalitem.
     */
    private int totalPage;
    //点赞是否激活 true 可以点赞
    private boolean isPraise = true;
    /**
     * Ensures the end-of-list prompt is toasted only once when there is a single page.
     */
    private boolean isFirst = true;
    /**
     * Index from the intent extra "mpostion" (default 0). It is passed unchanged to the adapter.
     */
    private int mpostion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the ViewBinder above.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        // The layout must be set before the click listeners below, because they use the bound
        // views.
        setContentView(R.layout.activity_friend_rank);

        mLlBack.setOnClickListener(this);
        mTvReward.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        mAlItemList.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mStrDate = bundle.getString("detail_day");
        request_Id = bundle.getString("ISACTUALTIME");
        if (bundle != null) {
            mpostion = getIntent().getExtras().getInt("mpostion", 0);
        }
        LogUtils.e("request_Id",request_Id);
        mLoadingFv.setProgressShown(true);
        mProgressFlag.setVisibility(View.GONE);
        mBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Today's date is formatted as "yyyy.M.d" so it can be compared with the first date in
        // mStrDate.
        String dateToString1 = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy.M.d");

        // Praise is enabled only when the period starts today. The spaces are removed, the text is
        // split on "-", and the first piece is compared with today's date. Text without a space
        // leaves isPraise at its initial true.
        if (mStrDate.contains(" ")) {
            String replace = mStrDate.replace(" ", "");
            String stt[] = replace.split("-");
            if (dateToString1.equals(stt[0])) {
                isPraise = true;
            } else {
                isPraise = false;
            }

        }

        // The adapter starts outside reward mode, with list type "0" and the praise flag computed
        // above.
        mAdapter = new RankAllAdapter(DayRankAcitivity1.this, mBeanList, isReward, "0", mpostion, isPraise);
        mRecyclerView.setAdapter(mAdapter);

        mTvLeftTitle.setText(mStrDate);

        mAlRankNotice.setVisibility(View.GONE);


        // Stores the period text under "detail_day" in the app cache.
        SosoliudaApp.getACache().put("detail_day", mStrDate);

        // The first page is requested before the refresh and scroll listeners are attached.
        getData();
        updateData();
    }


    /**
     * Attaches the pull-to-refresh and load-more listeners. Both check isLoading so that only one
     * request runs at a time.
     */
    private void updateData() {
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load is ignored, and the spinner keeps turning until that
                // load ends. Otherwise the rows are cleared, the page goes back to one, reward
                // mode is left and the first page is fetched.
                if (!isLoading) {
                    mRecyclerView.removeAllViews();
                    mBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    isReward=false;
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
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // More rows are loaded only when the last row is visible and the list has come to
                // rest after a drag or a fling.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // pageNum is raised before the check. Past the last page it stays raised
                        // and is not reset, so each later attempt at the end goes straight to the
                        // prompt branch.
                        if (!isLoading) {
                            //显示加载更多
                            pageNum = pageNum + 1;
                            if (pageNum <= totalPage) {
                                mProgressFlag.setVisibility(View.VISIBLE);
                                getData();
                            } else {
                                // With one page or fewer the prompt is toasted only the first
                                // time. With more pages it is toasted on every such scroll.
                                if (!TextUtils.isEmpty(prompt)) {
                                    if (totalPage <= 1) {
                                        if (isFirst) {
                                            isFirst = false;
                                            ToastUtils.toastShort(prompt+"");
                                        }
                                    } else {
                                        ToastUtils.toastShort(prompt+"");
                                    }

                                }


                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Requests page pageNum of list type "0" for request_Id and hands the response to onNext or
     * onError.
     */
    private void getData() {
        // An earlier request still in flight is dropped through unSubscribes before the new one
        // starts.
        if (isLoading) {
            unSubscribes();
        }

        isLoading = true;

        subscribe(StringRequest.getInstance().getRankList(pageNum + "", "0", request_Id), new HttpSubscriber<FriendRankListResponse>() {
            @Override
            public void onNext(FriendRankListResponse friendsRankListResponse) {
                mProgressFlag.setVisibility(View.GONE);
                mRefreshView.setRefreshing(false);
                isLoading = false;
                mLoadingFv.setContainerShown(true, 0);

                if (friendsRankListResponse == null) {
                    ToastUtils.toastShort("暂无好友");
                } else {
                    GetRanklistResponseBean get_ranklist_response = friendsRankListResponse.get_ranklist_response;

                    // The server's ranklistid replaces the request id, and the adapter gets the
                    // same value.
                    request_Id = get_ranklist_response.ranklist.ranklistid;
                    mAdapter.request_id = get_ranklist_response.ranklist.ranklistid;
                    prompt = friendsRankListResponse.get_ranklist_response.prompt;

                    // The page count is taken only from the first page. For example, totalitem
                    // "45" gives 45/20 = 2 with remainder 5, so totalPage is 3. "40" gives 2, and
                    // "0" gives 1. A negative count leaves totalPage unchanged, and text that is
                    // not a number makes Integer.valueOf throw.
                    if (pageNum == 1) {
                        String totalitem = get_ranklist_response.totalitem.trim();

                        int i = Integer.valueOf(totalitem);
                        int pagr = i / 20;
                        if (i > 0 && i % 20 == 0) {
                            totalPage = pagr;
                        } else if (i == 0) {
                            totalPage = 1;
                        } else if (i > 0 && i % 20 != 0) {
                            totalPage = pagr + 1;
                        }
                    }

                    String sex = get_ranklist_response.ranklist.sex;

                    String avatar = get_ranklist_response.ranklist.avatar;

                    // An empty avatar shows the default drawable in mIconDaySelf. Otherwise sex
                    // "女" loads the avatar into mIconDaySelf and any other value loads it into
                    // mIconDaySelf1, and the unused view is hidden.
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
                    // A rank of "0" is shown as "第>100名".
                    if ("0".equals(rankingtop)) {
                        mNumberDaySelf.setText("第>100名");
                    } else {
                        mNumberDaySelf.setText("第" + rankingtop + "名");
                    }

                    String realname = get_ranklist_response.ranklist.realname;
                    String mobile = get_ranklist_response.ranklist.mobile;
                    mNameDaySelf.setText(StringUtils.getNickName(mobile, realname));

                    //显示点赞
                    mDianzanDaySelf.setText(StringUtils.getSteps(get_ranklist_response.ranklist.givepraiseuserscount + ""));
                    mStepDaySelf.setText(StringUtils.getSteps(get_ranklist_response.ranklist.stepcount));

                    final RanklistBean ranklist = get_ranklist_response.ranklist;

                    // Only when the reward count is positive are up to three rewarders shown, each
                    // slot needing a list longer than its index. The count text shows the full
                    // count even when more than three exist.
                    int giverewarduserscount = ranklist.giverewarduserscount;
                    if (giverewarduserscount > 0) {
                        mAlDashang.setVisibility(View.VISIBLE);
                        List<RanklistBean.GiveRewardUsersBean.Giverewarduser> giverewarduser = ranklist.giverewardusers.giverewarduser;
                        if (giverewarduser.size() > 0) {
                            FrescoUtils.loadImage(giverewarduser.get(0).avatar, mCircleOne);
                            mLlCircleOne.setVisibility(View.VISIBLE);
                            setSex(mLlCircleOne, giverewarduser.get(0).sex);
                        } else {
                            mLlCircleOne.setVisibility(View.GONE);
                        }

                        if (giverewarduser.size() > 1) {
                            FrescoUtils.loadImage(giverewarduser.get(1).avatar, mCircleTwo);
                            mLlCircleTwo.setVisibility(View.VISIBLE);
                            setSex(mLlCircleTwo, giverewarduser.get(1).sex);
                        } else {
                            mLlCircleTwo.setVisibility(View.GONE);
                        }


                        if (giverewarduser.size() > 2) {
                            FrescoUtils.loadImage(giverewarduser.get(2).avatar, mCircleThree);
                            mLlCircleThree.setVisibility(View.VISIBLE);
                            setSex(mLlCircleThree, giverewarduser.get(2).sex);
                        } else {
                            mLlCircleThree.setVisibility(View.GONE);
                        }
                        mTvNumDashang.setText(giverewarduserscount + "");

                    } else {
                        mAlDashang.setVisibility(View.GONE);
                    }
                    // The click listener is replaced on each page's response. It captures that
                    // response's ranklist, so it opens the play record for the latest user id and
                    // ranklist id.
                    mAlDashang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TargetUserId", ranklist.userid);
                            bundle.putString("ranklist_id", ranklist.ranklistid);
                            bundle.putString("reward_type", "1");
                            bundle.putString("ranklist_type", "0");
                            JumperUtils.JumpTo(DayRankAcitivity1.this, PlayRecordActivity.class, bundle);

                        }
                    });

                    // New rows are appended to the shared list, so later pages extend the earlier
                    // ones.
                    List<GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> values = get_ranklist_response.ranklist.rankings.ranking;
                    if (values.size() > 0)
                        mBeanList.addAll(values);

                    // Passes the current reward and praise state to the adapter along with the
                    // appended rows.
                    mAdapter.setReward(isReward, "0", isPraise);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.setRefreshing(false);
                isLoading = false;
                mProgressFlag.setVisibility(View.GONE);
                // A failed later page steps back so the next scroll asks for it again. The error
                // view is skipped for later pages and for the "请求取消" message. Its retry calls
                // getData again with the current pageNum.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                } else if (!"请求取消".equals(e.getMessage())) {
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
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_reward://执行打赏
                // isFastClick filters repeated taps. Reward mode is entered only when no request
                // is running.
                if (!ToastUtils.isFastClick()) {
                    if (!isLoading) {
                        mTvReward.setVisibility(View.GONE);
                        mLlReward.setVisibility(View.VISIBLE);
                        isReward = true;
                        mAdapter.setReward(isReward, "0", isPraise);
                    }
                }
                break;
            case R.id.tv_cancel:
                if (!ToastUtils.isFastClick()) {
                    setCancel();
                }
                break;
            case R.id.tv_sure:

                // "ALLLIST" holds the selected row indexes joined by "s". For example, "0s3"
                // splits into "0" and "3", so rows 0 and 3 are used. An empty piece, such as the
                // first one in "s0s3", is skipped.
                String mlist = SosoliudaApp.getACache().getAsString("ALLLIST");
                if (mlist != null && !mlist.equals("")) {

                    String[] split = mlist.split("s");

                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<String> listSex = new ArrayList<>();
                    StringBuilder sbId = new StringBuilder();

                    for (int i = 0; i < split.length; i++) {
                        if (!split[i].equals("")) {
                            // Each index must be valid in mBeanList, or get throws. An empty
                            // avatar becomes "" and an empty sex becomes "男", so the avatar, sex
                            // and id lists stay aligned by position.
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
                            // The ids are joined with commas. String.split drops trailing empty
                            // pieces, so the last piece is a number and gets no trailing comma.
                            if (i != split.length - 1) {
                                sbId.append(id + ",");
                            } else {
                                sbId.append(id);
                            }
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("DASHANGID", sbId.toString());
                    bundle.putString("DASHANGLAIYUAN", "1");
                    bundle.putString("LISTTYPE", "0");
                    bundle.putString("LISTID", request_Id);
                    bundle.putStringArrayList("HEADPATH", list);
                    bundle.putStringArrayList("SEX", listSex);
                    // The "index" extra carries this class's simple name, which setupdate later
                    // matches in the event text.
                    bundle.putString("index", DayRankAcitivity1.class.getSimpleName());
                    JumperUtils.JumpTo(DayRankAcitivity1.this, RewardNewActivity2.class, bundle);

                } else {
                    // With no selection, a one-button dialog asks for at least one friend to be
                    // chosen.
                    new UserDialog(DayRankAcitivity1.this, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                }

                break;
        }
    }

    /**
     * Leaves reward mode: restores the reward button, clears isSelect on every loaded row and
     * passes the state to the adapter.
     */
    public void setCancel() {
        mTvReward.setVisibility(View.VISIBLE);
        mLlReward.setVisibility(View.GONE);
        isReward = false;
        for (int i = 0; i < mBeanList.size(); i++) {
            mBeanList.get(i).isSelect = false;
        }
        mAdapter.setReward(isReward, "0", isPraise);
    }


    //根据打赏的那个男女，显示边框
    public void setSex(View view, String sex) {
        // Sex "女" gets the female border, and any other value, including null, gets the male
        // border.
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);

        }
    }

    /**
     * Receives events tagged "FriendCircleFragment". The text is expected as "<class simple
     * name>_<comma-separated user ids>", and only events naming this class are acted on.
     */
    @Subscriber(tag = "FriendCircleFragment")
    public void setupdate(String event) {

        String[] split = event.split("_");

        if (split[0].equals(DayRankAcitivity1.class.getSimpleName())) {
            //打赏成功跳转过来的
            String[] split_id = split[1].split(",");


            // For each id, the first row with that userid gains a rewarder built from the cached
            // user avatar, id and sex. A null rewarder list is created first.
            for (int j = 0; j < split_id.length; j++) {
                for (int i = 0; i < mBeanList.size(); i++) {
                    if (split_id[j].equals(mBeanList.get(i).userid)) {
                        GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser user = new GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser();
                        user.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                        user.giveuserid = SosoliudaApp.getACache().getAsString("user_id");
                        user.sex = SosoliudaApp.getACache().getAsString("user_sex");
                        if (mBeanList.get(i).giverewardusers.giverewarduser == null) {
                            mBeanList.get(i).giverewardusers.giverewarduser = new ArrayList<>();
                        }
                        // The count is raised and the new rewarder is put at the front only when
                        // no rewarder there already has the same giveuserid, so repeated events do
                        // not add the user twice.
                        boolean isHas = false;
                        for (int k = 0; k < mBeanList.get(i).giverewardusers.giverewarduser.size(); k++) {
                            if (mBeanList.get(i).giverewardusers.giverewarduser.get(k).giveuserid.equals(user.giveuserid)) {
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            mBeanList.get(i).giverewarduserscount += 1;
                            mBeanList.get(i).giverewardusers.giverewarduser.add(0, user);
                        }
                        // Stops after the first matching row for this id.
                        break;
                    }
                }
            }

            // Reward mode is left after the update, and the adapter receives the changed rows
            // through setReward.
            setCancel();

        }

    }
}
