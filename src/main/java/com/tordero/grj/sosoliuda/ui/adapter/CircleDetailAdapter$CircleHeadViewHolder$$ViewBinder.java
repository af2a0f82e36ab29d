/*
 * Wires the circle header row's views into a CircleDetailAdapter.CircleHeadViewHolder and later
 * undoes that wiring. bind looks up each view by resource id inside source, casts it to the holder
 * field's declared type and stores it, then returns an InnerUnbinder that holds the holder.
 * Calling unbind on that object nulls every field set here, so the holder stops keeping those
 * views reachable. The fields filled in bind and the fields cleared in unbind are the same set, so
 * both lists must change together when a view is added or removed.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.StepringStatisticsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by the header holder class, so every assignment below is checked against that
 * holder's declared field types.
 */
public class CircleDetailAdapter$CircleHeadViewHolder$$ViewBinder<T extends CircleDetailAdapter.CircleHeadViewHolder> implements ViewBinder<T> {
  /**
   * source is the object searched for views, here the holder's item view, and finder decides how
   * the lookup is done. The unbinder is created before any lookup, so a lookup that fails midway
   * throws before it is returned and leaves the earlier fields already assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first requires the id to exist in source, then casts the view to the field's type;
    // the quoted text names the field in the error raised when the view is absent or of another
    // type.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.sv_avatar, "field 'mSvAvatar'");
    target.mSvAvatar = finder.castView(view, R.id.sv_avatar, "field 'mSvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'mTvCircleName'");
    target.mTvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'mTvCircleName'");
    view = finder.findRequiredView(source, R.id.ll_circle_name, "field 'mLlCircleName'");
    target.mLlCircleName = finder.castView(view, R.id.ll_circle_name, "field 'mLlCircleName'");
    view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'mTvCircleNum'");
    target.mTvCircleNum = finder.castView(view, R.id.tv_circle_num, "field 'mTvCircleNum'");
    view = finder.findRequiredView(source, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
    target.mTvCircleAddr = finder.castView(view, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
    view = finder.findRequiredView(source, R.id.step, "field 'mStep'");
    target.mStep = finder.castView(view, R.id.step, "field 'mStep'");
    view = finder.findRequiredView(source, R.id.sign, "field 'mSign'");
    target.mSign = finder.castView(view, R.id.sign, "field 'mSign'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.tv_list_today, "field 'mTvListToday'");
    target.mTvListToday = finder.castView(view, R.id.tv_list_today, "field 'mTvListToday'");
    view = finder.findRequiredView(source, R.id.al_no_rank, "field 'mAlNoRank'");
    target.mAlNoRank = finder.castView(view, R.id.al_no_rank, "field 'mAlNoRank'");
    // The three podium slots come as icon and container pairs a, b and c; each icon is looked up
    // separately from its container, so both ids of every pair must exist in the header layout.
    view = finder.findRequiredView(source, R.id.dashang_icona, "field 'mDashangIcona'");
    target.mDashangIcona = finder.castView(view, R.id.dashang_icona, "field 'mDashangIcona'");
    view = finder.findRequiredView(source, R.id.ll_back_a, "field 'mLlBackA'");
    target.mLlBackA = finder.castView(view, R.id.ll_back_a, "field 'mLlBackA'");
    view = finder.findRequiredView(source, R.id.dashang_iconb, "field 'mDashangIconb'");
    target.mDashangIconb = finder.castView(view, R.id.dashang_iconb, "field 'mDashangIconb'");
    view = finder.findRequiredView(source, R.id.ll_back_b, "field 'mLlBackB'");
    target.mLlBackB = finder.castView(view, R.id.ll_back_b, "field 'mLlBackB'");
    view = finder.findRequiredView(source, R.id.dashang_iconc, "field 'mDashangIconc'");
    target.mDashangIconc = finder.castView(view, R.id.dashang_iconc, "field 'mDashangIconc'");
    view = finder.findRequiredView(source, R.id.ll_back_c, "field 'mLlBackC'");
    target.mLlBackC = finder.castView(view, R.id.ll_back_c, "field 'mLlBackC'");
    view = finder.findRequiredView(source, R.id.al_have_head, "field 'mAlHaveHead'");
    target.mAlHaveHead = finder.castView(view, R.id.al_have_head, "field 'mAlHaveHead'");
    view = finder.findRequiredView(source, R.id.user_namea, "field 'mUserNamea'");
    target.mUserNamea = finder.castView(view, R.id.user_namea, "field 'mUserNamea'");
    view = finder.findRequiredView(source, R.id.user_nameb, "field 'mUserNameb'");
    target.mUserNameb = finder.castView(view, R.id.user_nameb, "field 'mUserNameb'");
    view = finder.findRequiredView(source, R.id.user_namec, "field 'mUserNamec'");
    target.mUserNamec = finder.castView(view, R.id.user_namec, "field 'mUserNamec'");
    view = finder.findRequiredView(source, R.id.al_have_name, "field 'mAlHaveName'");
    target.mAlHaveName = finder.castView(view, R.id.al_have_name, "field 'mAlHaveName'");
    view = finder.findRequiredView(source, R.id.user_stepa, "field 'mUserStepa'");
    target.mUserStepa = finder.castView(view, R.id.user_stepa, "field 'mUserStepa'");
    view = finder.findRequiredView(source, R.id.user_stepb, "field 'mUserStepb'");
    target.mUserStepb = finder.castView(view, R.id.user_stepb, "field 'mUserStepb'");
    view = finder.findRequiredView(source, R.id.user_stepc, "field 'mUserStepc'");
    target.mUserStepc = finder.castView(view, R.id.user_stepc, "field 'mUserStepc'");
    view = finder.findRequiredView(source, R.id.al_have_step, "field 'mAlHaveStep'");
    target.mAlHaveStep = finder.castView(view, R.id.al_have_step, "field 'mAlHaveStep'");
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'mTvSelfRank'");
    target.mTvSelfRank = finder.castView(view, R.id.tv_self_rank, "field 'mTvSelfRank'");
    view = finder.findRequiredView(source, R.id.ll_rank_number, "field 'mLlRankNumber'");
    target.mLlRankNumber = finder.castView(view, R.id.ll_rank_number, "field 'mLlRankNumber'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    target.mTvRankSteps = finder.castView(view, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    view = finder.findRequiredView(source, R.id.ll_have_more, "field 'mLlHaveMore'");
    target.mLlHaveMore = finder.castView(view, R.id.ll_have_more, "field 'mLlHaveMore'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.iv_invite_friend, "field 'mIvInviteFriend'");
    target.mIvInviteFriend = finder.castView(view, R.id.iv_invite_friend, "field 'mIvInviteFriend'");
    view = finder.findRequiredView(source, R.id.al_member_number, "field 'al_member_number'");
    target.al_member_number = finder.castView(view, R.id.al_member_number, "field 'al_member_number'");
    // The returned object is the only handle that can clear these bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra fields in its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind runs; the target field doubles as the flag showing whether
   * clearing has already happened.
   */
  protected static class InnerUnbinder<T extends CircleDetailAdapter.CircleHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard cannot be skipped; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      // A second call finds target null and fails with IllegalStateException rather than clearing
      // nothing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both marks this unbinder as used and stops it from keeping the
      // holder reachable.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order; a field added to bind but not here
     * would keep its view referenced after unbind.
     */
    protected void unbind(T target) {
      target.mIvBg = null;
      target.mSvAvatar = null;
      target.mTvCircleName = null;
      target.mLlCircleName = null;
      target.mTvCircleNum = null;
      target.mTvCircleAddr = null;
      target.mStep = null;
      target.mSign = null;
      target.mState = null;
      target.mTvListToday = null;
      target.mAlNoRank = null;
      target.mDashangIcona = null;
      target.mLlBackA = null;
      target.mDashangIconb = null;
      target.mLlBackB = null;
      target.mDashangIconc = null;
      target.mLlBackC = null;
      target.mAlHaveHead = null;
      target.mUserNamea = null;
      target.mUserNameb = null;
      target.mUserNamec = null;
      target.mAlHaveName = null;
      target.mUserStepa = null;
      target.mUserStepb = null;
      target.mUserStepc = null;
      target.mAlHaveStep = null;
      target.mTvSelfRank = null;
      target.mLlRankNumber = null;
      target.mTvRankSteps = null;
      target.mLlHaveMore = null;
      target.mIvShare = null;
      target.mIvInviteFriend = null;
      target.al_member_number = null;
    }
  }
}
