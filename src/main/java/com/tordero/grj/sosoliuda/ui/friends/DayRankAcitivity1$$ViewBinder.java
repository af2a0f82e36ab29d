/*
 * Wires the views of DayRankAcitivity1 to its fields and releases them afterwards. bind looks up
 * each view by resource id in the source through the Finder, casts it to the field's declared type
 * and stores it on the target. It returns an InnerUnbinder that holds the target, and calling its
 * unbind sets every one of those fields back to null. A subclass can swap in its own unbinder
 * through createUnbinder and override the protected unbind(T) to clear more fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DayRankAcitivity1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DayRankAcitivity1> implements ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view for the id, and castView checks
   * that it fits the field type. The quoted text names the field in any failure message. A missing
   * or mistyped view throws at that point, so fields bound earlier stay set and later ones stay
   * null. The unbinder is built first but is only handed back once every lookup has succeeded.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The activity registers itself as the click listener on this view, and a click finishes the
    // screen.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = (AutoLinearLayout) finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    // A click on cancel runs setCancel to leave reward mode. A click on sure reads the selected
    // row indexes from the cache and opens the reward screen.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    // Reward mode swaps these two: mLlReward is shown and mTvReward hidden. setCancel and a
    // refresh swap them back.
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'mLlReward'");
    target.mLlReward = (LinearLayout) finder.castView(view, R.id.ll_reward, "field 'mLlReward'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = (TextView) finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    view = finder.findRequiredView(source, R.id.ll_is_reward, "field 'mLlIsReward'");
    target.mLlIsReward = (AutoLinearLayout) finder.castView(view, R.id.ll_is_reward, "field 'mLlIsReward'");
    view = finder.findRequiredView(source, R.id.tv_no_friend_gold, "field 'mTvNoFriendGold'");
    target.mTvNoFriendGold = (TextView) finder.castView(view, R.id.tv_no_friend_gold, "field 'mTvNoFriendGold'");
    view = finder.findRequiredView(source, R.id.no_info_invite, "field 'mNoInfoInvite'");
    target.mNoInfoInvite = (AutoLinearLayout) finder.castView(view, R.id.no_info_invite, "field 'mNoInfoInvite'");
    view = finder.findRequiredView(source, R.id.ll_no_info, "field 'mLlNoInfo'");
    target.mLlNoInfo = (LinearLayout) finder.castView(view, R.id.ll_no_info, "field 'mLlNoInfo'");
    view = finder.findRequiredView(source, R.id.iv_rank_today, "field 'mIvRankToday'");
    target.mIvRankToday = (ImageView) finder.castView(view, R.id.iv_rank_today, "field 'mIvRankToday'");
    view = finder.findRequiredView(source, R.id.ll_rank_today, "field 'mLlRankToday'");
    target.mLlRankToday = (LinearLayout) finder.castView(view, R.id.ll_rank_today, "field 'mLlRankToday'");
    view = finder.findRequiredView(source, R.id.iv_rank_week, "field 'mIvRankWeek'");
    target.mIvRankWeek = (ImageView) finder.castView(view, R.id.iv_rank_week, "field 'mIvRankWeek'");
    view = finder.findRequiredView(source, R.id.ll_rank_week, "field 'mLlRankWeek'");
    target.mLlRankWeek = (LinearLayout) finder.castView(view, R.id.ll_rank_week, "field 'mLlRankWeek'");
    view = finder.findRequiredView(source, R.id.iv_rank_month, "field 'mIvRankMonth'");
    target.mIvRankMonth = (ImageView) finder.castView(view, R.id.iv_rank_month, "field 'mIvRankMonth'");
    view = finder.findRequiredView(source, R.id.ll_rank_month, "field 'mLlRankMonth'");
    target.mLlRankMonth = (LinearLayout) finder.castView(view, R.id.ll_rank_month, "field 'mLlRankMonth'");
    view = finder.findRequiredView(source, R.id.iv_rank_total, "field 'mIvRankTotal'");
    target.mIvRankTotal = (ImageView) finder.castView(view, R.id.iv_rank_total, "field 'mIvRankTotal'");
    view = finder.findRequiredView(source, R.id.ll_rank_total, "field 'mLlRankTotal'");
    target.mLlRankTotal = (LinearLayout) finder.castView(view, R.id.ll_rank_total, "field 'mLlRankTotal'");
    // Only one of these two avatar views is visible at a time. The activity picks one from whether
    // the avatar string is empty and whether sex equals "女".
    view = finder.findRequiredView(source, R.id.icon_day_self, "field 'mIconDaySelf'");
    target.mIconDaySelf = (SimpleDraweeView) finder.castView(view, R.id.icon_day_self, "field 'mIconDaySelf'");
    view = finder.findRequiredView(source, R.id.icon_day_self1, "field 'mIconDaySelf1'");
    target.mIconDaySelf1 = (SimpleDraweeView) finder.castView(view, R.id.icon_day_self1, "field 'mIconDaySelf1'");
    // The rank text reads "第>100名" when the server sends "0". Otherwise the server's rank value
    // goes between "第" and "名".
    view = finder.findRequiredView(source, R.id.number_day_self, "field 'mNumberDaySelf'");
    target.mNumberDaySelf = (TextView) finder.castView(view, R.id.number_day_self, "field 'mNumberDaySelf'");
    view = finder.findRequiredView(source, R.id.name_day_self, "field 'mNameDaySelf'");
    target.mNameDaySelf = (TextView) finder.castView(view, R.id.name_day_self, "field 'mNameDaySelf'");
    view = finder.findRequiredView(source, R.id.step_day_self, "field 'mStepDaySelf'");
    target.mStepDaySelf = (TextView) finder.castView(view, R.id.step_day_self, "field 'mStepDaySelf'");
    // The list is given a LinearLayoutManager and a RankAllAdapter in initData. The refresh
    // layout's listener reloads from page one, and the scroll listener added to the list asks for
    // the next page.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_have_friend, "field 'mLlHaveFriend'");
    target.mLlHaveFriend = (LinearLayout) finder.castView(view, R.id.ll_have_friend, "field 'mLlHaveFriend'");
    // This frame switches between a progress state while the first page loads, the content once
    // data arrives, and an error state with a retry click.
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.activity_friend, "field 'mActivityFriend'");
    target.mActivityFriend = (AutoLinearLayout) finder.castView(view, R.id.activity_friend, "field 'mActivityFriend'");
    // This spinner is shown only while a later page is loading, and it is hidden again on success
    // or error.
    view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
    target.mProgressFlag = (ProgressBar) finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
    // The activity hides this group in initUI and never shows it again in the methods it defines.
    view = finder.findRequiredView(source, R.id.al_item_list, "field 'mAlItemList'");
    target.mAlItemList = (AutoLinearLayout) finder.castView(view, R.id.al_item_list, "field 'mAlItemList'");
    // The title shows the period string taken from the intent extra "detail_day".
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle'");
    target.mTvLeftTitle = (TextView) finder.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'");
    // The three avatar slots each have a wrapper layout. The wrapper's background is set from the
    // rewarder's sex, and a wrapper is hidden when fewer rewarders exist than its slot number.
    view = finder.findRequiredView(source, R.id.circle_one, "field 'mCircleOne'");
    target.mCircleOne = (SimpleDraweeView) finder.castView(view, R.id.circle_one, "field 'mCircleOne'");
    view = finder.findRequiredView(source, R.id.ll_circle_one, "field 'mLlCircleOne'");
    target.mLlCircleOne = (LinearLayout) finder.castView(view, R.id.ll_circle_one, "field 'mLlCircleOne'");
    view = finder.findRequiredView(source, R.id.circle_two, "field 'mCircleTwo'");
    target.mCircleTwo = (SimpleDraweeView) finder.castView(view, R.id.circle_two, "field 'mCircleTwo'");
    view = finder.findRequiredView(source, R.id.ll_circle_two, "field 'mLlCircleTwo'");
    target.mLlCircleTwo = (LinearLayout) finder.castView(view, R.id.ll_circle_two, "field 'mLlCircleTwo'");
    view = finder.findRequiredView(source, R.id.circle_three, "field 'mCircleThree'");
    target.mCircleThree = (SimpleDraweeView) finder.castView(view, R.id.circle_three, "field 'mCircleThree'");
    view = finder.findRequiredView(source, R.id.ll_circle_three, "field 'mLlCircleThree'");
    target.mLlCircleThree = (LinearLayout) finder.castView(view, R.id.ll_circle_three, "field 'mLlCircleThree'");
    // The count text shows giverewarduserscount. The container is hidden when that count is zero,
    // and clicking it opens PlayRecordActivity.
    view = finder.findRequiredView(source, R.id.tv_num_dashang, "field 'mTvNumDashang'");
    target.mTvNumDashang = (TextView) finder.castView(view, R.id.tv_num_dashang, "field 'mTvNumDashang'");
    view = finder.findRequiredView(source, R.id.al_dashang, "field 'mAlDashang'");
    target.mAlDashang = (AutoLinearLayout) finder.castView(view, R.id.al_dashang, "field 'mAlDashang'");
    // This notice group is hidden in initData.
    view = finder.findRequiredView(source, R.id.tv_notice_forward, "field 'mTvNoticeForward'");
    target.mTvNoticeForward = (TextView) finder.castView(view, R.id.tv_notice_forward, "field 'mTvNoticeForward'");
    view = finder.findRequiredView(source, R.id.tv_notice_next, "field 'mTvNoticeNext'");
    target.mTvNoticeNext = (TextView) finder.castView(view, R.id.tv_notice_next, "field 'mTvNoticeNext'");
    view = finder.findRequiredView(source, R.id.al_rank_notice, "field 'mAlRankNotice'");
    target.mAlRankNotice = (AutoLinearLayout) finder.castView(view, R.id.al_rank_notice, "field 'mAlRankNotice'");
    // Shows the praise count from givepraiseuserscount, formatted through StringUtils.getSteps.
    view = finder.findRequiredView(source, R.id.dianzan_day_self, "field 'mDianzanDaySelf'");
    target.mDianzanDaySelf = (TextView) finder.castView(view, R.id.dianzan_day_self, "field 'mDianzanDaySelf'");
    view = finder.findRequiredView(source, R.id.al_dianzan_count, "field 'mAlDianzanCount'");
    target.mAlDianzanCount = (AutoLinearLayout) finder.castView(view, R.id.al_dianzan_count, "field 'mAlDianzanCount'");
    view = finder.findRequiredView(source, R.id.have_info_all, "field 'mHaveInfoAll'");
    target.mHaveInfoAll = (LinearLayout) finder.castView(view, R.id.have_info_all, "field 'mHaveInfoAll'");
    // The caller must keep this object and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * Overridable hook. A subclass can return a subclass of InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called. A null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DayRankAcitivity1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the guard always runs. A second call finds target null and throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops referring to its views. A
     * subclass that overrides this should call super.
     */
    protected void unbind(T target) {
      target.mLlBack = null;
      target.mTvCancel = null;
      target.mTvSure = null;
      target.mLlReward = null;
      target.mTvReward = null;
      target.mLlIsReward = null;
      target.mTvNoFriendGold = null;
      target.mNoInfoInvite = null;
      target.mLlNoInfo = null;
      target.mIvRankToday = null;
      target.mLlRankToday = null;
      target.mIvRankWeek = null;
      target.mLlRankWeek = null;
      target.mIvRankMonth = null;
      target.mLlRankMonth = null;
      target.mIvRankTotal = null;
      target.mLlRankTotal = null;
      target.mIconDaySelf = null;
      target.mIconDaySelf1 = null;
      target.mNumberDaySelf = null;
      target.mNameDaySelf = null;
      target.mStepDaySelf = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLlHaveFriend = null;
      target.mLoadingFv = null;
      target.mActivityFriend = null;
      target.mProgressFlag = null;
      target.mAlItemList = null;
      target.mTvLeftTitle = null;
      target.mCircleOne = null;
      target.mLlCircleOne = null;
      target.mCircleTwo = null;
      target.mLlCircleTwo = null;
      target.mCircleThree = null;
      target.mLlCircleThree = null;
      target.mTvNumDashang = null;
      target.mAlDashang = null;
      target.mTvNoticeForward = null;
      target.mTvNoticeNext = null;
      target.mAlRankNotice = null;
      target.mDianzanDaySelf = null;
      target.mAlDianzanCount = null;
      target.mHaveInfoAll = null;
    }
  }
}
