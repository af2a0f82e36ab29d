/*
 * Fills the view fields of a RankItem from a layout and clears them again later. bind looks up
 * each of twelve ids in source through the Finder, casts each view to its field's type and stores
 * it on the target. It then returns an unbinder that holds the target. Calling unbind on that
 * unbinder sets the same twelve fields to null, and it may be called only once. Each lookup passes
 * a string naming the field, which the Finder uses when it reports a failed lookup.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankItem$$ViewBinder<T extends RankItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup through the overridable createUnbinder, so a subclass
    // can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type. A missing id
    // or a view of another type makes the Finder fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.ll_rank_number, "field 'mLlRankNumber'");
    target.mLlRankNumber = finder.castView(view, R.id.ll_rank_number, "field 'mLlRankNumber'");
    view = finder.findRequiredView(source, R.id.tv_reward_friend, "field 'mTvRewardFriend'");
    target.mTvRewardFriend = finder.castView(view, R.id.tv_reward_friend, "field 'mTvRewardFriend'");
    view = finder.findRequiredView(source, R.id.ll_reward_friend, "field 'mLlRewardFriend'");
    target.mLlRewardFriend = finder.castView(view, R.id.ll_reward_friend, "field 'mLlRewardFriend'");
    view = finder.findRequiredView(source, R.id.tv_tank_date, "field 'mTvTankDate'");
    target.mTvTankDate = finder.castView(view, R.id.tv_tank_date, "field 'mTvTankDate'");
    view = finder.findRequiredView(source, R.id.tv_rank_week, "field 'mTvRankWeek'");
    target.mTvRankWeek = finder.castView(view, R.id.tv_rank_week, "field 'mTvRankWeek'");
    view = finder.findRequiredView(source, R.id.sv_rank_self, "field 'mSvRankSelf'");
    target.mSvRankSelf = finder.castView(view, R.id.sv_rank_self, "field 'mSvRankSelf'");
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'mTvSelfRank'");
    target.mTvSelfRank = finder.castView(view, R.id.tv_self_rank, "field 'mTvSelfRank'");
    view = finder.findRequiredView(source, R.id.tv_self_name, "field 'mTvSelfName'");
    target.mTvSelfName = finder.castView(view, R.id.tv_self_name, "field 'mTvSelfName'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    target.mTvRankSteps = finder.castView(view, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    view = finder.findRequiredView(source, R.id.rank_noscroll_rv, "field 'mRankNoscrollRv'");
    target.mRankNoscrollRv = finder.castView(view, R.id.rank_noscroll_rv, "field 'mRankNoscrollRv'");
    view = finder.findRequiredView(source, R.id.tv_rank_all, "field 'mTvRankAll'");
    target.mTvRankAll = finder.castView(view, R.id.tv_rank_all, "field 'mTvRankAll'");
    view = finder.findRequiredView(source, R.id.sv_rank_self1, "field 'mSvRankSelf1'");
    target.mSvRankSelf1 = finder.castView(view, R.id.sv_rank_self1, "field 'mSvRankSelf1'");
    return unbinder;
  }

  /**
   * Protected factory hook used by bind, so a subclass can return an unbinder that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound target only until the first unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends RankItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the reference to the target is cleared after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the holder no longer keeps references to the layout's
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.mLlRankNumber = null;
      target.mTvRewardFriend = null;
      target.mLlRewardFriend = null;
      target.mTvTankDate = null;
      target.mTvRankWeek = null;
      target.mSvRankSelf = null;
      target.mTvSelfRank = null;
      target.mTvSelfName = null;
      target.mTvRankSteps = null;
      target.mRankNoscrollRv = null;
      target.mTvRankAll = null;
      target.mSvRankSelf1 = null;
    }
  }
}
