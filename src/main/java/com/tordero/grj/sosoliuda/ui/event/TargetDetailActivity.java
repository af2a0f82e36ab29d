/*
 * Shows an event's detail screen: a header with cover, title, count and a join or target button,
 * above a paged ranking list driven by RefreshListActivity. initData reads id, attend flag and
 * type from the intent and installs the header. Building the header starts initEventDetailsData,
 * whose success fills it and calls loadData(false), which fetches ranking pages through
 * initTosListData. isTarget picks the mode: 3 target button, 1 not started with no ranking, other
 * values join button plus ranking. Header taps go through ViewHolder.onJumper to setTarget, which
 * sends the enroll request and updates the button on success.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.EventBean;
import com.tordero.grj.sosoliuda.model.bean.EventResponse2;
import com.tordero.grj.sosoliuda.model.bean.EventTopBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.HistoryTopItem2;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

/**
 * Handles clicks for the back, rule and lucky-draw views through onClick; header buttons are
 * handled by the inner ViewHolder instead.
 */
public class TargetDetailActivity extends RefreshListActivity<EventTopBean> implements View.OnClickListener {

    /**
     * Read from the intent in initData and used by every request and by each list item.
     */
    private int mEventId;                        //活动id
    @BindView(R.id.back_ll)
    LinearLayout mBackll;                      //返回键
    @BindView(R.id.huodong_title)
    TextView mHuodongTitle; // 获取左上标题
    /**
     * Created in getHeadView; initEventDetailsData does nothing while it is null, and the response
     * callbacks write into its views.
     */
    ViewHolder mViewHolder = null;
    @BindView(R.id.iv_clock)
    ImageView mIvClock;
    @BindView(R.id.tv_date)
    TextView mTvDateLeft; // 剩余时间
    @BindView(R.id.coming_soon_flag)
    LinearLayout mComingSoonFlag;
    @BindView(R.id.event_rule)
    TextView mEventRule;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_lucky)
    TextView tv_lucky;
    @BindView(R.id.line1)
    View line1;
    /**
     * Passed unchanged to each HistoryTopItem2; the header's join state comes from the server's
     * attend field instead.
     */
    private String isAtten; //判断是否参加活动
    /**
     * Besides 3, the code also treats 1 specially: a not-started layout with no ranking; any other
     * value shows the join button and the ranking list.
     */
    private int isTarget; // 判断是否为目标 如果值为3为目标
    /**
     * Set from bean.attend when details load and flipped after each successful request; decides
     * whether onJumper asks for confirmation and which type setTarget sends.
     */
    boolean isEventTarget;  // 是否为活动参加者
    /**
     * false means the description is collapsed to two lines; each tap on load_more flips it.
     */
    boolean isArrowMoreDown;    // 文本textview的伸缩设置
    private UserDialog userDialog;
    /**
     * Event details from the last successful detail response, null until one arrives; the
     * lucky-draw click builds its URL from it.
     */
    EventBean bean;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<EventTopBean> initItem(Integer viewType) {
        return new HistoryTopItem2(this, mEventId, isAtten);
    }

    @Override
    public int getLayoutId() {
        return R.layout.target_details_layout;
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 for a missing key, so an absent event_details_type falls into
        // the default join-button mode.
        mEventId = getIntent().getExtras().getInt("event_id");
        isAtten = getIntent().getExtras().getString("event_attend");
        isTarget = getIntent().getExtras().getInt("event_details_type");
        // getHeadView also starts the detail request, whose success later calls loadData(false) to
        // fetch the first ranking page.
        adapter.setHeaderView(getHeadView());
        // These three views share this activity's onClick; the header buttons are wired separately
        // when ViewHolder binds.
        mBackll.setOnClickListener(this);
        mEventRule.setOnClickListener(this);
        tv_lucky.setOnClickListener(this);
    }

    public View getHeadView() {
        // Inflated without a parent; mViewHolder must be assigned before initEventDetailsData,
        // which returns early while it is null.
        View headView = View.inflate(this, R.layout.target_detail_headview_layout2, null);
        mViewHolder = new ViewHolder(headView, this);
        initEventDetailsData();
        return headView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_rule:
                Bundle bd = new Bundle();
                bd.putInt("event_id", mEventId);
                JumperUtils.JumpTo(this, EventRuleActivity.class, bd);
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_lucky:
                Bundle bundle = new Bundle();
                // The URL is the draw address from bean plus the cached user id, draw id and
                // session token as query parameters; for drawurl D, user id 5, drawid 9 and token
                // T it becomes D?userid=5&gameid=9&session=T.
                bundle.putString("lucky_url", bean.drawurl + "?userid=" + SosoliudaApp.getACache().getAsString("user_id") + "&gameid=" + bean.drawid + "&session=" + SosoliudaApp.getACache().getAsString("user_token"));
                JumperUtils.JumpTo(TargetDetailActivity.this, LuckyActivity.class, bundle);
                break;

        }
    }

    /**
     * Non-static inner class so its click handler can read and change the activity's userDialog,
     * isEventTarget and isArrowMoreDown and call setTarget.
     */
    class ViewHolder {
        @BindView(R.id.cover_img)
        SimpleDraweeView mCoverImg;
        @BindView(R.id.event_title)
        TextView mEventTitle;           //活动标题
        @BindView(R.id.people_count)
        TextView mPeopleCount;          //活动参与人数
        @BindView(R.id.detail_people_canyu)
        TextView mDetailPeopleCanyu;    //人参与
        @BindView(R.id.step_count)
        TextView mStepCount;            //活动总步数
        @BindView(R.id.event_join)
        TextView mEventJoin;            //报名参加按钮
        @BindView(R.id.target_is_join)
        TextView mTargetIsJoin;         //我的目标
        @BindView(R.id.event_icon)
        SimpleDraweeView mEventIcon;      //活动icon图
        @BindView(R.id.event_about)
        TextView mEventAbout;
        @BindView(R.id.arrow_more_down)
        ImageView mArrowMoreDown;       //展开图标
        @BindView(R.id.load_more)
        LinearLayout mLoadMore;      //点击展开全文
        Activity mActivity = null;

        ViewHolder(View headView, Activity activity) {
            // Binding fills the fields above from the header view and installs the onJumper click
            // listeners on the three annotated views.
            ButterKnife.bind(this, headView);
            this.mActivity = activity;
        }

        @OnClick({R.id.target_is_join, R.id.load_more, R.id.event_join})
        void onJumper(View view) {
            switch (view.getId()) {
                case R.id.load_more:
                    // Toggles between 10 and 2 visible description lines and swaps the arrow icon;
                    // load_more returns here and never reaches the enroll logic.
                    if (!isArrowMoreDown) {
                        mArrowMoreDown.setBackgroundResource(R.drawable.hdfy_icon_gb);
                        mEventAbout.setMaxLines(10);
                        isArrowMoreDown = isArrowMoreDown ? false : true;
                    } else {
                        mArrowMoreDown.setBackgroundResource(R.drawable.hdfy_icon_zk);
                        mEventAbout.setMaxLines(2);
                        isArrowMoreDown = isArrowMoreDown ? false : true;
                    }
                    return;
                default:
                    break;
            }
            // Created lazily and shared with setTarget, so it already exists when setTarget's
            // response shows its success message through it.
            if (userDialog == null) {
                userDialog = new UserDialog(TargetDetailActivity.this);
            }
            // When already joined, leaving first needs confirmation in the dialog; joining goes
            // straight to the request. In target mode isEventTarget is never set to true, so the
            // request is sent directly.
            if (isEventTarget) {
                userDialog.showSingleButtonDialog("取消报名，您之前走的步数将不计入排行榜，确定取消吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userDialog.dismiss();
                        setTarget();
                    }
                });
            } else {
                setTarget();
            }
        }
    }

    private void setTarget() {
        // Type is 1 in target mode; otherwise 2 when currently joined and 1 when not. Example:
        // isTarget 0 with isEventTarget true gives 2.
        final int type = isTarget == 3 ? 1 : isEventTarget ? 2 : 1;
        String phone = SosoliudaApp.getACache().getAsString("user_phone");
        subscribe(ObjectRequest.getInstance().eventEnrollById(mEventId, type, phone), new HttpSubscriber<EventResponse2>() {
            @Override
            public void onNext(EventResponse2 eventResponse) {
                // Only a response whose number_result is 0 changes the UI; any other result, or a
                // missing block, leaves the button and flags as they were.
                if (null != eventResponse.number_result_response && eventResponse.number_result_response.number_result == 0) {
                    // In target mode the button becomes selected and unclickable, matching the
                    // already-set state shown when details load.
                    if (isTarget == 3) {
                        mViewHolder.mTargetIsJoin.setClickable(false);
                        mViewHolder.mTargetIsJoin.setSelected(true);
                        mViewHolder.mTargetIsJoin.setText("我的目标");
                        userDialog.showSingleButtonDialog("目标设置成功，\n赶紧去走路赢奖品吧~", "好的");
                    } else {
                        // Flipping the local flag mirrors the request just sent, so the button
                        // text and selected state follow without reloading the details.
                        isEventTarget = isEventTarget ? false : true;
                        mViewHolder.mEventJoin.setText(isEventTarget ? "取消报名" : "报名参加");
                        if (isEventTarget) {
                            userDialog.showSingleButtonDialog("报名成功，\n赶紧去走路赢奖品吧~", "好的");
                        } else {
                            ToastUtils.toastShort("取消成功");
                        }
                        mViewHolder.mEventJoin.setSelected(isEventTarget);
                    }
                    // After any successful change, notifies whatever is registered on the default
                    // EventBus for the getnowstepconfig tag.
                    EventBus.getDefault().post("true", "getnowstepconfig");
                }
            }
        });
    }


    @Override
    public void loadData(boolean isLoadMore) {
        super.loadData(isLoadMore);
        if (isLoadMore) {
            mPage = list.size() / 2;
            if (list.size() % 2 != 0) {
                mPage++;
            }
            mPage++;
        } else {
            mPage = 1;
        }
        // Only the first page switches the screen to loading state 1; onNext sets state 0 again.
        if (mPage == 1) {
            setLoading(1);
        }
        initTosListData(mPage);
    }

    public void initTosListData(int page) {
        // Mode 1 has no ranking, so no request is made. Loading ends, further pages and
        // pull-to-refresh are turned off, and a placeholder is shown.
        if (isTarget != 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            subscribe(ObjectRequest.getInstance().getEventTopList(mEventId, page), new HttpSubscriber<EventResponse2>() {
                @Override
                public void onNext(EventResponse2 eventTops) {
                    setLoading(0);
                    if (null != eventTops.get_activity_tops && eventTops.get_activity_tops.size() > 0) {
                        // A single top group with an empty activity_top list counts as no data and
                        // shows the placeholder instead of the list.
                        if (eventTops.get_activity_tops.size() == 1 && eventTops.get_activity_tops.get(0).activity_top.size() == 0) {
                            mComingSoonFlag.setVisibility(View.VISIBLE);
                            mImg.setImageResource(R.drawable.hdfy_icon_pic);
                            mText.setText("暂时无数据");
                        } else {
                            mComingSoonFlag.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            onDataSuccess(eventTops.get_activity_tops, 2);
                        }
                    } else {
                        // An empty or missing result on page 1 shows the placeholder; on a later
                        // page it only shows a no-more-data toast.
                        if (mPage == 1) {
                            mComingSoonFlag.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.toastShort("没有更多数据");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            setLoading(0);
            hasMore = false;
            mRefreshView.setPullToRefresh(false);
            mComingSoonFlag.setVisibility(View.VISIBLE);
            mImg.setImageResource(R.drawable.icon_list);
            mText.setText("榜单未生成");
        }
    }

    public void initEventDetailsData() {
        // Returns without a request when the header holder has not been created yet.
        if (mViewHolder != null) {
            subscribe(ObjectRequest.getInstance().getEventDetailsById(mEventId), new HttpSubscriber<EventResponse2>() {
                @Override
                public void onNext(EventResponse2 eventBean) {
                    // Both levels of the response must be present; otherwise the screen goes to
                    // state 4 with a no-data message and the remaining-time text is hidden.
                    if (eventBean.activitydetails_response != null && eventBean.activitydetails_response.activitydetailsmodel != null) {
                        bean = eventBean.activitydetails_response.activitydetailsmodel;
                        setLoading(0);
                        // The lucky-draw entry and its divider line are shown or hidden together,
                        // depending on whether the event has a draw.
                        if (bean.is_have_draw) {
                            tv_lucky.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.VISIBLE);
                        } else {
                            tv_lucky.setVisibility(View.GONE);
                            line1.setVisibility(View.GONE);
                        }
                        // Each text or image is updated only when its source string is non-empty,
                        // so missing fields keep what the layout or an earlier load showed.
                        if (!TextUtils.isEmpty(bean.title)) {
                            mHuodongTitle.setText(bean.title);
                        }
                        if (!TextUtils.isEmpty(bean.othertitle)) {
                            mViewHolder.mEventTitle.setText(bean.othertitle);
                        }
                        if (!TextUtils.isEmpty(bean.clearing_time_txt)) {
                            mTvDateLeft.setText(bean.clearing_time_txt);
                            tvCountDown.setText(bean.clearing_time_txt);
                        }
                        if (!TextUtils.isEmpty(bean.icon)) {
                            FrescoUtils.loadImage(bean.icon, mViewHolder.mEventIcon);
                        }
                        if (!TextUtils.isEmpty(bean.pageimg)) {
                            FrescoUtils.loadImage(bean.pageimg, mViewHolder.mCoverImg);
                        }
                        if (!TextUtils.isEmpty(bean.about)) {
                            mViewHolder.mEventAbout.setText(bean.about);
                        }
                        if (!TextUtils.isEmpty(bean.usercount)) {
                            mViewHolder.mPeopleCount.setText(bean.usercount);
                        }
                        // Target mode: the top title is replaced by othertitle and only the target
                        // button is shown.
                        if (isTarget == 3) {
                            if (null != bean.othertitle) {
                                mHuodongTitle.setText(bean.othertitle);
                            }
                            mViewHolder.mTargetIsJoin.setVisibility(View.VISIBLE);
                            mViewHolder.mEventJoin.setVisibility(View.GONE);
                            mViewHolder.mDetailPeopleCanyu.setText("人参与");
                            // Expects attend to be non-null. "1" means the target is already set,
                            // which locks the button as selected and unclickable.
                            if (bean.attend.equals("1")) {
                                mViewHolder.mTargetIsJoin.setSelected(true);
                                mViewHolder.mTargetIsJoin.setText("我的目标");
                                mViewHolder.mTargetIsJoin.setClickable(false);
                            } else {
                                mViewHolder.mTargetIsJoin.setSelected(false);
                                mViewHolder.mTargetIsJoin.setText("设为目标");
                                mViewHolder.mTargetIsJoin.setClickable(true);
                            }


                        } else {
                            mViewHolder.mTargetIsJoin.setVisibility(View.GONE);
                            mViewHolder.mEventJoin.setVisibility(View.VISIBLE);
                            // Not-started mode hides the clock and participant count and shows a
                            // date range. It keeps the text before the first space of timestart
                            // and timeend, joined with 至.
                            if (isTarget == 1) {
                                mIvClock.setVisibility(View.GONE);
                                mTvDateLeft.setText("即将开始");
                                mViewHolder.mPeopleCount.setVisibility(View.GONE);
                                mViewHolder.mDetailPeopleCanyu.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(bean.timestart) && !TextUtils.isEmpty(bean.timeend)) {
                                    mViewHolder.mStepCount.setText(bean.timestart.split(" ")[0] + "至" + bean.timeend.split(" ")[0]);
                                    mViewHolder.mStepCount.setTextColor(getResources().getColor(R.color.ca3a3a3));
                                }
                            } else {
                                mViewHolder.mDetailPeopleCanyu.setText("人参与,");
                                if (!TextUtils.isEmpty(bean.wayvaluestr)) {
                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bean.wayvaluestr);
                                    // Colours wayvaluestr from the position CheckTextUtil reports
                                    // for its first number to one past its last, since setSpan's
                                    // end index is exclusive.
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfd621e)), CheckTextUtil.getStringFisrtNumPoint(bean.wayvaluestr), CheckTextUtil.getStringLastNumPoint(bean.wayvaluestr) + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    mViewHolder.mStepCount.setText(spannableStringBuilder);
                                }
                            }
                            // attend "1" marks the user as joined. It sets both the button's look
                            // and isEventTarget, which onJumper and setTarget read.
                            if (bean.attend.equals("1")) {
                                mViewHolder.mEventJoin.setSelected(true);
                                mViewHolder.mEventJoin.setText("取消报名");
                                isEventTarget = true;
                            } else {
                                mViewHolder.mEventJoin.setSelected(false);
                                mViewHolder.mEventJoin.setText("报名参加");
                                isEventTarget = false;
                            }
                        }
                        // The first ranking page is requested only after details arrive; a detail
                        // response without data never starts it.
                        loadData(false);
                    } else {
                        loadingFv.setNoInfo("暂无数据");
                        loadingFv.setNoIcon(R.drawable.hdfy_icon_pic);
                        setLoading(4);
                        mTvDateLeft.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * A refresh reloads the event details too; their success calls loadData(false) again, which
     * resets the ranking to page 1.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        initEventDetailsData();
    }

}
